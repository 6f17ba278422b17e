/*
 * Checks the distributor's sales and team screens reached from the distributor centre. The first
 * test picks a day in the date dialog to match a stored order's creation time, then checks the
 * per-level totals, the secondary and direct tabs, and the search by buyer name or order code. The
 * second test checks the team pager's counts and lists, saves a remark and sees it in the list,
 * opens one member's sales, and finds the member by the new remark name. Expected figures come
 * from the orders, remarks and members seeded in backend.store.
 */
package com.example.baiqiujie.baiqiujie.inside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.example.baiqiujie.baiqiujie.bean.TeamXqBean;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.google.gson.JsonObject;
import com.zenrotor.mall.module.user.activity.MineTeamActivity;
import com.zenrotor.mall.module.user.activity.ProxyInfoActivity;
import com.zenrotor.mall.module.user.activity.TeamProxySearchActivity;
import com.zenrotor.mall.module.user.entity.MineTeamBean;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Sales records and their search, my team, remarks and a member's sales. */
public class DistributorTeamTest extends InsideTestBase {

    /**
     * Signs in and opens the centre without waiting for it to load.
     */
    private InSideActivity openCentre() {
        signIn("13800000002");
        return Robolectric.buildActivity(InSideActivity.class).setup().get();
    }

    /**
     * Looks up a seeded order by its orderId, so that expected values follow the stored data.
     */
    private JsonObject order(String id) {
        return backend.store.first("orders", o -> id.equals(Store.s(o, "orderId")));
    }

    /**
     * Searches the view tree depth first for the first DatePicker and returns null when there is
     * none. It is used to reach the picker inside the date dialog.
     */
    private static DatePicker datePicker(View v) {
        if (v instanceof DatePicker) {
            return (DatePicker) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DatePicker p = datePicker(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void salesRecordsOfAChosenDayByLevelAndTheirSearch() {
        InSideActivity centre = openCentre();
        click(centre, R.id.inside_tabrl3);
        Inside_XsActivity xs = follow(centre, Inside_XsActivity.class);

        // the day of a secondary member's order
        Calendar day = Calendar.getInstance();
        // createTime is stored as epoch milliseconds in a number field, so it is read as a double
        // and cast to long.
        day.setTimeInMillis((long) Store.d(order("o14"), "createTime"));
        click(xs, R.id.xssidde_xzrl);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects.
        datePicker(picker.getWindow().getDecorView()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        clickText(picker.getWindow().getDecorView(), "完成");
        // The secondary tab label then shows that day's secondary total.
        waitUntil("amounts of the day", () -> text(xs, R.id.xssidde_tabtv2).equals("次属(¥ 19.9)"));
        click(xs, R.id.xssidde_tab2);
        waitUntil("secondary sales", () -> data(xs, R.id.xs1fr_rv).size() == 1);
        InSideXsBean.DataBean.RowsBean sale = (InSideXsBean.DataBean.RowsBean) data(xs, R.id.xs1fr_rv).get(0);
        assertEquals(Store.s(order("o14"), "orderCode"), sale.getOrderCode());
        // A commission level of 2 marks the sale of a secondary member.
        assertEquals(2, sale.getCommissionLevel());
        assertEquals("￥19.9", text(xs, R.id.xsside_ztc));
        click(xs, R.id.xssidde_tab1);
        // The direct tab shows its empty view for that day.
        waitUntil("no direct sales that day", () -> xs.findViewById(R.id.xs1fr_emptyrl).getVisibility() == View.VISIBLE);

        // search by a buyer's name finds all of that member's sold orders
        click(xs, R.id.xsside_search);
        ShopSearchActivity search = follow(xs, ShopSearchActivity.class);
        type(search, R.id.search_sousuo, "张小明");
        click(search, R.id.search_qiehuan);
        // The buyer's name finds all ten of that member's sold orders, and an order code finds
        // just one.
        waitUntil("search results", () -> data(search, R.id.search_rv).size() == 10);
        type(search, R.id.search_sousuo, Store.s(order("o5"), "orderCode"));
        click(search, R.id.search_qiehuan);
        waitUntil("one order", () -> data(search, R.id.search_rv).size() == 1);
    }

    @Test
    public void teamListsRemarksSearchAndAMembersSales() {
        InSideActivity centre = openCentre();
        click(centre, R.id.inside_tabrl4);
        MineTeamActivity team = follow(centre, MineTeamActivity.class);
        ViewPager pager = team.findViewById(R.id.vp_mine_team);
        // Page titles carry the member counts. The test waits for the direct count, then checks
        // that the tab strip shows the same secondary title as the pager.
        waitUntil("team counts", () -> "直属(3)人".equals(String.valueOf(pager.getAdapter().getPageTitle(0))));
        assertEquals("次属(1)人", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("次属(1)人", ((TextView) ((ViewGroup) team.findViewById(R.id.tab_mine_team)).getChildAt(1)).getText().toString());
        // Lets the pager's fragments attach before they are fetched.
        idleFor(100);
        List<Fragment> tabs = team.getSupportFragmentManager().getFragments();
        View direct = tabs.get(0).getView();
        View second = tabs.get(1).getView();
        waitUntil("members", () -> data(direct, R.id.rcv_mine_team).size() == 3 && data(second, R.id.rcv_mine_team).size() == 1);
        // Names in the secondary list are masked in the middle with an asterisk.
        assertEquals("赵*信", text(row(second, R.id.rcv_mine_team, "赵"), R.id.teamitem_name));
        assertEquals("10个订单", text(row(direct, R.id.rcv_mine_team, "张小明"), R.id.teamitem_count));

        // a remark with a short phone number is refused, then saved and shown in the list
        row(direct, R.id.rcv_mine_team, "王客服").findViewById(R.id.ll_remark_edit).performClick();
        ProxyInfoActivity info = follow(team, ProxyInfoActivity.class);
        type(info, R.id.et_remark, "王老师");
        // A seven-digit phone number is refused with a toast, and the store still holds only its
        // one earlier remark.
        type(info, R.id.et_phone_number, "1390000");
        click(info, R.id.btn_submit);
        assertEquals("请输入11位备注手机号码", toast());
        assertEquals(1, backend.store.all("remarks").size());
        type(info, R.id.et_phone_number, "13900000003");
        click(info, R.id.btn_submit);
        waitUntil("remark saved", () -> info.isFinishing());
        // Remarks are keyed by the member's id in the mid field.
        JsonObject remark = backend.store.first("remarks", r -> "a1000001-0000-4000-8000-000000000003".equals(Store.s(r, "mid")));
        assertEquals("王老师", Store.s(remark, "remarkname"));
        assertEquals("13900000003", Store.s(remark, "remarkmobile"));
        // the list hears of the new remark and shows it
        assertEquals("王老师", text(row(direct, R.id.rcv_mine_team, "王客服"), R.id.tv_remark_nickname));

        // a member's sales
        row(direct, R.id.rcv_mine_team, "张小明").findViewById(R.id.teamitem_all).performClick();
        TeamXqActivity sales = follow(team, TeamXqActivity.class);
        waitUntil("member's sales", () -> data(sales, R.id.teamxq_rv).size() == 10);
        // Each sale row carries an order time, and the first must be positive.
        assertTrue(((TeamXqBean.DataBean.RowsBean) data(sales, R.id.teamxq_rv).get(0)).getOrderTime() > 0);

        // search by the new remark name
        click(team, R.id.img_team_search);
        TeamProxySearchActivity search = follow(team, TeamProxySearchActivity.class);
        type(search, R.id.et_serach_keyword, "王老师");
        click(search, R.id.tv_search);
        // The search matches the remark name just saved and returns that member's id.
        waitUntil("found", () -> data(search, R.id.rcy_seach).size() == 1);
        assertEquals("a1000001-0000-4000-8000-000000000003", ((MineTeamBean.RowsBean) data(search, R.id.rcy_seach).get(0)).getMid());
    }
}
