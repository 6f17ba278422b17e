/*
 * Drives the splash screen by asking the version check library to fetch version info and parsing
 * the reply with Gson. If the reported version string matches the literal compared below, it waits
 * three seconds and then routes to the main or guide screen. Any other version yields update
 * dialog data with a download link and a forced redownload, and no routing is scheduled on that
 * path. A failed version request falls back to the same delayed routing.
 */
package com.zenrotor.mall.module.main.presenter;

import android.os.Handler;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.SplashView;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.bean.UpdateBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 闪屏 逻辑处理
 */
public class SplashPresenter extends KBasePresenter<SplashView> {

    public SplashPresenter(SplashView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * @description 检查更新
     */
    public void chackVersion(boolean isGuide) {
        // isGuide picks the destination in both callbacks: true goes to the main page and false to
        // the guide page.
        ModuleMainApiManager.checkVersion(view.getContext(), new RequestVersionListener() {
            @Override
            public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                // A new Gson with the project's GsonTypeAdapterFactory registered is built for
                // each reply, so UpdateBean is parsed through those adapters.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                final UpdateBean bean = gson.fromJson(result, UpdateBean.class);
                String ProviderUrl = bean.getData().getVersions();
                // This is an exact string match, so any other reported version, including a
                // newer-looking one, takes the update branch.
                if (ProviderUrl.equals("1.2.4")) {
                    /**
                     * 延迟显示主页面
                     */
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view can detach during the 3000 ms wait, in which case the jump
                            // is skipped.
                            if (view != null){
                                //是否是引导图如果是就直接进入首页否则进入引导图
                                if (isGuide){
                                    view.jumpToMainActivityPage();
                                }else{
                                    view.jumpToGuideActivityPage();
                                }
                            }
                        }
                    }, 3000);
                    // Returning null supplies no update UIData for this check.
                    return null;
                } else {
                    // The content line embeds the server's version string so the user sees which
                    // version to install.
                    UIData uiData = UIData.create().setDownloadUrl(bean.getData().getDownUrl()).setTitle("已经检测到最新版本").setContent("请更新到最新版本 " + bean.getData().getVersions() + " 再进行使用如不更新将无法使用");
                    uiData.getVersionBundle().putString("key", "your value");
                    downloadBuilder.setForceRedownload(true);
                    downloadBuilder.setForceUpdateListener(() -> { });
                    return uiData;
                }

            }

            @Override
            public void onRequestVersionFailure(String message) {
                //请求版本失败,延迟后照常跳转
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null){
                            if (isGuide){
                                view.jumpToMainActivityPage();
                            }else{
                                view.jumpToGuideActivityPage();
                            }
                        }
                    }
                }, 3000);
            }
        });
    }

}
