/*
 * Runs the sign-in screen and offers four ways to get a session: account and password posted to
 * the login endpoint, QQ or WeChat authorization through ShareSDK, and carrier one-key login
 * through JiGuang verification. onCreate binds the views, wires the focus and text listeners in
 * login(), then runs register() and register2() once so the clear button and login button start in
 * the right state. Each successful route stores the same preference keys (id, phone, token,
 * token_type, login_time), sets a JPush alias derived from the user id, calls
 * ActivityManager.exit, opens the main page and finishes. QQ or WeChat accounts the server does
 * not accept are sent to the phone-binding screen instead.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.activity.ResetPasswordActivity;
import com.zenrotor.mall.module.user.activity.WechatLoginBindPhoneActivity;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.DisplayUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.MPermissionUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.baiqiujie.bean.YjZcBean;
import com.example.baiqiujie.baiqiujie.my.PhoneYzActivity;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

/**
 * The UI handlers and the network callbacks all run in anonymous classes that reference
 * LoginActivity.this, so they share the fields below.
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.register_toolbar)
    Toolbar registToolbar;
    /**
     * True while the password is shown as plain text. False matches the
     * PasswordTransformationMethod that login() applies at startup, and each tap on loginMingmi
     * flips it.
     */
    private boolean isHideFirst = false;
    /**
     * Endpoint for account and password login, made by adding the path to the shared API prefix
     * from StringUtils. The one-key route builds its own URL the same way inside startOneKeyLogin.
     */
    private String url = StringUtils.jiekouqianzui + "/shm/longin";
    /**
     * Holds the login time read back from preferences after a password or one-key login, and is
     * passed to JPushInterface.setAlias as the request sequence number.
     */
    private int login_time;
    @BindView(R.id.login_goback)
    ImageView loginGoback;
    @BindView(R.id.loginwyxian1)
    TextView loginwyxian1;
    @BindView(R.id.loginwyimg1)
    ImageView loginwyimg1;
    @BindView(R.id.loginwy1)
    TextView loginwy1;
    @BindView(R.id.loginwyxian2)
    TextView loginwyxian2;
    @BindView(R.id.loginwyimg2)
    ImageView loginwyimg2;
    @BindView(R.id.login_qq)
    ImageView loginQq;
    @BindView(R.id.login_weixin)
    ImageView loginWeixin;
    /**
     * Account field. Its text alone decides whether the clear button loginCha is visible, and
     * together with loginEdt2 it decides whether loginBtn is enabled.
     */
    @BindView(R.id.login_edt1)
    EditText loginEdt1;
    @BindView(R.id.login_cha)
    ImageView loginCha;
    @BindView(R.id.login_wjmm)
    TextView loginWjmm;
    @BindView(R.id.login_mingmi)
    ImageView loginMingmi;
    @BindView(R.id.login_edt2)
    EditText loginEdt2;
    /**
     * Password-login button. register() and register2() enable it, with the yuanjiaobtn1
     * background, only while both fields are non-empty.
     */
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_btn2)
    Button loginBtn2;
    @BindView(R.id.login_btn3)
    TextView loginBtn3;
    @BindView(R.id.login_bc)
    AutoRelativeLayout loginBc;
    /**
     * Reused for each navigation started from this screen. It is reassigned before every use, so
     * no earlier value carries over.
     */
    private Intent intent;
    private Intent intent2;
    /**
     * Snapshots of the two fields, refreshed by register() and register2() on every text change
     * and only compared with the empty string there.
     */
    private String ed_zh;
    private String ed_mm;
    /**
     * Receives the token from JVerificationInterface.getToken when that call returns 2000. The
     * one-key request sends the token passed to loginAuth's callback, not this value.
     */
    private String Jgtoken = "";

    /**
     * Static entry point so other screens can open the login page with only an Activity reference.
     */
    public static void jumpLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before login(), register() and register2(), because all
        // three touch bound views. The two register calls set the initial button state, since the
        // TextWatchers only fire on later edits.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(LoginActivity.this);
        login();
        register();
        register2();
    }

    private void login() {
        PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        // Masks the password from the start, matching isHideFirst = false and the default eye
        // icon.
        loginEdt2.setTransformationMethod(passwordTransformationMethod);
        // Touching the background makes the root layout focusable and takes focus from whichever
        // EditText had it. That fires the focus listeners below, which hide the soft keyboard.
        // Returning false leaves the touch unconsumed so it still reaches other handlers.
        loginBc.setOnTouchListener((v, event) -> {
            loginBc.setFocusable(true);
            loginBc.setFocusableInTouchMode(true);
            loginBc.requestFocus();
            return false;
        });
        // When either field loses focus, the keyboard is hidden using the decor view's window
        // token, so the call works no matter which view held focus.
        loginEdt1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        loginEdt2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus){
                ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        // onTextChanged and afterTextChanged both call register(), so it runs twice per edit. Each
        // run recomputes everything from the current text, so the second run gives the same
        // result.
        loginEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register();
            }
        });
        // Password edits only call register2(), which updates the login button but not the clear
        // button. The clear button depends on the account field alone.
        loginEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                register2();
            }

            @Override
            public void afterTextChanged(Editable s) {
                register2();
            }
        });
    }

    /**
     * Recomputes both controls from the current text. With account "abc" and an empty password,
     * the clear button becomes visible and enabled, while loginBtn turns grey (yuanjiaobtn2) and
     * is disabled.
     */
    private void register() {
        ed_zh = loginEdt1.getText().toString();
        ed_mm = loginEdt2.getText().toString();
        if ("".equals(ed_zh)) {
            loginCha.setEnabled(false);
            // Alpha 0 combined with setEnabled(false) hides the clear button and stops taps
            // without changing the layout around it.
            loginCha.setAlpha(0);
        } else {
            loginCha.setEnabled(true);
            loginCha.setAlpha(1);
        }
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            loginBtn.setEnabled(true);
        } else {
            // This inner test matches every case the outer else reaches, so the grey, disabled
            // state is applied whenever either field is empty.
            if ("".equals(ed_zh) || "".equals(ed_mm)) {
                loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
                loginBtn.setEnabled(false);
            }
        }
    }

    /**
     * Same login-button rule as register(), without touching the clear button.
     */
    private void register2() {
        ed_zh = loginEdt1.getText().toString();
        ed_mm = loginEdt2.getText().toString();
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            loginBtn.setEnabled(true);
        } else {
            if ("".equals(ed_zh) || "".equals(ed_mm)) {
                loginBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
                loginBtn.setEnabled(false);
            }
        }
    }

    /**
     * Posts the account and password with the JPush registration id and type "member". If no
     * network is available, it shows a dialog and sends no request.
     */
    private void loginByPassword() {
        if (!NetworkUtils.isNetWorkAvailable(LoginActivity.this) && !NetworkUtils.isNetWorkAvailable(LoginActivity.this)) {
            MessageDialog.show(LoginActivity.this, "错误状态", "当前网络不可用");
        } else {
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("username", loginEdt1.getText().toString())
                    .addParams("password", loginEdt2.getText().toString())
                    .addParams("registrationId", JPushInterface.getRegistrationID(LoginActivity.this))
                    .addParams("type", "member")
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Tries to read an ErrorBean from the exception message. When parsing
                            // yields null, nothing is shown to the user.
                            ErrorBean errorBean = GaiUitls.parseError(new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create(),
                                    e.getMessage(), ErrorBean.class);
                            if (errorBean != null) {
                                Logger.d(errorBean.toString());
                                ToastUtils.showShortToast(LoginActivity.this, errorBean.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A successful response is parsed into LoginBean, and its user and jwt
                            // parts are written to preferences before any navigation happens.
                            LoginBean loginBean = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, LoginBean.class);
                            ToastUtils.showShortToast(LoginActivity.this, loginBean.getMessage());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("id", loginBean.getData().getUser().getId());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("phone", loginBean.getData().getUser().getUserName());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("token", loginBean.getData().getJwt().getAccess_token());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("token_type", loginBean.getData().getJwt().getToken_type());
                            // The current epoch milliseconds value is cast from long to int before
                            // storing, so the stored number is the low 32 bits of that value.
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("login_time", (int) (new Date().getTime()));
                            // Reads the value just written back from preferences instead of
                            // recomputing it, so the alias sequence number matches the stored
                            // login_time.
                            login_time = (int) SharedPreferencesHelper.getInstance(LoginActivity.this).getSharedPreference("login_time", 0);
                            Logger.d(login_time);
                            // The alias is the user id with dashes turned into underscores, for
                            // example "a1-b2-c3" becomes "a1_b2_c3".
                            JPushInterface.setAlias(LoginActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-","_"));
                            // ActivityManager.exit is called before the main page starts and
                            // before this activity finishes.
                            ActivityManager.getInstance().exit();
                            intent = new Intent(LoginActivity.this, MainPageActivity.class);
                            startActivity(intent);
                            finish();
                            Logger.d(loginBean.getData().getUser().getId().replaceAll("-","_"));
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the main page is started and finish is called
        // explicitly.
        super.onBackPressed();
        intent = new Intent(this, MainPageActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * One handler for all nine bound clickable views, dispatched on view id.
     */
    @OnClick({R.id.login_goback, R.id.login_qq, R.id.login_weixin, R.id.login_cha, R.id.login_mingmi, R.id.login_btn, R.id.login_btn2, R.id.login_btn3, R.id.login_wjmm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_goback:
                MainPageActivity.jumpMainPageActivity(this);
                finish();
                break;
            case R.id.login_qq:

                // QQ login starts only after both storage permissions are granted, using request
                // code 1. A denial does nothing and shows no message.
                MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        qqLogin();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
                break;
            case R.id.login_weixin:

                // Same permission gate and request code as the QQ branch, but it leads to wxLogin.
                MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        wxLogin();
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
                break;
            case R.id.login_cha:
                // Clearing the text fires the account TextWatcher, so register() then hides the
                // clear button and disables loginBtn.
                loginEdt1.setText("");
                break;
            case R.id.login_mingmi:
                // Switches between masked and plain-text password, swapping the eye icon and
                // flipping isHideFirst each time.
                if (isHideFirst) {
                    PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
                    loginEdt2.setTransformationMethod(passwordTransformationMethod);
                    loginMingmi.setImageResource(R.drawable.eye);
                    isHideFirst = false;
                } else {
                    HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                    loginEdt2.setTransformationMethod(hideReturnsTransformationMethod);
                    loginMingmi.setImageResource(R.drawable.eye2);
                    isHideFirst = true;
                }
                // Moves the caret back to the end of the password after the transformation method
                // is swapped.
                int length = loginEdt2.getText().toString().length();
                loginEdt2.setSelection(length);
                break;
            case R.id.login_btn:
                loginByPassword();
                break;
            case R.id.login_btn2:
                //判断是否支持网络认证功能
                boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
                // When verification is not supported, a toast is shown and the method returns
                // without calling getToken.
                if (!verifyEnable) {
                    Toast.makeText(this, "当前网络环境不支持认证", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only result code 2000 stores the token and opens the one-key auth page. Any
                // other code is only logged with its message.
                JVerificationInterface.getToken(this, (code, msg, s2) -> {
                    if (code == 2000) {
                        Jgtoken = msg;
                        startOneKeyLogin();
                        Log.d("tagyijian", "operator=" + s2);
                    } else {
                        Log.d("tagyijian1", "code=" + code + ", message=" + msg);
                    }
                });

                break;
            case R.id.login_btn3:
                // Opens registration on top of this screen without finishing it, so the user can
                // come back here.
                intent = new Intent(LoginActivity.this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.login_wjmm:
                // Opens the reset-password screen and also leaves this activity in place.
                ResetPasswordActivity.jumpResetPasswordActivity(this);
                break;

        }
    }

    /**
     * removeAccount(true) drops any cached QQ authorization so each attempt asks again.
     * showUser(null) at the end starts the flow, and the result arrives in the listener set here.
     */
    private void qqLogin() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Returns early if the callback's platform is null, before reading its db.
                if (platform == null) {
                    return;
                }
                // The QQ user id is used as the openId, and it is the only identifier sent to the
                // server for QQ.
                final String openId = platform.getDb().getUserId();
                String name = platform.getDb().getUserName();
                final String nickName = name;
                // A response that passes the check in onSuccess logs the user in. Any other
                // outcome sends the user to phone binding with an empty unionId, the openId and
                // the nickname.
                ModuleUserApi.qqLogin(JPushInterface.getRegistrationID(LoginActivity.this), openId, new JsonCallback<BQJResponse<com.zenrotor.mall.module.user.entity.LoginBean>>(LoginActivity.this) {

                    @Override
                    public void onError(Response<BQJResponse<com.zenrotor.mall.module.user.entity.LoginBean>> response) {
                        super.onError(response);
                        // Only HTTP 404 leads to phone binding. Any other error code gets just the
                        // base JsonCallback handling.
                        if (response.code() == 404) {
                            WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(LoginActivity.this, "", openId, nickName);
                        }
                    }

                    @Override
                    public void onSuccess(Response<BQJResponse<com.zenrotor.mall.module.user.entity.LoginBean>> response) {
                        // Success needs both code 0 and status 200 in the body. Anything else goes
                        // to phone binding.
                        if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("id", response.body().getData().getUser().getId());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("phone", response.body().getData().getUser().getUserName());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("token", response.body().getData().getJwt().getAccess_token());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("token_type", response.body().getData().getJwt().getToken_type());
                            SharedPreferencesHelper.getInstance(LoginActivity.this).put("login_time", (int) (new Date().getTime()));
                            ToastUtils.showShortToast(LoginActivity.this, response.body().getMessage());
                            // Reads login_time through getValue, while the password and one-key
                            // routes use getSharedPreference. All of them read the key written
                            // just above.
                            int sp_time = (int) SharedPreferencesHelper.getInstance(LoginActivity.this).getValue("login_time", 0);
                            JPushInterface.setAlias(LoginActivity.this, sp_time, response.body().getData().getUser().getId().replaceAll("-", "_"));
                            ActivityManager.getInstance().exit();
                            MainPageActivity.jumpMainPageActivity(LoginActivity.this);
                            finish();
                        } else {
                            WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(LoginActivity.this, "", openId, nickName);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Authorization failures only show a toast. Cancelling does nothing.
                ToastUtils.showShortToast(LoginActivity.this, "QQ登录异常");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Starts QQ authorization and the user-info fetch; nothing else in this method runs after
        // the result.
        platform.showUser(null);
    }

    /**
     * Same structure as qqLogin for WeChat, except that it sends both unionId and openId to the
     * server.
     */
    private void wxLogin() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                if (platform == null) {
                    return;
                }
                // The openid, unionid and nickname are read by key from the platform db filled in
                // during authorization.
                final String openId = platform.getDb().get("openid");
                final String unionId = platform.getDb().get("unionid");
                final String nikeName = platform.getDb().get("nickname");
                // Both openid and unionid must be non-empty. Otherwise no request is made and the
                // user sees no message.
                if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(unionId)) {
                    ModuleUserApi.wechatLogin(JPushInterface.getRegistrationID(LoginActivity.this),
                            unionId,
                            openId, new JsonCallback<BQJResponse<com.zenrotor.mall.module.user.entity.LoginBean>>() {

                                @Override
                                public void onError(Response<BQJResponse<com.zenrotor.mall.module.user.entity.LoginBean>> response) {
                                    super.onError(response);
                                    if (response.code() == 404) {
                                        // Unlike QQ, WeChat passes the unionId in the second slot
                                        // and an empty string in the openId slot to the binding
                                        // screen.
                                        WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(LoginActivity.
                                                this, unionId, "", nikeName);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<BQJResponse<com.zenrotor.mall.module.user.entity.LoginBean>> response) {
                                    // Same success check and session storage as the QQ branch. Any
                                    // other body also falls back to phone binding.
                                    if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                                        SharedPreferencesHelper.getInstance(LoginActivity.this).put("id", response.body().getData().getUser().getId());
                                        SharedPreferencesHelper.getInstance(LoginActivity.this).put("phone", response.body().getData().getUser().getUserName());
                                        SharedPreferencesHelper.getInstance(LoginActivity.this).put("token", response.body().getData().getJwt().getAccess_token());
                                        SharedPreferencesHelper.getInstance(LoginActivity.this).put("token_type", response.body().getData().getJwt().getToken_type());
                                        SharedPreferencesHelper.getInstance(LoginActivity.this).put("login_time", (int) (new Date().getTime()));
                                        ToastUtils.showShortToast(LoginActivity.this, response.body().getMessage());
                                        int sp_time = (int) SharedPreferencesHelper.getInstance(LoginActivity.this).getValue("login_time", 0);
                                        JPushInterface.setAlias(LoginActivity.this, sp_time, response.body().getData().getUser().getId().replaceAll("-", "_"));
                                        ActivityManager.getInstance().exit();
                                        MainPageActivity.jumpMainPageActivity(LoginActivity.this);
                                        finish();
                                    } else {
                                        WechatLoginBindPhoneActivity.jumpWechatLoginBindPhoneActivity(LoginActivity.
                                                this, unionId, "", nikeName);
                                    }
                                }

                            });
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Shows only a toast. The cancel callback below does nothing.
                ToastUtils.showShortToast(LoginActivity.this, "微信登录异常");

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        platform.showUser(null);
    }

    /**
     * Builds the one-key auth page, installs it, and calls loginAuth. A 6000 result trades the
     * carrier token for a session on the server.
     */
    private void startOneKeyLogin() {
        //添加自定义view
        TextView serviceTxt = new TextView(this);
        serviceTxt.setText("其他方式登录");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 300 dp top margin is converted to pixels with DisplayUtils.dip2px, so the link's
        // position stays the same across screen densities.
        layoutParams.setMargins(0, DisplayUtils.dip2px(this, 300), 0, 0);
        serviceTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        serviceTxt.setLayoutParams(layoutParams);
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder().setStatusBarColorWithNav(true)
                .setNavColor(Color.parseColor(ColorString.colormain)).setNavText("Acme一键登录")
                .setNavTextColor(Color.WHITE)
                .setNavReturnImgPath(R.mipmap.ic_back + "")
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnWidth(20)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                .setNumberColor(0xff333333)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogBtnImgPath("yuanjiaobtn1")
                .setPrivacyState(true)
                .setPrivacyOffsetY(30)
                .addCustomView(serviceTxt, true, new JVerifyUIClickCallback() {
                    // Tapping the custom link dismisses the auth page, which brings the user back
                    // to this screen.
                    @Override
                    public void onClicked(Context context, View view) {
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                })
                .build();
        // The config has to be installed before loginAuth so the auth page uses it.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
        JVerificationInterface.loginAuth(this, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 6000 sends the request, with the returned content as loginToken. Other
                // codes only reach the log line below.
                if (code == 6000) {
                    String url1 = StringUtils.jiekouqianzui + "/shm/onekeyLogin";
                    OkHttpUtils
                            .post()
                            .url(url1)
                            .addParams("registrationId", JPushInterface.getRegistrationID(LoginActivity.this))
                            .addParams("loginToken", content)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The error body is parsed as YjZcBean. Code 20004 with any
                                    // message other than "用户不存在" treats that message as a phone
                                    // number and opens PhoneYzActivity with ztype "3" to verify
                                    // it.
                                    YjZcBean yjZcBean = GaiUitls.parseError(new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create(),
                                            e.getMessage(), YjZcBean.class);
                                    if (yjZcBean != null && yjZcBean.getCode() == 20004 && !yjZcBean.getMessage().equals("用户不存在")) {
                                        intent = new Intent(LoginActivity.this, PhoneYzActivity.class);
                                        intent.putExtra("ztype", "3");
                                        intent.putExtra("phone", yjZcBean.getMessage());
                                        startActivity(intent);
                                    }
                                }
                                @Override
                                public void onResponse(String response, int id) {
                                    // Handles success exactly like the password route: parse,
                                    // store the session keys, read login_time back for the alias,
                                    // then exit and open the main page.
                                    LoginBean loginBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().
                                            fromJson(response, LoginBean.class);
                                    ToastUtils.showShortToast(LoginActivity.this, loginBean.getMessage());
                                    SharedPreferencesHelper.getInstance(LoginActivity.this).put("id", loginBean.getData().getUser().getId());
                                    SharedPreferencesHelper.getInstance(LoginActivity.this).put("phone", loginBean.getData().getUser().getUserName());
                                    SharedPreferencesHelper.getInstance(LoginActivity.this).put("token", loginBean.getData().getJwt().getAccess_token());
                                    SharedPreferencesHelper.getInstance(LoginActivity.this).put("token_type", loginBean.getData().getJwt().getToken_type());
                                    SharedPreferencesHelper.getInstance(LoginActivity.this).put("login_time", (int) (new Date().getTime()));
                                    login_time = (int) SharedPreferencesHelper.getInstance(LoginActivity.this).getSharedPreference("login_time", 0);
                                    Logger.d("wei1id",loginBean.getData().getUser().getId().replaceAll("-","_"));
                                    JPushInterface.setAlias(LoginActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-","_"));
                                    ActivityManager.getInstance().exit();
                                    MainPageActivity.jumpMainPageActivity(LoginActivity.this);
                                    finish();
                                }
                            });
                }
                // Logs every loginAuth result code with the operator, whether or not a request was
                // sent.
                Log.d("resJv", code + "____" + operator);
            }
        });
    }


}
