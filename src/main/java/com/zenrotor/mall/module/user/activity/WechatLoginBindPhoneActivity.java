/*
 * Screen that binds a phone number to a WeChat or QQ login. The starting Intent carries a WeChat
 * union id, a QQ union id and a nickname, and the toolbar title says WeChat whenever the WeChat id
 * is non-empty. The submit button is enabled only while both the phone and code fields are
 * non-empty. onClick requires an 11-character number before asking WeChatLoginPresenter for a code
 * or for the bind. Presenter callbacks drive the rest: a sent code starts a 60 second countdown,
 * success opens the main page and finishes, and failure opens the register screen with the
 * returned id and type.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.contact.WechatLoginView;
import com.zenrotor.mall.module.user.presenter.WeChatLoginPresenter;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.lljjcoder.citylist.Toast.ToastUtils;

/**
 * 微信/QQ登录绑定手机号码
 */

public class WechatLoginBindPhoneActivity extends KBaseActivity<WeChatLoginPresenter> implements WechatLoginView {

    EditText etPhoneNumber;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnSubmit;
    /**
     * Null until a code is sent; onDestroy cancels it and clears it.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    /**
     * 微信，qq登录绑定手机号码跳转
     */
    public static void jumpWechatLoginBindPhoneActivity(Activity activity, String unionId, String qqUnionId, String nick_name) {
        // The three extra names must match the getters below; a getter returns null for any extra
        // that was not put.
        Intent intent = new Intent(activity, WechatLoginBindPhoneActivity.class);
        intent.putExtra("wxUnionId", unionId);
        intent.putExtra("qqUnionId", qqUnionId);
        intent.putExtra("nickName", nick_name);
        activity.startActivity(intent);
    }

    private String getWxUnionId() {
        return getIntent().getStringExtra("wxUnionId");
    }

    private String getQQUnionId() {
        return getIntent().getStringExtra("qqUnionId");
    }

    private String getWxNickName() {
        return getIntent().getStringExtra("nickName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wechat_bind_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty treats null and "" alike, so a missing WeChat id gives the QQ title.
        initToolBar(true, !TextUtils.isEmpty(getWxUnionId()) ? "绑定微信手机号" : "绑定QQ手机号");

        // Both fields get watchers with the same rule because an edit to either one can change
        // whether both are filled. For example, a typed phone with an empty code keeps btnSubmit
        // disabled.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = etPhoneNumber.getText().toString();
                String authCode = etAuthCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhoneNumber.getText().toString();
                String authCode = etAuthCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnSubmit.setEnabled(true);
                }
            }
        });

        // Mirrors the phone watcher, so typing the code after the phone is what enables the
        // button.
        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = etPhoneNumber.getText().toString();
                String authCode = etAuthCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = etPhoneNumber.getText().toString();
                String authCode = etAuthCode.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    btnSubmit.setEnabled(true);
                }
            }
        });
    }

    @Override
    public WeChatLoginPresenter initPresenter() {
        return new WeChatLoginPresenter(this);
    }

    @Override
    public void wechatLoginSuccess() {
        MainPageActivity.jumpMainPageActivity(this);
        finish();
    }

    @Override
    public void wechatLoginFaild(String unionId, String type) {
        // Passes on the presenter's unionId and type together with the nickname from this screen's
        // Intent.
        WechatLoginRegisterActivity.jumpWechatLoginRegisterActivity(this, unionId, type, getWxNickName());
    }

    @Override
    public void sendAuthCodeSuccess() {
        // 60000 ms at 1000 ms steps gives 60 ticks shown on tvGetAuthCode.
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the countdown from updating tvGetAuthCode after the screen is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_auth_code://发送验证码
                String phoneNumber = etPhoneNumber.getText().toString();
                // The only format check is a length of exactly 11. A 10-character entry shows the
                // toast, and no request is sent.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11){
                    ToastUtils.showShortToast(this, "请输入11位手机号码");
                    return;
                }
                presenter.getAuthCode(phoneNumber);
                break;
            case R.id.btn_submit://登录
                String phoneNum = etPhoneNumber.getText().toString();
                String authCode = etAuthCode.getText().toString();
                // The enabled rule only tests for empty fields, so submit still checks that the
                // number is 11 characters and that a code is present.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11){
                    ToastUtils.showShortToast(this, "请输入11位手机号码");
                    return;
                }
                if (TextUtils.isEmpty(authCode)){
                    ToastUtils.showShortToast(this, "请输入短信验证码");
                    return;
                }
                // Both union ids are sent as they came in the Intent, together with the typed
                // phone and code.
                presenter.wechatLoginBindPhone(phoneNum, authCode, getWxUnionId(), getQQUnionId());
                break;
        }
    }
}
