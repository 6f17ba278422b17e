/*
 * Connects a RegistActivity to its layout. Each bound field of the activity receives the view with
 * the matching id, cast to the declared type. Six of those views get a click listener that
 * forwards to the activity's single onViewClicked(View) handler. The binding keeps the target and
 * those six views so that unbind() can null every field and detach every listener it set.
 * Construction must happen after the activity's content view exists, and unbind() may run only
 * once.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private RegistActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind() can remove
   * that listener later. Views without listeners need no such reference, because only their
   * activity field is cleared.
   */
  private View view2131297724;

  private View view2131297723;

  private View view2131297719;

  private View view2131297725;

  private View view2131298152;

  private View view2131297718;

  /**
   * Binds against the window's decor view, so the whole activity hierarchy is searched. Call it
   * only after setContentView, or the required lookups throw.
   */
  public RegistActivity_ViewBinding(RegistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the listener classes below can call it; source is the root searched for
   * every id.
   */
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source and puts the quoted description
    // in the message. Each cast throws likewise when the view has a different type.
    view = Utils.findRequiredView(source, R.id.regist_goback, "field 'registGoback' and method 'onViewClicked'");
    target.registGoback = Utils.castView(view, R.id.regist_goback, "field 'registGoback'", ImageView.class);
    view2131297724 = view;
    // All six click listeners route to the same onViewClicked(View), which must switch on
    // v.getId(). The debouncing base class ignores further clicks, on any such listener, until a
    // runnable posted by the first click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are fetched and cast in a single call.
    target.registToolbar = Utils.findRequiredViewAsType(source, R.id.regist_toolbar, "field 'registToolbar'", Toolbar.class);
    target.registwyimg1 = Utils.findRequiredViewAsType(source, R.id.registwyimg1, "field 'registwyimg1'", TextView.class);
    target.registEdt1 = Utils.findRequiredViewAsType(source, R.id.regist_edt1, "field 'registEdt1'", EditText.class);
    target.registWyxian1 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian1, "field 'registWyxian1'", TextView.class);
    target.registwyimg2 = Utils.findRequiredViewAsType(source, R.id.registwyimg2, "field 'registwyimg2'", TextView.class);
    target.registEdt2 = Utils.findRequiredViewAsType(source, R.id.regist_edt2, "field 'registEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_getmessage, "field 'registGetmessage' and method 'onViewClicked'");
    target.registGetmessage = Utils.castView(view, R.id.regist_getmessage, "field 'registGetmessage'", TextView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registWyxian2 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian2, "field 'registWyxian2'", TextView.class);
    target.registwyimg3 = Utils.findRequiredViewAsType(source, R.id.registwyimg3, "field 'registwyimg3'", TextView.class);
    target.registEdt3 = Utils.findRequiredViewAsType(source, R.id.regist_edt3, "field 'registEdt3'", EditText.class);
    target.registWyxian3 = Utils.findRequiredViewAsType(source, R.id.regist_wyxian3, "field 'registWyxian3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_checkbox, "field 'registCheckbox' and method 'onViewClicked'");
    target.registCheckbox = Utils.castView(view, R.id.regist_checkbox, "field 'registCheckbox'", CheckBox.class);
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registwytv = Utils.findRequiredViewAsType(source, R.id.registwytv, "field 'registwytv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_service, "field 'registService' and method 'onViewClicked'");
    target.registService = Utils.castView(view, R.id.regist_service, "field 'registService'", TextView.class);
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registBc = Utils.findRequiredViewAsType(source, R.id.regist_bc, "field 'registBc'", AutoRelativeLayout.class);
  }

  /**
   * Releases the activity's views so the binding holds no further references. The target is
   * cleared first, so a repeated call throws instead of touching fields that are already null.
   */
  @Override
  public void unbind() {
    RegistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registGoback = null;
    target.registToolbar = null;
    target.registwyimg1 = null;
    target.registEdt1 = null;
    target.registWyxian1 = null;
    target.registwyimg2 = null;
    target.registEdt2 = null;
    target.registGetmessage = null;
    target.registWyxian2 = null;
    target.registwyimg3 = null;
    target.registEdt3 = null;
    target.registWyxian3 = null;
    target.registCheckbox = null;
    target.registwytv = null;
    target.registService = null;
    target.tvPrivacyPolicy = null;
    target.registBtn = null;
    target.registBc = null;

    // Listeners are removed through the kept views, not through the activity fields, because those
    // fields were just set to null above.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
  }
}
