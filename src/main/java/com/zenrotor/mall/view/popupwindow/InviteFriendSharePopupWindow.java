/*
 * Shows a bottom share sheet that sends either a web link or an image to WeChat, to a chat or to
 * Moments. In link mode the page url is shared with a fixed title, description and the app logo as
 * thumbnail. In image mode Glide loads imageUrl as a bitmap, saveImage writes it as a JPEG to the
 * public Pictures directory, and the file path is shared with a 120 by 120 thumbnail. onClick
 * picks the target from the tapped view's id; scene 0 means chat and 1 means Moments. Each share
 * creates and registers a new IWXAPI, sends the request and dismisses the sheet.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenrotor.mall.utils.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * description : 分享
 */

public class InviteFriendSharePopupWindow extends BottomPopupView {

    private IWXAPI wxApi;
    private String url;
    LinearLayout llShareWeixin;
    LinearLayout llShareWeixinCircle;
    Button btnCancel;
    private String title = "邀您来乐享购app发现更多超值好物，让你的生活多一种选择";
    private String content = "点击打开省钱大门 >>";
    private boolean isPicture;
    private String imageUrl;

    /**
     * isPicture selects image mode, in which only imagerUrl is used; in link mode only url is
     * used.
     */
    public InviteFriendSharePopupWindow(Context context, String url, boolean isPicture, String imagerUrl) {
        super(context);
        this.url = url;
        this.isPicture = isPicture;
        this.imageUrl = imagerUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popupwinodow_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Link share: the page url, title and description go into a WXWebpageObject, with the logo
     * drawable as the thumbnail.
     */
    private void wechatShare(int shareTo, String title, String description, String webpageUrl) {
        //shareTo,分享到的目标场景  0微信好友，1微信朋友圈
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.log_baiqiujie);
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so each request carries a fresh
        // id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only 0 selects a chat; any other value goes to Moments.
        req.scene = shareTo == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        dismiss();
    }

    private void wechatShare(int shareTo, File file) {
        //shareTo,分享到的目标场景  0微信好友，1微信朋友圈
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(file.getAbsolutePath());
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The saved file is decoded again to build a 120 by 120 scaled thumbnail, and the
        // full-size bitmap is recycled once the scaled copy has been converted to bytes.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        msg.thumbData = CommonUtils.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, 120, 120, true), true);
        bitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareTo == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        dismiss();
    }

    private String buildTransaction(final String type) {
        // With "img" this gives "img" followed by the current milliseconds; a null type gives the
        // milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_weixin:
                if (isPicture) {
                    // Glide loads asynchronously, so saving and sharing happen only in
                    // onResourceReady; if the load never delivers a bitmap, nothing is shared and
                    // the sheet stays open.
                    Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveImage(WECHAT, resource);
                        }
                    });
                } else {
                    wechatShare(0, title, content, url);
                }
                break;
            case R.id.ll_share_weixin_circle:
                if (isPicture) {
                    Glide.with(getContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            saveImage(WECHAT_CIRCLE, resource);
                        }
                    });
                } else {
                    wechatShare(1, title, content, url);
                }

                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }


    }

    /**
     * These values follow the 0 chat and 1 Moments convention of wechatShare, so saveImage passes
     * them straight through as shareTo.
     */
    private final int WECHAT = 0;
    private final int WECHAT_CIRCLE = 1;

    private void saveImage(int type, Bitmap bitmap) {
        // The name is "JPEG_bqj", then the current milliseconds, then ".jpg", so each save makes a
        // new file.
        String saveDir = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean doSave = true;
        // If the Pictures directory cannot be created, nothing is written or shared.
        if (!dir.exists()) {
            doSave = dir.mkdirs();
        }
        if (doSave) {
            File file = new File(dir, saveDir);

            OutputStream fout = null;
            try {
                fout = new FileOutputStream(file);
                // The JPEG is written at quality 100, and the stream is closed before sharing so
                // the file is complete when its path is handed on. Any exception is printed and
                // the share is skipped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout); //保存图片到本地
                fout.close();
                wechatShare(type, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
