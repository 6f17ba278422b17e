/*
 * Connects the six views of the withdrawal-account screen to BindWithDrawAccountActivity's fields.
 * It routes taps on the get-code text and the next button to the activity's onClick, whose switch
 * on view id tells the two apart. unbind clears the fields, removes both listeners, and throws if
 * it is called a second time.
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

public class BindWithDrawAccountActivity_ViewBinding implements Unbinder {
    private BindWithDrawAccountActivity target;

    /**
     * These hold the get-code view and the next button. They are kept only so unbind can detach
     * the click listeners set on them, and both are null after unbind.
     */
    private View view2131298096;
    private View view2131296432;

    public BindWithDrawAccountActivity_ViewBinding(BindWithDrawAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindWithDrawAccountActivity_ViewBinding(final BindWithDrawAccountActivity target, View source) {
        this.target = target;

        View view;
        target.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        // Looked up untyped so the same view can be cast into tvGetAuthCode and also stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
        target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
        view2131298096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131296432 = view;
        // The debouncing listener drops taps that arrive before the main thread re-enables it. Any
        // other tap reaches target.onClick with the button as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindWithDrawAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentPhone = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.etRealName = null;
        target.etPayPassword = null;
        target.btnNext = null;

        // Both listeners are removed because each one captures target. The views themselves are
        // left in place.
        view2131298096.setOnClickListener(null);
        view2131298096 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
    }
}
