/*
 * Shows a product's images and videos in a two-column grid below a text header and downloads the
 * items the user selects. Selected images are saved as JPEGs in the public Pictures folder, and
 * selected videos are streamed to an mp4 file on external storage. onCreate reads the "PreId"
 * extra and calls loadGoodsDetail, which fetches the product and fills parallel lists with all
 * images first and then all videos. That callback also wires the select-all, per-item and download
 * listeners. At any index i, llist, all_listurl, bigss and timess describe the same media item,
 * and indices below imageCount are images. isSss holds the select-all state that the select-all
 * button and the item clicks share.
 */
package com.example.baiqiujie.baiqiujie.more;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.baiqiujie.baiqiujie.MyUtils.GridSpacingItemDecoration;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.ProductXqAdapter;
import com.example.baiqiujie.baiqiujie.bean.ProductXqBean;
import com.example.baiqiujie.baiqiujie.bean.StringCheckBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ProductXqActivity extends AppCompatActivity {
    private Intent intent;
    /**
     * Product id taken from the "PreId" extra and appended to the request path.
     */
    private String PreId;
    ImageView productxqGoback;
    TextView productxqTitle;
    Toolbar productxqToolbar;
    RecyclerView productxqRv;
    ImageView productxqXuanzeimg;
    TextView productxqXiazai;
    /**
     * Thumbnail URLs (getImagePathSmall) shown in the grid, images first and then videos.
     */
    List<String> all_listurl=new ArrayList<>();
    /**
     * Full-size URLs (getImagePath) used for downloads, in the same index order as all_listurl.
     */
    List<String> bigss=new ArrayList<>();
    /**
     * Durations, one per item: "0" for each image and getVideoTime for each video.
     */
    List<String> timess=new ArrayList<>();
    /**
     * Each download tap adds the thumbnail URL of every selected image here.
     */
    List<String> xiazais=new ArrayList<>();
    private List<String> xiazais2=new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_xq);
        // Binding must come before loadGoodsDetail, whose callback uses the view fields.
        ButterKnife.bind(this);
        intent=getIntent();
        PreId=intent.getStringExtra("PreId");
        loadGoodsDetail();

    }


    private void loadGoodsDetail() {
        // The tag lets onDestroy cancel this request.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/goods/PreSale/" + PreId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    Log.d("gzbfjw", response.body());
                    final Gson gson = new Gson();
                    ProductXqBean productxqBean = gson.fromJson(response.body(), ProductXqBean.class);
                    // The decoration is added again on every successful response.
                    productxqRv.addItemDecoration(new GridSpacingItemDecoration(2, 3, false));
                    productxqRv.setLayoutManager(new GridLayoutManager(ProductXqActivity.this,2));
                    if(!IsEmpty.isEmpty(productxqBean.getData().getImages())) {
                        // Images get the time "0". The download step uses the image count to
                        // decide image versus video.
                        for (int i = 0; i < productxqBean.getData().getImages().size(); i++) {
                            all_listurl.add(productxqBean.getData().getImages().get(i).getImagePathSmall());
                            bigss.add(productxqBean.getData().getImages().get(i).getImagePath());
                            timess.add("0");
                        }
                    }
                    // Videos are appended after the images, so their positions start at the image
                    // count.
                    if(!IsEmpty.isEmpty(productxqBean.getData().getVideo())) {
                        for (int i = 0; i < productxqBean.getData().getVideo().size(); i++) {
                            all_listurl.add(productxqBean.getData().getVideo().get(i).getImagePathSmall());
                            bigss.add(productxqBean.getData().getVideo().get(i).getImagePath());
                            timess.add(productxqBean.getData().getVideo().get(i).getVideoTime());

                        }
                    }
                    // Each thumbnail becomes an unchecked DataBean carrying its duration. llist is
                    // the selection model that the adapter shows and the listeners below change.
                    StringCheckBean productxqXqBean = new StringCheckBean();
                    List<StringCheckBean.DataBean>llist=new ArrayList<>();
                    for (int i = 0; i < all_listurl.size(); i++) {
                        StringCheckBean.DataBean productxqXqDataBean = new StringCheckBean.DataBean();
                        productxqXqDataBean.setSss(all_listurl.get(i));
                        productxqXqDataBean.setCheck(false);
                        productxqXqDataBean.setVideoTime(timess.get(i));
                        llist.add(productxqXqDataBean);
                    }
                    productxqXqBean.setData(llist);
                    productxqXqBean.setSelectedAll(false);
                    // For example, 3 images and 2 videos give imageCount 3, so indices 0 to 2 are
                    // saved as images and 3 to 4 are downloaded as mp4.
                    final int imageCount = IsEmpty.isEmpty(productxqBean.getData().getImages()) ? 0 : productxqBean.getData().getImages().size();
                    final ProductXqAdapter productXqAdapter = new ProductXqAdapter(R.layout.productxq_item, productxqXqBean.getData(),imageCount,productxqXuanzeimg,productxqXiazai,productxqXqBean.isSelectedAll());
                    View inflate = LayoutInflater.from(ProductXqActivity.this).inflate(R.layout.view_header_new_product, null);
                    TextView item_tv = inflate.findViewById(R.id.productxq_tv);
                    // Missing fields are shown as empty text. For example, name null,
                    // inventory 5 and price 9.9 give " 库存5件（￥9.9）" plus a line break and the
                    // description.
                    item_tv.setText(orEmpty(productxqBean.getData().getGoodsName())+" 库存"+orEmpty(productxqBean.getData().getInventory())+"件（￥"+orEmpty(productxqBean.getData().getPrice())+"）\n"+orEmpty(productxqBean.getData().getDescription()));
                    //长按复制文本
                    item_tv.setOnLongClickListener(v -> {
                        // Returning true consumes the long press, so no click follows it.
                        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", item_tv.getText()));
                        Toast.makeText(ProductXqActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                        return true;
                    });
                    productXqAdapter.addHeaderView(inflate);
                    productxqRv.setAdapter(productXqAdapter);

                    // Starts false, from the bean's selectedAll value.
                    isSss=productxqXqBean.isSelectedAll();
                    // Sets or clears every item's check, then flips isSss. The icon is set inside
                    // the loop, so with an empty list isSss still flips but the icon stays as it
                    // was.
                    productxqXuanzeimg.setOnClickListener(v -> {
                        if(!isSss){
                            for (int i=0;i<llist.size();i++){
                                llist.get(i).setCheck(true);
                                productxqXuanzeimg.setImageResource(R.drawable.yugaoxuan2);
                            }
                        }else{
                            for (int i=0;i<llist.size();i++){
                                llist.get(i).setCheck(false);
                                productxqXuanzeimg.setImageResource(R.drawable.yugao_quanxuan);
                            }
                        }
                        isSss=!isSss;
                        productXqAdapter.notifyDataSetChanged();
                    });

                    // Toggles one item, then recomputes select-all as true only if every item is
                    // checked. For example, with 3 items of which 2 are checked, checking the
                    // third sets isSss true and shows yugaoxuan2.
                    productXqAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                        //checkbox
                        if(view.getId()==R.id.prodxqitem_xuanze){
                            llist.get(position).setCheck(!llist.get(position).isCheck());
                            productXqAdapter.notifyDataSetChanged();
                            isSss=true;
                            for (int i=0;i<llist.size();i++){
                                if(!llist.get(i).isCheck()){
                                    isSss=false;
                                }
                            }
                            if(isSss){
                                productxqXuanzeimg.setImageResource(R.drawable.yugaoxuan2);
                            }else{
                                productxqXuanzeimg.setImageResource(R.drawable.yugao_quanxuan);
                            }
                        }

                    });
                    // This replaces the click listener that the view binding put on the download
                    // view. Each checked image is fetched and saved on its own, and each checked
                    // video starts its own dialog and thread.
                    productxqXiazai.setOnClickListener(v -> {
                        for (int i=0;i<llist.size();i++){
                            if(llist.get(i).isCheck()){
                                if(i<imageCount){
                                    xiazais.add(llist.get(i).getSss());
                                    if(!IsEmpty.isEmpty(xiazais)){
                                        // Loads the full-size URL rather than the thumbnail. Glide
                                        // delivers onResourceReady on the main thread, so
                                        // saveImage runs there.
                                        Glide.with(ProductXqActivity.this).asBitmap().load(bigss.get(i)).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                saveImage(resource);
                                            }
                                        });
                                    }
                                }else{
                                    downMp4(bigss.get(i));
                                }

                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * 保存图片至相册并且刷新相册
     * @param photo
     */
    final void saveImage(Bitmap photo) {
        // The name comes from the current time in milliseconds. For example, 123 gives
        // "JPEG_bqj123.jpg".
        String imageName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        String SAVED_IMAGE_DIR_PATH = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getPath();
        File imagePath = new File(SAVED_IMAGE_DIR_PATH);

        //文件夹已存在或创建成功，才进行保存图片操作
        if (imagePath.exists() || imagePath.mkdirs()){
            File file = new File(imagePath, imageName);
            String fileName = file.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality level.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                // On a write error the method returns before the media scan and the success toast,
                // and the user sees no message.
                return;
            }
            //保存图片后发送广播通知更新数据库
            galleryAddPic(fileName);
            Toast.makeText(this, "下载成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null gives "", and any other value gives String.valueOf. For example, 9.9 gives "9.9".
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 刷新相册
     * @param fileName
     */
    private void galleryAddPic(String fileName) {
        // The media-scanner broadcast with a file URI asks the system to index the new file so
        // that it shows in the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(fileName);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        ProductXqActivity.this.sendBroadcast(mediaScanIntent);
    }



    /**
     * True when every item is checked. It is read and written by the select-all and item listeners
     * set in loadGoodsDetail.
     */
    boolean isSss;
    /**
     * The binding sends clicks on both the back and download views here, but only back is handled.
     * Once loadGoodsDetail has set its own listener on the download view, download clicks no
     * longer arrive here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productxq_goback:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     *
     *  下载视频
     */
    final void downMp4(final String big) {
        // The dialog is created on the UI thread and the blocking download runs on a new thread.
        // If the download throws, the dialog is dismissed and a failure message is shown.
        final ProgressDialog pd;
        // Horizontal style so that getFileFromServer can show a byte count against the content
        // length.
        pd = new ProgressDialog(ProductXqActivity.this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("下载中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The download runs on a new thread because HttpURLConnection blocks.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(big, pd);
                    // Asks the media scanner to index the saved mp4.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    sleep(1000);
                    pd.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    // The failure dismissal and Toast are posted to the UI thread.
                    ProductXqActivity.this.runOnUiThread(() -> {
                        pd.dismiss();
                        Toast.makeText(ProductXqActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    });
                }
            }
        }.start();
    }


    //从服务器获取mp4文件
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示sd卡存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Runs only when external storage is mounted. Otherwise it returns null without
            // opening a connection.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only a connect timeout of 5000 ms is set, and no read timeout.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            // getContentLength opens the connection and returns -1 when the server gives no
            // length, which then becomes the dialog's maximum.
            InputStream is = conn.getInputStream();

            // The target folder is baiqiujie under the external storage root. mkdir creates only
            // that one level.
            String dir = Environment.getExternalStorageDirectory().getPath() + "/baiqiujie";
            File file1 = new File(dir);
            if (!file1.exists()) {
                file1.mkdir();
            }

            // For example, a current time of 123 ms gives "123baiqiujie.mp4".
            File file = new File(file1, System.currentTimeMillis()+"baiqiujie.mp4");//后缀可替换

            // Try-with-resources closes both streams, and the finally block then disconnects even
            // if the copy throws.
            try (BufferedInputStream bis = new BufferedInputStream(is); FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // Copies in 1024-byte chunks and reports the running byte total. For example, a
                // 2500-byte body read in full chunks gives progress 1024, 2048 and then 2500.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
            } finally {
                conn.disconnect();
            }
            return file;
        } else {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending detail request before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
