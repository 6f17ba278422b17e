/*
 * Runs the final step of sign-up: the user enters a user name, a password and a confirmation, and
 * the submit button is enabled only while all three fields are non-empty. On submit the two
 * passwords must match; then the "code" extra picks the request: "0" posts to /member/register
 * through OkGo, and any other value posts to url2 through OkHttpUtils with the code and extra form
 * fields. After a successful registration the typed name and password are stored in fields. After
 * a short delay, loginAfterRegistration() logs in with the phone extra and that password, saves
 * the returned user and token to shared preferences, sets a push alias and opens the main page.
 * onCreate reads the extras that both requests send.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;

public class SzPsdActivity extends AppCompatActivity {

    @BindView(R.id.szpsd_goback)
    ImageView szpsdGoback;
    @BindView(R.id.szpsd_toolbar)
    Toolbar szpsdToolbar;
    @BindView(R.id.szpsdwyimg1)
    TextView szpsdwyimg1;
    @BindView(R.id.szpsd_edt1)
    EditText szpsdEdt1;
    @BindView(R.id.szpsd_wyxian1)
    TextView szpsdWyxian1;
    @BindView(R.id.szpsdwyimg2)
    TextView szpsdwyimg2;
    @BindView(R.id.szpsd_edt2)
    EditText szpsdEdt2;
    @BindView(R.id.szpsd_wyxian2)
    TextView szpsdWyxian2;
    @BindView(R.id.szpsdwyimg3)
    TextView szpsdwyimg3;
    @BindView(R.id.szpsd_edt3)
    EditText szpsdEdt3;
    @BindView(R.id.szpsd_wyxian3)
    TextView szpsdWyxian3;
    @BindView(R.id.szpsd_btn)
    Button szpsdBtn;
    @BindView(R.id.szpsd_bc)
    AutoRelativeLayout szpsdBc;
    /**
     * Latest texts of the three fields, refreshed by register() on every edit.
     */
    private String ed_zh;
    private String ed_mm;
    private String ed_zz;
    private String phone;
    private String code;

    private Intent intent;
    private String welcomecode;
    private Intent intent2;
    private String url = StringUtils.jiekouqianzui + "/member/inviteCode";
    /**
     * url2 receives the code-based registration and url3 the login.
     */
    private String url2 = StringUtils.jiekouqianzui + "/member";
    private String url3 = StringUtils.jiekouqianzui + "/shm/longin";
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Set only in the registration success callbacks. loginAfterRegistration() sends userpsd, so
     * it must run after one of those success paths.
     */
    private String username = "";
    private String userpsd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sz_psd);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // The same preferences file that loginAfterRegistration() writes the session data into.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        intent2 = getIntent();
        // phone, code and welcomecode come from the starting intent and are sent as they are in
        // the registration requests. phone is also the user name for the login.
        phone = intent2.getStringExtra("phone");
        code = intent2.getStringExtra("code");
        welcomecode = intent2.getStringExtra("welcomecode");
        Log.d("szpsd", phone + "+" + welcomecode + "+" + code);
        if (!"".equals(welcomecode)) {
            Log.d("szpsd", "1");
        }
        // Only wires up the form; no request is sent here.
        login();
    }

    private void login() {
        // Runs once before any typing, so the button starts disabled with the inactive background
        // while the fields are empty.
        register();
        // Masks the text of the password field; no transformation is set on the confirmation field
        // here.
        PasswordTransformationMethod passwordTransformationMethod = PasswordTransformationMethod.getInstance();
        szpsdEdt2.setTransformationMethod(passwordTransformationMethod);
        // Touching the background moves focus to the layout. A focused edit text then loses focus
        // and fires the keyboard-hiding listeners below. Returning false lets the touch continue
        // to be handled as usual.
        szpsdBc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                szpsdBc.setFocusable(true);
                szpsdBc.setFocusableInTouchMode(true);
                szpsdBc.requestFocus();
                return false;
            }
        });

        //失去焦点时收起软键盘
        szpsdEdt1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        //失去焦点时收起软键盘
        szpsdEdt2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        //失去焦点时收起软键盘
        szpsdEdt3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });
        // Each watcher recomputes the button state, so deleting the last character of any field
        // disables the button at once.
        szpsdEdt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                register();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                register();
            }
        });
        szpsdEdt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                register();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                register();
            }
        });
        szpsdEdt3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                register();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                register();
            }
        });
    }

    //监听输入框有没有输入文字
    private void register() {
        ed_zh = szpsdEdt1.getText().toString();
        ed_mm = szpsdEdt2.getText().toString();
        ed_zz = szpsdEdt3.getText().toString();
        // Example: name "a", password "123" and an empty confirmation take the disabled branch.
        // Typing any text into the confirmation enables the button; whether the passwords match is
        // checked only on click.
        if (!"".equals(ed_zh)&&!"".equals(ed_mm)&&!"".equals(ed_zz)) {
            szpsdBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            szpsdBtn.setEnabled(true);
        }else if ("".equals(ed_zh)||"".equals(ed_mm)||"".equals(ed_zz)) {
            szpsdBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            szpsdBtn.setEnabled(false);
        }
    }

    /**
     * Handles the back arrow and the submit button. The back arrow just finishes this screen.
     */
    @OnClick({R.id.szpsd_goback, R.id.szpsd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.szpsd_goback:
                finish();
                break;
            case R.id.szpsd_btn:
                if (szpsdEdt2.getText().toString().equals(szpsdEdt3.getText().toString())) {//校验两次输入的密码是否一致
                    // A code of "0" takes this path, which sends no code and no "from" or
                    // "typeMark" fields. Any other code is handled by submitRegistration().
                    if (code.equals("0")){
                        OkGo.<String>post(StringUtils.jiekouqianzui + "/member/register")
                                .params("phone", phone)
                                .params("password", szpsdEdt2.getText().toString())
                                .params("invitecode", welcomecode)
                                .params("userName", szpsdEdt1.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Only HTTP 200 continues to login. Any other status shows
                                        // a failure message.
                                        if(response.code() == 200){
                                            username = szpsdEdt1.getText().toString();
                                            userpsd = szpsdEdt2.getText().toString();
                                            Toast.makeText(SzPsdActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();
                                            // The login runs one second later on the main thread,
                                            // after the toast is shown; the other registration
                                            // path waits two seconds instead.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loginAfterRegistration();
                                                }
                                            }, 1000);
                                        } else {
                                            MessageDialog.show(SzPsdActivity.this, "提示", "注册失败,请稍后重试");
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // Request failures end here with a fixed message, and no
                                        // login is attempted.
                                        MessageDialog.show(SzPsdActivity.this, "提示", "注册失败,请稍后重试");
                                    }
                                });
                    }else {
                        submitRegistration();
                    }
                } else {
                    Toast.makeText(this, "两次密码输入不一致 请重新输入", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Registers through url2 with the verification code. On success it saves the typed name and
     * password and schedules the same login as the other path. On failure it shows the parsed
     * server message or a fallback text.
     */
    private void submitRegistration() {//注册

        //判断网络可用性
        if (!NetworkUtils.isNetWorkAvailable(this) && !NetworkUtils.isNetWorkAvailable(this)) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            OkHttpUtils
                    .post()
                    .url(url2)
                    .addParams("phone", phone)
                    .addParams("code", code)
                    .addParams("password", szpsdEdt2.getText().toString())
                    .addParams("invitecode", welcomecode)
                    .addParams("userName", szpsdEdt1.getText().toString())
                    .addParams("from", "Android")
                    .addParams("typeMark", "regist")
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            // Logs the exception message together with the phone and code before
                            // the dialog is shown.
                            Log.d("szpsd", e.getMessage() + phone + code);
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            // The exception's message text is handed to readErrorMessage, which
                            // yields either a parsed message or the fixed fallback.
                            MessageDialog.show(SzPsdActivity.this, "提示", readErrorMessage(gson, e.getMessage()));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                            username = szpsdEdt1.getText().toString();
                            userpsd = szpsdEdt2.getText().toString();
                            Toast.makeText(SzPsdActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loginAfterRegistration();
                                }
                            }, 2000);
                        }
                    });
        }

    }

    /**
     * Logs in right after registration, then stores the session and leaves for the main page.
     */
    private void loginAfterRegistration() {

        //判断网络可用性
        if (!NetworkUtils.isNetWorkAvailable(this) && !NetworkUtils.isNetWorkAvailable(this)) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        } else {
            // The phone extra is sent as the user name, userpsd as the password, and the device's
            // push registration id with type "member".
            OkHttpUtils
                    .post()
                    .url(url3)
                    .addParams("username", phone)
                    .addParams("password", userpsd)
                    .addParams("registrationId", JPushInterface.getRegistrationID(this))
                    .addParams("type", "member")
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            MessageDialog.show(SzPsdActivity.this, "提示", readErrorMessage(gson, e.getMessage()));
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                            // Stores the user id, the user name under the key "phone", the access
                            // token and the token type from the login response.
                            sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                            sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                            sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                            sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());
                            // The current time in milliseconds, narrowed to int, is stored and
                            // then read back to serve as the sequence number of the alias call
                            // below.
                            sharedPreferencesHelper.put("login_time", (int) (new Date().getTime()));
                            int wei1id = (int) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                            Log.d("wei1id", "" + wei1id);
                            // The alias is the user id with each hyphen replaced by an underscore;
                            // for example "ab-12-cd" becomes "ab_12_cd".
                            JPushInterface.setAlias(SzPsdActivity.this, wei1id, loginBean.getData().getUser().getId().replaceAll("-", "_"));
                            // ActivityManager's exit() runs before the main page opens, and this
                            // screen is finished afterwards.
                            ActivityManager.getInstance().exit();
                            MainPageActivity.jumpMainPageActivity(SzPsdActivity.this);
                            finish();
                        }
                    });
        }


    }

    /**
     * Returns the message from the ErrorBean parsed out of text. The fixed retry text is returned
     * instead when parseError returns null or the bean's message is null.
     */
    private String readErrorMessage(Gson gson, String text) {
        ErrorBean errorBean = GaiUitls.parseError(gson, text, ErrorBean.class);
        return errorBean != null && errorBean.getMessage() != null ? errorBean.getMessage() : "请求失败,请稍后重试";
    }
}
