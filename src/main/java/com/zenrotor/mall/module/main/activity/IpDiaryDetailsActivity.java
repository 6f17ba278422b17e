/*
 * Shows one diary entry passed in through the launching intent at the top of the screen, with its
 * comments below in a paged, pull-to-refresh list. The entry is read back from the "diaryBean"
 * extra whenever its id is needed. Every comment load goes through the presenter with the shared
 * page counter, and the result comes back in bindCommentDataToUI. Comment, reply and share actions
 * open bottom popups anchored to flContainer, and the presenter's success callbacks reset page to
 * 1 and reload the list. Pictures open full screen in imageWatcher, which loads them through this
 * activity with Glide.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.adapter.IPDiaryDetailsAdapter;
import com.zenrotor.mall.module.main.contact.IpDiaryDetailsView;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.presenter.IpDiaryDetailsPresenter;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.utils.GlideSimpleTarget;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.zenrotor.mall.view.popupwindow.CommentPopupWindow;
import com.zenrotor.mall.view.popupwindow.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.IpPinglunAdapter;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * IP日记详情界面
 */
public class IpDiaryDetailsActivity extends KBaseActivity<IpDiaryDetailsPresenter> implements IpDiaryDetailsView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    /**
     * Number of the comment page to request next; 1 means the first page, which replaces the list,
     * while any higher value appends to it.
     */
    private int page = 1;
    IpPinglunAdapter ipPinglunAdapter;
    NoConflictRecyclerView rcvIpDiaryComment;
    FrameLayout flContainer;
    SwipeRefreshLayout srfIpDiaryComment;
    ImageWatcher imageWatcher;
    NoConflictRecyclerView rcvIpDiary;
    TextView tvCommentCount;
    /**
     * A single popup is created in initView and reused for both new comments and replies; each
     * show installs its own send listener, replacing the previous one.
     */
    private CommentPopupWindow commentPopupWindow;
    /**
     * Created on the first share tap, only after the cover image has loaded, and reused on later
     * taps.
     */
    private SharePopupWindow sharePopupWindow;

    /**
     * Stores the entry under the "diaryBean" extra, which getDiaryListBean reads back with
     * getSerializableExtra.
     */
    public static void jumpIpDiaryDetailsActivity(Activity context, IPDiaryBean.RowsBean diaryBean) {
        Intent intent = new Intent(context, IpDiaryDetailsActivity.class);
        intent.putExtra("diaryBean", diaryBean);
        context.startActivity(intent);
    }

    /**
     * 发送评论成功
     */
    @Override
    public void commentSuccess() {
        // Going back to page 1 makes bindCommentDataToUI replace the list, so the new comment
        // appears with the first page; the input is cleared so the reused popup opens empty next
        // time.
        page = 1;
        commentPopupWindow.clearComment();
        presenter.getCommentList(page, getDiaryListBean().get(0).getDiaryId());
    }

    /**
     * 回复评论成功
     */
    @Override
    public void commentReplySuccess(String commentId, String msg) {
        // Same reload as after a new comment; commentId and msg are not used, and the whole first
        // page is fetched again.
        page = 1;
        commentPopupWindow.clearComment();
        presenter.getCommentList(page, getDiaryListBean().get(0).getDiaryId());
    }

    /**
     * Id of the entry chosen for sharing, overwritten on each share tap.
     */
    private String shareIPDiaryId = "";

    /**
     * 删除评论成功
     */
    @Override
    public void commentDeleteSuccess(String commentId) {
        // Removes the matching comment from the adapter's own data without fetching the list
        // again, and shows a toast for each match.
        if (ipPinglunAdapter != null && ipPinglunAdapter.getData() != null && ipPinglunAdapter.getData().size() > 0) {
            for (int i = 0; i < ipPinglunAdapter.getData().size(); i++) {
                String currentCommentId = ((DiaryCommentBean.RowsBean) ipPinglunAdapter.getData().get(i)).getCommentId();
                if (commentId.equals(currentCommentId)) {
                    ipPinglunAdapter.getData().remove(i);
                    ipPinglunAdapter.notifyDataSetChanged();
                    ToastUtils.showShortToast(IpDiaryDetailsActivity.this, "评论删除成功");
                }
            }
        }
    }

    /**
     * Wraps the intent's entry in a new one-element list, or returns an empty list when the extra
     * is absent; callers that use get(0) therefore need the extra to be present.
     */
    private List<IPDiaryBean.RowsBean> getDiaryListBean() {
        List<IPDiaryBean.RowsBean> list = new ArrayList<>();
        IPDiaryBean.RowsBean bean = (IPDiaryBean.RowsBean) getIntent().getSerializableExtra("diaryBean");
        if (bean != null) {
            list.add(bean);
        }
        return list;
    }

    /**
     * The top list holds only the single entry from the intent; like, comment, share, video and
     * download taps on it are routed to the presenter or to popups here.
     */
    private void initDiaryAdapter() {
        IPDiaryDetailsAdapter diaryAdapter = new IPDiaryDetailsAdapter(imageWatcher);
        LinearLayoutManager ll = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvIpDiary.setLayoutManager(ll);
        rcvIpDiary.setAdapter(diaryAdapter);
        diaryAdapter.setNewData(getDiaryListBean());
        diaryAdapter.notifyDataSetChanged();

        diaryAdapter.setOnLikeClickListenner(new IPDiaryDetailsAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {
                presenter.diaryLike(diaryId, true);
            }

            @Override
            public void onCancleLike(String diaryId) {
                presenter.diaryLike(diaryId, false);
            }
        });
        diaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter diaryAdapter, View view, int position) {
                IPDiaryBean.RowsBean diaryBean = (IPDiaryBean.RowsBean) diaryAdapter.getItem(position);
                if (diaryBean == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_comment:  //评论
                        showCommentWindow(diaryBean);
                        break;
                    case R.id.ll_share://分享
                        shareIPDiaryId = diaryBean.getDiaryId();
                        // The first share waits for Glide to deliver the first image as a bitmap,
                        // saves it through the presenter for the share card, and only then builds
                        // and shows the popup. An entry without images gets no popup. Later taps
                        // reuse the popup that was built the first time.
                        if (sharePopupWindow == null) {
                            if ((diaryBean.getImagesList() != null && diaryBean.getImagesList().size() > 0)) {
                                Glide.with(getContext())
                                        .asBitmap()
                                        .load(((IPDiaryBean.RowsBean.ImagesBean) diaryBean.getImagesList().get(0)).getImagePathSmall())
                                        .into(new SimpleTarget<Bitmap>() {

                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                sharePopupWindow = new SharePopupWindow(IpDiaryDetailsActivity.this, new ShareBean(diaryBean.getDiaryId(),
                                                        "林晓IP日记-让你的生活多一种选择",
                                                        presenter.saveDiaryFaceImage(resource),
                                                        diaryBean.getContent()));
                                                if (!sharePopupWindow.isShowing()) {
                                                    sharePopupWindow.showAtLocation(flContainer,
                                                            Gravity.BOTTOM,
                                                            0,
                                                            0);
                                                }
                                            }
                                        });
                            }
                        } else if (!sharePopupWindow.isShowing()) {
                            sharePopupWindow.showAtLocation(flContainer,
                                    Gravity.BOTTOM,
                                    0,
                                    0);
                        }
                        break;
                    case R.id.rl_video: //播放IP日记视频
                        JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class,
                                diaryBean.getVideoUrl(),
                                "");
                        break;
                    case R.id.tv_ip_diary_download: //下载IP日记图片或者视频
                        // An empty video URL marks an image entry, so the presenter downloads its
                        // images; otherwise the video URL is handed to DownLoadService with the
                        // "start_action" action.
                        if (TextUtils.isEmpty(diaryBean.getVideoUrl())) {
                            presenter.downloadImg(diaryBean.getImagesList());
                        } else {
                            //视频正在下载中，请稍候
                            ToastUtils.showShortToast(IpDiaryDetailsActivity.this, "视频正在下载中，请稍候");
                            Intent intentService = new Intent(IpDiaryDetailsActivity.this, DownLoadService.class);
                            intentService.setAction("start_action");
                            intentService.putExtra("download_url", diaryBean.getVideoUrl());
                            startService(intentService);
                        }
                        break;
                }
            }
        });
    }


    /**
     * imageWatcher is configured before initDiaryAdapter passes it to the entry adapter. The
     * comment count label is filled once from the intent entry's reply count and is not updated
     * when comments are added or deleted here.
     */
    @Override
    protected void initView() {
        initToolBar(true, "日记详情");
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(this));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        imageWatcher.setLoader(this);


        tvCommentCount.setText("评论(" + getDiaryListBean().get(0).getReplyCount() + ")");
        srfIpDiaryComment.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfIpDiaryComment.setOnRefreshListener(this);
        initDiaryAdapter();
        ipPinglunAdapter = new IpPinglunAdapter(this);
        // The adapter shows this view while it has no data, for example after an empty first page.
        View view = LayoutInflater.from(this).inflate(R.layout.view_ip_diary_details_empty, null);
        ipPinglunAdapter.setEmptyView(view);
        LinearLayoutManager ll = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvIpDiaryComment.setLayoutManager(ll);
        rcvIpDiaryComment.setAdapter(ipPinglunAdapter);
        // Tying load-more to rcvIpDiaryComment makes the adapter call onLoadMoreRequested when
        // that list is scrolled to its end.
        ipPinglunAdapter.setOnLoadMoreListener(this, rcvIpDiaryComment);
        commentPopupWindow = new CommentPopupWindow(this);
        // A like is sent as 1 and an unlike as 0.
        ipPinglunAdapter.setCommentLikeListenner(new IpPinglunAdapter.CommentLikeListenner() {
            @Override
            public void onLike(String commentId) {
                presenter.commentLike(commentId, 1);
            }

            @Override
            public void cancelLike(String commentId) {
                presenter.commentLike(commentId, 0);
            }
        });
        // This click callback carries no data, so it just reloads the first page.
        ipPinglunAdapter.onClickListener(new IpPinglunAdapter.onItemClick() {
            @Override
            public void onClick() {
                page = 1;
                presenter.getCommentList(page, getDiaryListBean().get(0).getDiaryId());
            }
        });

        ipPinglunAdapter.setOnItemChildClickListener((adapter, view1, position) -> {


            DiaryCommentBean.RowsBean diaryCommentBean = (DiaryCommentBean.RowsBean) adapter.getItem(position);
            if (diaryCommentBean == null) {
                return;
            }
            switch (view1.getId()) {
                case R.id.ipplitem_plimg:  //评论回复
                    showCommentReplyWindow(view1, position, diaryCommentBean);
                    break;
                case R.id.ipplitem_detelteimg:
                    presenter.deleteComment(diaryCommentBean.getCommentId());
                    break;
            }
        });
    }


    /**
     * Shows the shared popup and points its send action at diaryComment for this entry;
     * commentSuccess then clears the input and reloads.
     */
    private void showCommentWindow(IPDiaryBean.RowsBean diaryBean) {
        commentPopupWindow.showAtLocation(flContainer,
                Gravity.BOTTOM,
                0,
                0);
        commentPopupWindow.setOnCommentSendListenner(new CommentPopupWindow.onCommentSendListenner() {
            @Override
            public void onSend(String comment) {
                presenter.diaryComment(diaryBean.getDiaryId(), comment);
            }
        });

    }


    /**
     * 回复评论
     */
    private void showCommentReplyWindow(View view, int position, DiaryCommentBean.RowsBean diaryCommentBean) {


        // Screen y of the tapped button's bottom edge, measured before the popup opens; for
        // example, a top at 900 with a height of 60 gives 960.
        int commentBottomY = getCoordinateY(view) + view.getHeight();


        commentPopupWindow.showAtLocation(flContainer,
                Gravity.BOTTOM,
                0,
                0);
        commentPopupWindow.setOnCommentSendListenner(new CommentPopupWindow.onCommentSendListenner() {
            @Override
            public void onSend(String comment) {
                presenter.commentReply(diaryCommentBean.getCommentId(), comment);
            }
        });

        // 等弹窗显示后再滚动，让被回复的评论位于输入框上方
        view.postDelayed(() -> {
            View commentPopup = commentPopupWindow.getContentView();
            int commentPopupY = getCoordinateY(commentPopup);

            // With the button bottom at 960 and the popup top at 700, the list scrolls by 960 -
            // 680 = 280 pixels, leaving the comment 20 pixels above the popup; a negative result
            // scrolls the list down.
            rcvIpDiaryComment.smoothScrollBy(0, commentBottomY - (commentPopupY - 20));
        }, 300);
    }

    /**
     * Gives the view's top edge in screen coordinates, so positions taken from the list and from
     * the popup window can be compared.
     */
    private int getCoordinateY(View view) {
        int[] locate_View = new int[2];
        view.getLocationOnScreen(locate_View);
        return locate_View[1];
    }

    /**
     * Loads the first page of comments, as page still holds its initial value of 1.
     */
    @Override
    protected void initData() {

        presenter.getCommentList(page, getDiaryListBean().get(0).getDiaryId());

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ipdiary_details;
    }

    @Override
    public IpDiaryDetailsPresenter initPresenter() {
        return new IpDiaryDetailsPresenter(this);
    }


    /**
     * Pull-to-refresh starts again from page 1; bindCommentDataToUI stops the spinner when that
     * page arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        presenter.getCommentList(page, getDiaryListBean().get(0).getDiaryId());
    }

    /**
     * page is incremented before the request, so it already holds the number of the page being
     * loaded when the result reaches bindCommentDataToUI.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getCommentList(page, getDiaryListBean().get(0).getDiaryId());
    }


    @Override
    public void bindCommentDataToUI(List<DiaryCommentBean.RowsBean> commentBeanList) {
        // A page with fewer than 20 rows counts as the last: 20 rows on page 1 keeps load-more on,
        // while 7 rows ends it. For page 1 the spinner stops and the old rows are cleared first,
        // so an empty first page leaves the list empty and the empty view shows.
        if (page == 1) {
            srfIpDiaryComment.setRefreshing(false);
            ipPinglunAdapter.getData().clear();
            if (commentBeanList != null && commentBeanList.size() > 0) {
                if (commentBeanList.size() < 20) {
                    ipPinglunAdapter.loadMoreEnd();
                    ipPinglunAdapter.setNewData(commentBeanList);
                    ipPinglunAdapter.setEnableLoadMore(false);
                } else {
                    ipPinglunAdapter.setNewData(commentBeanList);
                    ipPinglunAdapter.setEnableLoadMore(true);
                }
            } else {
                ipPinglunAdapter.loadMoreEnd();
            }
            ipPinglunAdapter.notifyDataSetChanged();
        } else {
            // Later pages are appended after the pending load is marked complete; an empty page
            // ends loading, and a short page is still added after loadMoreEnd marks the end.
            ipPinglunAdapter.loadMoreComplete();
            if (commentBeanList != null && commentBeanList.size() > 0) {
                if (commentBeanList.size() < 20) {
                    ipPinglunAdapter.loadMoreEnd(false);
                }
                ipPinglunAdapter.addData(commentBeanList);
                ipPinglunAdapter.notifyDataSetChanged();
            } else {
                ipPinglunAdapter.loadMoreEnd();
            }
        }
    }


    /**
     * Long presses on a picture in the viewer do nothing.
     */
    @Override
    public void onPictureLongPress(ImageView pictureView, Uri pictureUri, int pos) {

    }

    /**
     * ImageWatcher calls this for each picture it shows; Glide loads the URI as a bitmap, and
     * GlideSimpleTarget hands the result to the callback.
     */
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(uri.toString()).into(new GlideSimpleTarget(lc));
    }
}
