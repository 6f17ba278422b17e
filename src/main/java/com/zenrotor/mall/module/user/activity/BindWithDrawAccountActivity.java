/*
 * Lets the user set up a withdrawal account by typing an auth code, a real name and a pay
 * password. Alongside those, it uses an openId, nickname, avatar and phone that the caller passes
 * in as intent extras. The screen shows the phone masked and enables the next button only while
 * all three fields are non-empty. It also hides the keyboard whenever a field loses focus. onClick
 * asks the presenter either to send a code or to submit all seven values. The presenter answers
 * with sendAuthCodeSuccess, which starts a countdown on the get-code text, or with
 * bindWithDrawAccountSuccess, which closes the screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.BindWithDrawAccountView;
import com.zenrotor.mall.module.user.presenter.BindWithDrawAccountPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.CountDownTimeUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.example.baiqiujie.baiqiujie.R;

public class BindWithDrawAccountActivity extends KBaseActivity<BindWithDrawAccountPresenter> implements BindWithDrawAccountView {

    TextView tvCurrentPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    EditText etRealName;
    EditText etPayPassword;
    Button btnNext;

    /**
     * Holds the most recently started countdown, and onDestroy cancels it.
     */
    CountDownTimeUtils mCountDownTimerUtils;

    public BindWithDrawAccountActivity() {
    }

    /**
     * @param activity 起始点界面
     */
    public static void jumpBindWithDrawAccountActivity(Activity activity,String openId,String nikeName,String wechatAvator,String phone) {
        // The four extra keys written here are the ones the getters below read back, so renaming a
        // key on one side breaks the other. A missing extra reads as null.
        Intent intent = new Intent(activity, BindWithDrawAccountActivity.class);
        intent.putExtra("openId",openId);
        intent.putExtra("nikeName",nikeName);
        intent.putExtra("wechatAvator",wechatAvator);
        intent.putExtra("phone",phone);
        activity.startActivity(intent);
    }

    private String getOpenId(){
        return getIntent().getStringExtra("openId");
    }

    private String getNickName(){
        return getIntent().getStringExtra("nikeName");
    }

    private String getWechatAcator(){
        return getIntent().getStringExtra("wechatAvator");
    }

    private String getPhone(){
        return getIntent().getStringExtra("phone");
    }

    /**
     * Runs on every edit to any of the three fields. The else-if is the exact complement of the
     * first test, so one branch always runs. For example, with the code and name filled but the
     * password empty, the button is disabled. The text is not trimmed, so a field holding only
     * spaces counts as filled.
     */
    private void btnStatusChanged() {
        String authCode = etAuthCode.getText().toString();
        String realName = etRealName.getText().toString();
        String payPassword = etPayPassword.getText().toString();
        if (!"".equals(authCode)
                && !"".equals(realName)
                && !"".equals(payPassword)
                ) {
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn1);
            btnNext.setEnabled(true);
        } else if ("".equals(authCode)
                || "".equals(realName)
                || "".equals(payPassword)
                ) {
            btnNext.setBackgroundResource(R.drawable.yuanjiaobtn2);
            btnNext.setEnabled(false);
        }
    }

    @Override
    protected void initView() {

        initToolBar(true,"设置提现账户");

        //绑定当前手机号
        tvCurrentPhone.setText(CommonUtils.getStarMobile(getPhone()));

        //自动隐藏软键盘
        etAuthCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Once this field loses focus, the keyboard is hidden using the decor view's
                // window token.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        // The name field, and the password field below, get the same keyboard hiding on focus
        // loss.
        etRealName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        etPayPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });


        // Both onTextChanged and afterTextChanged re-evaluate the button, so each edit runs the
        // check twice with the same result.
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnStatusChanged();
            }
        });

        etAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnStatusChanged();
            }
        });



        etPayPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnStatusChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                btnStatusChanged();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bind_with_draw;
    }

    @Override
    public BindWithDrawAccountPresenter initPresenter() {
        return new BindWithDrawAccountPresenter(this);
    }


    /**
     * This is not an overridden listener. The view binding calls it for the get-code text and the
     * next button. The code is requested for the phone passed in by the caller, not one the user
     * types.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_get_auth_code: //获取验证码
                presenter.getAuthCode(getPhone());
                break;
            case R.id.btn_next: //下一步
                // The keyboard is hidden first. Then the three typed values go to the presenter as
                // entered, together with the four extras.
                if (KeyboardUtil.isShowSoftInput(this))
                    KeyboardUtil.hideSoftInput(this);
                presenter.bindWithDrawAccount(getPhone(),etAuthCode.getText().toString(),etRealName.getText().toString(),etPayPassword.getText().toString(),getOpenId(),getWechatAcator(),getNickName());
                break;

        }
    }

    /**
     * The presenter calls this once a code has been sent. A total of 60000 ms with 1000 ms ticks
     * gives a 60-second countdown on the get-code text.
     */
    @Override
    public void sendAuthCodeSuccess() {
        //设置获取验证码的时间
        mCountDownTimerUtils = new CountDownTimeUtils(tvGetAuthCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void bindWithDrawAccountSuccess() {
        // Closing the screen is the only reaction, and no result is sent back to the caller.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null if no code was ever sent. It is set to null after cancelling, so the check
        // skips it from then on.
        if (mCountDownTimerUtils != null){
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
