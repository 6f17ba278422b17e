/*
 * Downloads one file through the system DownloadManager into the app's external Downloads
 * directory and reports progress to a BQJDownLoadManagerListernner. A caller builds it with a URL,
 * and optionally a file name, attaches a listener with setListener, then calls download().
 * download() enqueues the request and then polls that download's row until it succeeds or fails.
 * It therefore does not return until the transfer ends, and it blocks the calling thread
 * meanwhile.
 */
package com.zenrotor.mall.service;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.math.BigDecimal;

/**
 * 利用系统DownLoadManager下载文件
 */

public class BQJDownLoadManager {
    private String url;
    private String name;
    private String path;
    private long downloadId;
    private Context context;
    private DownloadManager downloadManager;
    private BQJDownLoadManagerListernner listener;
    /**
     * Returns this so the call can be chained after the constructor. The listener must be set
     * before download(), because onPrepare and the progress callbacks fire inside that call.
     */
    public BQJDownLoadManager setListener(BQJDownLoadManagerListernner listener){
        this.listener = listener;
        return this;
    }
    public BQJDownLoadManager(Context context, String url) {
        this(context, url, getFileNameByUrl(url));
        Logger.d("");
    }

    private static final String getFileNameByUrl(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        fileName = fileName.substring(0,fileName.indexOf("?")==-1?fileName.length():fileName.indexOf("?"));
        return fileName;
    }


    public BQJDownLoadManager(Context context, String url, String name){
        this.context = context;
        this.url = url;
        this.name = name;
    }
    /**
     * 下载
     */
    public void download(){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setVisibleInDownloadsUi(false);

        //设置下载文件保存的路径和文件名
        String fileName = this.name;
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),fileName);

        request.setDestinationUri(Uri.fromFile(file));
        // Saved so that onSuccess can hand the caller the absolute path of the finished file.
        path = file.getAbsolutePath();
        // The system service is looked up on the first download and reused afterwards.
        if (downloadManager==null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            if (listener != null) {
                listener.onPrepare();
            }
            downloadId = downloadManager.enqueue(request);//把任务加入列队等待被执行
        }
        checkStatus();
    }

    /**
     * Polls the row for downloadId with no pause between queries; PAUSED and PENDING simply loop
     * again. The loop ends only on FAILED, on SUCCESSFUL, or on a null or empty cursor, and the
     * last case is also reported as a failure.
     */
    private void checkStatus(){
        boolean isDownloading = true;
        Intent intent = new Intent();
        while (isDownloading) {
            DownloadManager.Query query = new DownloadManager.Query();
            // 设置筛选条件（下载唯一ID），对所有下载任务进行筛选
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);//查询信息
            int[] bytesAndStatus = new int[]{-1, -1, 0};

            if (cursor != null && cursor.moveToFirst()) {
                switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))){
                    case DownloadManager.STATUS_FAILED:     // 下载失败
                        isDownloading = false;
                        if (listener != null) {
                            listener.onFailed(new Exception("下载失败"));
                        }
                        cursor.close();
                        break;
                    case DownloadManager.STATUS_PAUSED:     // 下载暂停
                        break;
                    case DownloadManager.STATUS_PENDING:    // 下载延迟
                        break;
                    case DownloadManager.STATUS_RUNNING:    // 正在下载
                        //已经下载的字节数
                        bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        //总需下载的字节数
                        bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        //状态所在的列索引
                        bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Progress is the rounded fraction times 100: 512 of 2048 bytes gives
                        // 0.25, reported as 25.
                        double deciMal = deciMal(bytesAndStatus[0],bytesAndStatus[1]);
                        if (listener != null){
                            listener.onDownLoading((int) (deciMal * 100));
                        }
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL: // 下载完成
                        isDownloading = false;
                        if (listener != null) {
                            listener.onSuccess(path);
                        }
                        cursor.close();
                        break;
                }
            } else {
                isDownloading = false;
                if (listener != null) {
                    listener.onFailed(new Exception("下载失败"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Divides as float, then rounds half up to two places, so 1 of 3 bytes gives 0.33. A zero
     * total yields a non-finite float, which the BigDecimal constructor rejects with
     * NumberFormatException.
     */
    private double deciMal(int bytesAndStatus0,int bytesAndStatus1){
        float f1 = (float) bytesAndStatus0/bytesAndStatus1;
        BigDecimal b = new BigDecimal(f1);
        double d2 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Logger.d("返回的两位数",d2+"'");
        return d2;
    }
}
