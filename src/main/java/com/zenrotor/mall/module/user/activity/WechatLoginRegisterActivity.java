/*
 * Collects an invite code, nickname and matching password from a user who reached this screen
 * carrying a phone number and auth code, then hands all five values to the presenter to register.
 * The four inputs are watched so the submit button is enabled only while none is empty. A click
 * still re-checks each field, and that the two passwords match, before calling the presenter. On
 * success the presenter calls back wechatLoginRegisterSuccess, which opens the main page and
 * closes this screen and the bind-phone screen. The view fields are filled by
 * WechatLoginRegisterActivity_ViewBinding, which also routes submit clicks to onClick().
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.contact.WechatLoginRegisterView;
import com.zenrotor.mall.module.user.presenter.WechatLoginRegisterPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.example.baiqiujie.baiqiujie.R;
import com.lljjcoder.citylist.Toast.ToastUtils;

public class WechatLoginRegisterActivity extends KBaseActivity<WechatLoginRegisterPresenter> implements WechatLoginRegisterView {

    EditText etInviteCode;
    EditText etNickName;
    EditText etPassword;
    EditText etConfirmPassword;
    Button btnSubmit;

    /**
     * The three extra keys written here are the ones the private getters read back, so a renamed
     * key must change in both places.
     */
    public static void jumpWechatLoginRegisterActivity(Activity activity, String phone, String authCode, String nickName) {
        Intent intent = new Intent(activity, WechatLoginRegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("authCode", authCode);
        intent.putExtra("nickName", nickName);
        activity.startActivity(intent);
    }

    private String getNickName() {
        return getIntent().getStringExtra("nickName");
    }

    private String getPhone() {
        return getIntent().getStringExtra("phone");
    }

    private String getAuthCode() {
        return getIntent().getStringExtra("authCode");
    }

    /**
     * Recomputed on every edit of any of the four fields. Any empty field gives the button the
     * inactive background and disables it; four non-empty fields restore the active background.
     * Whitespace counts as content, so a single space in each field enables the button.
     */
    private void changeClickStatus() {
        String inviteCode = etInviteCode.getText().toString();
        String nickName = etNickName.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(inviteCode) ||
                TextUtils.isEmpty(nickName) ||
                TextUtils.isEmpty(password) ||
                TextUtils.isEmpty(confirmPassword)){
            btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn2);
            btnSubmit.setEnabled(false);
        }else {
            btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wechat_login_register;
    }

    @Override
    protected void initView() {
        initToolBar(true, "注册完善资料");

        // Pre-fills the nickname passed in and puts the cursor after its last character; a
        // six-character name puts the selection at index 6.
        etNickName.setText(getNickName());
        etNickName.setSelection(getNickName().length());

        // Watchers are added only after the nickname is set, so that setText does not run
        // changeClickStatus, and the button keeps its layout state until the first edit. Each
        // watcher recomputes the state from both onTextChanged and afterTextChanged, giving the
        // same result twice per edit.
        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeClickStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeClickStatus();
            }
        });
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeClickStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeClickStatus();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeClickStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeClickStatus();
            }
        });
        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeClickStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeClickStatus();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public WechatLoginRegisterPresenter initPresenter() {
        return new WechatLoginRegisterPresenter(this);
    }

    @Override
    public void wechatLoginRegisterSuccess() {
        // The main page is opened first. Then the earlier bind-phone screen is finished through
        // ActivityStackManager, and this activity finishes itself, so both sign-up steps close
        // together.
        MainPageActivity.jumpMainPageActivity(this);
        ActivityStackManager.getAppInstance().finishActivity(WechatLoginBindPhoneActivity.class);
        finish();
    }

    /**
     * Called by the submit button's binding. Checks run in a fixed order: invite code, nickname,
     * password, confirmation, then equality. The first failure shows its toast and returns without
     * calling the presenter. For example, a full form with "abc123" and "abc124" stops at the
     * equality check.
     */
    public void onClick() {
        String inviteCode = etInviteCode.getText().toString();
        String nickName = etNickName.getText().toString();
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();
        if (TextUtils.isEmpty(inviteCode)){
            ToastUtils.showShortToast(this, "请输入专属客服邀请码");
            return;
        }
        if (TextUtils.isEmpty(nickName)){
            ToastUtils.showShortToast(this, "请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(password)){
            ToastUtils.showShortToast(this, "请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)){
            ToastUtils.showShortToast(this, "请输入6-16位确认密码");
            return;
        }
        if (!password.equals(confirmPassword)){
            ToastUtils.showShortToast(this, "密码和确认密码不一致");
            return;
        }

        // Phone and auth code come from the launching intent, not from any field on this screen.
        presenter.wechatLoginRegister(getPhone(), getAuthCode(), inviteCode, nickName, password);
    }

}
