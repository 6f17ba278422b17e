/*
 * Binds diary posts to list rows, showing the author, text, counts and like state, plus either a
 * nine-image grid or a video cover. Tapping a grid image opens the shared ImageWatcher over all
 * the post's images. Download, share, comment and video taps go to the adapter's child click
 * listener. A like tap by a logged-in user calls the OnLikeClickListenner and then changes the
 * item's flag and count in place, without waiting for any result.
 */
package com.zenrotor.mall.module.main.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.NineGridView;
import com.zenrotor.mall.view.adapter.NineImageAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.github.ielse.imagewatcher.ImageWatcher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//IP日记列表
public class IPDiaryAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean, BaseViewHolder> {
    /**
     * Request options are built once and passed to every NineImageAdapter this adapter creates.
     */
    private RequestOptions mRequestOptions;
    /**
     * The cross-fade transition is also shared by every NineImageAdapter this adapter creates.
     */
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Supplied by the caller, this viewer is opened when a grid image is tapped.
     */
    private ImageWatcher imageWatcher;
    /**
     * Receives the diary id of every like or unlike tap.
     */
    private OnLikeClickListenner onLikeClickListenner;

    public IPDiaryAdapter(ImageWatcher imageWatcher) {
        super(R.layout.item_ip_diary, new ArrayList<>());
        this.imageWatcher = imageWatcher;
        mRequestOptions = new RequestOptions().fitCenter();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    public void setOnLikeClickListenner(OnLikeClickListenner onLikeClickListenner) {
        this.onLikeClickListenner = onLikeClickListenner;
    }

    @Override
    protected void convert(BaseViewHolder helper, IPDiaryBean.RowsBean item) {
        helper.addOnClickListener(R.id.tv_ip_diary_download);
        helper.addOnClickListener(R.id.ll_share);
        helper.addOnClickListener(R.id.ll_comment);
        LinearLayout ll_share = helper.getView(R.id.ll_share);
        TextView tv_share = helper.getView(R.id.tv_share);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);
        ImageView img_like = helper.getView(R.id.img_like);
        ImageView img_ip_user_level = helper.getView(R.id.img_ip_user_level);
        CircleImageView img_ip_user_head_pic = helper.getView(R.id.img_ip_user_head_pic);
        TextView tv_ip_user_name = helper.getView(R.id.tv_ip_user_name);
        TextView tv_ip_diary_title = helper.getView(R.id.tv_ip_diary_title);
        TextView tv_ip_diary_download = helper.getView(R.id.tv_ip_diary_download);
        TextView tv_ip_diary_date = helper.getView(R.id.tv_ip_diary_date);
        NineGridView ng_img = helper.getView(R.id.ng_img);
        RelativeLayout rl_video = helper.getView(R.id.rl_video);
        ImageView img_video_face_img = helper.getView(R.id.img_video_face_img);

        //设置是否喜欢
        int resId = item.isFocusDiary() ? R.mipmap.ic_ip_diary_like_light : R.mipmap.ic_ip_diary_like;
        img_like.setImageResource(resId);

        //判断是否大IP
        img_ip_user_level.setVisibility(item.isOfficalFlag() ? View.VISIBLE : View.GONE);
        //判断是否可分享
        ll_share.setVisibility("agent_auth".equals(item.getWatchAuth()) ? View.INVISIBLE : View.VISIBLE);
        tv_ip_diary_download.setVisibility(View.VISIBLE);

        tv_share.setText(String.valueOf(item.getForwardCount()));
        tv_like_count.setText(String.valueOf(item.getLikeCount()));
        tv_comment_count.setText(String.valueOf(item.getReplyCount()));
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.morenhead).error(R.drawable.morenhead);
        Glide.with(mContext).load(item.getAvatarImg()).apply(options).into(img_ip_user_head_pic);
        tv_ip_user_name.setText(item.getNickName());
        //这里判断是否设置了标题
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_ip_diary_title.setVisibility(View.VISIBLE);
            tv_ip_diary_title.setText(item.getContent());
        } else {
            tv_ip_diary_title.setVisibility(View.GONE);
        }

        // The download button is hidden only when there is no video URL and the image list is
        // null. An empty but non-null list still shows it.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() == null) {
            tv_ip_diary_download.setVisibility(View.GONE);
        } else {
            tv_ip_diary_download.setVisibility(View.VISIBLE);

        }
        tv_ip_diary_date.setText(item.getDiaryTime());

        // Media cases are picked in order: a grid when there is no video and the image list has
        // items, the video cover whenever there is a video URL, and nothing otherwise.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() != null && item.getImagesList().size() > 0) {
            //只有照片墙
            rl_video.setVisibility(View.GONE);
            ng_img.setVisibility(View.VISIBLE);
            // A new grid adapter is built on every bind for this item's images.
            NineImageAdapter nineImageAdapter = new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions,item.getImagesList());
            ng_img.setAdapter(nineImageAdapter);
            // The tap builds URIs from the full-size image paths and opens the viewer on the
            // tapped view, passing the grid's image views for the transition.
            ng_img.setOnImageClickListener((position, v) -> {
                List<Uri> urlList = new ArrayList<>();
                if (item.getImagesList() != null && item.getImagesList().size() > 0) {
                    for (IPDiaryBean.RowsBean.ImagesBean imagesBean : item.getImagesList()) {
                        urlList.add(Uri.parse(imagesBean.getImagePath()));
                    }
                }
                // If there are no URIs, the viewer is not opened.
                if (urlList.size() > 0) {
                    imageWatcher.show((ImageView) v, ng_img.getImageViews(), urlList);
                }

            });
        } else if (!TextUtils.isEmpty(item.getVideoUrl())) {
            //只有视频
            helper.addOnClickListener(R.id.rl_video);
            // Only the video case registers rl_video for child clicks.
            ng_img.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            img_video_face_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (item.getImagesList() != null && item.getImagesList().size() > 0) {
                // The first image's small path serves as the video cover.
                Glide.with(mContext).load(item.getImagesList().get(0).getImagePathSmall()).into(img_video_face_img);
            } else {
                // When there is no image, the pending load is cleared and the drawable removed, so
                // a reused holder does not show an earlier post's cover.
                Glide.with(mContext).clear(img_video_face_img);
                img_video_face_img.setImageDrawable(null);
            }
        } else {
            ng_img.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);

        }
        //喜欢(取消喜欢)
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap from a user who is not logged in does nothing. Because the listener is set
                // again on every bind, each tap acts on the item currently bound.
                if (BQJSPUtils.isLogin(mContext)) {
                    if (item.isFocusDiary()) {
                        //取消喜欢
                        onLikeClickListenner.onCancleLike(item.getDiaryId());
                        img_like.setImageResource(R.mipmap.ic_ip_diary_like);
                        item.setFocusDiary(false);
                        // For example, a count of 5 drops to 4 and the plain icon is shown.
                        item.setLikeCount(item.getLikeCount() - 1);
                        tv_like_count.setText(String.valueOf(item.getLikeCount()));
                        img_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                    } else {
                        //喜欢
                        onLikeClickListenner.onLike(item.getDiaryId());

                        img_like.setImageResource(R.mipmap.ic_ip_diary_like_light);

                        // For example, a count of 5 rises to 6.
                        item.setLikeCount(item.getLikeCount() + 1);

                        tv_like_count.setText(String.valueOf(item.getLikeCount()));

                        img_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));

                        // Setting the flag last means the next tap takes the unlike branch.
                        item.setFocusDiary(true);

                    }

                }
            }
        });


    }

    /**
     * Implemented by the host screen, which receives the diary id: onCancleLike is called on an
     * unlike tap and onLike on a like tap.
     */
    public interface OnLikeClickListenner {
        void onCancleLike(String diaryButtId);

        void onLike(String diaryButtId);

    }
}
