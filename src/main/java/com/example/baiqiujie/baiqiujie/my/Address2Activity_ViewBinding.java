/*
 * Binds the views of the Address2Activity layout into that activity's fields and sends clicks on
 * five of them to its single onViewClicked(View) handler. The constructor looks up each id under a
 * root view, casts the view to the declared widget type and assigns it, keeping each clickable
 * view in a private field. unbind() may run only once, after binding. It clears the activity's
 * references and detaches the listeners from the kept views.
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

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class Address2Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private Address2Activity target;

  /**
   * These five fields each keep a view that got a click listener, so unbind() can still detach it
   * after the matching activity field has been nulled.
   */
  private View viewAddress2Goback;

  private View viewAddress2Edt3;

  private View viewAddress2Check;

  private View viewAddress2Btn;

  private View viewAddress2Jsonbtn;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set when this runs, or the lookups fail.
   */
  public Address2Activity_ViewBinding(Address2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Address2Activity_ViewBinding(final Address2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source, and the
    // message carries the description string, so a layout missing any of these ids fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.address2_goback, "field 'address2Goback' and method 'onViewClicked'");
    target.address2Goback = Utils.castView(view, R.id.address2_goback, "field 'address2Goback'", ImageView.class);
    viewAddress2Goback = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a double tap fires onViewClicked only once. All five clickable views share that handler,
    // which must switch on the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address2Toolbar = Utils.findRequiredViewAsType(source, R.id.address2_toolbar, "field 'address2Toolbar'", Toolbar.class);
    target.address2Wy1 = Utils.findRequiredViewAsType(source, R.id.address2_wy1, "field 'address2Wy1'", TextView.class);
    target.address2Edt1 = Utils.findRequiredViewAsType(source, R.id.address2_edt1, "field 'address2Edt1'", EditText.class);
    target.address2Wy2 = Utils.findRequiredViewAsType(source, R.id.address2_wy2, "field 'address2Wy2'", TextView.class);
    target.address2Edt2 = Utils.findRequiredViewAsType(source, R.id.address2_edt2, "field 'address2Edt2'", EditText.class);
    target.address2Wy3 = Utils.findRequiredViewAsType(source, R.id.address2_wy3, "field 'address2Wy3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address2_edt3, "field 'address2Edt3' and method 'onViewClicked'");
    // This id is cast to TextView, not EditText like its neighbours, and it is the only one of the
    // 'edt' views that gets a click listener.
    target.address2Edt3 = Utils.castView(view, R.id.address2_edt3, "field 'address2Edt3'", TextView.class);
    viewAddress2Edt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registWyxian1 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian1, "field 'registWyxian1'", TextView.class);
    target.address2Wy4 = Utils.findRequiredViewAsType(source, R.id.address2_wy4, "field 'address2Wy4'", TextView.class);
    target.address2Edt4 = Utils.findRequiredViewAsType(source, R.id.address2_edt4, "field 'address2Edt4'", EditText.class);
    target.address2Wy5 = Utils.findRequiredViewAsType(source, R.id.address2_wy5, "field 'address2Wy5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address2_check, "field 'address2Check' and method 'onViewClicked'");
    target.address2Check = Utils.castView(view, R.id.address2_check, "field 'address2Check'", ImageView.class);
    viewAddress2Check = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address2_btn, "field 'address2Btn' and method 'onViewClicked'");
    target.address2Btn = Utils.castView(view, R.id.address2_btn, "field 'address2Btn'", Button.class);
    viewAddress2Btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address2Bc = Utils.findRequiredViewAsType(source, R.id.address2_bc, "field 'address2Bc'", AutoRelativeLayout.class);
    target.address2Edtjson = Utils.findRequiredViewAsType(source, R.id.address2_edtjson, "field 'address2Edtjson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address2_jsonbtn, "field 'address2Jsonbtn' and method 'onViewClicked'");
    target.address2Jsonbtn = Utils.castView(view, R.id.address2_jsonbtn, "field 'address2Jsonbtn'", TextView.class);
    viewAddress2Jsonbtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address2Rljson = Utils.findRequiredViewAsType(source, R.id.address2_rljson, "field 'address2Rljson'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before nulling it, so the rest of the method can still reach
    // the activity.
    Address2Activity target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address2Goback = null;
    target.address2Toolbar = null;
    target.address2Wy1 = null;
    target.address2Edt1 = null;
    target.address2Wy2 = null;
    target.address2Edt2 = null;
    target.address2Wy3 = null;
    target.address2Edt3 = null;
    target.registWyxian1 = null;
    target.address2Wy4 = null;
    target.address2Edt4 = null;
    target.address2Wy5 = null;
    target.address2Check = null;
    target.address2Btn = null;
    target.address2Bc = null;
    target.address2Edtjson = null;
    target.address2Jsonbtn = null;
    target.address2Rljson = null;

    // Listeners are removed through the kept views, since the activity fields that point to the
    // same views were nulled just above.
    viewAddress2Goback.setOnClickListener(null);
    viewAddress2Goback = null;
    viewAddress2Edt3.setOnClickListener(null);
    viewAddress2Edt3 = null;
    viewAddress2Check.setOnClickListener(null);
    viewAddress2Check = null;
    viewAddress2Btn.setOnClickListener(null);
    viewAddress2Btn = null;
    viewAddress2Jsonbtn.setOnClickListener(null);
    viewAddress2Jsonbtn = null;
  }
}
