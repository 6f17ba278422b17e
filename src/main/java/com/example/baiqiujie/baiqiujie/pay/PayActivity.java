/*
 * Lets the user pay for one order by picking one of two payment methods and tapping the pay
 * button; the order id, the remaining pay window and the price arrive as intent extras. onCreate
 * reads the user id and token from shared preferences, shows the price, starts the countdown and
 * builds the handler that reads Alipay results. onViewClicked flips pay_b for the chosen method,
 * and the pay button posts the order to the backend. Depending on pay_b, the response goes to
 * toZFBPay, which runs the Alipay PayTask on a worker thread and posts its result map back to
 * mHandler, or to toWXPay, which builds a WeChat PayReq. The view fields are filled only by
 * ButterKnife.bind, so they may be used only after that call.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PayResult;
import com.example.baiqiujie.baiqiujie.bean.WxPayBean;
import com.example.baiqiujie.baiqiujie.bean.ZfbPayBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

public class PayActivity extends AppCompatActivity {
    ImageView payGoback;
    Toolbar payToolbar;
    TextView payPrice;
    TextView payTime;
    ImageView paywyImg;
    AutoRelativeLayout payZfb;
    ImageView paywy2Img;
    AutoRelativeLayout payWeixinrl;
    Button payBtn;
    /**
     * false selects Alipay and true selects WeChat; it starts false, so Alipay is used if the user
     * taps pay without choosing.
     */
    private boolean pay_b = false;
    ImageView zfbCheck;
    ImageView wechatCheck;
    /**
     * Set to the newest instance in onCreate and not cleared anywhere in this class.
     */
    public static PayActivity INSTANCE;
    private String appid;
    private Intent intent;
    private int count_down;
    private int count_down2;
    private Context context = this;
    private CountDownTimer countDownTimer = null;
    private IWXAPI iwxapi;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String orderId;
    private String token;
    private String token_type;
    /**
     * Remaining pay window in milliseconds, taken from the "paytime" extra, with 0 when the extra
     * is absent.
     */
    private int paytime;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Fills payPrice, payTime and the other view fields; the setText calls below would throw
        // NullPointerException if they ran before this.
        ButterKnife.bind(this);
        INSTANCE = this;
        // The activity joins two separate lists; PaySuccActivity later calls exit2 on the second
        // one.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // Each value falls back to "" when nothing is stored; the casts assume the stored values
        // are strings.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        orderId = getIntent().getStringExtra("orderId");
        paytime = getIntent().getIntExtra("paytime", 0);
        price = getIntent().getStringExtra("price");
        // price is shown exactly as passed in, with the yuan sign in front.
        payPrice.setText("¥" + price);
        // The no-argument Handler binds to the main thread's Looper, so handleMessage runs on the
        // UI thread even though toZFBPay posts from a worker thread.
        mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        Log.d("retturnPay", new Gson().toJson(payResult));
                        // Only status 9000 opens PaySuccActivity and closes this screen; 8000 and
                        // all other values only show a toast and leave the user here.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            intent = new Intent(PayActivity.this, PaySuccActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // “8000”代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            } else {
                                // 其他值判断为支付失败
                                Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Example: paytime 90000 ticks once a second, showing about 90 seconds left in TimeTools
        // format, and after 90 s shows the expired text; a value of 0 or less shows the expired
        // text at once.
        if (paytime > 0) {
            countDownTimer = new CountDownTimer(paytime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    payTime.setText("支付剩余时间 " + TimeTools.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    payTime.setText("支付时间已超过");
                }
            }.start();
        } else {
            payTime.setText("支付时间已超过");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to payTime after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: the cancel button does nothing, and the confirm button finishes the
        // activity. The pay_goback button shows the same dialog.
        SelectDialog.show(context, "提示", "确定要退出支付吗", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
    }

    /**
     * Tag that marks Alipay result messages, checked in handleMessage.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Handler mHandler;

    /**
     * Wired to four views by PayActivity_ViewBinding, each through a debouncing listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_goback:
                SelectDialog.show(context, "提示", "确定要退出支付吗", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }, "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                break;
            // Acts only when WeChat is currently selected. It clears pay_b and swaps the icons, so
            // sex1 marks the chosen row and sex2 the other.
            case R.id.pay_zfb:
                if (pay_b) {
                    pay_b = false;
                    zfbCheck.setImageResource(R.drawable.sex1);
                    wechatCheck.setImageResource(R.drawable.sex2);
                }
                break;
            // Mirror of the Alipay case: it acts only when Alipay is selected and sets pay_b.
            case R.id.pay_weixinrl:
                if (!pay_b) {
                    pay_b = true;
                    wechatCheck.setImageResource(R.drawable.sex1);
                    zfbCheck.setImageResource(R.drawable.sex2);
                }
                break;
            case R.id.pay_btn:
                // Both branches post orderId to a per-user endpoint, with the header value being
                // token_type and token joined with nothing in between. Both branches
                // show request errors.
                if (pay_b) {//微信支付
                    OkHttpUtils.post()
                            .url(StringUtils.jiekouqianzui + "/WXPay/" + userid + "/pay")
                            .addHeader(StringUtils.head, token_type + token)
                            .addParams("orderId", orderId)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("paywx", response);
                                    // The parser is built for each response with
                                    // GsonTypeAdapterFactory registered. The whole WxPayBean goes
                                    // to toWXPay, which reads its fields from getData().
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                    WxPayBean wxPayBean = gson.fromJson(response, WxPayBean.class);
                                    toWXPay(wxPayBean);
                                }
                            });
                } else {
                    OkHttpUtils.post()
                            .url(StringUtils.jiekouqianzui + "/alipay/" + userid + "/pay")
                            .addHeader(StringUtils.head, token_type + token)
                            .addParams("orderId", orderId)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("payzfb",response);
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                    ZfbPayBean zfbPayBean = gson.fromJson(response, ZfbPayBean.class);
                                    // The signed order string sits at data.aliPay in the response
                                    // and is passed unchanged to the Alipay SDK.
                                    toZFBPay(zfbPayBean.getData().getAliPay());
                                }
                            });
                }

                break;
        }
    }
    //支付宝支付
    private void toZFBPay(String orderInfo) {
        // payV2 blocks until the user leaves the Alipay UI, so it runs on its own thread. true
        // asks the SDK to show its loading indicator.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String,String> result = alipay.payV2(orderInfo, true);
            Log.i("msp",result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result map to the main thread, where handleMessage decides between the
            // success screen and a toast.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    private void toWXPay(WxPayBean wxPayBean) {
        // The same appid is used to register with the API and as request.appId.
        appid = "YOUR_WECHAT_APP_ID";
        // The API is created without an app id and registered with appid on the next line.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(appid);
        /***************重新封装请求参数*****************/
        Runnable payRunnable = () -> {
            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = wxPayBean.getData().getPartnerid();
            request.prepayId = wxPayBean.getData().getPrepayid();
            // Only packageValue is a fixed literal. Partner id, prepay id, nonce, timestamp and
            // sign are all copied from the server response, so the client does no signing.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wxPayBean.getData().getNoncestr();
            request.timeStamp = wxPayBean.getData().getTimestamp();
            request.sign = wxPayBean.getData().getSign();
            // Passes the request to WeChat. Unlike the Alipay path, nothing here waits for a
            // result or opens PaySuccActivity.
            iwxapi.sendReq(request);
        };
        //启动微信SDK
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
