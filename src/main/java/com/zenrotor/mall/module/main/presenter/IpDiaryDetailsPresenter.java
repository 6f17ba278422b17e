/*
 * Backs the diary detail screen: it sends comment, reply, comment-like, delete, comment-list and
 * diary-like requests through ModuleMainApiManager, and it saves images to the shared Pictures
 * directory. Each request carries the member id read from BQJSPUtils. Each callback acts only on
 * status 200 and code 0, and a callback that calls the view also checks that the view is set.
 * Image download takes three steps: downloadImg asks Glide for each image as a bitmap, each ready
 * bitmap goes to saveImage, which writes a JPEG, and saveImage then calls galleryAddPic to
 * broadcast a media-scan request so the gallery lists the new file.
 */
package com.zenrotor.mall.module.main.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.IpDiaryDetailsView;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class IpDiaryDetailsPresenter extends KBasePresenter<IpDiaryDetailsView> {
    public IpDiaryDetailsPresenter(IpDiaryDetailsView view) {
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
        // The millisecond clock keeps names distinct between saves: a clock value of 5000 gives
        // JPEG_bqj5000.jpg, and saves in the same millisecond share one name.
        String rootPath = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // The image is written into the public Pictures directory under that name, e.g.
        // ".../Pictures/JPEG_bqj123.jpg".
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // isCreate is true when Pictures already exists or mkdirs() succeeded. Otherwise nothing
        // is written and the method returns "".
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
                // A path is returned only once the stream has closed. Any exception is printed and
                // the method falls through to return an empty string.
                return saveFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 评论回复
     *
     * @param id
     * @param comment
     */
    public void commentReply(String id, String comment) {
        // The id is the comment being replied to. On success the view receives the same comment
        // text and id that were sent, not data from the response.
        ModuleMainApiManager.commentReply(BQJSPUtils.getMemberId(view.getContext()),
                id,
                comment, new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (view != null && response.body().getCode() == 0
                                && response.body().getStatus() == 200) {
                            view.commentReplySuccess(comment, id);
                        }
                    }
                });
    }

    /**
     * 评论点赞
     *
     * @param id
     * @param position
     */
    public void commentLike(String id, int position) {

        // position is sent to the API together with the comment id and member id; the response
        // body carries only a string.
        ModuleMainApiManager.commentLike(BQJSPUtils.getMemberId(view.getContext()),
                id,
                position, new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (view != null && response.body().getStatus() == 200) {
                            if (response.body().getCode() == 0) {

                            }
                        }
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param id
     */
    public void deleteComment(String id) {
        // The id passed in is handed back through commentDeleteSuccess, so the view can match the
        // entry it removed.
        ModuleMainApiManager.deleteComment(BQJSPUtils.getMemberId(view.getContext()),
                id,
                new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (view != null && response.body().getCode() == 0
                                && response.body().getStatus() == 200) {

                            view.commentDeleteSuccess(id);

                        }
                    }
                });

    }

    /**
     * 获取评论列表
     *
     * @param page
     * @param diaryId
     */
    public void getCommentList(int page, String diaryId) {
        // Member id, diary id and page are sent in that order. The rows of the returned
        // DiaryCommentBean go straight to bindCommentDataToUI.
        ModuleMainApiManager.getCommentList(BQJSPUtils.getMemberId(view.getContext()),
                diaryId,
                page, new JsonCallback<BQJResponse<DiaryCommentBean>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryCommentBean>> response) {
                        if (view != null && response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            view.bindCommentDataToUI(response.body().getData().getRows());
                        }
                    }
                });
    }

    /**
     * 日记评论
     *
     * @param id
     * @param comment
     */
    public void diaryComment(String id, String comment) {
        // Sends the same request as the list screen's diaryComment, but commentSuccess here takes
        // no position.
        ModuleMainApiManager.ipDiaryCommentPublish(id, comment, BQJSPUtils.getMemberId(view.getContext()),
                new JsonCallback<BQJResponse<String>>(view.getContext()) {
                    @Override
                    public void onSuccess(Response<BQJResponse<String>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            if (view != null) {
                                ToastUtils.showShortToast(view.getContext(), "评论成功");
                                view.commentSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * 点赞
     *
     * @param id
     * @param isLike
     */
    public void diaryLike(String id, boolean isLike) {
        // isLike is forwarded unchanged to ipDiaryLike along with the diary id and member id.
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
     * Nothing happens when the view is not set or the list is null or empty.
     */
    public void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> images) {
        if (view != null) {
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    // Each image loads asynchronously, so saves and toasts happen in the order
                    // Glide finishes, with one save and one toast per loaded image. The view is
                    // checked again inside the callback because the callback runs after this loop
                    // has returned.
                    Glide.with(view.getContext()).asBitmap().load(images.get(i).getImagePath()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveImage(resource);
                            // This toast shows once this image's callback has saved it.
                            if (view != null) {
                                Toast.makeText(view.getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

        }
    }


    /**
     * Names the file as saveDiaryFaceImage does, but inside Pictures; returns nothing and asks
     * the gallery to pick up the file.
     */
    private void saveImage(Bitmap bitmap) {
        // Images that become ready within the same millisecond get the same file name.
        String root = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // isCreate is true when Pictures exists or was just created; if it is false, neither the
        // write nor the gallery broadcast happens.
        boolean isCreate = false;
        if (!appDir.exists()) {
            isCreate = appDir.mkdirs();
        } else {
            isCreate = true;
        }

        if (isCreate) {
            File file = new File(appDir, root);
            // The path is taken before writing, so it can be passed to galleryAddPic after the
            // stream is closed.
            String filePathName = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                OutputStream outputStream = fos;
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(filePathName);
        }
    }

    /**
     * 通知系统图库刷新
     *
     * @param fileName
     */
    private void galleryAddPic(String fileName) {
        if (view != null) {
            // ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri asks the media scanner to index this
            // single file, and that makes it visible to gallery apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(fileName);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            view.getContext().sendBroadcast(mediaScanIntent);
        }

    }
}
