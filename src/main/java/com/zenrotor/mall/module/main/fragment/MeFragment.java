/*
 * Shows the user's profile screen. When the fragment becomes visible it asks its MePresenter for
 * user info and order counts, and the MeView overrides fill in the avatar, name, level, message
 * badge, customer-service label and per-status order badges. Taps are routed by view id in onClick
 * either to other screens or to presenter requests. The overrides bindMemberStaffDataToUI,
 * checkAgentCondition and checkApplayProcess then decide which popup or activity to open. The text
 * of tvInsideCenter doubles as state: bindUserInfoDataToUI writes one of two labels, and
 * jumpToInsideCenter compares against the same literals to choose the next step.
 */
package com.zenrotor.mall.module.main.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.contact.MeView;
import com.zenrotor.mall.module.main.presenter.MePresenter;
import com.zenrotor.mall.module.order.activity.ExchangeOrderActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.module.user.activity.InviteFriendsActivity;
import com.zenrotor.mall.module.user.activity.MessageActivity;
import com.zenrotor.mall.module.user.activity.UserInfoActivity;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.KeFuPopup;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.inside.InSideActivity;
import com.example.baiqiujie.baiqiujie.inside.JjFxsActivity;
import com.example.baiqiujie.baiqiujie.inside.SqFxs3Activity;
import com.example.baiqiujie.baiqiujie.inside.SqFxsActivity;
import com.example.baiqiujie.baiqiujie.my.FouceActivity;
import com.example.baiqiujie.baiqiujie.my.SetUpActivity;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.lxj.xpopup.XPopup;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Every view field must be assigned before visibleToUser, onClick or a MeView override runs,
 * because those methods dereference the fields without null checks.
 */
public class MeFragment extends KBaseFragment<MePresenter> implements MeView {


    CircleImageView imgHead;
    ImageView      imgMebmerLevel;
    TextView       tvUserName;
    TextView       tvUserLevel;

    LinearLayout llMineInfo;
    ImageView    imgMsg;
    TextView     tvMsgCount;
    ImageView    imgSetting;
    TextView     tvSeeClientService;
    LinearLayout llMineFocus;
    LinearLayout llMineAddressManager;

    LinearLayout llMineOrder;

    LinearLayout   llMineInside;
    TextView       tvInsideCenter;
    LinearLayout   llShareFriend;
    TextView       tvMineWallet;
    RelativeLayout rlWiatPay;
    RelativeLayout rlWaitSendOut;
    RelativeLayout rlWiatReceiver;
    RelativeLayout rlWaitEveluate;
    RelativeLayout rlExchange;

    /**
     * Order-status badges, each shown only while its count is above zero.
     */
    TextView tvWaitPayCount;
    TextView tvWaitSendCount;
    TextView tvWaitReceiverCount;
    TextView tvWaitEvaluateCount;
    TextView tvExchangeCount;

    ImageView    imgWaitPay;
    ImageView    imgWaitSendOut;
    ImageView    imgWaitReceiver;
    ImageView    imgWaitEvaluate;
    ImageView    imgExchange;
    TextView     tvFocusCount;
    LinearLayout llSeeClientService;

    LinearLayout llSearchClientService;

    View viewInviteFriendBottomLine;
    /**
     * Marks pending staff applications on its own, apart from the combined total shown on
     * tvMsgCount.
     */
    View viewInsideUnreadFlag;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads each time the base class reports the fragment visible, rather than once in initData,
     * so counts that changed elsewhere show up on return.
     */
    @Override
    protected void visibleToUser() {
        super.visibleToUser();
        presenter.getUserInfo();
        presenter.getOrderCount();
    }

    @Override
    public void bindUserInfoDataToUI(final UserInfoBean usr) {
        // A null bean leaves every view as it was.
        if (usr == null) {
            return;
        }
        if (!TextUtils.isEmpty(usr.getAvatarUrl())) {
            Glide.with(getContext()).load(usr.getAvatarUrl()).into(imgHead);
            //点击头像查看大图
            imgHead.setOnClickListener((View v) -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(usr.getAvatarUrl());
                Intent intent = new Intent(getContext(), ShowItemsPicActivity.class);
                intent.putStringArrayListExtra("imageUrls", list);
                intent.putExtra("position", 0);
                getContext().startActivity(intent);

            });
        }
        tvUserName.setText(usr.getNickName());
        tvFocusCount.setText(String.valueOf(usr.getFocusCount()));
        tvUserLevel.setText(usr.getLevel());

        //根据消息,设置个数
        if (usr.getMsgCount() + usr.getStaffApplyCount() > 0) {
            // The badge counts messages and pending staff applications together. For example, 3
            // messages and 2 applications show 5, and a sum of 0 hides the badge.
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(String.valueOf(usr.getMsgCount() + usr.getStaffApplyCount()));
        } else {
            tvMsgCount.setVisibility(View.GONE);
        }

        viewInsideUnreadFlag.setVisibility(usr.getStaffApplyCount() > 0 ? View.VISIBLE : View.GONE);

        // An empty staff id and the literal 9999 are treated alike: the label reads headquarters,
        // and 9999 is written both through BQJSPUtils and to the staffid preference. Any other id
        // is shown in the label and stored only in the preference.
        if (TextUtils.isEmpty(usr.getStaffId()) || usr.getStaffId().equals("9999")) {
            tvSeeClientService.setText("总部【查看】");
            BQJSPUtils.setStaffId(getActivity(), "9999");
            SharedPreferencesHelper.getInstance(getActivity()).put("staffid", "9999");
        } else {
            tvSeeClientService.setText(usr.getStaffId() + "【查看】");
            SharedPreferencesHelper.getInstance(getActivity()).put("staffid", usr.getStaffId());
        }

        // These branches set the label that jumpToInsideCenter later matches. The agent branch
        // leaves the row and divider visibility as they were, while the other two branches set
        // both together.
        if (usr.isAgent()) {
            tvInsideCenter.setText("inside中心");
        } else if (usr.isApplyAgent()) {
            viewInviteFriendBottomLine.setVisibility(View.VISIBLE);
            llMineInside.setVisibility(View.VISIBLE);
            tvInsideCenter.setText("申请成为客服");
        } else {
            viewInviteFriendBottomLine.setVisibility(View.GONE);
            llMineInside.setVisibility(View.GONE);

        }
    }

    @Override
    public void bindOrderCountDataToUI(OrderCountBean bean) {

        // A null bean leaves all five badges unchanged.
        if (bean == null) {
            return;
        }
        // A zero or negative count hides the badge rather than showing 0. The badges take pending
        // for pay, payed for send out, postedOut for receive, refund for exchange, and received
        // for evaluate.
        if (bean.getPendingCount() > 0) {
            tvWaitPayCount.setText(String.valueOf(bean.getPendingCount()));
            tvWaitPayCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitPayCount.setVisibility(View.GONE);
        }

        if (bean.getPayedCount() > 0) {
            tvWaitSendCount.setText(bean.getPayedCount() + "");
            tvWaitSendCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitSendCount.setVisibility(View.GONE);
        }

        if (bean.getPostedOutCount() > 0) {
            tvWaitReceiverCount.setText(bean.getPostedOutCount() + "");
            tvWaitReceiverCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitReceiverCount.setVisibility(View.GONE);
        }


        if (bean.getRefundCount() > 0) {
            tvExchangeCount.setText(bean.getRefundCount() + "");
            tvExchangeCount.setVisibility(View.VISIBLE);
        } else {
            tvExchangeCount.setVisibility(View.GONE);
        }

        if (bean.getReceivedCount() > 0) {
            tvWaitEvaluateCount.setText(bean.getReceivedCount() + "");
            tvWaitEvaluateCount.setVisibility(View.VISIBLE);
        } else {
            tvWaitEvaluateCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindMemberStaffDataToUI(MemberStaffBean bean) {

        // A null bean shows nothing.
        if (bean != null) {
            if (bean.getCommentInfo() != null) {
                KeFuPopup popup = new KeFuPopup(getContext());
                popup.setContent(bean.getStaffId(), bean.getInviteCode(), bean.getAvatarUrl(), bean.getCommentInfo().getReplySpeed(), bean.getCommentInfo().getReturnVisit(), bean.getCommentInfo()
                        .getAverageScore(), bean.getCommentInfo().getHandleManner(), bean.getCommentInfo().getHandleQuestion(), bean.getTotalScore(), bean.getApplyStatus(), bean.isSysStaff());
                new XPopup.Builder(getContext()).asCustom(popup).show();
            } else {
                // Without comment info, the five rating arguments are passed as 0.0. The popup
                // still opens with staff id, invite code, avatar, total score, apply status and
                // the sys-staff flag.
                KeFuPopup popup = new KeFuPopup(getContext());
                popup.setContent(bean.getStaffId(), bean.getInviteCode(), bean.getAvatarUrl(), 0.0, 0.0, 0.0, 0.0, 0.0, bean.getTotalScore(), bean.getApplyStatus(), bean.isSysStaff());
                new XPopup.Builder(getContext()).asCustom(popup).show();
            }
        }
    }

    @Override
    public MePresenter initPresenter() {
        // Hands this fragment to the presenter as its MeView.
        return new MePresenter(this);
    }

    public void onClick(View v) {
        // Ids not listed here fall through with no action. The order entries pass 0 from
        // ll_mine_order and 1 to 4 from the four status rows, in the order pay, send out, receive,
        // evaluate. Exchange opens its own activity instead.
        switch (v.getId()) {
            case R.id.img_msg:
                MessageActivity.jumpMessageActivity(getActivity());
                break;
            case R.id.ll_mine_info:
                UserInfoActivity.jumpUserInfoActivity(getActivity());
                break;
            case R.id.img_setting:
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.ll_mine_focus:
                startActivity(new Intent(getActivity(), FouceActivity.class));
                break;
            case R.id.ll_see_client_service:
                // Opens nothing itself; the staff popup is built in bindMemberStaffDataToUI.
                presenter.getMemberStaff();
                break;
            case R.id.ll_search_client_service:
                Intent intent1 = new Intent(getContext(), ShopSearchActivity.class);
                intent1.putExtra("search_type", "sousuokefu");
                startActivity(intent1);
                break;
            case R.id.ll_mine_address_manager:
                AddressManagerActivity.jumpAddressManagerActivity(getActivity(), "0");
                break;
            case R.id.ll_mine_order:
                OrderListActivity.launcheActivity(getActivity(), 0);
                break;
            case R.id.rl_wiat_pay:
                OrderListActivity.launcheActivity(getActivity(), 1);
                break;
            case R.id.rl_wait_send_out:
                OrderListActivity.launcheActivity(getActivity(), 2);
                break;
            case R.id.rl_wiat_receiver:
                OrderListActivity.launcheActivity(getActivity(), 3);
                break;
            case R.id.rl_wait_eveluate:
                OrderListActivity.launcheActivity(getActivity(), 4);
                break;
            case R.id.ll_mine_inside:
                jumpToInsideCenter();
                break;
            case R.id.ll_share_friend:
                InviteFriendsActivity.jumpInviteFriendsActivity(getActivity());
                break;
            case R.id.rl_exchange:
                ExchangeOrderActivity.launchActivity(getActivity());
                break;
        }
    }

    /**
     * Chooses the next step from the current label text, so the literals here must match those
     * written in bindUserInfoDataToUI exactly. Any other text, including whatever the label holds
     * before user info is bound, does nothing.
     */
    private void jumpToInsideCenter() {

        //如果已经是代理
        if (("inside中心").equals(tvInsideCenter.getText())) {
            // For an agent, missing or incomplete user info cached in the presenter leads first to
            // the application-progress request. Only complete info opens InSideActivity directly.
            if (presenter.getUserInfoBean() == null || !presenter.getUserInfoBean().isComplete()) {
                presenter.getAgentProcess();
            } else {
                startActivity(new Intent(getContext(), InSideActivity.class));
            }
        } else if (("申请成为客服").equals(tvInsideCenter.getText())) {
            // A user allowed to apply goes through the condition request first, and
            // checkAgentCondition then picks between the progress check and the entry activity.
            presenter.getUserCondition();
        }


    }

    /**
     * 检测申请进度
     *
     * @param bean 进度bean
     */
    @Override
    public void checkApplayProcess(AgentProcessBean bean) {

        // A null bean opens SqFxsActivity. The status applying or failed opens SqFxs3Activity with
        // that same status as the extra, while confirmed or cancel opens SqFxsActivity. The return
        // after each match stops further checks, and an unlisted status opens nothing.
        if (bean != null) {
            if (bean.getStatus().equals("applying")) {
                Intent intent3 = new Intent(getContext(), SqFxs3Activity.class);
                intent3.putExtra("status", "applying");
                startActivity(intent3);
                return;
            }
            if (bean.getStatus().equals("confirmed")) {
                startActivity(new Intent(getContext(), SqFxsActivity.class));

                return;
            }
            if (bean.getStatus().equals("failed")) {
                Intent intent3 = new Intent(getContext(), SqFxs3Activity.class);
                intent3.putExtra("status", "failed");
                startActivity(intent3);
                return;
            }
            if (bean.getStatus().equals("cancel")) {
                startActivity(new Intent(getContext(), SqFxsActivity.class));
            }
        } else {
            startActivity(new Intent(getContext(), SqFxsActivity.class));
        }

    }

    @Override
    public void checkAgentCondition(UserConditionBean bean) {

        // A complete agent record or an apply condition leads to the progress request, which is
        // handled in checkApplayProcess. Otherwise JjFxsActivity opens with the displayed user
        // name as the name extra, read from the label rather than from fresh data.
        if (bean.isAgentComplete() || bean.getAgentCondition().equals("apply")) {
            presenter.getAgentProcess();
        } else {
            Intent intent2 = new Intent(getContext(), JjFxsActivity.class);
            intent2.putExtra("name", tvUserName.getText());
            startActivity(intent2);

        }


    }
}
