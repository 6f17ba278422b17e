/*
 * Lets the user attach images (nine at most) or a video, add text, and publish them as one post
 * tied to a goods id. onCreate reads the user id and auth tokens from shared preferences and wires
 * the media grid and buttons. Adding media opens the picker through openMain, and the picked items
 * come back in onActivityResult and fill the grid. Publishing goes through gifabu as two chained
 * requests: a multipart upload of the local files, then a JSON publish request built from the
 * server paths it returns. The grid's image and video lists are the shared state every step reads.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Holds the bound views and per-session values (user id, tokens, goods id) that both requests
 * read; upload results are kept in fields so the publish request can be built inside the upload
 * callback.
 */
public class FbScActivity extends AppCompatActivity {

    /**
     * Activity reference used for toasts, preferences and the wait dialog; inside the anonymous
     * callbacks, this would refer to the callback instead.
     */
    private Context context=this;
    /**
     * Its click listener only finishes the activity, so any picked media and typed text are
     * dropped.
     */
    @BindView(R.id.fqscpp2_quxiao)
    TextView xxx;
    /**
     * Publish view; the click listener in onCreate decides which media type is sent.
     */
    @BindView(R.id.fqscpp2_fabu)
    TextView fabu;
    @BindView(R.id.fqscpp2_edt)
    EditText editText;
    /**
     * Media grid that owns the selected images and videos; its lists decide which picker limits
     * apply and what gets uploaded.
     */
    @BindView(R.id.fqscpp2_mplImageList)
    MaskProgressLayout maskProgressLayout;
    /**
     * Passed to forResult in openMain and matched in onActivityResult to receive the picked media.
     */
    protected static final int REQUEST_CODE_CHOOSE = 236;

    /**
     * Filled from preferences in onCreate and inserted into the publish URL path; stays empty when
     * no id was stored.
     */
    private String userid="";
    private String token;
    /**
     * Joined to token with nothing in between to form the auth header value of both requests, e.g.
     * type "T " and token "abc" give "T abc".
     */
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read from the launching intent, so it is null when the extra is missing; it is sent
     * unchanged as the post's main goods id.
     */
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_sc);
        // Must follow setContentView, because the binder looks the views up in the window's decor
        // view and fails on ids that are not there yet.
        ButterKnife.bind(FbScActivity.this);



        //main_goods_id
        goods_id = getIntent().getStringExtra("goods_id");

        // 创建XML文件
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        //获取，id，token,和token_type
        userid= (String) sharedPreferencesHelper.getSharedPreference("id", "");
        // Missing keys fall back to an empty string, so requests still go out, with an incomplete
        // header.
        token= (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type= (String) sharedPreferencesHelper.getSharedPreference("token_type", "");


        // The grid's add tile drives the picker; the image and video lists are read fresh on each
        // tap.
        maskProgressLayout.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemAdd(View view, MultiMediaView multiMediaView, int requestCode, int rowIndex, int columnIndex) {

                // Empty grid: openMain gets 0 and 0, so the per-type limits become 9, 1 and 1.
                if (IsEmpty.isEmpty(maskProgressLayout.getImages()) &&
                        IsEmpty.isEmpty(maskProgressLayout.getVideos())){
                    //图片和视频都为空的时候
                        openMain(maskProgressLayout, 9, 0, 0);
                }else {
                    // A video already present blocks every further addition, so more media can
                    // never be added after a video.
                    if (!IsEmpty.isEmpty(maskProgressLayout.getVideos())) {
                        //有视频的情况
                        Toast.makeText(context,"只能添加一个视频",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only images present: both trailing arguments are 1, so only images are
                    // allowed, up to the free slots; e.g. with 4 images the limits become 5, 0 and
                    // 0.
                    if (!IsEmpty.isEmpty(maskProgressLayout.getImages())){
                        //有图片的情况
                        openMain(maskProgressLayout, 9-maskProgressLayout.getImages().size(), 1, 1);
                    }
                }

            }

            // Images open the preview at the tapped position, while a video tap always opens the
            // whole video list.
            @Override
            public void onItemImage(View view, MultiMediaView multiMediaView) {

                //0 图片，1 视频
                if (multiMediaView.getType() == 0) {
                    MultiMediaSetting.openPreviewImage(FbScActivity.this, (ArrayList) maskProgressLayout.getImages(), multiMediaView.getPosition());
                } else if (multiMediaView.getType() == 1) {
                    MultiMediaSetting.openPreviewVideo(FbScActivity.this, (ArrayList) maskProgressLayout.getVideos());
                }
            }

            @Override
            public void onItemClose(View view, MultiMediaView multiMediaView) {

            }

            @Override
            public void onItemStartUploading(MultiMediaView multiMediaView) {

            }

            @Override
            public void onItemVideoStartDownload(String url) {

            }

            @Override
            public void onItemAudioStartDownload(String url) {

            }
        });

        // Publishing needs at least one image or video; a video in the grid is uploaded with type
        // 0 and any images are ignored, otherwise the images go with type 1.
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsEmpty.isEmpty(maskProgressLayout.getImages()) &&
                        IsEmpty.isEmpty(maskProgressLayout.getVideos())){
                    //图片和视频都为空的时候
                    Toast.makeText(context,"请发布图片或视频",Toast.LENGTH_SHORT).show();
                }else {
                    if (!IsEmpty.isEmpty(maskProgressLayout.getVideos())) {
                        //有视频的情况

                        gifabu(maskProgressLayout.getVideos(),0,editText);


                        return;
                    }
                    if (!IsEmpty.isEmpty(maskProgressLayout.getImages())){
                        //有图片的情况
                        gifabu(maskProgressLayout.getImages(),1,editText);
                    }
                }

            }
        });


        xxx.setOnClickListener(view -> {
            finish();
        });



    }

    /**
     * Image entries for the publish body, rebuilt from each successful upload response; the field
     * outlives a single publish attempt.
     */
    private ArrayList<PutIpFbBean.ImagesBean> zurlimgs=new ArrayList<>();
    /**
     * Remote path of the uploaded video, set only for type 0 from the first returned entry.
     */
    private String urlvideos="";
    /**
     * Uploads every file in one multipart request under "files", then publishes the post with the
     * returned paths. The wait dialog is dismissed on every failure path. On success it is also
     * dismissed before the activity finishes.
     */
    private void gifabu(List<MultiMediaView> images, int type,EditText editText) {

        // Type picks the dialog text: 1 means images, any other value is shown as a video upload.
        WaitDialog.show(context,type==1?"正在上传图片":"正在上传视频");

        List<File> files=new ArrayList<>();
        // Each grid item becomes one File at its local path, in grid order.
        for (int i = 0; i < images.size(); i++) {
            files.add(new File(images.get(i).getPath()));
            Log.d("ipfilepath",images.get(i).getPath()+images.get(i).getUri());
        }
        //先是上传图片或视频成功，在逐渐发布

        OkGo.<String>post(StringUtils.jiekouqianzui+"/system/filesUploadForMany")//
                .tag(this)//
                .isSpliceUrl(true)//拼接地址
                .headers(StringUtils.head, token_type+token)
                .addFileParams("files",files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onSuccess can still carry a non-200 code; then the dialog closes with no
                        // toast and nothing is published.
                        if(response.code()==200){
                            // Parsed with the project's type adapter factory registered, unlike
                            // the publish body, which a plain Gson builds.
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            FileBean fileBean = gson.fromJson(response.body(), FileBean.class);

                            // Cleared so entries from an earlier upload in the same activity are
                            // not sent again.
                            zurlimgs.clear();
                            // One ImagesBean per returned entry: for images all three paths are
                            // copied, for a video only the small path is kept and the other two
                            // are sent as empty strings.
                            for (int i = 0; i < fileBean.getData().size(); i++) {
                                PutIpFbBean.ImagesBean fbimage=new PutIpFbBean.ImagesBean();
                                if (type==1){
                                    fbimage.setImagePath(fileBean.getData().get(i).getImagePath());
                                    fbimage.setImagePathMiddle(fileBean.getData().get(i).getImagePathMiddle());
                                    fbimage.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());

                                    zurlimgs.add(fbimage);
                                }else if (type==0){
                                    fbimage.setImagePath("");
                                    fbimage.setImagePathMiddle("");
                                    fbimage.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());

                                    zurlimgs.add(fbimage);
                                }

                            }

                            Log.d("wtmtype",type+"");
                            // The video address is the first entry's full path; that entry's small
                            // path is already in zurlimgs.
                            if (type==0){
                                urlvideos=fileBean.getData().get(0).getImagePath();
                            }

                            //去发布 0视频
                            if (type==1){
                                // Image post body: text, goods id and image list, with no video
                                // URL set.
                                PutIpFbBean putIpFbBean=new PutIpFbBean();
                                putIpFbBean.setContent(editText.getText().toString());
                                putIpFbBean.setMainGoodsId(goods_id);
                                putIpFbBean.setImagesList(zurlimgs);
                                // Starts only after the upload succeeded, so the body carries
                                // server paths, not local ones.
                                OkGo.<String>post(StringUtils.jiekouqianzui+"/circle/"+userid+"/publish")//
                                        .tag(this)//
                                        .isSpliceUrl(true)//拼接地址
                                        .headers(StringUtils.head, token_type+token)
                                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))//
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if(response.code()==200){
                                                    Toast.makeText(context,"发布成功",Toast.LENGTH_SHORT).show();
                                                    // On 200 the screen closes; a non-200 keeps it open
                                                    // with the text and media still in place.
                                                    WaitDialog.dismiss();
                                                    finish();
                                                }else {
                                                    WaitDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                WaitDialog.dismiss();
                                                Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }else if (type==0){
                                // Same body as the image branch plus the video URL; success here
                                // reports that the post is awaiting review.
                                PutIpFbBean putIpFbBean=new PutIpFbBean();
                                putIpFbBean.setContent(editText.getText().toString());
                                putIpFbBean.setMainGoodsId(goods_id);
                                putIpFbBean.setImagesList(zurlimgs);
                                putIpFbBean.setVideoUrl(urlvideos);

                                OkGo.<String>post(StringUtils.jiekouqianzui+"/circle/"+userid+"/publish")//
                                        .tag(this)//
                                        .isSpliceUrl(true)//拼接地址
                                        .headers(StringUtils.head, token_type+token)
                                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))//
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if(response.code()==200){
                                                    Toast.makeText(context,"发布成功，正在审核",Toast.LENGTH_SHORT).show();
                                                    WaitDialog.dismiss();
                                                    finish();
                                                }else {
                                                    WaitDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                WaitDialog.dismiss();
                                                Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        }else {
                            WaitDialog.dismiss();
                        }
                    }

                    // An upload failure stops here, so the publish request is never sent.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 跳转的方法
     */
    private void openMain(@NonNull MaskProgressLayout maskProgressLayout,
                          @IntRange(from = 1) int number,
                          @IntRange(from = 0, to = 1) int videoCount,
                          @IntRange(from = 0, to = 1) int imageCount) {

        // Camera capture is limited to still images even though the album accepts every type.
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());


        // The album shows all MIME types in three columns, numbers the selections and offers an
        // original-size option with the given cap.
        AlbumSetting albumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .spanCount(3)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true)
                .maxOriginalSize(10);

        GlobalSetting setting = MultiMediaSetting.from(FbScActivity.this).choose(MimeType.ofAll());
        setting.albumSetting(albumSetting);
        setting.cameraSetting(cameraSetting);
        // Any picker error is replaced by a fixed toast; the message itself is not shown. The
        // first per-type limit set below is 9 minus the images already in the grid.
        setting.setOnMainListener(msg -> {
                    Toast.makeText(context.getApplicationContext(), "自定义失败信息", Toast.LENGTH_LONG).show();
                })
                .allStrategy(new SaveStrategy(true, "com.example.baiqiujie.baiqiujie.fileprovider1", "AA/test"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(9 - maskProgressLayout.getImages().size(), 1 - videoCount, 1 - imageCount)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 拍摄和相册返回时设置一些参数
     *
     * @param requestCode 标志位
     * @param resultCode  是不是成功的
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // Request code 23 is handled as the preview result; only when its apply extra is true is
        // the grid synced with the selection kept there.
        if (requestCode == 23) {
            //判断是否点击了提交预览里面的按钮
            boolean apply = data.getBooleanExtra("extra_result_apply", false);
            if (apply) {
                Bundle bundle = data.getBundleExtra("extra_result_bundle");
                //预览的按照回来，判断哪些删除了，需要更新大图状态
                ArrayList<MultiMedia> mSelected = bundle.getParcelableArrayList("state_selection");
                // With no selection list in the bundle, the grid stays unchanged.
                if (mSelected == null) {
                    return;
                }
                //循环图片
                for (int i = maskProgressLayout.getImages().size() - 1; i >= 0; i = i - 1) {
                    //查询小于的不见了没
                    int nub = 0;
                    // Grid images are walked from the end so removing index i does not shift the
                    // indexes still to visit; an image is removed when it matches none of the kept
                    // items. Example: grid [A,B,C], kept [A,C]: for C nub is 1, kept; for B nub is
                    // 2, equal to the size, so index 1 is removed. An empty kept list removes
                    // every image.
                    for (MultiMedia multiMedia : mSelected) {
                        if (!maskProgressLayout.getImages().get(i).equals(multiMedia)) {
                            nub++;
                        }
                    }
                    //小于代表这个图片被移除
                    if (nub == mSelected.size()) {
                        //重置预览按钮
                        maskProgressLayout.onRemoveItemImage(i);
                    }
                }
            }
            // Returning here keeps a preview result from being read as a pick result.
            return;
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // The picker reports one media type per result: 0 and 3 both add image paths, 1 adds
            // video paths, 2 adds a recording, and any other value leaves the grid untouched.
            int type = MultiMediaSetting.obtainMultimediaType(data);
            switch (type) {
                case 0: {//图片
                    List<String> pathList = MultiMediaSetting.obtainPathResult(data);
                    maskProgressLayout.addImagesStartUpload(pathList);
                    break;
                }
                case 1: {//视频
                    List<String> pathList = MultiMediaSetting.obtainPathResult(data);
                    maskProgressLayout.addVideoStartUpload(pathList);
                    break;
                }
                case 2: {//这个是录音器的
                    RecordingItem recordingItem = MultiMediaSetting.obtainRecordingItemResult(data);
                    // A recording is added with its file path and its length.
                    maskProgressLayout.addAudioStartUpload(recordingItem.getFilePath(), recordingItem.getLength());
                    break;
                }
                case 3: {//图片
                    List<String> pathList = MultiMediaSetting.obtainPathResult(data);
                    maskProgressLayout.addImagesStartUpload(pathList);
                    break;
                }
            }
        }
    }
}
