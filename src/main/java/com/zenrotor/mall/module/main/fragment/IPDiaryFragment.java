/*
 * Shows a paged, pull-to-refresh list of IP diary posts and handles likes, comments, sharing,
 * video playback and media download from each row. IPDiaryPresenter does the remote work.
 * firstLoad asks it for the first page and for the publish permission, and it answers through
 * bindIPDiaryDataToUI, commentSuccess and getIPDiaryDataSuccess. The page field links requests to
 * results: onRefresh resets it, onLoadMoreRequested advances it, and bindIPDiaryDataToUI reads it
 * to decide between replacing and appending. Forward counts are raised from a ShareSuccessEvent on
 * the EventBus, matched against the diary id remembered when a share window was opened.
 */
package com.zenrotor.mall.module.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.event.ShareSuccessEvent;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.activity.IpDiaryDetailsActivity;
import com.zenrotor.mall.module.main.adapter.IPDiaryAdapter;
import com.zenrotor.mall.module.main.contact.IPDiaryView;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.presenter.IPDiaryPresenter;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.GlideSimpleTarget;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.BqjLoadMoreView;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.DividerItemDecoration;
import com.zenrotor.mall.view.popupwindow.CommentPopupWindow;
import com.zenrotor.mall.view.popupwindow.SharePopupWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.ipdiary.IpFbActivity;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *  IP日记
 */
public class IPDiaryFragment extends KBaseFragment<IPDiaryPresenter> implements IPDiaryView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    @BindView(R.id.rcv_ip_diary)
    RecyclerView rcvIpDiary;
    @BindView(R.id.srf_ip_diary)
    SwipeRefreshLayout srfIpDiary;
    /**
     * 1-based number of the last page requested; bindIPDiaryDataToUI reads it to tell a fresh
     * first page from an appended one.
     */
    private int page = 1;
    private IPDiaryAdapter ipDiaryAdapter;
    @BindView(R.id.rl_ip_diary_container)
    FrameLayout rlIpDiaryContainer;

    @BindView(R.id.tv_publish_auth)
    TextView tvPublishAuth;
    private CommentPopupWindow commentPopupWindow;
    @BindView(R.id.image_watcher)
    ImageWatcher imageWatcher;
    Unbinder unbinder;
    /**
     * Id of the diary whose share was last started; while empty, shareSuccessEvent ignores every
     * event.
     */
    private String shareIPDiaryId = "";


    public static IPDiaryFragment getInstance() {
        return new IPDiaryFragment();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes bindIPDiaryDataToUI clear the list and stop the refresh spinner
        // when the result arrives.
        page = 1;
        presenter.getIPDiaryList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so the reply is handled as an append; after
        // page 1 this fetches page 2.
        page++;
        presenter.getIPDiaryList(page);
    }

    /**
     * Runs on the main thread because it touches the adapter. Every row whose id equals
     * shareIPDiaryId gets its forward count raised by one, then the whole list is redrawn; the id
     * stays set, so each further event counts against the same diary.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void shareSuccessEvent(ShareSuccessEvent shareSuccessEvent) {
        if(!TextUtils.isEmpty(shareIPDiaryId)) {
            if (ipDiaryAdapter != null && ipDiaryAdapter.getData() != null && ipDiaryAdapter.getData().size() > 0) {
                for (int i = 0; i < ipDiaryAdapter.getData().size(); i++) {
                    if (shareIPDiaryId.equals(ipDiaryAdapter.getData().get(i).getDiaryId())) {
                        ipDiaryAdapter.getData().get(i).setForwardCount(ipDiaryAdapter.getData().get(i).getForwardCount()+1);
                    }
                }
                ipDiaryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without this registration shareSuccessEvent is
        // never called.
        EventBus.getDefault().register(this);
        imageWatcher.setTranslucentStatus(ScreenUtils.calcStatusBarHeight(getActivity()));
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setOnPictureLongPressListener(this);
        // This fragment serves as the viewer's image loader through load().
        imageWatcher.setLoader(this);
        srfIpDiary.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfIpDiary.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcvIpDiary.setLayoutManager(linearLayoutManager);
        rcvIpDiary.addItemDecoration(new DividerItemDecoration(getActivity(), 1, getActivity().getResources().getColor(R.color.colorbc), 10));
        EmptyView emptyView = new EmptyView.Builder(getActivity())
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，暂时还没有IP日记~")
                .build();
        // The adapter receives the ImageWatcher, which fetches its pictures through this
        // fragment's load().
        ipDiaryAdapter = new IPDiaryAdapter(imageWatcher);
        ipDiaryAdapter.setLoadMoreView(new BqjLoadMoreView());
        ipDiaryAdapter.setEmptyView(emptyView);
        rcvIpDiary.setAdapter(ipDiaryAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list nears its
        // end.
        ipDiaryAdapter.setOnLoadMoreListener(this, rcvIpDiary);
        ipDiaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, so the detail screen opens
                // only for a real row.
                IPDiaryBean.RowsBean rowsBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if (rowsBean != null) {
                    IpDiaryDetailsActivity.jumpIpDiaryDetailsActivity(getActivity(),rowsBean);
                }
            }
        });

        // A single comment window is created here and reused for every row; showCommentWindow
        // replaces its send listener each time it opens.
        commentPopupWindow = new CommentPopupWindow(getActivity());
        ipDiaryAdapter.setOnLikeClickListenner(new IPDiaryAdapter.OnLikeClickListenner() {
            @Override
            public void onLike(String diaryId) {
                // Like and unlike go to the same presenter call, told apart only by the boolean.
                presenter.diaryLike(diaryId,true);
            }

            @Override
            public void onCancleLike(String diaryId) {
                presenter.diaryLike(diaryId,false);
            }
        });
        ipDiaryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                IPDiaryBean.RowsBean rowsBean = (IPDiaryBean.RowsBean) adapter.getItem(position);
                if (rowsBean != null) {
                    switch (view.getId()) {
                        case R.id.ll_comment:
                            // Commenting, sharing and publishing all require login; otherwise
                            // goToLogin runs instead.
                            if(BQJSPUtils.isLogin(getActivity())) {
                                showCommentWindow(view,position,rowsBean);
                            }else{
                                goToLogin();
                            }
                            break;
                            case R.id.ll_share:
                                if(BQJSPUtils.isLogin(getActivity())) {
                                    // Saved before the image loads so the later ShareSuccessEvent
                                    // can be matched to this diary.
                                    shareIPDiaryId = rowsBean.getDiaryId();
                                    // The share window is built only once the first small image
                                    // has loaded as a bitmap, so a diary with no images opens no
                                    // share window.
                                    if (rowsBean.getImagesList() != null&&rowsBean.getImagesList().size()>0) {
                                        Glide.with(getContext())
                                                .asBitmap()
                                                .load(rowsBean.getImagesList().get(0).getImagePathSmall())
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        // presenter.saveDiaryFaceImage turns the loaded
                                                        // bitmap into the ShareBean's image argument; a new
                                                        // SharePopupWindow is built for each share.
                                                        ShareBean shareBean = new ShareBean(rowsBean.getDiaryId(), "示例商城IP日记-让你的生活多一种选择", presenter.saveDiaryFaceImage(resource), rowsBean.getContent());
                                                        SharePopupWindow windowsBean = new SharePopupWindow(getActivity(), shareBean);
                                                        if (!windowsBean.isShowing()) {
                                                            windowsBean.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM, 0, 0);
                                                        }
                                                    }
                                                });
                                    }
                                }else{
                                    goToLogin();
                                }
                            break;

                        case R.id.rl_video:
                            // Plays the row's video straight in full screen, with an empty title.
                            JzvdStd.startFullscreenDirectly(mContext, JzvdStd.class,rowsBean.getVideoUrl(), "");
                            break;
                        case R.id.tv_ip_diary_download:
                            // A row with a video URL downloads the video through DownLoadService,
                            // using action start_action and the URL in extra download_url; a row
                            // without one saves its full-size images instead.
                            if(!TextUtils.isEmpty(rowsBean.getVideoUrl())){
                                ToastUtils.showShortToast(getActivity(),"视频正在下载中，请稍候");
                                Intent intent = new Intent(getActivity(), DownLoadService.class);
                                intent.setAction("start_action");
                                intent.putExtra("download_url",rowsBean.getVideoUrl());
                                getActivity().startService(intent);
                            }else{
                                downloadImg(rowsBean.getImagesList());
                            }

                            break;
                        default:
                            break;
                    }

                }
            }
        });

        tvPublishAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BQJSPUtils.isLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), IpFbActivity.class);
                    startActivity(intent);
                }else {
                    goToLogin();
                }
            }
        });
    }

    private void goToLogin(){
        // Every value in SharedPreferencesHelper is cleared before sfno1 is written as the string
        // true, so any stored session data is dropped before the login screen opens.
        SharedPreferencesHelper.getInstance(getActivity()).clear();
        SharedPreferencesHelper.getInstance(getActivity()).put("sfno1","true");
        LoginActivity.jumpLoginActivity(getActivity());
    }

    /**
     * 弹出评论窗口
     */
    private void showCommentWindow(View view,int position, IPDiaryBean.RowsBean rowsBean) {
        // Screen Y of the tapped comment button plus its height gives the button's bottom edge on
        // screen.
        final int y = getCoordinateY(view);
        final int commentSendDistance = y + view.getHeight();
        commentPopupWindow.showAtLocation(rlIpDiaryContainer, Gravity.BOTTOM, 0, 0);
        // Replaced on every call so the comment is sent for the row that opened the window;
        // commentSuccess later uses this position to raise that row's reply count.
        commentPopupWindow.setOnCommentSendListenner(new CommentPopupWindow.onCommentSendListenner() {
            @Override
            public void onSend(String commentStr) {
                presenter.diaryComment(position,rowsBean.getDiaryId(), commentStr);
            }
        });
        // 延迟执行，等评论窗口显示后再把列表滚动到评论窗口上方
        view.postDelayed(() -> {
            // Runs after the popup is shown so its real position can be read. Example: button
            // bottom 1500 and popup top 1200 give popHeight 1180 and dy 320, so the list scrolls
            // up 320 px and the button sits 20 px above the window; a negative dy scrolls the
            // other way.
            int popHeight = getCoordinateY(commentPopupWindow.getContentView()) - 20;
            int dy = commentSendDistance - popHeight;
            rcvIpDiary.smoothScrollBy(0, dy);
        }, 300);
    }

    /**
     * 获取控件在屏幕上的Y坐标
     */
    private int getCoordinateY(View view) {
        // getLocationOnScreen fills x at index 0 and y at index 1, in pixels relative to the whole
        // screen.
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        return y;
    }

    private void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> imageList) {
        if (imageList != null && imageList.size() > 0) {
            // Each image loads asynchronously and is saved in its own callback, so files are
            // written in whatever order the loads finish.
            for (int i = 0; i < imageList.size(); i++) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(imageList.get(i).getImagePath())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveImage(resource);

                            }
                        });
            }
            Toast.makeText(getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
        }
    }


    private void saveImage(Bitmap image) {
        String savedImagePath = null;
        // The current time in milliseconds keeps names distinct, giving JPEG_bqj followed by the
        // millisecond count and .jpg.
        String imageFileName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        File storageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES)
                        .getPath());
        boolean success = true;
        // The public Pictures directory is created when absent; if mkdirs returns false, nothing
        // is written and no message is shown.
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        // Save the new Bitmap
        if (success) {
            File imageFile = new File(storageDir, imageFileName);
            savedImagePath = imageFile.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(imageFile);
                // Quality 100 is the JPEG maximum. A failed write is logged and shown to the user,
                // and the gallery scan below is skipped for the path.
                image.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Add the image to the system gallery
            galleryAddPic(savedImagePath);
        }
    }

    /**
     * 加入相册
     */
    private void galleryAddPic(String imagePath) {
        // A media-scan broadcast for the file's Uri makes the new picture appear in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // Uses the current page, which is 1 unless a refresh or load-more has already run.
        presenter.getIPDiaryList(page);
        presenter.getIPDairyPublishAuth();
    }

    @Override
    public IPDiaryPresenter initPresenter() {
        return new IPDiaryPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_ip_diary;
    }

    @Override
    public void commentSuccess(int position) {
        // Hides the keyboard and empties the comment box, then adds one to the reply count of the
        // row at position; setNewData is handed the very list the adapter already holds.
        KeyboardUtil.hideSoftInput(getActivity());
        commentPopupWindow.clearComment();
        List<IPDiaryBean.RowsBean> rowsBeans = ipDiaryAdapter.getData();
        rowsBeans.get(position).setReplyCount(rowsBeans.get(position).getReplyCount()+1);
        ipDiaryAdapter.setNewData(rowsBeans);
        ipDiaryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIPDiaryDataSuccess(IPDiaryAuthBean iPDiaryAuthBean) {
        // The publish button is visible only when the response grants diary permission and the
        // user is logged in; a null response hides it.
        if(iPDiaryAuthBean!=null&&iPDiaryAuthBean.isDiaryAuth()){
            if(BQJSPUtils.isLogin(getActivity())) {
                tvPublishAuth.setVisibility(View.VISIBLE);
            }else{
                tvPublishAuth.setVisibility(View.GONE);
            }
        }else{
            tvPublishAuth.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindIPDiaryDataToUI(List<IPDiaryBean.RowsBean> list) {
        // On page 1 the list is replaced. Fewer than 20 rows is treated as the last page and turns
        // load-more off, while 20 or more leaves it on: 12 rows disables it, 20 rows enables it.
        if (page == 1) {
            srfIpDiary.setRefreshing(false);
            // Clearing first means an empty result leaves the list empty, so the adapter's empty
            // view can show.
            ipDiaryAdapter.getData().clear();
            if (list != null && list.size() > 0) {
                if (list.size() < 20) {
                    ipDiaryAdapter.loadMoreEnd();
                    ipDiaryAdapter.setNewData(list);
                    ipDiaryAdapter.setEnableLoadMore(false);
                } else {
                    ipDiaryAdapter.setNewData(list);
                    ipDiaryAdapter.setEnableLoadMore(true);
                }
            } else {
                ipDiaryAdapter.loadMoreEnd();
            }
            ipDiaryAdapter.notifyDataSetChanged();
        } else {
            // For later pages the pending load-more is finished first, then rows are appended; a
            // page under 20 rows or an empty page ends paging.
            ipDiaryAdapter.loadMoreComplete();
            if (list != null && list.size() > 0) {
                if (list.size() < 20) {
                    ipDiaryAdapter.loadMoreEnd(false);
                }
                ipDiaryAdapter.addData(list);
                ipDiaryAdapter.notifyDataSetChanged();
            } else {
                ipDiaryAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100 &&
                (resultCode == 10103 ||
                resultCode == 10104 ||
                resultCode == 11103)) {
            Tencent.handleResultData(data, mIUiListener);
        }

    }

    /**
     * Reports each share outcome from the Tencent SDK with a toast; onComplete also logs the
     * returned object.
     */
    private IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            Logger.d("sss" + o.toString());
            android.widget.Toast.makeText(getContext(), "分享成功", android.widget.Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(UiError uiError) {
            android.widget.Toast.makeText(getContext(), "分享异常", android.widget.Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            android.widget.Toast.makeText(getContext(), "取消分享", android.widget.Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPictureLongPress(ImageView imageView, Uri uri, int pos) {

    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        // Viewer images are center-cropped and handed to the viewer's callback through
        // GlideSimpleTarget.
        RequestOptions options = RequestOptions.centerCropTransform();
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .apply(options)
                .into(new GlideSimpleTarget(lc));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after which the bound view fields no longer
        // point at the destroyed views.
        unbinder.unbind();
    }
}
