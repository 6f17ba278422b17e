/*
 * Runs a feedback screen where the user types a message and attaches up to nine photos in a
 * sortable grid. It then posts the message to the server's Opinion endpoint under the stored user
 * id. With no photos the message goes out in a single request. Otherwise the photos are sent to a
 * multi-file upload endpoint first, and the returned image paths go with the message in a second
 * request. Photo picking runs through EasyPermissions and the picker activities, whose results
 * return in onActivityResult and update the grid.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the grid's Delegate so that taps on the plus, delete and photo cells in mPhotosSnpl
 * call back here, and PermissionCallbacks so that EasyPermissions can report a grant or denial.
 */
public class YjfkActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final int PRC_PHOTO_PICKER = 1;
    BGASortableNinePhotoLayout mPhotosSnpl;
    Button yjfkBtn;
    ImageView yifkGoback;
    Toolbar yifkToolbar;
    EditText yjfkEdt;
    TextView yjfkWytv;
    /**
     * Read once in onCreate; token_type and token are joined with nothing between them into every
     * Authorization header.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token;
    private String token_type;
    private String userid;
    private String modble;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Multi-file upload endpoint used only by uploadImages.
     */
    private String url2 = StringUtils.jiekouqianzui + "/system/filesUploadForMany";
    /**
     * Image paths parsed from the upload response; cleared before each refill so a repeated submit
     * does not carry old paths.
     */
    private List<String> urlimgs = new ArrayList<>();
    /**
     * Files built from the grid's paths on submit; cleared first so each submit sends only what
     * the grid currently holds.
     */
    private List<File> fileList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjfk);
        // Must run after setContentView and before mPhotosSnpl is touched, because it fills the
        // view fields through YjfkActivity_ViewBinding; without it the setup below fails with a
        // NullPointerException.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);

        // Missing keys come back as "", so an absent id yields a URL ending in "/system/Opinion/".
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        // The nine-item cap also bounds how many photos the picker and the preview may select,
        // since both read it from getMaxItemCount.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the plus cell goes through the permission check instead of opening the picker
        // directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The same list is passed as both the previewed and the selected photos, so the preview
        // opens with every grid photo selected; its result replaces the grid in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


    /**
     * EasyPermissions calls this method again on its own once every permission requested under
     * RC_CHOOSE_PHOTO is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 权限判断：第一个参数是Context，第二个参数是需要检测的权限数组
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved to this folder at the root of external
            // storage, which is why WRITE_EXTERNAL_STORAGE is requested.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // Only the free slots can be chosen: with 4 photos already in the grid, the picker
            // allows 9 - 4 = 5 more, and addMoreData appends them.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // Shows the rationale text and asks for both permissions; the outcome returns through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, the annotated choicePhotoWrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials for the photo request show the toast.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is appended only on RESULT_OK, so cancelling the picker leaves the grid
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            Log.d("mPhotosSnpl", mPhotosSnpl.getData().toString());


        } else if (requestCode == RC_PHOTO_PREVIEW) {

            // This branch runs for any result code and replaces the whole grid with the preview's
            // selection, so photos deselected in the preview drop out.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yifk_goback:
                finish();
                break;

            case R.id.yjfk_btn:
                // Only an exactly empty text is rejected; text made only of spaces is still sent.
                if ("".equals(yjfkEdt.getText().toString())) {
                    Toast.makeText(YjfkActivity.this, "意见不能为空", Toast.LENGTH_LONG).show();
                } else {
                    // Shown before either request path; the error callbacks dismiss it, and on
                    // success the activity finishes.
                    WaitDialog.show(YjfkActivity.this, "上传中...");
                    // With photos, the message is sent only after the upload succeeds, inside
                    // uploadImages; without them it is posted at once.
                    if (mPhotosSnpl.getItemCount()>0){
                        fileList.clear();
                        for (int i = 0; i < mPhotosSnpl.getItemCount(); i++) {
                            File file = new File(mPhotosSnpl.getData().get(i));
                            fileList.add(file);
                            Log.d("wocao", mPhotosSnpl.getItemCount() + mPhotosSnpl.getData().get(i));
                        }
                        uploadImages(fileList);
                    }else {
                        // Form-encoded post of content and a fixed comefrom of "Android"; urlList
                        // is left out here because there are no images.
                        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/system/Opinion/" + userid).addHeader("Authorization", token_type + token).addParams("content", yjfkEdt.getText().toString()).addParams("comefrom", "Android").build().execute(new GaiUitls.MyStringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                WaitDialog.dismiss();
                                Log.d("getinternetimg2", String.valueOf(e.getMessage()));
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Log.d("getinternetimg2", s);
                                Toast.makeText(YjfkActivity.this, "意见反馈成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }
                }
                break;
        }
    }
    private void uploadImages(List<File> fileList) {

        // Keyed by file name, so two photos with the same name from different folders collapse
        // into one entry and only the later one is uploaded.
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < fileList.size(); i++) {
            files.put(fileList.get(i).getName(), fileList.get(i));
        }

        // Every file goes under the single form field "files"; the server's answer has to parse as
        // FileBean for the next step.
        OkHttpUtils.post()
                .url(url2)
                .addHeader("Authorization", token_type + token)
                .files("files", files)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("getinternetimg", String.valueOf(e.getMessage()));
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String s, int i) {

                        Log.d("getinternetimg", s);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        // The parsed data list must be non-null, or the loop below throws; an
                        // upload that returns an empty list sends an empty urlList.
                        FileBean userInfoEntity = gson.fromJson(s, FileBean.class);
                        urlimgs.clear();
                        for (int j = 0; j < userInfoEntity.getData().size(); j++) {
                            urlimgs.add(userInfoEntity.getData().get(j).getImagePath());
                        }

                        // urlimgs.toString() sends ArrayList's text form, so paths a and b are
                        // sent as the string "[a, b]".
                        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/system/Opinion/" + userid).addHeader("Authorization", token_type + token).addParams("content", yjfkEdt.getText().toString()).addParams("urlList", urlimgs.toString()).addParams("comefrom", "Android").build().execute(new GaiUitls.MyStringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                WaitDialog.dismiss();
                                Log.d("getinternetimg2", String.valueOf(e.getMessage()));
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                Log.d("getinternetimg2", s);
                                Toast.makeText(YjfkActivity.this, "意见反馈成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so a tap outside the focused input can
        // close the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {    //hideInputMethod为自己封装方法
                // When the keyboard is hidden, the touch is consumed and the view under the finger
                // never receives it.
                if (SfyC.hideInputMethod(this, v, YjfkActivity.this))
                    return true;
            }
        }
        // Any other touch, or one that hides nothing, is dispatched normally.
        return super.dispatchTouchEvent(ev);
    }
}
