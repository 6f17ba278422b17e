/*
 * Shows the user's profile and edits it one field at a time. onResume asks the presenter for user
 * info, and bindUserInfoDataToUI fills the avatar and text rows and keeps the phone number for the
 * screens opened from here. Each editable row opens a picker or popup. On confirm it updates its
 * TextView at once and sends presenter.modifyUserInfo a ModifyUserInfoBean holding only the
 * changed field. The avatar flow chains activity results: the camera (request 1) or the gallery
 * (101) leads to a crop (request 2), whose output is decoded, rounded, written to external storage
 * and passed to presenter.uploadImage.
 */
package com.zenrotor.mall.module.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.addresspicker.huichao.addresspickerlibrary.CityPickerDialog;
import com.addresspicker.huichao.addresspickerlibrary.InitAreaTask;
import com.addresspicker.huichao.addresspickerlibrary.address.Province;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.user.contact.UserInfoView;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.module.user.presenter.UserInfoPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.ImageUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.my.PhoneYzActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfoActivity extends KBaseActivity<UserInfoPresenter> implements UserInfoView, InitAreaTask.onLoadingAddressListener {

  /**
   * Stays empty until bindUserInfoDataToUI has run, so opening the phone or password screens
   * before the first load passes an empty string.
   */
  private String phoneNum = "";
  /**
   * Request code for the crop step. onActivityResult tells it apart from TAKE_PICTURE (1) and the
   * literal 101 used for the gallery.
   */
  private static final int CROP_SMALL_PICTURE = 2;
  /**
   * Target URI for the crop output. startPhotoZoom sets it, and the CROP_SMALL_PICTURE result
   * reads the image back from it instead of from the returned intent.
   */
  private Uri uritempFile;
  /**
   * Static, so it holds the last camera or crop source URI beyond this instance. takePicture sets
   * it to the capture file, and startPhotoZoom overwrites it with whatever URI it crops.
   */
  public static Uri tempUri;
  public final static int TAKE_PICTURE = 1;
  @BindView(R.id.img_head_pic)
  CircleImageView imgHeadPic;
  @BindView(R.id.tv_phone_num)
  TextView tvPhoneNum;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_brithday)
  TextView tvBrithday;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.tv_profession)
  TextView tvProfession;
  @BindView(R.id.ll_user_name)
  LinearLayout llUserName;
  @BindView(R.id.ll_profession)
  LinearLayout llProfession;
  @BindView(R.id.ll_phone_num)
  LinearLayout llPhoneNum;
  @BindView(R.id.ll_sex)
  LinearLayout llSex;
  @BindView(R.id.ll_brithday)
  LinearLayout llBrithday;
  @BindView(R.id.ll_city)
  LinearLayout llCity;
  @BindView(R.id.ll_modify_login_pwd)
  LinearLayout llModifyLoginPwd;
  @BindView(R.id.ll_modify_pay_pwd)
  LinearLayout llModifyPayPwd;

  /**
   * InitAreaTask fills this same list in place. The city click uses whether it is empty to decide
   * between loading the data and showing the dialog.
   */
  private ArrayList<Province> provinces;

  public static void jumpUserInfoActivity(Activity activity) {
    activity.startActivity(new Intent(activity, UserInfoActivity.class));
  }

  @Override
  protected void initView() {

    initToolBar(true, "我的资料");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetched on every resume rather than once at creation, so the rows are refreshed each time
    // the user returns from a screen opened here.
    presenter.getUserInfo();
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_user_info;
  }

  @Override
  public UserInfoPresenter initPresenter() {
    return new UserInfoPresenter(this);
  }


  /**
   * A single handler serves all nine clickable ids. ButterKnife wires each listed id to it and the
   * switch picks the action.
   */
  @OnClick({R.id.img_head_pic, R.id.ll_user_name, R.id.ll_profession, R.id.ll_phone_num, R.id
      .ll_sex, R.id.ll_brithday, R.id.ll_city, R.id.ll_modify_login_pwd, R.id.ll_modify_pay_pwd})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_head_pic:
        popuinit();
        break;
      case R.id.ll_user_name:
        showModifyUserNameDialog();
        break;
      case R.id.ll_profession:
        presenter.getJobType();
        break;
      case R.id.ll_phone_num:
        // The phone row and the pay-password row both start PhoneYzActivity with the last loaded
        // number. They differ only in the ztype extra: "0" here and "2" further down.
        Intent intent = new Intent(this, PhoneYzActivity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("ztype", "0");
        startActivity(intent);
        break;
      case R.id.ll_sex:
        //条件选择器
        List<String> list = new ArrayList();
        list.add("男");
        list.add("女");
        OptionsPickerView sexWheel = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
          @Override
          public void onOptionsSelect(int options1, int options2, int options3, View v) {
            ModifyUserInfoBean infoBean = new ModifyUserInfoBean();
            // With only two entries, options1 is 0 or 1. The label is updated before the request
            // is sent, so it shows the choice whatever the server answers.
            if (options1 == 0) {
              infoBean.setSex("男");
              tvSex.setText("男");

            } else {
              if (options1 == 1) {
                tvSex.setText("女");
                infoBean.setSex("女");
              }
            }
            presenter.modifyUserInfo(infoBean);
          }
        })
                .setSubmitText("确定")
                //确定按钮文字
                .setCancelText("取消")
                //取消按钮文字
                .setTitleText("选择性别")
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();
        sexWheel.setPicker(list);
        //一级选择器
        sexWheel.show();
        break;
      case R.id.ll_brithday:
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            // yyyyMMdd always yields eight digits, so fixed substrings split it. Characters 0–4
            // are the year, 4–6 the month and 6–8 the day, and single-digit months and days keep a
            // leading zero, as in "03".
            String astro = new SimpleDateFormat("yyyyMMdd").format(date);
            ModifyUserInfoBean infoBean = new ModifyUserInfoBean();
            infoBean.setBirthYear(astro.substring(0, 4));
            infoBean.setBirthMonth(astro.substring(4, 6));
            infoBean.setBirthDay(astro.substring(6, 8));
            // The label uses a dashed yyyy-MM-dd form, while the server receives the three
            // separate parts set above.
            tvBrithday.setText(DateUtils.dateToString(date, "yyyy-MM-dd"));
            presenter.modifyUserInfo(infoBean);
          }
        })
                .setOutSideCancelable(true)
                .setTitleText("选择你的生日")
                .setCancelText("取消")
                .setSubmitText("确认")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor(ColorString.color1))
                .setSubmitColor(Color.parseColor(ColorString.colormain))
                .setCancelColor(Color.parseColor(ColorString.color1))
                .build();
        pvCustomTime.show();
        break;
      case R.id.ll_city:
        // Created on first use so the size check below can run before any data has been loaded.
        if (provinces == null) {
          provinces = new ArrayList<>();
        }
        // A filled list means the area data is already loaded and the dialog opens at once.
        // Otherwise the task fills this list, and onLoadFinished opens the dialog when it is done.
        if (provinces.size() > 0) {
          showAddressDialog();
        } else {
          InitAreaTask mInitAreaTask = new InitAreaTask(this, this.provinces);
          mInitAreaTask.execute(0);
          mInitAreaTask.setOnLoadingAddressListener(this);
        }
        break;
      case R.id.ll_modify_login_pwd:
        // The login password is changed through VerificationPhoneActivity in "modify_pwd" mode
        // rather than through PhoneYzActivity.
        VerificationPhoneActivity.jumpVerificationPhoneActivity(this, phoneNum, "modify_pwd");
        break;
      case R.id.ll_modify_pay_pwd:
        intent = new Intent(this, PhoneYzActivity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("ztype", "2");
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  private void showAddressDialog() {
    // Builds the location by joining the area names with no separator. A null province or city
    // adds "", and the county adds its name only when neither it nor the name is null. For
    // example, province "A", city "B" and no county give "AB".
    CityPickerDialog cityPickerDialog = new CityPickerDialog(this, provinces, null, null, null, (province, city, county) -> {
      StringBuilder mStringBuilder = new StringBuilder();
      mStringBuilder.append(province != null ? province.getAreaName() : "");
      mStringBuilder.append(city != null ? city.getAreaName() : "");
      if (county != null) {
        String district = county.getAreaName();
        if (district != null) {
          mStringBuilder.append(district);
        }
      }
      ModifyUserInfoBean infoBean = new ModifyUserInfoBean();
      infoBean.setLocation(mStringBuilder.toString());
      tvCity.setText(mStringBuilder.toString());
      presenter.modifyUserInfo(infoBean);

    });
    cityPickerDialog.show();
  }

  /**
   * A null bean leaves every row as it was. Otherwise phoneNum is replaced, so later phone and
   * password screens get the fresh number.
   */
  @Override
  public void bindUserInfoDataToUI(UserInfoBean userInfoBean) {
    if (userInfoBean != null) {
      Glide.with(this).load(userInfoBean.getAvatarUrl()).into(imgHeadPic);
      phoneNum = userInfoBean.getMobile();
      tvPhoneNum.setText(phoneNum);
      tvUserName.setText(userInfoBean.getNickName());
      tvBrithday.setText(userInfoBean.getBirthDay());
      tvSex.setText(userInfoBean.getSex());
      tvCity.setText(userInfoBean.getLocation());
      tvProfession.setText(userInfoBean.getJob());
    }
  }

  @Override
  public void imageUploadSuccess(String headPicPath) {
    // Shows the path the presenter reports after uploading, not the local bitmap, so the avatar
    // reflects what was stored.
    Glide.with(this).load(headPicPath).into(imgHeadPic);
  }

  @Override
  public void bindJobDataToUI(List<String> job) {
    // A null or empty list opens no picker, so tapping the profession row then has no visible
    // effect.
    if (job != null && job.size() > 0) {
      //条件选择器
      OptionsPickerView jobWhell = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
          ModifyUserInfoBean infoBean = new ModifyUserInfoBean();
          // options1 indexes the same job list passed to setPicker, so the chosen position maps
          // straight back to its name.
          infoBean.setJob(job.get(options1));
          presenter.modifyUserInfo(infoBean);
          tvProfession.setText(job.get(options1));
        }
      })
              .setSubmitText("确定")
              //确定按钮文字
              .setCancelText("取消")
              //取消按钮文字
              .setTitleText("选择职业")
              .setCancelColor(getResources().getColor(R.color.color999999))
              .setSubmitColor(getResources().getColor(R.color.colormain))
              .build();
      jobWhell.setPicker(job);
      //一级选择器
      jobWhell.show();
    }
  }


  /**
   * Popup for the nickname. btn1 only closes it; btn2 sends the typed text as the new nickname,
   * even an empty one, and updates the label first.
   */
  private void showModifyUserNameDialog() {
    View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.sz_item, null);
    // Dims the activity window while the popup is open. Every way of closing it sets alpha back to
    // 1.
    backgroundAlpha(0.4f);
    EditText e1 = popupWindow_view.findViewById(R.id.ppsz_edt);
    Button btn1 = popupWindow_view.findViewById(R.id.ppsz_btn1);
    Button btn2 = popupWindow_view.findViewById(R.id.ppsz_btn2);
    // Focusable, so the EditText can take keyboard input and a touch outside closes the popup.
    final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setTouchable(true);
    View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_data, null);
    btn1.setOnClickListener(v -> {
      backgroundAlpha(1f);
      popupWindow.dismiss();
    });
    btn2.setOnClickListener(v -> {
      ModifyUserInfoBean modifyUserInfoBean = new ModifyUserInfoBean();
      modifyUserInfoBean.setNickName(e1.getText().toString());
      tvUserName.setText(e1.getText().toString());
      presenter.modifyUserInfo(modifyUserInfoBean);
      backgroundAlpha(1f);
      popupWindow.dismiss();
    });
    // Outside touches and the back key close the popup without going through the buttons. This
    // listener restores the window alpha in those cases too.
    popupWindow.setOnDismissListener(() -> {
      backgroundAlpha(1f);
      popupWindow.dismiss();
    });
    popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
  }

  /**
   * Bottom popup offering camera (xj), gallery (xc) or cancel (quxiao). Each choice closes the
   * popup and undoes the dimming.
   */
  private void popuinit() {
    View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.xiangce, null);
    backgroundAlpha(0.5f);
    TextView quxiao = popupWindow_view.findViewById(R.id.xc_quxiao);
    TextView xj = popupWindow_view.findViewById(R.id.xc_xj);
    TextView xc = popupWindow_view.findViewById(R.id.xc_xc);
    final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
    popupWindow.setOutsideTouchable(true);
    popupWindow.setTouchable(true);
    View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_data, null);
    PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        backgroundAlpha(1f);
        popupWindow.dismiss();
      }
    };
    popupWindow.setOnDismissListener(onDismissListener);
    quxiao.setOnClickListener(v -> {
      backgroundAlpha(1f);
      popupWindow.dismiss();
    });
    xj.setOnClickListener(v -> {
      takePicture();
      backgroundAlpha(1f);
      popupWindow.dismiss();
    });
    xc.setOnClickListener(v -> {
      Intent openAlbumIntent = new Intent(Intent.ACTION_PICK);
      openAlbumIntent.setType("image/*");
      // 101 is the gallery request code. onActivityResult sends its returned URI straight to the
      // crop step.
      startActivityForResult(openAlbumIntent, 101);
      backgroundAlpha(1f);
      popupWindow.dismiss();
    });
    popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
  }


  /**
   * Sets the alpha of the whole activity window. Values of 0.4 and 0.5 are used while a popup is
   * open and 1 restores full opacity. FLAG_DIM_BEHIND is added on every call.
   */
  public void backgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }

  //拍摄照片 并保存到指定路径下
  private void takePicture() {
    // requestPermissions returns at once. The capture intent below is started in the same call
    // without waiting for the user's answer.
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            1);
      }
    }
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Uses one fixed file name, so each new photo overwrites the previous one.
    File file = new File(Environment.getExternalStorageDirectory(), "baiqiujie_images" + ".png");
    if (Build.VERSION.SDK_INT >= 24) {
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      tempUri = FileProvider.getUriForFile(this, "com.example" +
          ".baiqiujie.baiqiujie.fileprovider1", file);
    } else {
      tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
          "baiqiujie_images" + ".png"));
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
    startActivityForResult(intent, TAKE_PICTURE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("wyaosile0", requestCode + "+" + resultCode + data);
    // Cancelled or failed results are ignored, so closing the camera, gallery or crop screen
    // leaves the avatar unchanged.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case UserInfoActivity.TAKE_PICTURE:
          // With EXTRA_OUTPUT set, the camera writes to tempUri instead of returning the image in
          // data, so the crop starts from tempUri.
          startPhotoZoom(UserInfoActivity.tempUri); // 开始对图片进行裁剪处理
          break;
        case CROP_SMALL_PICTURE:
          // data is only checked for null. The image itself is read from uritempFile, where
          // startPhotoZoom told the crop activity to write.
          if (data != null) {
            Bitmap bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(uritempFile)) {
              bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
              e.printStackTrace();
            }
            if (bitmap != null) {
              setImageToView(bitmap); // 处理裁剪得到的图片
            }
          }
          break;
        case 101:
          // The gallery returns the chosen image's URI in data, which goes to the same crop step
          // as a camera shot.
          startPhotoZoom(data.getData());
          break;
      }
    }
  }


  //截取图片
  protected void startPhotoZoom(Uri uri) {
    if (uri == null) {
      Log.i("tag", "The uri is not exist.");
    }
    Log.i("tag", "The uri is not exist..");
    tempUri = uri;
    // The extras below ask for a 1:1 crop scaled to 150×150 pixels.
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(tempUri, "image/*");
    // 设置裁剪
    intent.putExtra("crop", "true");
    // aspectX aspectY 是宽高的比例
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    // outputX outputY 是裁剪图片宽高
    intent.putExtra("outputX", 150);
    intent.putExtra("outputY", 150);
    intent.putExtra("return-data", true);
    // The assignment inside putExtra records the output URI in uritempFile, so the
    // CROP_SMALL_PICTURE result can open the same file.
    intent.putExtra("output", uritempFile = Uri.parse("file:///" + Environment
        .getExternalStorageDirectory().getPath() + "/bqjkjovo.jpg"));
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    startActivityForResult(intent, CROP_SMALL_PICTURE);
  }

  protected void setImageToView(Bitmap bitmap) {
    // Rounds the bitmap and saves it through ImageUtils.savePhoto. saveBitmapFile then writes the
    // rounded bitmap again as PNG at the returned path, and that file is what gets uploaded.
    bitmap = ImageUtils.toRoundBitmap(bitmap);
    String imagePath = ImageUtils.savePhoto(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath(), "icon");
    File file = saveBitmapFile(bitmap, imagePath);
    Log.e("imagePath", imagePath + "+" + file.getName());
    // A missing file only shows a toast. uploadImage is still called with the same File.
    if (!file.exists()) {
      Toast.makeText(this, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
    }
    presenter.uploadImage(file);
  }

  /**
   * 保存file
   */
  public static File saveBitmapFile(Bitmap bm, String path) {
    File file = new File(path);
    try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
      bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
      bos.flush();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
    return file;
  }

  @Override
  public void onLoadFinished() {
    dismissLoadingDialog();
    showAddressDialog();
  }

  @Override
  public void onLoading() {
    // Shown while InitAreaTask reads the area data. onLoadFinished dismisses it.
    showLoadingDialog("拼命加载中");
  }
}
