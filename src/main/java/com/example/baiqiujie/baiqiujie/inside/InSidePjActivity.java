/*
 * Shows the signed-in agent's internal review page. On creation it reads the stored id and token
 * from the "baiqiujie" preferences, requests that agent's comments from the server, and fills the
 * screen from the single JSON reply. The reply drives three parts of the view: the list of
 * individual reviews, the four sub-scores with their rating bars plus the overall and average
 * lines, and a profile block with avatar, nickname, invite code and a row of up to five honor
 * badges chosen from the honor score. The bound views must exist before the request starts,
 * because the response callback writes straight into them. A click handler closes the screen or
 * copies the invite code.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrotor.mall.view.EmptyView;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.LogUtil;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.InSidePjAdapter;
import com.example.baiqiujie.baiqiujie.bean.InSideKfBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

/**
 * 内部评价
 */
public class InSidePjActivity extends AppCompatActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call has run.
     */
    @BindView(R.id.sidepj_goback)
    ImageView sidepjGoback;
    @BindView(R.id.sidepj_toolbar)
    Toolbar sidepjToolbar;
    @BindView(R.id.sidepj_rv)
    RecyclerView sidepjRv;
    @BindView(R.id.insidepj_ydjrl)
    AutoRelativeLayout insidepjRydjrl;
    @BindView(R.id.insidepj_star1)
    RatingBars insidepjStar1;
    @BindView(R.id.insidepj_count1)
    TextView insidepjCount1;
    @BindView(R.id.insidepj_wyrl)
    AutoRelativeLayout insidepjWyrl;
    @BindView(R.id.insidepj_star2)
    RatingBars insidepjStar2;
    @BindView(R.id.insidepj_count2)
    TextView insidepjCount2;
    @BindView(R.id.insidepj_wyrl2)
    AutoRelativeLayout insidepjWyrl2;
    @BindView(R.id.insidepj_star3)
    RatingBars insidepjStar3;
    @BindView(R.id.insidepj_count3)
    TextView insidepjCount3;
    @BindView(R.id.insidepj_wyrl3)
    AutoRelativeLayout insidepjWyrl3;
    @BindView(R.id.insidepj_star4)
    RatingBars insidepjStar4;
    @BindView(R.id.insidepj_count4)
    TextView insidepjCount4;
    @BindView(R.id.insidepj_wyrl4)
    AutoRelativeLayout insidepjWyrl4;
    @BindView(R.id.insidepj_zhpf)
    TextView insidepjZhpf;
    @BindView(R.id.insidepj_kfpjf)
    TextView insidepjKfpjf;
    @BindView(R.id.insidepj_headimg)
    CircleImageView insidepjHeadimg;
    @BindView(R.id.insidepj_name)
    TextView insidepjName;
    @BindView(R.id.insidepj_yqm)
    TextView insidepjYqm;
    @BindView(R.id.insidepj_fzyqm)
    TextView insidepjFzyqm;
    /**
     * Five badge slots filled from the left by the honor-score ladder in onResponse; a slot the
     * ladder does not set keeps the image the layout gives it.
     */
    @BindView(R.id.insideStarlow1)
    ImageView insideStarlow1;
    @BindView(R.id.insideStarlow2)
    ImageView insideStarlow2;
    @BindView(R.id.insideStarlow3)
    ImageView insideStarlow3;
    @BindView(R.id.insideStarlow4)
    ImageView insideStarlow4;
    @BindView(R.id.insideStarlow5)
    ImageView insideStarlow5;
    @BindView(R.id.insidepj_wytv1)
    TextView insidepjWytv1;
    @BindView(R.id.insidepj_wytv2)
    TextView insidepjWytv2;
    @BindView(R.id.insidepj_wytv3)
    TextView insidepjWytv3;
    @BindView(R.id.insidepj_wytv4)
    TextView insidepjWytv4;
    @BindView(R.id.insidepj_wytv7)
    TextView insidepjWytv7;
    /**
     * Held so the anonymous network callback and the click handler can use the activity as a
     * Context.
     */
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Credentials read once in onCreate; they build the request URL and the auth header in
     * loadComments.
     */
    private String user_id;
    private String token_type;
    private String token;
    /**
     * Scores parsed from the reply; they are written only in onResponse and read there straight
     * away to fill the views.
     */
    private double replySpeed;
    private double handleQuestion;
    private double handleManner;
    private double returnVisit;
    private double averageScore;
    private double totalScore;
    /**
     * Integer honor points that pick both the badge icon kind and how many badge slots are set.
     */
    private int honorScore;

    /**
     * Order matters here: binding comes first so the callback has views to write to, then the
     * stored credentials, each defaulting to an empty string when absent, and only then the
     * request that needs them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_side_pj);
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        loadComments();
    }

    /**
     * Sends one GET for the comments of user_id. The header named by StringUtils.head carries
     * token_type immediately followed by token, exactly as both were stored, with nothing added
     * between them. Results arrive through onError or onResponse below.
     */
    private void loadComments() {

        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/agent/" + user_id + "/comments")
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is logged and reported with a short message; the list,
                        // scores and badges stay as the layout defines them.
                        Log.d("inside_res", String.valueOf(e));
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is logged under the same tag used for request errors.
                        LogUtil.e("inside_res", response);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();

                        // Parses the whole reply with the Gson built above; its data part holds
                        // two blocks, commentContent with the review rows and commentScore with
                        // the scores and profile fields.
                        InSideKfBean insideKfBean = gson.fromJson(response, InSideKfBean.class);
                        List<InSideKfBean.DataBean.CommentContentBean.RowsBean> rows = insideKfBean.getData().getCommentContent().getRows();
                        // Layout manager and adapter are installed on each successful reply; the
                        // empty view gives the list a placeholder whose title says no team member
                        // has reviewed the user yet.
                        final InSidePjAdapter adapter = new InSidePjAdapter(R.layout.insidepj_item, rows);
                        final EmptyView emptyView = new EmptyView.Builder(InSidePjActivity.this)
                                .logo(R.mipmap.ic_empty_data)
                                .title("暂无团队成员对你评价")
                                .build();
                        sidepjRv.setLayoutManager(new LinearLayoutManager(context));
                        adapter.setEmptyView(emptyView);
                        sidepjRv.setAdapter(adapter);

                        // Each score is read from the same commentScore block and kept in its
                        // field before any view is touched.
                        replySpeed = insideKfBean.getData().getCommentScore().getReplySpeed();
                        handleQuestion = insideKfBean.getData().getCommentScore().getHandleQuestion();
                        handleManner = insideKfBean.getData().getCommentScore().getHandleManner();
                        returnVisit = insideKfBean.getData().getCommentScore().getReturnVisit();
                        averageScore = insideKfBean.getData().getCommentScore().getAverageScore();
                        totalScore = insideKfBean.getData().getCommentScore().getTotalScore();
                        honorScore = insideKfBean.getData().getCommentScore().getHonorScore();

                        // Pattern "#.#" keeps at most one decimal and drops a trailing zero, so
                        // 4.56 shows as "4.6" and 4.0 as "4". The rating bars get the unrounded
                        // value cast to float.
                        DecimalFormat decimalFormat = new DecimalFormat("#.#");

                        insidepjCount1.setText(decimalFormat.format(replySpeed) + "");
                        insidepjCount2.setText(decimalFormat.format(handleQuestion) + "");
                        insidepjCount3.setText(decimalFormat.format(handleManner) + "");
                        insidepjCount4.setText(decimalFormat.format(returnVisit) + "");
                        insidepjStar1.setStar((float) replySpeed);
                        insidepjStar2.setStar((float) handleQuestion);
                        insidepjStar3.setStar((float) handleManner);
                        insidepjStar4.setStar((float) returnVisit);

                        // These two lines append the raw double rather than the formatted text, so
                        // 4.0 shows as "4.0" and 4.56 as "4.56".
                        insidepjZhpf.setText("综合评分：" + averageScore);
                        insidepjKfpjf.setText("客服平均分：" + totalScore);

                        // The avatar URL comes from the same commentScore block as the scores.
                        // Glide refuses to start a load for a destroyed activity, and this reply
                        // can arrive after the screen is gone.
                        if (!isDestroyed()) {
                            Glide.with(context)
                                    .load(insideKfBean.getData().getCommentScore().getAvatarImg())
                                    .into(insidepjHeadimg);
                        }
                        insidepjName.setText(insideKfBean.getData().getCommentScore().getNickName());
                        // The invite line carries the "邀请码：" prefix, which onViewClicked strips
                        // again before copying.
                        insidepjYqm.setText("邀请码：" + insideKfBean.getData().getCommentScore().getInviteCode());

                        // 按荣誉分显示等级图标：分数越高，图标种类越高、个数越多
                        if (honorScore < 11) {
                            // Twenty contiguous bands follow: four icon kinds, starlow1 to
                            // starlow4, each with one to five badges. Upper bounds are inclusive,
                            // so 11..40 gives two badges and 41..90 gives three. Every int falls
                            // in exactly one band, and any score under 11, including zero or a
                            // negative one, gets a single starlow1.
                            insideStarlow1.setImageResource(R.drawable.starlow1);//排名1
                        } else if (honorScore > 10 && honorScore < 41) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);//排名2
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                        } else if (honorScore > 40 && honorScore < 91) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);//排名3
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                        } else if (honorScore > 90 && honorScore < 151) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);//排名4
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                            insideStarlow4.setImageResource(R.drawable.starlow1);
                        } else if (honorScore > 150 && honorScore < 251) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);//排名5
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                            insideStarlow4.setImageResource(R.drawable.starlow1);
                            // Top of the starlow1 tier, scores 151..250, fills all five slots.
                            insideStarlow5.setImageResource(R.drawable.starlow1);
                        } else if (honorScore > 250 && honorScore < 501) {
                            // From 251 the icon switches to starlow2 and the count restarts at
                            // one; for example, 300 gives a single starlow2 and 1500 falls in
                            // 1001..2000, giving three.
                            insideStarlow1.setImageResource(R.drawable.starlow2);//排名1
                        } else if (honorScore > 500 && honorScore < 1001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);//排名2
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                        } else if (honorScore > 1000 && honorScore < 2001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);//排名3
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                        } else if (honorScore > 2000 && honorScore < 5001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);//排名4
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                            insideStarlow4.setImageResource(R.drawable.starlow2);
                        } else if (honorScore > 5000 && honorScore < 10001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);//排名5
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                            insideStarlow4.setImageResource(R.drawable.starlow2);
                            insideStarlow5.setImageResource(R.drawable.starlow2);
                        } else if (honorScore > 10000 && honorScore < 20001) {
                            // The starlow3 tier runs from 10001 to 500000, from one badge for
                            // 10001..20000 up to five for 200001..500000.
                            insideStarlow1.setImageResource(R.drawable.starlow3);//排名1
                        } else if (honorScore > 20000 && honorScore < 50001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);//排名2
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                        } else if (honorScore > 50000 && honorScore < 100001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);//排名3
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                        } else if (honorScore > 100000 && honorScore < 200001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);//排名4
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                            insideStarlow4.setImageResource(R.drawable.starlow3);
                        } else if (honorScore > 200000 && honorScore < 500001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);//排名5
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                            insideStarlow4.setImageResource(R.drawable.starlow3);
                            insideStarlow5.setImageResource(R.drawable.starlow3);
                        } else if (honorScore > 500000 && honorScore < 1000001) {
                            // The starlow4 tier starts at 500001. Its last band is open-ended, so
                            // any score above 10000000 shows five starlow4 badges.
                            insideStarlow1.setImageResource(R.drawable.starlow4);//排名1
                        } else if (honorScore > 1000000 && honorScore < 2000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);//排名2
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                        } else if (honorScore > 2000000 && honorScore < 5000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);//排名3
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                        } else if (honorScore > 5000000 && honorScore < 10000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);//排名4
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                            insideStarlow4.setImageResource(R.drawable.starlow4);
                        } else if (honorScore > 10000000) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);//排名5
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                            insideStarlow4.setImageResource(R.drawable.starlow4);
                            insideStarlow5.setImageResource(R.drawable.starlow4);
                        }


                    }
                });
    }

    /**
     * ButterKnife wires both ids to this method when bind runs in onCreate; the back arrow only
     * finishes the activity.
     */
    @OnClick({R.id.sidepj_goback, R.id.insidepj_fzyqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sidepj_goback:
                finish();
                break;
            case R.id.insidepj_fzyqm:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // This copies the shown text without the "邀请码：" prefix, so the clipboard gets
                // only the code itself.
                ClipData clip = ClipData.newPlainText("Label", insidepjYqm.getText().toString().replace("邀请码：", ""));
                // If no reply has filled the invite view yet, the copied text is whatever that
                // view currently shows, with any "邀请码：" removed.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
