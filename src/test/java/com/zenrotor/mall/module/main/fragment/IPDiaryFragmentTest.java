/*
 * Tests the diary tab's feed for an ordinary member and an agent. The feed's likes, comments and
 * forward counts are checked both on the row views and in the backend store. The video download
 * runs DownLoadService by hand and drives Robolectric's DownloadManager through completion
 * broadcasts. The test then checks that the video appears in MediaStore. A second test covers
 * empty comments and the publish entry, which the server grants per member.
 */
package com.zenrotor.mall.module.main.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.ipdiary.IpFbActivity;
import com.google.gson.JsonPrimitive;
import com.zenrotor.mall.DiaryTestBase;
import com.zenrotor.mall.service.DownLoadService;

import backend.Store;

import java.io.InputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class IPDiaryFragmentTest extends DiaryTestBase {

    /** A member browses the feed, likes one diary, unlikes another, comments on the video diary, shares one and downloads a picture diary and the video. */
    @Test
    public void browseLikeCommentDownload() throws Exception {
        String me = signIn("13800000001");
        AppCompatActivity tab = diaryTab();
        RecyclerView list = tab.findViewById(R.id.rcv_ip_diary);
        // Rows are ordered newest first: row 0 is d4, row 1 d2, row 2 d1.
        assertEquals(3, list.getAdapter().getItemCount());   // d3 is for agents only
        assertEquals(View.GONE, tab.findViewById(R.id.tv_publish_auth).getVisibility());

        View d4 = row(list, 0);
        assertEquals("冬季护肤小贴士", text(d4, R.id.tv_ip_diary_title));
        d4.findViewById(R.id.ll_like).performClick();
        // The count changes to 1 right after the click, before the server reply, while the store
        // is polled for the member's id in d4's likes.
        assertEquals("1", text(d4, R.id.tv_like_count));
        waitUntil("like stored", () -> Store.a(backend.store.byId("diaries", "d4"), "likes").contains(new JsonPrimitive(me)));

        // d1 already holds this member's like, so the click removes it; the count shown afterwards
        // is 1.
        View d1 = row(list, 2);
        d1.findViewById(R.id.ll_like).performClick();
        waitUntil("unlike stored", () -> !Store.a(backend.store.byId("diaries", "d1"), "likes").contains(new JsonPrimitive(me)));
        assertEquals("1", text(d1, R.id.tv_like_count));

        View d2 = row(list, 1);
        d2.findViewById(R.id.ll_comment).performClick();
        PopupWindow comment = popup();
        assertTrue(comment.isShowing());
        ((TextView) comment.getContentView().findViewById(R.id.et_comment)).setText("什么时候发货？");
        comment.getContentView().findViewById(R.id.tv_send_comment).performClick();
        // Rows are rebound after the reply, so the row is looked up again rather than reusing d2;
        // two stored comments for d2 confirm the new one was saved.
        waitUntil("comment shown", () -> "2".equals(text(row(list, 1), R.id.tv_comment_count)));
        assertEquals(2, backend.store.find("diaryComments", c -> "d2".equals(Store.s(c, "diaryId"))).size());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.ll_share).performClick();
        // The share sheet replaces the comment popup as the latest popup, so the test waits until
        // the latest one has the WeChat button and is showing.
        waitUntil("share sheet", () -> popup().getContentView().findViewById(R.id.ll_share_weixin) != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.ll_share_weixin).performClick();
        waitUntil("forward counted", () -> Store.n(backend.store.byId("diaries", "d4"), "forwardCount") == 1);

        // Row 0 is a picture diary; its pictures are saved straight to the gallery, unlike the
        // video below.
        row(list, 0).findViewById(R.id.tv_ip_diary_download).performClick();
        waitUntil("pictures saved in Pictures", () -> picturesSaved() > 0);

        row(list, 1).findViewById(R.id.tv_ip_diary_download).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://backend.mall.example/backend/static/diary-2.mp4", started.getStringExtra("download_url"));
        // Runs the recorded service intent by hand; it enqueues exactly one DownloadManager
        // request, whose id is found by scanning upward from 0.
        Robolectric.buildService(DownLoadService.class, started).create().startCommand(0, 1);
        ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        long id = 0;
        while (dm.getRequest(id) == null) {
            id++;
        }
        assertEquals("http://backend.mall.example/backend/static/diary-2.mp4", shadowOf(dm.getRequest(id)).getUri().toString());
        // another download's completion is not announced as this one's
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 7));
        // The 300 ms idle lets the receiver handle the foreign id; the latest toast is still the
        // in-progress notice, not a success message.
        idleFor(300);
        assertEquals("视频正在下载中，请稍候", ShadowToast.getTextOfLatestToast());
        // its own completion puts the file into the gallery
        Files.write(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "diary-2.mp4").toPath(), new byte[] {1, 2, 3});
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idleFor(300);
        assertEquals("视频下载成功，请前往相册中查看", ShadowToast.getTextOfLatestToast());
        ContentResolver store = RuntimeEnvironment.getApplication().getContentResolver();
        // Exactly one gallery video must exist with type video/mp4 and size 3. A 4-byte buffer
        // that reads back 3 bytes with a trailing 0 proves the content is exactly the 3 bytes
        // written.
        try (Cursor row = store.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] {"_id", "mime_type", "_size"}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("video/mp4", row.getString(1));
            assertEquals(3, row.getLong(2));
            try (InputStream in = store.openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getLong(0)))) {
                byte[] bytes = new byte[4];
                assertEquals(3, in.read(bytes));
                assertArrayEquals(new byte[] {1, 2, 3, 0}, bytes);
            }
        }
    }

    /** An empty comment is refused in the popup; the publish entry shows only for a member the server allows, and opens IpFb. */
    @Test
    public void emptyCommentAndPublishAuth() {
        signIn("13800000002");
        AppCompatActivity tab = diaryTab();
        RecyclerView list = tab.findViewById(R.id.rcv_ip_diary);
        assertEquals(4, list.getAdapter().getItemCount());   // agents also see d3
        row(list, 0).findViewById(R.id.ll_comment).performClick();
        PopupWindow comment = popup();
        // Sending with no text shows a toast, keeps the popup open and leaves the stored comment
        // total at 3.
        comment.getContentView().findViewById(R.id.tv_send_comment).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(comment.isShowing());
        assertEquals(3, backend.store.all("diaryComments").size());

        // The entry turns VISIBLE only after the server allows this member, and it opens
        // IpFbActivity.
        waitUntil("publish entry", () -> tab.findViewById(R.id.tv_publish_auth).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.tv_publish_auth).performClick();
        assertEquals(IpFbActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
