/*
 * Launch screen that opens either the main page or the guide page; the guide is chosen only when
 * the preference key "sfno1" is absent. With no network it waits 3 seconds and then navigates
 * directly. Otherwise it hands the same flag to presenter.chackVersion. Both jump methods finish
 * this activity so Back does not return to it.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.contact.SplashView;
import com.zenrotor.mall.module.main.presenter.SplashPresenter;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.GuideActivity;
import com.orhanobut.logger.Logger;

public class SplashActivity extends KBaseActivity<SplashPresenter> implements  SplashView{
    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When a task already exists and the launcher starts the app again, this extra splash
        // instance finishes at once instead of running the flow a second time.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
            }
        }
        super.onCreate(savedInstanceState);
        // Logs this device's push registration id.
        Logger.d(JPushInterface.getRegistrationID(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only the presence of the key matters; its stored value is never read.
        boolean isGuide= SharedPreferencesHelper.getInstance(this).contain("sfno1");
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isGuide) {
                        jumpToMainActivityPage();
                    } else {
                        jumpToGuideActivityPage();
                    }
                }

            }, 3000);
            // Returning here skips the version check when offline.
            return;
        }
        presenter.chackVersion(isGuide);
    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }
    // 跳转主页面
    @Override
    public void jumpToMainActivityPage() {
        startActivity(new Intent(this,MainPageActivity.class));
        // Finishing removes the splash from the back stack; the custom transition is applied after
        // the start and finish calls.
        finish();
        this.overridePendingTransition(R.anim.anim_view_page_show,R.anim.anim_view_page_hidden);
    }
    // 跳转引导页面
    @Override
    public void jumpToGuideActivityPage() {
        startActivity(new Intent(this,GuideActivity.class));
        finish();
        this.overridePendingTransition(R.anim.anim_view_page_show,R.anim.anim_view_page_hidden);
    }

}
