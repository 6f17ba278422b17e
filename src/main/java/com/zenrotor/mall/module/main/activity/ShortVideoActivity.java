/*
 * Shows a vertically paged feed of short videos, one item per screen, and starts playback when a
 * page settles. The presenter delivers each page of records to bindShortVideoDataToUI, which
 * merges them into recordsBeanList. pageIndex and goodsId together decide whether a load replaces
 * or appends and which goods filter applies. Tapping an item's goods area asks the presenter for
 * that video's goods, which fill a right-side drawer through bindShortVideoGoodsListDataToUI;
 * picking a goods there reloads the feed from page 1, filtered by it. Playback is released when
 * the current page is released, when a playing item view detaches, or when the activity pauses.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.ShortVideoGoodsListAdapter;
import com.zenrotor.mall.module.main.adapter.ShortVideoListAdapter;
import com.zenrotor.mall.module.main.contact.ShortVideoView;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.zenrotor.mall.module.main.presenter.ShortVideoPresenter;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.view.BQJSmoothScroller;
import com.zenrotor.mall.view.video.JzvdStdTikTok;
import com.zenrotor.mall.view.video.OnViewPagerListener;
import com.zenrotor.mall.view.video.ViewPagerLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.jaeger.library.StatusBarUtil;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoActivity extends KBaseActivity<ShortVideoPresenter>  implements ShortVideoView,OnViewPagerListener {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.img_back_index)
    ImageView imgBackIndex;
    @BindView(R.id.img_short_video_publish)
    ImageView imgShortVideoPublish;
    @BindView(R.id.rv_tiktok)
    RecyclerView recyclerViewTiktok;
    @BindView(R.id.rcv_drawer_layout)
    RecyclerView rcvDrawerLayout;
    @BindView(R.id.dl_short_video)
    DrawerLayout dlShortVideo;
    @BindView(R.id.srf_short_video)
    SwipeRefreshLayout srfShortVideo;
    /**
     * Snaps the feed to one item per page and reports page selection, page release and first
     * layout back through the OnViewPagerListener methods below.
     */
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private ShortVideoListAdapter shortVideoListAdapter;
    /**
     * Starts at -1 so the first onPageSelected, even for position 0, is not treated as a repeat
     * and skipped.
     */
    private int mCurrentPosition = -1;
    /**
     * 1-based page number of the last request; the value 1 makes the next result replace the list
     * instead of being appended.
     */
    private int pageIndex=1;
    /**
     * Empty means no goods filter; onPageSelected passes it along so later pages keep the same
     * filter as page 1.
     */
    private String goodsId="";

    public static void jumpActivity(Activity activity) {
        Intent intent=new Intent(activity, ShortVideoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Backing list handed to each new adapter; later pages are appended here before the adapter is
     * notified.
     */
    List<ShortVideoBean.RecordsBean> recordsBeanList=new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_short_video;
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarUtil.setColor(this, Color.parseColor("#000000"));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Ignores position: it plays whichever item view is the RecyclerView's first attached child,
     * and does nothing if no child is attached yet or that child has no player.
     */
    private void autoPlayVideo(int position) {
        if (recyclerViewTiktok==null||recyclerViewTiktok.getChildAt(0)==null){
            return;
        }
        JzvdStdTikTok videoPlayer = (JzvdStdTikTok) recyclerViewTiktok.getChildAt(0).findViewById(R.id.videoplayer);
        if (videoPlayer==null){
            return;
        }
        videoPlayer.startVideoAfterPreloading();
    }

    @Override
    protected void initView() {
        srfShortVideo.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfShortVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and drops the goods filter, so the full feed replaces
                // whatever was shown.
                pageIndex=1;
                goodsId="";
                srfShortVideo.setRefreshing(true);
                presenter.getShortVideoList("",pageIndex);
                // The spinner is hidden after a fixed 200 ms whether or not the request has
                // returned.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        srfShortVideo.setRefreshing(false);
                    }
                }, 200);
            }
        });
        // viewpager滑动
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, LinearLayout.VERTICAL);
        recyclerViewTiktok.setLayoutManager(mViewPagerLayoutManager);
        // Swiping stays off until a non-empty page arrives in bindShortVideoDataToUI, so an empty
        // feed cannot be scrolled.
        mViewPagerLayoutManager.setScrollEnabled(false);
        mViewPagerLayoutManager.setOnViewPagerListener(this);
        // 滑动释放资源
        recyclerViewTiktok.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Releases playback only when the detached item's player holds the URL that is
                // currently playing, and not while that player is in fullscreen, so fullscreen
                // playback survives its list item leaving the screen.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        presenter.uploadShortVideoAuth();
        // 获取短视频列表
        presenter.getShortVideoList("",pageIndex);
    }

    @NonNull
    @Override
    public ShortVideoPresenter initPresenter() {
        return new ShortVideoPresenter(this);
    }

    @OnClick({  R.id.img_back_index,R.id.img_short_video_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_index:
                finish();
                break;
            case R.id.img_short_video_publish:
               PublishVideoActivity.jumpPublishVideoActivity(this);
                break;

        }
    }

    @Override
    public void bindShortVideoDataToUI(List<ShortVideoBean.RecordsBean> recordsBeans) {
        // A null or empty result leaves recordsBeanList untouched, but the adapter step below
        // still runs; on page 1 it builds a new adapter over the unchanged list.
        if (recordsBeans!=null&&recordsBeans.size()>0){
            mViewPagerLayoutManager.setScrollEnabled(true);
            // E.g. on page 1 the list is cleared and refilled with the new records; on page 2 the
            // new records are added after the existing ones.
            if (pageIndex==1) {
                if (recordsBeanList!=null) {
                    recordsBeanList.clear();
                    recordsBeanList.addAll(recordsBeans);
                }
            } else {
                recordsBeanList.addAll(recordsBeans);
            }

        }
        // A new adapter is built and set only for page 1; later pages notify the existing one. The
        // child click listener is attached again each time.
        if (shortVideoListAdapter==null||pageIndex==1) {
            shortVideoListAdapter=new ShortVideoListAdapter(recordsBeanList);
            recyclerViewTiktok.setAdapter(shortVideoListAdapter);
        } else {
            shortVideoListAdapter.notifyDataSetChanged();
        }

        shortVideoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShortVideoBean.RecordsBean recordsBean= (ShortVideoBean.RecordsBean) adapter.getItem(position);
                // A null item is ignored.
                if (recordsBean==null){
                    return;
                }
                switch (view.getId()){
                    case R.id.ll_goods_list:// 商品
                        // The goods list comes back asynchronously through
                        // bindShortVideoGoodsListDataToUI, which opens the drawer.
                        presenter.getShortVideoGoodsList(recordsBean.getVideoId());
                        break;
                    case R.id.ll_goods_details:// 商品详情
                        GoodsDetailsActivity.jumpGoodsDetailsActivity(ShortVideoActivity.this,recordsBean.getGoodsId(),"");
                        break;
                    case R.id.ll_download:// 下载视频
                        ToastUtils.showShortToast(ShortVideoActivity.this,"视频正在下载中，请稍候");
                        // The download runs in DownLoadService, driven by the "start_action"
                        // action and the "download_url" extra carrying the item's video URL; the
                        // toast is shown before the service starts.
                        Intent intent=new Intent(ShortVideoActivity.this,DownLoadService.class);
                        intent.setAction("start_action");
                        intent.putExtra("download_url",recordsBean.getVideoUrlAli());
                        startService(intent);
                        break;
                }
            }
        });
    }
    @Override
    public void publishVideoBtnVisiable(boolean visiable){
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        imgShortVideoPublish.setVisibility(visiable?View.VISIBLE:View.GONE);
    }

    @Override
    public void bindShortVideoGoodsListDataToUI(List<ShortVideoGoodsBean.RecordsBean> records) {
        // Keeps the drawer from being opened by an edge swipe; it opens only from code at the end
        // of this method.
        dlShortVideo.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手动滑动
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcvDrawerLayout.setLayoutManager(linearLayoutManager);
        // Reads targetGoodsId from the presenter's stored goods bean, so the presenter must have
        // stored that bean before calling this method.
        ShortVideoGoodsListAdapter shortVideoGoodsListAdapter=new ShortVideoGoodsListAdapter(presenter.getShortVideoGoodsBean().getTargetGoodsId());
        shortVideoGoodsListAdapter.setNewData(records);
        rcvDrawerLayout.setAdapter(shortVideoGoodsListAdapter);
        // The drawer unlocks only while it is open, so the user can swipe it shut, and locks again
        // once it closes.
        dlShortVideo.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                dlShortVideo.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);//允许手势关闭
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                dlShortVideo.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁止手动滑动
            }
        });
        shortVideoGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dlShortVideo.isDrawerOpen(Gravity.END)){
                    dlShortVideo.closeDrawer(Gravity.END);
                }
                ShortVideoGoodsBean.RecordsBean recordsBean= (ShortVideoGoodsBean.RecordsBean) adapter.getItem(position);
                if (recordsBean==null){
                    return;
                }else {
                    // Selecting a goods restarts at page 1 under that goods id; the page-1 result
                    // replaces the feed and later pages keep the filter.
                    pageIndex=1;
                    goodsId=recordsBean.getGoodsId();
                    presenter.getShortVideoList(goodsId,pageIndex);
                }
            }
        });
        // Scrolls the drawer list to the presenter's target index so the matching goods entry
        // comes into view.
        BQJSmoothScroller bqjSmoothScroller=new BQJSmoothScroller(this);
        bqjSmoothScroller.setTargetPosition(presenter.getShortVideoGoodsBean().getTargetIndex());//设置目标位置
        linearLayoutManager.startSmoothScroll(bqjSmoothScroller);
        // 滑动出来
        if (!dlShortVideo.isDrawerOpen(Gravity.END)){
            dlShortVideo.openDrawer(Gravity.END);
        }
    }

    @Override
    public void onInitComplete() {
        // Called once the paged layout has first laid out its items; it starts the first attached
        // item's video.
        autoPlayVideo(0);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Releases playback only when the page leaving is the one recorded as selected; other
        // releases are ignored.
        if (mCurrentPosition == position) {
            Jzvd.releaseAllVideos();
        }
    }
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press, and the activity
        // then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        if (mCurrentPosition == position) {
            // Repeated reports for the same page neither restart the video nor request another
            // page.
            return;
        }
        autoPlayVideo(position);
        mCurrentPosition = position;
        // The next page is requested only from the last item and only while more pages exist. E.g.
        // with getTotalPage() = 3 and pageIndex = 2, page 3 is requested; once pageIndex is 3,
        // nothing more is loaded.
        if (isBottom&&pageIndex<presenter.getTotalPage()) {
            pageIndex++;
            presenter. getShortVideoList(goodsId,pageIndex);
        }
    }
}
