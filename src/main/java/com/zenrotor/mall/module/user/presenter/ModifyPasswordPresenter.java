/*
 * Changes the logged-in member's password after checking the two password fields locally. Only
 * input that passes every check is sent, as a PutBean2 holding the auth code and the new password.
 * The view learns of success through a toast and modifyPasswordSuccess.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyPasswordView;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ModifyPasswordPresenter extends KBasePresenter<ModifyPasswordView> {
    public ModifyPasswordPresenter(ModifyPasswordView view) {
        super(view);
    }

    /**
     * The checks run in a fixed order: empty password, then empty confirmation, then mismatch. The
     * first one that fails shows its toast and returns without a request. The auth code is not
     * checked here and is sent as given.
     */
    public void modifyPassword(String authCode, String password, String confirmPassword) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(view.getContext(), "请输入密码");
            return;
        }

        if (TextUtils.isEmpty(confirmPassword) ) {
            ToastUtils.showShortToast(view.getContext(), "请输入确认密码");
            return;
        }

        // Both strings are known to be non-empty at this point, so equals cannot be called on
        // null.
        if(!confirmPassword.equals(password)) {
            ToastUtils.showShortToast(view.getContext(), "密码和确认密码不一致");
            return;
        }

        // Only the code and the new password go into the bean; the confirmation value is used just
        // for the local comparison.
        PutBean2 bean = new PutBean2();
        bean.setCode(authCode);
        bean.setPassword(password);

        ModuleUserApi.modifyPassword(BQJSPUtils.getMemberId(view.getContext()), bean, new DialogCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null || response.body().getCode() != 0 || response.body().getStatus() != 200) {
                    return;
                }
                // The success toast is shown before the view is told, and only when code is 0 and
                // status is 200.
                ToastUtils.showShortToast(view.getContext(), "密码修改成功");
                view.modifyPasswordSuccess();
            }
        });
    }

    @Override
    protected void init() {

    }
}
