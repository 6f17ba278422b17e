/*
 * Fills a HelpDocumentActivity's back arrow, toolbar and list fields from its layout and routes
 * back-arrow clicks to onViewClicked. unbind nulls those fields, removes the listener, and throws
 * if called a second time.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class HelpDocumentActivity_ViewBinding implements Unbinder {
  private HelpDocumentActivity target;

  private View helpdocGobackView;

  public HelpDocumentActivity_ViewBinding(HelpDocumentActivity target) {
    // Falls back to the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDocumentActivity_ViewBinding(final HelpDocumentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.helpdoc_goback, "field 'helpdocGoback' and method 'onViewClicked'");
    target.helpdocGoback = Utils.castView(view, R.id.helpdoc_goback, "field 'helpdocGoback'", ImageView.class);
    // Held so unbind can remove the listener from the same view later.
    helpdocGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.helpdocToolbar = Utils.findRequiredViewAsType(source, R.id.helpdoc_toolbar, "field 'helpdocToolbar'", Toolbar.class);
    target.helpdocRv = Utils.findRequiredViewAsType(source, R.id.helpdoc_rv, "field 'helpdocRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpDocumentActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpdocGoback = null;
    target.helpdocToolbar = null;
    target.helpdocRv = null;

    helpdocGobackView.setOnClickListener(null);
    helpdocGobackView = null;
  }
}
