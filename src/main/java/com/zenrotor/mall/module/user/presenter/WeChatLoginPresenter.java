/*
 * Completes a WeChat login by binding a phone number to the WeChat openId and unionId, and sends
 * verification codes for that phone. A successful bind stores the returned user and token data in
 * shared preferences, then sets a JPush alias. A rejected bind, or an HTTP 404 error, is reported
 * to the view with the phone and code the user entered.
 */
package com.zenrotor.mall.module.user.presenter;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.WechatLoginView;
import com.zenrotor.mall.module.user.entity.LoginBean;
import com.zenrotor.mall.net.DialogCallback;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class WeChatLoginPresenter extends KBasePresenter<WechatLoginView> {
    public WeChatLoginPresenter(WechatLoginView view) {
        super(view);
    }

    /**
     * Stores the user id, the user name under the key "phone", the access token, the token type
     * and a login time, then uses that stored login time as the alias request number. The order
     * matters, because the login time must be written before it is read back.
     */
    private void login(LoginBean bean) {
        SharedPreferencesHelper.getInstance(view.getContext()).put("id", bean.getUser().getId());
        SharedPreferencesHelper.getInstance(view.getContext()).put("phone", bean.getUser().getUserName());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token", bean.getJwt().getAccess_token());
        SharedPreferencesHelper.getInstance(view.getContext()).put("token_type", bean.getJwt().getToken_type());
        SharedPreferencesHelper.getInstance(view.getContext()).put("login_time", (int) new Date().getTime());
        //极光推送
        int loginTime = (Integer) SharedPreferencesHelper.getInstance(view.getContext()).getValue("login_time", 0);
        // The alias is the user id with each hyphen replaced by an underscore, so "a-b-c" becomes
        // "a_b_c".
        JPushInterface.setAlias(view.getContext(), loginTime, bean.getUser().getId().replaceAll("-", "_"));
        ActivityManager.getInstance().exit();

    }

    public void wechatLoginBindPhone(String phone, String authCode, String openId, String unionId) {

        ModuleUserApi.bindPhone(phone, authCode, openId, unionId, new DialogCallback<BQJResponse<LoginBean>>(view.getContext()) {

            @Override
            public void onError(Response<BQJResponse<LoginBean>> response) {
                // The parent error handling runs first. Only an HTTP 404 from the server is then
                // treated as a failed bind; other errors are left to the parent.
                super.onError(response);

                if (response.code() == 404) {
                    view.wechatLoginFaild(phone, authCode);
                }
            }

            @Override
            public void onSuccess(Response<BQJResponse<LoginBean>> response) {
                if (view == null) {
                    return;
                }
                // Stored login data is written before the view is told of success. Any other code
                // or status goes to the same failure call that the 404 path uses.
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    login(response.body().getData());
                    view.wechatLoginSuccess();
                } else {
                    view.wechatLoginFaild(phone, authCode);
                }
            }
        });

    }

    /**
     * The phone is not checked before this request is made. On success a toast saying the code was
     * sent appears before the view is told.
     */
    public void getAuthCode(String phone) {
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null || response.body().getStatus() != 200 || response.body().getCode() != 0) {
                    return;
                }
                ToastUtils.showShortToast(view.getContext(), "验证码发送成功");
                view.sendAuthCodeSuccess();
            }
        });
    }

    @Override
    protected void init() {

    }
}
