/*
 * Screen where the user types a new password twice and submits it to ModifyPasswordPresenter along
 * with an auth code given by the launching screen. The launcher stores the code in the "authCode"
 * intent extra, and getAuthCode reads it back at submit time. Text watchers on both fields keep
 * the finish button enabled only while neither field is empty, and leaving either field hides the
 * keyboard. On success the presenter calls modifyPasswordSuccess, which closes
 * VerificationPhoneActivity and then this screen.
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

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.ModifyPasswordView;
import com.zenrotor.mall.module.user.presenter.ModifyPasswordPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.example.baiqiujie.baiqiujie.R;

public class ModifyPasswordActivity extends KBaseActivity<ModifyPasswordPresenter> implements ModifyPasswordView {

    /**
     * Filled in by ModifyPasswordActivity_ViewBinding along with etConfirmPassword and btnFinish,
     * so these fields are null before binding and after unbind.
     */
    EditText etPassword;

    /**跳转到修改密码页面
     */
    public static void jumpModifyPasswordActivity(Activity activity, String authCode) {
        Intent intent = new Intent(activity, ModifyPasswordActivity.class);
        // The key must match the one read in getAuthCode; a null authCode is stored as is and read
        // back as null.
        intent.putExtra("authCode", authCode);
        activity.startActivity(intent);
    }
    EditText etConfirmPassword;
    Button btnFinish;
    @Override
    protected int setLayoutId() { return R.layout.activity_modify_password; }

    private String getAuthCode(){
        return getIntent().getStringExtra("authCode");
    }

    /**
     * The two branches cover every case: both fields non-empty gives yuanjiaobtn1 and an enabled
     * button, and anything else gives yuanjiaobtn2 and a disabled one. For example, "abc" and ""
     * disable it, while a single space in each field enables it, because whitespace is not
     * trimmed.
     */
    private void btnStatusChanged(){
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        if (!"".equals(password) && !"".equals(confirmPassword)) {
            btnFinish.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnFinish.setEnabled(true);
        }else if ("".equals(password) || "".equals(confirmPassword)) {
            btnFinish.setBackgroundResource(R.drawable.yuanjiaobtn2);
            btnFinish.setEnabled(false);
        }
    }

    @Override
    protected void initView() {

        initToolBar(true,"修改密码");

        // Hides the keyboard for the whole window whenever this field loses focus. The confirm
        // field below does the same.
        etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

            }
        });
        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

            }
        });

        // Recomputes the button state on every edit of this field. The confirm field has a
        // matching watcher, so an edit in either field refreshes the state.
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

    @Override
    public ModifyPasswordPresenter initPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Called by the binding's click listener on btnFinish. It sends the auth code and both raw
     * texts without trimming them or comparing them here.
     */
    public void onClick() {
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        presenter.modifyPassword(getAuthCode(),etPassword.getText().toString(), etConfirmPassword.getText().toString());
    }

    @Override
    public void modifyPasswordSuccess() {
        // Removes the verification screen from the activity stack before finishing this one, so
        // that going back does not land on it.
        ActivityStackManager.getAppInstance().finishActivity(VerificationPhoneActivity.class);
        finish();
    }
}
