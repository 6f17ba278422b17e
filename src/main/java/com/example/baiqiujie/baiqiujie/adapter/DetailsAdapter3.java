/*
 * Binds each goods-description entry to a row that shows text, a titled cover or a standalone
 * photo, choosing the layout from whether the entry has description text and a media url. convert
 * picks one of three branches and returns early from the first two. In the media branches,
 * isImageUrl decides whether a tap opens the image viewer through seeBigImage or full-screen
 * playback through seeVideo. The visible picture always loads from getImgUrl, while the tap target
 * is getUrl. In the standalone case, loadImg resizes the ImageView's height to the bitmap's aspect
 * ratio before showing it.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.Locale;

public class DetailsAdapter3 extends BaseQuickAdapter<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean, BaseViewHolder> {
    public DetailsAdapter3() {
        // The data list starts empty, so rows appear only once items are supplied through the base
        // adapter.
        super(R.layout.details_item3, new ArrayList());
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean item) {
        // The holder is kept out of the recycled pool because each branch sets only some views'
        // visibility. A reused holder could otherwise carry one item's hidden or shown views into
        // another item.
        helper.setIsRecyclable(false);
        LinearLayout ll_video_container = helper.getView(R.id.ll_video_container);
        RelativeLayout rl_single_photo = helper.getView(R.id.rl_single_photo);
        final TextView titleTv = helper.getView(R.id.tv_desc_title);
        final ImageView jzVideo = helper.getView(R.id.img_video_face_img);
        final ImageView imageView = helper.getView(R.id.img_single_photo);
        ImageView img_pause = helper.getView(R.id.img_pause);
        ImageView img_single_photo_pause = helper.getView(R.id.img_single_photo_pause);
        // Text only: all media views are hidden, and Html.fromHtml renders any markup in the
        // description. The 20px bottom padding is set only in this branch.
        if(!TextUtils.isEmpty(item.getDesc()) && TextUtils.isEmpty(item.getUrl())){
            ll_video_container.setVisibility(View.VISIBLE);
            ll_video_container.setPadding(0,0,0,20);
            rl_single_photo.setVisibility(View.GONE);
            jzVideo.setVisibility(View.GONE);
            img_pause.setVisibility(View.GONE);
            titleTv.setText(Html.fromHtml(item.getDesc()));
            return;
        }

        // Text plus media: the title sits above the cover inside ll_video_container, and the whole
        // container becomes the tap target.
        if(!TextUtils.isEmpty(item.getDesc()) && !TextUtils.isEmpty(item.getUrl())){
            ll_video_container.setVisibility(View.VISIBLE);
            rl_single_photo.setVisibility(View.GONE);
            titleTv.setText(Html.fromHtml(item.getDesc()));
            // The media type comes only from the url suffix, compared case-insensitively and
            // ignoring any query string or fragment.
            if (isImageUrl(item.getUrl())) {
                //是图片
                img_pause.setVisibility(View.GONE);
                // The cover comes from getImgUrl and not from the tapped url, so an entry shows a
                // preview only if it carries a separate image url.
                Glide.with(mContext).load(item.getImgUrl()).into(jzVideo);
                seeBigImage(item.getUrl(),ll_video_container);
            } else  {
                //是视频
                img_pause.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImgUrl()).into(jzVideo);
                seeVideo(item.getUrl(),ll_video_container);
            }
            return;
        }

        // Media only: reached when the description is empty. If the url is empty too, no branch
        // runs and the row keeps its layout's default visibility.
        if(!TextUtils.isEmpty(item.getUrl())){
            ll_video_container.setVisibility(View.GONE);
            rl_single_photo.setVisibility(View.VISIBLE);
            if (isImageUrl(item.getUrl())) {
                //是图片
                img_single_photo_pause.setVisibility(View.GONE);
                loadImg(item.getImgUrl(),imageView);
                seeBigImage(item.getUrl(),rl_single_photo);
            } else  {
                //是视频
                img_single_photo_pause.setVisibility(View.VISIBLE);
                loadImg(item.getImgUrl(),imageView);
                seeVideo(item.getUrl(),rl_single_photo);
            }
        }
    }

    private boolean isImageUrl(String url) {
        String path = url.toLowerCase(Locale.ROOT);
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        cut = path.indexOf('#');
        if (cut >= 0) path = path.substring(0, cut);
        return path.endsWith(".bmp") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".png") || path.endsWith(".gif");
    }

    private void seeVideo(final String url, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the captured url straight in fullscreen with an empty title.
                JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class, url, "");
            }
        });
    }

    private void seeBigImage(final String url, View view) {
        // The single url is wrapped in a one-element list opened at position 0. These are the same
        // imageUrls/position extras that FqLbAdapter passes to ShowItemsPicActivity.
        final ArrayList<String> urlimgs = new ArrayList<>();
        urlimgs.add(url);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowItemsPicActivity.class);
                intent.putStringArrayListExtra("imageUrls", urlimgs);
                intent.putExtra("position", 0);
                mContext.startActivity(intent);
            }
        });
    }


    private void loadImg(String imageUrl, final ImageView imageView) {

        // 以原始尺寸加载 Bitmap，再按宽高比调整控件高度
        Glide.with(mContext)
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap> (Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL){
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();


                        // The resize runs 100 ms later on a Handler tied to the current thread's
                        // looper. It reads imageView.getWidth() at that moment, not when the
                        // bitmap arrived.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The cast requires the ImageView's parent to be a RelativeLayout;
                                // other layout parameters would throw ClassCastException.
                                RelativeLayout.LayoutParams params =
                                        (RelativeLayout.LayoutParams) imageView.getLayoutParams();

                                // Example: an 800x600 bitmap in a 400px-wide view gives 400 / 800
                                // * 600 = 300px. The float division keeps the ratio from
                                // truncating to 0.
                                float imageHeight2 = imageView.getWidth() / (float) imageWidth * imageHeight;

                                params.height = (int) imageHeight2;

                                imageView.setLayoutParams(params);
                                imageView.setImageBitmap(resource);
                            }
                        }, 100);
                    }
                });
    }

}
