/*
 * Binds each diary row into a card showing the author's avatar, name and official badge, the diary
 * text, share, like and comment counts, and either a nine-image grid or a video cover. Download,
 * share, comment and video taps are registered through the base adapter's child-click mechanism,
 * so the host handles them. The like area has its own listener that flips the row's liked flag and
 * count in place and reports the change through OnLikeClickListenner. Tapping a grid image opens
 * the ImageWatcher given to the constructor over all of the row's images. The like listener must
 * be set before the user taps like.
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

public class IPDiaryDetailsAdapter extends BaseQuickAdapter<IPDiaryBean.RowsBean, BaseViewHolder> {
    /**
     * Shared full-screen viewer, opened from every row's image grid.
     */
    private ImageWatcher imageWatcher;
    /**
     * Built once and passed to every NineImageAdapter created during binding.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private OnLikeClickListenner onLikeClickListenner;

    public void setOnLikeClickListenner(OnLikeClickListenner onLikeClickListenner) {
        this.onLikeClickListenner = onLikeClickListenner;
    }

    public IPDiaryDetailsAdapter(ImageWatcher imageWatcher) {
        // Starts with an empty list; rows arrive later through the base adapter's data methods.
        super(R.layout.item_ip_diary_details, new ArrayList<>());
        this.imageWatcher = imageWatcher;
        mRequestOptions = new RequestOptions().fitCenter();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    protected void convert(BaseViewHolder helper, final IPDiaryBean.RowsBean item) {
        //点击下载
        helper.addOnClickListener(R.id.tv_ip_diary_download);
        //转发
        helper.addOnClickListener(R.id.ll_share);
        //评论
        helper.addOnClickListener(R.id.ll_comment);
        LinearLayout ll_share = helper.getView(R.id.ll_share);
        TextView tv_share = helper.getView(R.id.tv_share);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        TextView tv_comment_count = helper.getView(R.id.tv_comment_count);
        final ImageView img_like = helper.getView(R.id.img_like);
        ImageView img_user_level = helper.getView(R.id.img_ip_user_level);
        CircleImageView img_ip_user_head_pic = helper.getView(R.id.img_ip_user_head_pic);
        TextView tv_ip_user_name = helper.getView(R.id.tv_ip_user_name);
        TextView tv_ip_diary_title = helper.getView(R.id.tv_ip_diary_title);
        //立即下载
        TextView tv_ip_diary_download = helper.getView(R.id.tv_ip_diary_download);
        //九宫格图片
        NineGridView img_ng_img = helper.getView(R.id.ng_img);
        //视频信息
        RelativeLayout rl_video = helper.getView(R.id.rl_video);

        //视频封面
        ImageView imgVideo = helper.getView(R.id.img_video_face_img);
        //是否点赞
        img_like.setImageResource(item.isFocusDiary() ? R.mipmap.ic_ip_diary_like_light : R.mipmap.ic_ip_diary_like);
        //是否官方认证
        img_user_level.setVisibility(item.isOfficalFlag() ? View.VISIBLE : View.GONE);
        // The literal is compared first, so a null watchAuth leaves share visible; only
        // "agent_auth" hides it.
        ll_share.setVisibility("agent_auth".equals(item.getWatchAuth()) ? View.GONE : View.VISIBLE);
        // Provisional; the media check below decides the final download visibility.
        tv_ip_diary_download.setVisibility(View.VISIBLE);
        //转发数
        tv_share.setText(String.valueOf(item.getForwardCount()));
        //点赞数
        tv_like_count.setText(String.valueOf(item.getLikeCount()));
        //评论数
        tv_comment_count.setText(String.valueOf(item.getReplyCount()));
        //用户头像
        RequestOptions options = new RequestOptions().placeholder(R.drawable.morenhead).error(R.drawable.morenhead);
        // The default head image is shown while loading and when the load fails.
        Glide.with(mContext).load(item.getAvatarImg()).apply(options).into(img_ip_user_head_pic);
        //用户名
        tv_ip_user_name.setText(item.getNickName());
        //日记标题和描述
        if (!TextUtils.isEmpty(item.getContent())) {
            tv_ip_diary_title.setVisibility(View.VISIBLE);
            tv_ip_diary_title.setText(item.getContent());
        } else {
            tv_ip_diary_title.setVisibility(View.GONE);
        }
        // Download is hidden only when there is no video URL and the image list is null, so an
        // empty but non-null list still shows it.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() == null) {
            tv_ip_diary_download.setVisibility(View.GONE);
        } else {
            tv_ip_diary_download.setVisibility(View.VISIBLE);
        }
        // The grid is used only without a video and with at least one image; when a row has both,
        // the video branch wins.
        if (TextUtils.isEmpty(item.getVideoUrl()) && item.getImagesList() != null && item.getImagesList().size() > 0) {
            rl_video.setVisibility(View.GONE);
            img_ng_img.setVisibility(View.VISIBLE);
            // A new grid adapter is made on every bind because the view holder is recycled across
            // rows.
            img_ng_img.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImagesList()));
            // The URI list is rebuilt at tap time from the full-size imagePath, while the grid
            // itself may show other paths.
            img_ng_img.setOnImageClickListener((i, imageView) -> {
                List<Uri> images = new ArrayList<>();
                //去处理 每个imagView可能存在的点击事件
                if (item.getImagesList() != null && item.getImagesList().size() > 0) {
                    for (IPDiaryBean.RowsBean.ImagesBean list : item.getImagesList()) {
                        images.add(Uri.parse(list.getImagePath()));
                    }
                }
                // Passes the tapped view and all grid views so the viewer can animate from the
                // tapped thumbnail.
                if (images.size() > 0)
                    imageWatcher.show((ImageView) imageView, img_ng_img.getImageViews(), images);
            });
        } else if (!TextUtils.isEmpty(item.getVideoUrl())) {
            //视频点击
            helper.addOnClickListener(R.id.rl_video);
            img_ng_img.setVisibility(View.GONE);
            rl_video.setVisibility(View.VISIBLE);
            //视频图片显示
            imgVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cover is the first image's small path. With no images, the cover is cleared.
            if (item.getImagesList() != null && item.getImagesList().size() > 0)
                Glide.with(mContext).load(item.getImagesList().get(0).getImagePathSmall()).into(imgVideo);
            else {
                // Cancels any pending load and drops the recycled cover, so a previous row's
                // picture does not show.
                Glide.with(mContext).clear(imgVideo);
                imgVideo.setImageDrawable(null);
            }
        } else {
            // Neither video nor images: both media areas are hidden.
            img_ng_img.setVisibility(View.GONE);
            rl_video.setVisibility(View.GONE);
        }
        // Final copies are captured by the anonymous listener below.
        final TextView finalTv_like_count = tv_like_count;
        final ImageView finalImg_like = img_like;
        // Replaced on each bind so the listener captures this row's item rather than a recycled
        // one.
        helper.getView(R.id.ll_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates the UI at once without waiting for the listener's result. Example: liked
                // with 5 likes, a tap calls onCancleLike, shows the plain icon and sets the count
                // to 4; tapping again calls onLike and returns it to 5.
                if (item.isFocusDiary()) {
                    onLikeClickListenner.onCancleLike(item.getDiaryId());
                    finalImg_like.setImageResource(R.mipmap.ic_ip_diary_like);
                    item.setFocusDiary(false);
                    item.setLikeCount(item.getLikeCount() - 1);
                    finalTv_like_count.setText(String.valueOf(item.getLikeCount()));
                    finalImg_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                } else {
                    onLikeClickListenner.onLike(item.getDiaryId());
                    finalImg_like.setImageResource(R.mipmap.ic_ip_diary_like_light);
                    item.setLikeCount(item.getLikeCount() + 1);
                    finalTv_like_count.setText(String.valueOf(item.getLikeCount()));
                    finalImg_like.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_like));
                    item.setFocusDiary(true);
                }
            }
        });
    }

    /**
     * Receives the diary id of the row whose like state was toggled.
     */
    public interface OnLikeClickListenner {
        void onLike(String id);

        void onCancleLike(String id);
    }
}
