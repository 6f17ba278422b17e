/*
 * Exercises the distributor centre (InSideActivity) and the screens it opens: the dashboard
 * figures and copying the invite code, the month and year targets set in a popup, the ranking, the
 * help documents, the reviews, the performance screen and the customer-service change requests.
 * openCentre signs in and waits for the agent info, so each test starts from a loaded dashboard.
 * The target tests depend on the backend allowing one month-target change per month. One test
 * holds every HTTP reply behind a latch to check replies that reach screens already destroyed.
 */
package com.example.baiqiujie.baiqiujie.inside;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.HelpDocBean;
import com.example.baiqiujie.baiqiujie.my.HelpDocumentActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.zenrotor.mall.emun.DeclareEnum;
import com.zenrotor.mall.module.user.activity.ApplyModifyAgentListActivity;
import com.zenrotor.mall.module.user.activity.MinePerformanceActivity;
import com.zenrotor.mall.module.user.activity.ModifyAgentActivity;
import com.zenrotor.mall.module.user.entity.PerformanceTotalBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.MallBackend;
import backend.Store;

/** Dashboard, performance, customer-service change requests, from the distributor centre. */
public class DistributorCentreTest extends InsideTestBase {

    /**
     * Waits until both the name and the month-target field are filled. A target field reading /0.0
     * means no month target is set yet; after 3000 is saved it reads /3000.0.
     */
    private InSideActivity openCentre() {
        signIn("13800000002");
        InSideActivity a = Robolectric.buildActivity(InSideActivity.class).setup().get();
        waitUntil("agent info", () -> text(a, R.id.inside_name).equals("李店长") && text(a, R.id.inside_xsmb_wytv4).equals("/0.0"));
        return a;
    }

    @Test
    public void dashboardShowsStatsSetsTargetsAndOpensRankingHelpAndReviews() {
        InSideActivity a = openCentre();
        assertEquals("我的邀请码：100002", text(a, R.id.inside_yqm));
        assertEquals("账户可用余额 ¥  24.19", text(a, R.id.inside_ketixianyuan));
        // fzyqm copies the invite code. The clipboard's first item must hold the bare code,
        // without the label shown on screen.
        click(a, R.id.inside_fzyqm);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100002", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // month target: an empty amount or a lone point is refused on the spot, then 5000 is saved
        click(a, R.id.inside_xsmb_wytv2);
        // The target popup is the last window added, and btn2 submits it. An empty field and a
        // lone decimal point are both refused on the spot with the same toast.
        View p = popup();
        p.findViewById(R.id.ppsz_btn2).performClick();
        assertEquals("请输入金额", toast());
        ((TextView) p.findViewById(R.id.ppsz_edt)).setText(".");
        // Toasts are reset between clicks so that an earlier identical toast cannot satisfy the
        // next check.
        ShadowToast.reset();
        p.findViewById(R.id.ppsz_btn2).performClick();
        assertEquals("请输入金额", toast());
        ((TextView) p.findViewById(R.id.ppsz_edt)).setText("5000");
        ShadowToast.reset();
        p.findViewById(R.id.ppsz_btn2).performClick();
        waitUntil("month target saved", () -> "修改成功".equals(toast()));
        // member returns the stored record, so the saved target is read from it directly. The same
        // object is polled below for the year target.
        JsonObject me = member("13800000002");
        assertEquals(5000, Store.d(me, "monthTarget"), 0.001);
        // wytv6 opens the same popup, this time for the year target.
        click(a, R.id.inside_xsmb_wytv6);
        ((TextView) popup().findViewById(R.id.ppsz_edt)).setText("60000");
        popup().findViewById(R.id.ppsz_btn2).performClick();
        waitUntil("year target saved", () -> Store.d(me, "yearTarget") == 60000);

        // daily then monthly ranking of the agents
        click(a, R.id.inside_ph);
        View ranking = popup();
        // The ranking loads the daily list first. btn2 switches to the monthly list, which is
        // marked by the month tag turning visible; both lists have two agents.
        waitUntil("day ranking", () -> data(ranking, R.id.inppph_rv).size() == 2);
        ranking.findViewById(R.id.inppph_btn2).performClick();
        waitUntil("month ranking", () -> ranking.findViewById(R.id.select_tag_month).getVisibility() == View.VISIBLE
                && data(ranking, R.id.inppph_rv).size() == 2);
        ranking.findViewById(R.id.xpyg_pp_x).performClick();

        // The target icon shows an explanation whose text comes from DeclareEnum.COMISSION_TARGET.
        click(a, R.id.img_inside_target);
        assertEquals(DeclareEnum.COMISSION_TARGET.getContent(), text(a, R.id.tv_content));

        click(a, R.id.inside_tabrl6);
        HelpDocumentActivity help = follow(a, HelpDocumentActivity.class);
        // Three help documents are expected, and the first is the one on becoming a distributor.
        waitUntil("help documents", () -> data(help, R.id.helpdoc_rv).size() == 3);
        assertEquals("如何成为分销商？", ((HelpDocBean.DataBean) data(help, R.id.helpdoc_rv).get(0)).getTitle());

        click(a, R.id.inside_tabrl5);
        InSidePjActivity reviews = follow(a, InSidePjActivity.class);
        waitUntil("reviews", () -> data(reviews, R.id.sidepj_rv).size() == 2);
        assertEquals("邀请码：100002", text(reviews, R.id.insidepj_yqm));
    }

    @Test
    public void monthTargetCanBeChangedOncePerMonth() {
        InSideActivity a = openCentre();
        // The loop makes two changes in one month and waits for a reply toast after each. After
        // the loop, toast() holds the answer to the 4000 change.
        for (String amount : new String[]{"3000", "4000"}) {
            click(a, R.id.inside_xsmb_wytv2);
            ShadowToast.reset();
            ((TextView) popup().findViewById(R.id.ppsz_edt)).setText(amount);
            popup().findViewById(R.id.ppsz_btn2).performClick();
            waitUntil("answer to " + amount, () -> toast() != null);
        }
        // the second change in a month is refused by the server and the first target stays
        assertEquals("本期目标已不能修改", toast());
        assertEquals(3000, Store.d(member("13800000002"), "monthTarget"), 0.001);
        // opened again, the centre no longer offers the change
        InSideActivity again = Robolectric.buildActivity(InSideActivity.class).setup().get();
        waitUntil("target shown", () -> text(again, R.id.inside_xsmb_wytv4).equals("/3000.0"));
        click(again, R.id.inside_xsmb_wytv2);
        assertEquals("今月目标已无法更改", toast());
    }

    @Test
    public void repliesThatArriveAfterTheCentreIsGoneAreTakenQuietly() {
        signIn("13800000002");
        // A month target of 0.01 counts as met, so the centre has fireworks to acknowledge.
        member("13800000002").addProperty("monthTarget", 0.01);
        // the server's replies wait until the screen is gone
        CountDownLatch gone = new CountDownLatch(1);
        // Every request through this client blocks in the interceptor until the latch is released,
        // so replies arrive only after both screens are destroyed. An interrupt becomes an
        // IOException, so the call fails instead of hanging.
        OkHttpClient held = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            try {
                gone.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build();
        // Both HTTP libraries the app uses are pointed at the held client, so requests from either
        // one pass through the latch.
        OkGo.getInstance().setOkHttpClient(held);
        OkHttpUtils.initClient(held);
        // destroyed without finishing, as on a rotation; the met target still brings its fireworks
        Robolectric.buildActivity(InSideActivity.class).setup().pause().stop().destroy();
        // the reviews screen, left at once
        ActivityController<InSidePjActivity> reviews = Robolectric.buildActivity(InSidePjActivity.class).setup();
        reviews.get().finish();
        reviews.pause().stop().destroy();
        // Releasing the latch lets the held requests complete after their screens are gone. The
        // test passes once the acknowledgement stored for the member equals the first seven
        // characters of MallBackend.today(), which shows the late reply was still acted on.
        gone.countDown();
        String month = MallBackend.today().substring(0, 7);
        waitUntil("fireworks noted", () -> month.equals(Store.s(member("13800000002"), "monthFireworksAck")));
    }

    @Test
    public void performanceShowsTotalsAndMonthsOfAChosenYear() {
        InSideActivity a = openCentre();
        click(a, R.id.inside_tabrl0);
        MinePerformanceActivity p = follow(a, MinePerformanceActivity.class);
        // The performance screen opens on income. The left figure carries a ￥ prefix, and the
        // month list has twelve rows, one per month.
        waitUntil("income totals", () -> text(p, R.id.tv_left_content).startsWith("￥") && data(p, R.id.rcv_performance).size() == 12);
        assertEquals("￥183.98", text(p, R.id.tv_left_content));
        assertEquals("￥20.0", text(p, R.id.tv_right_content));

        // Tapping the total count switches both figures to refund counts, which are shown without
        // the currency sign.
        click(p, R.id.tv_total_count);
        waitUntil("refund totals", () -> text(p, R.id.tv_left_content).equals("3"));
        assertEquals("总退单量", text(p, R.id.tv_left_title));
        assertEquals("1", text(p, R.id.tv_right_content));

        // A year is chosen by its text on a wheel popup. The year label changes at once, and the
        // months reload, starting from the first month.
        click(p, R.id.ll_choose_year);
        View wheel = popup();
        clickText(wheel, "2019");
        wheel.findViewById(R.id.wheelview_queren).performClick();
        assertEquals("2019", text(p, R.id.tv_year));
        waitUntil("months of 2019", () -> data(p, R.id.rcv_performance).size() == 12
                && "1月".equals(((PerformanceTotalBean) data(p, R.id.rcv_performance).get(0)).getMonth()));
    }

    @Test
    public void changeRequestsAreRefusedWithAReasonOrApproved() {
        // Adds a second pending request, sa2, next to the request sa1 already in the store, so the
        // list shows two.
        backend.store.add("staffApplies", MallBackend.obj("id", "sa2", "memberId", "a1000001-0000-4000-8000-000000000001", "nickName", "张小明",
                "avatarUrl", "", "mobile", "13800000001", "fromStaffMemberId", "a1000001-0000-4000-8000-000000000002", "toStaffId", "100003",
                "reason", "换一个", "status", "applying", "createTime", "2026-12-15 09:00:00"));
        InSideActivity a = openCentre();
        click(a, R.id.inside_modify_service);
        // The list is built from the intent the centre started. Its controller is kept so that the
        // list can be paused and resumed later.
        ActivityController<ApplyModifyAgentListActivity> lc = Robolectric.buildActivity(ApplyModifyAgentListActivity.class,
                org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()).setup();
        ApplyModifyAgentListActivity list = lc.get();
        waitUntil("two requests", () -> data(list, R.id.rcv_common).size() == 2);

        // row lays the list out first so that its rows exist as child views and can be found by
        // their text.
        row(list.getWindow().getDecorView(), R.id.rcv_common, "钱申请").performClick();
        ModifyAgentActivity refuse = follow(list, ModifyAgentActivity.class);
        assertEquals("钱申请", text(refuse, R.id.tv_apply_user));
        ((android.widget.RadioButton) refuse.findViewById(R.id.rb_no)).setChecked(true);
        click(refuse, R.id.tv_submit);
        assertEquals("请填写拒绝原因", toast());
        type(refuse, R.id.et_refuse_reason, "距离太远");
        click(refuse, R.id.tv_submit);
        waitUntil("refused", () -> refuse.isFinishing());
        // The refused request is sa1, the one already in the store.
        JsonObject sa1 = backend.store.byId("staffApplies", "sa1");
        assertEquals("refused", Store.s(sa1, "status"));
        assertEquals("距离太远", Store.s(sa1, "refusedReason"));

        // Pausing and resuming the list reloads it, after which only the pending request remains.
        lc.pause().resume();
        waitUntil("one request left", () -> data(list, R.id.rcv_common).size() == 1);
        row(list.getWindow().getDecorView(), R.id.rcv_common, "张小明").performClick();
        ModifyAgentActivity agree = follow(list, ModifyAgentActivity.class);
        // Submitting with the default choice approves the request. The member's staffId then takes
        // the toStaffId of the request.
        click(agree, R.id.tv_submit);
        waitUntil("approved", () -> agree.isFinishing());
        assertEquals("agreed", Store.s(backend.store.byId("staffApplies", "sa2"), "status"));
        assertEquals("100003", Store.s(member("13800000001"), "staffId"));
    }
}
