/*
 * Holds static helpers for the mall's HTTP calls on OkGo. Each helper builds a URL from UrlConfig
 * constants plus path segments, and adds an Authorization header when a token is passed. It
 * attaches query, form or JSON body parameters and executes with the caller's callback. Parsing,
 * dialogs and error handling are left to that callback. Helpers without a token argument rely on
 * the callback to add authorization, which DialogCallback and context-built JsonCallbacks do.
 */
package com.zenrotor.mall.net;

import android.text.TextUtils;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.order.entity.DeliveryInfoBean;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.bean.PatchOrderBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HttpManager {

    /**
     * Searches orders page by page; page size is fixed at 20, so pageIndex 3 asks for the third
     * block of 20.
     */
    public static void orderSearch(String token, int pageIndex, String code, DialogCallback<BQJResponse<OrderBean>> jsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        map.put("code", code);
        ((GetRequest) OkGo.<BQJResponse<OrderBean>>get(UrlConfig.ORDER_SEARCH)
                .headers("Authorization", token)
                .params(map))
                .execute(jsonCallback);
    }

    /**
     * The path is DELIVERYINFO followed directly by type, a slash and id. No header is added here.
     */
    public static void getDeliveryInfo(String type, String id, JsonCallback<BQJResponse<DeliveryInfoBean>> jsonCallback) {
        OkGo
                .<BQJResponse<DeliveryInfoBean>>get(UrlConfig.DELIVERYINFO + type + "/" + id)
                .execute(jsonCallback);

    }

    /**
     * Typed as String, so the callback receives the raw specs body.
     */
    public static void getGoodsSpace(String token, String goodsId, JsonCallback<String> jsonCallback) {
        ((GetRequest) OkGo
                .<String>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodsId + "/specs")
                .headers("Authorization", token))
                .execute(jsonCallback);
    }

    /**
     * isCancel true sends action "cancel" and false sends "focus". memberId goes in the path,
     * while the goods id and price go as form parameters.
     */
    public static void goodsAttention(String token, String memberId, String mainGoodsId, String price, boolean isCancel, JsonCallback<BQJResponse<String>> jsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("mainGoodsId", mainGoodsId);
        map.put("price", price);
        map.put("action", isCancel ? "cancel" : "focus");
        ((PostRequest) OkGo
                .<BQJResponse<String>>post(UrlConfig.BASE_URL + "/member/" + memberId + "/focus")
                .headers("Authorization", token)
                .params(map))
                .execute(jsonCallback);
    }

    public static void getHomePageBaseInfo(String token, JsonCallback<BQJResponse<HomeBaseInfoBean>> jsonCallback) {
        ((GetRequest) OkGo
                .<BQJResponse<HomeBaseInfoBean>>get(UrlConfig.HOME_BASE_INFO)
                .headers("Authorization", token))
                .execute(jsonCallback);
    }

    /**
     * memberId goes as a query parameter. The empty boolean array leaves OkGo's default replace
     * behaviour for that parameter.
     */
    public static void getGoodsDetails(String token, String goodsId, String memberId, DialogCallback<BQJResponse<GoodsDetailsBean>> jsonCallback) {
        GetRequest request = OkGo
                .get(UrlConfig.GOODS_DETAILS + "/" + goodsId)
                .params("memberId", memberId, new boolean[0]);

        request
                .headers("Authorization", token)
                .execute(jsonCallback);
    }

    /**
     * Same paging as the order search, fixed at 20 per page, against the new-goods home list.
     */
    public static void getHomeGoodsByType(String token, int pageIndex, JsonCallback<BQJResponse<HomeGoodsBean>> jsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));
        GetRequest getRequest =
                OkGo
                        .<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODE_NEW)
                        .params(map);

        getRequest
                .headers("Authorization", token)
                .execute(jsonCallback);
    }

    /**
     * Sends pageIndex, homeType and sortType, with the fixed 20 under the key "page".
     */
    public static void getGoodsByType(String token, int pageIndex, int homeType, int sortType, JsonCallback<BQJResponse<HomeGoodsBean>> jsonCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("page", String.valueOf(20));
        map.put("homeType", String.valueOf(homeType));
        map.put("sortType", String.valueOf(sortType));

        GetRequest getRequest =
                OkGo
                        .<BQJResponse<HomeGoodsBean>>get(UrlConfig.HOME_GOODS)
                        .headers("Authorization", token)
                        .params(map);

        getRequest
                .execute(jsonCallback);
    }

    /**
     * Always asks for currentDay 1 and sends no Authorization header of its own.
     */
    public static void getPreSale(JsonCallback<BQJResponse<PreSaleBean>> jsonCallback) {
        OkGo
                .<BQJResponse<PreSaleBean>>get(UrlConfig.HOEM_PRESALE)
                .params("currentDay", 1, new boolean[0])
                .execute(jsonCallback);
    }

    /**
     * POST with no body; both ids are carried only in the path.
     */
    public static void receive(String token, String appplyId, String appitemId, StringCallback jsonCallback) {
        ((PostRequest) OkGo
                .<String>post(UrlConfig.APPLY + "/" + appplyId + "/" + appitemId + "/receive")
                .headers("Authorization", token))
                .execute(jsonCallback);

    }

    /**
     * Sends json as the PUT body with the JSON media type. No token is taken, so authorization
     * comes only from the callback.
     */
    public static void writeExpress(String key, String json, DialogCallback<BQJResponse<String>> jsonCallback) {

        ((PutRequest) OkGo
                .<BQJResponse<String>>put(UrlConfig.APPLY + "/" + key + "/writeExpress")
                .upRequestBody(RequestBody.create(StringUtils.JSON, json)))
                .execute(jsonCallback);
    }

    /**
     * isSpliceUrl(true) tells OkGo to put any params in the URL while the JSON string is sent as
     * the body.
     */
    public static void cancleAfterMarket(String token, String appplyId, String json, StringCallback jsonCallback) {
        ((PutRequest) ((PutRequest) ((PutRequest) OkGo
                .<String>put(UrlConfig.APPLY + "/" + appplyId + "/cancelReturned")
                .headers("Authorization", token)).isSpliceUrl(true))
                .upRequestBody(RequestBody.create(StringUtils.JSON, json)))
                .execute(jsonCallback);
    }

    /**
     * Same specs URL as getGoodsSpace, but without a token and parsed into SpeceSkuBean.
     */
    public static void snapUp(String goodsId, JsonCallback<BQJResponse<SpeceSkuBean>> jsonCallback) {
        OkGo
                .<BQJResponse<SpeceSkuBean>>get(UrlConfig.BASE_URL + "/optimized/goods/" + goodsId + "/specs")
                .execute(jsonCallback);
    }

    /**
     * The caller's map is sent as-is as the form parameters.
     */
    public static void snapUpNotice(String token, String goodtypeid, Map<String, String> map, StringCallback jsonCallback) {
        ((PostRequest) ((PostRequest) OkGo
                .<String>post(UrlConfig.SNAPUPNOTICE + "/" + goodtypeid)
                .headers("Authorization", token))
                .params(map))
                .execute(jsonCallback);
    }

    public static void getOrderByStatus(String orderStatus, String key, int pageIndex, JsonCallback<BQJResponse<OrderBean>> jsonCallback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(20));

        // TextUtils.isEmpty covers null and "", so a null status with key "A1" sends pageIndex,
        // pageSize and orderId only.
        if (!TextUtils.isEmpty(key))
            map.put("orderId", key);
        if (!TextUtils.isEmpty(orderStatus))
            map.put("status", orderStatus);

        OkGo
                .<BQJResponse<OrderBean>>get(UrlConfig.ORDER)
                .params(map)
                .execute(jsonCallback);
    }

    /**
     * Deletes an order by placing its id in the path of a DELETE request.
     */
    public static void orderDelete(String token, String orderId, DialogCallback<BQJResponse<String>> jsonCallback) {
        DeleteRequest deleteRequest = OkGo
                .<BQJResponse<String>>delete(UrlConfig.ORDER + "/" + orderId + "/delete")
                .headers("Authorization", token);
        deleteRequest.execute(jsonCallback);
    }

    /**
     * The token goes both as the access_token form field and as the Authorization header.
     */
    public static void orderUpdate(String token, PatchOrderBean patchOrderBean, DialogCallback<BQJResponse<String>> jsonCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", token);
        params.put("orderId", patchOrderBean.getOrderId());
        params.put("province", patchOrderBean.getProvince());
        params.put("city", patchOrderBean.getCity());
        params.put("area", patchOrderBean.getArea());
        params.put("houseNumber", patchOrderBean.getHouseNumber());
        params.put("receiverName", patchOrderBean.getReceiverName());
        params.put("province", patchOrderBean.getProvince());
        params.put("receiverPhone", patchOrderBean.getReceiverPhone());

        ((PostRequest) OkGo.<BQJResponse<String>>post(UrlConfig.ORDER_UPDATE)
                .headers("Authorization", token).
                        params(params))
                .execute(jsonCallback);
    }

    /**
     * Sends the order id as the only form parameter for a reminder.
     */
    public static void orderRemind(String token, String key, DialogCallback<BQJResponse<String>> jsonCallback) {

        ((PostRequest) OkGo.<String>post(UrlConfig.ORDER_WARN)
                .headers("Authorization", token)
                .params("orderId", key, new boolean[0])).
                execute(jsonCallback);
    }

    /**
     * Cancels an order, sending the id and the free-text reason as form fields.
     */
    public static void orderCancle(String token, String key, String reason, DialogCallback<BQJResponse<String>> jsonCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", key);
        params.put("reason", reason);

        ((PostRequest) OkGo.<String>post(UrlConfig.ORDER_CANCEL)
                .headers("Authorization", token).
                        params(params))
                .execute(jsonCallback);
    }

    /**
     * isAdvance is sent as the string "true" or "false" under "delayed".
     */
    public static void orderConfirm(String token, String key, boolean isAdvance, DialogCallback<BQJResponse<String>> jsonCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", key);
        params.put("delayed", String.valueOf(isAdvance));

        ((PostRequest) OkGo.<BQJResponse<String>>post(UrlConfig.ORDER_RECEIVER)
                .headers("Authorization", token).
                        params(params))
                .execute(jsonCallback);
    }
}
