/*
 * Loads and edits the logged-in member's profile. getUserInfo and getJobType fill the view.
 * uploadImage sends an image file, tells the view its stored path, and then saves that path as the
 * new head image through modifyUserInfo. Every request includes the stored member id, except the
 * upload, which sends only the file.
 */
package com.zenrotor.mall.module.user.presenter;

import android.text.TextUtils;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.order.api.ModuleOrderApi;
import com.zenrotor.mall.module.order.entity.ModifyUserInfoBean;
import com.zenrotor.mall.module.order.entity.UploadFileBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.UserInfoView;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class UserInfoPresenter extends KBasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    /**
     * The job types come back as a plain list of strings and are handed to the view unchanged, but
     * only when code is 0 and status is 200.
     */
    public void getJobType(){
        ModuleUserApi.getJobTypes(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<List<String>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<String>>> response) {
                if (view == null) {
                    return;
                }
                if(response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.bindJobDataToUI(response.body().getData());
                }
            }
        });
    }

    /**
     * The upload goes through the order module's API, not the user API, and its reply is a list of
     * uploaded-file records.
     */
    public void uploadImage(File file) {
        ModuleOrderApi.uploadImage(file, new DialogCallback<BQJResponse<List<UploadFileBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<UploadFileBean>>> response) {
                if (view == null) {
                    return;
                }
                // Only the first record of the returned list is looked at. Its image path must be
                // non-empty for the chain to go on; otherwise neither the view nor the profile is
                // updated.
                if(response.body().getCode() == 0 && response.body().getStatus() == 200 && !TextUtils.isEmpty(response.body().getData().get(0).getImagePath())) {

                    // The view gets the new path before the profile save is sent, so the screen
                    // can change even if the later save is not accepted.
                    view.imageUploadSuccess(response.body().getData().get(0).getImagePath());
                    // A fresh bean carries only the head URL, so this save sends no other profile
                    // fields.
                    ModifyUserInfoBean bean = new ModifyUserInfoBean();
                    bean.setHeadUrl(response.body().getData().get(0).getImagePath());

                    modifyUserInfo(bean);

                }
            }
        });
    }

    public void modifyUserInfo(ModifyUserInfoBean bean) {
        // The bean is turned into a JSON string with Gson and sent as one argument together with
        // the member id.
        ModuleUserApi.modifyUserInfo(BQJSPUtils.getMemberId(view.getContext()), new Gson().toJson(bean), new JsonCallback<BQJResponse<String>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<String>> response) {
                if (view == null) {
                    return;
                }
                if(response.body().getCode() == 0) {
                    response.body().getStatus();
                }
            }
        });

    }

    public void getUserInfo() {
        ModuleUserApi.getUserInfo(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                if (view == null) {
                    return;
                }
                // Both status 200 and code 0 are needed before the profile data is bound to the
                // view.
                if(response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.bindUserInfoDataToUI(response.body().getData());
                }
            }
        });
    }

    @Override
    protected void init() {

    }
}
