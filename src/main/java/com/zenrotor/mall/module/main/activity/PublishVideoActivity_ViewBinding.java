/*
 * Finds the title EditText, the back ImageView, the MaskProgressLayout and the publish Button by
 * their ids under the given view, or under the window's decor view, and stores them in
 * PublishVideoActivity's fields. initView registers listeners on them, so a view missing from the
 * layout makes the lookup fail. The one-argument constructor uses the decor view. Unbind nulls
 * these fields, drops the target and throws if called a second time.
 */
package com.zenrotor.mall.module.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

public class PublishVideoActivity_ViewBinding implements Unbinder {
  private PublishVideoActivity target;

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoActivity_ViewBinding(PublishVideoActivity target, View source) {
    this.target = target;

    target.etPublishTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_title, "field 'etPublishTitle'", EditText.class);
    target.imgShortVideoPublishBack = Utils.findRequiredViewAsType(source, R.id.img_short_video_publish_back, "field 'imgShortVideoPublishBack'", ImageView.class);
    target.mplVideo = Utils.findRequiredViewAsType(source, R.id.mpl_video, "field 'mplVideo'", MaskProgressLayout.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
  }

  @Override
  public void unbind() {
    PublishVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPublishTitle = null;
    target.imgShortVideoPublishBack = null;
    target.mplVideo = null;
    target.btnPublish = null;
  }
}
