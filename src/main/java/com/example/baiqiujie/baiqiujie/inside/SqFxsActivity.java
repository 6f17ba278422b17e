/*
 * Lets the user supply two photos, one for each side of a card, from the camera or the gallery,
 * previews them, and uploads both in one multipart request once the agreement checkbox is ticked.
 * Tapping a side's area records which side is being filled in one_or_two and opens a bottom popup.
 * The chosen option starts the camera (request 1) or a gallery pick (request 2), and
 * onActivityResult stores the resulting path in imagepath1 or imagepath2 for that side. On a 200
 * response with at least two returned files, the submit button opens SqFxs2Activity with both
 * returned image paths and closes this screen.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.getPhotoFromPhotoAlbum;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SqFxsActivity extends AppCompatActivity {
    @BindView(R.id.fxssq_wyimg4)
    ImageView fxssqWyimg4;
    @BindView(R.id.fxssq_zmrl)
    AutoRelativeLayout fxssqZmrl;
    @BindView(R.id.fxssq_wyimg5)
    ImageView fxssqWyimg5;
    @BindView(R.id.fxssq_fmrl)
    AutoRelativeLayout fxssqFmrl;
    @BindView(R.id.fxssq_btn)
    Button fxssqBtn;
    @BindView(R.id.fxssq_checkbox)
    CheckBox fxssqCheckbox;
    @BindView(R.id.fxssqwytv)
    TextView fxssqwytv;
    @BindView(R.id.fxssq_service)
    TextView fxssqService;
    @BindView(R.id.fxssq_toolbar)
    Toolbar fxssqToolbar;
    @BindView(R.id.fxssq_goback)
    ImageView fxssqGoback;
    @BindView(R.id.fxssq_wyimg1)
    ImageView fxssqWyimg1;
    @BindView(R.id.fxssq_wyimg2)
    ImageView fxssqWyimg2;
    @BindView(R.id.fxssq_wyimg3)
    ImageView fxssqWyimg3;
    @BindView(R.id.fxssq_wyrl1)
    AutoRelativeLayout fxssqWyrl1;
    @BindView(R.id.fxssq_wytv1)
    TextView fxssqWytv1;
    @BindView(R.id.fxssq_wytv2)
    TextView fxssqWytv2;
    @BindView(R.id.fxssq_wyrl2)
    AutoRelativeLayout fxssqWyrl2;
    @BindView(R.id.fxssq_wytv3)
    TextView fxssqWytv3;
    /**
     * Alias for the activity, used where an anonymous callback or Glide needs a Context.
     */
    private Context context = this;
    /**
     * Output location handed to the camera by goCamera; onActivityResult reads it back only below
     * API 24.
     */
    private Uri uri;
    private String token;
    private String userid;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token_type;
    /**
     * Recreated with a new timestamped name each time the popup opens, so every camera attempt
     * writes to its own file; goCamera and onActivityResult both rely on popuinit having set it
     * first.
     */
    private File cameraSavePath;
    /**
     * Stays null until a photo for the front side is chosen, and submit is refused while it or
     * imagepath2 is null; choosing again for the same side overwrites it.
     */
    private String imagepath1;
    private String imagepath2;
    /**
     * Reused for both navigation targets, the next step screen and the agreement page.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_fxs);
        ButterKnife.bind(this);
        // Missing keys come back as empty strings, so a user who never logged in sends an empty
        // auth header value rather than failing here.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
    }

    // 1 = front side photo, 2 = back side photo
    private int one_or_two = 1;

    /**
     * Single click dispatcher wired by the generated binder for all five clickable ids.
     */
    @OnClick({R.id.fxssq_btn, R.id.fxssq_goback, R.id.fxssq_zmrl, R.id.fxssq_fmrl,R.id.fxssq_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxssq_btn:
                // All three are required: both side paths set and the agreement box ticked;
                // otherwise only a toast is shown.
                if (imagepath1==null || imagepath2==null|| !fxssqCheckbox.isChecked()){
                    Toast.makeText(SqFxsActivity.this, "请上传正反面身份证照片,并勾选同意协议", Toast.LENGTH_SHORT).show();
                }else {
                    WaitDialog.show(context, "上传中...");
                    // Order matters: file1 is added before file2 because entries 0 and 1 of the
                    // response are mapped to url1 and url2 in that order.
                    List filelist = new ArrayList();
                    File file1 = new File(imagepath1);
                    File file2 = new File(imagepath2);
                    filelist.add(file1);
                    filelist.add(file2);
                    // The header value is a plain concatenation with no separator added, so any
                    // space between type and token must already be part of token_type.
                    OkGo.<String>post(StringUtils.jiekouqianzui + "/system/filesUploadForMany").tag(this)
                            .isSpliceUrl(true)
                            .headers(StringUtils.head, token_type + token)
                            .addFileParams("files", filelist)
                            .execute(new StringCallback() {


                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only the HTTP status is checked here; the body's own content
                                    // is judged solely by how many data entries it holds.
                                    int code = response.code();
                                    if (code == 200) {
                                        Gson gson = new GsonBuilder()
                                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                                .create();
                                        FileBean fileBean = gson.fromJson(response.body(), FileBean.class);
                                        // Fewer than two entries would make get(1) throw, so a
                                        // short or unparsable body is reported as a failed upload
                                        // instead.
                                        if (fileBean == null || fileBean.getData() == null || fileBean.getData().size() < 2) {
                                            WaitDialog.dismiss();
                                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        intent = new Intent(SqFxsActivity.this, SqFxs2Activity.class);
                                        intent.putExtra("url1", fileBean.getData().get(0).getImagePathSmall());
                                        intent.putExtra("url2", fileBean.getData().get(1).getImagePathSmall());
                                        // The type extra is passed as the string "0"; what it
                                        // selects is decided by SqFxs2Activity.
                                        intent.putExtra("type", "0");
                                        startActivity(intent);
                                        WaitDialog.dismiss();
                                        // Finishing after starting the next screen means Back from
                                        // there skips this upload screen.
                                        finish();
                                    } else {
                                        WaitDialog.dismiss();
                                        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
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
                break;
            case R.id.fxssq_goback:
                finish();
                break;
            case R.id.fxssq_zmrl:
                // The side must be recorded before the popup opens, because onActivityResult reads
                // one_or_two when the photo comes back.
                one_or_two = 1;
                popuinit();
                break;
            case R.id.fxssq_fmrl:
                one_or_two = 2;
                popuinit();
                break;
            case R.id.fxssq_service:
                // Shows the agreement text in AllH5Activity, which receives the page address and
                // title as extras.
                intent = new Intent(this, AllH5Activity.class);
                intent.putExtra("url", "http://backend.example/#/registerProtocolForApp");
                intent.putExtra("title", "示例分销商协议");
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the camera/gallery chooser as a full-width popup at the bottom and dims the window to
     * half alpha while it shows. Every path out of it restores alpha 1.0, either in a button
     * handler or in the dismiss listener, which also runs for outside taps and Back.
     */
    private void popuinit() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.xiangce, null);
        backgroundAlpha(0.5F);
        TextView xc_quxiao = (TextView) menuView.findViewById(R.id.xc_quxiao);
        TextView xc_xj = (TextView) menuView.findViewById(R.id.xc_xj);
        TextView xc_xc = (TextView) menuView.findViewById(R.id.xc_xc);
        final PopupWindow popupWindow = new PopupWindow(menuView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, true); // 宽度占满，高度自适应
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_sq_fxs, null);
        // The name is the current time in milliseconds plus ".jpg" under the external storage
        // root, so taps in different milliseconds never share a file.
        String s = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        cameraSavePath = new File(s);

        // Catches dismissals that do not go through a button, such as a touch outside the popup,
        // so the dim is always undone.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1.0F);
            popupWindow.dismiss();
        });
        xc_quxiao.setOnClickListener(v -> {
            backgroundAlpha(1.0F);
            popupWindow.dismiss();
        });
        xc_xj.setOnClickListener(v -> {
            goCamera();
            backgroundAlpha(1.0F);
            popupWindow.dismiss();
        });
        xc_xc.setOnClickListener(v -> {
            goPhotoAlbum();
            backgroundAlpha(1.0F);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);  // 将view置于PopupWindow的底部
    }

    /**
     * Changes the alpha of this activity's own window: 0.5 while the popup is open and 1.0
     * afterwards, which makes the content behind the popup look dimmed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    // 相册
    private void goPhotoAlbum() {
        // Asks any gallery app for an image; request code 2 is the one onActivityResult treats as
        // a gallery result.
        Intent openAlbumIntent = new Intent();
        openAlbumIntent.setAction(Intent.ACTION_PICK);
        openAlbumIntent.setType("image/*");
        startActivityForResult(openAlbumIntent, 2);
    }

    // 照相
    private void goCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, "com.example.baiqiujie.baiqiujie.fileprovider2", cameraSavePath);
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(openCameraIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled camera or gallery leaves any earlier photo for
        // that side in place.
        String path;
        // 拍照并返回图片
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 把文件地址转换成path
            if (Build.VERSION.SDK_INT >= 24) {
                // On API 24+ the stored uri is a content Uri with no usable file path, so the path
                // is taken from the File itself; below that, the file Uri's path is the file path.
                path = String.valueOf(cameraSavePath);
            }else {
                path = uri.getEncodedPath();
            }
            // path为拍照所得照片文件路径
            Log.d("拍照返回图片路径:",  path);
            // The result is routed by the side chosen when the popup opened; the preview uses
            // center crop to fill the slot.
            if (one_or_two == 1) {
                imagepath1 = path;
                fxssqWyimg4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(path).into(fxssqWyimg4);
            } else if (one_or_two == 2) {
                imagepath2 = path;
                fxssqWyimg5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(path).into(fxssqWyimg5);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // 从相册里面取照片
            Uri pickPhotoUri = data.getData();
            // The content Uri from the picker is turned into a path string, because the upload
            // later opens both photos as File objects.
            path = getPhotoFromPhotoAlbum.getRealPathFromUri(this, pickPhotoUri);
            // path 为相册中所选照片文件路径
            if (one_or_two == 1) {
                imagepath1 = path;
                fxssqWyimg4.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(path).into(fxssqWyimg4);
            } else if (one_or_two == 2) {
                imagepath2 = path;
                fxssqWyimg5.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context).load(path).into(fxssqWyimg5);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }
}
