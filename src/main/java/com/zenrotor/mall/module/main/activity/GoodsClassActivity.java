/*
 * Lists the goods of one category in a two-column grid with sort tabs, a filter popup,
 * pull-to-refresh and paged load-more. The category id and name come from the Intent extras set by
 * jumpGoodsClassActivity. Every query goes through presenter.getGoodsListByFilter with the shared
 * fields page, type, zType and otherType. Results return in bindGoodsListDataToUI, which replaces
 * the grid on page 1 and appends otherwise. The cart button on an item either asks the presenter
 * to start a purchase, which ends in snapUpSuccess opening a SKU picker, or sends a user with no
 * stored id to login.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.GoodsGridAdapter;
import com.zenrotor.mall.module.main.contact.GoodsClassView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.GoodsClassPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.popupwindow.FilterPopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public class GoodsClassActivity extends KBaseActivity<GoodsClassPresenter> implements GoodsClassView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rcvGoodsClass;
    SwipeRefreshLayout srfGoodsClass;
    ImageView imgSearch;
    TextView tvSynthesis;
    TextView tvSales;
    LinearLayout llPrice;
    TextView tvPrice;
    ImageView imgPrice;
    LinearLayout llFilter;
    TextView tvFilter;
    ImageView imgFilter;
    LinearLayout llDropDown;
    View viewMask;

    private GoodsGridAdapter goodsGridAdapter;
    private FilterPopupWindow filterPopupWindow;

    /**
     * Current page, starting at 1; every change of sort, filter or refresh resets it to 1, and
     * bindGoodsListDataToUI reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Sort key sent with every query: the synthesis, sales and price tabs set "4", "5" and "6",
     * and "4" is the default.
     */
    private String type = "4";//排序条件
    /**
     * Sort direction; only the price tab ever sets "ASC", and the other two tabs put it back to
     * "DESC".
     */
    private String zType = "DESC";//降升序
    /**
     * Filter chosen in the popup. It stays empty until a choice is made and is kept across sort
     * changes and paging.
     */
    private String otherType = "";//首页筛选类型
    /**
     * Counts price-tab taps. Other tabs never reset it, so after price ascending, then synthesis,
     * the next price tap makes the count 2 and sorts descending.
     */
    private int clickCount = 0;//价格排序使用

    /**
     * 跳转至分类商品页
     *
     * @param activity activity
     */
    public static void jumpGoodsClassActivity(Activity activity, String categoryid, String name) {
        Intent intent = new Intent(activity, GoodsClassActivity.class);
        intent.putExtra("categoryId", categoryid);
        intent.putExtra("categoryName", name);
        activity.startActivity(intent);
    }

    private String getCategoryId() {
        return getIntent().getStringExtra("categoryId");
    }

    private String getCategoryName() {
        return getIntent().getStringExtra("categoryName");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_class;
    }

    @Override
    protected void initView() {
        // A filter choice restarts at page 1 with the current sort and the new filter.
        // GoodsClassActivity.this.type is needed because the callback parameter named type shadows
        // the field.
        filterPopupWindow = new FilterPopupWindow(this, new FilterPopupWindow.onFilterChanged() {
            @Override
            public void onChange(String type) {
                page = 1;
                otherType = type;
                tvFilter.setTextColor(getResources().getColor(R.color.colormain));
                presenter.getGoodsListByFilter(page, GoodsClassActivity.this.type, zType, otherType, getCategoryId());//首页筛选列表
            }
        });
        // Hides the dimming mask however the popup closes. This pairs with the mask shown in the
        // ll_filter click.
        filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                viewMask.setVisibility(View.GONE);
            }
        });
        initToolBar(true, getCategoryName());
        initGridAdapter();
        srfGoodsClass.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfGoodsClass.setOnRefreshListener(this);
    }

    private void initGridAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        RecyclerView.ItemDecoration middleDecoration = new GridItemDecorationNoHeader(15, true);
        rcvGoodsClass.addItemDecoration(middleDecoration);
        rcvGoodsClass.setLayoutManager(manager);
        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("对不起，没有找到相关商品~").build();
        goodsGridAdapter = new GoodsGridAdapter(0, false);
        goodsGridAdapter.setEmptyView(emptyView);
        rcvGoodsClass.setAdapter(goodsGridAdapter);
        goodsGridAdapter.setOnLoadMoreListener(this, rcvGoodsClass);
        goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (goodsBean != null) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, goodsBean.getGoodsId(), goodsBean.getPic());
                }
            }
        });
        goodsGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                // Only the cart child view acts. A stored "id" preference decides the path: if
                // present, quantity 1 is sent to snapUp; if absent, all preferences are cleared
                // and "sfno1" is set before login opens.
                if (goodsBean != null && view.getId() == R.id.list1_gwc) {
                    if (SharedPreferencesHelper.getInstance(GoodsClassActivity.this).contain("id")) {
                        presenter.snapUp(goodsBean.getPic(), goodsBean.getPrice(), goodsBean.getGoodsId(), 1, goodsBean.getInventoryAmount(), goodsBean.getName(), "");
                    } else {
                        SharedPreferencesHelper.getInstance(GoodsClassActivity.this).clear();
                        SharedPreferencesHelper.getInstance(GoodsClassActivity.this).put("sfno1", "true");
                        LoginActivity.jumpLoginActivity(GoodsClassActivity.this);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the defaults: page 1, type "4", "DESC" and no filter.
        presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());//首页筛选列表
    }

    @Override
    public GoodsClassPresenter initPresenter() {
        return new GoodsClassPresenter(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());//首页筛选列表
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is incremented before the request so the result is appended rather than
        // replacing the grid.
        page++;
        presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());//首页筛选列表
    }

    /**
     * Each sort tab resets page to 1 and queries again, keeping otherType. It then highlights its
     * own label and greys the other two.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                //跳转至搜索页
                GoodsSearchActivity.jumpGoodsSearchActivity(this);
                break;
            case R.id.tv_synthesis:
                type = "4";
                zType = "DESC";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());//首页筛选列表
                tvSynthesis.setTextColor(getResources().getColor(R.color.colormain));
                tvSales.setTextColor(getResources().getColor(R.color.color66));
                tvPrice.setTextColor(getResources().getColor(R.color.color66));
                imgPrice.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.tv_sales:


                type = "5";
                zType = "DESC";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());//首页筛选列表
                tvSales.setTextColor(getResources().getColor(R.color.colormain));
                tvSynthesis.setTextColor(getResources().getColor(R.color.color66));
                tvPrice.setTextColor(getResources().getColor(R.color.color66));
                imgPrice.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.ll_price:

                clickCount++;
                // The first tap gives count 1, so the sort is ascending with the up arrow; the
                // second tap gives 2, so it is descending. The direction is chosen before type is
                // set to "6".
                if (clickCount % 2 == 1) {
                    zType = "ASC";
                    imgPrice.setImageResource(R.drawable.sanjiao2);
                } else {
                    zType = "DESC";
                    imgPrice.setImageResource(R.drawable.sanjiao3);
                }

                type = "6";
                page = 1;
                presenter.getGoodsListByFilter(page, type, zType, otherType, getCategoryId());//首页筛选列表
                tvPrice.setTextColor(getResources().getColor(R.color.colormain));
                tvSynthesis.setTextColor(getResources().getColor(R.color.color66));
                tvSales.setTextColor(getResources().getColor(R.color.color66));
                break;
            case R.id.ll_filter:
                // This guard avoids showing the popup and mask again while they are already open;
                // the popup anchors below llDropDown.
                if (!filterPopupWindow.isShowing()) {
                    viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    viewMask.setVisibility(View.VISIBLE);
                    filterPopupWindow.showAsDropDown(llDropDown);
                }
                break;

        }
    }

    @Override
    public void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> goodsList) {
        // Page 1 replaces the grid and stops the refresh spinner. For example, 20 goods keep
        // load-more on, 12 goods end and disable it, and none leave the grid empty so the empty
        // view shows.
        if (page == 1) {
            srfGoodsClass.setRefreshing(false);
            goodsGridAdapter.getData().clear();
            if (goodsList != null && goodsList.size() > 0) {
                if (goodsList.size() < 20) {
                    goodsGridAdapter.loadMoreEnd();
                    //不足20条，禁止上拉加载
                    goodsGridAdapter.setNewData(goodsList);
                    goodsGridAdapter.setEnableLoadMore(false);
                } else {
                    goodsGridAdapter.setNewData(goodsList);
                    goodsGridAdapter.setEnableLoadMore(true);
                }
            } else {
                goodsGridAdapter.loadMoreEnd();
            }
            goodsGridAdapter.notifyDataSetChanged();
        } else {
            // Later pages append. A short page, for example 5 goods, still adds its items and
            // marks the end; an empty page only marks the end.
            goodsGridAdapter.loadMoreComplete();
            if (goodsList != null && goodsList.size() > 0) {
                if (goodsList.size() < 20) {
                    //不足20条，禁止上拉加载
                    goodsGridAdapter.loadMoreEnd(false);
                }
                goodsGridAdapter.addData(goodsList);
                goodsGridAdapter.notifyDataSetChanged();
            } else {
                goodsGridAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean speceSkuBean, String path, String goodsName, double minPrice, int goodsId, int amount, String goodsNo) {
        ChooseSpeceBean bean = new ChooseSpeceBean(goodsId, path, String.valueOf(minPrice), goodsName, amount, goodsNo, speceSkuBean);
        BasePopupView popupView = new XPopup.Builder(this)
                .asCustom(new MutilSkuChooseDialog(this, bean));
        popupView.show();
    }
}
