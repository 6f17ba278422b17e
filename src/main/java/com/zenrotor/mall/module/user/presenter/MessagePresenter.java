/*
 * Loads the list of message types for the stored member id and marks messages read by msgCode.
 * Both calls act only on status 200 and code 0 while the view is attached.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MessageView;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MessagePresenter extends KBasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getMessageInfo() {
        ModuleUserApi.getSystemMessage(BQJSPUtils.getMemberId(view.getContext()),new JsonCallback<BQJResponse<List<MessageTypeBean>>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<List<MessageTypeBean>>> response) {
                if(response.body().getStatus()==200&&response.body().getCode()==0&&view!=null){
                    // The data list is passed to the view unchanged.
                    view.bindMessageTypeDataToUI(response.body().getData());
                }
            }
        });
    }

    public void messageRead(String msgCode) {
        ModuleUserApi.messageRead(BQJSPUtils.getMemberId(view.getContext()),msgCode,new JsonCallback<BQJResponse<String>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if(view!=null&&response.body().getStatus()==200&&response.body().getCode()==0){
                    // Only an empty msgCode leads to allReadSuccess; a read call with any other
                    // code gives the view no callback.
                    if("".equals(msgCode)){
                        view.allReadSuccess();
                    }
                }
            }
        });
    }
}
