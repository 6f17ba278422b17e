/*
 * Opens the upcoming-products list, checks its three rows, and follows the first row into its
 * detail screen. There the test selects one picture and the video and downloads both. It then
 * polls the file system until the video lands in the app's folder on external storage and one
 * picture is counted by picturesSaved.
 */
package com.zenrotor.mall.module.main.activity;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.more.ProductXqActivity;
import com.zenrotor.mall.MallJobTestBase;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

public class NewProductPreviewActivityTest extends MallJobTestBase {

    @Test
    public void upcomingProducts() {
        // Without a mounted state the external storage directory cannot be written, and the video
        // would never appear in the folder checked below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NewProductPreviewActivity a = Robolectric.buildActivity(NewProductPreviewActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_new_product);
        waitUntil("upcoming", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("樱花限定礼盒", text(row(list, 0), R.id.productitem_name));
        row(list, 0).performClick();
        ProductXqActivity xq = follow(a, ProductXqActivity.class);
        // The detail screen receives the product id as the PreId extra, here p1 for the first row.
        assertEquals("p1", xq.getIntent().getStringExtra("PreId"));
        RecyclerView media = xq.findViewById(R.id.productxq_rv);
        waitUntil("media", () -> media.getAdapter() != null && media.getAdapter().getItemCount() == 4);
        // pick a picture and the video (after the header and two pictures) and download them
        row(media, 1).findViewById(R.id.prodxqitem_xuanze).performClick();
        row(media, 3).findViewById(R.id.prodxqitem_xuanze).performClick();
        click(xq, R.id.productxq_xiazai);
        File dir = new File(Environment.getExternalStorageDirectory(), "baiqiujie");
        // dir.list() stays null until the folder exists, so it is checked before counting; exactly
        // one 16-byte file means the video was written and the picture went elsewhere.
        waitUntil("video saved", () -> dir.list() != null && dir.list().length == 1 && dir.listFiles()[0].length() == 16);
        waitUntil("picture saved in Pictures", () -> picturesSaved() == 1);
    }
}
