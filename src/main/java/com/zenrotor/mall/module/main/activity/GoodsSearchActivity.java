/*
 * Runs the goods search screen. A keyword can come from the edit box, from a tapped history tag,
 * or be resent by refresh and load-more; each time it goes to the presenter with a page number,
 * and the presenter's callbacks either fill the result list or open a spec chooser dialog. The
 * fields keywords and page are shared state: doSarch and onRefresh reset page to 1,
 * onLoadMoreRequested advances it, and goodsSearchSuccess reads it to decide whether to replace or
 * append. Each submitted keyword is stored through SearchHistoryDao, and the tags are rebuilt from
 * that store. isShowHistoryRecord switches between the history panel and the result list, so back
 * returns to history before it closes the screen.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.dblite.SearchHistoryDao;
import com.zenrotor.mall.dblite.entity.SearchHistoryBean;
import com.zenrotor.mall.module.main.adapter.GoodsListAdapter;
import com.zenrotor.mall.module.main.adapter.SearchHistoryAdapter;
import com.zenrotor.mall.module.main.contact.GoodsSearchView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.GoodsSearchPresenter;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 首页搜索界面
 */

public class GoodsSearchActivity extends KBaseActivity<GoodsSearchPresenter> implements GoodsSearchView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled in by GoodsSearchActivity_ViewBinding from the layout ids and set back to null when
     * it unbinds.
     */
    ImageView imgSerachBack;
    EditText etSerachKeyword;
    TextView tvSearch;
    Toolbar searchToolbar;
    RecyclerView rcySeach;
    SwipeRefreshLayout swrSearch;
    ImageView imgClearHistory;
    TagFlowLayout flowlayout;
    LinearLayout llHistoryRecord;

    /**
     * Page of results being requested; 1 means the list is replaced, and any larger value means
     * the results are appended.
     */
    private int page = 1;
    /**
     * Last submitted keyword, reused unchanged by pull-to-refresh and load-more; it stays empty
     * until a search is made, so initData sends nothing by default.
     */
    private String keywords = "";
    GoodsListAdapter goodsListAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    private boolean isShowHistoryRecord = true;//界面是否显示历史记录

    public static void jumpGoodsSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GoodsSearchActivity.class));
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_search;
    }


    /**
     * Starts a new search: keeps the keyword for later paging, resets to page 1 so the result
     * replaces the list, records the keyword in history before the request is sent, and redraws
     * the tags so the new entry appears at once.
     */
    private void doSarch(String keywords) {
        this.keywords = keywords;
        page = 1;
        SearchHistoryDao searchHistoryDao = new SearchHistoryDao(this);
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setName(keywords);
        searchHistoryDao.addSearchHistory(searchHistoryBean);
        queryHistoryData();
        presenter.goodsSearch(keywords, page);
    }


    @Override
    protected void initView() {
        swrSearch.setColorSchemeColors(getContext().getResources().getColor(R.color.colormain));
        etSerachKeyword.setHintTextColor(getContext().getResources().getColor(R.color.baise));
        etSerachKeyword.setHint("请输入商品关键字");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcySeach.setLayoutManager(manager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~")
                .build();
        // The empty view shows whenever the adapter holds no items, for example after a first page
        // with no results.
        goodsListAdapter = new GoodsListAdapter(0);
        goodsListAdapter.setEmptyView(emptyView);
        rcySeach.setAdapter(goodsListAdapter);
        swrSearch.setOnRefreshListener(this);
        // Load-more is tied to the RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        goodsListAdapter.setOnLoadMoreListener(this, rcySeach);
        // For blank input, returning true consumes the search key and only shows a toast; every
        // other case returns false, including after a search, so the editor's default handling
        // still runs.
        etSerachKeyword.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            //判断是否是搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keywords = etSerachKeyword.getText().toString();
                if (TextUtils.isEmpty(keywords)) {
                    ToastUtils.showShortToast(this, "请输入商品搜索关键字");
                    return true;
                }
                doSarch(keywords);
            }
            return false;
        });
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that hold no goods item.
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (item != null) {
                    GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext, item.getGoodsId(), item.getPic());
                }
            }
        });
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean item = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                if (item == null)
                    return;
                // Only the cart icon inside a row acts; other child clicks are ignored.
                if (view.getId() == R.id.img_shop_cart) {
                    // An "id" entry in shared preferences gates the cart action. With it, the
                    // presenter loads the specs for quantity 1. Without it, all preferences are
                    // cleared, "sfno1" is set to "true" and the login screen opens.
                    if (SharedPreferencesHelper.getInstance(GoodsSearchActivity.this).contain("id")) {
                        presenter.snapUp(item.getPic(), item.getPrice(), item.getGoodsId(), 1, item.getInventoryAmount(), item.getName());
                    }
                    else{
                        SharedPreferencesHelper.getInstance(GoodsSearchActivity.this).clear();
                        SharedPreferencesHelper.getInstance(GoodsSearchActivity.this).put("sfno1", "true");
                        LoginActivity.jumpLoginActivity(GoodsSearchActivity.this);
                    }
                }
            }
        });
        // Shows stored history as soon as the screen is built, before any search.
        queryHistoryData();
    }

    @Override
    protected void initData() {
        // A request runs when the screen opens only if a starting keyword is set, using page 1.
        if (!TextUtils.isEmpty(keywords)) {
            presenter.goodsSearch(keywords, page);
        }
    }


    @Override
    public GoodsSearchPresenter initPresenter() {
        return new GoodsSearchPresenter(this);
    }

    /**
     * Handles the back icon and the search text; both hide the soft keyboard only when it is
     * showing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                // While results are showing, back returns to the history panel instead of closing
                // the screen.
                if (!isShowHistoryRecord) {
                    llHistoryRecord.setVisibility(View.VISIBLE);
                    swrSearch.setVisibility(View.GONE);
                    isShowHistoryRecord = true;
                } else {
                    if (KeyboardUtil.isShowSoftInput(this)) {
                        KeyboardUtil.hideSoftInput(this);
                    }
                    finish();
                }
                break;
            case R.id.tv_search:
                if (KeyboardUtil.isShowSoftInput(this)) {
                    KeyboardUtil.hideSoftInput(this);
                }
                String keyword = etSerachKeyword.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShortToast(this, "请输入搜索关键字");
                    return;
                }
                doSarch(keyword);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Same two-step behaviour as the back icon: first leave the results for history, then hide
        // the keyboard and finish.
        if (!isShowHistoryRecord) {
            llHistoryRecord.setVisibility(View.VISIBLE);
            swrSearch.setVisibility(View.GONE);
            isShowHistoryRecord = true;
        } else {
            if (KeyboardUtil.isShowSoftInput(this)) {
                KeyboardUtil.hideSoftInput(this);
            }
            finish();
        }
    }



    @Override
    public void onRefresh() {
        // Refresh repeats the stored keyword from page 1, so the list is replaced rather than
        // extended.
        page = 1;
        presenter.goodsSearch(keywords, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, so goodsSearchSuccess sees a value above
        // 1 and appends.
        page++;
        presenter.goodsSearch(keywords, page);
    }

    @Override
    public void goodsSearchSuccess(List<HomeGoodsBean.GoodsBean> goodsBeanList) {
        // Every successful response, even an empty one, swaps the history panel for the result
        // list and marks results as shown.
        llHistoryRecord.setVisibility(View.GONE);
        swrSearch.setVisibility(View.VISIBLE);
        queryHistoryData();
        isShowHistoryRecord = false;
        // First page: the old items are cleared and a short page ends paging. For example, 12
        // items is below 20, so load-more ends and is disabled, while exactly 20 items keeps
        // load-more enabled for page 2. No items leaves the list empty, so the empty view shows.
        if (page == 1) {
            swrSearch.setRefreshing(false);
            goodsListAdapter.getData().clear();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (goodsBeanList.size() < 20) {
                    goodsListAdapter.loadMoreEnd();
                    goodsListAdapter.setNewData(goodsBeanList);
                    goodsListAdapter.setEnableLoadMore(false);
                } else {
                    goodsListAdapter.setNewData(goodsBeanList);
                    goodsListAdapter.setEnableLoadMore(true);
                }
            } else {
                goodsListAdapter.loadMoreEnd();
            }
            goodsListAdapter.notifyDataSetChanged();
        } else {
            // Later pages release the loading footer and append the items. A page under 20 items,
            // say 7, marks the end while keeping the footer visible, and an empty page also ends
            // loading.
            goodsListAdapter.loadMoreComplete();
            if (goodsBeanList != null && goodsBeanList.size() > 0) {
                if (goodsBeanList.size() < 20) {
                    goodsListAdapter.loadMoreEnd(false);
                }
                goodsListAdapter.addData(goodsBeanList);
                goodsListAdapter.notifyDataSetChanged();
            } else {
                goodsListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void snapUpSuccess(SpeceSkuBean speceSkuBean, String pic, String goodsId, double goodsPrice, int goodsId1, int inventoryAmount, String name) {
        // Packs the values returned by the presenter into a ChooseSpeceBean, with the price
        // converted to text, and shows the multi-spec chooser as an XPopup custom dialog.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(goodsId1, pic, String.valueOf(goodsPrice), goodsId, inventoryAmount, name, speceSkuBean);
        MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(this, chooseSpeceBean);
        new XPopup.Builder(this).asCustom(dialog).show();
    }


    /**
     * 查询搜索历史数据
     */
    private void queryHistoryData() {
        // Rebuilds the tag adapter from the stored list on each call; an empty or null list hides
        // the tag area.
        SearchHistoryDao searchHistoryDao = new SearchHistoryDao(this);
        List<SearchHistoryBean> searchHistoryBeanList = searchHistoryDao.queryHistoryBeanListByPage();
        if (searchHistoryBeanList != null && searchHistoryBeanList.size() > 0) {
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<SearchHistoryBean>(searchHistoryBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistoryBean searchHistoryBean) {
                    // Each tag is inflated from item_search_history and shows the stored name.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null);
                    tv.setText(searchHistoryBean.getName());
                    return tv;
                }
            });

            flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Tapping a tag puts its name in the edit box with the cursor at the end and
                    // runs it as a new search, which stores it in history again and rebuilds these
                    // tags.
                    String name = searchHistoryBeanList.get(position).getName();
                    etSerachKeyword.setText(name);
                    etSerachKeyword.setSelection(etSerachKeyword.getText().length());
                    doSarch(name);
                    return false;
                }
            });
        } else {
            flowlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the clear-history icon. Only the confirm button deletes all records and refreshes
     * the tags, which then hides the tag area; cancel does nothing.
     */
    public void onClick() {
        SelectDialog.show(this, "删除记录", "确定删除全部历史记录？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                SearchHistoryDao searchHistoryDao = new SearchHistoryDao(GoodsSearchActivity.this);
                searchHistoryDao.clearAll();
                queryHistoryData();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
    }
}
