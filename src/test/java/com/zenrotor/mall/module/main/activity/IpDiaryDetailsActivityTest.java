/*
 * Exercises the diary details screen reached from the diary tab's feed and checks each action
 * against the diaryComments records in backend.store. The first test takes one comment thread
 * through liking, deleting, downloading pictures, commenting and replying. The second seeds a long
 * thread to check paging and the refusal of an empty reply, then deletes a reply from its
 * long-press bubble.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.zenrotor.mall.DiaryTestBase;

import backend.MallBackend;
import backend.Store;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IpDiaryDetailsActivityTest extends DiaryTestBase {

    /**
     * Clicks the given row of the diary tab's feed and returns the details activity that the click
     * starts.
     */
    private IpDiaryDetailsActivity open(int feedRow) {
        AppCompatActivity tab = diaryTab();
        row(tab.findViewById(R.id.rcv_ip_diary), feedRow).performClick();
        return follow(tab, IpDiaryDetailsActivity.class);
    }

    /**
     * Counts the comments held by the thread adapter, the number the waits below compare against.
     */
    private static int comments(IpDiaryDetailsActivity details) {
        return ((RecyclerView) details.findViewById(R.id.rcv_ip_diary_comment)).getAdapter().getItemCount();
    }

    /**
     * Fills the comment popup's text box and presses send. The same popup carries a comment on the
     * diary or a reply to a comment, depending on which button opened it.
     */
    private static void send(String content) {
        PopupWindow p = popup();
        ((TextView) p.getContentView().findViewById(R.id.et_comment)).setText(content);
        p.getContentView().findViewById(R.id.tv_send_comment).performClick();
    }

    /** A member opens a diary, likes a comment, downloads its pictures, deletes their own, comments on the diary and replies to a comment. */
    @Test
    public void commentThread() {
        String me = signIn("13800000001");
        IpDiaryDetailsActivity details = open(2);   // d1
        RecyclerView thread = details.findViewById(R.id.rcv_ip_diary_comment);
        waitUntil("thread", () -> comments(details) == 2);
        assertEquals("评论(2)", text(details.getWindow().getDecorView(), R.id.tv_comment_count));

        // Row 0 is dc2, written by another member, so it shows no delete icon; row 1 is dc1, the
        // member's own, which is deleted below.
        View dc2 = row(thread, 0);
        assertEquals(View.GONE, dc2.findViewById(R.id.ipplitem_detelteimg).getVisibility());
        dc2.findViewById(R.id.ipplitem_yxrl).performClick();
        waitUntil("comment liked", () -> Store.a(backend.store.byId("diaryComments", "dc2"), "likes").contains(new JsonPrimitive(me)));

        row(thread, 1).findViewById(R.id.ipplitem_detelteimg).performClick();
        waitUntil("mine deleted", () -> comments(details) == 1);
        assertNull(backend.store.byId("diaryComments", "dc1"));
        assertEquals("评论删除成功", ShadowToast.getTextOfLatestToast());

        // The first row of rcv_ip_diary holds the diary itself, and its download button saves the
        // pictures.
        row(details.findViewById(R.id.rcv_ip_diary), 0).findViewById(R.id.tv_ip_diary_download).performClick();
        waitUntil("pictures saved in Pictures", () -> picturesSaved() > 0);

        row(details.findViewById(R.id.rcv_ip_diary), 0).findViewById(R.id.ll_comment).performClick();
        send("买了两瓶");
        waitUntil("new comment listed", () -> comments(details) == 2);
        assertEquals("买了两瓶", text(row(thread, 0), R.id.ipplitem_content));

        // After dc1 was deleted only dc2 remained, and the new comment is listed first, so row 1
        // here is dc2, the comment that receives the reply.
        row(thread, 1).findViewById(R.id.ipplitem_plimg).performClick();
        send("干皮也可以");
        waitUntil("reply stored", () -> Store.a(backend.store.byId("diaryComments", "dc2"), "reply").size() == 1);
        JsonObject reply = Store.a(backend.store.byId("diaryComments", "dc2"), "reply").get(0).getAsJsonObject();
        assertEquals("张小明", Store.s(reply, "from"));
        assertEquals("干皮也可以", Store.s(reply, "content"));
    }

    /** A long thread pages in 20s; an empty reply is refused; the author of a reply may delete it from its bubble. */
    @Test
    public void pagingEmptyReplyAndDeleteReply() {
        // Seeds d4 with 21 comments, one more than a page of 20, so a second page has to be
        // fetched.
        for (int i = 0; i < 21; i++) {
            backend.store.add("diaryComments", MallBackend.obj("diaryId", "d4", "memberId", "x", "nickName", "路人" + i, "content", "第" + i + "楼",
                    "commentTime", "2026-12-13 09:00", "likeCount", 0, "reply", new JsonArray()));
        }
        signIn("13800000002");
        IpDiaryDetailsActivity d4 = open(0);
        RecyclerView thread = d4.findViewById(R.id.rcv_ip_diary_comment);
        waitUntil("first page", () -> ((BaseQuickAdapter) thread.getAdapter()).getData().size() >= 20);
        row(thread, 0).findViewById(R.id.ipplitem_plimg).performClick();
        // An empty reply raises a toast and leaves the popup open.
        send("");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());

        // The second page holds the one remaining comment, which brings the list to 21.
        waitUntil("second page once the list end shows", () -> ((BaseQuickAdapter) thread.getAdapter()).getData().size() == 21);

        d4.finish();
        IpDiaryDetailsActivity d1 = open(3);   // d1: dc1 holds my reply "谢谢支持"
        RecyclerView thread1 = d1.findViewById(R.id.rcv_ip_diary_comment);
        waitUntil("thread", () -> comments(d1) == 2);
        // Row 1 is dc1. Its nested reply list is measured and laid out by hand because
        // findViewHolderForAdapterPosition returns no holder for items that have not been laid
        // out.
        RecyclerView replies = row(thread1, 1).findViewById(R.id.ipplitem_rv);
        replies.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 1000, 500);
        // A long click on the reply text opens a bubble whose label must be the delete text;
        // clicking it removes the reply from dc1's reply array.
        replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ipplitem2_tv).performLongClick();
        TextView bubble = popup().getContentView().findViewById(R.id.ipplppqp_tv);
        assertEquals("删除", bubble.getText().toString());
        bubble.performClick();
        waitUntil("reply deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Store.a(backend.store.byId("diaryComments", "dc1"), "reply").size());
    }
}
