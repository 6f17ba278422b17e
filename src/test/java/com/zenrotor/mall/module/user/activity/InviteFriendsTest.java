/*
 * Drives the invite screen as a second member. It waits for two posters whose links carry that
 * member's invite code, and checks that the share popup closes after a share. Saving a poster and
 * sharing it to Moments must each add one saved picture, counted cumulatively (1 then 2). The
 * invitee list must show three friends with masked phones.
 */
package com.zenrotor.mall.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MeJobsBase;
import com.zenrotor.mall.module.user.adapter.InviteBannerAdapter;


import org.junit.Test;
import org.robolectric.Robolectric;

/** Invitation posters, sharing through WeChat and Moments, saving a poster, and the invited friends. */
public class InviteFriendsTest extends MeJobsBase {

    @Test
    public void sharesAndSavesPostersAndListsInvitees() {
        signIn("13800000002");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        InviteBannerAdapter posters = (InviteBannerAdapter) ((RecyclerView) invite.findViewById(R.id.rcv_invite_banner)).getAdapter();
        waitUntil("posters", () -> posters.getData().size() == 2);
        assertEquals("http://backend.mall.example/backend/static/invite.html?inviteCode=100002", posters.getData().get(0).getInviteUrl());

        tap(invite, R.id.ll_share_link);
        // The share buttons exist only while the popup is shown, so a null lookup after tapping
        // WeChat shows the popup was dismissed.
        assertNotNull(invite.findViewById(R.id.ll_share_weixin));
        tap(invite, R.id.ll_share_weixin);
        assertNull(invite.findViewById(R.id.ll_share_weixin));

        tap(invite, R.id.ll_save_image);
        waitUntil("poster saved", () -> "图片保存成功，请前往相册查看".equals(toast()));
        assertEquals(1, picturesSaved());
        // sharing the poster to Moments saves it there too, and the popup closes once the request is sent
        tap(invite, R.id.ll_share_banner);
        tap(invite, R.id.ll_share_weixin_circle);
        waitUntil("poster shared to Moments", () -> invite.findViewById(R.id.ll_share_weixin_circle) == null);
        assertEquals(2, picturesSaved());

        tap(invite, R.id.tv_invite_list);
        InviteListActivity list = follow(invite, InviteListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rcv_invite_friend_list);
        waitUntil("invitees", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
        // The middle four digits are masked, so "13800000001" shows as "138****0001". The first
        // invitee is the first member's account.
        assertEquals("138****0001", text(row(rows, 0), R.id.tv_register_phone));
    }
}
