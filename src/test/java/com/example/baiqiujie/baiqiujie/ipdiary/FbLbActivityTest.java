/*
 * Drives the goods' circle-materials list and its publish screen against the in-process backend
 * store, checking both what the screens show and what the store holds afterwards. The open helper
 * starts the list for a goods id and waits for its adapter. Each test then clicks rows and buttons
 * in a fixed order and reads the store. The first test downloads, deletes and publishes as a
 * signed-in member. The second forces refusals: a video that cannot be fetched, a member without
 * publish rights, and a publish with nothing picked.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import backend.MallBackend;
import backend.Store;

import com.example.baiqiujie.baiqiujie.R;
import com.google.gson.JsonObject;
import com.zenrotor.mall.MallJobTestBase;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.albumcamerarecorder.settings.PickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FbLbActivityTest extends MallJobTestBase {

    /** Circle materials of a goods, as the details screen opens them. */
    private FbLbActivity open(String goodsId) {
        // The goods id travels as the goods_id extra, and setup() takes the activity through
        // create, start and resume so its views exist before they are looked up.
        FbLbActivity a = Robolectric.buildActivity(FbLbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FbLbActivity.class).putExtra("goods_id", goodsId)).setup().get();
        RecyclerView rv = a.findViewById(R.id.fqscpp_rv);
        // Returning before the adapter exists would make the tests' getItemCount calls fail on a
        // null adapter.
        waitUntil("materials", () -> rv.getAdapter() != null);
        return a;
    }

    @Test
    public void circleMaterials() throws Exception {
        String me = signIn("13800000002");
        FbLbActivity a = open("1001");
        RecyclerView rv = a.findViewById(R.id.fqscpp_rv);
        // Goods 1001 has two materials, cc1 at row 0 and cc2 at row 1, as the later store lookups
        // by those ids show.
        assertEquals(2, rv.getAdapter().getItemCount());
        // download the video one
        row(rv, 1).findViewById(R.id.fblbitem_xzfq).performClick();
        waitUntil("download counted", () -> "下载成功 请稍后".equals(toast()));
        // The download is recorded in the store, where cc2's publishCount must read 2.
        assertEquals(2, Store.n(backend.store.byId("circles", "cc2"), "publishCount"));
        // download my own pictures, then delete it
        row(rv, 0).findViewById(R.id.fblbitem_xzfq).performClick();
        waitUntil("pictures saved in Pictures", () -> picturesSaved() > 0);
        row(rv, 0).findViewById(R.id.fblbitem_scfq).performClick();
        // Both halves must hold: the record leaves the store and the list drops from 2 rows to 1,
        // so a stale adapter also fails the wait.
        waitUntil("deleted", () -> backend.store.byId("circles", "cc1") == null && rv.getAdapter().getItemCount() == 1);
        // publish one with a picture
        click(a, R.id.fqscpp_btn);
        waitUntil("publish screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        // The publish button starts FbScActivity, and the test drives that started screen from
        // here on.
        FbScActivity sc = follow(a, FbScActivity.class);
        type(sc, R.id.fqscpp2_edt, "新到的面霜");
        clickText(root(sc), "+");
        // Tapping + starts the picker for a result, and the captured request intent is reused
        // below so the delivered result matches it.
        Intent pick = shadowOf(sc).getNextStartedActivityForResult().intent;
        // A small file in the cache directory gives the picker a real path to hand back.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(png.getPath());
        // The library's PickerActivity is built with the chosen paths, and its result intent is
        // fed back to the publish screen as RESULT_OK, in place of a user choosing from the
        // gallery.
        Activity picker = Robolectric.buildActivity(PickerActivity.class,
                new Intent(pick).putStringArrayListExtra(MultiMediaSetting.EXTRA_PATHS, paths)).setup().get();
        shadowOf(sc).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        click(sc, R.id.fqscpp2_fabu);
        waitUntil("published", sc::isFinishing);
        // The new circle is found by its typed content: it belongs to the signed-in member, waits
        // in auditing, and carries the one picked image.
        JsonObject c = backend.store.first("circles", x -> "新到的面霜".equals(Store.s(x, "content")));
        assertEquals(me, Store.s(c, "memberId"));
        assertEquals("auditing", Store.s(c, "status"));
        assertEquals(1, c.getAsJsonArray("images").size());
    }

    @Test
    public void circleMaterialsRefuseWhatIsNotAllowed() {
        signIn("13800000001");
        // Pointing cc2's videoUrl at missing.mp4 on the backend makes the video download end in
        // the failure toast.
        backend.store.byId("circles", "cc2").addProperty("videoUrl", MallBackend.HOST + "/backend/missing.mp4");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FbLbActivity a = open("1001");
        RecyclerView rv = a.findViewById(R.id.fqscpp_rv);
        // a video that can't be fetched closes its progress dialog and says so
        row(rv, 1).findViewById(R.id.fblbitem_xzfq).performClick();
        waitUntil("download failed", () -> ShadowToast.showedToast("下载失败"));
        // The download's progress dialog must be dismissed after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // only agents may publish
        click(a, R.id.fqscpp_btn);
        waitUntil("refused", () -> "抱歉 您没有发圈权限".equals(toast()));
        // Member 13800000001 is refused publishing, so no publish screen is started at all.
        assertNull(shadowOf(a).getNextStartedActivity());
        // a publish screen with nothing picked sends nothing
        FbScActivity sc = Robolectric.buildActivity(FbScActivity.class,
                new Intent(a, FbScActivity.class).putExtra("goods_id", "1001")).setup().get();
        click(sc, R.id.fqscpp2_fabu);
        assertEquals("请发布图片或视频", toast());
        // The store still holds only the two circles of goods 1001, so nothing was sent.
        assertEquals(2, backend.store.all("circles").size());
    }
}
