/*
 * Shows an agent's dashboard screen and its two popups, using the id and token read once from
 * shared preferences in onCreate for every request. Each onResume fetches the agent profile and
 * fills the header, counters and star row, and that response then starts the sales-target request.
 * The target response decides whether tapping the month or year target opens the edit popup
 * (popuinit1), which PUTs a new amount, or only shows a toast. It can also show an animated
 * overlay and send a PATCH. The ranking popup (popuinitph) loads a day list and switches between
 * day and month lists; it opens from a header button or from onWindowFocusChanged when the stored
 * show date is not today. Both popups dim the window through backgroundAlpha and restore full
 * opacity when dismissed.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.inside.activity.WithDrawListActivity;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.MarqueeView;
import com.zenrotor.mall.view.popupwindow.DeclarePopupWindow;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.PopupphAdapter;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.InSideBean;
import com.example.baiqiujie.baiqiujie.bean.InSideXsmbBean;
import com.example.baiqiujie.baiqiujie.bean.InSideyanhuaBean;
import com.example.baiqiujie.baiqiujie.bean.SortListBean;
import com.example.baiqiujie.baiqiujie.my.HelpDocumentActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.Call;
import okhttp3.RequestBody;

public class InSideActivity extends AppCompatActivity {

    /**
     * The activity itself, used as the Context for inflating popups, Glide loads, toasts and the
     * clipboard service.
     */
    Context context = this;
    @BindView(R.id.img_inside_target)
    ImageView imgInsideTarget;
    @BindView(R.id.inside_goback)
    ImageView insideGoback;
    @BindView(R.id.inside_help)
    ImageView insideHelp;
    @BindView(R.id.al_commission_warn)
    AutoLinearLayout alCommissionWarn;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.inside_headimg)
    CircleImageView insideHeadimg;
    @BindView(R.id.inside_name)
    TextView insideName;
    @BindView(R.id.inside_ph)
    ImageView insidePh;
    @BindView(R.id.inside_dengji)
    TextView insideDengji;
    @BindView(R.id.inside_starlow1)
    ImageView insideStarlow1;
    @BindView(R.id.inside_starlow2)
    ImageView insideStarlow2;
    @BindView(R.id.inside_starlow3)
    ImageView insideStarlow3;
    @BindView(R.id.inside_starlow4)
    ImageView insideStarlow4;
    @BindView(R.id.inside_starlow5)
    ImageView insideStarlow5;
    @BindView(R.id.view_modify_agent_un_read_flag)
    View viewModifyAgentUnReadFlag;
    @BindView(R.id.inside_tjr)
    TextView insideTjr;
    @BindView(R.id.inside_yqm)
    TextView insideYqm;
    @BindView(R.id.inside_fzyqm)
    TextView insideFzyqm;
    @BindView(R.id.inside_tixianyuan)
    TextView insideTixianyuan;
    @BindView(R.id.inside_ktx)
    AutoRelativeLayout insideKtx;
    @BindView(R.id.inside_xsddb)
    TextView insideXsddb;
    @BindView(R.id.inside_txmxb)
    TextView insideTxmxb;
    @BindView(R.id.inside_wdtdr)
    TextView insideWdtdr;
    @BindView(R.id.inside_fxtcy)
    TextView insideFxtcy;
    @BindView(R.id.inside_zryg)
    TextView insideZryg;
    @BindView(R.id.inside_jryg)
    TextView insideJryg;
    @BindView(R.id.inside_ketixianyuan)
    TextView insideKetixianyuan;
    @BindView(R.id.inside_tab_img0)
    ImageView insideTabimg0;
    @BindView(R.id.inside_tabrl0)
    AutoRelativeLayout insideTabrl0;
    @BindView(R.id.inside_tab_img1)
    ImageView insideTabimg1;
    @BindView(R.id.inside_tabrl1)
    AutoRelativeLayout insideTabrl1;
    @BindView(R.id.inside_tab_img2)
    ImageView insideTabimg2;
    @BindView(R.id.inside_tabrl2)
    AutoRelativeLayout insideTabrl2;
    @BindView(R.id.inside_tab_img3)
    ImageView insideTabimg3;
    @BindView(R.id.inside_tabrl3)
    AutoRelativeLayout insideTabrl3;
    @BindView(R.id.inside_tab_img4)
    ImageView insideTabimg4;
    @BindView(R.id.inside_tabrl4)
    AutoRelativeLayout insideTabrl4;
    @BindView(R.id.inside_tab_img5)
    ImageView insideTabimg5;
    @BindView(R.id.inside_tabrl5)
    AutoRelativeLayout insideTabrl5;
    @BindView(R.id.inside_tab_img6)
    ImageView insideTabimg6;
    @BindView(R.id.inside_tabrl6)
    AutoRelativeLayout insideTabrl6;
    @BindView(R.id.inside_wyimg0)
    ImageView insideWygoback0;
    @BindView(R.id.inside_wytv1)
    TextView insideWytv1;
    @BindView(R.id.inside_wytv2)
    TextView insideWytv2;
    @BindView(R.id.inside_toubu)
    AutoRelativeLayout insideToubu;
    @BindView(R.id.inside_wyimg1)
    ImageView insideWygoback1;
    @BindView(R.id.inside_wygoback2)
    ImageView insideWygoback2;
    @BindView(R.id.inside_wygoback3)
    ImageView insideWygoback3;
    @BindView(R.id.inside_wygoback4)
    ImageView insideWygoback4;
    @BindView(R.id.inside_wygoback5)
    ImageView insideWygoback5;
    @BindView(R.id.inside_wygoback6)
    ImageView insideWygoback6;
    @BindView(R.id.inside_gif)
    ImageView insideGif;
    @BindView(R.id.inside_wyimgye)
    ImageView insideWyimgye;
    @BindView(R.id.inside_wytvxian)
    TextView insideWytvxian;
    @BindView(R.id.inside_wyxsmb)
    TextView insideWyxsmb;
    @BindView(R.id.iv_inside_xsmb_img)
    ImageView insideXsmbImg;
    @BindView(R.id.inside_xsmb_wytv1)
    TextView insideXsmbWytv1;
    @BindView(R.id.inside_xsmb_wytv2)
    TextView insideXsmbWytv2;
    @BindView(R.id.inside_xsmb_wyxian1)
    TextView insideXsmbWyxian1;
    @BindView(R.id.inside_xsmb_wytv4)
    TextView insideXsmbWytv4;
    @BindView(R.id.inside_xsmb_wytv41)
    TextView insideXsmbWytv41;
    @BindView(R.id.inside_xsmb_wytv5)
    TextView insideXsmbWytv5;
    @BindView(R.id.inside_xsmb_wytv6)
    TextView insideXsmbWytv6;
    @BindView(R.id.inside_xsmb_wyxian2)
    TextView insideXsmbWyxian2;
    @BindView(R.id.inside_xsmb_wytv8)
    TextView insideXsmbWytv8;
    @BindView(R.id.inside_xsmb_wytv81)
    TextView insideXsmbWytv81;
    @BindView(R.id.inside_modify_service)
    AutoRelativeLayout insideModifyService;
    @BindView(R.id.inside_modify_service_img)
    ImageView insideModifyServiceImg;
    @BindView(R.id.inside_wytv7)
    TextView insideWytv7;
    @BindView(R.id.inside_wdpj)
    TextView insideWdpj;

    /**
     * Opened in onCreate on the preference file named "baiqiujie", and used only there to read the
     * credentials.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate and reused by every request in this class. The auth header value is
     * the plain concatenation token_type + token, with nothing inserted between the two parts.
     */
    private String userid, token, token_type;
    /**
     * Shared holder for the Intent of whichever child screen onViewClicked opens last; each case
     * overwrites it before calling startActivity.
     */
    private Intent intent;
    /**
     * Written from each agent response in loadAgentInfo and null until the first one arrives. Only
     * totalScore and averageScore are read again, in the log line of onViewClicked.
     */
    private Double aDoublexx1, aDoublexx2, aDoublexx3, aDoublexx4, totalScore, averageScore;
    /**
     * Set from the honor score of the latest agent response; starts at 0 before any response.
     */
    private int rrdj_in = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up by id
        // in the content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_side);
        ButterKnife.bind(this);
        // Registers this screen with the app-wide ActivityManager list.
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // The values are cast to String, so each key is expected to hold a string; the default is
        // used when a key is absent.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        // Marquee styling is applied once here. The text itself is set later by loadAgentInfo, and
        // only when the response carries a non-empty warning message.
        marqueeView.setTextColor(getResources().getColor(R.color.colorac0000));
        marqueeView.setTextSize(DisplayUtils.sp2px(this, 14));
        marqueeView.setTextSpeed(1);
        marqueeView.setScrollType(MarqueeView.SCROLL_FOLLOW);
        marqueeView.setFollowSpace(10);
    }

    /**
     * Runs on every focus gain, including return from a child activity or from a dismissed
     * focusable popup. The date comparison is what keeps this from reopening the ranking popup on
     * each of those events.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // getShowDate returns the millisecond timestamp stored by the last setShowDate call.
            // isSameDayOfMillis compares it with the current time by calendar day.
            long lastDate = BQJSPUtils.getShowDate(this);
            long currentTimeMillis = System.currentTimeMillis();
            if (!DateUtils.isSameDayOfMillis(lastDate, currentTimeMillis)) {//不是同一天
                // The date is stored before the popup is built, so the next focus gain on the same
                // day compares against the updated value and does not open the popup again.
                BQJSPUtils.setShowDate(this);
                popuinitph();
            }
        }
    }

    /**
     * GET /agent/{userid} with the auth header. Runs from onResume, so the dashboard refreshes
     * each time the screen becomes visible again, for example after returning from a child
     * activity.
     */
    private void loadAgentInfo() {
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid)
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("resinside", response);
                        // The Gson instance is built with the project's GsonTypeAdapterFactory,
                        // and the same setup is used for every response parsed in this class.
                        Gson gsonx = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        // The sales-target request starts here, before parsing. It therefore runs
                        // whenever the profile request succeeds, even if the parsing or view
                        // updates below throw. It is never sent when the profile request fails.
                        loadSalesTarget();
                        InSideBean inSideBean = gsonx.fromJson(response, InSideBean.class);
                        insideName.setText(inSideBean.getData().getNickName());
                        // A null referee shows a fixed fallback label instead of the string
                        // "null".
                        if (inSideBean.getData().getReferees() != null) {
                            insideTjr.setText(inSideBean.getData().getReferees());
                        } else {
                            insideTjr.setText("总部");
                        }
                        // The four ratings and two aggregate scores are kept in fields rather than
                        // shown on this screen.
                        aDoublexx1 = inSideBean.getData().getReplySpeed();

                        aDoublexx2 = inSideBean.getData().getHandleQuestion();

                        aDoublexx3 = inSideBean.getData().getHandleManner();

                        aDoublexx4 = inSideBean.getData().getReturnVisit();

                        averageScore = inSideBean.getData().getAverageScore();
                        totalScore = inSideBean.getData().getTotalScore();
                        insideDengji.setText(inSideBean.getData().getLevel());
                        // Glide refuses to start a load for a destroyed activity. This response
                        // can arrive after the user has left the screen or it was recreated.
                        if (!isDestroyed()) {
                            // This uses context (the activity), so the load is tied to this
                            // activity's lifecycle.
                            Glide.with(context).load(inSideBean.getData().getHeadImage()).into(insideHeadimg);
                        }


                        // A non-empty warning message shows the warning row and scrolls the
                        // message in the marquee. An empty or null message hides the whole row, so
                        // stale text from an earlier response is never visible.
                        if (!TextUtils.isEmpty(inSideBean.getData().getWarningMessage())) {
                            alCommissionWarn.setVisibility(View.VISIBLE);
                            marqueeView.setText(inSideBean.getData().getWarningMessage());
                        } else {
                            alCommissionWarn.setVisibility(View.GONE);
                        }
                        // Any count above zero shows the unread marker next to the modify-agent
                        // entry; zero or a negative value hides it.
                        if (inSideBean.getData().getStaffApplyCount() > 0) {
                            viewModifyAgentUnReadFlag.setVisibility(View.VISIBLE);
                        } else {
                            viewModifyAgentUnReadFlag.setVisibility(View.GONE);
                        }
                        insideYqm.setText("我的邀请码：" + inSideBean.getData().getInviteCode());
                        // Numbers are turned into text by appending "", so they display in Java's
                        // default formatting for their type.
                        insideTixianyuan.setText(inSideBean.getData().getTotalIncome() + "");
                        insideKetixianyuan.setText("账户可用余额 ¥  " + inSideBean.getData().getCommissionTotal());
                        insideXsddb.setText(inSideBean.getData().getOrderNum() + "");
                        insideTxmxb.setText(inSideBean.getData().getWithdrawalNum() + "");
                        insideWdtdr.setText(inSideBean.getData().getMyTeamNum() + "");
                        insideFxtcy.setText(inSideBean.getData().getDistributionTotal() + "");
                        insideZryg.setText(inSideBean.getData().getYesterdayIncome() + "");
                        insideJryg.setText(inSideBean.getData().getTodayIncome() + "");
                        // Keeps the raw honor score. The star ladder below reads the score from
                        // the bean directly instead of from this field.
                        rrdj_in = inSideBean.getData().getHonorScore();
                        // The listener is replaced on every response and captures this response's
                        // bean, so the copy button always copies the most recently loaded invite
                        // code.
                        insideFzyqm.setOnClickListener(v -> {
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("Label", inSideBean.getData().getInviteCode());
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            // The toast is shown right after setPrimaryClip returns.
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                        });

                        // Picks the number of lit stars (1 to 5) and their drawable from the honor
                        // score. The bands are contiguous for ints: up to 10 means one star, 11 to
                        // 40 two, 41 to 90 three, 91 to 150 four, 151 to 250 five, all with
                        // starlow1. The pattern repeats with starlow2 up to 10000, with starlow3
                        // up to 500000, and with starlow4 above that. Example: 120 falls in 91 to
                        // 150, so stars 1 to 4 get starlow1. Zero and negative scores land in the
                        // first branch. Stars a branch does not set keep their current image.
                        if (inSideBean.getData().getHonorScore() < 11) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                        } else if (inSideBean.getData().getHonorScore() > 10 && inSideBean.getData().getHonorScore() < 41) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                        } else if (inSideBean.getData().getHonorScore() > 40 && inSideBean.getData().getHonorScore() < 91) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                        } else if (inSideBean.getData().getHonorScore() > 90 && inSideBean.getData().getHonorScore() < 151) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                            insideStarlow4.setImageResource(R.drawable.starlow1);
                        } else if (inSideBean.getData().getHonorScore() > 150 && inSideBean.getData().getHonorScore() < 251) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                            insideStarlow4.setImageResource(R.drawable.starlow1);
                            insideStarlow5.setImageResource(R.drawable.starlow1);
                        } else if (inSideBean.getData().getHonorScore() > 250 && inSideBean.getData().getHonorScore() < 501) {
                            // Crossing 250 resets the count to a single star but switches to the
                            // next drawable. So 251 shows one starlow2 star, while 250 shows five
                            // starlow1 stars.
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                        } else if (inSideBean.getData().getHonorScore() > 500 && inSideBean.getData().getHonorScore() < 1001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                        } else if (inSideBean.getData().getHonorScore() > 1000 && inSideBean.getData().getHonorScore() < 2001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                        } else if (inSideBean.getData().getHonorScore() > 2000 && inSideBean.getData().getHonorScore() < 5001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                            insideStarlow4.setImageResource(R.drawable.starlow2);
                        } else if (inSideBean.getData().getHonorScore() > 5000 && inSideBean.getData().getHonorScore() < 10001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                            insideStarlow4.setImageResource(R.drawable.starlow2);
                            insideStarlow5.setImageResource(R.drawable.starlow2);
                        } else if (inSideBean.getData().getHonorScore() > 10000 && inSideBean.getData().getHonorScore() < 20001) {
                            // From 10001 the ladder restarts at one star with starlow3. Example:
                            // 30000 is in 20001 to 50000, so two starlow3 stars.
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                        } else if (inSideBean.getData().getHonorScore() > 20000 && inSideBean.getData().getHonorScore() < 50001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                        } else if (inSideBean.getData().getHonorScore() > 50000 && inSideBean.getData().getHonorScore() < 100001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                        } else if (inSideBean.getData().getHonorScore() > 100000 && inSideBean.getData().getHonorScore() < 200001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                            insideStarlow4.setImageResource(R.drawable.starlow3);
                        } else if (inSideBean.getData().getHonorScore() > 200000 && inSideBean.getData().getHonorScore() < 500001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                            insideStarlow4.setImageResource(R.drawable.starlow3);
                            insideStarlow5.setImageResource(R.drawable.starlow3);
                        } else if (inSideBean.getData().getHonorScore() > 500000 && inSideBean.getData().getHonorScore() < 1000001) {
                            // From 500001 the ladder restarts at one star with starlow4. The last
                            // branch has no upper bound, so any score above 10000000 shows all
                            // five starlow4 stars.
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                        } else if (inSideBean.getData().getHonorScore() > 1000000 && inSideBean.getData().getHonorScore() < 2000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                        } else if (inSideBean.getData().getHonorScore() > 2000000 && inSideBean.getData().getHonorScore() < 5000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                        } else if (inSideBean.getData().getHonorScore() > 5000000 && inSideBean.getData().getHonorScore() < 10000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                            insideStarlow4.setImageResource(R.drawable.starlow4);
                        } else if (inSideBean.getData().getHonorScore() > 10000000) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                            insideStarlow4.setImageResource(R.drawable.starlow4);
                            insideStarlow5.setImageResource(R.drawable.starlow4);
                        }


                    }

                    // Empty handler. On failure the views keep whatever the previous response put
                    // there, and no sales-target request is made for this resume.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    /**
     * GET /salestarget/{userid} through OkGo, called only after a successful profile response. It
     * fills the month and year target figures and sets up their click behaviour.
     */
    private void loadSalesTarget() {
        OkGo.<String>get(StringUtils.jiekouqianzui + "/salestarget/" + userid)
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 is handled. Any other status leaves the target texts, the
                        // click listeners from an earlier load and the overlay as they were.
                        if (response.code() == 200) {
                            Log.d("infinside", response.body());
                            InSideXsmbBean inSideXsmbBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create()
                                    .fromJson(response.body(), InSideXsmbBean.class);
                            // Each target is shown with a leading "/" and the earned amount goes
                            // in its own view, so together they read as earned over target.
                            insideXsmbWytv4.setText("/" + inSideXsmbBean.getData().getMonthTarget());
                            insideXsmbWytv41.setText(inSideXsmbBean.getData().getMonthEarned() + "");
                            insideXsmbWytv8.setText("/" + inSideXsmbBean.getData().getYearTarget());
                            insideXsmbWytv81.setText(inSideXsmbBean.getData().getYearEarned() + "");
                            // The month flag decides whether tapping opens the edit popup for
                            // "month" or only shows a toast. The listener is replaced on every
                            // load, so it always matches the latest response.
                            if (inSideXsmbBean.getData().isMonthModify()) {
                                insideXsmbWytv2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popuinit1("month");
                                    }
                                });
                            } else {
                                insideXsmbWytv2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(context, "今月目标已无法更改", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            // The year target stays editable while the year-modify count is 2 or
                            // less. Example: a count of 2 still opens the popup, while 3 only
                            // shows the toast.
                            if (inSideXsmbBean.getData().getYearModify() <= 2) {
                                insideXsmbWytv6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popuinit1("year");
                                    }
                                });
                            } else {
                                insideXsmbWytv6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(context, "今年目标已无法更改", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            // The overlay path runs when at least one of the two flags is true.
                            // That is why one of the three branches below always matches and type
                            // never stays "".
                            if (inSideXsmbBean.getData().isMonthFireworksSatus() || inSideXsmbBean.getData().isYearFireworksSatus()) {
                                InSideyanhuaBean inSideyanhuaBean = new InSideyanhuaBean();
                                String type = "";
                                // Month only gives "month", year only gives "year", and both
                                // together give "all". The chosen value goes into the PATCH body.
                                if (inSideXsmbBean.getData().isMonthFireworksSatus() && !inSideXsmbBean.getData().isYearFireworksSatus()) {
                                    type = "month";
                                } else if (!inSideXsmbBean.getData().isMonthFireworksSatus() && inSideXsmbBean.getData().isYearFireworksSatus()) {
                                    type = "year";
                                } else if (inSideXsmbBean.getData().isMonthFireworksSatus() && inSideXsmbBean.getData().isYearFireworksSatus()) {
                                    type = "all";
                                }
                                // The PATCH body always carries a target of "0" together with the
                                // type chosen above.
                                inSideyanhuaBean.setTarget(String.valueOf(0));
                                inSideyanhuaBean.setType(type);
                                // The destroyed check matches the one in loadAgentInfo, because
                                // this callback can also arrive after the activity is gone.
                                if (!isDestroyed()) {
                                    Glide.with(context).load(R.drawable.fangyanhua).into(insideGif);
                                }
                                // The overlay is drawn at 80% opacity over the screen, and a tap
                                // on it hides it again.
                                insideGif.setAlpha(0.8f);
                                insideGif.setVisibility(View.VISIBLE);
                                insideGif.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        insideGif.setVisibility(View.GONE);
                                    }
                                });
                                // PATCH /salestarget/{userid} with a JSON body from Gson. The
                                // response is ignored, and the overlay is already visible whether
                                // or not this request succeeds.
                                OkGo.<String>patch(StringUtils.jiekouqianzui + "/salestarget/" + userid)
                                        .tag(this)
                                        .isSpliceUrl(true)
                                        .headers(StringUtils.head, token_type + token)
                                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(inSideyanhuaBean)))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {

                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Builds and shows the target edit popup. type is "month" or "year", as passed by the
     * listeners set in loadSalesTarget, and is sent unchanged as the body's type field.
     */
    private void popuinit1(String type) {
        View popview = LayoutInflater.from(context).inflate(R.layout.sz_item, null);
        // The window is dimmed before the popup shows. Every exit path below (cancel, confirm
        // response, outside touch) goes through backgroundAlpha(1f) to undo this.
        backgroundAlpha(0.4f);
        EditText editText = popview.findViewById(R.id.ppsz_edt);
        Button cancelBtn = popview.findViewById(R.id.ppsz_btn1);
        Button confirmBtn = popview.findViewById(R.id.ppsz_btn2);
        TextView ppsz_wytv = popview.findViewById(R.id.ppsz_wytv);
        // Combining the number class with the decimal flag gives a numeric keyboard that allows
        // one decimal point and no sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The last argument makes the popup focusable, which the EditText needs to receive
        // keyboard input. It also lets a touch outside dismiss the popup.
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside touches and the back key reach the popup's
        // dismiss handling; this is standard PopupWindow behaviour.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A fresh inflation of the activity layout, used only as the anchor view for
        // showAtLocation.
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_in_side, null);
        ppsz_wytv.setText("修改目标");
        editText.setHint("请输入目标金额");
        // Cancel restores full opacity and closes the popup; the dismiss listener below then runs
        // as well.
        cancelBtn.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Reads the typed text when confirm is pressed, so each press sends whatever the field
        // holds at that moment.
        confirmBtn.setOnClickListener(v -> {
            String charSequence = editText.getText().toString();
            // An empty field or a lone decimal point is rejected before building the request. Other
            // text is parsed as a double, and the keyboard is limited to digits and a decimal point.
            if (TextUtils.isEmpty(charSequence) || ".".equals(charSequence)) {
                ToastUtils.showShortToast(context, "请输入金额");
                return;
            }
            InSideyanhuaBean inSideyanhuaBean = new InSideyanhuaBean();
            inSideyanhuaBean.setType(type);
            // Double.parseDouble turns the text into a number, which DoubleArith.DF then converts
            // into the value sent as the target.
            inSideyanhuaBean.setTarget(DoubleArith.DF(Double.parseDouble(charSequence)));
            // PUT /salestarget/{userid} with a {type, target} JSON body. On success the screen
            // does not reload the targets; the new value appears after the next onResume.
            OkGo.<String>put(StringUtils.jiekouqianzui + "/salestarget/" + userid)
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head, token_type + token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(inSideyanhuaBean)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A 200 shows a success toast. Any other status parses the body as
                            // ErrorBean and shows its message. Both branches restore the alpha and
                            // close the popup.
                            if (response.code() == 200) {
                                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                            } else {
                                ErrorBean errorBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()
                                        .fromJson(response.body(), ErrorBean.class);
                                Toast.makeText(context, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                            }
                        }
                    });
        });
        // Runs for every way the popup closes, including outside touches and the back key, so the
        // dimming is always undone.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Shown centred in the window, with no offset.
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the whole activity window's alpha. The callers pass 0.4 to dim it behind a popup and 1
     * to restore it. Changes take effect only once setAttributes is called with the modified
     * parameters.
     */
    public void backgroundAlpha(float var) {
        //设置背景阴影效果
        //取得window窗口对Layout的需求参数即LayoutParams
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.alpha = var;//透明度大小 范围是[0,1]
        // FLAG_DIM_BEHIND is added on every call, including the restore call, and is never cleared
        // here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置flag属性
        getWindow().setAttributes(p);
    }


    /**
     * Reloads the profile, and through it the sales targets, each time the screen returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAgentInfo();
    }

    /**
     * ButterKnife sends clicks from exactly the ids listed in the annotation to this method; a new
     * entry needs its id both here and as a case below.
     */
    @OnClick({R.id.inside_modify_service, R.id.inside_goback, R.id.img_inside_target, R.id.inside_help, R.id.inside_ph, R.id.inside_ktx, R.id.inside_tabrl0, R.id.inside_tabrl1, R.id.inside_tabrl2, R.id.inside_tabrl3, R.id.inside_tabrl4, R.id.inside_tabrl5, R.id.inside_tabrl6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inside_modify_service:
                // Opening the modify-agent list does not clear the unread marker here; the marker
                // is recalculated from staffApplyCount on the next onResume.
                ApplyModifyAgentListActivity.jumpApplyModifyAgentActivity(InSideActivity.this);
                break;
            case R.id.inside_goback:
                finish();
                break;
            case R.id.img_inside_target:
                // Both help icons open the same popup class, and the DeclareEnum value decides
                // which explanation it shows.
                new XPopup.Builder(this).asCustom(new DeclarePopupWindow(this, DeclareEnum.COMISSION_TARGET))
                        .show();
                break;
            case R.id.inside_help:
                new XPopup.Builder(this).asCustom(new DeclarePopupWindow(this, DeclareEnum.ESTIMATE_COMISSION))
                        .show();
                break;
            case R.id.inside_ph:
                // Manual opening skips the per-day date check and does not update the stored show
                // date.
                popuinitph();
                break;
            case R.id.inside_ktx:
                intent = new Intent(context, Inside_TxActivity.class);
                startActivity(intent);

                break;
            case R.id.inside_tabrl0:
                MinePerformanceActivity.jumpMinePerformanceActivity(InSideActivity.this);
                break;
            case R.id.inside_tabrl1:
                intent = new Intent(context, Inside_FxActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl2:
                WithDrawListActivity.jumpWithDrawListActivity(InSideActivity.this);
                break;
            case R.id.inside_tabrl3:
                intent = new Intent(context, Inside_XsActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl4:
                MineTeamActivity.jumpMineTeamActivity(InSideActivity.this);
                break;
            case R.id.inside_tabrl5:
                // Logs the two scores kept from the last agent response; both are null if no
                // response has arrived yet.
                Log.d("wylkl", totalScore + "" + "+" + averageScore);
                intent = new Intent(context, InSidePjActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl6:
                intent = new Intent(context, HelpDocumentActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds the ranking popup. It opens on the day tab, loads the day ranking at once, and
     * reloads from the server each time the user picks a tab.
     */
    private void popuinitph() {
        View popview = LayoutInflater.from(context).inflate(R.layout.popup_ph, null);
        backgroundAlpha(0.4f);
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_in_side, null);
        RecyclerView recyclerView = popview.findViewById(R.id.inppph_rv);
        AutoRelativeLayout autoRelativeLayout1 = popview.findViewById(R.id.inppph_btn1);
        AutoRelativeLayout autoRelativeLayout2 = popview.findViewById(R.id.inppph_btn2);
        ImageView imageView1 = popview.findViewById(R.id.select_tag_day);
        ImageView imageView2 = popview.findViewById(R.id.select_tag_month);
        ImageView imagecha = popview.findViewById(R.id.xpyg_pp_x);
        TextView unrankDescTv = popview.findViewById(R.id.unrank_desc_tv);
        // The day marker starts visible and the month marker hidden, matching the request sent
        // right below.
        imageView1.setVisibility(View.VISIBLE);
        imageView2.setVisibility(View.GONE);
        // GET /agent/{userid}/sortByDay/new with the auth header. The popup is shown before this
        // response arrives, so the list starts empty.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/sortByDay/new")
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("sort_day", response);
                        SortListBean sortListBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response, SortListBean.class);
                        // The same DataBean feeds both the unranked message and the list.
                        SortListBean.DataBean data = sortListBean.getData();
                        oprationUnrankDesc(data, unrankDescTv);
                        // A new adapter and layout manager are created on each response, replacing
                        // the previous list outright.
                        PopupphAdapter mblxadapter = new PopupphAdapter(R.layout.ppph_item, data.getSortList());
                        LinearLayoutManager lm = new LinearLayoutManager(InSideActivity.this);
                        recyclerView.setLayoutManager(lm);
                        recyclerView.setAdapter(mblxadapter);
                    }

                    // Empty handler. On failure the list keeps its earlier contents, or stays
                    // empty on the first load.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
        // The day tab repeats the initial request. If the user switches tabs quickly, whichever
        // response arrives last fills the list, even when it belongs to the tab that is no longer
        // marked.
        autoRelativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.GONE);
                OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/sortByDay/new")
                        .addHeader(StringUtils.head, token_type + token)
                        .build()
                        .execute(new GaiUitls.MyStringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("sort_day", response);
                                SortListBean sortListBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                        .create()
                                        .fromJson(response, SortListBean.class);
                                SortListBean.DataBean data = sortListBean.getData();
                                oprationUnrankDesc(data, unrankDescTv);
                                PopupphAdapter mblxadapter = new PopupphAdapter(R.layout.ppph_item, data.getSortList());
                                LinearLayoutManager lm = new LinearLayoutManager(InSideActivity.this);
                                recyclerView.setLayoutManager(lm);
                                recyclerView.setAdapter(mblxadapter);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
            }
        });
        // The month tab swaps the two markers and calls the month endpoint; its response is
        // handled exactly like the day response.
        autoRelativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView1.setVisibility(View.GONE);
                imageView2.setVisibility(View.VISIBLE);
                OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/sortByMonth/new")
                        .addHeader(StringUtils.head, token_type + token)
                        .build()
                        .execute(new GaiUitls.MyStringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("sort_month", response);
                                SortListBean sortListBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                        .create()
                                        .fromJson(response, SortListBean.class);
                                SortListBean.DataBean data = sortListBean.getData();
                                oprationUnrankDesc(data, unrankDescTv);
                                PopupphAdapter mblxadapter = new PopupphAdapter(R.layout.ppph_item, data.getSortList());
                                LinearLayoutManager lm = new LinearLayoutManager(InSideActivity.this);
                                recyclerView.setLayoutManager(lm);
                                recyclerView.setAdapter(mblxadapter);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
            }
        });
        // The close icon restores full opacity and dismisses the popup, which also triggers the
        // dismiss listener below.
        imagecha.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Restores the window alpha however the popup closes, including outside touches.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Centred on the window, like the target popup.
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 排行榜未入榜提示处理
     *
     * @param dataBean
     * @param tv
     */
    private void oprationUnrankDesc(SortListBean.DataBean dataBean, TextView tv) {
        // Everything runs inside a try block whose catch is empty. Any exception, for example from
        // a null dataBean, leaves the TextView as it was.
        try {
            // When the agent is ranked, the message view is hidden. Otherwise it is shown with one
            // of three texts.
            if (!dataBean.isRankFlag()) {
                tv.setVisibility(View.VISIBLE);
                // A positive order gap wins over the amount gap. Example: countDiff 3 shows the
                // message with 3 filled into %d.
                if (dataBean.getCountDiff() > 0) {
                    tv.setText(String.format("很抱歉，当前下单数还未入榜，暂无排名哦！距上榜还有%d单！", dataBean.getCountDiff()));
                } else if (dataBean.getCountDiff() == 0 && new BigDecimal(dataBean.getAmountDiff()).compareTo(new BigDecimal(0)) > 0) {
                    tv.setText(String.format("很抱歉，当前下单数还未入榜，暂无排名哦！距上榜还有%s元！", new DecimalFormat("0.00").format(dataBean.getAmountDiff())));
                } else {
                    // Fallback for every other unranked case, including a negative countDiff and a
                    // zero or negative amount gap.
                    tv.setText("暂无排行榜");
                }
            } else {
                tv.setVisibility(View.GONE);
            }

        } catch (Exception e) {


        }
    }

}
