/*
 * Supports the refund and return flow: choosing a reason list for the after-sale type and order
 * status, loading pre-refund details, and submitting the request. Submission with photos takes two
 * steps. mutilyImageUpload uploads the files, stores the returned image paths as a JSON array on
 * the PostTuikuan, and then calls orderChangeGoods. orderChangeGoods serialises the whole
 * PostTuikuan with Gson and posts it with the member id.
 */
package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.example.baiqiujie.baiqiujie.bean.PostTuikuan;
import com.google.gson.Gson;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RefundPresenter extends KBasePresenter<RefundView> {
    public RefundPresenter(RefundView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * A local lookup with no request. refund_only with a paid status gives the waiting-to-ship
     * list. refund_only with posted-out, received or safeguarding gives the waiting-to-receive
     * list. cancel with one of those three statuses gives the goods-and-money list.
     */
    public List<RefundOrReturnReasonBean> getRefundReason(String afterSalesType, String orderStatus){
        if("refund_only".equals(afterSalesType)){
            // 仅退款
            if(OrderStatusEnum.PAYED.getStatus().equals(orderStatus)){
                // 待发货
                 return RefundOrReturnReasonBean.getRefundReasonDataForWaitSend();
            }else if(OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus)
                    ||OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus)
                    || OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderStatus)){
                // 待收货/待评价/售后中
                return RefundOrReturnReasonBean.getRefundReasonDataForWaitReceiver();
            }

        }else if("cancel".equals(afterSalesType)){
            // 退货退款
            if(OrderStatusEnum.POSTED_OUT.getStatus().equals(orderStatus)
                    ||OrderStatusEnum.RECEIVED.getStatus().equals(orderStatus)
                    || OrderStatusEnum.SAFEGUARDING.getStatus().equals(orderStatus)){
                // 待收货/待评价/售后中
                return RefundOrReturnReasonBean.getRefundGoodsAndMoneyReasonDataForWaitReceiver();
            }
        }
        // Every other pair falls through to null, including null arguments, because each equals is
        // called on a constant, so callers must handle a null list.
        return null;
    }

    public void getPreRefundInfo(String orderCode){
        // Only the order code is sent, with no member id or token.
        ModuleOrderApi.orderRefundGoodsInfo(orderCode, new JsonCallback<BQJResponse<PreRefundInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreRefundInfoBean>> response) {
                if(view != null && response.body().getCode() == 0 && response.body().getStatus() == 200){
                    view.getPreRefundSuccess(response.body().getData());
                }
            }
        });
    }

    public void mutilyImageUpload(List<File> files, PostTuikuan postTuikuan){
        ModuleOrderApi.mutilyImageUpload(files, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                // A failed upload never reaches orderChangeGoods, so no refund is submitted.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200){
                    if(view != null){
                        List<String> imageList = new ArrayList<>();
                        // An empty or null upload result still goes on to submit, with an images
                        // JSON of [] because Gson serialises the empty list that way.
                        if(response.body().getData() != null && response.body().getData().size() > 0){
                            for(int i=0; i<response.body().getData().size(); i++){
                                imageList.add(response.body().getData().get(i).getImagePath());
                            }
                        }
                        postTuikuan.setImagesJson(new Gson().toJson(imageList));
                        orderChangeGoods(postTuikuan);
                    }
                }
            }
        });
    }


    /**
     * 退款/退货
     */
    public void orderChangeGoods(PostTuikuan postTuikuan){
        ModuleOrderApi.orderChangeGoods(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(postTuikuan), new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view == null){
                    return;
                }
                // The server's message is shown whatever the outcome, but the view hears of
                // success only for code 0 and status 200.
                ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.orderRefundSuccess();
                }
            }
        });
    }
}
