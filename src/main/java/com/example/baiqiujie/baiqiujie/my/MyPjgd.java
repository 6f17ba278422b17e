/*
 * Shows the signed-in user's assigned staff member, their first page of comments and a star badge
 * for their honor score. onCreate reads the user id from preferences and calls gi. gi loads the
 * myStaff data, fills the list and header, and sets up the invite-code copy button. It also stores
 * the score fields that popuinit1 later shows in a dimmed popup. onViewClicked routes back-arrow
 * and star-icon clicks. If the popup opens before the reply arrives, it shows zero scores and an
 * empty recommender.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.NumberValueUtils;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.MypjgdAdapter;
import com.example.baiqiujie.baiqiujie.bean.MypjgdBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyPjgd extends AppCompatActivity {

    ImageView mypjgdGoback;
    Toolbar mypjgdToolbar;
    RecyclerView mypjgdRv;
    CircleImageView mypjgdHeadimg;
    ImageView insideStarlow1;
    ImageView insideStarlow2;
    ImageView insideStarlow3;
    ImageView insideStarlow4;
    ImageView insideStarlow5;
    TextView mypjgdTv1;
    TextView mypjgdTv2;
    TextView mypjgdTv3;
    TextView mypjgdZskfyqmcopy;
    AutoRelativeLayout mypjgdRlbig;
    ImageView mypjgdZskfxingxing;
    /**
     * Read from the "baiqiujie" preferences in onCreate, each defaulting to an empty string.
     * user_id becomes a path segment of the myStaff URL.
     */
    private String token, token_type, user_id;
    /**
     * Honor score from the last reply. It picks which star drawables and how many stars the badge
     * shows.
     */
    private int rrdj_in;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Context context = MyPjgd.this;
    /**
     * Copied from the reply in gi and read by popuinit1. They stay 0.0 until a reply has been
     * handled.
     */
    private double replySpeed, handleQuestion, handleManner, returnVisit, averageScore, totalScore;
    /**
     * Starts empty, so the popup shows a blank recommender name until data loads.
     */
    private String inviterNickName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pjgd);
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Runs after user_id is read, because gi builds its URL from it.
        gi();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending myStaff request, which was tagged with this activity in gi.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Requests the staff data once and applies it to the views and fields. Every step happens
     * inside the success callback, so the screen stays at its layout defaults until then.
     */
    private void gi() {
        OkGo.<String>get(StringUtils.jiekouqianzui + "/agent/" + user_id + "/myStaff")
                .tag(this)
                .headers("Authorization", BQJSPUtils.getToken(this))
                .params("pageIndex", "1")
                .params("pageSize", "20")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed without checking the HTTP code or a status field,
                        // unlike HelpDocumentActivity. Each nested getter chain below assumes
                        // data, commentContent and myStaffInfo are present.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        MypjgdBean bean = gson.fromJson(response.body(), MypjgdBean.class);
                        List<MypjgdBean.DataBean.CommentContentBean.RowsBean> beanList = bean.getData().getCommentContent().getRows();
                        MypjgdAdapter mypjgdAdapter = new MypjgdAdapter(R.layout.insidepj_item, beanList);
                        mypjgdRv.setLayoutManager(new LinearLayoutManager(context));
                        mypjgdRv.setAdapter(mypjgdAdapter);

                        // Cached for popuinit1, which has no access to the parsed bean.
                        replySpeed = bean.getData().getMyStaffInfo().getReplySpeed();
                        handleQuestion = bean.getData().getMyStaffInfo().getHandleQuestion();
                        handleManner = bean.getData().getMyStaffInfo().getHandleManner();
                        returnVisit = bean.getData().getMyStaffInfo().getReturnVisit();
                        averageScore = bean.getData().getMyStaffInfo().getAverageScore();
                        totalScore = bean.getData().getMyStaffInfo().getTotalScore();
                        inviterNickName = bean.getData().getMyStaffInfo().getInviterNickName();

                        mypjgdTv1.setText(bean.getData().getMyStaffInfo().getNickName());
                        mypjgdTv3.setText("邀请码：" + bean.getData().getMyStaffInfo().getInviteCode());
                        Glide.with(context).load(bean.getData().getMyStaffInfo().getAvatarImg()).into(mypjgdHeadimg);
                        rrdj_in = bean.getData().getMyStaffInfo().getHonorScore();
                        // The listener closes over the bean from this reply. Concatenating with ""
                        // turns the invite code into text for the clipboard.
                        mypjgdZskfyqmcopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", bean.getData().getMyStaffInfo().getInviteCode() + ""));
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Honor score maps to 20 tiers: five steps for each of four drawables, and
                        // each step lights one more star. Every upper bound is inclusive; for
                        // example, 10 lights one starlow1 and 11 lights two. Scores of 0 or below
                        // also take this first branch. Only the stars named in a branch are set,
                        // and the rest keep whatever image the layout gives them.
                        if (rrdj_in < 11) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                        } else if (rrdj_in > 10 && rrdj_in < 41) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                        } else if (rrdj_in > 40 && rrdj_in < 91) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                        } else if (rrdj_in > 90 && rrdj_in < 151) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                            insideStarlow4.setImageResource(R.drawable.starlow1);
                        } else if (rrdj_in > 150 && rrdj_in < 251) {
                            insideStarlow1.setImageResource(R.drawable.starlow1);
                            insideStarlow2.setImageResource(R.drawable.starlow1);
                            insideStarlow3.setImageResource(R.drawable.starlow1);
                            insideStarlow4.setImageResource(R.drawable.starlow1);
                            insideStarlow5.setImageResource(R.drawable.starlow1);
                        } else if (rrdj_in > 250 && rrdj_in < 501) {
                            // From 251 to 10000 the badge uses starlow2. For example, 300 falls in
                            // 251–500 and sets one star, and 6000 falls in 5001–10000 and sets all
                            // five.
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                        } else if (rrdj_in > 500 && rrdj_in < 1001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                        } else if (rrdj_in > 1000 && rrdj_in < 2001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                        } else if (rrdj_in > 2000 && rrdj_in < 5001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                            insideStarlow4.setImageResource(R.drawable.starlow2);
                        } else if (rrdj_in > 5000 && rrdj_in < 10001) {
                            insideStarlow1.setImageResource(R.drawable.starlow2);
                            insideStarlow2.setImageResource(R.drawable.starlow2);
                            insideStarlow3.setImageResource(R.drawable.starlow2);
                            insideStarlow4.setImageResource(R.drawable.starlow2);
                            insideStarlow5.setImageResource(R.drawable.starlow2);
                        } else if (rrdj_in > 10000 && rrdj_in < 20001) {
                            // From 10001 to 500000 the badge uses starlow3, with one to five stars
                            // by the same stepping.
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                        } else if (rrdj_in > 20000 && rrdj_in < 50001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                        } else if (rrdj_in > 50000 && rrdj_in < 100001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                        } else if (rrdj_in > 100000 && rrdj_in < 200001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                            insideStarlow4.setImageResource(R.drawable.starlow3);
                        } else if (rrdj_in > 200000 && rrdj_in < 500001) {
                            insideStarlow1.setImageResource(R.drawable.starlow3);
                            insideStarlow2.setImageResource(R.drawable.starlow3);
                            insideStarlow3.setImageResource(R.drawable.starlow3);
                            insideStarlow4.setImageResource(R.drawable.starlow3);
                            insideStarlow5.setImageResource(R.drawable.starlow3);
                        } else if (rrdj_in > 500000 && rrdj_in < 1000001) {
                            // From 500001 upward the badge uses starlow4. Any score above 10000000
                            // sets all five stars, with no upper limit.
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                        } else if (rrdj_in > 1000000 && rrdj_in < 2000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                        } else if (rrdj_in > 2000000 && rrdj_in < 5000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                        } else if (rrdj_in > 5000000 && rrdj_in < 10000001) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                            insideStarlow4.setImageResource(R.drawable.starlow4);
                        } else if (rrdj_in > 10000000) {
                            insideStarlow1.setImageResource(R.drawable.starlow4);
                            insideStarlow2.setImageResource(R.drawable.starlow4);
                            insideStarlow3.setImageResource(R.drawable.starlow4);
                            insideStarlow4.setImageResource(R.drawable.starlow4);
                            insideStarlow5.setImageResource(R.drawable.starlow4);
                        }
                    }
                });
    }

    // 用于弹出popupWindow时改变背景的透明度
    public void backgroundAlpha(float alpha) {
        // Changes the opacity of the whole activity window. popuinit1 passes 0.2 when the popup
        // opens, and its dismiss listener passes 1 to restore it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds and shows the score breakdown popup under the clicked view. It reads only the fields
     * that gi filled, so it works from data already loaded and makes no request.
     */
    private void popuinit1(View view) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.popup_search, null);
        backgroundAlpha(0.2f);
        RatingBars r1, r2, r3, r4;
        TextView t1, t2, t3, t4, t5, t6, t7;
        ImageView imageView;
        r1 = view1.findViewById(R.id.ppsch_star1);
        r2 = view1.findViewById(R.id.ppsch_star2);
        r3 = view1.findViewById(R.id.ppsch_star3);
        r4 = view1.findViewById(R.id.ppsch_star4);
        t1 = view1.findViewById(R.id.ppsch_count1);
        t2 = view1.findViewById(R.id.ppsch_count2);
        t3 = view1.findViewById(R.id.ppsch_count3);
        t4 = view1.findViewById(R.id.ppsch_count4);
        t5 = view1.findViewById(R.id.ppsch_pjf);
        t6 = view1.findViewById(R.id.ppsch_zhpf);
        t7 = view1.findViewById(R.id.ppsch_tjr);
        imageView = view1.findViewById(R.id.ppsch_img);
        // Both summary scores are rounded by NumberValueUtils.roundHalfUp with a first argument of
        // 1 before display.
        t5.setText("客服平均分：" + NumberValueUtils.roundHalfUp(1, averageScore));
        t6.setText("综合评分：" + NumberValueUtils.roundHalfUp(1, totalScore));
        t7.setText("推荐人：" + inviterNickName);

        // The arrow compares average with total. With average 4.5 and total 4.2 it is turned
        // upside down. When they are equal it is made fully transparent, and when average is lower
        // it keeps its layout orientation.
        if (averageScore > totalScore) {
            imageView.setRotation(180f);
        } else if (averageScore == totalScore) {
            imageView.setAlpha(0f);
        }

        t1.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, replySpeed)));
        t2.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, handleQuestion)));
        t3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, handleManner)));
        t4.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, returnVisit)));
        // The rating bars get the unrounded values cast to float, so they can differ slightly from
        // the rounded numbers in the text above.
        r1.setStar((float) (replySpeed));
        r2.setStar((float) (handleQuestion));
        r3.setStar((float) (handleManner));
        r4.setStar((float) (returnVisit));

        // The last argument makes the popup focusable, so it receives touches and the back key.
        // Together with outside-touchable, a tap outside dismisses it and triggers the dismiss
        // listener.
        PopupWindow popupWindow = new PopupWindow(view1, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 关闭popupWindow的时候背景透明度恢复
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // The popup is anchored just below the view that was clicked, which is the star icon
        // passed from onViewClicked.
        popupWindow.showAsDropDown(view);
    }

    public void onViewClicked(View view) {
        // Any id other than the two handled here is ignored.
        switch (view.getId()) {
            case R.id.mypjgd_goback:
                MyPjgd.this.finish();
                break;
            case R.id.mypjgd_zskfxingxing:
                popuinit1(view);
                break;
        }
    }
}
