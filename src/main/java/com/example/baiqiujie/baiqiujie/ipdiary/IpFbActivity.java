/*
 * Composes and publishes a diary post made of text, either up to nine images or one video, a
 * visibility choice and a push flag. onCreate reads the user id and auth token from shared
 * preferences and wires the media grid. The grid's add tile calls openMain to launch the album and
 * camera picker, and onActivityResult feeds the chosen files back into the grid. The publish image
 * calls gifabu, which either posts the text alone or first uploads the files as multipart and then
 * posts the returned paths. The visibility popup writes canlooki and the check image toggles
 * pushFlag, and gifabu reads both at publish time.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.Glide4Engine;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.bean.PutIpFbBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhongjh.albumcamerarecorder.recorder.db.RecordingItem;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class IpFbActivity extends AppCompatActivity {
    @BindView(R.id.ipfb_goback)
    ImageView ipfbGoback;
    @BindView(R.id.ipfb_wytv)
    TextView ipfbWytv;
    @BindView(R.id.ipfb_check)
    ImageView ipfbCheck;
    @BindView(R.id.ipfb_edt)
    EditText ipfbEdt;
    @BindView(R.id.ipfb_mplimagelist)
    MaskProgressLayout mplImageList;
    @BindView(R.id.ipfb_canlookimg)
    ImageView ipfbCanlookimg;
    @BindView(R.id.ipfb_canlooktv)
    TextView ipfbWhocanlooktv;
    @BindView(R.id.ipfb_canlookimg2)
    ImageView ipfbCanlookimg2;
    @BindView(R.id.ipfb_canlookrl)
    AutoRelativeLayout ipfbCanlookrl;
    @BindView(R.id.ipfb_canlookrl2)
    AutoRelativeLayout ipfbCanlookrl2;
    @BindView(R.id.ipfb_fbimg)
    ImageView ipfbFbimg;
    @BindView(R.id.toolbar)
    Toolbar ipfbToolbar;
    /**
     * Passed to forResult in openMain and matched in onActivityResult, so picker results are
     * routed back to the grid.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;
    private Context context = this;
    //默认是可见
    private int canlooki = 0;
    /**
     * Flipped by the check image in onViewClicked and copied as-is into every publish body.
     */
    private boolean pushFlag = false;
    private String userid;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token;
    private String token_type;
    private String modble;
    private String officialFlag;
    /**
     * Rebuilt from each successful multipart upload response. It is cleared first, so a second
     * publish attempt does not append to the paths from the previous one.
     */
    private List<PutIpFbBean.ImagesBean> urlimgs = new ArrayList<>();
    /**
     * Set to the first returned file's imagePath only in video mode, otherwise it keeps its last
     * value.
     */
    private String urlvideos = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_fb);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // These values are read once here. Later publishes use token_type and token as captured,
        // concatenated with no separator into the auth header value.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        officialFlag = (String) sharedPreferencesHelper.getSharedPreference("officialFlag", "");
        // The second visibility row is shown only when officialFlag is exactly "0". A missing
        // preference reads as "" and hides it.
        if ("0".equals(officialFlag)) {
            ipfbCanlookrl2.setVisibility(View.VISIBLE);
        } else {
            ipfbCanlookrl2.setVisibility(View.GONE);
        }
        mplImageList.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemImage(View view, MultiMediaView multiMedia) {
                // Type 0 opens the image preview over all grid images at the tapped item's
                // position. Type 1 previews the video list.
                if (multiMedia.getType() == 0) {
                    MultiMediaSetting.openPreviewImage(IpFbActivity.this, (ArrayList<MultiMediaView>) mplImageList.getImages(), multiMedia.getPosition());
                } else if (multiMedia.getType() == 1) {
                    MultiMediaSetting.openPreviewVideo(IpFbActivity.this, (ArrayList<MultiMediaView>) mplImageList.getVideos());
                }
            }

            @Override
            public void onItemAdd(View view, MultiMediaView multiMedia, int area1, int area2, int position) {
                // Picker limits follow what the grid already holds. An empty grid opens the picker
                // with limits (9,1,1). A present video only shows a one-video toast. With images
                // present, the video and audio limits become zero, e.g. 3 images gives
                // maxSelectablePerMediaType(6,0,0).
                if (IsEmpty.isEmpty(mplImageList.getImages()) && IsEmpty.isEmpty(mplImageList.getVideos())) {
                    //图片、视频、语音任意
                    openMain(9, 0, 0);
                } else {
                    if (!IsEmpty.isEmpty(mplImageList.getVideos())) {
                        Toast.makeText(IpFbActivity.this, "只能添加一个视频", Toast.LENGTH_SHORT).show();
                    } else if (!IsEmpty.isEmpty(mplImageList.getImages())) {
                        //只能继续添加图片
                        openMain(9 - mplImageList.getImages().size(), 1, 1);
                    }
                }

            }

            @Override
            public void onItemClose(View view, MultiMediaView multiMedia) {

            }

            @Override
            public void onItemStartUploading(MultiMediaView multiMedia) {

            }

            @Override
            public void onItemVideoStartDownload(String filePath) {

            }

            @Override
            public void onItemAudioStartDownload(String filePath) {

            }
        });
    }

    /**
     * Builds the picker config and starts it for REQUEST_CODE_CHOOSE. The video and sound
     * arguments are subtracted from 1, so 0 allows one item of that type and 1 allows none. The
     * image limit is recomputed from the grid's current image count, not from figure.
     */
    private void openMain(int figure, int video, int sound) {
        // 相机配置
        CameraSetting cameraSetting = new CameraSetting();
        // The camera captures images only, while the album and the overall chooser accept every
        // mime type.
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        //相册配置
        AlbumSetting albumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .spanCount(3)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true)
                .maxOriginalSize(10);
        // 全局设置
        GlobalSetting global = MultiMediaSetting.from(this)
                .choose(MimeType.ofAll());
        global.albumSetting(albumSetting);
        global.cameraSetting(cameraSetting);
        // A picker failure only shows a fixed toast. allStrategy sets the file provider authority
        // and the folder that captured files are saved under.
        global.setOnMainListener(message -> Toast.makeText(getApplicationContext(), "自定义失败信息", Toast.LENGTH_LONG).show())
                //路径配置
                .allStrategy(
                        new SaveStrategy(true, "com.example.baiqiujie.baiqiujie.fileprovider1", "AA/test"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(9 - mplImageList.getImages().size(), 1 - video, 1 - sound)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview returns here without touching the grid.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // The picker reports which kind of media was returned, and each branch hands the
                // paths to the grid, which starts its upload display. Type 3 is handled the same
                // way as images.
                int multimediaType = MultiMediaSetting.obtainMultimediaType(data);
                switch (multimediaType) {
                    case 0:// 图片
                        List<String> images = MultiMediaSetting.obtainPathResult(data);
                        mplImageList.addImagesStartUpload(images);
                        break;
                    case 1:// 视频
                        List<String> videos = MultiMediaSetting.obtainPathResult(data);
                        mplImageList.addVideoStartUpload(videos);
                        break;
                    case 2:// 录音
                        // A recording result carries its own file path and length instead of a
                        // path list.
                        RecordingItem recordingItem = MultiMediaSetting.obtainRecordingItemResult(data);
                        mplImageList.addAudioStartUpload(recordingItem.getFilePath(), recordingItem.getLength());
                        break;
                    case 3:
                        mplImageList.addImagesStartUpload(MultiMediaSetting.obtainPathResult(data));
                        break;
                }
                break;
            case 23:
                // Request code 23 acts only when the returned intent has extra_result_apply set.
                // It then reads the items still selected from the bundle under state_selection and
                // returns early if that list is absent.
                if (data.getBooleanExtra("extra_result_apply", false)) {
                    // 1、获取全部预览已选的数据
                    Bundle bundle = data.getBundleExtra("extra_result_bundle");
                    ArrayList<MultiMedia> selected = bundle.getParcelableArrayList("state_selection");
                    if (selected == null) {
                        return;
                    }
                    // Walks backwards so removing index i never shifts the images not yet checked.
                    // An image is removed when it differs from every selected item. For example,
                    // with 3 selected and no match, count reaches 3 and the image goes. An empty
                    // selection list removes every image, since 0 equals 0.
                    for (int i = mplImageList.getImages().size() - 1; i >= 0; i--) {
                        int count = 0;
                        for (MultiMedia multiMedia : selected) {
                            if (!mplImageList.getImages().get(i).equals(multiMedia)) {
                                count++;
                            }
                        }
                        if (count == selected.size()) {
                            mplImageList.onRemoveItemImage(i);
                        }
                    }
                }
                break;
        }
    }

    @OnClick({R.id.ipfb_goback, R.id.ipfb_check, R.id.ipfb_fbimg, R.id.ipfb_canlookrl})
    public void onViewClicked(View view) {
        // Routes the four bound clicks: open the visibility popup, leave the screen, toggle the
        // push flag, or publish.
        switch (view.getId()) {
            case R.id.ipfb_canlookrl:
                //谁可以查看
                popuinit();
                break;
            case R.id.ipfb_goback:
                finish();
                break;
            case R.id.ipfb_check:
                // The drawable shows the state: kaiguan when pushFlag is true, kaiguan1 when it is
                // false.
                if (pushFlag) {
                    pushFlag = false;
                    ipfbCheck.setBackgroundResource(R.drawable.kaiguan1);
                } else {
                    pushFlag = true;
                    ipfbCheck.setBackgroundResource(R.drawable.kaiguan);
                }
                break;
            case R.id.ipfb_fbimg:
                // The wait dialog stays up until a callback dismisses it on a non-200 or error
                // response. On success the activity finishes instead.
                WaitDialog.show(context, "上传中...");
                // Chooses the gifabu mode. With neither media type present it uses mode 2 and
                // passes the empty video list. If videos exist it uses mode 0, else images give
                // mode 1. Videos are checked first, though onItemAdd keeps the two types from
                // coexisting.
                if (IsEmpty.isEmpty(mplImageList.getImages()) && IsEmpty.isEmpty(mplImageList.getVideos())) {
                    gifabu(mplImageList.getVideos(), 2);
                } else {
                    if (!IsEmpty.isEmpty(mplImageList.getVideos())) {
                        //是否有视频
                        gifabu(mplImageList.getVideos(), 0);
                    } else if (!IsEmpty.isEmpty(mplImageList.getImages())) {
                        //是否有图片
                        gifabu(mplImageList.getImages(), 1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Publishes the post in one of three modes: 0 video, 1 images, 2 text only. Modes 0 and 1
     * chain two requests, a multipart upload and then the JSON publish. Mode 2 sends the publish
     * request directly.
     */
    private void gifabu(List<MultiMediaView> list, int modble) {
        List<File> files = new ArrayList<>();
        // Each grid item's local path becomes a File for the multipart body. In mode 2 the list is
        // empty, so files stays empty and is never sent.
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i).getPath());
            files.add(file);
            Log.d("ipfilepath", list.get(i).getPath() + list.get(i).getUri());
        }
        // Maps canlooki to the server's watch-auth value, and any value outside 0 to 2 keeps
        // "all".
        String watchAuth = "all";
        if (canlooki == 0) {
            watchAuth = "all";
        } else if (canlooki == 1) {
            watchAuth = "agent_auth";
        } else if (canlooki == 2) {
            watchAuth = "member_auth";
        }
        // Text-only publish sends JSON with content, watchAuth and pushFlag to
        // /diary/{userid}/publish, with no images or video fields set.
        if (modble == 2) {
            //不传媒体文件
            PutIpFbBean putIpFbBean = new PutIpFbBean();
            putIpFbBean.setContent(ipfbEdt.getText().toString());
            putIpFbBean.setWatchAuth(watchAuth);
            putIpFbBean.setPushFlag(pushFlag);
            OkGo.<String>post(StringUtils.jiekouqianzui + "/diary/" + userid + "/publish")
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head, token_type + token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only HTTP 200 counts as success. Any other code in onSuccess just
                            // closes the wait dialog, with no toast.
                            if (response.code() == 200) {
                                Toast.makeText(IpFbActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Log.d("zdzla", "111");
                                WaitDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            WaitDialog.dismiss();
                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // watchAuth is reassigned above, so the anonymous callback cannot capture it. This
            // final copy is what the second request reads.
            String finalWatchAuth = watchAuth;
            // Sends every file under the same "files" form field in one request. The publish call
            // happens only inside this callback, after a 200 response.
            OkGo.<String>post(StringUtils.jiekouqianzui + "/system/filesUploadForMany")
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head, token_type + token)
                    .addFileParams("files", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code() == 200) {
                                // The response is parsed with a Gson that registers
                                // GsonTypeAdapterFactory, unlike the plain Gson used to serialize
                                // the publish bodies.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                        .create();
                                FileBean fileBean = gson.fromJson(response.body(), FileBean.class);
                                urlimgs.clear();
                                // Builds one ImagesBean per returned entry. In image mode each
                                // keeps all three returned paths. In video mode only the small
                                // path is kept and the full and middle paths are set to "".
                                for (int i = 0; i < fileBean.getData().size(); i++) {
                                    PutIpFbBean.ImagesBean utils = new PutIpFbBean.ImagesBean();
                                    if (modble == 1) {
                                        utils.setImagePath(fileBean.getData().get(i).getImagePath());
                                        utils.setImagePathMiddle(fileBean.getData().get(i).getImagePathMiddle());
                                        utils.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());
                                        urlimgs.add(utils);
                                    } else {
                                        utils.setImagePath("");
                                        utils.setImagePathMiddle("");
                                        utils.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());
                                        urlimgs.add(utils);
                                    }
                                }
                                Log.d("wtmtype", modble + "");
                                // The video URL comes from the first returned entry's imagePath,
                                // so this expects at least one entry in data.
                                if (modble == 0) {
                                    urlvideos = fileBean.getData().get(0).getImagePath();
                                }
                                // Image mode publishes content, watchAuth, the rebuilt image list
                                // and pushFlag to the same publish endpoint as text-only mode.
                                if (modble == 1) {
                                    //是图片的
                                    PutIpFbBean putIpFbBean = new PutIpFbBean();
                                    putIpFbBean.setContent(ipfbEdt.getText().toString());
                                    putIpFbBean.setWatchAuth(finalWatchAuth);
                                    putIpFbBean.setImagesList(urlimgs);
                                    putIpFbBean.setPushFlag(pushFlag);
                                    OkGo.<String>post(StringUtils.jiekouqianzui + "/diary/" + userid + "/publish")
                                            .tag(this)
                                            .isSpliceUrl(true)
                                            .headers(StringUtils.head, token_type + token)
                                            .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.code() == 200) {
                                                        Toast.makeText(IpFbActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                        finish();
                                                    } else {
                                                        WaitDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    WaitDialog.dismiss();
                                                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                } else if (modble == 0) {
                                    //是视频的
                                    PutIpFbBean putIpFbBean = new PutIpFbBean();
                                    putIpFbBean.setContent(ipfbEdt.getText().toString());
                                    putIpFbBean.setWatchAuth(finalWatchAuth);
                                    putIpFbBean.setImagesList(urlimgs);
                                    putIpFbBean.setVideoUrl(urlvideos);
                                    putIpFbBean.setPushFlag(pushFlag);
                                    OkGo.<String>post(StringUtils.jiekouqianzui + "/diary/" + userid + "/publish")
                                            .tag(this)
                                            .isSpliceUrl(true)
                                            .headers(StringUtils.head, token_type + token)
                                            .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if (response.code() == 200) {
                                                        Toast.makeText(IpFbActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                                        finish();
                                                    } else {
                                                        WaitDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    WaitDialog.dismiss();
                                                    Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }


                            } else {
                                // A non-200 upload response only closes the dialog, with no toast
                                // and no publish request.
                                WaitDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            WaitDialog.dismiss();
                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    /**
     * Shows a bottom popup with three visibility rows and dims the window to 0.2 while it is open.
     * The current canlooki row gets the sex1 icon. Each row sets the label, canlooki and all three
     * icons, restores full alpha and dismisses. The dismiss listener also restores alpha, which
     * covers an outside touch.
     */
    private void popuinit() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.ipfb_pp, null);
        backgroundAlpha((float) 0.2);
        AutoRelativeLayout ll = (AutoRelativeLayout) popupView.findViewById(R.id.ipfb_pprl1);
        AutoRelativeLayout ll1 = (AutoRelativeLayout) popupView.findViewById(R.id.ipfb_pprl2);
        AutoRelativeLayout ll2 = (AutoRelativeLayout) popupView.findViewById(R.id.ipfb_pprl3);
        ImageView img1 = (ImageView) popupView.findViewById(R.id.ipfb_ppimg1);
        ImageView img2 = (ImageView) popupView.findViewById(R.id.ipfb_ppimg2);
        ImageView img3 = (ImageView) popupView.findViewById(R.id.ipfb_ppimg3);
        //实例化popuwindow并生成大小
        final android.widget.PopupWindow popupWindow = new android.widget.PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);//点击外部popupwindow消失
        popupWindow.setTouchable(true);
        // A freshly inflated copy of the activity layout, passed to showAtLocation only as the
        // anchor view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_ip_fb, null);
        // Only the current choice is changed to sex1 here, and the other two icons keep whatever
        // the popup layout defines.
        if (canlooki == 0) {
            //全部，选中
            img1.setImageResource(R.drawable.sex1);
        } else if (canlooki == 1) {
            //代理，选中
            img2.setImageResource(R.drawable.sex1);
        } else if (canlooki == 2) {
        //消费者，选中
        img3.setImageResource(R.drawable.sex1);
        }
        ll.setOnClickListener(view -> {
            ipfbWhocanlooktv.setText("全部");
            canlooki = 0;
            img1.setImageResource(R.drawable.sex1);
            img2.setImageResource(R.drawable.sex2);
            img3.setImageResource(R.drawable.sex2);
            backgroundAlpha((float) 1.000);
            popupWindow.dismiss();
        });
        ll1.setOnClickListener(view -> {
            ipfbWhocanlooktv.setText("代理");
            canlooki = 1;
            img1.setImageResource(R.drawable.sex2);
            img2.setImageResource(R.drawable.sex1);
            img3.setImageResource(R.drawable.sex2);
            backgroundAlpha((float) 1.000);
            popupWindow.dismiss();
        });
        ll2.setOnClickListener(view -> {
            ipfbWhocanlooktv.setText("消费者");
            canlooki = 2;
            img1.setImageResource(R.drawable.sex2);
            img2.setImageResource(R.drawable.sex2);
            img3.setImageResource(R.drawable.sex1);
            backgroundAlpha((float) 1.000);
            popupWindow.dismiss();
        });
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha((float) 1.000);
            popupWindow.dismiss();
        });
        //显示PopupWindow
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    //设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the alpha on the window's own attributes and adds FLAG_DIM_BEHIND. Callers pass 0.2
        // while the popup is open and 1.0 to restore. setAttributes is what applies the changed
        // values to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
