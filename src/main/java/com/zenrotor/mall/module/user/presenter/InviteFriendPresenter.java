/*
 * Saves an invite image and loads invite banners. downloadImg has Glide decode the URL into a
 * Bitmap, saveImage writes it as a JPEG in the public Pictures directory, and galleryAddPic
 * broadcasts a media scan so the gallery can find the file. A toast appears only when saveImage
 * reports success. getInviteFriendBanner passes the banner list to the view on status 200 and code
 * 0.
 */
package com.zenrotor.mall.module.user.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.InviteFriendView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.zenrotor.mall.net.JsonCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class InviteFriendPresenter extends KBasePresenter<InviteFriendView> {

    public InviteFriendPresenter(InviteFriendView view) {
        super(view);
    }

    @Override
    protected void init() {
    }

    /**
     * 下载图片
     * @param imageUrl
     */
    public void downloadImg(String imageUrl) {
        // Without a view there is no context for Glide, so the download is skipped.
        if(view==null){
            return;
        }
        Glide.with(view.getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    // Glide delivers the decoded bitmap on the main thread, so the file write in
                    // saveImage runs there.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (saveImage(resource)) {
                            ToastUtils.showShortToast(view.getContext(),"图片保存成功，请前往相册查看");
                        }
                    }
                });
    }

    /**
     * Suppresses the warning for the public-directory storage call used below.
     */
    @SuppressWarnings("deprecation")
    private boolean saveImage(Bitmap bitmap){
        //获取系统当前时间 精确到毫秒，作为照片的名字
        String imageName="JPEG_bqj"+System.currentTimeMillis()+".jpg";
        // The public Pictures directory is shared storage, so the file outlives the app's own
        // storage.
        String saveDir = Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getPath();
        File dirFile=new File(saveDir);
        // Stays true when the directory already exists; otherwise it takes the result of mkdirs.
        boolean isSuccess = true;
        // 先判断目录是否存在，不存在的话，则需要先创建目录
        if (!dirFile.exists()){
            isSuccess = dirFile.mkdirs();
        }
        if (isSuccess){
            File file=new File(dirFile,imageName);
            String fileName=file.getAbsolutePath();
            OutputStream out;
            try
            {
                // Any exception while opening, compressing or closing returns false, so no scan
                // broadcast is sent and no toast is shown.
                out=new FileOutputStream(file);
                // 格 式 为 JPEG ， 照 相 质 量 为 100%
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return false;
            }
            // The scan runs only after the file is fully written and closed.
            galleryAddPic(fileName);
        }
        // False here means the directory could not be created and nothing was written.
        return isSuccess;
    }

    private void galleryAddPic(String fileName) {
        if(view!=null){
            // Asks the media scanner to index this one file through a file Uri.
            Intent mediaScanIntent =new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file=new File(fileName);
            Uri contentUri=Uri.fromFile(file);
            mediaScanIntent.setData(contentUri);
            view.getContext().sendBroadcast(mediaScanIntent);
        }
    }

    /**
     * 获取邀请好友的广告
     */
    public void getInviteFriendBanner() {
        // The banner list is passed on as a whole, not as paged rows.
        ModuleUserApi.inviteFriendBanner(new JsonCallback<BQJResponse<List<InviteFriendBannerBean>>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<List<InviteFriendBannerBean>>> response) {
                if(view!=null&&response.body().getStatus()==200&&response.body().getCode()==0){
                    view.bindInviteFriendBannerData(response.body().getData());
                }
            }
        });
    }
}
