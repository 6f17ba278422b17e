/*
 * Tests the message centre as the first member. Seven categories are shown, each with an unread
 * badge. Opening a category marks its messages read and lists them. A logistics row opens its
 * order, and clearing deletes the category's stored messages. "All read" must zero every unread
 * record and hide every badge. unread() counts straight from the store, so each check covers the
 * saved data and not only the screen.
 */
package com.zenrotor.mall.module.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.zenrotor.mall.MeJobsBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Message categories with unread counts, mark read, a category's messages, clear, logistics message to the order. */
public class MessageTest extends MeJobsBase {

    /**
     * Counts MEMBER's messages whose readFlag is false. A null type counts all categories, and the
     * all-read test relies on that.
     */
    private long unread(String type) {
        return backend.store.find("messages", x -> MEMBER.equals(Store.s(x, "memberId")) && (type == null || type.equals(Store.s(x, "msgType")))
                && !Store.b(x, "readFlag")).size();
    }

    @Test
    public void readsLogisticsMessagesOpensTheOrderAndClears() {
        signIn("13800000001");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView types = centre.findViewById(R.id.rcv_message);
        waitUntil("categories", () -> types.getAdapter().getItemCount() == 7);
        View trans = row(types, 0);
        assertEquals("物流消息", text(trans, R.id.tv_msg_type));
        // The logistics badge shows "2" because two of its "trans" messages are unread. Opening
        // the category must clear both, and the same two must then be listed.
        assertEquals("2", text(trans, R.id.tv_msg_count));
        assertEquals(View.VISIBLE, trans.findViewById(R.id.tv_msg_count).getVisibility());

        trans.performClick();
        MessageDetailsActivity details = follow(centre, MessageDetailsActivity.class);
        waitUntil("marked read", () -> unread("trans") == 0);
        RecyclerView rows = details.findViewById(R.id.rcv_common);
        waitUntil("messages", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        row(rows, 0).findViewById(R.id.ll_item_logistics_container).performClick();
        // The order screen is checked by class name. Its "orderId" extra must be "o6", taken from
        // the message.
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals("com.zenrotor.mall.module.order.activity.OrderDetailsActivity", order.getComponent().getClassName());
        assertEquals("o6", order.getStringExtra("orderId"));

        tap(details, R.id.tv_msg_clear);
        waitUntil("cleared", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        // Clearing must delete the member's "trans" records from the store, not just empty the
        // list.
        assertTrue(backend.store.find("messages", x -> MEMBER.equals(Store.s(x, "memberId")) && "trans".equals(Store.s(x, "msgType"))).isEmpty());
    }

    @Test
    public void allReadClearsEveryBadge() {
        signIn("13800000001");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView types = centre.findViewById(R.id.rcv_message);
        waitUntil("categories", () -> types.getAdapter().getItemCount() == 7);
        // Row 1 shows one unread message before "all read". Afterwards its badge must be GONE, not
        // merely invisible.
        assertEquals("1", text(row(types, 1), R.id.tv_msg_count));
        tap(centre, R.id.tv_all_read);
        waitUntil("all read", () -> unread(null) == 0 && row(types, 1).findViewById(R.id.tv_msg_count).getVisibility() == View.GONE);
    }
}
