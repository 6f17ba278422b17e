/*
 * Uploads a list of short videos through UploadUtil and shows progress in a single notification.
 * Once every upload has succeeded, it calls the publish API with the collected video URLs and the
 * title. STATR_ACTION starts a batch unless one is already running, and STOP_ACTION shuts the
 * running batch down. The UploadUtil callbacks update the shared state: isRunning, the
 * notification builder and videoList. The service stops itself after a failed batch or a
 * successful publish.
 */
package com.zenrotor.mall.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.upload.OnUploadListener;
import com.zenrotor.mall.upload.UploadUtil;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.utils.NotificationUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传短视频，并通过通知栏展示进度
 * 全部上传完成后调用接口发布短视频
 */

public class UploadService extends Service implements OnUploadListener {

    /**
     * Set when a batch starts and cleared on stop, in onAllSuccess and in onAllFailed. While it is
     * true, further start commands do not launch another batch.
     */
    private volatile boolean isRunning = false;//控制线程重复开启

    //操作
    public static final String STATR_ACTION = "start_action";
    public static final String STOP_ACTION = "stop_action";

    //视频列表和标题参数
    public static final String VIDEO_LSIT = "video_list";
    public static final String VIDEO_TITLE = "video_title";

    //notification id
    private static final int NOTIFY_DEFAULT_ID = 10001;

    private UploadUtil uploadUtil;
    private NotificationUtils notificationUtils;
    private NotificationCompat.Builder builder;
    private ArrayList<UploadBean> uploadBeans;
    private String videoTitle;

    //上传成功后的视频地址列表
    private List<String> videoList;


    @Override
    public void onCreate() {
        super.onCreate();
        //通知
        notificationUtils = NotificationUtils.getInstance(this);
        // One builder is reused for every update and is always posted under NOTIFY_DEFAULT_ID, so
        // each message replaces the previous one instead of adding a new notification.
        builder= notificationUtils.getNotification("发布短视频","即将开始上传短视频");

        if(videoList != null && videoList.size() > 0){
            videoList.clear();
            videoList = null;
        }
        videoList = new ArrayList<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        //要上传的视频列表
        if (intent == null || intent.getAction() == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getAction()) {
            case STATR_ACTION://开始上传
                uploadBeans = (ArrayList<UploadBean>) intent.getSerializableExtra(VIDEO_LSIT);
                videoTitle = intent.getStringExtra(VIDEO_TITLE);

                UploadUtil newUploadUtil = new UploadUtil();
                newUploadUtil.setOnUploadListener(this);

                if(!isRunning){
                    uploadUtil = newUploadUtil;
                    isRunning = true;
                    builder.setContentText("准备开始上传视频");
                    notificationUtils.notify(NOTIFY_DEFAULT_ID,builder);
                    uploadUtil.submitAll(UploadService.this,uploadBeans);
                }else {
                    // A batch is already running, so the freshly made UploadUtil is shut down
                    // without ever being used.
                    newUploadUtil.shutDownNow();
                }
                break;

            case STOP_ACTION://结束上传
                if(isRunning){
                    isRunning = false;
                    uploadUtil.shutDownNow();
                }
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onAllSuccess() {
        isRunning = false;

        //全部上传成功后，调用接口发布视频
        if(videoList != null && videoList.size() > 0){

            String listStr = CommonUtils.listToString(videoList);
            Logger.d("视频上传完成，准备发布短视频");
            //调用短视频发布接口
            ModuleMainApiManager.publishShortVideo(videoTitle, listStr, new JsonCallback<BQJResponse<String>>(UploadService.this) {
                @Override
                public void onSuccess(Response<BQJResponse<String>> response) {
                    // Only a response code of 0 counts as published. Any other code leaves the
                    // notification text unchanged and the service running.
                    if(response.body().getCode() == 0){
                        ToastUtils.showShortToast(UploadService.this,"短视频发布成功");
                        UploadService.this.builder.setContentText("短视频发布成功");
                        UploadService.this.notificationUtils.notify(NOTIFY_DEFAULT_ID,UploadService.this.builder);
                        UploadService.this.stopSelf();
                    }
                }
            });
        }
    }

    @Override
    public void onAllFailed() {
        isRunning = false;
        builder.setContentText("短视频上传失败");
        notificationUtils.notify(NOTIFY_DEFAULT_ID,builder);
        // Clearing the URLs from a partly finished batch keeps them out of any later publish.
        videoList.clear();
        stopSelf();
    }

    @Override
    public void onThreadProgressChange(int position, int fileSize) {
    }

    @Override
    public void onThreadFinish(int position, String url) {
        // URLs are appended in the order the finish callbacks arrive, not by position. position
        // only feeds the 1-based message, so 0 shows as 第1个.
        videoList.add(url);
        builder.setContentText("第"+(position +1) + "个短视频上传完成");
        notificationUtils.notify(NOTIFY_DEFAULT_ID,builder);
    }

    @Override
    public void onThreadInterrupted(int position) {
        builder.setContentText("第"+(position +1) + "个短视频上传被中断");
        notificationUtils.notify(NOTIFY_DEFAULT_ID,builder);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
