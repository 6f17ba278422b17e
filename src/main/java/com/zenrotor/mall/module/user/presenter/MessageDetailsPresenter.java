/*
 * Loads message details of one message type page by page, and clears all messages of a type, both
 * for the stored member id. On status 200 and code 0 the view gets the details object or a cleared
 * signal.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MessageDetailsView;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class MessageDetailsPresenter extends KBasePresenter<MessageDetailsView> {

    public MessageDetailsPresenter(MessageDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMsgDetailsByMsgType(String msgCode,int page) {
        // The whole MessageDetailsBean is passed on, not only its rows.
        ModuleUserApi.getMessageDetailsByMsgType(BQJSPUtils.getMemberId(view.getContext()),msgCode,page,new DialogCallback<BQJResponse<MessageDetailsBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<MessageDetailsBean>> response) {
                if(response.body().getCode()==0&&response.body().getStatus()==200){
                    view.bindMessageDetailsDataToUI(response.body().getData());
                }
            }
        });
    }

    public void clearMsgByType(String msgCode) {
        // Clearing is scoped by msgCode, and success is reported with no payload.
        ModuleUserApi.clearMsgByType(BQJSPUtils.getMemberId(view.getContext()),msgCode,new DialogCallback<BQJResponse<String>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(response.body().getCode()==0&&response.body().getStatus()==200){
                    view.clearMessageSuccess();
                }
            }
        });
    }
}
