/*
 * Backs the diary list screen. It saves a bitmap as a JPEG in the shared Pictures directory, and
 * it sends list, publish-permission, like and comment requests through ModuleMainApiManager. Each
 * request carries the member id that BQJSPUtils reads with the view's context. A callback hands
 * data back to IPDiaryView only when the status is 200, the code is 0 and the view is still set. A
 * comment's result goes back to the view with the list position the caller supplied.
 */
package com.zenrotor.mall.module.main.presenter;

import android.graphics.Bitmap;
import android.os.Environment;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.IPDiaryView;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class IPDiaryPresenter extends KBasePresenter<IPDiaryView> {
    public IPDiaryPresenter(IPDiaryView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 保存图片
     *
     * @param bitmap
     */
    public String saveDiaryFaceImage(Bitmap bitmap) {
        // The current time in milliseconds makes each name distinct per save: a clock value of
        // 5000 gives JPEG_bqj5000.jpg, and two saves in the same millisecond share one name.
        String rootPath = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // The image is written into the public Pictures directory under that name, for example
        // ".../Pictures/JPEG_bqj123.jpg".
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // isCreate ends true when the directory already exists or mkdirs() made it. If creation
        // fails, nothing is written and the method returns an empty string.
        boolean isCreate = false;
        if (!dir.exists()) {
            isCreate = dir.mkdirs();
        } else {
            isCreate = true;
        }
        if (isCreate) {
            File saveFile = new File(dir, rootPath);
            try {
                OutputStream fos = new FileOutputStream(saveFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); //100 表示不压缩
                fos.close();
                // The path is returned only after the stream has closed. Any exception from
                // opening, compressing or closing is printed and falls through to the empty-string
                // return.
                return saveFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取日记发布权限
     */
    public void getIPDairyPublishAuth() {
        // The member id and the callback's context both come from view.getContext() at call time,
        // so view must be set when this method is called, even though the callback checks it again
        // later.
        ModuleMainApiManager.getIPDiaryPublishAuth(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<IPDiaryAuthBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryAuthBean>> response) {
                // Data is handed on without a null check, so the view can receive null when the
                // body carries no data.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0
                        && view != null) {
                    view.getIPDiaryDataSuccess(response.body().getData());
                }
            }
        });
    }

    /**
     * 获取日记列表
     *
     * @param page
     */
    public void getIPDiaryList(int page) {
        // page is sent as its decimal string, so 2 becomes "2".
        ModuleMainApiManager.getIPDiaryList(String.valueOf(page), BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<IPDiaryBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryBean>> response) {
                // The getData() null check guards the getRows() call below; the rows themselves
                // may still be null or empty when passed on.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0
                        && view != null
                        && response.body().getData() != null) {
                    view.bindIPDiaryDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    public void diaryLike(String id, boolean isLike) {
        ModuleMainApiManager.ipDiaryLike(id, isLike, BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {


                        }
                    }
                });
    }


    /**
     * itemPosition is not sent to the server. The callback holds it and returns it through
     * commentSuccess, so the view learns which row the comment belongs to.
     */
    public void diaryComment(int itemPosition, String id, String comment) {
        ModuleMainApiManager.ipDiaryCommentPublish(id, comment, BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            if(view!=null){
                                ToastUtils.showShortToast(view.getContext(),"评论成功");
                                view.commentSuccess(itemPosition);
                            }

                        }
                    }
                });
    }
}
