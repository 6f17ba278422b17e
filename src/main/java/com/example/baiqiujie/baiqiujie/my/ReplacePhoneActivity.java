/*
 * Runs one screen in five modes, chosen by the "ztype" extra: change the phone number, change the
 * password, bind a phone to a QQ account, bind a phone to a WeChat account, or add a real name and
 * six-digit pay password to a WeChat binding. onCreate reads the stored user id and token and
 * relabels the shared three-field form for the chosen mode. It then installs listeners that enable
 * the confirm button once the first two fields are non-empty. The SMS button posts to the
 * mobile-code endpoint and starts a countdown driven by mCountHandler. The confirm button either
 * PUTs a PutBean2 to the member privacy endpoint, or posts a bind request and then, after a delay,
 * a QQ or WeChat login that saves the new session and restarts on the mall main page.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;
import okhttp3.RequestBody;

public class ReplacePhoneActivity extends AppCompatActivity {


    @BindView(R.id.rp_goback)
    ImageView rpGoback;
    @BindView(R.id.replace_phone_title)
    TextView replacePhoneTitle;
    @BindView(R.id.rp_toolbar)
    Toolbar rpToolbar;
    @BindView(R.id.rp_wyimg1)
    TextView rpwyimg1;
    @BindView(R.id.rp_edt_1)
    EditText rpEdt1;
    @BindView(R.id.rp_wyxian1)
    TextView rpWyxian1;
    @BindView(R.id.rp_wyimg2)
    TextView rpwyimg2;
    @BindView(R.id.rp_edt_2)
    EditText rpEdt2;
    @BindView(R.id.rp_wyimgmm)
    TextView rpwyimgmm;
    @BindView(R.id.rp_edt_3)
    EditText rpEdt3;
    @BindView(R.id.rp_wyxian3)
    TextView rpWyxian3;
    @BindView(R.id.rp_getmessage)
    TextView rpGetmessage;
    @BindView(R.id.rp_wyxian2)
    TextView rpWyxian2;
    @BindView(R.id.rp_btn)
    Button rpBtn;
    @BindView(R.id.rp_wytv)
    TextView rpWytv;
    @BindView(R.id.rp_bc)
    AutoRelativeLayout rpBc;
    /**
     * Mode selector from the launching Intent; every branch in onCreate and onViewClicked compares
     * it to "0" through "4". A value outside that set leaves the default layout and makes the
     * confirm button do nothing.
     */
    private String ztype;
    /**
     * Intent extra whose meaning depends on the mode. In mode 1 it is sent as the verification
     * code. In mode 2 it is the QQ union id used for binding and login. In mode 3 it is sent as
     * the WeChat openid. In mode 4 it is the already bound phone number, which is shown on screen
     * and used both for the SMS request and as the mobile field.
     */
    private String codeold;
    private Intent intent2;
    private Intent intent;
    private String userid;
    private String token;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token_type;
    private String ed_zh;
    private String ed_mm;
    /**
     * Decremented once per handler tick and put back to 60 when it reaches zero, so a new
     * countdown always starts from 60.
     */
    private int countSeconds = 60;//倒数秒数
    private String gphone;
    /**
     * The literal "{mobileNumber}" stays in the path as written; the number itself travels as a
     * form parameter with the same name.
     */
    private String url = StringUtils.jiekouqianzui + "/system/mobileCode/{mobileNumber}";
    private String unionId;
    private String nicknameWechat;
    private String imgWechat;
    private String wechatid;
    private int login_time;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, which is the main thread. Each message changes the SMS button text. Tracing from
     * 60: the first message shows "59秒后获取验证码", and after 60 ticks the text reads 0. The 61st
     * message, about a minute after the start, restores "重新发送" and re-enables the button.
     */
    private Handler mCountHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                rpGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                rpGetmessage.setText(countSeconds
                        + "秒后获取验证码");
                rpGetmessage.setEnabled(false);
                // Reposting with a one-second delay is what keeps the countdown running; the loop
                // ends only through the else branch.
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // Resetting here lets the next successful SMS send start a full 60-second count
                // again.
                countSeconds = 60;
                rpGetmessage.setText("重新发送");
                rpGetmessage.setTextColor(Color.parseColor(ColorString.color2));
                rpGetmessage.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_phone);
        ButterKnife.bind(this);
        // Registering this activity lets ActivityManager.exit(), called after a successful QQ or
        // WeChat login, close this screen together with the other tracked activities.
        ActivityManager.getInstance().addActivity(this);

        // Session values come from the "baiqiujie" preferences with "" as the default. userid and
        // token_type plus token form the URL and Authorization header used by updatePrivacy.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        intent2 = getIntent();
        ztype = intent2.getStringExtra("ztype");
        codeold = intent2.getStringExtra("codeold");
        // Callers must supply ztype. The layout shows the phone and code fields by default; each
        // branch only adjusts hints, labels, input types and the visibility of the third field.
        if (ztype.equals("0")) {
            //手机修改
            rpWytv.setText("请输入你要更换的新手机号，并进行验证");
            rpEdt1.setInputType(InputType.TYPE_CLASS_NUMBER);
            rpEdt2.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (ztype.equals("1")) {
            //密码修改
            rpEdt1.setHint("设置密码6-18字母数字组合");
            rpEdt2.setHint("请再次输入密码");
            rpwyimg1.setText("密码");
            rpwyimg2.setText("确认密码");
            rpWytv.setText("");
            // Password mode needs no SMS code, so the send-code button is both hidden and
            // disabled.
            rpGetmessage.setVisibility(View.GONE);
            rpGetmessage.setEnabled(false);
        } else if (ztype.equals("2")) {
            //QQ绑定
            rpEdt3.setVisibility(View.VISIBLE);
            rpwyimgmm.setVisibility(View.VISIBLE);
            rpWyxian3.setVisibility(View.VISIBLE);
            rpWytv.setText("");
            replacePhoneTitle.setText("绑定QQ手机号");
            rpwyimgmm.setText("邀请码");
            rpEdt3.setHint("请输入邀请码");
        } else if (ztype.equals("3")) {
            //微信绑定
            rpEdt3.setVisibility(View.VISIBLE);
            rpwyimgmm.setVisibility(View.VISIBLE);
            rpWyxian3.setVisibility(View.VISIBLE);
            rpWytv.setText("");
            replacePhoneTitle.setText("绑定微信手机号");
            // unionId is read only in mode 3, and only the WeChat bind and login requests use it.
            unionId = intent2.getStringExtra("unionId");
            rpwyimgmm.setText("邀请码");
            rpEdt3.setHint("请输入邀请码");
        } else if (ztype.equals("4")) {
            //绑定微信 填写真实姓名和6位数字密码
            imgWechat = getIntent().getStringExtra("imgWechat");
            nicknameWechat = getIntent().getStringExtra("nicknameWechat");
            wechatid = getIntent().getStringExtra("wechatid");
            rpwyimgmm.setVisibility(View.VISIBLE);
            rpEdt3.setVisibility(View.VISIBLE);
            rpWyxian3.setVisibility(View.VISIBLE);
            rpEdt3.setHint("请输入6位数字密码");
            rpEdt3.setInputType(0x00000012);
            // Caps the pay password at six characters. The length is not checked again on submit.
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            rpEdt3.setFilters(filters);
            rpwyimg1.setText("真实姓名");
            rpEdt1.setHint("请必输入真实姓名");
            // The bound number from codeold is shown because mode 4 sends its SMS to that number
            // rather than to the first field.
            rpWytv.setText("该账户已绑定的手机号码："+codeold);
        }
        // The listeners are installed first. The two direct checks then set the button's starting
        // state, which is disabled while both fields are empty.
        login();
        register();
        register2();
    }

    //判断手机号跟验证码是否为空 开启注册键是否可以用
    private void login() {
        // Touching the background container makes it take focus. That removes focus from the edit
        // fields, which fires their focus listeners below and hides the keyboard.
        rpBc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rpBc.setFocusable(true);
                rpBc.setFocusableInTouchMode(true);
                rpBc.requestFocus();

                // Returning false leaves the touch unconsumed, so other handling of the event
                // still runs.
                return false;
            }
        });
        //取消输入框焦点后 收起键盘
        rpEdt1.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        //取消输入框焦点后 收起键盘
        rpEdt2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });

        // Both callbacks re-run the same empty-field check. Repeating it is harmless because it
        // only sets the button state from the current text.
        rpEdt1.addTextChangedListener(new TextWatcher() {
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
        rpEdt2.addTextChangedListener(new TextWatcher() {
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

    //判断两个输入框是否为空 改变确认键
    private void register() {
        //获取输入框的内容
        ed_zh = rpEdt1.getText().toString();
        ed_mm = rpEdt2.getText().toString();
        // The button is enabled only when both the first and second fields are non-empty; the
        // third field is never checked here. For example, "138..." with an empty code field keeps
        // it disabled with the yuanjiaobtn2 background.
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            rpBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            rpBtn.setEnabled(false);
        }

    }

    //判断两个输入框是否为空 改变确认键
    private void register2() {
        //获取输入框的内容
        ed_zh = rpEdt1.getText().toString();
        ed_mm = rpEdt2.getText().toString();
        if (!"".equals(ed_zh) && !"".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            rpBtn.setEnabled(true);
        } else if ("".equals(ed_zh) || "".equals(ed_mm)) {
            rpBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            rpBtn.setEnabled(false);
        }
    }

    //开启倒数
    private void startCountBack() {
        // The handler already runs its messages on the main looper; posting through runOnUiThread
        // also makes the first tick's send happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    //发送短信验证码
    private void sendVerifyCode() {
        // With no network the user gets a dialog and no request is made.
        if (!NetworkUtils.isNetWorkAvailable(this) && !NetworkUtils.isNetWorkAvailable(this)) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
            return;
        } else {
            // Mode 4 verifies the number already bound to the account; every other mode texts the
            // number typed in the first field.
            if (ztype.equals("4")) {
                gphone = codeold;
            } else {
                gphone = rpEdt1.getText().toString();
            }
            // The countdown begins only after the server answers, so the button stays tappable
            // while the request is in flight.
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("mobileNumber", gphone)
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(ReplacePhoneActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            {
                                //解析数据
                                Log.d("regist_log", response);
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                MessageBean messageBean = gson.fromJson(response, MessageBean.class);

                                // The countdown starts only on status 200. Any other status leaves
                                // the resend button enabled with no message.
                                if (messageBean.getStatus() == 200) {
                                    Toast.makeText(ReplacePhoneActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                    startCountBack();
                                }

                            }
                        }
                    });
        }
    }

    //提交修改的隐私信息
    private void updatePrivacy(PutBean2 putBean2) {
        // Every privacy update goes through this same network check and endpoint; only the fields
        // set on the PutBean2 differ by mode.
        if (!NetworkUtils.isNetWorkAvailable(this) && !NetworkUtils.isNetWorkAvailable(this)) {
            MessageDialog.show(this, "错误状态", "当前网络不可用");
            return;
        } else {
            // PUT to /member/{userid}/privacy, with PutBean2 serialized by a plain Gson into a
            // JSON body.
            OkHttpUtils
                    .put()
                    .url(StringUtils.jiekouqianzui + "/member/" + userid + "/privacy")
                    .addHeader("Authorization", token_type + token)
                    .requestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putBean2)))
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("replacewechat", String.valueOf(e.getMessage()));
                        }

                        // Any HTTP response that reaches this callback shows "修改成功" and closes the
                        // screen; the body is only logged.
                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("replacewechat1", response.toString());
                            Toast.makeText(ReplacePhoneActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
        }
    }


    @OnClick({R.id.rp_goback, R.id.rp_btn, R.id.rp_getmessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rp_goback:
                finish();
                break;
            case R.id.rp_btn:

                // Phone change sends the new number from the first field and the SMS code from the
                // second.
                if (ztype.equals("0")) {
                    PutBean2 putBean2 = new PutBean2();
                    putBean2.setMobile(rpEdt1.getText().toString());
                    putBean2.setCode(rpEdt2.getText().toString());
                    updatePrivacy(putBean2);

                } else if (ztype.equals("1")) {
                    // The two entries must match exactly. codeold goes in the code field, so this
                    // mode never needs an SMS code on this screen.
                    if (rpEdt1.getText().toString().equals(rpEdt2.getText().toString())) {
                        PutBean2 putBean2 = new PutBean2();
                        putBean2.setPassword(rpEdt2.getText().toString());
                        putBean2.setCode(codeold);
                        updatePrivacy(putBean2);
                    } else {
                        Toast.makeText(this, "两次密码输入不一致 请重新输入", Toast.LENGTH_SHORT).show();
                    }

                } else if (ztype.equals("2")) {
                    // Modes 2 and 3 also need the invitation code, which the button-enabling check
                    // does not cover.
                    if (!"".equals(rpEdt3.getText().toString())) {
                        bindQqPhone();
                    } else {
                        Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
                    }
                } else if (ztype.equals("3")) {
                    if (!"".equals(rpEdt3.getText().toString())) {
                        bindWechatPhone();
                    } else {
                        Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
                    }
                } else if (ztype.equals("4")) {
                    // Mode 4 sends the SMS code from the second field together with the WeChat id,
                    // avatar and nickname from the Intent; the phone comes from codeold, not from
                    // user input.
                    PutBean2 putBean2 = new PutBean2();
                    putBean2.setMobile(codeold);
                    putBean2.setCode(rpEdt2.getText().toString());
                    putBean2.setRealname(rpEdt1.getText().toString());
                    putBean2.setPayPassword(rpEdt3.getText().toString());
                    putBean2.setWeixin(wechatid);
                    putBean2.setImgWechat(imgWechat);
                    putBean2.setNicknameWechat(nicknameWechat);
                    updatePrivacy(putBean2);
                }
                break;
            case R.id.rp_getmessage:
                sendVerifyCode();
                break;
        }
    }

    //绑定微信手机号
    private void bindWechatPhone() {
        Log.d("menglep", "2");
        // Binding is a form POST to /member with typeMark "bind". It combines the typed phone, SMS
        // code and invitation code with the WeChat unionId.
        OkHttpUtils
                .post()
                .url(StringUtils.jiekouqianzui + "/member")
                .addParams("phone", rpEdt1.getText().toString())
                .addParams("code", rpEdt2.getText().toString())
                .addParams("invitecode", rpEdt3.getText().toString())
                .addParams("wxUnionId", unionId)
                .addParams("from", "Android")
                .addParams("typeMark", "bind")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("szpsd", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("szpsd", response);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        if (loginBean.getCode() == 0) {
                            // A LoginBean code of 0 means the bind was accepted. The login is then
                            // delayed by 2000 ms through a Handler on the callback's thread.
                            Toast.makeText(ReplacePhoneActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();
                            //准备登陆
                            new Handler().postDelayed(() -> loginWithWechat(), 2000);
                        } else {
                            Toast.makeText(ReplacePhoneActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //微信登陆
    private void loginWithWechat() {
        Log.d("idid", codeold + "+" + unionId);
        // Logs in with codeold as the openid and unionId from the Intent. The JPush registration
        // id is sent so the server can target pushes to this device.
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/shm/wxlogin")
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("openid", codeold)
                .addParams("unionId", unionId)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("login_log", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("login_log", "login response received");
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        // Only code 0 is handled; any other code leaves the user on this screen
                        // with no message.
                        if (loginBean.getCode() == 0) {
                            Toast.makeText(ReplacePhoneActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            //保存用户信息
                            sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                            sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                            sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                            sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());
                            // The current time in milliseconds, cast to int, is stored and then
                            // read back as the sequence number passed to JPushInterface.setAlias.
                            sharedPreferencesHelper.put("login_time", (int) new Date().getTime());
                            //设置极光推送的alias
                            login_time = (Integer) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                            Log.d("wei1id", login_time + "");
                            // The alias is the user id with every '-' replaced by '_', for example
                            // "ab-cd-ef" becomes "ab_cd_ef".
                            JPushInterface.setAlias(ReplacePhoneActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-", "_"));
                            Log.d("login_log", sharedPreferencesHelper.getAll().keySet() + "");
                            //退出所有的activity
                            ActivityManager.getInstance().exit();
                            //跳转到商城的主界面
                            MainPageActivity.jumpMainPageActivity(ReplacePhoneActivity.this);
                            // exit() has already closed the tracked activities; finish() here also
                            // ends this one.
                            finish();
                        }
                    }
                });

    }

    //QQ号码绑定手机号
    private void bindQqPhone() {
        Log.d("menglep", "1");
        // Same bind request as the WeChat path, except that codeold is sent as qqUnionId.
        OkHttpUtils
                .post()
                .url(StringUtils.jiekouqianzui + "/member")
                .addParams("phone", rpEdt1.getText().toString())
                .addParams("code", rpEdt2.getText().toString())
                .addParams("invitecode", rpEdt3.getText().toString())
                .addParams("qqUnionId", codeold)
                .addParams("from", "Android")
                .addParams("typeMark", "bind")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("szpsd", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("szpsd", response);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        // On success the QQ login runs after the same 2000 ms delay; otherwise
                        // "绑定失败" is shown.
                        if (loginBean.getCode() == 0) {
                            Toast.makeText(ReplacePhoneActivity.this, "请稍后,正在核对信息", Toast.LENGTH_SHORT).show();
                            //准备登陆
                            new Handler().postDelayed(() -> loginWithQq(), 2000);
                        } else {
                            Toast.makeText(ReplacePhoneActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //QQ 号码登陆
    private void loginWithQq() {
        // QQ login needs only the device's JPush registration id and codeold as the unionId.
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/shm/qqlogin")
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("unionId", codeold)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("login_log", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("login_log", "login response received");
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        LoginBean loginBean = gson.fromJson(response, LoginBean.class);
                        // The success path matches the WeChat login: it saves the session, sets
                        // the JPush alias from the id, exits the tracked activities and opens the
                        // main page.
                        if (loginBean.getCode() == 0) {
                            Toast.makeText(ReplacePhoneActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            //保存用户信息
                            sharedPreferencesHelper.put("id", loginBean.getData().getUser().getId());
                            sharedPreferencesHelper.put("phone", loginBean.getData().getUser().getUserName());
                            sharedPreferencesHelper.put("token", loginBean.getData().getJwt().getAccess_token());
                            sharedPreferencesHelper.put("token_type", loginBean.getData().getJwt().getToken_type());
                            sharedPreferencesHelper.put("login_time", (int) new Date().getTime());
                            //设置极光推送的alias
                            login_time = (Integer) sharedPreferencesHelper.getSharedPreference("login_time", 0);
                            Log.d("wei1id", login_time + "");
                            JPushInterface.setAlias(ReplacePhoneActivity.this, login_time, loginBean.getData().getUser().getId().replaceAll("-", "_"));
                            Log.d("login_log", sharedPreferencesHelper.getAll().keySet() + "");
                            //退出所有的activity
                            ActivityManager.getInstance().exit();
                            //跳转到商城的主界面
                            MainPageActivity.jumpMainPageActivity(ReplacePhoneActivity.this);
                            finish();
                        }
                    }
                });

    }

}
