/*
 * Sends WeChat account details to the server to log in or register, then saves the returned
 * session locally and tells the view. wechatLoginRegister sends the request through a
 * DialogCallback, so a loading dialog is shown while it runs. Only a reply with code 0 and status
 * 200 goes on to login. login writes the user id, user name, token, token type and login time to
 * shared preferences, registers a JPush alias and calls ActivityManager exit. After that,
 * wechatLoginRegisterSuccess is called on the view.
 */
package com.zenrotor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.WechatLoginRegisterView;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class WechatLoginRegisterPresenter extends KBasePresenter<WechatLoginRegisterView> {
    public WechatLoginRegisterPresenter(WechatLoginRegisterView view) {
        super(view);
    }

    public void wechatLoginRegister(String openId, String unionId,String nickname, String headImgUrl,String sex) {
        ModuleUserApi.wechatLoginRegister(openId, unionId, nickname, headImgUrl, sex, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                // Returns without acting if the presenter's view is null by the time the reply
                // arrives.
                if (view == null) return;
                // Both checks must pass; any other reply is dropped with no callback to the view,
                // so the view only ever hears about success.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    login(response.body().getData());
                    view.wechatLoginRegisterSuccess();
                }
            }
        });
    }

    private void login(LoginBean loginBean){
        SharedPreferencesHelper.getInstance(view.getContext()).put("id",loginBean.getUser().getId());
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone",loginBean.getUser().getUserName());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token",loginBean.getJwt().getAccess_token());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type",loginBean.getJwt().getToken_type());
        // The millisecond time is narrowed to int, so only its low 32 bits are kept and the stored
        // value can be negative.
        SharedPreferencesHelper.getInstance(view.getContext()).put("login_time",(int)new Date().getTime());
        // Reads the stored time back and uses it as the sequence number for the JPush alias call.
        int resultCode = (int) SharedPreferencesHelper.getInstance(view.getContext()).getValue("login_time", 0);
        // The alias is the user id with every '-' replaced by '_', so "a-b-c" becomes "a_b_c".
        JPushInterface.setAlias(view.getContext(), resultCode, loginBean.getUser().getId().replaceAll("-","_"));
        ActivityManager.getInstance().exit();
    }

    @Override
    protected void init() {

    }
}
