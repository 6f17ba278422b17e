/*
 * Drives the main screen's Me tab against the backend store: each test signs a member in through
 * openMeTab and waits for the profile name before touching anything. Taps are checked through the
 * intents the activity starts, which started consumes one at a time. The service-change test reads
 * the member's pending staffApplies record straight from the store through apply(). The first two
 * tests use the default member; the third signs in another whose application is already under way.
 */
package com.zenrotor.mall.module.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Store;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.my.MyPjgd;
import com.google.gson.JsonObject;
import com.next.easynavigation.view.EasyNavigationBar;
import com.zenrotor.mall.MeJobsBase;
import com.zenrotor.mall.module.main.activity.MainPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Me tab: profile and order counts, the entries to its jobs, and my exclusive customer service. */
public class MeFragmentTest extends MeJobsBase {

    /**
     * Defaults to the member whose counts, service number and reviews the first two tests assert.
     */
    private MainPageActivity openMeTab() {
        return openMeTab("13800000001", "张小明");
    }

    private MainPageActivity openMeTab(String phone, String name) {
        signIn(phone);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Index 4 is the fifth tab. The wait after it needs the name view to exist and to show the
        // expected name, so a view still holding other text does not pass.
        find(main.getWindow().getDecorView(), EasyNavigationBar.class).selectTab(4, true);
        waitUntil("profile", () -> main.findViewById(R.id.tv_user_name) != null && name.equals(text(main.getWindow().getDecorView(), R.id.tv_user_name)));
        return main;
    }

    /**
     * Takes the next started intent off the queue, so each call sees only what its own tap
     * started. A tap that starts nothing yields null, and the caller's chained getter then throws.
     */
    private Intent started(MainPageActivity main, int id) {
        tap(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsProfileAndCountsAndOpensItsEntries() {
        MainPageActivity main = openMeTab();
        View me = main.getWindow().getDecorView();
        // Only the pending-payment count is awaited. The other counts are asserted right after it,
        // so they must be filled by the same time.
        waitUntil("counts", () -> "2".equals(text(me, R.id.tv_wait_pay_count)));
        assertEquals("3", text(me, R.id.tv_exchange_count));
        assertEquals("100002【查看】", text(me, R.id.tv_see_client_service));
        assertEquals("3", text(me, R.id.tv_msg_count));
        assertEquals("申请成为客服", text(me, R.id.tv_inside_center));
        assertEquals("0", started(main, R.id.ll_mine_address_manager).getStringExtra("typego"));
        assertEquals("sousuokefu", started(main, R.id.ll_search_client_service).getStringExtra("search_type"));
        assertTrue(started(main, R.id.img_msg).getComponent().getClassName().endsWith("MessageActivity"));
        assertTrue(started(main, R.id.img_setting).getComponent().getClassName().endsWith("SetUpActivity"));
        assertTrue(started(main, R.id.ll_share_friend).getComponent().getClassName().endsWith("InviteFriendsActivity"));
        assertTrue(started(main, R.id.ll_mine_info).getComponent().getClassName().endsWith("UserInfoActivity"));
    }

    @Test
    public void requestsAndCancelsAChangeOfExclusiveService() {
        MainPageActivity main = openMeTab();
        tap(main, R.id.ll_see_client_service);
        waitUntil("service card", () -> main.findViewById(R.id.kefupp_title) != null);
        assertEquals("星河100002专属客服", text(main.getWindow().getDecorView(), R.id.kefupp_title));
        assertEquals("4.5", text(main.getWindow().getDecorView(), R.id.kefupp_pingfen));
        tap(main, R.id.kefupp_xiugai);
        tap(main, R.id.kefupp2_btn);
        // A change request without a reason is refused with a toast, and the form stays open.
        assertEquals("修改原因不能为空", toast());
        type(main, R.id.kefupp2_edt1, "想换离我近的");
        type(main, R.id.kefupp2_edt2, "100003");
        tap(main, R.id.kefupp2_btn);
        // Success needs both a stored applying record and the form gone from the window.
        waitUntil("change requested", () -> apply() != null && main.findViewById(R.id.kefupp2_btn) == null);
        assertEquals("100003", Store.s(apply(), "toStaffId"));

        tap(main, R.id.ll_see_client_service);
        waitUntil("service card", () -> main.findViewById(R.id.kefupp_wytv6) != null);
        assertEquals("专属客服修改中", text(main.getWindow().getDecorView(), R.id.kefupp_wytv6));
        tap(main, R.id.kefupp_quxiaoxiugai);
        // Cancelling removes the applying record, so apply() returns null afterwards.
        waitUntil("request cancelled", () -> apply() == null);
        assertEquals("取消修改客服成功", toast());

        tap(main, R.id.kefupp_lijizixun);
        // The consult button opens the reviews screen; its list of two reviews is read only once
        // an adapter is set.
        MyPjgd reviews = follow(main, MyPjgd.class);
        waitUntil("reviews", () -> ((RecyclerView) reviews.findViewById(R.id.mypjgd_rv)).getAdapter() != null);
        assertEquals("李店长", text(reviews.getWindow().getDecorView(), R.id.mypjgd_tv1));
        assertEquals("邀请码：100002", text(reviews.getWindow().getDecorView(), R.id.mypjgd_tv3));
        assertEquals(2, ((RecyclerView) reviews.findViewById(R.id.mypjgd_rv)).getAdapter().getItemCount());
    }

    @Test
    public void anApplicantReachesItsApplicationStatus() {
        MainPageActivity main = openMeTab("13800000005", "钱申请");
        tap(main, R.id.ll_mine_inside);
        // The status screen starts asynchronously, so peek waits without consuming; the get on the
        // next line then takes that same intent.
        waitUntil("status screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent status = shadowOf(main).getNextStartedActivity();
        assertTrue(status.getComponent().getClassName().endsWith("SqFxs3Activity"));
        assertEquals("applying", status.getStringExtra("status"));
    }

    private JsonObject apply() {
        // Matches only the member's record whose status is applying. It returns null when there is
        // none, which the cancel step relies on.
        return backend.store.first("staffApplies", x -> MEMBER.equals(Store.s(x, "memberId")) && "applying".equals(Store.s(x, "status")));
    }
}
