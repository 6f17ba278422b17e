/*
 * Handles verification codes for a phone: sending a code, then checking the code the user typed.
 * Each step checks its input locally and then reports success to the view. Replies that fail the
 * status or code check are ignored without a message.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class VerificationPresenter extends KBasePresenter<VerificationView> {
    public VerificationPresenter(VerificationView view) {
        super(view);
    }

    /**
     * Only the typed code is checked for emptiness here; the phone is passed on as given.
     */
    public void checkAuthCode(String phone, String atuhCode) {
        if(TextUtils.isEmpty(atuhCode)) {
            ToastUtils.showShortToast(view.getContext(), "请输入验证码");
            return;
        }

        ModuleUserApi.checkAuthCode(phone, atuhCode, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null || response.body().getStatus() != 200 || response.body().getCode() != 0) {
                    return;
                }
                // The view receives the same code that the server has just accepted, as passed
                // into this method.
                view.checkAuthCodeSuccess(atuhCode);
                //验证码验证成功
            }
        });
    }

    public void getAuthCode(String phone) {
        // The phone must be non-empty and exactly 11 characters, or a toast asks for an 11-digit
        // number and nothing is sent.
        if(TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShortToast(view.getContext(), "请输入11位手机号码");
            return;
        }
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

    @Override
    protected void init() {

    }
}
