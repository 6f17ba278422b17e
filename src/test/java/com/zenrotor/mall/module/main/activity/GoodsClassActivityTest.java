/*
 * Opens the goods list for one category and checks its title and its three goods. It then checks
 * that the price header sorts the list both ways, that a filter popup narrows three goods to two,
 * and that a row's cart button sends a signed-out user to the login screen.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.zenrotor.mall.MallJobTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GoodsClassActivityTest extends MallJobTestBase {

    @Test
    public void oneCategory() {
        // The category id picks which goods are loaded; the name sent with it is the text the
        // title must show.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsClassActivity.class)
                .putExtra("categoryId", "1").putExtra("categoryName", "美妆护肤");
        GoodsClassActivity a = Robolectric.buildActivity(GoodsClassActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.rcv_goods_class);
        waitUntil("category goods", () -> names(rv).size() == 3);
        assertEquals("美妆护肤", text(root(a), R.id.tv_title));
        assertEquals("[限时面膜套装, 烟酰胺精华液, 玻尿酸保湿面霜]", names(rv).toString());
        // Both clicks hit the same price header. The first sorts cheapest first and the second
        // reverses it, and each order is checked by the name now at the head of the list.
        click(a, R.id.ll_price);
        waitUntil("cheapest first", () -> names(rv).get(0).equals("限时面膜套装"));
        click(a, R.id.ll_price);
        waitUntil("dearest first", () -> names(rv).get(0).equals("烟酰胺精华液"));
        // filter: 热卖
        click(a, R.id.ll_filter);
        View f = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil("filters", () -> findText(f, "热卖") != null);
        clickText(f, "热卖");
        // Clicking 热卖 only marks the option; btn_ok applies it, and the list shrinks from three
        // goods to two.
        f.findViewById(R.id.btn_ok).performClick();
        waitUntil("filtered", () -> names(rv).size() == 2);
        // the cart button asks a signed-out user to sign in
        row(rv, 0).findViewById(R.id.list1_gwc).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
