/*
 * Tests the short-video feed and publishing for two members, one who may publish and one who may
 * not. The feed loads from the backend, and its rows start the goods screen and DownLoadService. A
 * goods drawer narrows the feed to one goods' videos. Publishing hands the chosen files to
 * UploadService. Robolectric only records started services, so the tests build and run
 * UploadService themselves. They then check the backend store, the latest toast or the upload
 * notification.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;
import com.zenrotor.mall.DiaryTestBase;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.service.UploadService;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

import backend.Store;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

public class ShortVideoActivityTest extends DiaryTestBase {

    /**
     * Builds with an empty Intent and polls until the adapter exists and has rows, because the
     * feed is fetched asynchronously.
     */
    private ShortVideoActivity open() {
        ShortVideoActivity feed = Robolectric.buildActivity(ShortVideoActivity.class, new Intent()).setup().get();
        RecyclerView pages = feed.findViewById(R.id.rv_tiktok);
        waitUntil("feed", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        return feed;
    }

    /** An agent watches the feed, opens a video's goods, downloads it and publishes two new videos through UploadService. */
    @Test
    public void watchGoodsDownloadPublish() throws Exception {
        signIn("13800000002");
        ShortVideoActivity feed = open();
        RecyclerView pages = feed.findViewById(R.id.rv_tiktok);
        assertEquals(3, pages.getAdapter().getItemCount());
        View v3 = row(pages, 0);
        assertEquals("苹果开箱", text(v3, R.id.tv_short_video_title));

        v3.findViewById(R.id.ll_goods_details).performClick();
        // The goods link starts GoodsDetailsActivity directly, carrying the video's goods id as
        // goodsId.
        Intent goods = shadowOf(feed).getNextStartedActivity();
        assertEquals("com.zenrotor.mall.module.main.activity.GoodsDetailsActivity", goods.getComponent().getClassName());
        assertEquals("1003", goods.getStringExtra("goodsId"));

        v3.findViewById(R.id.ll_download).performClick();
        // Download is handed to DownLoadService with the video URL; only the start request is
        // recorded here, and the service itself never runs.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://backend.mall.example/backend/static/video-3.mp4", download.getStringExtra("download_url"));

        v3.findViewById(R.id.ll_goods_list).performClick();
        RecyclerView drawer = feed.findViewById(R.id.rcv_drawer_layout);
        // The drawer lists three goods; picking the first reloads the feed with only that goods'
        // single video.
        waitUntil("goods drawer", () -> drawer.getAdapter() != null && drawer.getAdapter().getItemCount() == 3);
        View first = row(drawer, 0);
        assertEquals("玻尿酸保湿面霜", text(first, R.id.tv_goods_name));
        first.performClick();
        waitUntil("videos of that goods", () -> pages.getAdapter().getItemCount() == 1);
        assertEquals("面霜上脸实测", text(row(pages, 0), R.id.tv_short_video_title));

        // The publish button shows only after the backend confirms the member's upload rights, so
        // the test waits for VISIBLE.
        waitUntil("publish entry", () -> feed.findViewById(R.id.img_short_video_publish).getVisibility() == View.VISIBLE);
        click(feed, R.id.img_short_video_publish);
        PublishVideoActivity publish = follow(feed, PublishVideoActivity.class);
        type(publish, R.id.et_publish_title, "两段新视频");
        MaskProgressLayout grid = publish.findViewById(R.id.mpl_video);
        // The last child of the media grid is the add tile that opens the picker used by pick.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pick(publish, "one.mp4", "two.mp4");
        click(publish, R.id.btn_publish);
        // Publishing closes the screen at once and passes the work to UploadService through a
        // start intent that carries the title.
        assertTrue(publish.isFinishing());
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("两段新视频", upload.getStringExtra("video_title"));
        // Runs the recorded upload intent by hand as startId 1, since Robolectric does not create
        // started services itself.
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        waitUntil("published", () -> "短视频发布成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> mine = backend.store.find("videos", v -> "两段新视频".equals(Store.s(v, "title")));
        // Each picked file becomes its own video record sharing the title, so two files give two
        // records.
        assertEquals(2, mine.size());
        assertTrue(Store.s(mine.get(0), "videoUrlAli").startsWith("http://backend.mall.example/backend/static/upload/"));
    }

    /** A member without upload rights gets no publish entry; a publish without a title or without a video starts no upload; a stopped upload publishes nothing. */
    @Test
    public void publishRules() throws Exception {
        signIn("13800000001");
        ShortVideoActivity feed = open();
        // Member 13800000001 lacks upload rights, so the entry ends up GONE rather than VISIBLE.
        waitUntil("publish hidden", () -> feed.findViewById(R.id.img_short_video_publish).getVisibility() == View.GONE);

        // Switches to the agent before building the publish screen, so its checks run for a member
        // allowed to publish.
        signIn("13800000002");
        PublishVideoActivity publish = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        click(publish, R.id.btn_publish);
        assertEquals("请输入短视频标题！！", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.et_publish_title, "标题");
        Thread.sleep(1100);   // the button takes one click a second
        click(publish, R.id.btn_publish);
        assertEquals("请选择您要发布的短视频！！", ShadowToast.getTextOfLatestToast());
        // Neither refused click started a service, so validation stops before any upload begins.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // stopped while the first of two videos goes up: the second is not sent and nothing is published
        ArrayList<UploadBean> videos = new ArrayList<>();
        // Writes two 64-byte files in the cache dir and wraps each path in an UploadBean with zero
        // for its first two arguments, giving the service two real files to send.
        for (String name : new String[] {"a.mp4", "b.mp4"}) {
            File f = new File(publish.getCacheDir(), name);
            Files.write(f.toPath(), new byte[64]);
            videos.add(new UploadBean(0, 0, f.getAbsolutePath()));
        }
        Intent start = new Intent(publish, UploadService.class).setAction("start_action").putExtra("video_list", videos).putExtra("video_title", "中途停止");
        // The same controller then gets stop_action as startId 2, reaching the running service
        // instead of building a new one.
        ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class, start).create().startCommand(0, 1);
        upload.withIntent(new Intent(publish, UploadService.class).setAction("stop_action")).startCommand(0, 2);
        NotificationManager nm = (NotificationManager) publish.getSystemService(Context.NOTIFICATION_SERVICE);
        // The upload notification uses id 10001; the test polls its text until it reports the
        // interruption.
        waitUntil("interrupted", () -> "第2个短视频上传被中断".equals(shadowOf(nm).getNotification(10001).extras.getString(Notification.EXTRA_TEXT)));
        idleFor(500);
        // The extra idle gives any late upload reply time to arrive; no video with this title may
        // appear in the store.
        assertEquals(0, backend.store.find("videos", v -> "中途停止".equals(Store.s(v, "title"))).size());
    }
}
