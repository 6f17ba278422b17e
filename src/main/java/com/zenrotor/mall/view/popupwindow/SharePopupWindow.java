/*
 * Offers a bottom sheet for sharing through the WeChat SDK. The chat button sends a mini program
 * card when the ShareBean has a mini program path. Without one, it first asks the server for the
 * diary's share link and then sends a web-page card to a chat. The timeline button always fetches
 * that link and posts a web-page card to the timeline. Showing the sheet with showAtLocation dims
 * the host activity's window, and dismiss restores it. Web-page shares close the sheet once they
 * are sent; mini program shares leave it open.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;

public class SharePopupWindow extends PopupWindow {
    private LinearLayout llShareWeixin, llShareWeixinCircle;
    private Button btnCancel;

    private Activity mContext;

    private ShareBean shareBean;

    /**
     * Sent as the userName of each mini program card; the WeChat SDK uses it to choose which mini
     * program the card opens.
     */
    private final static String MINIPROGRAMID = "YOUR_MINI_PROGRAM_ID";

    /**
     * Replaced by a new API object on every share, so it only ever holds the latest one.
     */
    private IWXAPI wxApi;

    public SharePopupWindow(Activity mContext, ShareBean shareBean) {
        this.mContext = mContext;
        this.shareBean = shareBean;
        init();
    }

    private void init() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.view_popupwinodow_share, null);
        llShareWeixin = (LinearLayout) customView.findViewById(R.id.ll_share_weixin);
        llShareWeixinCircle = (LinearLayout) customView.findViewById(R.id.ll_share_weixin_circle);
        btnCancel = (Button) customView.findViewById(R.id.btn_cancel);

        setContentView(customView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setAnimationStyle(R.style.LikeCommentStyle);
        setTouchable(true);
        setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the sheet or the back key
        // dismiss it. That goes through the overridden dismiss, so the window alpha is restored as
        // well.
        setOutsideTouchable(true);

        llShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A non-empty mini program path selects the mini program card. A null or empty
                // path falls through to the web-page route, which reads the diary id from
                // shareBean.
                if (shareBean != null && !TextUtils.isEmpty(shareBean.getMiniProgramPath())) {
                    shareMiniProgram(shareBean.getVersionType(),shareBean.getGetMiniProgramImg(), shareBean.getMiniProgramPath(), shareBean.getTitle(), shareBean.getContent(), shareBean.getWebUrl());
                } else {
                    // The share link comes from the server, keyed by the diary id and the stored
                    // member id. The card is built and sent only inside onSuccess.
                    ModuleMainApiManager.getIPDiaryShareUrl(shareBean.getDiaryId(), BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                        @Override
                        public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                            // The body must carry both status 200 and code 0. With any other pair
                            // nothing is sent and the sheet stays open.
                            if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                                wechatShare(0, shareBean.getTitle(), shareBean.getContent(), shareBean.getFaceImgUrl(), response.body().getData().getDiaryShareUrl());
                            }
                        }
                    });
                }
            }
        });

        llShareWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ModuleMainApiManager.getIPDiaryShareUrl(shareBean.getDiaryId(), BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                        if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                            // Flag 1, like any non-zero flag, selects the timeline scene in
                            // wechatShare.
                            wechatShare(1, shareBean.getTitle(), shareBean.getContent(), shareBean.getFaceImgUrl(), response.body().getData().getDiaryShareUrl());
                        }
                    }
                });
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Builds a web-page card for webUrl with the given title and description. It sends the card to
     * a chat when flag is 0 and to the timeline for any other value, then closes the sheet.
     * faceImgUrl is read with BitmapFactory.decodeFile, so it must be a local file path.
     */
    private void wechatShare(int flag, String title, String description, String faceImgUrl, String webUrl) {

        // Here the API object is created and registered with the app id before sendReq.
        // shareMiniProgram only creates one and does not register it.
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;

        Bitmap decodeFile = BitmapFactory.decodeFile(faceImgUrl);
        // The image is scaled to 120 by 120 px for the thumbnail bytes. The full decoded bitmap is
        // recycled only after those bytes have been taken.
        Bitmap bitmap = Bitmap.createScaledBitmap(decodeFile, 120, 120, true);
        msg.thumbData = CommonUtils.bmpToByteArray(bitmap, true);
        decodeFile.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        dismiss();
    }

    /**
     * Downloads the thumbnail with a blocking read on a new thread, which then sends the card; a
     * thumbnail that can't be had leaves the card without one. Unlike wechatShare, this does not
     * dismiss the sheet.
     */
    private void shareMiniProgram(int versionType, String getMiniProgramImgUrl, String miniProgramPath, String title, String content, String webUrl) {

        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webUrl;
        miniProgramObj.miniprogramType = versionType;

        // Android does not allow a network read on the UI thread, so the download, card building
        // and sending all happen on this thread.
        new Thread(() -> {
            Bitmap bmp = null;
            URL url_pic = null;
            try {
                url_pic = new URL(getMiniProgramImgUrl);
                bmp = BitmapFactory.decodeStream(url_pic.openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }

            miniProgramObj.userName = MINIPROGRAMID;
            miniProgramObj.path = miniProgramPath;

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = content;
            if (bmp != null) {
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                // createScaledBitmap returns bmp itself when it is already 150x150, so bmp is
                // recycled only after the thumbnail bytes are taken.
                msg.thumbData = CommonUtils.bmpToByteArray(bitmap, true);
                bmp.recycle();
            }


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;

            // Mini program cards are only sent to a chat, never to the timeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }).start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // At 0.2 alpha the activity is dimmed to a fifth of its opacity while the sheet shows.
        backgroundAlpha(0.2f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha 1.0 undoes the dimming applied in showAtLocation.
        backgroundAlpha(1.0f);
    }

    /**
     * 设置背景透明度
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Changes the whole window of the host activity: lp.alpha sets its opacity, and
        // FLAG_DIM_BEHIND is added on every call and never cleared here.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
