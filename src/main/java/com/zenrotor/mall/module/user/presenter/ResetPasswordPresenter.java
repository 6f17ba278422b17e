/*
 * Drives the forgotten-password flow: requesting a verification code for a phone, then submitting
 * the phone, code and new password. forgetPassword checks its input locally before any request is
 * made. Each request reports to the view only when the reply has code 0 and status 200.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ResetPasswordView;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ResetPasswordPresenter extends KBasePresenter<ResetPasswordView> {
    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
    }

    /**
     * No phone check is made before this request, unlike forgetPassword; any string is passed to
     * getAuthCode as given.
     */
    public void getAuthCode(String phone) {
        ModuleUserApi.getAuthCode(phone, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null || response.body().getCode() != 0 || response.body().getStatus() != 200) {
                    return;
                }
                view.sendAuthCodeSuccess();
                //验证码发送成功
            }
        });
    }

    /**
     * The checks stop at the first failure, each with its own toast. The phone must be exactly 11
     * characters long, so a 10- or 12-character entry stops here. Then the code, the password and
     * the confirmation must be non-empty, and the last two must be equal.
     */
    public void forgetPassword(String phone, String authCode, String password, String confirmPassword) {
        if(TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }

        if(TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShortToast(view.getContext(), "请输入确认密码");
            return;
        }

        if(!confirmPassword.equals(password)) {
            ToastUtils.showShortToast(view.getContext(), "两次输入的密码不一致，请重新输入");
            return;
        }

        // The confirmation is not sent; the server receives only the phone, the code and the
        // password.
        ModuleUserApi.forgetPassword(phone, authCode, password, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }

                // Any reply other than status 200 with code 0 leaves the screen as it is, with no
                // toast and no callback.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "密码找回成功，请重新登录");
                    view.resetPasswordSuccess();
                }
            }
        });

    }


    @Override
    protected void init() {

    }
}
