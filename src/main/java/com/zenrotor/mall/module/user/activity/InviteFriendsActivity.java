/*
 * Shows a horizontal carousel of invitation banners and lets the user share a link, share a banner
 * or save a banner's poster, each action using the banner at the stored center position. initView
 * builds the carousel and a center-selection listener that keeps position current. initData asks
 * the presenter for banners, which come back through bindInviteFriendBannerData and replace the
 * adapter's list. onClick and showShareDialog both read the adapter's data at position, so each
 * first checks that position is inside the list, which fails while no banner has loaded.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.InviteBannerAdapter;
import com.zenrotor.mall.module.user.contact.InviteFriendView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.zenrotor.mall.module.user.presenter.InviteFriendPresenter;
import com.zenrotor.mall.view.popupwindow.InviteFriendSharePopupWindow;
import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class InviteFriendsActivity extends KBaseActivity<InviteFriendPresenter> implements InviteFriendView {


    /**
     * Assigned by InviteFriendsActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    TextView tvInviteList;
    LinearLayout llShareLink;
    LinearLayout llSaveImage;
    LinearLayout llShareBanner;
    RecyclerView rcvInviteBanner;


    /**
     * Created in initView; its list is filled only by bindInviteFriendBannerData and read by the
     * click handlers at position.
     */
    InviteBannerAdapter carousellayoutAdapter;

    /*用来存储居中的item*/
    private int position = 0;


    /**
     * 启动邀请好友
     */
    public static void jumpInviteFriendsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true, "邀请好友");


//管理器
        carousellayoutAdapter = new InviteBannerAdapter();
        // Horizontal carousel, so banners scroll sideways and one item is the center item at a
        // time.
        final CarouselLayoutManager layoutManger = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        rcvInviteBanner.setLayoutManager(layoutManger);
        // The RecyclerView's own size does not depend on how many banners the adapter holds, so
        // changing the data does not force it to measure again.
        rcvInviteBanner.setHasFixedSize(true);


//适配器

        rcvInviteBanner.setAdapter(carousellayoutAdapter);


// enable zoom effect
        layoutManger.setPostLayoutListener(new CarouselZoomPostLayoutListener());

        layoutManger.setMaxVisibleItems(2);
//滚动监听
        rcvInviteBanner.addOnScrollListener(new CenterScrollListener());
        // The only place position is written; CenterScrollListener settles scrolling on an item,
        // and this callback then records that item's adapter position.
        layoutManger.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                position = adapterPosition;

            }
        });


    }

    @Override
    protected void initData() {
        // Starts the banner request; the result reaches the screen through
        // bindInviteFriendBannerData.
        presenter.getInviteFriendBanner();
    }

    @Override
    public InviteFriendPresenter initPresenter() {
        return new InviteFriendPresenter(this);
    }


    /**
     * Called by the debounced click listeners that InviteFriendsActivity_ViewBinding sets on the
     * four views, and it branches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_link:
                //分享链接
                showShareDialog(false);
                break;
            case R.id.ll_save_image:
                //保存邀请图片到本地相册
                if (position < carousellayoutAdapter.getData().size()) {
                    presenter.downloadImg(carousellayoutAdapter.getData().get(position).getPoster());
                }
                break;
            case R.id.ll_share_banner:
                //分享邀请图片
                showShareDialog(true);

                break;
            case R.id.tv_invite_list:
                //邀请明细
                InviteListActivity.jumpInviteListActivity(this);
                break;
        }
    }

    /**
     * currentBannerShare is false when sharing the link and true when sharing the banner; both the
     * invite URL and the poster of the center banner go to the popup either way.
     */
    private void showShareDialog(boolean currentBannerShare) {
        String inviteUrl;
        String poster;
        // The same range check as the save action, so the popup never opens without a banner at
        // position.
        if (position >= carousellayoutAdapter.getData().size()) {
            return;
        }
        inviteUrl = carousellayoutAdapter.getData().get(position).getInviteUrl();
        poster = carousellayoutAdapter.getData().get(position).getPoster();
        InviteFriendSharePopupWindow sharePopupWindow = new InviteFriendSharePopupWindow(this, inviteUrl, currentBannerShare, poster);
        new XPopup.Builder(this)
                .asCustom(sharePopupWindow)
                .show();
    }

    @Override
    public void bindInviteFriendBannerData(List<InviteFriendBannerBean> data) {
        // Replacing the list does not reset position, so if a new list is shorter than the old one
        // the range checks skip actions until the carousel reports a new center.
        carousellayoutAdapter.setNewData(data);
        carousellayoutAdapter.notifyDataSetChanged();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_friend;
    }


}
