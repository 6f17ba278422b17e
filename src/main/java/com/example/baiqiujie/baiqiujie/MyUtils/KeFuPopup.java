/*
 * Shows a centred popup with a customer-service staff member's scores. From it the user can cancel
 * a pending staff change, ask for a new one, or open MyPjgd. A caller fills the fields with
 * setContent and then shows the popup. onCreate reads those fields once to fill the labels, star
 * bars and avatar, and reads the user id and token from the "baiqiujie" preferences for the cancel
 * request. The cancel request and the switch to KeFuPopup2 both run from click listeners set in
 * onCreate, while the chat-activity callbacks only log.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrotor.mall.utils.NumberValueUtils;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.my.MyPjgd;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements OnChatActivityListener, but its callbacks here only write debug logs under the tag
 * "sgzjt" or do nothing.
 */
public class KeFuPopup extends CenterPopupView implements OnChatActivityListener {
    private TextView textView,textView2,textView3,textView4, textView5,textView6;
    private RatingBars ratingBars,ratingBars2,ratingBars3,ratingBars4;
    private CircleImageView circleImageView;
    private int inviteCode;
    /**
     * applyStatus decides which button set onCreate installs. id, token and token_type come from
     * preferences; the rest come from setContent.
     */
    private String applyStatus,avatarUrl, staffId, id, token, token_type;
    private double averageScore, handleManner, handleQuestion, replySpeed, returnVisit, totalScore;
    private boolean sysStaff;
    private SharedPreferencesHelper sharedPreferencesHelper;
    public KeFuPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Lets the popup span the full width, while its height follows the content.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kefupp;
    }
    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        textView6 = (TextView)findViewById(R.id.kefupp_wytv6);
        textView = (TextView)findViewById(R.id.kefupp_title);
        textView2 = (TextView)findViewById(R.id.kefupp_bianhao);
        textView3 = (TextView)findViewById(R.id.kefupp_pingfen);
        textView4 = (TextView)findViewById(R.id.kefupp_zspf);
        textView5 = (TextView)findViewById(R.id.kefupp_quxiaoxiugai);
        ratingBars = (RatingBars)findViewById(R.id.kefupp_star1);
        ratingBars2 = (RatingBars)findViewById(R.id.kefupp_star2);
        ratingBars3 = (RatingBars)findViewById(R.id.kefupp_star3);
        ratingBars4 = (RatingBars)findViewById(R.id.kefupp_star4);
        circleImageView = (CircleImageView)findViewById(R.id.kefupp_headimg);

        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Head-office staff get fixed titles, an empty second score line and no avatar load. Other
        // staff get titles built from inviteCode, the totalScore line and the avatar loaded from
        // avatarUrl.
        if (sysStaff) {
            textView.setText("总部专属客服");
            textView2.setText("总部客服综合评分");
            textView3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, averageScore)));
            textView4.setText("");
        }else {
            textView.setText("星河" + inviteCode + "专属客服");
            textView2.setText(inviteCode + "综合评分");
            textView3.setText(String.valueOf(NumberValueUtils.roundHalfUp(1, averageScore)));
            textView4.setText("星河专属客服评分：" + NumberValueUtils.roundHalfUp(1, totalScore));
            Glide.with(getContext()).load(avatarUrl).into(circleImageView);
        }
        // The star bars take floats, so each double score is narrowed.
        ratingBars.setStar((float) replySpeed);
        ratingBars2.setStar((float) handleQuestion);
        ratingBars3.setStar((float) handleManner);
        ratingBars4.setStar((float) returnVisit);
        // A change that is "applying" or "admin_confirmed" can be cancelled. While it is pending,
        // kefupp_xiugai gets no listener, so the change button does nothing until a cancel
        // succeeds.
        if ("applying".equals(applyStatus)||"admin_confirmed".equals(applyStatus)) {
            textView6.setText("专属客服修改中");
            findViewById(R.id.kefupp_quxiaoxiugai).setOnClickListener(v -> {
                // Sends a DELETE to the apply path for this user id, tagged with this popup. The
                // Authorization header is token_type and token joined with no separator, so any
                // space between them must already be in the stored values.
                OkGo.<String>delete(StringUtils.jiekouqianzui+"/apply/"+id+ "/cancelStaff").tag(this)
                        .isSpliceUrl(true).headers("Authorization",token_type+token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // After a successful cancel the popup moves to the same state as
                                // the else branch: the label is reset, the cancel view is hidden
                                // and the change listener is installed.
                                ToastUtils.showShortToast(getContext(),"取消修改客服成功");
                                textView6.setText("修改专属客服");
                                textView5.setVisibility(View.GONE);
                                findViewById(R.id.kefupp_xiugai).setOnClickListener(v -> {
                                    // Opens the change-request form and dismisses this popup, so
                                    // only one of the two is on screen.
                                    KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                                    new XPopup.Builder(getContext())
                                            .asCustom(keFuPopup2)
                                            .show();
                                    dismiss();
                                });
                            }
                        });
            });
        }else {
            textView6.setText("修改专属客服");
            textView5.setVisibility(View.GONE);
            findViewById(R.id.kefupp_xiugai).setOnClickListener(v -> {
                KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(keFuPopup2)
                        .show();
                dismiss();
            });
        }
        findViewById(R.id.kefupp_goback).setOnClickListener(v -> {
            dismiss();
        });
        // Opens MyPjgd from the popup's context, then closes the popup.
        findViewById(R.id.kefupp_lijizixun).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MyPjgd.class);
            getContext().startActivity(intent);
            dismiss();
        });
    }

    /**
     * 设置对话框的内容
     */
    public void setContent(String staffId,int inviteCode,String avatarUrl, double replySpeed, double returnVisit,double averageScore, double handleManner, double handleQuestion, double totalScore,String applyStatus,boolean sysStaff) {
        this.staffId = staffId;
        this.inviteCode = inviteCode;
        this.avatarUrl = avatarUrl;
        this.replySpeed = replySpeed;
        this.returnVisit = returnVisit;
        this.averageScore = averageScore;
        this.handleManner = handleManner;
        this.handleQuestion = handleQuestion;
        this.totalScore = totalScore;
        this.applyStatus = applyStatus;
        this.sysStaff=sysStaff;
    }
    @Override
    public void onChatActivityCreate(ClientChatActivity clientChatActivity) {
        // The markers <1> to <5> in these messages show which chat-activity callback fired.
        Logger.d("sgzjt","<1>");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt","<2>");
    }

    @Override
    public void onChatActivityStop(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt","<3>");
    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt","<4>");
    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity clientChatActivity, V5Message v5Message) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt","<5>");
    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity clientChatActivity, V5ClientAgent.ClientServingStatus clientServingStatus) {

    }
}
