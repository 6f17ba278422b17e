/*
 * Binds ProxyInfoActivity's twelve view fields, covering the avatar, VIP flag, labels, five remark
 * inputs and submit button, to its layout, and routes submit clicks to the activity's onClick. The
 * one-argument constructor looks views up in the activity window's decor view, and the
 * two-argument constructor performs every lookup against the given root. Each lookup is required
 * and type-checked, so a missing id or a view of the wrong class makes binding fail immediately.
 * unbind may be called once: it drops the target, nulls every bound field and removes the submit
 * listener.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProxyInfoActivity_ViewBinding implements Unbinder {
  private ProxyInfoActivity target;

  /**
   * Held separately so that unbind can remove the click listener once the target's btnSubmit field
   * is nulled.
   */
  private View btnSubmitView;

  public ProxyInfoActivity_ViewBinding(ProxyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxyInfoActivity_ViewBinding(final ProxyInfoActivity target, View source) {
    this.target = target;

    // The avatar is bound as a CircleImageView, so the layout must use that class at
    // img_proxy_head or the type check fails.
    target.imgProxyHead = Utils.findRequiredViewAsType(source, R.id.img_proxy_head, "field 'imgProxyHead'", CircleImageView.class);
    target.imgVipFlag = Utils.findRequiredViewAsType(source, R.id.img_vip_flag, "field 'imgVipFlag'", ImageView.class);
    target.tvProxyNickname = Utils.findRequiredViewAsType(source, R.id.tv_proxy_nickname, "field 'tvProxyNickname'", TextView.class);
    target.tvVipUpgradeDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_upgrade_date, "field 'tvVipUpgradeDate'", TextView.class);
    target.tvDistributionOrder = Utils.findRequiredViewAsType(source, R.id.tv_distribution_order, "field 'tvDistributionOrder'", TextView.class);
    target.tvTeamCount = Utils.findRequiredViewAsType(source, R.id.tv_team_count, "field 'tvTeamCount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etLable = Utils.findRequiredViewAsType(source, R.id.et_lable, "field 'etLable'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemarkInfo = Utils.findRequiredViewAsType(source, R.id.et_remark_info, "field 'etRemarkInfo'", EditText.class);
    // Found once as a plain View so the same instance becomes both the btnSubmit field and the
    // click source.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener lets only one of several rapid taps reach onClick, which limits
    // duplicate remark submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProxyInfoActivity target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProxyHead = null;
    target.imgVipFlag = null;
    target.tvProxyNickname = null;
    target.tvVipUpgradeDate = null;
    target.tvDistributionOrder = null;
    target.tvTeamCount = null;
    target.etRemark = null;
    target.etLable = null;
    target.etPhoneNumber = null;
    target.etAddress = null;
    target.etRemarkInfo = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
