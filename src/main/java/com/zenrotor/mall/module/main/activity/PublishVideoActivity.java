/*
 * Lets the user pick or record videos into a MaskProgressLayout, enter a title, and hand the
 * chosen paths to UploadService. Tapping add on mplVideo opens a video-only album and camera
 * picker with REQUEST_CODE_CHOOSE. onActivityResult then adds the returned paths to mplVideo, and
 * the publish click reads them back through getVideos. Publishing needs a non-empty title, at
 * least one video and enabled notifications, in that order. After that it starts the service and
 * closes the screen, so the upload runs in the service. initData does nothing.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.base.KSimpleObserver;
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.main.contact.PublishVideoView;
import com.zenrotor.mall.module.main.presenter.PublishVideoPresenter;
import com.zenrotor.mall.service.UploadService;
import com.zenrotor.mall.utils.NotificationUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.Glide4Engine;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.ipdiary.GifSizeFilter;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;

public class PublishVideoActivity extends KBaseActivity<PublishVideoPresenter> implements PublishVideoView {

    /**
     * Ties the picker launched in onItemAdd to the check in onActivityResult; the two must keep
     * the same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    
    /**
     * These view fields are filled by PublishVideoActivity_ViewBinding and set back to null on
     * unbind.
     */
    EditText etPublishTitle;
    ImageView imgShortVideoPublishBack;
    MaskProgressLayout mplVideo;
    Button btnPublish;
    RelativeLayout rlVideo;

    public static void jumpPublishVideoActivity(Activity context) {
        context.startActivity(new Intent(context, PublishVideoActivity.class));
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarUtil.setColor(this, Color.parseColor("#000000"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initView() {
        // 设置相机参数
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofVideo());
        // 设置相册参数
        AlbumSetting albumSetting = new AlbumSetting(true).mimeTypeSet(MimeType.ofVideo()).countable(true).addFilter(new GifSizeFilter(320, 320, 5242880)).originalEnable(true).maxOriginalSize(10);

        // 设置全局参数
        GlobalSetting globalSetting = MultiMediaSetting.from(this)
                .choose(MimeType.ofVideo());
        // globalSetting is captured by the onItemAdd listener, so every add tap reconfigures and
        // launches the same settings object.
        globalSetting.albumSetting(albumSetting);
        globalSetting.cameraSetting(cameraSetting);
        mplVideo.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemClose(View view, MultiMediaView multiMediaView) {
                // 这里是处理关闭按钮后续业务的事务
            }

            @Override
            public void onItemAdd(View view, MultiMediaView multiMediaView, int type, int totalSize, int surplusSize) {
                // 这里是处理添加按钮后续业务的事务
                // 调用API
                globalSetting.setOnMainListener(s -> ToastUtils.showShortToast(PublishVideoActivity.this, s))
                        .maxSelectablePerMediaType(0, 3, 0)
                        .theme(R.style.BQJChooseVideoStyle)
                        // 第二个参数是 fileprovider 的 authorities
                        .allStrategy(new SaveStrategy(true, "com.example.baiqiujie.baiqiujie.fileprovider1", "AA/test"))
                        .imageEngine(new Glide4Engine())
                        // 最多选择的数量
                        .maxSelectablePerMediaType(0, 3 - totalSize, 0)
                        .forResult(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onItemImage(View view, MultiMediaView multiMediaView) {
                // 这里是处理点击后的事务
            }

            @Override
            public void onItemVideoStartDownload(String s) {

            }

            @Override
            public void onItemAudioStartDownload(String s) {

            }

            @Override
            public void onItemStartUploading(MultiMediaView multiMediaView) {

            }

        });
        // Both click streams pass through reClick2() from the base class before reaching their
        // observers.
        RxView.clicks(imgShortVideoPublishBack)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        finish();
                    }
                });
        RxView.clicks(btnPublish)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Each failed check below shows a toast or opens settings and returns
                        // before anything is uploaded; after enabling notifications the user has
                        // to tap publish again.
                        String title = etPublishTitle.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showShortToast(PublishVideoActivity.this, "请输入短视频标题！！");
                            return;
                        }
                        if (mplVideo.getVideos().size() < 1) {
                            ToastUtils.showShortToast(PublishVideoActivity.this, "请选择您要发布的短视频！！");
                            return;
                        }
                        if (!NotificationUtils.getInstance(PublishVideoActivity.this).checkNotificationEnable()) {
                            NotificationUtils.getInstance(PublishVideoActivity.this).openNotificationSetting();
                            return;
                        }
                        // Built from mplVideo's current videos, one UploadBean per path, each with
                        // the first two arguments 0.
                        ArrayList<UploadBean> mVideoList = new ArrayList<>();
                        for (MultiMediaView video : mplVideo.getVideos()) {
                            mVideoList.add(new UploadBean(0, 0, video.getPath()));
                        }
                        // The action "start_action" and the keys "video_list" and "video_title"
                        // are what the service is given; the ArrayList extra goes through
                        // putExtra(String, Serializable), so UploadBean has to be Serializable or
                        // passing the extra fails.
                        Intent intent = new Intent(PublishVideoActivity.this, UploadService.class);
                        intent.setAction("start_action");
                        intent.putExtra("video_list", mVideoList);
                        intent.putExtra("video_title", title);
                        startService(intent);
                        finish();


                    }
                });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_short_video_publish;
    }

    @Override
    public PublishVideoPresenter initPresenter() {
        return new PublishVideoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early without changing mplVideo.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 类型 1 为视频
        if (requestCode == REQUEST_CODE_CHOOSE && MultiMediaSetting.obtainMultimediaType(data) == 1) {
            List<String> pathResults = MultiMediaSetting.obtainPathResult(data);
            // The added paths become part of mplVideo.getVideos(), which the publish click turns
            // into upload entries.
            mplVideo.addVideoStartUpload(pathResults);
        }
    }

}
