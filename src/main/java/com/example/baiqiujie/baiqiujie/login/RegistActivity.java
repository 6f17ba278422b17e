/*
 * Drives a phone registration screen: two input fields gate a register button, a code-request tap
 * posts the phone number and on a status of 200 starts a 60-second resend countdown, and a
 * register tap posts a check request whose success opens SzPsdActivity with the entered values.
 * onCreate sets the layout and calls ButterKnife.bind before login(), register() and register2()
 * run, since those read the view fields. State shared across callbacks: countSeconds, read and
 * written only by the countdown handler; agreed, mirrored from the checkbox; ed_zh and ed_mm,
 * refreshed on every text change; and intent, reused by each navigation.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.example.baiqiujie.baiqiujie.bean.MessageYzBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class RegistActivity extends AppCompatActivity {
    Toolbar registToolbar;
    ImageView registGoback;
    TextView registWyxian1;
    EditText registEdt1;
    EditText registEdt2;
    TextView registWyxian2;
    CheckBox registCheckbox;
    TextView registwytv;
    Button registBtn;
    AutoRelativeLayout registBc;
    TextView registService;
    private Intent intent;
    private String ed_zh;
    private String ed_mm;
    /**
     * The path keeps the literal {mobileNumber} segment; sendVerifyCode posts to it as written and
     * sends the number as a form parameter.
     */
    private String url=StringUtils.jiekouqianzui+"/system/mobileCode/{mobileNumber}";
    TextView registwyimg1;
    TextView registwyimg2;
    TextView registwyimg3;
    TextView registGetmessage;
    /**
     * Mirrors the checkbox; the register tap does nothing but show a toast while it is false.
     */
    private boolean agreed = false;
    TextView tvPrivacyPolicy;
    EditText registEdt3;
    TextView registWyxian3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must precede the three calls below, which dereference the view fields.
        ButterKnife.bind(this);
        // 添加到Activity管理器
        ActivityManager.getInstance().addActivity(this);
        // Attaches listeners first; the two calls after it then set the button's initial state
        // from the current field text, so with both fields empty it starts disabled.
        login();
        register();
        register2();
    }


    /**
     * Seconds left in the resend countdown; each handler tick subtracts one, and it returns to 60
     * once it reaches 0.
     */
    private int countSeconds = 60;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * runs its messages there and may touch views. Trace from 60: the first tick shows 59, each
     * following tick one second later drops by one, the tick that reaches 0 shows 0, and the next
     * tick resets to 60 and re-enables the text, about 61 seconds after the start.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                registGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                registGetmessage.setText(countSeconds + "秒后获取验证码");
                // Disabled during the countdown so another code request cannot be started by
                // tapping it.
                registGetmessage.setEnabled(false);
                // The handler reschedules itself one second later, forming the countdown loop
                // until the else branch stops it.
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60; //重置时间
                registGetmessage.setText("重新发送");
                registGetmessage.setTextColor(Color.parseColor(ColorString.color2));
                registGetmessage.setEnabled(true);
            }
        }
    };

    private void startCountBack() {
        //倒计时
        //这里调用mCountHandler
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing pending ticks first keeps two tick chains from running at once, which
                // would make the count fall twice per second; countSeconds is not reset here, so a
                // restart continues from its current value.
                mCountHandler.removeMessages(0);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 设置相关监听的方法
     */
    private void login() {
        // 获取密码类实例
        PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
        // 设置其为输入框的变换方法
        registEdt2.setTransformationMethod(method);

        // Tapping the background makes the container take focus, pulling it away from the text
        // fields so their focus listeners hide the keyboard; returning false leaves the touch
        // unconsumed for other handling.
        registBc.setOnTouchListener((view, motionEvent) -> {
            registBc.setFocusable(true);
            registBc.setFocusableInTouchMode(true);
            registBc.requestFocus();
            return false;
        });

        // 输入框失去焦点时关闭软键盘
        registEdt1.setOnFocusChangeListener((view, b) -> {
            // b is the new focus state, so this branch runs only when the field loses focus.
            if (!b) {
                InputMethodManager inputmanger = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                // Uses the decor view's window token, so the keyboard is hidden whichever view in
                // the window opened it.
                inputmanger.hideSoftInputFromWindow(getWindow().getDecorView().
                        getWindowToken(), 0);
            }
        });

        registEdt2.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                InputMethodManager inputmanger = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(getWindow().getDecorView().
                        getWindowToken(), 0);
            }
        });


        // 文本变化时刷新按钮状态
        registEdt1.addTextChangedListener(new TextWatcher() { //给输入框添加监听事件
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both this and afterTextChanged recompute the button state; the recomputation
                // only reads the two fields and sets the button, so running it twice per edit
                // gives the same result.
                register();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                register();
            }
        });
        registEdt2.addTextChangedListener(new TextWatcher() { //给输入框添加监听事件
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                register2();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                register2();
            }
        });
        // agreed simply follows the checked state b.
        registCheckbox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                agreed=true;
            } else {
                agreed=false;
            }
        });
        registwytv.setOnClickListener(view -> {
            // Toggling the box here fires the listener above, which keeps agreed in step with the
            // label tap.
            registCheckbox.setChecked(!registCheckbox.isChecked());
        });

    }

    /**
     * 获取编辑框内的文本
     */
    private void register() {
        // Both fields are reread on every call, so the watcher on either field sees the other
        // field's current text.
        ed_zh = registEdt1.getText().toString();
        ed_mm = registEdt2.getText().toString();
        // The button is enabled only when both fields are non-empty; for example, a phone number
        // with an empty second field takes the else branch and disables it. The else-if condition
        // is the exact negation, so one branch always runs.
        if (!("".equals(ed_zh)) && !("".equals(ed_mm))) { //如果输入框不为空，就改变相应的状态
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            registBtn.setEnabled(true);
        } else if (("".equals(ed_zh)) || ("".equals(ed_mm))) {
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            registBtn.setEnabled(false);
        }
    }

    /**
     * 获取编辑框内的文本
     */
    private void register2() {
        ed_zh = registEdt1.getText().toString();
        ed_mm = registEdt2.getText().toString();
        if (!("".equals(ed_zh)) && !("".equals(ed_mm))) { //如果输入框不为空，就改变相应的状态
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            registBtn.setEnabled(true);
        } else if (("".equals(ed_zh)) || ("".equals(ed_mm))) {
            registBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            registBtn.setEnabled(false);
        }
    }


    /**
     * Dispatches on the tapped view's id; ids not listed fall through and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regist_goback:
                finish();
                break;
            case R.id.regist_btn:
                // Order of gates: agreement first, then a non-empty third field, and only then the
                // network check and request inside checkVerifyCode.
                if (agreed){
                    //开始校验验证码
                    if (!"".equals(registEdt3.getText().toString())){
                        checkVerifyCode();
                    }else {
                        Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this, "请勾选同意用户协议", Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.regist_service:
                // Both document links reuse the intent field and pass the page address and title
                // as extras for AllH5Activity to display.
                intent = new Intent(RegistActivity.this, AllH5Activity.class);
                intent.putExtra("url","http://backend.example/#/registerProtocolForApp");
                intent.putExtra("title","示例服务协议");
                startActivity(intent);
                break;
            case R.id.regist_getmessage: //获取验证码
                // The countdown starts only after a response with status 200, not on the tap
                // itself.
                sendVerifyCode(); //发送验证码
                break;
            case R.id.tv_privacy_policy:
                intent = new Intent(RegistActivity.this, AllH5Activity.class);
                intent.putExtra("url","http://backend.example/#/privacyForApp");
                intent.putExtra("title","隐私政策");
                startActivity(intent);
                break;
        }
    }




    private void checkVerifyCode() {
        // Without network access no request is sent; a dialog reports the state instead.
        if (NetworkUtils.isNetWorkAvailable(this) || NetworkUtils.isNetWorkAvailable(this)) {
            // Posts with the first field's text as a path segment and the second field's text as
            // the code parameter.
            OkHttpUtils
                    .post()
                    .url(StringUtils.jiekouqianzui+"/system/mobileCode/" + registEdt1.getText().toString() + "/check")
                    .addParams("code", registEdt2.getText().toString())
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Log.d("yanzheng",String.valueOf(e.getMessage()));
                            // The error body is recovered from the exception message; if parsing
                            // yields null, a fixed fallback text is shown.
                            MessageYzBean messageBean = GaiUitls.parseError(new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create(), e.getMessage(), MessageYzBean.class);
                            ToastUtils.showShortToast(RegistActivity.this, messageBean != null ? messageBean.getMessage() : "验证失败");
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            Log.d("regist_log2",s);
                            // The same body is parsed twice, once for the message text shown on
                            // failure and once for the status that decides success.
                            MessageYzBean messageBean = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create()
                                    .fromJson(s, MessageYzBean.class);
                            MessageBean statusBean = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create()
                                    .fromJson(s, MessageBean.class);
                            // A body that cannot be parsed, or any status other than 200, ends
                            // here with a toast and no navigation.
                            if (statusBean == null || statusBean.getStatus() != 200) {
                                ToastUtils.showShortToast(RegistActivity.this, messageBean != null ? messageBean.getMessage() : "验证失败");
                                return;
                            }
                            // On success the invite, phone and code values travel on as extras
                            // named welcomecode, phone and code.
                            intent = new Intent(RegistActivity.this, SzPsdActivity.class);
                            intent.putExtra("welcomecode", registEdt3.getText().toString());
                            intent.putExtra("phone", registEdt1.getText().toString());
                            intent.putExtra("code", registEdt2.getText().toString());
                            startActivity(intent);
                            Toast.makeText(RegistActivity.this,"验证成功",Toast.LENGTH_LONG).show();

                        }
                    });
        }else{
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode(){
        if (NetworkUtils.isNetWorkAvailable(this) || NetworkUtils.isNetWorkAvailable(this)) {
            OkHttpUtils
                    .post()
                    .url(url)
                    .addParams("mobileNumber", registEdt1.getText().toString())//手机号码
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ErrorBean messageBean = GaiUitls.parseError(new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create(), e.getMessage(), ErrorBean.class);
                            // Shown as a dialog rather than a toast, with a fixed fallback when
                            // the error body cannot be parsed.
                            MessageDialog.show(RegistActivity.this, "提示",messageBean != null ? messageBean.getMessage() : "获取验证码失败");
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            // 解析数据的方法
                            Log.d("regist_log",s);
                            MessageBean MessageBean = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create()
                                    .fromJson(s, MessageBean.class);
                            // Only status 200 gives feedback and starts the countdown; any other
                            // status returns silently, leaving the resend text enabled.
                            int status = MessageBean.getStatus();
                            if (status==200){
                                Toast.makeText(RegistActivity.this,"发送成功",Toast.LENGTH_SHORT).show();
                                // startCountBack posts the first tick through runOnUiThread and
                                // the handler carries on from there.
                                startCountBack();
                            }
                        }

                    });

        }else{
            MessageDialog.show(this, "错误状态", "当前网络不可用");
        }
    }

}
