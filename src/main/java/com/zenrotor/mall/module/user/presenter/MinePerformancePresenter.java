/*
 * Fetches the member's performance totals and one year's monthly figures. Both requests use the
 * member id stored in preferences and, on a good reply, hand its data to the matching view method.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MinePerformanceView;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MinePerformancePresenter extends KBasePresenter<MinePerformanceView> {
    public MinePerformancePresenter(MinePerformanceView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 业绩总计
     */
    public void getPerformanceTotal() {
        // The member id comes from preferences; without a stored id it is an empty string and the
        // request still goes out.
        ModuleUserApi.getPerformanceTotal(view.getContext(), BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<PerformanceTotalBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PerformanceTotalBean>> response) {
                // Any non-success reply leaves the previous totals on screen.
                if (view == null || response.body().getCode() != 0 || response.body().getStatus() != 200) {
                    return;
                }
                // getData is passed through unchecked, so the view can receive null when a good
                // reply carries no data.
                view.bindPerformanceTotalDataToUI(response.body().getData());
            }
        });
    }

    /**
     * 某一年的每月业绩
     */
    public void getPerformanceList(String year) {
        ModuleUserApi.getPerformanceList(view.getContext(), BQJSPUtils.getMemberId(view.getContext()), year, new DialogCallback<BQJResponse<List<PerformanceTotalBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<PerformanceTotalBean>>> response) {
                // A reply counts as good only when code is 0 and status is 200; view is checked
                // first because this callback runs after the method has returned.
                if (view == null || response.body().getCode() != 0 || response.body().getStatus() != 200) {
                    return;
                }
                view.bindPerformanceListDataToUI(response.body().getData());
            }
        });
    }
}
