/*
 * Checks the review list of goods 1001, which shows two reviews, and the empty page of goods 1005,
 * which has none. The goods id travels in the mainGoodsId extra, and setup() builds each screen
 * before the waits read its views.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MallJobTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PingJiaActivityTest extends MallJobTestBase {

    /** The reviews of a goods, as the details screen's 全部评论 opens them. */
    private static PingJiaActivity open(String mainGoodsId) {
        return Robolectric.buildActivity(PingJiaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PingJiaActivity.class).putExtra("mainGoodsId", mainGoodsId)).setup().get();
    }

    @Test
    public void reviews() {
        PingJiaActivity a = open("1001");
        RecyclerView rv = a.findViewById(R.id.pingjiarv);
        waitUntil("reviews", () -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The reviewer's name is shown masked, as 张*明.
        assertEquals("张*明", text(row(rv, 0), R.id.pjitem_name));
        assertEquals("100%", text(root(a), R.id.pingjia_wytv4));
        // With reviews present, the empty page stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.pingjia_emptyrl).getVisibility());
        // nobody reviewed this one: the empty page's button goes shopping
        PingJiaActivity none = open("1005");
        waitUntil("empty page", () -> none.findViewById(R.id.pingjia_emptyrl).getVisibility() == View.VISIBLE);
        click(none, R.id.pingjia_btn);
        // The empty page's button just finishes this screen.
        assertTrue(none.isFinishing());
    }
}
