/*
 * Submits an exchange request for an order, optionally with photos. mutilyImageUpload uploads the
 * files first, writes the returned image paths into the PostTuikuan as a JSON array, then hands
 * the bean to orderChangeGoods. orderChangeGoods posts the whole bean as JSON under the stored
 * member id. Called on its own, orderChangeGoods sends whatever imagesJson the bean already holds.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.bean.PostTuikuan;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChangePresenter extends KBasePresenter<ChangeView> {
    public ChangePresenter(ChangeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void mutilyImageUpload(List<File> list, PostTuikuan postTuikuan){
        ModuleOrderApi.mutilyImageUpload(list, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // The chain stops here unless the body reports code 0 and status 200; on any other
                // result no exchange request is sent and nothing is shown.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    if (view == null) {
                        return;
                    }

                    List<String> images = new ArrayList<>();
                    // A null or empty upload list leaves images empty, so imagesJson becomes "[]".
                    // Two results with paths a and b give ["a","b"], in the server's order.
                    if(response.body().getData() != null && response.body().getData().size() > 0){
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            images.add(response.body().getData().get(i).getImagePath());
                        }
                    }

                    // The caller's bean is changed in place, so it keeps the new imagesJson after
                    // this call.
                    postTuikuan.setImagesJson(new Gson().toJson(images));
                    orderChangeGoods(postTuikuan);
                }
            }
        });
    }

    public void orderChangeGoods(PostTuikuan postTuikuan){
        ModuleOrderApi.orderChangeGoods(BQJSPUtils.getMemberId(view.getContext()),
                new Gson().toJson(postTuikuan),
                new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (view == null) {
                            return;
                        }

                        // The server's message is toasted on every reply, success or not; only the
                        // check below tells the view to move on.
                        ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                        if(response.body().getStatus() == 200 && response.body().getCode() == 0){
                            view.orderChangeGoodsSuccess();
                        }
                    }
                });
    }
}
