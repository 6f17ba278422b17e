/*
 * Binds the views of a user info screen to fields of the given activity and sends clicks on the
 * head picture and on each clickable row to the activity's single onClick method. It uses
 * ButterKnife's Utils lookups and DebouncingOnClickListener to do this. The constructor finds each
 * view in the source view, casts it to the field's type and keeps every clickable view in its own
 * private field. unbind uses those fields to detach the listeners later. unbind may run only once:
 * it clears the activity's fields, removes each listener and drops the stored views, and a second
 * call throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can release the bindings. The target reference is held until
 * unbind sets it to null, and that null also marks the bindings as cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each of the nine View fields holds one clickable view found in the constructor, so unbind can
   * clear its listener. They are non-null from construction until unbind.
   */
  private View view2131296938;

  private View view2131297291;

  private View view2131297316;

  private View view2131297294;

  private View view2131297305;

  private View view2131297259;

  private View view2131297264;

  private View view2131297285;

  private View view2131297286;

  /**
   * Binds against the activity's window decor view, so the activity's content must already be set;
   * otherwise the required lookups throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains the layout's ids. A required lookup throws if its id is
   * missing or its view has the wrong type, and any fields bound before that point stay set.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Uses the two-step findRequiredView then castView form because the same view is both stored
    // in a field and given a listener. The description string appears only in the error message.
    view = Utils.findRequiredView(source, R.id.img_head_pic, "field 'imgHeadPic' and method 'onClick'");
    target.imgHeadPic = Utils.castView(view, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    view2131296938 = view;
    // Every listener forwards to target.onClick, so the activity tells the rows apart by view id.
    // The debouncing base class ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text-only views need no listener, so one call both finds and casts them, and no private
    // field keeps them.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'llPhoneNum' and method 'onClick'");
    target.llPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onClick'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profession, "field 'llProfession' and method 'onClick'");
    target.llProfession = Utils.castView(view, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brithday, "field 'llBrithday' and method 'onClick'");
    target.llBrithday = Utils.castView(view, R.id.ll_brithday, "field 'llBrithday'", LinearLayout.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two password rows bind only a clickable container and have no text view.
    view = Utils.findRequiredView(source, R.id.ll_modify_login_pwd, "field 'llModifyLoginPwd' and method 'onClick'");
    target.llModifyLoginPwd = Utils.castView(view, R.id.ll_modify_login_pwd, "field 'llModifyLoginPwd'", LinearLayout.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_pay_pwd, "field 'llModifyPayPwd' and method 'onClick'");
    target.llModifyPayPwd = Utils.castView(view, R.id.ll_modify_pay_pwd, "field 'llModifyPayPwd'", LinearLayout.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local and then nulling the field makes a second unbind fail fast with
    // the exception below instead of writing to the activity again.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field this binding set, so any activity code that reads them after
    // unbind sees null.
    target.imgHeadPic = null;
    target.tvPhoneNum = null;
    target.llPhoneNum = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvProfession = null;
    target.llProfession = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBrithday = null;
    target.llBrithday = null;
    target.tvCity = null;
    target.llCity = null;
    target.llModifyLoginPwd = null;
    target.llModifyPayPwd = null;

    // Each stored clickable view first loses its listener, which refers to the activity, and only
    // then is the stored reference dropped.
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
  }
}
