/*
 * Screen where a user rates an order and submits the rating. Eight star widgets report rates that
 * listeners turn into scores in star1 to star8. Two text boxes take free text, and a sortable grid
 * collects up to nine photos through a picker that first checks camera and storage permissions. A
 * tap on submit packs the order id from the launching intent, the scores, the texts and the stored
 * staff id into a PostOrdpjBean and hands it to the presenter, together with the photo files when
 * there are any. orderEvaluateSuccess, the view callback, then closes the screen.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.contact.OrderEvaluateView;
import com.zenrotor.mall.module.order.presenter.OrderEvaluatePresenter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.StarRatingView;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PostOrdpjBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderEvaluateActivity extends KBaseActivity<OrderEvaluatePresenter> implements OrderEvaluateView, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
  /**
   * OrderEvaluateActivity_ViewBinding assigns these view fields; they are package-private so that
   * class can write them.
   */
  TextView orderpjWytv1;
  TextView orderpjWytv2;
  StarRatingView ordpjStar1;
  TextView orderpjWytv3;
  StarRatingView ordpjStar2;
  TextView orderpjWytv4;
  StarRatingView ordpjStar3;
  TextView orderpjWytv5;
  StarRatingView ordpjStar4;
  EditText orderpjEdt;
  BGASortableNinePhotoLayout mPhotosSnpl;
  TextView orderpjWytv6;
  TextView orderpjWytv7;
  StarRatingView ordpjStar6;
  TextView orderpjWytv8;
  StarRatingView ordpjStar7;
  TextView orderpjWytv9;
  StarRatingView ordpjStar8;
  TextView orderpjWytv10;
  StarRatingView ordpjStar9;
  EditText orderpjEdt2;
  ImageView ordpjKefuimg;
  TextView ordpjKefuname;
  TextView tvOrderEvaluateSubmit;

  /**
   * Request codes for onActivityResult: 1 for picking new photos, 2 for the preview screen.
   */
  private static final int RC_CHOOSE_PHOTO = 1;
  private static final int RC_PHOTO_PREVIEW = 2;
  /**
   * Scores sent on submit. 5.0 matches the rate of 10 that every widget starts with, so an
   * untouched widget submits 5.0. star1 to star4 go to the brand model and star5 to star8 to the
   * staff model.
   */
  private double star1 = 5.0;
  private double star2 = 5.0;
  private double star3 = 5.0;
  private double star4 = 5.0;
  private double star5 = 5.0;
  private double star6 = 5.0;
  private double star7 = 5.0;
  private double star8 = 5.0;

  /**
   * Permission request code. It shares the value 1 with RC_CHOOSE_PHOTO without clashing, because
   * permission results and activity results arrive through separate callbacks.
   */
  private static final int PRC_PHOTO_PICKER = 1;

  /**
   * Starts the screen with the order id under the "orderId" extra, the same key getOrderId reads
   * back.
   */
  public static void jumpOrderEvaluate(Activity activity, String orderId) {
    Intent intent = new Intent(activity, OrderEvaluateActivity.class);
    intent.putExtra("orderId", orderId);
    activity.startActivity(intent);
  }

  /**
   * Returns null if the screen was launched without the extra, and that null goes into the
   * submitted bean.
   */
  private String getOrderId() {
    return getIntent().getStringExtra("orderId");
  }

  @Override
  public OrderEvaluatePresenter initPresenter() {
    return new OrderEvaluatePresenter(this);
  }

  @Override
  protected void initData() {
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_order_pj;
  }

  @Override
  protected void initView() {
    initToolBar(true, "订单评价");
    // Chooses the staff label. The staff id "9999" gets a fixed label; any other id is placed
    // inside the label's parentheses.
    if(BQJSPUtils.getStaffId(this).equals("9999")){
      ordpjKefuname.setText("白秋洁(专属客服)");
    }else{
      ordpjKefuname.setText("白秋洁(" + BQJSPUtils.getStaffId(this) + ")");
    }
    ordpjStar1.setRate(10);
    ordpjStar2.setRate(10);
    ordpjStar3.setRate(10);
    ordpjStar4.setRate(10);
    ordpjStar6.setRate(10);
    ordpjStar7.setRate(10);
    ordpjStar8.setRate(10);
    ordpjStar9.setRate(10);
    // Rate is in half-star steps (0..10); at least one full star is enforced
    ordpjStar1.setOnRateChangeListener(rate -> {
      // A rate below 2 is snapped back to 2 on the widget and scored 1. Otherwise the score is
      // rate / 2, so a rate of 8 gives 4.
      if (rate < 2) {
        ordpjStar1.setRate(2);
        star1 = 1;
      } else {
        star1 = rate / 2;
      }
    });
    ordpjStar2.setOnRateChangeListener(rate -> {
      if (rate < 2) {
        ordpjStar2.setRate(2);
        star2 = 1;
      } else {
        star2 = rate / 2;
      }
    });
    ordpjStar3.setOnRateChangeListener(rate -> {
      if (rate < 2) {
        ordpjStar3.setRate(2);
        star3 = 1;
      } else {
        star3 = rate / 2;
      }
    });
    ordpjStar4.setOnRateChangeListener(rate -> {
      star4 = rate / 2;
      if (rate < 2) {
        ordpjStar4.setRate(2);
        star4 = 1;
      } else {
        star4 = rate / 2;
      }
    });
    // ordpjStar6 to ordpjStar9 feed star5 to star8, because the widget numbers skip 5: widget n
    // maps to score n - 1.
    ordpjStar6.setOnRateChangeListener(rate -> {
      if (rate < 2) {
        ordpjStar6.setRate(2);
        star5 = 1;
      } else {
        star5 = rate / 2;
      }
    });
    ordpjStar7.setOnRateChangeListener(rate -> {
      if (rate < 2) {
        ordpjStar7.setRate(2);
        star6 = 1;
      } else {
        star6 = rate / 2;
      }
    });
    ordpjStar8.setOnRateChangeListener(rate -> {
      if (rate < 2) {
        ordpjStar8.setRate(2);
        star7 = 1;
      } else {
        star7 = rate / 2;
      }
    });
    ordpjStar9.setOnRateChangeListener(rate -> {
      star8 = rate / 2;
      if (rate < 2) {
        ordpjStar9.setRate(2);
        star8 = 1;
      } else {
        star8 = rate / 2;
      }
    });

    // Allows nine photos, deleting, an add cell and drag reordering; this activity receives the
    // grid's add, delete and tap callbacks.
    mPhotosSnpl.setMaxItemCount(9);
    mPhotosSnpl.setEditable(true);
    mPhotosSnpl.setPlusEnable(true);
    mPhotosSnpl.setSortable(true);
    mPhotosSnpl.setDelegate(this);
  }

  /**
   * A tap on the add cell starts the permission-checked picker.
   */
  @Override
  public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    choicePhotoWrapper();
  }

  /**
   * Delete removes the entry at the tapped position from the grid's list.
   */
  @Override
  public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    mPhotosSnpl.removeItem(position);
  }

  /**
   * A tap on a photo opens the preview with the whole list marked as selected. Its
   * RC_PHOTO_PREVIEW result replaces the grid's list in onActivityResult.
   */
  @Override
  public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
            .previewPhotos(models)
            .selectedPhotos(models)
            .maxChooseCount(mPhotosSnpl.getMaxItemCount())
            .currentPosition(position)
            .isFromTakePhoto(false)
            .build(), RC_PHOTO_PREVIEW);
  }

  /**
   * Nothing is needed here because submit reads the grid in its current order.
   */
  @Override
  public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
  }

  /**
   * EasyPermissions runs this method again once the PRC_PHOTO_PICKER request is granted, so the
   * picker opens right after the user allows access.
   */
  @AfterPermissionGranted(PRC_PHOTO_PICKER)
  private void choicePhotoWrapper() {
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    if (EasyPermissions.hasPermissions(this, perms)) {
      File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
      // The pick limit is the free space left in the grid: with 4 photos already present, 9 - 4
      // lets the user choose 5 more.
      startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
              .cameraFileDir(takePhotoDir)
              .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
              .selectedPhotos(null)
              .pauseOnScroll(false)
              .build(), RC_CHOOSE_PHOTO);
    } else {
      EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Forwarding to EasyPermissions triggers onPermissionsGranted or onPermissionsDenied and the
    // annotated re-run of choicePhotoWrapper.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  /**
   * Left empty because the annotated choicePhotoWrapper handles the granted case.
   */
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    if (requestCode == PRC_PHOTO_PICKER) {
      Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // New picks are appended to the grid. The preview result instead replaces the whole list,
    // since the user may have deselected photos there.
    if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
      mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
    } else if (requestCode == RC_PHOTO_PREVIEW) {
      mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
    }
  }

  /**
   * Only the submit view is bound to this handler; any other id falls through the switch with no
   * effect.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_order_evaluate_submit:
        submitOrderEvaluate();
        break;
    }
  }

  private void submitOrderEvaluate() {
    PostOrdpjBean mPostOrdpjBean = new PostOrdpjBean();
    PostOrdpjBean.staffModel staffModel = new PostOrdpjBean.staffModel();
    PostOrdpjBean.brandModel brandModel = new PostOrdpjBean.brandModel();
    mPostOrdpjBean.setContent(orderpjEdt.getText().toString());
    mPostOrdpjBean.setOrderId(getOrderId());
    staffModel.setStaffId(BQJSPUtils.getStaffId(this));
    staffModel.setStaffContent(orderpjEdt2.getText().toString());
    // Scores become strings by concatenation, so a score of 4.0 is sent as "4.0".
    staffModel.setReplySpeed(star5 + "");
    staffModel.setHandleQuestion(star6 + "");
    staffModel.setHandleManner(star7 + "");
    staffModel.setReturnVisit(star8 + "");
    brandModel.setOnlineSpeed(star1 + "");
    brandModel.setFashionBeauty(star2 + "");
    brandModel.setQualityGood(star3 + "");
    brandModel.setGoodProducts(star4 + "");
    mPostOrdpjBean.setBrandModel(brandModel);
    mPostOrdpjBean.setStaffModel(staffModel);
    // With photos, the bean goes to the presenter together with one File per grid path, in grid
    // order; without photos it is submitted directly.
    if (mPhotosSnpl.getItemCount() > 0) {
      List<File> files = new ArrayList<>();
      for (int i = 0; i < mPhotosSnpl.getItemCount(); i++) {
        files.add(new File(mPhotosSnpl.getData().get(i)));
      }
      presenter.mutilyImageUpload(files, mPostOrdpjBean);
    } else {
      presenter.orderEvaluate(mPostOrdpjBean);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // On each new touch, if both helper checks pass, the touch is consumed and never reaches the
    // views; otherwise dispatch goes on normally.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (SfyC.isShouldHideInput(v, ev)) {
        if (SfyC.hideInputMethod(this, v, this)) {
          return true;
        }
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Called through OrderEvaluateView; finishing returns the user to the screen that launched this
   * one.
   */
  @Override
  public void orderEvaluateSuccess() {
    finish();
  }
}
