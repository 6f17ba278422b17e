/*
 * Runs a keyword search screen whose behaviour depends on the "search_type" extra in the launching
 * Intent. onCreate reads the stored user id and token from the "baiqiujie" preferences and picks
 * the input hint. Nothing is requested until the search button calls loadSearchResults, which
 * sends the typed text to one of four endpoints and shows the parsed rows in a RecyclerView. For
 * the customer-service search, the response also fills a profile card, caches the score fields and
 * sets the honour-star images. The star icon then opens popuinit1, which reads those cached fields
 * and dims the window through backgroundAlpha until it closes, and onDestroy cancels the tagged
 * OkGo request.
 */
package com.example.baiqiujie.baiqiujie.search;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.utils.NumberValueUtils;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.InSideXsAdapter1;
import com.example.baiqiujie.baiqiujie.adapter.InTeamAdapter;
import com.example.baiqiujie.baiqiujie.adapter.ListQiehuanAdapter;
import com.example.baiqiujie.baiqiujie.adapter.SearchZsAdapter;
import com.example.baiqiujie.baiqiujie.bean.InSideTeamBean;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.example.baiqiujie.baiqiujie.bean.SearchZsBean;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopSearchActivity extends AppCompatActivity {

    @BindView(R.id.search_goback)
    ImageView searchGoback;
    @BindView(R.id.search_sousuo)
    EditText searchSousuo;
    @BindView(R.id.search_qiehuan)
    TextView searchQiehuan;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.search_zskfimg)
    CircleImageView searchZskfimg;
    @BindView(R.id.search_zskfname)
    TextView searchZskfname;
    @BindView(R.id.search_zskfyqm)
    TextView searchZskfyqm;
    @BindView(R.id.search_zskfyqmcopy)
    TextView searchZskfyqmcopy;
    @BindView(R.id.search_zskfrydj)
    TextView searchZskfrydj;
    @BindView(R.id.search_zskfrl)
    AutoRelativeLayout searchZskfrl;
    @BindView(R.id.insidexs_kftv)
    TextView searchkfTv;
    @BindView(R.id.insidexs_yishouqing)
    ImageView searchkfYishouqing;
    @BindView(R.id.search_zszdmyrl)
    AutoRelativeLayout searchZszdmyrl;
    @BindView(R.id.search_zskfxingxing)
    ImageView searchZskfxingxing;
    @BindView(R.id.search_zskffailrl)
    AutoRelativeLayout searchZskffailrl;
    @BindView(R.id.search_zskffailureimg)
    ImageView searchZskffailureimg;
    @BindView(R.id.search_zsrv)
    RecyclerView searchZsrv;
    @BindView(R.id.search_emptyrl)
    AutoRelativeLayout searchEmptyrl;
    @BindView(R.id.search_toolbar_rl1)
    AutoRelativeLayout searchToolbarRl1;
    /**
     * Kept as a field so the anonymous callbacks below can hand the activity to layout managers,
     * Glide, the clipboard service and Toast.
     */
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * user_id goes into the request paths and token_type followed directly by token forms the auth
     * header value; each defaults to an empty string when the preference key is missing.
     * search_type comes from the Intent and selects both the hint and the request branch.
     */
    private String token, token_type, user_id, search_type;

    private Intent intent;
    private int honorScore;
    /**
     * Filled only by a shown customer-service search result and read later by popuinit1 on a
     * separate click; until then they hold their default 0, so opening the popup first shows zero
     * scores.
     */
    private double averageScore, replySpeed, handleQuestion, handleManner, returnVisit, totalScore;


    /* 荣誉等级星星图片 */
    @BindView(R.id.insidexs_starlow1)
    ImageView insideStarlow1;
    @BindView(R.id.insidexs_starlow2)
    ImageView insideStarlow2;
    @BindView(R.id.insidexs_starlow3)
    ImageView insideStarlow3;
    @BindView(R.id.insidexs_starlow4)
    ImageView insideStarlow4;
    @BindView(R.id.insidexs_starlow5)
    ImageView insideStarlow5;
    /**
     * Also set by the customer-service search and shown after the referrer label in the popup.
     */
    private String inviterNickName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        // Must come before any use of the bound views, such as the hint calls below.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);

        // Values are read from the "baiqiujie" preference file, and a missing key returns the
        // given default "".
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        searchSousuo.setHintTextColor(Color.parseColor(ColorString.baise));//hint设置成白色
        /* 上一个页面传入的搜索类型：order / inside / team / shop / sousuokefu */
        search_type = getIntent().getStringExtra("search_type");
        // search_type must be present in the Intent, because equals is called on it here and again
        // in loadSearchResults. A value other than the five listed keeps the layout's own hint.
        if (search_type.equals("order")) {
            searchSousuo.setHint("请输入收件人姓名或手机号");
        } else if (search_type.equals("inside")) {
            searchSousuo.setHint("请输入搜索订单号或商品名称");
        } else if (search_type.equals("team")) {
            searchSousuo.setHint("请输入昵称关键字");
        } else if (search_type.equals("shop")) {
            searchSousuo.setHint("请输入搜索关键字");
        } else if (search_type.equals("sousuokefu")) {
            searchSousuo.setHint("请输入手机号/邀请码");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("WrongConstant")
    private void loadSearchResults() {
        // Each branch reads the current text of searchSousuo at the moment of the click. The sales
        // request asks for page 1 with a page size of 100 and a fixed commissionLevel of "3". No
        // later page is ever requested, so only the rows of that one page are listed.
        if (search_type.equals("inside")) {
            /* 销售记录 */
            OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + user_id + "/sales")
                    .addHeader(StringUtils.head, token_type + token)
                    .addParams("keyWord", searchSousuo.getText().toString())
                    .addParams("pageIndex", "1")
                    .addParams("pageSize", "100")
                    .addParams("commissionLevel", "3")
                    .build().execute(new GaiUitls.MyStringCallback() {
                // Failures are ignored here, so the list keeps whatever it showed before and no
                // message appears.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(String response, int id) {
                    // The raw response is logged under tag "xsres" before parsing.
                    Log.d("xsres", response);
                    // Gson is built with GsonTypeAdapterFactory registered, the same setup every
                    // branch uses, so the bean classes are parsed through that factory.
                    Gson gsonbuild = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                    InSideXsBean insideXsBean = gsonbuild.fromJson(response, InSideXsBean.class);
                    List<InSideXsBean.DataBean.RowsBean> rowsBeans = insideXsBean.getData().getRows();
                    // A new layout manager and adapter are installed on each response, so a
                    // repeated search replaces the rows rather than appending to them.
                    searchRv.setLayoutManager(new LinearLayoutManager(context));
                    InSideXsAdapter1 xsAdapter = new InSideXsAdapter1(R.layout.insidexs_item, rowsBeans);
                    searchRv.setAdapter(xsAdapter);

                }
            });
        } else if (search_type.equals("sousuokefu")) {

            // This is the only request sent through OkGo. It is tagged with the activity so
            // onDestroy can cancel it, and it sends the text as "searchWord", unlike the
            // "keyWord"/"keyWords" names of the other branches.
            OkGo.<String>get(StringUtils.jiekouqianzui + "/agent/" + user_id + "/searchAgent")
                    .tag(this)
                    .headers(StringUtils.head, token_type + token)
                    .params("searchWord", searchSousuo.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Any status other than 200 falls to the else branch below, which
                            // shows the same empty state as onError.
                            if (response.code() == 200) {
                                // Same Gson setup as the other branches, with
                                // GsonTypeAdapterFactory registered.
                                Gson gsonbuild1 = new GsonBuilder()
                                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                        .create();
                                SearchZsBean searchZsBean = gsonbuild1.fromJson(response.body(), SearchZsBean.class);
                                Log.d("msbd", response.body());


                                // The card and comment list are hidden only when both
                                // commentContent and commentScore are empty as judged by
                                // IsEmpty.isEmpty; if either is present, they are shown.
                                if (IsEmpty.isEmpty(searchZsBean.getData().getCommentContent())
                                        && IsEmpty.isEmpty(searchZsBean.getData().getCommentScore())) {
                                    searchZskfrl.setVisibility(View.GONE);
                                    searchZsrv.setVisibility(View.GONE);
                                    searchEmptyrl.setVisibility(View.VISIBLE);
                                } else {
                                    searchEmptyrl.setVisibility(View.GONE);
                                    searchZsrv.setVisibility(View.VISIBLE);
                                    searchZskfrl.setVisibility(View.VISIBLE);
                                    SearchZsBean.DataBean.CommentContentBean commentContent = searchZsBean.getData().getCommentContent();
                                    // When commentContent is empty the adapter gets a new empty
                                    // list, so the card still appears with no comment rows, as for
                                    // an agent with a score but no comments yet.
                                    List<SearchZsBean.DataBean.CommentContentBean.RowsBean> searchzsBeanList = IsEmpty.isEmpty(commentContent)
                                            ? new ArrayList<SearchZsBean.DataBean.CommentContentBean.RowsBean>() : commentContent.getRows();
                                    SearchZsAdapter searchZsAdapter = new SearchZsAdapter(R.layout.insidepj_item, searchzsBeanList);
                                    searchZsrv.setLayoutManager(new LinearLayoutManager(context));
                                    searchZsrv.setAdapter(searchZsAdapter);

                                    // searchZskffailrl is only ever made visible in this callback.
                                    // The search button hides it before each new request, so it
                                    // does not carry over from an earlier result.
                                    if (!searchZsBean.getData().getCommentScore().isAgentFlag()) {
                                        searchZskffailrl.setVisibility(View.VISIBLE);
                                    }

                                    // The score values are copied into fields because popuinit1
                                    // runs later on its own click and has no access to this
                                    // response.
                                    replySpeed = searchZsBean.getData().getCommentScore().getReplySpeed();
                                    handleQuestion = searchZsBean.getData().getCommentScore().getHandleQuestion();
                                    handleManner = searchZsBean.getData().getCommentScore().getHandleManner();
                                    returnVisit = searchZsBean.getData().getCommentScore().getReturnVisit();
                                    averageScore = searchZsBean.getData().getCommentScore().getAverageScore();
                                    totalScore = searchZsBean.getData().getCommentScore().getTotalScore();
                                    inviterNickName = searchZsBean.getData().getCommentScore().getInviterNickName();

                                    // Glide loads the avatar asynchronously into the circular
                                    // image, so the name and invite code can appear before the
                                    // picture.
                                    searchZskfname.setText(searchZsBean.getData().getCommentScore().getNickName());
                                    Glide.with(context).load(searchZsBean.getData().getCommentScore().getAvatarImg()).into(searchZskfimg);
                                    searchZskfyqm.setText("邀请码：" + searchZsBean.getData().getCommentScore().getInviteCode());


                                    // The listener is replaced on each shown result and reads the
                                    // invite code from that result's searchZsBean, so copying
                                    // gives the code of the most recent card.
                                    searchZskfyqmcopy.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            // The "" + concatenation turns the invite code into a
                                            // String whatever its type. "Label" is only the clip
                                            // description, not copied text.
                                            ClipData clipData = ClipData.newPlainText("Label", "" + searchZsBean.getData().getCommentScore().getInviteCode());
                                            // 将ClipData内容放到系统剪贴板里。
                                            cm.setPrimaryClip(clipData);
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                    /*    荣誉积分星星数    */
                                    honorScore = searchZsBean.getData().getCommentScore().getHonorScore();
                                    // The score bands come in runs of five. Up to 10 sets one
                                    // starlow1 image, 11 to 40 two, 41 to 90 three, 91 to 150 four
                                    // and 151 to 250 five. Later runs repeat the one-to-five count
                                    // with starlow2, starlow3 and starlow4. For example,
                                    // honorScore 600 falls in 501 to 1000 and sets two starlow2
                                    // images. Any score below 11, zero or negative included, takes
                                    // this first branch. A branch changes only the stars it names;
                                    // the others keep the image they already had.
                                    if (honorScore < 11) {
                                        insideStarlow1.setImageResource(R.drawable.starlow1);
                                    } else if (honorScore > 10 && honorScore < 41) {
                                        insideStarlow1.setImageResource(R.drawable.starlow1);
                                        insideStarlow2.setImageResource(R.drawable.starlow1);
                                    } else if (honorScore > 40 && honorScore < 91) {
                                        insideStarlow1.setImageResource(R.drawable.starlow1);
                                        insideStarlow2.setImageResource(R.drawable.starlow1);
                                        insideStarlow3.setImageResource(R.drawable.starlow1);
                                    } else if (honorScore > 90 && honorScore < 151) {
                                        insideStarlow1.setImageResource(R.drawable.starlow1);
                                        insideStarlow2.setImageResource(R.drawable.starlow1);
                                        insideStarlow3.setImageResource(R.drawable.starlow1);
                                        insideStarlow4.setImageResource(R.drawable.starlow1);
                                    } else if (honorScore > 150 && honorScore < 251) {
                                        insideStarlow1.setImageResource(R.drawable.starlow1);
                                        insideStarlow2.setImageResource(R.drawable.starlow1);
                                        insideStarlow3.setImageResource(R.drawable.starlow1);
                                        insideStarlow4.setImageResource(R.drawable.starlow1);
                                        insideStarlow5.setImageResource(R.drawable.starlow1);
                                    } else if (honorScore > 250 && honorScore < 501) {
                                        // From 251 the images switch to starlow2, and the count
                                        // starts again at one star for 251 to 500.
                                        insideStarlow1.setImageResource(R.drawable.starlow2);
                                    } else if (honorScore > 500 && honorScore < 1001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow2);
                                        insideStarlow2.setImageResource(R.drawable.starlow2);
                                    } else if (honorScore > 1000 && honorScore < 2001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow2);
                                        insideStarlow2.setImageResource(R.drawable.starlow2);
                                        insideStarlow3.setImageResource(R.drawable.starlow2);
                                    } else if (honorScore > 2000 && honorScore < 5001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow2);
                                        insideStarlow2.setImageResource(R.drawable.starlow2);
                                        insideStarlow3.setImageResource(R.drawable.starlow2);
                                        insideStarlow4.setImageResource(R.drawable.starlow2);
                                    } else if (honorScore > 5000 && honorScore < 10001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow2);
                                        insideStarlow2.setImageResource(R.drawable.starlow2);
                                        insideStarlow3.setImageResource(R.drawable.starlow2);
                                        insideStarlow4.setImageResource(R.drawable.starlow2);
                                        insideStarlow5.setImageResource(R.drawable.starlow2);
                                    } else if (honorScore > 10000 && honorScore < 20001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow3);
                                    } else if (honorScore > 20000 && honorScore < 50001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow3);
                                        insideStarlow2.setImageResource(R.drawable.starlow3);
                                    } else if (honorScore > 50000 && honorScore < 100001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow3);
                                        insideStarlow2.setImageResource(R.drawable.starlow3);
                                        insideStarlow3.setImageResource(R.drawable.starlow3);
                                    } else if (honorScore > 100000 && honorScore < 200001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow3);
                                        insideStarlow2.setImageResource(R.drawable.starlow3);
                                        insideStarlow3.setImageResource(R.drawable.starlow3);
                                        insideStarlow4.setImageResource(R.drawable.starlow3);
                                    } else if (honorScore > 200000 && honorScore < 500001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow3);
                                        insideStarlow2.setImageResource(R.drawable.starlow3);
                                        insideStarlow3.setImageResource(R.drawable.starlow3);
                                        insideStarlow4.setImageResource(R.drawable.starlow3);
                                        insideStarlow5.setImageResource(R.drawable.starlow3);
                                    } else if (honorScore > 500000 && honorScore < 1000001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow4);
                                    } else if (honorScore > 1000000 && honorScore < 2000001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow4);
                                        insideStarlow2.setImageResource(R.drawable.starlow4);
                                    } else if (honorScore > 2000000 && honorScore < 5000001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow4);
                                        insideStarlow2.setImageResource(R.drawable.starlow4);
                                        insideStarlow3.setImageResource(R.drawable.starlow4);
                                    } else if (honorScore > 5000000 && honorScore < 10000001) {
                                        insideStarlow1.setImageResource(R.drawable.starlow4);
                                        insideStarlow2.setImageResource(R.drawable.starlow4);
                                        insideStarlow3.setImageResource(R.drawable.starlow4);
                                        insideStarlow4.setImageResource(R.drawable.starlow4);
                                    } else if (honorScore > 10000000) {
                                        insideStarlow1.setImageResource(R.drawable.starlow4);
                                        insideStarlow2.setImageResource(R.drawable.starlow4);
                                        insideStarlow3.setImageResource(R.drawable.starlow4);
                                        insideStarlow4.setImageResource(R.drawable.starlow4);
                                        insideStarlow5.setImageResource(R.drawable.starlow4);
                                    }
                                }
                            } else {
                                // A non-200 reply hides the card and the list and shows the
                                // empty-state layout.
                                searchZskfrl.setVisibility(View.GONE);
                                searchZsrv.setVisibility(View.GONE);
                                searchEmptyrl.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Network or parse failures reported by OkGo show the same empty
                            // state, after super.onError has run.
                            searchZskfrl.setVisibility(View.GONE);
                            searchZsrv.setVisibility(View.GONE);
                            searchEmptyrl.setVisibility(View.VISIBLE);
                        }
                    });


        } else if (search_type.equals("team")) {
            /* 内购团队 */
            OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + user_id + "/Search")
                    .addHeader(StringUtils.head, token_type + token)
                    .addParams("keyWords", searchSousuo.getText().toString())
                    .build().execute(new GaiUitls.MyStringCallback() {
                // As in the sales branch, a failure is ignored and the list is left unchanged.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(String response, int id) {

                    // The team search sends the text as "keyWords" and logs the reply under
                    // "team_team" before parsing.
                    Log.d("team_team", response);
                    Gson gsonbuild = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                    InSideTeamBean insideTeamBean = gsonbuild.fromJson(response, InSideTeamBean.class);
                    List<InSideTeamBean.DataBean.RowsBean> rowsBeans = insideTeamBean.getData().getRows();
                    // The rows go to InTeamAdapter with the inteam_item layout, replacing whatever
                    // searchRv showed before.
                    InTeamAdapter inTeamAdapter = new InTeamAdapter(R.layout.inteam_item, rowsBeans);
                    searchRv.setLayoutManager(new LinearLayoutManager(context));
                    searchRv.setAdapter(inTeamAdapter);

                }
            });

        } else if (search_type.equals("shop")) {
            /* 商品搜索 */
            OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/goods/Search")
                    .addParams("keyWords", searchSousuo.getText().toString())
                    .build().execute(new GaiUitls.MyStringCallback() {
                // The goods search sends no authorization header and no user id, unlike the other
                // branches; on failure nothing changes.
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onResponse(String response, int id) {
                    Log.d("jiaoao", response);
                    Gson gsonbuild = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                    ShopListBean shopListBean = gsonbuild.fromJson(response, ShopListBean.class);
                    // ListQiehuanAdapter receives the rows, the activity context and 0 as its
                    // third argument. The same searchRv is reused by the sales, team and goods
                    // branches.
                    ListQiehuanAdapter listQiehuanAdapter = new ListQiehuanAdapter(shopListBean.getData().getRows(), context, 0);
                    searchRv.setLayoutManager(new LinearLayoutManager(context));
                    searchRv.setAdapter(listQiehuanAdapter);
                }
            });
        }
    }

    /* 显示客服评分弹窗 */
    private void popuinit1(View view) {
        // Inflated with a null parent because the PopupWindow, not a view group, hosts it.
        View popView = LayoutInflater.from(context).inflate(R.layout.popup_search, null);
        // Dims the activity window to alpha 0.2 before the popup appears; onDismiss sets it back
        // to 1.
        backgroundAlpha(0.2f);
        RatingBars ppsch_star1 = popView.findViewById(R.id.ppsch_star1);
        RatingBars ppsch_star2 = popView.findViewById(R.id.ppsch_star2);
        RatingBars ppsch_star3 = popView.findViewById(R.id.ppsch_star3);
        RatingBars ppsch_star4 = popView.findViewById(R.id.ppsch_star4);
        TextView ppsch_count1 = popView.findViewById(R.id.ppsch_count1);
        TextView ppsch_count2 = popView.findViewById(R.id.ppsch_count2);
        TextView ppsch_count3 = popView.findViewById(R.id.ppsch_count3);
        TextView ppsch_count4 = popView.findViewById(R.id.ppsch_count4);
        TextView ppsch_pjf = popView.findViewById(R.id.ppsch_pjf);
        TextView ppsch_zhpf = popView.findViewById(R.id.ppsch_zhpf);
        TextView ppsch_tjr = popView.findViewById(R.id.ppsch_tjr);
        ImageView ppsch_img = popView.findViewById(R.id.ppsch_img);

        // All texts and stars come from the fields cached by the last customer-service search.
        // Each number goes through NumberValueUtils.roundHalfUp with 1 as the first argument.
        ppsch_pjf.setText("客服平均分：" + NumberValueUtils.roundHalfUp(1, averageScore));
        ppsch_zhpf.setText("综合评分：" + NumberValueUtils.roundHalfUp(1, totalScore));
        ppsch_tjr.setText("推荐人：" + inviterNickName);
        // The arrow image compares the raw doubles, not the rounded texts. An averageScore above
        // totalScore turns it 180 degrees, equal values make it fully transparent, and a lower
        // average leaves it as drawn. For example, 4.6 against 4.2 rotates it, and 4.2 against 4.2
        // hides it.
        if (averageScore > totalScore) {
            ppsch_img.setRotation(180);
        } else if (averageScore == totalScore) {
            ppsch_img.setAlpha(0f);
        }

        ppsch_count1.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, replySpeed)));
        ppsch_count2.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, handleQuestion)));
        ppsch_count3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, handleManner)));
        ppsch_count4.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, returnVisit)));
        // RatingBars.setStar takes a float, so each double is narrowed with a cast.
        ppsch_star1.setStar((float) replySpeed);
        ppsch_star2.setStar((float) handleQuestion);
        ppsch_star3.setStar((float) handleManner);
        ppsch_star4.setStar((float) returnVisit);

        // The last constructor argument makes the popup focusable, so it takes touches and the
        // back key while shown.
        final PopupWindow window = new PopupWindow(popView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        //设置可触
        window.setOutsideTouchable(true);
        // Any dismissal of the popup runs the listener below, which undoes the dimming.
        window.setTouchable(true);

        //监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭时回复透明度
                backgroundAlpha(1f);
                window.dismiss();
            }
        });

        // Shown anchored below the clicked star icon, which onViewClicked passes in as view.
        window.showAsDropDown(view);
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0 for fully transparent to 1 for
        // opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // The changed attributes take effect only once they are written back with setAttributes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only touch-down events are checked; moves and ups pass straight on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // SfyC decides from the focused view and the touch position whether the soft keyboard
            // should close. v may be null when no view has focus.
            if (SfyC.isShouldHideInput(v, event)) {

                boolean isSuccess = SfyC.hideInputMethod(this, v, this);
                if (isSuccess) {
                    //隐藏键盘时，其他控件不响应点击事件
                    return true;
                }
            }
        }
        // All other events, and touch-downs that did not close the keyboard, reach the views as
        // usual.
        return super.dispatchTouchEvent(event);
    }

    /**
     * One handler serves three bound views, told apart by id.
     */
    @OnClick({R.id.search_goback, R.id.search_qiehuan, R.id.search_zskfxingxing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_goback:
                finish();
                break;
            case R.id.search_qiehuan:
                // Clears the failure banner from the previous result before searching again. The
                // new response shows it again only if isAgentFlag is false.
                searchZskffailrl.setVisibility(View.GONE);
                loadSearchResults();
                break;
            case R.id.search_zskfxingxing:
                // The popup reads the cached scores, so its values reflect the last
                // customer-service result shown, or zeros before any.
                popuinit1(view);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the OkGo request tagged with this activity so its callback does not update views
        // after destruction. The OkHttpUtils requests carry no tag and are not cancelled here.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
