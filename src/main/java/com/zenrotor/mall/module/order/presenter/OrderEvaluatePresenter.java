/*
 * Submits an order evaluation, optionally with photos. mutilyImageUpload uploads the files, stores
 * the returned image paths in the PostOrdpjBean as a JSON array, then calls orderEvaluate.
 * orderEvaluate posts the bean as JSON under the stored member id and reports success to the view.
 * Called on its own, orderEvaluate sends whatever images the bean already holds.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.bean.PostOrdpjBean;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderEvaluatePresenter extends KBasePresenter<OrderEvaluateView> {
    public OrderEvaluatePresenter(OrderEvaluateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void mutilyImageUpload(List<File> list, PostOrdpjBean postOrdpjBean){
        ModuleOrderApi.mutilyImageUpload(list, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // A reply without code 0 and status 200 ends the chain: the evaluation is never
                // posted and nothing is shown.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    if (view == null) {
                        return;
                    }

                    List<String> images = new ArrayList<>();
                    // No returned files leaves images as "[]"; paths keep the server's order, so x
                    // and y become ["x","y"].
                    if(response.body().getData() != null && response.body().getData().size() > 0){
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            images.add(response.body().getData().get(i).getImagePath());
                        }
                    }

                    // The bean is changed in place, so the caller's object carries the images
                    // string afterwards.
                    postOrdpjBean.setImages(new Gson().toJson(images));
                    orderEvaluate(postOrdpjBean);
                }
            }
        });
    }

    public void orderEvaluate(PostOrdpjBean postOrdpjBean){
        ModuleOrderApi.orderEvaluate(BQJSPUtils.getMemberId(view.getContext()),
                                    new Gson().toJson(postOrdpjBean),
                                    new JsonCallback<BQJResponse<String>>(view.getContext()) {
                                        @Override
                                        public void onSuccess(Response<BQJResponse<String>> response) {
                                            if (view == null) {
                                                return;
                                            }

                                            //保存成功
                                            if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                                                ToastUtils.showShortToast(view.getContext(), "订单评价成功");
                                                view.orderEvaluateSuccess();
                                            }
                                        }
                                    });
    }
}
