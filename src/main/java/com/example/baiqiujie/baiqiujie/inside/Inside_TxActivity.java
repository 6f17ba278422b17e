/*
 * Shows a withdrawal screen: it fetches the user's withdrawable amount, service fee and cash
 * account from the server, fills the views, and enables the submit button only when check() finds
 * all three flags true. The credentials read from preferences in onCreate are used in every
 * request URL and auth header. loadCashInfo runs in onCreate and again in every onResume,
 * recomputing the flags and storing my_phone, which bindWechat later passes on to the
 * account-binding screen. Submitting opens a password popup that posts the withdrawal. All
 * requests carry this activity as their OkGo tag, so onDestroy cancels them together.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.user.activity.BindWithDrawAccountActivity;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.TxBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.example.baiqiujie.baiqiujie.my.PhoneYzActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Withdrawal screen. The submit button is enabled only while all three flags hold: hasCashAccount means
 * a cash account is set, hasEnoughBalance means the available amount is at least 1, and agreed means
 * the agreement box is checked.
 */
public class Inside_TxActivity extends AppCompatActivity {
    @BindView(R.id.insidetx_goback)
    ImageView insidetxGoback;
    @BindView(R.id.insidetx_toolbar)
    Toolbar insidetxToolbar;
    @BindView(R.id.insidetx_tv)
    TextView insidetxTv;
    @BindView(R.id.insidetx_sma1)
    AutoRelativeLayout insidetxSma1;
    @BindView(R.id.insidetx_wyimg)
    ImageView insidetxWyimg;
    @BindView(R.id.insidetx_wytv2)
    TextView insidetxWytv2;
    @BindView(R.id.insidetx_phone)
    TextView insidetxPhone;
    @BindView(R.id.insidetx_wytv3)
    TextView insidetxWytv3;
    @BindView(R.id.insidetx_price)
    TextView insidetxPrice;
    @BindView(R.id.insidetx_wytv4)
    TextView insidetxWytv4;
    @BindView(R.id.insidetx_sjprice)
    TextView insidetxSjprice;
    @BindView(R.id.insidetx_sma2)
    AutoLinearLayout insidetxSma2;
    @BindView(R.id.indextx_checkbox)
    CheckBox indextxCheckbox;
    @BindView(R.id.indextx_checkwytv)
    TextView indextxCheckwytv;
    @BindView(R.id.indextx_service)
    TextView indextxService;
    @BindView(R.id.indextx_allcheck)
    AutoRelativeLayout indextxAllcheck;
    @BindView(R.id.insidetx_btn)
    Button insidetxBtn;
    @BindView(R.id.insidetx_ggzh)
    AutoRelativeLayout insidetxGgzh;
    @BindView(R.id.insidetx_headimg)
    CircleImageView insidetxHeadimg;
    @BindView(R.id.insidetx_wytxqb)
    TextView insidetxWytxqb;
    @BindView(R.id.insidetx_help)
    ImageView insidetxHelp;
    /**
     * Alias of the activity itself, used for Glide, toasts, intents and inflation, including
     * inside lambdas and callbacks.
     */
    Context context = this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate from the "baiqiujie" preferences, defaulting to empty strings; userid
     * forms the request paths, and token_type + token form the auth header value.
     */
    private String userid, token, token_type, phone;
    private boolean hasCashAccount;
    private boolean hasEnoughBalance;
    private boolean agreed;
    private double canApplyAmount;
    private boolean haveCashPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__tx);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        phone = (String) sharedPreferencesHelper.getSharedPreference("phone", "");

        // All three flags start false, so the button begins disabled and greyed until a successful
        // load proves otherwise.
        insidetxBtn.setEnabled(false);
        insidetxBtn.setBackgroundColor(Color.parseColor(ColorString.color1));//颜色

        check();//检查是否满足提现条件

        // onResume calls loadCashInfo again. Returning from account binding therefore refreshes
        // the account text and hasCashAccount.
        loadCashInfo();//加载提现信息

    }

    private void loadCashInfo() {
        // The header value joins token_type and token with no separator, so token_type must
        // already carry any needed spacing.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/apply/" + userid + "/cash/check").tag(this).isSpliceUrl(true)
                .headers(StringUtils.head, "" + token_type + token)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 updates views and flags; any other code leaves the
                        // previous text, flags and button state as they were.
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();//解析
                            TxBean txBean = gson.fromJson(response.body(), TxBean.class);

                            insidetxTv.setText(txBean.getData().getServiceMsg());//服务说明
                            insidetxPrice.setText("" + txBean.getData().getCanApplyAmount());//可提现金额
                            canApplyAmount = txBean.getData().getCanApplyAmount();//赋值
                            // Net amount is the withdrawable amount minus the service fee, rounded
                            // to 2 decimals, e.g. 10.5 - 0.6 shows "9.9"; this text is later
                            // reused as the popup price and the transferedAmount parameter.
                            insidetxSjprice.setText("" + DoubleArith.round(DoubleArith.sub(txBean.getData().getCanApplyAmount(), txBean.getData().getServiceFee()), 2));//实际可提现金额

                            // With an account set, a non-null WeChat image selects the WeChat
                            // nickname plus avatar; otherwise the raw account string is shown.
                            if (txBean.getData().getCashAccount() != null) {//提现账号
                                if (txBean.getData().getImgWechat() != null) {
                                    insidetxPhone.setText(txBean.getData().getNicknameWechat());
                                    Glide.with(context).load(txBean.getData().getImgWechat()).into(insidetxHeadimg);
                                } else {
                                    insidetxPhone.setText(txBean.getData().getCashAccount());//提现账号
                                }
                                hasCashAccount = true;
                            } else {
                                insidetxPhone.setText("点击设置提现账户");//提现账号为空
                                hasCashAccount = false;
                            }

                            // The threshold is 1 inclusive: 0.99 sets hasEnoughBalance false, 1.0
                            // sets it true.
                            if (txBean.getData().getCanApplyAmount() < 1) {
                                hasEnoughBalance = false;
                            } else {
                                hasEnoughBalance = true;
                            }

                            //同意复选框的点击事件
                            indextxCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                                if (isChecked) {
                                    agreed = true;
                                    check();//每次点击都调用检查方法
                                } else {
                                    agreed = false;
                                    check();//每次点击都调用检查方法
                                }
                            });

                            // hasCashAccount and hasEnoughBalance were just recomputed, so the button state
                            // must be re-evaluated even if the box was not touched.
                            agreed = indextxCheckbox.isChecked();
                            check();
                            // Stays null until the first successful load, so a WeChat bind started
                            // earlier passes null as the phone.
                            my_phone = txBean.getData().getMobile();//换绑微信时获取电话号
                        }
                    }
                });
    }

    /**
     * Enables the button and gives it the main colour only when all three flags hold; any single
     * false flag, e.g. agreement unchecked, disables it and restores the grey colour.
     */
    private void check() {
        if (hasCashAccount && hasEnoughBalance && agreed) {
            insidetxBtn.setEnabled(true);
            insidetxBtn.setBackgroundColor(Color.parseColor(ColorString.colormain));//颜色
        } else {
            insidetxBtn.setEnabled(false);
            insidetxBtn.setBackgroundColor(Color.parseColor(ColorString.color1));//颜色
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the account and flags after returning from the binding or
        // password-reset screens.
        loadCashInfo();
    }

    @Override
    protected void onDestroy() {
        // This also cancels the submit request in popuinit, because `this` inside that lambda is
        // still the activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.insidetx_goback, R.id.indextx_service, R.id.insidetx_btn, R.id.insidetx_ggzh, R.id.insidetx_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.insidetx_goback://返回键
                finish();
                break;
            case R.id.indextx_service://服务协议
                intent = new Intent(context, AllH5Activity.class);//intent跳转
                intent.putExtra("url", "http://backend.shop.example/#/payAgreementForApp");
                intent.putExtra("title", "支付协议");
                startActivity(intent);
                break;
            case R.id.insidetx_btn://提现
                popuinit();
                break;
            case R.id.insidetx_ggzh://公共账户设置
                bindWechat();
                break;
            case R.id.insidetx_help:
                // The help icon shows a custom XPopup dialog built for the WITHDRAW kind.
                DeclarePopupWindow popupWindow = new DeclarePopupWindow(this, DeclareEnum.WITHDRAW);
                new XPopup.Builder(this).asCustom(popupWindow).show();
                break;
        }
    }

    private String my_phone;

    /**
     * removeAccount(true) drops any cached WeChat authorization, so every tap asks the user to
     * authorize again rather than reusing an old login.
     */
    private void bindWechat() {
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.removeAccount(true);
        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // After authorization the openid, nickname and icon are read from the platform's
                // stored user data and forwarded, together with my_phone, to the bind screen;
                // errors and cancels produce no feedback.
                String openid = platform.getDb().get("openid");
                String nickname = platform.getDb().get("nickname");
                String userlogo = platform.getDb().get("icon");
                BindWithDrawAccountActivity.jumpBindWithDrawAccountActivity(Inside_TxActivity.this, openid, nickname, userlogo, my_phone);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Passing null requests the authorized user's own info, which triggers authorization and
        // then onComplete.
        weChat.showUser(null);
    }

    /**
     * Builds the password popup each time the submit button is pressed, dimming the screen while
     * it is shown.
     */
    private void popuinit() {
        View vPopupWindow = LayoutInflater.from(context).inflate(R.layout.pay_psd_pp, null);//加载支付的布局
        backgroundAlpha(0.2f);
        ImageView paypsd_goback = (ImageView) vPopupWindow.findViewById(R.id.paypsd_goback);//返回键
        EditText paypsd_edt = (EditText) vPopupWindow.findViewById(R.id.paypsd_edt);//密码框
        Button paypsd_btn = (Button) vPopupWindow.findViewById(R.id.paypsd_btn);//确定按钮
        TextView paypsd_price = (TextView) vPopupWindow.findViewById(R.id.paypsd_price);//支付金额
        TextView paypsd_wjmm = (TextView) vPopupWindow.findViewById(R.id.paypsd_wjmm);//忘记密码

        // The final true makes the popup focusable, so the password EditText can receive keyboard
        // input.
        PopupWindow popupWindow = new PopupWindow(vPopupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 点击空白处时，隐藏掉pop窗口
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_inside__tx, null);//布局

        // The popup displays the net amount after the fee, not the gross withdrawable amount.
        paypsd_price.setText(insidetxSjprice.getText().toString());//赋值

        //返回
        paypsd_goback.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        //忘记密码
        paypsd_wjmm.setOnClickListener(v -> {
            intent = new Intent(context, PhoneYzActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("ztype", "4");
            startActivity(intent);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        //确定按钮
        paypsd_btn.setOnClickListener(v -> {
            // Sends the gross amount and the net transferedAmount as the texts currently shown on
            // screen, with cashWay fixed to "wechat" and the typed password as cashPwd.
            OkGo.<String>post(StringUtils.jiekouqianzui + "/apply/" + userid + "/cash").tag(this)
                    .headers(StringUtils.head, "" + token_type + token)
                    .params("amount", insidetxPrice.getText().toString())//金额
                    .params("cashWay", "wechat")//提现方式
                    .params("cashPwd", paypsd_edt.getText().toString())//密码
                    .params("transferedAmount", insidetxSjprice.getText().toString())//实际提现金额
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                Toast.makeText(context, "提现申请成功", Toast.LENGTH_SHORT).show();
                                // On success the whole activity closes, and the popup is dismissed
                                // and the alpha restored in the same step.
                                finish();
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                            } else {
                                // A non-200 body is parsed as an ErrorBean, and its message is
                                // shown as a toast while the popup stays open for another try.
                                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                ErrorBean errorBean = gson.fromJson(response.body(), ErrorBean.class);
                                Log.d("kbhoutai1", response.code() + "");
                                Toast.makeText(context, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
        // Restores full opacity on every dismissal path, including an outside tap that skips the
        // back and forget-password handlers.
        popupWindow.setOnDismissListener(() -> {
            //关闭透明背景
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        //在主界面中间显示PopupWindow
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float alpha) {
        // Changes the alpha of the activity's own window, so 0.2 makes it mostly see-through
        // behind the popup and 1 restores it; FLAG_DIM_BEHIND is added on every call and never
        // cleared.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();//获取窗口属性
        layoutParams.alpha = alpha;//这里设置一个0~1的数，数越小背景越透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }
}
