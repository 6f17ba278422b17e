/*
 * Shows a paged goods list that the user can sort and filter, as either a two-column grid or a
 * single-column list, with data fetched through MallPagePresenter. Every query goes through
 * presenter.getGoodsListByFilter using the shared state page, type, zType, otherType and
 * goodsCategory. Sort taps, the filter and category popups, pull-to-refresh and the style toggle
 * reset page to 1, while load-more increments it. The presenter answers through
 * bindGoodsListDataToUI, which chooses the visible RecyclerView from isGrid and either replaces or
 * appends data depending on page. Cart taps call presenter.snapUp for logged-in users, and
 * snapUpSuccess then opens a SKU choice popup.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.activity.GoodsSearchActivity;
import com.zenrotor.mall.module.main.adapter.GoodsGridAdapter;
import com.zenrotor.mall.module.main.adapter.GoodsListAdapter;
import com.zenrotor.mall.module.main.contact.MallPageView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.MallPagePresenter;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.popupwindow.CategoryPopupwindow;
import com.zenrotor.mall.view.popupwindow.FilterPopupWindow;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class MallPageFragment extends KBaseFragment<MallPagePresenter> implements MallPageView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.tv_synthesis)
  TextView tvSynthesis;
  @BindView(R.id.tv_sales)
  TextView tvSales;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.img_price)
  ImageView imgPrice;
  @BindView(R.id.ll_price)
  LinearLayout llPrice;
  @BindView(R.id.tv_filter)
  TextView tvFilter;
  @BindView(R.id.ll_filter)
  LinearLayout llFilter;
  @BindView(R.id.tv_category)
  TextView tvCategory;
  @BindView(R.id.ll_drop_down)
  LinearLayout llDropDown;
  @BindView(R.id.srf_mall_list)
  SwipeRefreshLayout srfMallList;
  @BindView(R.id.rcv_mall_grid)
  RecyclerView rcvMallGrid;
  @BindView(R.id.view_mask)
  View viewMask;
  @BindView(R.id.img_filter)
  ImageView imgFilter;
  @BindView(R.id.img_list_style_change)
  ImageView imgListStyleChange;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.rcv_mall_list)
  RecyclerView rcvMallList;
  @BindView(R.id.img_return_top)
  ImageView imgReturnTop;

  private GoodsGridAdapter goodsGridAdapter;
  private GoodsListAdapter goodsListAdapter;
  /**
   * Decides which RecyclerView and adapter receive the next result. Only the style toggle changes
   * it, and the change becomes visible when the refetch it triggers returns.
   */
  private boolean isGrid = true;
  private CategoryPopupwindow categoryPopupwindow;
  private FilterPopupWindow filterPopupWindow;
  /**
   * One-based page of the pending request. The bind methods read it when the response arrives: 1
   * replaces the adapter data, and any higher value appends to it.
   */
  private int page = 1;
  /**
   * Parent category id from the category popup. The reset callback sets it back to the empty
   * string.
   */
  private String goodsCategory = "";
  /**
   * Sort code sent with every query. The synthesis, sales and price buttons set it to "4", "5" and
   * "6" respectively, and "4" is also the starting value.
   */
  private String type = "4";
  /**
   * Sort direction. Synthesis and sales always use DESC, while the price button alternates it.
   */
  private String zType = "DESC";
  /**
   * Filter id from the filter popup. An empty value also turns the filter label grey.
   */
  private String otherType = "";

  /**
   * Odd counts select ASC price order and even counts select DESC: the first tap gives 1 and ASC,
   * the second gives 2 and DESC. Other sort buttons never reset it, so returning to price
   * continues the alternation.
   */
  private int clickCount = 0;
  /**
   * Odd counts show the list layout and even counts show the grid layout.
   */
  private int clickAdapterStyleCount = 0;

  // 初始化fragment
  public static MallPageFragment getInstance() {
    MallPageFragment mallPage = new MallPageFragment();
    return mallPage;
  }

  @Override
  public void onRefresh() {
    // Resetting to page 1 makes the result replace the current data. The bind methods stop the
    // refresh spinner only on the page-1 path.
    page = 1;
    presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
  }

  @Override
  public void onLoadMoreRequested() {
    // The page number is raised before the request, so the response is appended. Both adapters
    // call this method and share the single page counter.
    page++;
    presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
  }


  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    // A filter change restarts at page 1, stores the id and colours the label by whether the id is
    // empty, then refetches with the other criteria unchanged.
    filterPopupWindow = new FilterPopupWindow(getActivity(), new FilterPopupWindow.onFilterChanged() {
      @Override
      public void onChange(String id) {
        page = 1;
        otherType = id;

        if (!TextUtils.isEmpty(id)) {
          tvFilter.setTextColor(getActivity().getResources().getColor(R.color.colormain));
        } else {
          tvFilter.setTextColor(getActivity().getResources().getColor(R.color.color656565));
        }

        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
      }
    });

    // Fades out and hides the mask that onClick shows when this popup opens. Both popups share the
    // same viewMask.
    filterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        viewMask.setVisibility(View.GONE);
      }
    });

    categoryPopupwindow = new CategoryPopupwindow(getActivity(), new CategoryPopupwindow.onCategoryChanged() {
      @Override
      public void onCategoryChanged(String parentId, String category) {
        // parentId becomes the query category, while the human-readable category text replaces the
        // label and is highlighted.
        page = 1;
        goodsCategory = parentId;
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        tvCategory.setTextColor(getActivity().getResources().getColor(R.color.colormain));
        tvCategory.setText(category);
      }

      @Override
      public void onCategoryReset() {
        // Clears the category, refetches from page 1 and restores the default label text and grey
        // colour.
        page = 1;
        goodsCategory = "";
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        tvCategory.setTextColor(getActivity().getResources().getColor(R.color.color66));
        tvCategory.setText("分类");
      }
    });

    categoryPopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        viewMask.setVisibility(View.GONE);
      }
    });

    // Both adapters are built up front. Afterwards, switching styles only toggles visibility and
    // chooses which adapter the next result fills.
    initGridAdapter();
    initListAdapter(); // 添加线性RecyclerView

    srfMallList.setColorSchemeColors(getResources().getColor(R.color.colormain));
    srfMallList.setOnRefreshListener(this);
  }

  @Override
  protected void firstLoad() {
    super.firstLoad();
    // Issues the first query with the default state: page 1, type "4", DESC, no filter and no
    // category.
    presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
  }

  @Override
  protected void visibleToUser() {
    super.visibleToUser();
  }

  private void initGridAdapter() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    GridItemDecorationNoHeader decoration = new GridItemDecorationNoHeader(15, true);
    rcvMallGrid.addItemDecoration(decoration);
    rcvMallGrid.setLayoutManager(gridLayoutManager);
    EmptyView emptyView = new EmptyView.Builder(getActivity())
        .logo(R.mipmap.ic_empty_data)
        .title("对不起，没有找到相关商品~")
        .build();
    goodsGridAdapter = new GoodsGridAdapter(0, false);
    goodsGridAdapter.setEmptyView(emptyView);
    rcvMallGrid.setAdapter(goodsGridAdapter);
    // Makes this fragment's onLoadMoreRequested the grid's paging trigger.
    goodsGridAdapter.setOnLoadMoreListener(this, rcvMallGrid);

    goodsGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean)adapter.getItem(position);
        // Clicks on positions without an item are ignored.
        if (goodsBean == null) return;
        GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, goodsBean.getGoodsId(), goodsBean.getPic());
      }
    });

    rcvMallGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // When scrolling stops, the shared return-top button is hidden if the first visible item
        // is position 0 and shown otherwise. Its click listener is reassigned on each stop so that
        // it scrolls this grid back to the top and hides itself.
        GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (firstVisibleItemPosition == 0) {
            imgReturnTop.setVisibility(View.INVISIBLE);
          } else {
            imgReturnTop.setVisibility(View.VISIBLE);
            imgReturnTop.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                imgReturnTop.setVisibility(View.INVISIBLE);
              }
            });
          }
        }
      }
    });

    //添加购物车
    goodsGridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean)adapter.getItem(position);
        if (goodsBean == null) return;

        switch (view.getId()) {
          case R.id.list1_gwc:
            // A stored "id" key counts as logged in and leads to snapUp with the item's picture,
            // price, id, inventory and name. Otherwise all preferences are cleared, "sfno1" is set
            // to "true" and the login screen opens.
            if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
              presenter.snapUp(goodsBean.getPic(), goodsBean.getPrice(), goodsBean.getGoodsId(), 1, goodsBean.getInventoryAmount(), goodsBean.getName());
            } else {
              SharedPreferencesHelper.getInstance(getActivity()).clear();
              SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
              LoginActivity.jumpLoginActivity(getActivity());// 登录界面
            }
            break;
          default:
            break;
        }
      }
    });


  }

  private void initListAdapter() {
    // Mirrors the grid setup with a vertical linear layout, the same empty view text and this
    // fragment as load-more listener.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    rcvMallList.setLayoutManager(linearLayoutManager);
    EmptyView emptyView = new EmptyView.Builder(getActivity())
        .logo(R.mipmap.ic_empty_data)
        .title("对不起，没有找到相关商品~")
        .build();
    goodsListAdapter = new GoodsListAdapter(0);
    goodsListAdapter.setEmptyView(emptyView);
    rcvMallList.setAdapter(goodsListAdapter);
    goodsListAdapter.setOnLoadMoreListener(this, rcvMallList);

    goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeGoodsBean.GoodsBean goodsItem = (HomeGoodsBean.GoodsBean)adapter.getItem(position);
        if (goodsItem == null) return;
        GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, goodsItem.getGoodsId(), goodsItem.getPic());
      }
    });

    rcvMallList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Applies the same idle-state return-top logic as the grid, using this list's layout
        // manager and RecyclerView.
        LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (firstVisibleItemPosition == 0) {
            imgReturnTop.setVisibility(View.INVISIBLE);
          } else {
            imgReturnTop.setVisibility(View.VISIBLE);
            imgReturnTop.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                imgReturnTop.setVisibility(View.INVISIBLE);
              }
            });
          }
        }
      }
    });

    //添加购物车
    goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeGoodsBean.GoodsBean goodsBean = (HomeGoodsBean.GoodsBean)adapter.getItem(position);
        if (goodsBean == null) return;

        switch (view.getId()) {
          // The list layout's cart button has its own view id, but the login check and snapUp call
          // are the same as in the grid.
          case R.id.img_shop_cart:
            if (SharedPreferencesHelper.getInstance(getActivity()).contain("id")) {
              presenter.snapUp(goodsBean.getPic(), goodsBean.getPrice(), goodsBean.getGoodsId(), 1, goodsBean.getInventoryAmount(), goodsBean.getName());
            } else {
              SharedPreferencesHelper.getInstance(getActivity()).clear();
              SharedPreferencesHelper.getInstance(getActivity()).put("sfno1", "true");
              LoginActivity.jumpLoginActivity(getActivity());// 登录界面
            }
            break;
          default:
            break;
        }
      }
    });
  }


  @Override
  protected int setLayoutId() {
    return R.layout.fragment_page_mall;
  }

  @Override
  public MallPagePresenter initPresenter() {
    return new MallPagePresenter(this);
  }

  @OnClick({R.id.tv_category, R.id.ll_search, R.id.tv_synthesis, R.id.tv_sales, R.id.ll_price, R.id.ll_filter, R.id.img_list_style_change})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_synthesis:
        // Switches to the starting sort ("4", DESC) from page 1, highlights this label, greys the
        // others and restores the neutral price arrow.
        type = "4";
        zType = "DESC";
        page = 1;
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.colormain));
        tvSales.setTextColor(getActivity().getResources().getColor(R.color.color66));
        tvPrice.setTextColor(getActivity().getResources().getColor(R.color.color66));
        imgPrice.setImageResource(R.drawable.sanjiao);
        break;
      case R.id.tv_sales:
        // Switches to sort "5", DESC, from page 1 and updates the label colours and price arrow as
        // synthesis does.
        type = "5";
        zType = "DESC";
        page = 1;
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        tvSales.setTextColor(getActivity().getResources().getColor(R.color.colormain));
        tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.color66));
        tvPrice.setTextColor(getActivity().getResources().getColor(R.color.color66));
        imgPrice.setImageResource(R.drawable.sanjiao);
        break;
      case R.id.ll_price:
        // The pre-increment makes the first tap odd, so the first price sort is ascending. Each
        // direction has its own arrow icon.
        if (++clickCount % 2 == 1) {
          zType = "ASC";
          imgPrice.setImageResource(R.drawable.sanjiao2);
        } else {
          zType = "DESC";
          imgPrice.setImageResource(R.drawable.sanjiao3);
        }
        type = "6";
        page = 1;
        presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        tvPrice.setTextColor(getActivity().getResources().getColor(R.color.colormain));
        tvSynthesis.setTextColor(getActivity().getResources().getColor(R.color.color66));
        tvSales.setTextColor(getActivity().getResources().getColor(R.color.color66));
        break;
      case R.id.tv_category:
        // Opens the popup only when it is closed. The mask fades in first, and the popup hangs
        // below llDropDown. The popup's dismiss listener removes the mask.
        if (!categoryPopupwindow.isShowing()) {
          viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
          viewMask.setVisibility(View.VISIBLE);
          categoryPopupwindow.showAsDropDown(llDropDown);
        }

        break;
      case R.id.ll_filter:
        if (!filterPopupWindow.isShowing()) {
          viewMask.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
          viewMask.setVisibility(View.VISIBLE);
          filterPopupWindow.showAsDropDown(llDropDown);
        }
        break;
      case R.id.ll_search:
        // Opening search leaves this fragment's query state unchanged.
        GoodsSearchActivity.jumpGoodsSearchActivity(getActivity());
        break;
      case R.id.img_list_style_change:
        // Only the flag and icon change here. The page-1 refetch lets bindGoodsListDataToUI swap
        // visibility and fill the newly shown adapter, so the switch appears when the response
        // arrives.
        if (++clickAdapterStyleCount % 2 == 1) {
          isGrid = false;
          imgListStyleChange.setImageResource(R.drawable.qihuanlb2);

          page = 1;
          presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        } else {
          isGrid = true;
          imgListStyleChange.setImageResource(R.drawable.ic_mall_list_style);

          page = 1;
          presenter.getGoodsListByFilter(page, type, zType, otherType, goodsCategory);
        }
        break;
      default:
        break;
    }

  }

  @Override
  public void bindGoodsListDataToUI(List<HomeGoodsBean.GoodsBean> goodsList) {
    // Routes the result by the current isGrid: only the matching RecyclerView is visible and only
    // its adapter gets data. The hidden adapter keeps its previous contents.
    if (!isGrid) {
      rcvMallGrid.setVisibility(View.GONE);
      rcvMallList.setVisibility(View.VISIBLE);
      bindGoodsListToListAdapter(goodsList);
    } else {
      rcvMallGrid.setVisibility(View.VISIBLE);
      rcvMallList.setVisibility(View.GONE);
      bindGoodsListToGridAdapter(goodsList);
    }
  }

  @Override
  public void
  snapUpSuccess(SpeceSkuBean skubean, String string, String img, double price, int goodsId, int inventoryAmount, String name) {
    // Packs the snapped-up goods into a ChooseSpeceBean, converting price to text (12.5 becomes
    // "12.5"), and shows the SKU dialog through XPopup.
    ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(goodsId, string, String.valueOf(price), img, inventoryAmount, name, skubean);
    MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(getActivity(), chooseSpeceBean);
    new XPopup.Builder(getActivity())
        .asCustom(mutilSkuChooseDialog)
        .show();
  }

  private void bindGoodsListToListAdapter(List<HomeGoodsBean.GoodsBean> goodsItemList) {
    // Page 1 stops the refresh spinner and clears old data. A result under 20 items counts as the
    // last page, so load-more is ended and disabled. Examples: 15 items end paging, 20 items
    // enable it, and a null or empty result leaves the list empty with load-more ended.
    if (page == 1) {
      srfMallList.setRefreshing(false);
      goodsListAdapter.getData().clear();
      if (goodsItemList != null && goodsItemList.size() > 0) {
        if (goodsItemList.size() < 20) {
          goodsListAdapter.loadMoreEnd();
          goodsListAdapter.setNewData(goodsItemList);
          goodsListAdapter.setEnableLoadMore(false); // 不足一页时不允许加载
        } else {
          goodsListAdapter.setNewData(goodsItemList);
          goodsListAdapter.setEnableLoadMore(true);
        }
      } else {
        goodsListAdapter.loadMoreEnd();
      }
      goodsListAdapter.notifyDataSetChanged();
    } else {
      // Later pages first finish the loading indicator. A short result is still appended after
      // loadMoreEnd(false), and a null or empty one only ends paging. For example, page 3
      // returning 7 items appends them and stops further loads.
      goodsListAdapter.loadMoreComplete();
      if (goodsItemList != null && goodsItemList.size() > 0) {
        if (goodsItemList.size() < 20) {
          goodsListAdapter.loadMoreEnd(false);
        }
        goodsListAdapter.addData(goodsItemList);
        goodsListAdapter.notifyDataSetChanged();
      } else {
        goodsListAdapter.loadMoreEnd();
      }
    }
  }

  private void bindGoodsListToGridAdapter(List<HomeGoodsBean.GoodsBean> goodsItemList) {
    // Grid version of the list binding, with the same 20-item threshold and replace-or-append rule
    // keyed on page.
    if (page == 1) {
      srfMallList.setRefreshing(false);
      goodsGridAdapter.getData().clear();
      if (goodsItemList != null && goodsItemList.size() > 0) {
        if (goodsItemList.size() < 20) {
          goodsGridAdapter.loadMoreEnd();
          goodsGridAdapter.setNewData(goodsItemList);
          goodsGridAdapter.setEnableLoadMore(false); // 不足一页时不允许加载
        } else {
          goodsGridAdapter.setNewData(goodsItemList);
          goodsGridAdapter.setEnableLoadMore(true);
        }
      } else {
        goodsGridAdapter.loadMoreEnd();
      }
      goodsGridAdapter.notifyDataSetChanged();
    } else {
      goodsGridAdapter.loadMoreComplete();
      if (goodsItemList != null && goodsItemList.size() > 0) {
        if (goodsItemList.size() < 20) {
          goodsGridAdapter.loadMoreEnd(false);
        }
        goodsGridAdapter.addData(goodsItemList);
        goodsGridAdapter.notifyDataSetChanged();
      } else {
        goodsGridAdapter.loadMoreEnd();
      }
    }
  }

}
