/*
 * Runs several short flows on one screen, chosen by the "ztype" intent extra. Mode "0" checks an
 * SMS code and opens ReplacePhoneActivity; "2" takes the old and then a new payment password and
 * PUTs both; "3" collects an invitation code and an agreement tick before opening SzPsdActivity;
 * "4" takes an SMS code and then a new payment password and PUTs them; any other value only checks
 * an SMS code. onCreate reads the phone and mode from the intent and the user id and token from
 * shared preferences, then relabels the single input field for the mode. onViewClicked dispatches
 * each press of the main button by mode, and after a code is sent, mCountHandler re-posts itself
 * every second to keep the send button disabled.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.MessageBean;
import com.example.baiqiujie.baiqiujie.bean.PutBean2;
import com.example.baiqiujie.baiqiujie.login.SzPsdActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.orhanobut.logger.Logger;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

import static com.example.baiqiujie.baiqiujie.MyUtils.StringUtils.JSON;
import static com.example.baiqiujie.baiqiujie.MyUtils.StringUtils.head;
import static com.example.baiqiujie.baiqiujie.MyUtils.StringUtils.jiekouqianzui;

//手机验证
public class PhoneYzActivity extends AppCompatActivity {
    /**
     * Used only by sendVerifyCode, which also sends the phone number as the mobileNumber form
     * parameter.
     */
    private String url = jiekouqianzui + "/system/mobileCode/{mobileNumber}";
    @BindView(R.id.phoneyz_goback)
    ImageView phoneyzGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phoneyz_toolbar)
    Toolbar phoneyzToolbar;
    @BindView(R.id.phoneyz_wytv)
    TextView phoneyzWytv;
    @BindView(R.id.phoneyz_wyxian2)
    TextView phoneyzWyxian2;
    @BindView(R.id.phoneyz_edt)
    EditText phoneyzEdt;
    @BindView(R.id.phonetz_wytv2)
    TextView phonetzWytv2;
    @BindView(R.id.phoneyz_getmessage)
    TextView phoneyzGetmessage;
    @BindView(R.id.phoneyz_btn)
    Button phoneyzBtn;
    @BindView(R.id.phoneyz_bc)
    AutoRelativeLayout phoneyzBc;
    @BindView(R.id.phoneyz_checkbox)
    CheckBox phoneyzCheckbox;
    @BindView(R.id.phoneyz_checkboxwytv)
    TextView phoneyzCheckboxwytv;
    @BindView(R.id.phoneyz_service)
    TextView phoneyzService;
    /**
     * Seconds left before a new code may be requested; the handler resets it to 60 when it reaches
     * 0, so every send starts a full countdown.
     */
    private int countSeconds = 60;
    private String ztype;
    private Intent intent, intent2;
    private String phone;
    private Handler mCountHandler = new Handler() {
        // Each message decrements the count and schedules the next one 1000 ms later. Starting
        // from 60, the label shows 59 down to 0, and the message that finds 0 restores the count
        // and re-enables the button, so the button stays disabled for about 61 seconds. The
        // handler is created with the activity on the main thread, so these view updates run
        // there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;
                phoneyzGetmessage.setTextColor(Color.parseColor(ColorString.color1));
                phoneyzGetmessage.setText(countSeconds + "秒后获取验证码");
                phoneyzGetmessage.setEnabled(false);
                this.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = 60;
                phoneyzGetmessage.setText("重新发送");
                phoneyzGetmessage.setTextColor(Color.parseColor(ColorString.color2));
                phoneyzGetmessage.setEnabled(true);
            }
        }

    };
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    /**
     * Stays false until the first press of the main button in modes "2" and "4", which switches
     * the field to the password step.
     */
    private boolean newPasswordStep = false;
    /**
     * Accumulates the PUT body across the two presses: first the original password or SMS code,
     * then the new payment password.
     */
    private PutBean2 putBean2 = new PutBean2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_yz);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        intent2 = getIntent();
        phone = intent2.getStringExtra("phone");
        ztype = intent2.getStringExtra("ztype");
        // Read with "" as the default; userid goes into the /member/{id}/privacy path, and
        // token_type is joined directly to token to form the authorization value.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Masks the characters at indices 3 to 6, so "13812345678" is shown as "138****5678"; a
        // number shorter than 4 characters is shown unchanged. A missing phone extra throws
        // NullPointerException here, and a missing ztype extra throws at the equals check below.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < phone.length(); i++) {
            char c = phone.charAt(i);
            if (3 <= i && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }
        // Only modes "0", "2" and "4" call register(), which ties the button to whether the field
        // has text; mode "3" enables the button outright and checks the input on click.
        if (ztype.equals("0")) {
            phoneyzEdt.setInputType(InputType.TYPE_CLASS_NUMBER); //设置输入类型为数字
            phoneyzWytv.setText("您正在更换手机号：" + sb.toString());
            register();
        } else {
            if (ztype.equals("2")) {
                tvTitle.setText("修改支付密码");
                phoneyzEdt.setHint("请输入原支付密码");
                phoneyzWytv.setText("请输入原支付密码，用来验证身份");
                phonetzWytv2.setText("原支付密码");
                // This mode needs no code, so the send-code button is hidden and disabled.
                phoneyzGetmessage.setVisibility(View.GONE);
                phoneyzGetmessage.setEnabled(false);
                register();
            } else {
                if (ztype.equals("3")) {
                    phoneyzCheckbox.setVisibility(View.VISIBLE);
                    phoneyzCheckboxwytv.setVisibility(View.VISIBLE);
                    phoneyzService.setVisibility(View.VISIBLE);
                    phoneyzEdt.setHint("请输入专属客服邀请码【选填】");
                    phoneyzWytv.setText(sb.toString());
                    phonetzWytv2.setText("邀请码");
                    phoneyzGetmessage.setVisibility(View.GONE);
                    phoneyzGetmessage.setEnabled(false);
                    phoneyzBtn.setEnabled(true);
                } else if (ztype.equals("4")) {
                    phoneyzWytv.setText("您的账户手机号码：" + sb.toString());
                    register();
                }
            }
        }
    }

    //手机验证码输入框状态
    private void register() {
        // Sets the button state once for the current text, then installs listeners: touching the
        // background pulls focus off the field, which makes the focus listener hide the keyboard,
        // and the text watcher enables the button only while the field is non-empty.
        if (!"".equals(phoneyzEdt.getText().toString())) {
            phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
            phoneyzBtn.setEnabled(true);
        } else {
            phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
            phoneyzBtn.setEnabled(false);
        }
        // Making the container focusable and requesting focus takes focus away from the EditText;
        // returning false lets the touch continue to other handlers.
        phoneyzBc.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            phoneyzBc.setFocusable(true);
            phoneyzBc.setFocusableInTouchMode(true);
            phoneyzBc.requestFocus();
            return false;
        });
        phoneyzEdt.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            //调用为隐藏系统键盘的方法
            if (!hasFocus) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        });
        phoneyzEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text selects yuanjiaobtn2 and disables the button, and any text selects
                // yuanjiaobtn1 and enables it; afterTextChanged repeats the same check.
                if (!"".equals(phoneyzEdt.getText().toString())) {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    phoneyzBtn.setEnabled(true);
                } else {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    phoneyzBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!"".equals(phoneyzEdt.getText().toString())) {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn1);
                    phoneyzBtn.setEnabled(true);
                } else {
                    phoneyzBtn.setBackgroundResource(R.drawable.yuanjiaobtn2);
                    phoneyzBtn.setEnabled(false);
                }
            }
        });
    }

    private void startCountBack() {
        // Posts the first countdown message; runOnUiThread runs it directly when the caller is
        // already on the UI thread.
        runOnUiThread(() -> mCountHandler.sendEmptyMessage(0));
    }

    private void sendVerifyCode() {
        // With no network, a dialog is shown and no request is made.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            if (!NetworkUtils.isNetWorkAvailable(this)) {
                MessageDialog.show(this, "错误状态", "当前网络不可用");
                return;
            }
        }
        OkHttpUtils.post().url(url).addParams("mobileNumber", phone).build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.d("regist_log", response);
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                MessageBean messageBean = gson.fromJson(response, MessageBean.class);
                // Only status 200 shows a toast and starts the countdown; other statuses and
                // transport errors leave the button enabled with no message.
                if (messageBean.getStatus() == 200) {
                    Toast.makeText(PhoneYzActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    startCountBack();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 校验验证码
     */
    private void verifyCode() {
        // Posts the entered code to the phone's check endpoint. Any response that reaches
        // onResponse counts as success: it opens ReplacePhoneActivity with the mode and the
        // entered code as "codeold", then finishes this screen. onError does nothing.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            if (!NetworkUtils.isNetWorkAvailable(this)) {
                MessageDialog.show(this, "错误状态", "当前网络不可用");
                return;
            }
        }
        OkHttpUtils.post().url(jiekouqianzui + "/system/mobileCode/" + phone + "/check").addParams("code", phoneyzEdt.getText().toString()).build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                intent = new Intent(PhoneYzActivity.this, ReplacePhoneActivity.class);
                intent.putExtra("ztype", ztype);
                intent.putExtra("codeold", phoneyzEdt.getText().toString());
                startActivity(intent);
                finish();
                Toast.makeText(PhoneYzActivity.this, "验证成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @OnClick({R.id.phoneyz_goback, R.id.phoneyz_getmessage, R.id.phoneyz_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phoneyz_goback:
                finish();
                break;
            case R.id.phoneyz_getmessage:
                sendVerifyCode();
                break;
            case R.id.phoneyz_btn:
                // Modes "2" and "4" reuse one field for two steps, and newPasswordStep tells which step
                // this press is.
                if (ztype.equals("2")) {
                    if (newPasswordStep) {
                        putBean2.setPayPassword(phoneyzEdt.getText().toString());
                        hideKeyboard(phoneyzEdt);
                        changePayPassword(putBean2);
                    } else {
                        // On the first press in mode "2", the old password is kept, the field is
                        // cleared, and it becomes a six-digit numeric password field for the new
                        // one.
                        putBean2.setOriginalPassword(phoneyzEdt.getText().toString());
                        phoneyzEdt.setText("");
                        tvTitle.setText("修改支付密码");
                        phonetzWytv2.setText("新支付密码");
                        phoneyzEdt.setHint("请输入6位数字密码");
                        phoneyzEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                        // setFilters replaces the whole filter array, so this length limit of 6
                        // becomes the field's only filter.
                        phoneyzEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6) {
                        }});
                        phoneyzWytv.setText("请设置新支付密码，用于支付验证");
                        phoneyzBtn.setText("确定");
                        newPasswordStep = true;
                    }
                } else {
                    if (ztype.equals("3")) {
                        // The agreement box must be ticked and the field non-empty; then
                        // SzPsdActivity receives the entered code, the phone and code "0", and
                        // this screen stays open.
                        if (phoneyzCheckbox.isChecked()) {
                            if (!"".equals(phoneyzEdt.getText().toString())) {
                                intent = new Intent(this, SzPsdActivity.class);
                                intent.putExtra("welcomecode", phoneyzEdt.getText().toString());
                                intent.putExtra("phone", phone);
                                intent.putExtra("code", "0");
                                startActivity(intent);
                            } else {
                                Toast.makeText(this, "请输入邀请码", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "请勾选同意云帆服务协议", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (ztype.equals("4")) {
                            if (newPasswordStep) {
                                putBean2.setPayPassword(phoneyzEdt.getText().toString());
                                putBean2.setMobile(phone);
                                hideKeyboard(phoneyzEdt);
                                setPayPassword(putBean2);
                            } else {
                                // On the first press in mode "4", the field held the SMS code,
                                // which is saved as code before the field becomes the new password
                                // input. The send-code button is hidden so no further code can be
                                // requested.
                                putBean2.setCode(phoneyzEdt.getText().toString());
                                phoneyzEdt.setText("");
                                phoneyzEdt.setHint("请输入6位数字密码");
                                phoneyzEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                                phoneyzEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6) {
                                }});
                                phoneyzWytv.setText("请设置支付密码，用于支付验证");
                                phonetzWytv2.setText("支付密码");
                                phoneyzBtn.setText("确定");
                                phoneyzGetmessage.setVisibility(View.GONE);
                                phoneyzGetmessage.setEnabled(false);
                                newPasswordStep = true;
                            }
                        } else {
                            // Mode "0" and any unrecognised mode verify the SMS code.
                            verifyCode();
                        }
                    }
                }
                break;
        }
    }

    // 设置支付密码
    private void setPayPassword(PutBean2 putBean2) {
        // PUTs putBean2 as JSON to the member privacy endpoint through OkGo, tagged with this
        // activity. The header name comes from StringUtils.head, and its value is token_type
        // joined directly to token. Only success is handled: it shows a toast and closes the
        // screen.
        PutRequest request = OkGo.put(jiekouqianzui + "/member/" + userid + "/privacy").tag(this);
        // isSpliceUrl(true) makes OkGo append any request params to the URL even though a body is
        // uploaded.
        request.isSpliceUrl(true);
        request.headers(head, token_type + token);
        request.upRequestBody(RequestBody.create(JSON, new Gson().toJson(putBean2)));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Toast.makeText(PhoneYzActivity.this, "设置支付密码成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    // 修改支付密码
    private void changePayPassword(PutBean2 putBean2) {
        // Uses the same endpoint and JSON body as setPayPassword, sent through OkHttpUtils with an
        // explicit Authorization header.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            if (!NetworkUtils.isNetWorkAvailable(this)) {
                MessageDialog.show(this, "错误状态", "当前网络不可用");
                return;
            }
        }
        OkHttpUtils.put().url(jiekouqianzui + "/member/" + userid + "/privacy").addHeader("Authorization", token_type + token).requestBody(RequestBody.create(JSON, new Gson().toJson(putBean2))).build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The exception message is parsed into an ErrorBean; when that yields null,
                // nothing is shown.
                Logger.d(e.getMessage());
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                ErrorBean errorBean = GaiUitls.parseError(gson, e.getMessage(), ErrorBean.class);
                if (errorBean == null) {
                    return;
                }
                //延迟100毫秒运行
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortToast(PhoneYzActivity.this, errorBean.getMessage());
                    }
                }, 100);
            }

            @Override
            public void onResponse(String response, int id) {
                // A success toast is followed by finish(), which ends both steps of mode "2".
                ToastUtils.showShortToast(PhoneYzActivity.this, "修改成功");
                finish();
            }
        });
    }
}
