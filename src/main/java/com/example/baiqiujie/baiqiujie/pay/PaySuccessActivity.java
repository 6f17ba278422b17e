/*
 * Shows the result screen after a payment or, when the incoming order id is the withdrawal marker,
 * a withdrawal-request confirmation with both action buttons hidden. onCreate binds the views,
 * registers the activity with both ActivityManager lists, reads the stored user id and tokens,
 * then picks the variant. Clicks on the back icon and the two buttons reach onViewClicked through
 * the listeners that the companion binding class installs.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;

import org.simple.eventbus.EventBus;

public class PaySuccessActivity extends AppCompatActivity {
    @BindView(R.id.paysc_goback)
    ImageView payscGoback;
    @BindView(R.id.paysc_toolbar)
    Toolbar payscToolbar;
    @BindView(R.id.paysc_img)
    ImageView payscImg;
    @BindView(R.id.paysc_t1)
    TextView payscT1;
    @BindView(R.id.paysc_t2)
    TextView payscT2;
    @BindView(R.id.paysc_t3)
    TextView payscT3;
    @BindView(R.id.paysc_btn1)
    Button payscBtn1;
    @BindView(R.id.paysc_btn2)
    Button payscBtn2;
    @BindView(R.id.paysc_title)
    TextView payscTitle;

    private String orderId;
    private Intent intent;
    private Context context = this;
    private String userid;
    private String token, token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // Registered in two separate lists; the paysc_btn2 handler later calls exit2 on the second
        // one, which therefore includes this activity.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(
                context, "baiqiujie");
        // An empty string is passed as the default for each key that is not stored.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        // The orderId extra must be present, since the comparison below is called on it directly.
        orderId = getIntent().getStringExtra("orderId");

        // "tixian" marks a withdrawal request rather than a payment
        if (orderId.equals("tixian")){
            payscTitle.setText("提现申请");
            payscT1.setText("申请提现成功！");
            payscT2.setText("您已申请提现成功请等待审核打款哦~");
            payscT3.setText("");
            payscBtn1.setVisibility(View.GONE);
            payscBtn2.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the clicked view from the debouncing listeners and branches on its id.
     */
    @OnClick({R.id.paysc_goback, R.id.paysc_btn1, R.id.paysc_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paysc_goback:
                finish();
                break;
            case R.id.paysc_btn1:
                // Opens the order list with argument 2; finish is not called, so this screen stays
                // on the back stack.
                OrderListActivity.launcheActivity(this, 2);
                break;
            case R.id.paysc_btn2:
                // Registers this activity on the default bus, then posts an Event_Easy(0) under
                // the tag "my_tag" before calling exit2.
                EventBus.getDefault().register(this);
                EventBus.getDefault().post(new Event_Easy(0), "my_tag");
                ActivityManager.getInstance2().exit2();
                break;
        }
    }
}
