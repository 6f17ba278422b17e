/*
 * Binds ShowItemsPicActivity's view pager and back image to views found under a root view and
 * sends clicks on the back image to the activity's onViewClicked. unbind undoes every binding and
 * may run only once.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ShowItemsPicActivity_ViewBinding implements Unbinder {
  private ShowItemsPicActivity target;

  private View viewChatShowGoback;

  public ShowItemsPicActivity_ViewBinding(ShowItemsPicActivity target) {
    // With no root given, the activity window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ShowItemsPicActivity_ViewBinding(final ShowItemsPicActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.chat_show_load_image_viewpager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws when the id is missing, so the layout must contain both views.
    view = Utils.findRequiredView(source, R.id.chat_show_goback, "field 'chatShowGoback' and method 'onViewClicked'");
    target.chatShowGoback = Utils.castView(view, R.id.chat_show_goback, "field 'chatShowGoback'", ImageView.class);
    // The view is kept so that unbind can remove its listener later.
    viewChatShowGoback = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives immediately
    // after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShowItemsPicActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.chatShowGoback = null;

    // Removing the listener drops the view's reference back to the activity.
    viewChatShowGoback.setOnClickListener(null);
    viewChatShowGoback = null;
  }
}
