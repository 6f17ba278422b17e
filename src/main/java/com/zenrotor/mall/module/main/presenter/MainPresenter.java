/*
 * Backs the main screen. It checks and clears the member's diary-read flag through
 * ModuleMainApiManager, and it requests the runtime permissions the app uses. getdiaryReadFlag
 * caches the returned DiaryReadBean before telling the view whether to show the diary message dot,
 * so getDiaryReadBean reflects the last successful check. diaryRead only reports success to the
 * view. Callbacks act only when the view is set, the status is 200 and the code is 0.
 */
package com.zenrotor.mall.module.main.presenter;

import android.Manifest;
import android.app.Activity;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.MainView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.MPermissionUtils;
import com.lzy.okgo.model.Response;

public class MainPresenter extends KBasePresenter<MainView> {

    public MainPresenter(MainView view) {
        super(view);
    }

    /**
     * Holds the last DiaryReadBean from getdiaryReadFlag; it stays null until that call succeeds.
     */
    private DiaryReadBean diaryReadBean;

    @Override
    protected void init() {

    }

    /**
     * 日记已读
     */
    public void diaryRead() {
        ModuleMainApiManager.diaryRead(BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<DiaryReadBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryReadBean>> response) {
                        if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            view.diaryReadSuccess();
                        }
                    }
                });
    }


    /**
     * 日记已读判断
     */
    public void getdiaryReadFlag() {
        ModuleMainApiManager.getdiaryRead(BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<DiaryReadBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryReadBean>> response) {
                        if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            // The bean is cached before the view call, so the view can read it
                            // back through getDiaryReadBean while handling
                            // setIPDiaryMsgDotVisiable.
                            setDiaryReadBean(response.body().getData());
                            view.setIPDiaryMsgDotVisiable(response.body().getData());
                        }
                    }
                });
    }


    public void requestPermissions() {

        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.VIBRATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The view's context is cast to Activity, so this call needs a view backed by an Activity,
        // or the cast throws. 1 is the request code handed to MPermissionUtils.
        MPermissionUtils.requestPermissionsResult((Activity) view.getContext(), 1, permissions, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    public DiaryReadBean getDiaryReadBean() {
        return diaryReadBean;
    }

    public void setDiaryReadBean(DiaryReadBean diaryReadBean) {
        this.diaryReadBean = diaryReadBean;
    }
}
