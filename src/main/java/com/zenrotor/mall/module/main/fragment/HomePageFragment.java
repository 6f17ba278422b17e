/*
 * Builds the shop home screen: a pull-to-refresh, two-column goods grid whose header holds a
 * banner, a rolling hot-news line, a category grid, a countdown and a second goods grid. initView
 * inflates the header, binds it through HeaderViewHolder and installs it on bottomGoodListAdapter.
 * The HomeView callbacks from HomePresenter then fill those header views through headerViewHolder.
 * The page field is shared by onRefresh, onLoadMoreRequested and setFirstPublishGoods: 1 means the
 * grid is replaced, higher values mean the results are appended. Buy and reminder taps go through
 * the presenter, and snapUpSuccess answers with a sku chooser. firstLoad requests a presale popup
 * until showPreSaleWindow has shown it once.
 */
package com.zenrotor.mall.module.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.activity.GoodsClassActivity;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.GoodsSearchActivity;
import com.zenrotor.mall.module.main.activity.HomePageMoreActivity;
import com.zenrotor.mall.module.main.activity.NewProductPreviewActivity;
import com.zenrotor.mall.module.main.activity.ShortVideoActivity;
import com.zenrotor.mall.module.main.adapter.CategoryAdapter;
import com.zenrotor.mall.module.main.adapter.GoodsGridAdapter;
import com.zenrotor.mall.module.main.contact.HomeView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeBaseInfoBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.HomePresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.decoration.GridItemDecoration;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GridSpacingItemDecoration;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.RoundImageView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.CarousellayoutAdapter;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.example.baiqiujie.baiqiujie.more.MoreRdActivity;
import com.example.baiqiujie.baiqiujie.more.ProductXqActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import ezy.ui.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends KBaseFragment<HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The page number sent to getHomePageGoods. When it is 1, setFirstPublishGoods replaces the
     * grid; any higher value makes it append.
     */
    private int page = 1;
    private GoodsGridAdapter bottomGoodListAdapter;
    SwipeRefreshLayout homeCf;
    RecyclerView homeRv2;
    /**
     * Holds the header's bound views. It is created in initView, and the banner, news, countdown,
     * category and today's-goods callbacks all read it, so they depend on initView having run.
     */
    private HeaderViewHolder headerViewHolder;


    /**
     * Set to true by showPreSaleWindow. While it is false, firstLoad asks the presenter for
     * presale data, so this instance requests the popup only until it has been shown once.
     */
    private boolean isShow = false;
    ImageView homeYulanxpyg;

    protected int setLayoutId() {
        return R.layout.fragment_home_page;
    }

    protected void initView() {
        //下拉刷新，颜色设置
        homeCf.setColorSchemeColors(getActivity().getResources().getColor(R.color.colormain));
        //设置下拉刷新监听器
        homeCf.setOnRefreshListener(this);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(20);
        // Inflated with no parent because the adapter attaches it as a header. HeaderViewHolder
        // binds its views at once, so the fields are ready before any callback fills them.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_header, null);
        headerViewHolder = new HeaderViewHolder(headView, getActivity());
        homeRv2.addItemDecoration(gridItemDecoration);
        bottomGoodListAdapter = new GoodsGridAdapter(2, true);
        // The header becomes the first row of the bottom grid, so it scrolls away together with
        // the goods list.
        bottomGoodListAdapter.addHeaderView(headView);
        homeRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeRv2.setAdapter(bottomGoodListAdapter);
        // Passing homeRv2 lets the adapter watch that list's scrolling and call
        // onLoadMoreRequested when the end is reached.
        bottomGoodListAdapter.setOnLoadMoreListener(this, homeRv2);
        bottomGoodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped goods and passes its picture along with
                // its id.
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, goodsBean.getGoodsId(), goodsBean.getPic());
            }
        });
        bottomGoodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                // There are two child buttons. list1_gwc starts a purchase when the user is logged
                // in; list1_tixing chooses its action from its current label.
                switch (view.getId()) {
                    case R.id.list1_gwc:
                        //抢购
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {//判断是否已登录
                            presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName());
                        } else {
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            LoginActivity.jumpLoginActivity(getActivity());
                        }

                        break;
                    case R.id.list1_tixing:
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {//判断是否已登录

                            TextView textView = view.findViewById(R.id.list1_tixing);
                            String tvContent = textView.getText().toString();
                            // The label text chooses the action. The rush-buy label calls snapUp
                            // just as list1_gwc does. The reminder label asks for confirmation and
                            // then sends a notice. Any other label does nothing.
                            if ("抢购".equals(tvContent)) {
                                presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName());
                            } else if ("提醒".equals(tvContent)) {
                                //提醒
                                SelectDialog.show(getContext(), item.getName(), "抢购前5五分钟将受到抢购提醒哦！", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // The stored user id is sent as the notice's
                                                // registration id, and an empty string is used if
                                                // the key is absent.
                                                String id = (String) SharedPreferencesHelper.getInstance(getActivity()).getSharedPreference("id", "");
                                                SnapUpNoticeBean noticeBean = new SnapUpNoticeBean();
                                                noticeBean.setTitle(item.getName());
                                                noticeBean.setRegistrationId(id);
                                                noticeBean.setMsgType("rush_buy");
                                                // Both the message text and dateTime come from the
                                                // goods' shiftedOn value. It is formatted once as
                                                // HH:mm inside the text and once as a full date-time
                                                // for the dateTime field.
                                                String string = "你喜欢的" + item.getName() + "将在" + DateUtils.convertToString(item.getShiftedOn(), "HH:mm") + "准时开抢,少于五分钟开始哦！好机会不要错过哦！";
                                                noticeBean.setMsgContent(string);
                                                noticeBean.setDateTime(DateUtils.convertToString(item.getShiftedOn(), "yyyy-MM-dd HH:mm:ss"));
                                                presenter.snapUpNotice(noticeBean);
                                            }
                                        }, "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                            }
                        } else {
                            // This not-logged-in branch also calls ActivityManager.exit before it
                            // clears preferences and starts LoginActivity through an Intent.
                            ActivityManager.getInstance().exit();
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }

                }
            }
        });
        GridItemDecorationNoHeader gridItemDecoration2 = new GridItemDecorationNoHeader(20);
        // homeRv1 holds today's new goods and is laid out as its own two-column grid inside the
        // header.
        headerViewHolder.homeRv1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        headerViewHolder.homeRv1.addItemDecoration(gridItemDecoration2);
        // Nested scrolling is turned off so the category grid does not scroll on its own inside
        // the header. The four-column spacing decoration matches the four-column layout manager
        // set in setHomePageCategory. It is added here once, so repeated category updates do not
        // stack decorations.
        headerViewHolder.rvCategory.setHasFixedSize(true);
        headerViewHolder.rvCategory.setNestedScrollingEnabled(false);
        headerViewHolder.rvCategory.addItemDecoration(new GridSpacingItemDecoration(4, 120, false));
        //返回滑动到顶部 按钮
        homeRv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The return-to-top button is judged only when scrolling stops, by comparing the
                // accumulated offset with one screen height. For example, on a 1920-pixel-high
                // screen, 2000 pixels scrolled shows the button and 1500 hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (SCROLL_Y > ScreenUtils.getScreenHeight(getActivity())) {
                        //大于屏幕高度的时候显示返回顶部按钮
                        if (imgReturnTop != null) {
                            imgReturnTop.setVisibility(View.VISIBLE);
                            // The listener is set again on each idle check. A tap jumps to the
                            // first row, and SCROLL_Y is zeroed by hand so the next comparison
                            // starts from the top.
                            imgReturnTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    recyclerView.scrollToPosition(0);
                                    SCROLL_Y = 0;
                                    imgReturnTop.setVisibility(View.INVISIBLE);
                                }
                            });
                        }
                    } else {
                        //小于隐藏
                        if (imgReturnTop != null) {
                            imgReturnTop.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A running sum of vertical deltas. Scrolling up gives a negative dy and
                // subtracts, so the value tracks the distance from the top.
                SCROLL_Y += dy;
            }
        });


    }

    /**
     * onRefresh does not reset this value; only the return-to-top tap sets it back to zero.
     */
    private int SCROLL_Y = 0;
    /**
     * Replaced by setHomePageNewsGoodsCountDown and cancelled in onDestroyView, so at most one
     * timer writes to the countdown views.
     */
    public CountDownTimer countDownTimer;
    ImageView imgReturnTop;

    protected void initData() {

    }

    protected void firstLoad() {
        super.firstLoad();
        // The presale request is skipped once the popup has been shown. The goods request always
        // runs, using the current page.
        if (!isShow) {
            presenter.getPreSale();
        }
        presenter.getHomePageGoods(page);
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void onRefresh() {
        // page is reset to 1 before the request, so the next setFirstPublishGoods replaces the
        // grid instead of appending to it.
        page = 1;
        presenter.getHomePageBaseInfo();
        presenter.getHomePageGoods(page);
        // The spinner is hidden after a fixed 300 ms, whether or not the responses have arrived.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                homeCf.setRefreshing(false);
            }

        }, 300);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so setFirstPublishGoods sees a value above 1 and
        // appends.
        page++;
        presenter.getHomePageGoods(page);
    }

    @Override
    public void setHomePageBanner(final List<HomeBaseInfoBean.BannerBean> banners) {
        // A null or empty list hides the banner entirely.
        if (banners != null && banners.size() > 0) {
            headerViewHolder.banner.setVisibility(View.VISIBLE);
            //圆角效果（setClipToOutline）
            headerViewHolder.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {

                }
            });
            // This outline is a rectangle of the view's current size with a corner radius of 12.
            // Together with setClipToOutline, it rounds the banner's corners.
            headerViewHolder.banner.setOutlineProvider(new ViewOutlineProvider() {
                @Override  //圆角
                public void getOutline(View view, Outline outline) {   //四个参数（左上右下）确定裁剪的位置
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);     //最后一个参数为圆角半径
                }
            });
            headerViewHolder.banner.setClipToOutline(true); //开始布局剪裁（圆角）
            //设置原点指示器位置
            headerViewHolder.banner.setIndicatorGravity(6);
            MyImageLoader myImageLoader = new MyImageLoader();
            //设置轮播时间
            headerViewHolder.banner.setDelayTime(5000);
            headerViewHolder.banner.setImageLoader(myImageLoader);
            // The beans themselves are passed as the images, and MyImageLoader unwraps each one.
            headerViewHolder.banner.setImages(banners);
            headerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The url prefix chooses the target: http or https opens a web page, goodsId=
                    // opens a goods detail screen, and anything else shows a toast.
                    HomeBaseInfoBean.BannerBean bean = banners.get(position);
                    if (bean == null) {
                        return;
                    }
                    if (bean.getUrl().startsWith("http://") || bean.getUrl().startsWith("https://")) {
                        //跳转到网页
                        Intent intent = new Intent(getContext(), AllH5Activity.class);
                        intent.putExtra("url", bean.getUrl());
                        // The title falls back to "" when the name is empty or is the literal text
                        // "null".
                        intent.putExtra("title", (TextUtils.isEmpty(bean.getName()) || "null".equals(bean.getName())) ? "" : bean.getName());
                        startActivity(intent);
                    } else if (bean.getUrl().startsWith("goodsId=")) {
                        //跳转到商品详情页
                        String[] urls = bean.getUrl().split("=");
                        GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, urls[1], "");
                    } else {
                        Toast.makeText(getActivity(), "未知类型，无法跳转", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            headerViewHolder.banner.start();
        } else {
            headerViewHolder.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHomePageHotNews(List<HomeBaseInfoBean.SysNewsBean> sysNewsBeans) {
        // The two lists are filled index by index, so position i in each describes the same news
        // item.
        if (sysNewsBeans != null && sysNewsBeans.size() > 0) {
            List<String> listUrl = new ArrayList<>();
            List<String> listContent = new ArrayList<>();
            for (int i = 0; i < sysNewsBeans.size(); i++) {
                listUrl.add(sysNewsBeans.get(i).getNewsUrl());
                listContent.add(sysNewsBeans.get(i).getNewsTitle());
            }
            headerViewHolder.noticeHotNew.setVisibility(View.VISIBLE);
            headerViewHolder.noticeHotNew.start(listContent);
            // getIndex gives the item the rolling NoticeView is showing when it is tapped. An item
            // whose url is empty is not opened.
            headerViewHolder.noticeHotNew.setOnClickListener(v -> {
                if (!listUrl.get(headerViewHolder.noticeHotNew.getIndex()).equals("")) {
                    Intent intent = new Intent(getContext(), AllH5Activity.class);
                    // The detail page is a hotDetail route on the StringUtils.urlFine base, with
                    // the news url appended as the newUrl parameter.
                    intent.putExtra("url", StringUtils.urlFine + "#/hotDetail?fromName=App&newUrl=" + listUrl.get(headerViewHolder.noticeHotNew.getIndex()));
                    intent.putExtra("title", listContent.get(headerViewHolder.noticeHotNew.getIndex()));
                    startActivity(intent);
                }
            });
        } else {
            headerViewHolder.noticeHotNew.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHomePageNewsGoodsCountDown(long time) {
        // The previous timer is cancelled first, so only one countdown writes to the header when
        // this callback repeats.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (time > 0) {
            // Counts down from time milliseconds and ticks every 1000 ms.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick cuts the string form of TimeTools.getCountTimeByLong at characters
                    // 0–2, 3–5 and 6–8, so that string must be at least eight characters long. For
                    // a string such as 01:02:03, this gives 01, 02 and 03.
                    headerViewHolder.tvTimeHour.setText((TimeTools.getCountTimeByLong(millisUntilFinished) + "").substring(0, 2));
                    headerViewHolder.tvTimeMin.setText((TimeTools.getCountTimeByLong(millisUntilFinished) + "").substring(3, 5));
                    headerViewHolder.tvTimeSecond.setText((TimeTools.getCountTimeByLong(millisUntilFinished) + "").substring(6, 8));
                }

                @Override
                public void onFinish() {
                    headerViewHolder.tvTimeHour.setText("00");
                    headerViewHolder.tvTimeMin.setText("00");
                    headerViewHolder.tvTimeSecond.setText("00");
                }
            }.start();
        } else {
            // A time of zero or less shows 00 in all three fields and starts no timer.
            headerViewHolder.tvTimeHour.setText("00");
            headerViewHolder.tvTimeMin.setText("00");
            headerViewHolder.tvTimeSecond.setText("00");
        }
    }

    @Override
    public void setHomePageCategory(List<HomeBaseInfoBean.CateListBean> cateListBeans) {
        // Each call creates a new adapter and layout manager that replace the previous ones. Taps
        // use the child-click callback, and a null item or an empty category id opens nothing.
        CategoryAdapter adapter = new CategoryAdapter();
        headerViewHolder.rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        headerViewHolder.rvCategory.setAdapter(adapter);
        adapter.setNewData(cateListBeans);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            HomeBaseInfoBean.CateListBean categoryBean = (HomeBaseInfoBean.CateListBean) adapter1.getItem(i);
            if (categoryBean == null) {
                return;
            }
            if (!IsEmpty.isEmpty(categoryBean.getCategoryId())) {
                GoodsClassActivity.jumpGoodsClassActivity(getActivity(), categoryBean.getCategoryId(), categoryBean.getCategoryName());
            }
        });
    }

    @Override
    public void setTodayNewGoods(List<HomeGoodsBean.GoodsBean> goodsBeans) {
        // Each call installs a new adapter. A null or empty list leaves it empty, so the
        // previously shown goods disappear.
        GoodsGridAdapter goodsListAdapter1 = new GoodsGridAdapter(1, false);
        headerViewHolder.homeRv1.setAdapter(goodsListAdapter1);
        if (goodsBeans != null && goodsBeans.size() > 0) {
            goodsListAdapter1.setNewData(goodsBeans);
            goodsListAdapter1.notifyDataSetChanged();
        }
        goodsListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, goodsBean.getGoodsId(), goodsBean.getPic());
            }
        });
        goodsListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                switch (view.getId()) {
                    // In this header list, list1_gwc calls snapUp directly with 1 as the fourth
                    // argument. The rush-buy label on list1_tixing passes 2 after the login check.
                    case R.id.list1_gwc:
                        //加入购物车
                        presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName());
                        break;
                    case R.id.list1_tixing:
                        if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {//判断是否已登录
                            TextView textView = view.findViewById(R.id.list1_tixing);
                            String tvContent = textView.getText().toString();
                            if ("抢购".equals(tvContent)) {
                                presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 2, item.getInventoryAmount(), item.getName());
                            } else if ("提醒".equals(tvContent)) {
                                //提醒
                                SelectDialog.show(getContext(), item.getName(), "抢购前5五分钟将受到抢购提醒", "确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String id = (String) SharedPreferencesHelper.getInstance(getActivity()).getSharedPreference("id", "");
                                                SnapUpNoticeBean noticeBean = new SnapUpNoticeBean();
                                                noticeBean.setTitle(item.getName());
                                                noticeBean.setRegistrationId(id);
                                                noticeBean.setMsgType("rush_buy");
                                                String string = "你喜欢的" + item.getName() + "将在" + DateUtils.convertToString(item.getShiftedOn(), "HH:mm") + "准时开抢,少于五分钟开始哦！好机会不要错过哦！";
                                                noticeBean.setMsgContent(string);
                                                noticeBean.setDateTime(DateUtils.convertToString(item.getShiftedOn(), "yyyy-MM-dd HH:mm:ss"));
                                                presenter.snapUpNotice(noticeBean);
                                            }
                                        }, "取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                            }
                        } else {
                            ActivityManager.getInstance().exit();
                            SharedPreferencesHelper.getInstance(getActivity()).clear();
                            SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                        }
                        break;
                }
            }
        });


    }

    @Override
    public void setFirstPublishGoods(List<HomeGoodsBean.GoodsBean> goodsBeans) {
        if (page == 1) {
            //如果当前是下拉刷新
            bottomGoodListAdapter.getData().clear();
            if (goodsBeans != null && goodsBeans.size() > 0) {
                bottomGoodListAdapter.setNewData(goodsBeans);
                bottomGoodListAdapter.setEnableLoadMore(true);
            } else {
                bottomGoodListAdapter.loadMoreEnd();
            }
            bottomGoodListAdapter.notifyDataSetChanged();
        } else {
            // For appended pages, loadMoreComplete ends the loading state first. A page with fewer
            // than 20 items is treated as the last: 20 items leave loading open, 15 are appended
            // and close it, and an empty page closes it without adding anything.
            bottomGoodListAdapter.loadMoreComplete();
            if (goodsBeans != null && goodsBeans.size() > 0) {
                if (goodsBeans.size() < 20) {
                    bottomGoodListAdapter.loadMoreEnd(false);
                }
                bottomGoodListAdapter.addData(goodsBeans);
                bottomGoodListAdapter.notifyDataSetChanged();
            } else {
                //没有更多了
                bottomGoodListAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * Banner image loader. path is a BannerBean because setHomePageBanner passes the bean list to
     * setImages. The bean's pic is the picture; its url is where a click goes.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            HomeBaseInfoBean.BannerBean bannerBean = (HomeBaseInfoBean.BannerBean) path;
            RequestOptions mOPtion = new RequestOptions();
            // This bitmap transform gives only a 1-pixel corner radius. The visible rounding of
            // the banner comes from the outline clip set in setHomePageBanner.
            mOPtion = RequestOptions.bitmapTransform(new RoundedCorners(1));
            Glide.with(context.getApplicationContext())  //传入context
                    .load(bannerBean.getPic()) //传入图片url
                    .apply(mOPtion) //传入RequestOptions对象
                    .into(imageView); //imageView作为显示图片的控件
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page is shown in a RoundImageView created here.
            RoundImageView roundimageview = new RoundImageView(context);
            return roundimageview;
        }
    }

    /**
     * A plain holder for the header views. The binding class fills the annotated fields and
     * forwards clicks on the six listed ids to onClick.
     */
    static class HeaderViewHolder {
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.notice_hot_new)
        NoticeView noticeHotNew;
        @BindView(R.id.img_hot_news_more)
        ImageView imgHotNewsMore;
        @BindView(R.id.tv_hot_news_more)
        TextView tvHotNewsMore;
        @BindView(R.id.rv_category)
        RecyclerView rvCategory;
        @BindView(R.id.tv_time_hour)
        TextView tvTimeHour;
        @BindView(R.id.home_wytv9)
        TextView homeWytv9;
        @BindView(R.id.tv_time_min)
        TextView tvTimeMin;
        @BindView(R.id.tv_time_second)
        TextView tvTimeSecond;
        @BindView(R.id.home_rv1)
        RecyclerView homeRv1;
        @BindView(R.id.home_wytv2)
        TextView homeWytv2;
        @BindView(R.id.home_wyimgback2)
        ImageView homeWyimgback2;
        @BindView(R.id.home_more2)
        LinearLayout homeMore2;
        @BindView(R.id.ll_more_goods)
        LinearLayout llMoreGoods;
        @BindView(R.id.ll_more_goods_new)
        LinearLayout llMoreGoodsNew;
        @BindView(R.id.img_goods_evaluate)
        ImageView imgGoodsEvaluate;
        @BindView(R.id.ll_goods_search)
        LinearLayout llGoodsSearch;

        /**
         * The Activity used to start every screen that onClick opens.
         */
        Activity activity;

        public HeaderViewHolder(View view, Activity activity) {
            this.activity = activity;
            // Binding happens in the constructor, so the fields can be used as soon as initView
            // has created the holder.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.img_hot_news_more,
                R.id.tv_hot_news_more, R.id.ll_more_goods,
                R.id.ll_more_goods_new, R.id.img_goods_evaluate, R.id.ll_goods_search})
        public void onClick(View view) {
            // Both hot-news views open the same news list. The two more-goods rows open
            // HomePageMoreActivity with 1 and with 2.
            switch (view.getId()) {
                case R.id.img_hot_news_more:
                case R.id.tv_hot_news_more:
                    Intent intent2 = new Intent(activity, MoreRdActivity.class);
                    activity.startActivity(intent2);
                    break;
                case R.id.ll_more_goods:
                    HomePageMoreActivity.jumpActivity(activity, 1);
                    break;
                case R.id.ll_more_goods_new:
                    HomePageMoreActivity.jumpActivity(activity, 2);
                    break;
                case R.id.img_goods_evaluate:
                    ShortVideoActivity.jumpActivity(activity);
                    break;
                case R.id.ll_goods_search:
                    GoodsSearchActivity.jumpGoodsSearchActivity(activity);
                    break;
            }
        }
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean speceSkuBean, String goodsName, String goodsPhoto, double goodsPrice, int goodsID, int inventoryCount, String type) {
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(goodsID, goodsName, String.valueOf(goodsPrice), goodsPhoto,
                inventoryCount, type, speceSkuBean);

        MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(getActivity(), chooseSpeceBean);
        new XPopup.Builder(getActivity())
                .asCustom(mutilSkuChooseDialog)
                .show();
    }

    /**
     * Sets the alpha of the whole activity window and turns on dimming behind it. 0.5 is used
     * while the presale popup is open, and 1 restores the window.
     */
    public void backgroundAlpha(float bgAlpha) {  //调节透明度
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    @Override
    public void showPreSaleWindow(List<PreSaleBean.RowsBean> rowsBeans) {
        // Inflated with no parent because the PopupWindow hosts it. The window spans the full
        // width, wraps its height, and is focusable because of the third constructor argument.
        View xpygView = LayoutInflater.from(getContext()).inflate(R.layout.xpyg_pp, null);
        //调节透明度
        backgroundAlpha(0.5f);
        final PopupWindow xpygWindow = new PopupWindow(xpygView,
                ViewGroup.LayoutParams.MATCH_PARENT,  //宽
                ViewGroup.LayoutParams.WRAP_CONTENT, //高
                true);
        //设置背景
        xpygWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //允许点击外部区域
        xpygWindow.setOutsideTouchable(true);
        // Together with the transparent background and setOutsideTouchable, a tap outside the
        // popup dismisses it.
        xpygWindow.setTouchable(true);
        View rootView = getActivity().getWindow().getDecorView();
        RecyclerView xpyg_list = (RecyclerView) xpygView.findViewById(R.id.xpyg_pp_rv);
        ImageView xpygX = xpygView.findViewById(R.id.xpyg_pp_x);
        CarousellayoutAdapter buideadapter = new CarousellayoutAdapter(R.layout.fragment_buide, rowsBeans);
        // A horizontal carousel. The zoom listener scales the items around the center, at most two
        // are visible, and CenterScrollListener snaps the nearest item to the middle.
        final CarouselLayoutManager layoutManger = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        xpyg_list.setLayoutManager(layoutManger);
        xpyg_list.setHasFixedSize(true);
        xpyg_list.setAdapter(buideadapter);
        layoutManger.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        layoutManger.setMaxVisibleItems(2);
        //设置滚动监听
        xpyg_list.addOnScrollListener(new CenterScrollListener());
        buideadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.frbuide_img:
                        Intent intent = new Intent(getContext(), ProductXqActivity.class);
                        // The clicked row is looked up in rowsBeans by position, and its PreId
                        // goes to the detail screen.
                        intent.putExtra("PreId", rowsBeans.get(position).getPreId());
                        startActivity(intent);
                        break;
                    case R.id.xpyg_moretv:
                        NewProductPreviewActivity.jumpNewProductPreviewActivity(getActivity());
                        break;
                }
            }
        });

        //设置各个控件的点击响应
        xpygX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the close button and any other dismissal restore the window alpha to 1.
                backgroundAlpha(1f);
                xpygWindow.dismiss();
            }
        });
        xpygWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变化为完全不透明
                backgroundAlpha(1f);
                xpygWindow.dismiss();
            }
        });

        // Shown at the top of the activity's decor view. Setting isShow afterwards stops firstLoad
        // from requesting presale data again.
        xpygWindow.showAtLocation(rootView, Gravity.TOP, 0, 0);
        isShow = true;

    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view is torn down, so onTick no longer writes into
        // destroyed header views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Opens the new product preview screen for the current activity.
     */
    public void onClick() {
        NewProductPreviewActivity.jumpNewProductPreviewActivity(getActivity());
    }
}
