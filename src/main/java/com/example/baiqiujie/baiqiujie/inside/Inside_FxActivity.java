/*
 * Shows the signed-in user's commission (distribution) totals and links to the withdrawal screens.
 * onCreate inflates the layout, binds the annotated views, reads the user id and token pair from
 * the "baiqiujie" preferences, then calls loadCommission. loadCommission sends one GET request to
 * the agent commission endpoint and, on success, writes each total into its label and a summed
 * figure into fxsideLjtc. onViewClicked routes the four clickable views to the help popup, closing
 * the screen, the withdrawal list, or the withdrawal activity.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideFxBean;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 分销
 */

public class Inside_FxActivity extends AppCompatActivity {
    /**
     * Holds the activity itself so that code inside anonymous callbacks can build Toasts and
     * Intents, where `this` would mean the callback object.
     */
    private Context context = this;
    /**
     * userid, token and token_type stay empty until onCreate reads them, and loadCommission needs
     * them in both the request URL and the header.
     */
    private String userid;
    private String token;
    private String token_type;
    /**
     * Reassigned on each tap of fxside_btn and not read anywhere else.
     */
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;



    /**
     * The binding class assigns these fields directly, so they must not be private; they are null
     * before ButterKnife.bind runs and again after unbind.
     */
    @BindView(R.id.fxside_goback)
    ImageView fxsideGoback;
    @BindView(R.id.fxside_txmx)
    TextView fxsideTxmx;
    @BindView(R.id.fxside_toolbar)
    Toolbar fxsideToolbar;
    @BindView(R.id.fxside_ljtc)
    TextView fxsideLjtc;
    @BindView(R.id.fxside_rl1)
    AutoRelativeLayout fxsideRl1;
    @BindView(R.id.fxside_kextc)
    TextView fxsideKextc;
    @BindView(R.id.fxside_rl2)
    AutoRelativeLayout fxsideRl2;
    @BindView(R.id.fxside_wytv1)
    TextView fxsideWytv1;
    @BindView(R.id.fxside_ysqtc)
    TextView fxsideYsqtc;
    @BindView(R.id.fxside_wytv2)
    TextView fxsideWytv2;
    @BindView(R.id.fxside_ddktc)
    TextView fxsideDdktc;
    @BindView(R.id.fxside_wytv3)
    TextView fxsideWytv3;
    @BindView(R.id.fxside_wxtc)
    TextView fxsideWxtc;
    @BindView(R.id.fxside_wytv4)
    TextView fxsideWytv4;
    @BindView(R.id.fxside_cgtxtc)
    TextView fxsideCgtxtc;
    @BindView(R.id.fxside_rl3)
    AutoRelativeLayout fxsideRl3;
    @BindView(R.id.fxside_wytv5)
    TextView fxsideWytv5;
    @BindView(R.id.fxside_dshtc)
    TextView fxsideDshtc;
    @BindView(R.id.fxside_wytv6)
    TextView fxsideWytv6;
    @BindView(R.id.fxside_wjstc)
    TextView fxsideWjstc;
    @BindView(R.id.fxside_rl4)
    AutoRelativeLayout fxsideRl4;
    @BindView(R.id.fxside_rl5)
    AutoLinearLayout fxsideRl5;
    @BindView(R.id.fxside_btn)
    Button fxsideBtn;
    @BindView(R.id.fxside_help)
    ImageView fxsideHelp;


    /**
     * The steps run in a fixed order: the layout is set before binding, and the credentials are
     * read before the request that uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__fx);
        // Must come after setContentView, because binding looks up each required view by id in the
        // inflated content and fails if it is absent.
        ButterKnife.bind(this);
        // Registers this activity with the app's ActivityManager singleton.
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // The getter returns an Object, so each cast to String throws ClassCastException if a
        // non-string was stored under that key; an absent key yields the empty-string default.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        loadCommission();
    }

    /**
     * Fetches the commission summary for userid and fills the labels; the Authorization-style
     * header is token_type and token joined with no separator, so any space between them must
     * already be in the stored values.
     */
    private void loadCommission() {
        // The builder is captured by the response callback, and create() builds a fresh Gson, with
        // the custom adapter factory, for each response.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new GsonTypeAdapterFactory());
        // A failed request leaves every amount at its layout default; onError shows a message.
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/agent/" + userid + "/commission")
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Each of the seven labels shows the raw numeric value from data followed
                        // by 元 (yuan).
                        InSideFxBean inSideFxBean = gsonBuilder.create().fromJson(response, InSideFxBean.class);
                        fxsideKextc.setText(inSideFxBean.getData().getCommissionTotal() + "元");
                        fxsideYsqtc.setText(inSideFxBean.getData().getAppliedTotal() + "元");
                        fxsideDdktc.setText(inSideFxBean.getData().getNopayTotal() + "元");
                        fxsideWxtc.setText(inSideFxBean.getData().getNoneTotal() + "元");
                        fxsideCgtxtc.setText(inSideFxBean.getData().getSuccessTotal() + "元");
                        fxsideDshtc.setText(inSideFxBean.getData().getPendReceiptTotal() + "元");
                        fxsideWjstc.setText(inSideFxBean.getData().getNosettleTotal() + "元");
                        //累计佣金 = 可用佣金+已申请佣金+待打款佣金+申请成功佣金
                        double ljyj = DoubleArith.add
                                (DoubleArith.add(inSideFxBean.getData().getCommissionTotal(), inSideFxBean.getData().getAppliedTotal()),
                                        DoubleArith.add(inSideFxBean.getData().getNopayTotal(), inSideFxBean.getData().getSuccessTotal()));
                        // ljyj combines four of the totals pairwise, (commission, applied) and
                        // (nopay, success); the pending-receipt, none and not-settled totals are
                        // shown but left out of it, and the result is formatted by DoubleArith.DF.
                        fxsideLjtc.setText(DoubleArith.DF(ljyj));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Uses the context field because `this` here is the callback.
                        Toast.makeText(context, "佣金数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Changes the opacity of this activity's whole window; LayoutParams.alpha runs from 0
        // (fully transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added on every call and never cleared here, so the dim flag stays set
        // even when alpha goes back to 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The params from getAttributes only take effect once they are passed back through
        // setAttributes.
        getWindow().setAttributes(lp);
    }

    /**
     * The binding class wires each of these four ids to a debouncing listener that calls this
     * method; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.fxside_goback, R.id.fxside_txmx, R.id.fxside_btn, R.id.fxside_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxside_help:
                // Opens a custom XPopup dialog that holds the declaration content selected by
                // DeclareEnum.PUSH_MONEY.
                DeclarePopupWindow declarePopupWindow = new DeclarePopupWindow(this, DeclareEnum.PUSH_MONEY);
                XPopup.Builder builder = new XPopup.Builder(Inside_FxActivity.this);
                builder.asCustom(declarePopupWindow).show();
                break;
            case R.id.fxside_goback:
                finish();
                break;
            case R.id.fxside_txmx:
                // Opens the withdrawal list through that activity's own static launcher.
                WithDrawListActivity.jumpWithDrawListActivity(this);
                break;
            case R.id.fxside_btn:
                // Opens the withdrawal request screen, Inside_TxActivity.
                intent = new Intent(context, Inside_TxActivity.class);
                startActivity(intent);
                break;
        }
    }
}
