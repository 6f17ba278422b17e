/*
 * Issues the order module's HTTP requests through static OkGo calls. Each method builds its URL
 * from a UrlConfig constant, formatting the order id into it where one is taken, attaches a body
 * or files, and hands the response to the caller's callback as a BQJResponse of the expected type.
 * No state is shared between calls.
 */
package com.zenrotor.mall.module.order.api;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.entity.OrderAddCartBean;
import com.zenrotor.mall.module.order.entity.OrderEvaluateBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.net.UrlConfig;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;

public class ModuleOrderApi {

    public static void orderWatchEvaluate(String orderId, DialogCallback<BQJResponse<OrderEvaluateBean>> callback){
        OkGo.<BQJResponse<OrderEvaluateBean>>get(String.format(UrlConfig.ORDER_WATCH_EVALUATE,orderId))
                .execute(callback);
    }

    public static  void orderEvaluate(String orderId,String body, JsonCallback<BQJResponse<String>> callback){
        // The body string is sent as-is with StringUtils.JSON as its media type, so the caller
        // must serialize it first.
        OkGo.<BQJResponse<String>>post(String.format(UrlConfig.ORDER_EVALUATE,orderId))
                .upRequestBody(RequestBody.create(StringUtils.JSON,body))
                .execute(callback);
    }

    public static void orderAddCart(String orderId, OrderAddCartBean orderAddCartBean,JsonCallback<BQJResponse<String>> callback){
        // Unlike the string-body calls, the bean is serialized here with a fresh Gson, so its
        // field names become the JSON keys.
        OkGo.<BQJResponse<String>>post(String.format(UrlConfig.ORDER_ADD_CART,orderId))
                .upRequestBody(RequestBody.create(StringUtils.JSON,new Gson().toJson(orderAddCartBean)))
                .execute(callback);
    }
    /**
     * Posts one file under the same "files" key and endpoint as mutilyImageUpload, so the reply is
     * still a list.
     */
    public static void uploadImage(File file, DialogCallback<BQJResponse<List<UploadFileBean>>> callback){
        OkGo.<BQJResponse<List<UploadFileBean>>>post(UrlConfig.MUTILY_IMAGE_UPLOAD).params("files",file).execute(callback);
    }

    public static void mutilyImageUpload(List<File> files,DialogCallback<BQJResponse<List<UploadFileBean>>> callback){
        OkGo.<BQJResponse<List<UploadFileBean>>>post(UrlConfig.MUTILY_IMAGE_UPLOAD).addFileParams("files",files).execute(callback);
    }

    public static void orderChangeGoods(String orderId,String body, JsonCallback<BQJResponse<String>> callback){
        // Uses PUT, unlike the other calls that carry a body, and sends a caller-serialized body
        // as orderEvaluate does.
        OkGo.<BQJResponse<String>>put(String.format(UrlConfig.ORDER_CHANGE_GOODS,orderId))
                .upRequestBody(RequestBody.create(StringUtils.JSON,body))
                .execute(callback);
    }

    public static void  orderRefundGoodsInfo(String orderId,JsonCallback<BQJResponse<PreRefundInfoBean>> callback){
        OkGo.<BQJResponse<PreRefundInfoBean>>get(String.format(UrlConfig.ORDER_REFUND_GOODS_INFO,orderId))
                .execute(callback);
    }
}
