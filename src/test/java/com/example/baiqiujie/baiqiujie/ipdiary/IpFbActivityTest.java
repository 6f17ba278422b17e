/*
 * Tests the diary publish screen, which member 13800000002 reaches from the diary tab, and checks
 * the stored diary after each publish. open signs in, waits for the publish entry to show, clicks
 * it, and takes the started IpFbActivity. add taps the grid's add cell, then pick supplies the
 * files. One test publishes two pictures for agents only, with push on. The other sends an empty
 * diary, which keeps the screen open, then publishes one video and checks that a second video is
 * refused.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;
import com.zenrotor.mall.DiaryTestBase;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

import backend.Store;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IpFbActivityTest extends DiaryTestBase {

    private IpFbActivity open() {
        signIn("13800000002");
        android.support.v7.app.AppCompatActivity tab = diaryTab();
        waitUntil("publish entry", () -> tab.findViewById(R.id.tv_publish_auth).isShown());
        tab.findViewById(R.id.tv_publish_auth).performClick();
        return follow(tab, IpFbActivity.class);
    }

    private static void add(MaskProgressLayout grid) {
        // The add cell is taken as the grid's last child, so this works however many items are
        // already picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
    }

    private List<JsonObject> diariesOfMember2() {
        // Filters by one fixed member id. The tests below take the newest diary as the last entry
        // of this list.
        return backend.store.find("diaries", d -> "a1000001-0000-4000-8000-000000000002".equals(Store.s(d, "memberId")));
    }

    /** An agent writes a diary with two pictures, for agents only, with push on, and publishes it. */
    @Test
    public void publishPictures() throws Exception {
        IpFbActivity fb = open();
        type(fb, R.id.ipfb_edt, "新品到店");
        MaskProgressLayout grid = fb.findViewById(R.id.ip_mplImageList);
        add(grid);
        pick(fb, "a.png", "b.png");
        assertEquals(2, grid.getImages().size());
        click(fb, R.id.ipfb_canlookrl);
        // The second option in the who-can-look popup picks agents, which shows as the label
        // checked next and is stored as agent_auth.
        popup().getContentView().findViewById(R.id.ipfb_pprl2).performClick();
        assertEquals("代理", text(fb.getWindow().getDecorView(), R.id.ipfb_whocanlooktv));
        idleFor(10);   // ButterKnife takes one click per frame
        click(fb, R.id.ipfb_check);
        idleFor(10);
        click(fb, R.id.ipfb_fbimg);
        waitUntil("published", fb::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Takes the last matching diary as the one just published.
        JsonObject d = diariesOfMember2().get(diariesOfMember2().size() - 1);
        assertEquals("新品到店", Store.s(d, "content"));
        assertEquals("agent_auth", Store.s(d, "watchAuth"));
        assertTrue(Store.b(d, "pushFlag"));
        assertEquals(2, Store.a(d, "imagesList").size());
    }

    /** Nothing written and nothing picked is refused by the server and the screen stays; one video then publishes as the video diary, and no second video may be added. */
    @Test
    public void emptyThenVideo() throws Exception {
        IpFbActivity fb = open();
        int before = diariesOfMember2().size();
        click(fb, R.id.ipfb_fbimg);
        // The upload dialog is captured right after the click, so the wait watches that same
        // dialog close.
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil("refused", () -> !uploading.isShowing());
        assertFalse(fb.isFinishing());
        assertEquals(before, diariesOfMember2().size());

        MaskProgressLayout grid = fb.findViewById(R.id.ip_mplImageList);
        add(grid);
        pick(fb, "clip.mp4");
        // Tapping add again once a video is picked is refused with a toast instead of opening the
        // picker.
        add(grid);
        assertEquals("只能添加一个视频", ShadowToast.getTextOfLatestToast());
        click(fb, R.id.ipfb_fbimg);
        waitUntil("published", fb::isFinishing);
        // Index before is the first diary added since the count was taken.
        JsonObject d = diariesOfMember2().get(before);
        assertTrue(Store.s(d, "videoUrl").startsWith("http://backend.mall.example/backend/static/upload/"));
        // Without touching the who-can-look popup, the diary is stored with watchAuth all.
        assertEquals("all", Store.s(d, "watchAuth"));
    }
}
