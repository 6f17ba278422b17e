/*
 * Connects ModifyAgentActivity's view fields to the views in its layout, wires the submit view's
 * clicks to the activity's onClick, and later undoes both. The one-argument constructor searches
 * the activity window's decor view, and the two-argument constructor does the actual lookups. Each
 * lookup is required, so a missing or wrongly typed view stops binding in the constructor. unbind
 * may run only once: it detaches the target first, then nulls every bound field and removes the
 * click listener.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class ModifyAgentActivity_ViewBinding implements Unbinder {
  private ModifyAgentActivity target;

  /**
   * Kept apart from target.tvSubmit so that unbind can still reach the view and remove its
   * listener after the target's fields are nulled.
   */
  private View tvSubmitView;

  public ModifyAgentActivity_ViewBinding(ModifyAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyAgentActivity_ViewBinding(final ModifyAgentActivity target, View source) {
    this.target = target;

    target.tvApplyUser = Utils.findRequiredViewAsType(source, R.id.tv_apply_user, "field 'tvApplyUser'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyReason = Utils.findRequiredViewAsType(source, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rgAgree = Utils.findRequiredViewAsType(source, R.id.rg_agree, "field 'rgAgree'", RadioGroup.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'etRefuseReason'", EditText.class);
    // Looked up once as a plain View so that the same instance serves as both the tvSubmit field
    // and the click source.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyAgentActivity target = this.target;
    // A second unbind finds target already null and throws here, before touching the cleared
    // listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyUser = null;
    target.tvApplyDate = null;
    target.tvApplyReason = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rgAgree = null;
    target.etRefuseReason = null;
    target.tvSubmit = null;
    target.llRefuseReason = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
