/*
 * Downloads a video over Wi-Fi through the system DownloadManager and, once it completes, copies
 * it into the device's video media library. Each start command with STATR_ACTION and a
 * DOWNLOAD_URL extra enqueues one download and registers a broadcast receiver for that download's
 * id. The receivers list tracks the receivers still waiting, so onDestroy can unregister them.
 */
package com.zenrotor.mall.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DownLoadService extends Service {

    //操作
    public static final String STATR_ACTION = "start_action";

    //下载链接
    public static final String DOWNLOAD_URL = "download_url";

    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //要下载的视频
        String downurl = "";

        // Switching on a null String throws NullPointerException, so a missing intent or action
        // maps to "" and matches no case. A null intent can arrive because the inherited
        // onStartCommand return value lets the system restart the service.
        switch (intent == null || intent.getAction() == null ? "" : intent.getAction()) {
            case STATR_ACTION://开始下载
                downurl = intent.getStringExtra(DOWNLOAD_URL);
                startDownload(downurl);
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String downloadUrl) {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);
        request.setTitle("示例商城下载视频");
        request.setDescription("示例商城正在下载短视频");
        // Restricts the transfer to Wi-Fi, so on mobile data the download stays queued and no
        // completion broadcast arrives until Wi-Fi is available.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        //设置下载文件保存的路径和文件名
        String fileName = getFileNameByUrl(downloadUrl);

        //设置下载的路径,路径名
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        request.setDestinationUri(Uri.fromFile(file));

        //下载
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //把任务加入列队等待被执行
        final long downloadID = downloadManager.enqueue(request);

        //广播接收者，监听下载完成
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The completion broadcast is sent for every finished download, so only the id
                // captured from enqueue is handled. Any other id leaves this receiver registered.
                long completeID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completeID == downloadID) {
                    // Unregistering and removing itself from receivers here keeps onDestroy from
                    // unregistering the same receiver a second time.
                    unregisterReceiver(this);
                    receivers.remove(this);

                    //将视频加入系统媒体库
                    ContentResolver localContentResolver = getContentResolver();
                    ContentValues localContentValues = getVideoContentValues(DownLoadService.this, file, System.currentTimeMillis());
                    // Inserts the media row first, then streams the downloaded file into it in
                    // 1024-byte chunks. If the copy throws, the half-written row is deleted.
                    Uri uri = localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                    try (InputStream in = new FileInputStream(file); OutputStream out = localContentResolver.openOutputStream(uri)) {
                        byte[] buffer = new byte[1024];
                        for (int len; (len = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, len);
                        }
                        //下载成功提示
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                ToastUtils.showShortToast(DownLoadService.this, "视频下载成功，请前往相册中查看");
                            }
                        }, 100);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (uri != null) {
                            localContentResolver.delete(uri, null, null);
                        }
                    }
                }
            }
        };

        registerReceiver(broadcastReceiver,filter);
        receivers.add(broadcastReceiver);
    }

    /**
     * Builds the MediaStore row for a video: title and display name come from the file name, the
     * type is fixed to video/mp4, and the size is the file's current length. The taken, modified
     * and added columns all get the same timestamp.
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "video/mp4");
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reaches only the receivers whose downloads have not completed, since completed ones have
        // already removed themselves.
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        receivers.clear();
    }

    /**
     * Uses the same naming rule as BQJDownLoadManager: the text after the last "/", cut at the
     * first "?".
     */
    private static final String getFileNameByUrl(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.substring(0,fileName.indexOf("?")==-1?fileName.length():fileName.indexOf("?"));
        return fileName;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
