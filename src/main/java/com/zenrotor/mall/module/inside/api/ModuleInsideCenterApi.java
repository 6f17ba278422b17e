/*
 * Builds paged GET requests for a member's withdrawal records and their detail rows with OkGo,
 * putting the member id into a URL template with String.format and sending filters as query
 * parameters. Each method sends its request at once and hands the parsed response to the given
 * DialogCallback. Both fix the page size at 20, and the screens shown compare result sizes against
 * that same 20 to tell a last page.
 */
package com.zenrotor.mall.module.inside.api;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.entity.WithDrawDetailsBean;
import com.zenrotor.mall.module.inside.entity.WithDrawListBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

public class ModuleInsideCenterApi {

    /**
     * 提现列表
     *
     * @param status
     */
    public static void getWithDrawList(String memberId, String status, int page, DialogCallback<BQJResponse<WithDrawListBean>> callback) {
        // Parameters must be strings, so the page counter is converted with String.valueOf; page 3
        // is sent as pageIndex "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("cashStatus", status);
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", String.valueOf(20));
        ((GetRequest<BQJResponse<WithDrawListBean>>) OkGo.<BQJResponse<WithDrawListBean>>get(String.format(UrlConfig.WITHDRAW_LIST, memberId))
                .params(map))
                .execute(callback);
    }

    /**
     * 提现详情
     *
     * @param exchangeId
     */
    public static void getWithDrawDetails(String exchangeId, String memberId, int page, DialogCallback<BQJResponse<WithDrawDetailsBean>> dialogCallback) {
        // Same paging scheme as the list call, filtered by the record's exchangeId instead of a
        // status.
        HashMap<String, String> params = new HashMap<>();
        params.put("exchangeId", exchangeId);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(20));
        ((GetRequest<BQJResponse<WithDrawDetailsBean>>) OkGo.<BQJResponse<WithDrawDetailsBean>>get(String.format(UrlConfig.WITHDRAW_DETAILS, memberId))
                .params(params))
                .execute(dialogCallback);
    }
}
