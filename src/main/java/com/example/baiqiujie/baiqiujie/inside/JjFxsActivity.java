/*
 * Greets the user with the "name" extra and shows today's date. It then asks the server which
 * condition the stored user must meet, and fills the screen to match. The user id and credentials
 * come from the "baiqiujie" preferences and go into the request path and header. The
 * "agentCondition" value in the reply picks which section becomes visible: a goods panel that
 * opens a goods page, or a progress panel showing a count or an amount against its target. The
 * request is tagged with this activity so that onDestroy can cancel it.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Fxsrkcx;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JjFxsActivity extends AppCompatActivity {

    @BindView(R.id.jjfxs_goback)
    ImageView jjfxsGoback;
    @BindView(R.id.jjfxs_toolbar)
    Toolbar jjfxsToolbar;
    @BindView(R.id.jjfxs_tv1)
    TextView jjfxsTv1;
    @BindView(R.id.jjfxs_tv2)
    TextView jjfxsTv2;
    @BindView(R.id.jjfxs_tv3)
    TextView jjfxsTv3;
    @BindView(R.id.jjfxs_rl1)
    AutoRelativeLayout jjfxsRl1;
    @BindView(R.id.jjfxs_xian)
    TextView jjfxsXian;
    @BindView(R.id.jjfxs_tv4)
    TextView jjfxsTv4;
    @BindView(R.id.jjfxs_tv5)
    TextView jjfxsTv5;
    @BindView(R.id.jjfxs_xian2)
    TextView jjfxsXian2;
    @BindView(R.id.jjfxs_tv6)
    TextView jjfxsTv6;
    @BindView(R.id.jjfxs_tv7)
    TextView jjfxsTv7;
    @BindView(R.id.jjfxs_xian3)
    TextView jjfxsXian3;
    @BindView(R.id.jjfxs_tv8)
    TextView jjfxsTv8;
    @BindView(R.id.jjfxs_rl2)
    AutoRelativeLayout jjfxsRl2;
    @BindView(R.id.jjfxs_xian4)
    TextView jjfxsXian4;
    @BindView(R.id.jjfxs_time)
    TextView jjfxsTime;
    /**
     * Holds the activity itself, so the preferences helper and the click lambda can use it as a
     * Context.
     */
    private Context context=this;
    private Intent intent;
    private String name;
    private String userid;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jj_fxs);
        ButterKnife.bind(this);
        name=getIntent().getStringExtra("name");
        // If the extra is absent, getStringExtra returns null and Java string concatenation shows
        // it as the text "null".
        jjfxsTv1.setText("亲爱的,"+name);
        sharedPreferencesHelper=new SharedPreferencesHelper(context,"baiqiujie");
        // All three values default to the empty string when the key is missing, so the casts
        // receive a String rather than null.
        userid=(String) sharedPreferencesHelper.getSharedPreference("id","");
        token=(String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type=(String) sharedPreferencesHelper.getSharedPreference("token_type","");


        // The date is formatted once at creation and is not refreshed while the screen stays open.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date currentTime = new Date(System.currentTimeMillis());
        String time1=sdf.format(currentTime);
        jjfxsTime.setText(time1);


        // For userid "7" the path ends in /apply/7/agent/condition. The header value joins
        // token_type and token directly, with no separator added here.
        OkGo.<String>get(StringUtils.jiekouqianzui+"/apply/"+userid+"/agent/condition")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 is parsed; any other code leaves both panels as the layout
                        // defines them.
                        if(response.code()==200){
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            Fxsrkcx body=gson.fromJson(response.body(), Fxsrkcx.class);
                            // Exactly three condition values are handled; any other value changes
                            // no view.
                            if(body.getData().getAgentCondition().equals("goods")){
                                // The listener captures the parsed body. A tap opens the goods
                                // page with the main goods id and an empty second argument, then
                                // finishes this screen so it leaves the back stack.
                                jjfxsRl1.setOnClickListener(view -> {
                                    //购买商品界面
                                    GoodsDetailsActivity.jumpGoodsDetailsActivity(context, body.getData().getMainGoodsId(), "");
                                    finish();
                                });
                                jjfxsRl1.setVisibility(View.VISIBLE);
                            }else if(body.getData().getAgentCondition().equals("count")){
                                jjfxsRl2.setVisibility(View.VISIBLE);
                                jjfxsTv4.setText("已消费(次)");
                                jjfxsTv5.setText(body.getData().getCount()+"");
                                jjfxsTv6.setText("还需消费(次)");
                                // Remaining = target minus done. For example, count 3 and target
                                // 10 shows 3 and 7; the result is not clamped, so a count above
                                // its target shows a negative number.
                                jjfxsTv7.setText((body.getData().getCountTarget()-body.getData().getCount())+"");
                                jjfxsTv8.setText("消费满" + body.getData().getCountTarget() + "次才可申请成为分销商哦！\n加油！快去商城逛逛吧！");

                            }else if(body.getData().getAgentCondition().equals("amount")){
                                // Same layout as the count branch but filled from the amount
                                // fields, with the remainder computed the same way.
                                jjfxsRl2.setVisibility(View.VISIBLE);
                                jjfxsTv4.setText("已消费(元)");
                                jjfxsTv5.setText(body.getData().getAmount()+"");
                                jjfxsTv6.setText("还需消费(元)");
                                jjfxsTv7.setText((body.getData().getAmountTarget()-body.getData().getAmount())+"");
                                jjfxsTv8.setText("消费满" + body.getData().getAmountTarget() +"元才可申请成为分销商哦！\n加油！快去商城逛逛吧！");

                            }
                        }

                    }
                });
    }

    @OnClick(R.id.jjfxs_goback)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, and it just closes the screen.
        switch (view.getId()) {
            case R.id.jjfxs_goback:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before super.onDestroy so that a late response does not reach
        // this activity's views once it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
