/*
 * Shows the circle posts for the goods id passed in the launching intent, using the user id and
 * token read from the baiqiujie shared preferences. onCreate loads the list through gifqlb, which
 * installs an adapter whose item buttons either delete a post and reload the list, or save its
 * media and report the download to the server. Glide fetches image posts and saveImage writes
 * them; video posts go to downMp4, which streams the file on a background thread through
 * getFileFromServer. Saved files are announced to the media scanner. The publish button opens
 * FbScActivity only after a server permission check.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FqLbAdapter;
import com.example.baiqiujie.baiqiujie.bean.FqLieBiaoBean;
import com.example.baiqiujie.baiqiujie.bean.FqQxBean;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FbLbActivity extends AppCompatActivity {
    /**
     * Close icon; clicking it simply finishes the activity.
     */
    ImageView xxx;
    AutoRelativeLayout fqscppWyrl1;
    RecyclerView rv;
    /**
     * Placeholder made visible when the fetched list has no rows and hidden otherwise.
     */
    AutoRelativeLayout fqscpp_emptyrl;
    ImageView fqscppBtnImg;
    /**
     * Publish area; a tap first asks the server whether this user may post.
     */
    AutoRelativeLayout pbutton;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read in onCreate from the baiqiujie preferences; it is an empty string when no id is stored,
     * and is still sent as is in URLs and parameters.
     */
    String userid = "";
    Context context = this;
    String token;
    /**
     * Joined directly with token to form the auth header value, with nothing inserted between
     * them.
     */
    String token_type;
    /**
     * Taken from the launching intent's goods_id extra; it filters the list and is forwarded to
     * FbScActivity.
     */
    private String goods_id;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_lb);
        // Must run before the listeners below, since it assigns rv, pbutton, xxx and the other
        // view fields through FbLbActivity_ViewBinding.
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        goods_id = getIntent().getStringExtra("goods_id");
        // Loads the list right after the preferences and extra are read, because the request needs
        // goods_id and userid.
        gifqlb(rv, fqscpp_emptyrl);

        pbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server for this user's circle auth; only a 200 response is parsed, and
                // any other code is ignored without feedback.
                OkGo.<String>get(StringUtils.jiekouqianzui + "/circle/" + userid + "/auth")
                        .tag(this)
                        .headers(StringUtils.head, token_type + token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    FqQxBean fqQxBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response.body(), FqQxBean.class);
                                    Log.d("detailscxqx", response.body());
                                    // Only a true auth flag opens FbScActivity with the same goods
                                    // id; false shows a refusal toast instead.
                                    if (fqQxBean.getData().isCircleAuth() != false) {
                                        intent = new Intent(context, FbScActivity.class);
                                        intent.putExtra("goods_id", goods_id);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "抱歉 您没有发圈权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
            }
        });

        xxx.setOnClickListener(view -> finish());
    }

    /**
     * Fetches the circle list and rebuilds the RecyclerView from it; it calls itself after a
     * successful delete, so each reload replaces the adapter and layout manager rather than
     * updating them.
     */
    final void gifqlb(RecyclerView rv, AutoRelativeLayout auto) {
        // pageIndex 1 with pageSize 100 means at most the first 100 posts are shown; later ones
        // are never requested.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/circle/list")
                .tag(this)
                .params("mainGoodsId", goods_id, new boolean[0])
                .params("memberId", userid, new boolean[0])
                .params("pageIndex", "1", new boolean[0])
                .params("pageSize", "100", new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("resdefq", response.body());
                        if (response.code() == 200) {
                            FqLieBiaoBean fqLieBiaoBean = new GsonBuilder().
                                    registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().
                                    fromJson(response.body(), FqLieBiaoBean.class);
                            List<FqLieBiaoBean.DataBean.RowsBean> rows = fqLieBiaoBean.getData().getRows();
                            // IsEmpty chooses between showing the empty placeholder and hiding it;
                            // the adapter is still set even when there are no rows.
                            if (IsEmpty.isEmpty(fqLieBiaoBean.getData().getRows())) {
                                auto.setVisibility(View.VISIBLE);
                            } else {auto.setVisibility(View.GONE);}

                            FqLbAdapter fqLbAdapter = new FqLbAdapter(R.layout.fblb_item, rows);
                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setAdapter(fqLbAdapter);

                            // The listener captures rows, so position indexes the list from this
                            // fetch until a reload swaps in a new adapter.
                            fqLbAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                switch (view.getId()) {
                                    case R.id.fblbitem_scfq:
                                        // Deletes the tapped post by circleId with the saved
                                        // token, then reloads the whole list on a 200 so the
                                        // removed row disappears.
                                        OkGo.<String>delete(StringUtils.jiekouqianzui + "/circle/" + userid + "/del")
                                                .tag(this)
                                                .isSpliceUrl(true)
                                                .headers(StringUtils.head, token_type + token)
                                                .params("circleId", rows.get(position).getCircleId(), new boolean[0])
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        if (response.code() == 200) {
                                                            gifqlb(rv, auto);
                                                        }
                                                    }
                                                });
                                        break;
                                    case R.id.fblbitem_xzfq:
                                        
                                        // A post with no video URL is handled as an image post:
                                        // Glide loads each image path as a bitmap and saves it
                                        // separately, so a post with three images yields three
                                        // JPEG files.
                                        if (IsEmpty.isEmpty(rows.get(position).getVideoUrl())) {
                                            for (int i = 0; i < rows.get(position).getImages().size(); i++) {
                                                Glide.with(context).asBitmap().load(rows.get(position).getImages().get(i).getImagePath())
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                saveImage(resource);

                                                            }
                                                        });
                                            }
                                        } else {
                                           // Otherwise only the video is downloaded, through
                                           // downMp4.
                                           downMp4(rows.get(position).getVideoUrl());
                                        }
                                        // The tapped button is disabled for 3000 ms so repeated
                                        // taps do not start the same downloads again; the Handler
                                        // posts the re-enable back on the main thread.
                                        view.setEnabled(false);
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                view.setEnabled(true);
                                            }
                                        }, 3000);
                                        // Reports the download to the server by circleId; the
                                        // toasts reflect only this request's result, not whether
                                        // the local files have finished saving.
                                        OkGo.<String>put(StringUtils.jiekouqianzui + "/circle/download")
                                                .tag(this)
                                                .isSpliceUrl(true)
                                                .params("circleId", rows.get(position).getCircleId(), new boolean[0])
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        if (response.code() == 200) {
                                                            Toast.makeText(context, "下载成功 请稍后", Toast.LENGTH_SHORT).show();
                                                        }else {
                                                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response<String> response) {
                                                        super.onError(response);
                                                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                        break;
                                }

                            });
                        }
                    }
                });
    }

    /**
     * Shows a horizontal progress dialog and downloads on a background thread. The dialog is
     * passed along so the copy loop can advance it. A failed download closes the dialog and says so.
     */
    final void downMp4(String url){
        final ProgressDialog pd;  //进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("下载中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                File file = getFileFromServer(url, pd);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ file)));
                // Waits one second before closing the dialog, leaving the finished bar on screen
                // briefly.
                sleep(1000);
                pd.dismiss(); //结束掉进度条对话框

            } catch (Exception e) {
                e.printStackTrace();
                // An exception from the download, the broadcast or the wait closes the dialog and
                // shows the failure toast on the UI thread.
                runOnUiThread(() -> {
                    pd.dismiss();
                    Toast.makeText(FbLbActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                });
            }
        }
    }.start();
}

    /**
     * 传入网络连接URL下载到SDCard并返回File
     *
     * @param url
     * @param pd
     * @return
     * @throws Exception
     */
    public static File getFileFromServer(String url, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
Environment.MEDIA_MOUNTED)) {
            // Runs only when external storage is mounted; otherwise the method returns null
            // without touching the network.
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Only connecting is limited, to 5000 ms; no limit is set here for reading the body.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            // The dialog's maximum was just set from the reported content length, so progress
            // reads as bytes received out of the total.
            InputStream is = conn.getInputStream();
            // Videos go to an lfmf folder at the root of external storage; mkdir creates only that
            // last folder.
            String fn = Environment.getExternalStorageDirectory().getPath()+"/lfmf";//获取根目录
            File path = new File(fn);
            if (!path.exists()){
                path.mkdir();
            }
            // The name is the current time in milliseconds followed by lfmf.mp4, so downloads
            // started at different milliseconds get different files.
            File file = new File(path, System.currentTimeMillis()+"lfmf.mp4");
            // try-with-resources closes both streams even if a read or write throws; the exception
            // still propagates to downMp4.
            try (BufferedInputStream bis = new BufferedInputStream(is); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int len;
                int total=0;
                // Copies in chunks of up to 1024 bytes and sets the bar to the running total; for
                // a 3000-byte body read in full chunks, progress goes 1024, 2048, then 3000.
                while ((len = bis.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    total+=len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
            }
            return file;
        } else {
            return null;
        }
    }

    /**
     * Writes a bitmap as a quality-100 JPEG into the public Pictures folder, creating the folder
     * if needed, then asks the media scanner to index it.
     */
    final void saveImage(Bitmap bmp) {
        String fileName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the folder neither exists nor can be created, nothing is written and no scan is
        // requested.
        if (file.exists() || file.mkdirs()) {
            File imagefile = new File(file, fileName);
            String imgpath = imagefile.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(imagefile);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(imgpath);
        }

    }

    private void galleryAddPic(String imgpath) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imgpath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    
}
