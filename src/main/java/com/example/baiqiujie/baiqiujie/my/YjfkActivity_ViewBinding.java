/*
 * Connects YjfkActivity's view fields to the layout and routes taps on the back image and the
 * submit button to its onViewClicked. The constructor looks up each view by id, casts it and
 * stores it on the target; the ids let onViewClicked tell the two taps apart. unbind later nulls
 * those fields and detaches the two listeners it kept references to.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.R;

public class YjfkActivity_ViewBinding implements Unbinder {
  private YjfkActivity target;

  private View yifkGobackView;

  private View yjfkBtnView;

  public YjfkActivity_ViewBinding(YjfkActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public YjfkActivity_ViewBinding(final YjfkActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout, so each bound
    // view must exist in activity_yjfk.
    view = Utils.findRequiredView(source, R.id.yifk_goback, "field 'yifkGoback' and method 'onViewClicked'");
    target.yifkGoback = Utils.castView(view, R.id.yifk_goback, "field 'yifkGoback'", ImageView.class);
    yifkGobackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, which keeps a fast
    // double tap on submit from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yifkToolbar = Utils.findRequiredViewAsType(source, R.id.yifk_toolbar, "field 'yifkToolbar'", Toolbar.class);
    target.yjfkEdt = Utils.findRequiredViewAsType(source, R.id.yjfk_edt, "field 'yjfkEdt'", EditText.class);
    target.yjfkWytv = Utils.findRequiredViewAsType(source, R.id.yjfk_wytv, "field 'yjfkWytv'", TextView.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.yjfk_btn, "field 'yjfkBtn' and method 'onViewClicked'");
    target.yjfkBtn = Utils.castView(view, R.id.yjfk_btn, "field 'yjfkBtn'", Button.class);
    yjfkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YjfkActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, since target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yifkGoback = null;
    target.yifkToolbar = null;
    target.yjfkEdt = null;
    target.yjfkWytv = null;
    target.mPhotosSnpl = null;
    target.yjfkBtn = null;

    // Clearing the listeners releases the anonymous classes that hold a reference to the activity.
    yifkGobackView.setOnClickListener(null);
    yifkGobackView = null;
    yjfkBtnView.setOnClickListener(null);
    yjfkBtnView = null;
  }
}
