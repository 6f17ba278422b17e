/*
 * Shows the account-cancellation screen. The cancel text is enabled and coloured only while the
 * agreement checkbox is ticked. Tapping it opens two confirmation dialogs in a row, and only
 * confirming the second one calls presenter.logout. On logoutSuccess the activity removes the push
 * alias, finishes the tracked activities, wipes stored preferences except one restored flag, and
 * opens the login screen.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.SafetyCenterView;
import com.zenrotor.mall.module.user.presenter.SafetyCenterPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.kongzue.dialog.v2.SelectDialog;

public class SafetyCenterActivity extends KBaseActivity<SafetyCenterPresenter> implements SafetyCenterView {

    TextView tvLogout;
    CheckBox cbAggree;

    public static void jumpSafetyCenterActivity(Activity activity){
        activity.startActivity(new Intent(activity, SafetyCenterActivity.class));
    }
    @Override
    protected void initView() {
        initToolBar(true, "安全中心");
        // Sets clickable and enabled together and greys the text with the view_line colour, so the
        // look matches whether taps are accepted. The state before the first toggle comes from the
        // layout.
        cbAggree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    tvLogout.setClickable(true);
                    tvLogout.setEnabled(true);
                    tvLogout.setTextColor(getResources().getColor(R.color.colormain));
                }else {
                    tvLogout.setClickable(false);
                    tvLogout.setEnabled(false);
                    tvLogout.setTextColor(getResources().getColor(R.color.view_line));
                }
            }
        });
    }

    @Override
    public SafetyCenterPresenter initPresenter() {
        return new SafetyCenterPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_safety_center;
    }

    /**
     * The binding calls this when tvLogout is tapped. "再想想" (think again) and "取消" (cancel) only
     * dismiss their dialog, so the account is cancelled only after two confirmations.
     */
    public void onClick() {
        SelectDialog.show(this, "账号注销", "您正在进行账号注销操作,账号注销后APP将无法使用，请谨慎操作!!!",
                "再想想", (dialog, which) -> {
                    dialog.dismiss();
                }, "继续", (dialog, which) -> {
                    dialog.dismiss();
                    SelectDialog.show(SafetyCenterActivity.this,"账号注销","你正在进行账号注销操作，账号注销后将无法再次注册","取消", (dialog1, which1) -> {
                        dialog1.dismiss();
                    },"确定",(dialog2, which2) -> {
                        presenter.logout();
                    });
                });
    }

    @Override
    public void logoutSuccess() {
        // Deletes the JPush alias whose value is the stored login time.
        JPushInterface.deleteAlias(this, BQJSPUtils.getLoginTime(this));
        // Both activity trackers are told to finish their activities before the login screen
        // starts.
        ActivityManager.getInstance().exit();
        ActivityStackManager.getAppInstance().finishAllActivity();
        // Clears every preference and then writes "sfno1" back as "true", so that key survives the
        // wipe. Reversing the two calls would erase it.
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1","true");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
