/*
 * Binds the registration screen's four input fields and its submit button into the activity, and
 * sends submit clicks to the activity's no-argument onClick(). Lookups run once in the constructor
 * against a root view and fail if a view is missing or has another type. Unbind nulls the fields
 * and detaches the click listener. Only the button's view is kept here, since it is the one view
 * whose listener must be removed on unbind.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class WechatLoginRegisterActivity_ViewBinding implements Unbinder {
    private WechatLoginRegisterActivity target;

    private View btnSubmitView;

    public WechatLoginRegisterActivity_ViewBinding(WechatLoginRegisterActivity target) {
        // Searching the decor view requires the activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public WechatLoginRegisterActivity_ViewBinding(final WechatLoginRegisterActivity target, View source) {
        this.target = target;

        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The clicked view is not passed on, because the target's onClick takes no argument; the
        // debouncing listener lets a quick double tap through only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WechatLoginRegisterActivity target = this.target;
        // Clearing target before the views makes any second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInviteCode = null;
        target.etNickName = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.btnSubmit = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
