/*
 * Drives a password-reset screen where the user enters a phone number, requests an auth code, then
 * types a new password twice. initView adds a focus listener and a text watcher to each of the
 * four fields. The focus listeners hide the soft keyboard, and the text watchers call
 * btnStatusChanged so the finish button tracks whether every field has content. Clicks reach
 * onClick, which sends the phone number to the presenter for a code, or sends all four values for
 * the reset. The presenter answers through sendAuthCodeSuccess, which starts a countdown on the
 * code text, and resetPasswordSuccess; onDestroy cancels any running countdown.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ResetPasswordView;
import com.zenrotor.mall.module.user.presenter.ResetPasswordPresenter;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.example.baiqiujie.baiqiujie.R;
import com.lljjcoder.citylist.Toast.ToastUtils;

public class ResetPasswordActivity extends KBaseActivity<ResetPasswordPresenter> implements ResetPasswordView {

    EditText etPhoneNumber;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    EditText etPassword;
    EditText etConfirmPassword;
    Button btnFinish;
    CountDownTimeUtils mCountDownTimerUtils;
    /**
     * Static launcher, so callers start this screen from any Activity without building the Intent
     * themselves.
     */
    public static void jumpResetPasswordActivity(Activity activity){
        activity.startActivity(new Intent(activity ,ResetPasswordActivity.class));
    }
    @Override
    protected void initView() {
        initToolBar(true, "忘记密码");

        // Each of the four focus listeners hides the keyboard with the decor view's window token,
        // so the call does not depend on which field is losing focus.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // Both onTextChanged and afterTextChanged re-check the finish button, so the check runs on
        // every edit of these four fields.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                btnStatusChanged();
            }
        });
    }

    /**
     * Enables finish only while all four fields are non-empty, and swaps the background drawable
     * along with the enabled state. For example, phone "13800000000", code "1234" and both
     * passwords "abc" enable it, and clearing any one field disables it again. Only emptiness is
     * tested, so a single space counts as content.
     */
    private void btnStatusChanged() {
        String phone = etPhoneNumber.getText().toString();
        String code = etAuthCode.getText().toString();
        String password = etPassword.getText().toString();
        String passwordConfrim = etConfirmPassword.getText().toString();
        if (!"".equals(phone) && !"".equals(code) && !"".equals(password) && !"".equals(passwordConfrim)) {
            btnFinish.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnFinish.setEnabled(true);
        } else {
            // This condition is the exact complement of the outer one, so the branch runs whenever
            // at least one field is empty.
            if ("".equals(phone) || "".equals(code) || "".equals(password) || "".equals(passwordConfrim)) {
                btnFinish.setBackgroundResource(R.drawable.yuanjiaobtn2);
                btnFinish.setEnabled(false);
            }
        }
    }

    @Override
    public ResetPasswordPresenter initPresenter() {
        // Passes this activity to the presenter as the view it reports back to.
        return new ResetPasswordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        // The returned layout must contain every id that the binding class looks up, or binding
        // throws.
        return R.layout.activity_forget_password;
    }

    /**
     * The binding class routes taps from the code text and the finish button here; any other id
     * falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code: {
                String phoneNumber = etPhoneNumber.getText().toString();
                // Only the length is checked, not the digits. For example, "1380000000" (10
                // characters) shows the toast and no request is sent.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    ToastUtils.showShortToast(this, "请输入11位手机号码");
                    return;
                }
                presenter.getAuthCode(phoneNumber);
                break;
            }
            case R.id.btn_finish: {
                // Hides the keyboard first if it is showing, then passes all four strings to the
                // presenter untrimmed.
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                presenter.forgetPassword(etPhoneNumber.getText().toString(), etAuthCode.getText().toString(),
                        etPassword.getText().toString(), etConfirmPassword.getText().toString());
                break;
            }
        }
    }

    @Override
    public void sendAuthCodeSuccess() {
        // Counts down 60000 ms in 1000 ms ticks on tvGetAuthCode, which gives 60 ticks. Each
        // successful send creates a new timer and overwrites this field.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from ticking on the TextView after the activity is destroyed; the
        // null check covers the case where no code was ever sent.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    @Override
    public void resetPasswordSuccess() {
        // Closes this screen and returns to the activity that launched it.
        finish();
    }
}
