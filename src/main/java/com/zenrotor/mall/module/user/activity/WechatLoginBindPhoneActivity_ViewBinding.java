/*
 * Wires the bind-phone screen's views into the activity's fields and routes clicks on the
 * auth-code text and the submit button to the activity's onClick(View). The constructor looks up
 * each view by id under a root view and fails if one is missing or has the wrong type. Unbind
 * later nulls those fields and detaches both listeners. The two clickable views are also kept
 * here, so unbind can still reach them after the activity's fields are cleared.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class WechatLoginBindPhoneActivity_ViewBinding implements Unbinder {
    private WechatLoginBindPhoneActivity target;

    private View tvGetAuthCodeView;
    private View btnSubmitView;

    public WechatLoginBindPhoneActivity_ViewBinding(WechatLoginBindPhoneActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WechatLoginBindPhoneActivity_ViewBinding(final WechatLoginBindPhoneActivity target, View source) {
        this.target = target;

        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
        target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
        tvGetAuthCodeView = view;
        // ButterKnife's debouncing listener ignores repeated clicks that arrive before it
        // re-enables on the next main-thread pass, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WechatLoginBindPhoneActivity target = this.target;
        // Nulling target before touching the views makes a second unbind throw here instead of
        // clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNumber = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.btnSubmit = null;

        tvGetAuthCodeView.setOnClickListener(null);
        tvGetAuthCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
