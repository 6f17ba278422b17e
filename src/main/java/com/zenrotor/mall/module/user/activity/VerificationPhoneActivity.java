/*
 * Screen where the user requests a text-message code for the phone number passed in the starting
 * Intent and submits it for checking through VerificationPresenter. The Intent extras phone and
 * type are read back on demand by private getters, and when type is MODIFY_PWD the masked number
 * is shown. The next button is enabled only while the code field is non-empty. clicks reach
 * onClick through VerificationPhoneActivity_ViewBinding. A successful send starts a 60 second
 * countdown on the get-code text, which onDestroy cancels. A successful check hides the keyboard
 * and opens ModifyPasswordActivity with the code the presenter returns.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.VerificationView;
import com.zenrotor.mall.module.user.presenter.VerificationPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.example.baiqiujie.baiqiujie.R;

/**
 * 验证手机号码
 */

public class VerificationPhoneActivity extends KBaseActivity<VerificationPresenter> implements VerificationView {

    /**
     * These views are assigned by VerificationPhoneActivity_ViewBinding, not by this class.
     */
    TextView tvCurrentPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnNext;

    /**
     * Holds the running countdown. It is null until a code is sent, and null again after
     * onDestroy.
     */
    CountDownTimeUtils mCountDownTimerUtils;
    //修改密码
    public static final String MODIFY_PWD = "modify_pwd";

    /**
     * The extra names written here must match the ones read by getPhone and getType.
     */
    public static void jumpVerificationPhoneActivity(Activity activity, String phone, String type) {
        Intent intent = new Intent(activity, VerificationPhoneActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_verification_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true, "验证手机");
        // Only MODIFY_PWD sets the phone text; any other type leaves tvCurrentPhone as the layout
        // defines it.
        switch (getType()){
            case MODIFY_PWD://修改密码
                tvCurrentPhone.setText("您的账户手机号码：" + CommonUtils.getStarMobile(getPhone()));
                break;
        }
        // Hides the soft keyboard when the code field loses focus. It uses the decor view's window
        // token, so it does not depend on which view takes focus next.
        etAuthCode.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        // Both text callbacks apply the same rule: a non-empty code enables btnNext with the
        // yuanjiaobtn1 background, and an empty one disables it with yuanjiaobtn2. For example,
        // deleting the last digit leaves "" and disables the button.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!"".equals(etAuthCode.getText().toString())){
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnNext.setEnabled(true);
                }else {
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!"".equals(etAuthCode.getText().toString())){
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnNext.setEnabled(true);
                }else {
                    btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    @Override
    public VerificationPresenter initPresenter() {
        return new VerificationPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code:
                // The code is requested for the number from the Intent, not a typed one, so no
                // length check is made here.
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next:
                presenter.checkAuthCode(getPhone(), etAuthCode.getText().toString());
                break;
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms in total at 1000 ms steps gives 60 ticks on tvGetAuthCode. Each success creates
        // a new timer and stores it in this field.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void checkAuthCodeSuccess(String code) {
        // Hides the keyboard only if it is showing, before leaving for the password screen.
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        ModifyPasswordActivity.jumpModifyPasswordActivity(this, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvGetAuthCode after the activity is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
