/*
 * Binds the views of MeFragment's layout to the fragment's fields with ButterKnife and sends
 * clicks on fifteen of them to MeFragment.onClick. The constructor looks up each view by id under
 * the source view, casts it to the field's type and assigns it straight to the fragment, so those
 * fields cannot be private. Views that take clicks are also kept in this object's own fields. This
 * lets unbind clear the fragment's fields first and still detach every listener afterwards. unbind
 * can succeed only once per binding.
 */
package com.zenrotor.mall.module.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled by unbind, which treats
     * that null as the sign that bindings were already cleared.
     */
    private MeFragment target;

    /**
     * One field per clickable view, each holding the same object as the matching fragment field.
     * They are needed because unbind nulls the fragment's fields before removing listeners and
     * would otherwise have no reference left to reach the views.
     */
    private View imgSettingView;
    private View imgMsgView;
    private View llSeeClientServiceView;
    private View llMineOrderView;
    private View rlWiatPayView;
    private View rlWaitSendOutView;
    private View rlWiatReceiverView;
    private View rlWaitEveluateView;
    private View rlExchangeView;
    private View llMineInfoView;
    private View llMineInsideView;
    private View llSearchClientServiceView;
    private View llMineAddressManagerView;
    private View llMineFocusView;
    private View llShareFriendView;

    /**
     * Every lookup below is required. If the layout under source lacks any of these ids, or holds
     * a different widget type under one, the constructor throws midway and leaves the fragment
     * only partly bound.
     */
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, because the raw View is needed twice: once for the cast
        // into the fragment field and once to attach the listener.
        View view;
        // The description string only feeds the exception message raised when the id is missing.
        // It names both the field and the click method, so the failing binding can be traced from
        // the message.
        view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
        // castView checks the found view against ImageView and throws with the field description
        // if the layout declares another widget type under img_setting.
        target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
        imgSettingView = view;
        // ButterKnife's debouncing listener drops a click that arrives before clicking is
        // re-enabled after the previous one has run, so a quick double tap reaches onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onClick and passes itself. The
                // fragment therefore has to tell the views apart by id, and adding a clickable id
                // means touching both this binding and that method.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
        target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
        imgMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are found and cast in one call and get no listener, so they need no
        // entry among the click-view fields and unbind only nulls them on the fragment.
        target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
        // The cast checks that the layout really uses CircleImageView for img_head. A plain
        // ImageView there would make the binding throw.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.imgMebmerLevel = Utils.findRequiredViewAsType(source, R.id.img_mebmer_level, "field 'imgMebmerLevel'", ImageView.class);
        target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
        target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_see_client_service, "field 'llSeeClientService' and method 'onClick'");
        target.llSeeClientService = Utils.castView(view, R.id.ll_see_client_service, "field 'llSeeClientService'", LinearLayout.class);
        llSeeClientServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSeeClientService = Utils.findRequiredViewAsType(source, R.id.tv_see_client_service, "field 'tvSeeClientService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'llMineOrder' and method 'onClick'");
        target.llMineOrder = Utils.castView(view, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
        llMineOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWaitPayCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_count, "field 'tvWaitPayCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wiat_pay, "field 'rlWiatPay' and method 'onClick'");
        target.rlWiatPay = Utils.castView(view, R.id.rl_wiat_pay, "field 'rlWiatPay'", RelativeLayout.class);
        rlWiatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWaitSendCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_count, "field 'tvWaitSendCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wait_send_out, "field 'rlWaitSendOut' and method 'onClick'");
        target.rlWaitSendOut = Utils.castView(view, R.id.rl_wait_send_out, "field 'rlWaitSendOut'", RelativeLayout.class);
        rlWaitSendOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWaitReceiverCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_receiver_count, "field 'tvWaitReceiverCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wiat_receiver, "field 'rlWiatReceiver' and method 'onClick'");
        target.rlWiatReceiver = Utils.castView(view, R.id.rl_wiat_receiver, "field 'rlWiatReceiver'", RelativeLayout.class);
        rlWiatReceiverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWaitEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate_count, "field 'tvWaitEvaluateCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wait_eveluate, "field 'rlWaitEveluate' and method 'onClick'");
        target.rlWaitEveluate = Utils.castView(view, R.id.rl_wait_eveluate, "field 'rlWaitEveluate'", RelativeLayout.class);
        rlWaitEveluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvExchangeCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_count, "field 'tvExchangeCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_exchange, "field 'rlExchange' and method 'onClick'");
        target.rlExchange = Utils.castView(view, R.id.rl_exchange, "field 'rlExchange'", RelativeLayout.class);
        rlExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_info, "field 'llMineInfo' and method 'onClick'");
        target.llMineInfo = Utils.castView(view, R.id.ll_mine_info, "field 'llMineInfo'", LinearLayout.class);
        llMineInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_inside, "field 'llMineInside' and method 'onClick'");
        target.llMineInside = Utils.castView(view, R.id.ll_mine_inside, "field 'llMineInside'", LinearLayout.class);
        llMineInsideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type under view_inside_unread_flag
        // satisfies it. Only its presence is checked.
        target.viewInsideUnreadFlag = Utils.findRequiredView(source, R.id.view_inside_unread_flag, "field 'viewInsideUnreadFlag'");
        view = Utils.findRequiredView(source, R.id.ll_search_client_service, "field 'llSearchClientService' and method 'onClick'");
        target.llSearchClientService = Utils.castView(view, R.id.ll_search_client_service, "field 'llSearchClientService'", LinearLayout.class);
        llSearchClientServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_address_manager, "field 'llMineAddressManager' and method 'onClick'");
        target.llMineAddressManager = Utils.castView(view, R.id.ll_mine_address_manager, "field 'llMineAddressManager'", LinearLayout.class);
        llMineAddressManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInsideCenter = Utils.findRequiredViewAsType(source, R.id.tv_inside_center, "field 'tvInsideCenter'", TextView.class);
        target.tvMineWallet = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet, "field 'tvMineWallet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_focus, "field 'llMineFocus' and method 'onClick'");
        target.llMineFocus = Utils.castView(view, R.id.ll_mine_focus, "field 'llMineFocus'", LinearLayout.class);
        llMineFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgWaitPay = Utils.findRequiredViewAsType(source, R.id.img_wait_pay, "field 'imgWaitPay'", ImageView.class);
        target.imgWaitSendOut = Utils.findRequiredViewAsType(source, R.id.img_wait_send_out, "field 'imgWaitSendOut'", ImageView.class);
        target.imgWaitReceiver = Utils.findRequiredViewAsType(source, R.id.img_wait_receiver, "field 'imgWaitReceiver'", ImageView.class);
        target.imgWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.img_wait_evaluate, "field 'imgWaitEvaluate'", ImageView.class);
        target.imgExchange = Utils.findRequiredViewAsType(source, R.id.img_exchange, "field 'imgExchange'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_share_friend, "field 'llShareFriend' and method 'onClick'");
        target.llShareFriend = Utils.castView(view, R.id.ll_share_friend, "field 'llShareFriend'", LinearLayout.class);
        llShareFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This last lookup is also required, so the constructor completes only when all 36
        // fragment fields have been assigned.
        target.viewInviteFriendBottomLine = Utils.findRequiredView(source, R.id.view_invite_friend_bottom_line, "field 'viewInviteFriendBottomLine'");
    }

    /**
     * Undoes the constructor in two passes: first the fragment's view fields are cleared, then
     * each of the fifteen click listeners is detached.
     */
    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the fragment's fields can still be
        // cleared through it after the binding has let go.
        MeFragment target = this.target;
        // A second call finds target already null and throws here, before touching views whose
        // references were released by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old view tree. Any fragment
        // code that reads them after unbind gets null.
        target.imgSetting = null;
        target.imgMsg = null;
        target.tvMsgCount = null;
        target.imgHead = null;
        target.tvUserName = null;
        target.imgMebmerLevel = null;
        target.tvUserLevel = null;
        target.tvFocusCount = null;
        target.llSeeClientService = null;
        target.tvSeeClientService = null;
        target.llMineOrder = null;
        target.tvWaitPayCount = null;
        target.rlWiatPay = null;
        target.tvWaitSendCount = null;
        target.rlWaitSendOut = null;
        target.tvWaitReceiverCount = null;
        target.rlWiatReceiver = null;
        target.tvWaitEvaluateCount = null;
        target.rlWaitEveluate = null;
        target.tvExchangeCount = null;
        target.rlExchange = null;
        target.llMineInfo = null;
        target.llMineInside = null;
        target.viewInsideUnreadFlag = null;
        target.llSearchClientService = null;
        target.llMineAddressManager = null;
        target.tvInsideCenter = null;
        target.tvMineWallet = null;
        target.llMineFocus = null;
        target.imgWaitPay = null;
        target.imgWaitSendOut = null;
        target.imgWaitReceiver = null;
        target.imgWaitEvaluate = null;
        target.imgExchange = null;
        target.llShareFriend = null;
        target.viewInviteFriendBottomLine = null;

        // Removing each listener breaks the link from the view to its anonymous listener. That
        // listener holds the fragment through the constructor's target parameter, not through
        // this.target, so nulling the field alone would not release it.
        imgSettingView.setOnClickListener(null);
        imgSettingView = null;
        imgMsgView.setOnClickListener(null);
        imgMsgView = null;
        llSeeClientServiceView.setOnClickListener(null);
        llSeeClientServiceView = null;
        llMineOrderView.setOnClickListener(null);
        llMineOrderView = null;
        rlWiatPayView.setOnClickListener(null);
        rlWiatPayView = null;
        rlWaitSendOutView.setOnClickListener(null);
        rlWaitSendOutView = null;
        rlWiatReceiverView.setOnClickListener(null);
        rlWiatReceiverView = null;
        rlWaitEveluateView.setOnClickListener(null);
        rlWaitEveluateView = null;
        rlExchangeView.setOnClickListener(null);
        rlExchangeView = null;
        llMineInfoView.setOnClickListener(null);
        llMineInfoView = null;
        llMineInsideView.setOnClickListener(null);
        llMineInsideView = null;
        llSearchClientServiceView.setOnClickListener(null);
        llSearchClientServiceView = null;
        llMineAddressManagerView.setOnClickListener(null);
        llMineAddressManagerView = null;
        llMineFocusView.setOnClickListener(null);
        llMineFocusView = null;
        llShareFriendView.setOnClickListener(null);
        llShareFriendView = null;
    }
}
