/*
 * Shows a two-column, paged grid of goods for the listing type passed in the launch intent, with
 * pull-to-refresh and loading on scroll. initData, onRefresh and onLoadMoreRequested each ask the
 * presenter for a page. The presenter answers through setGoodDataUI, which replaces or appends the
 * list and decides whether more pages remain. Tapping an item opens its details. Tapping an item's
 * buttons first checks that the user is logged in, then asks the presenter to snap up the goods or
 * register a reminder; snapUpSuccess then shows the SKU picker.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.adapter.GoodsGridAdapter;
import com.zenrotor.mall.module.main.contact.HomePageMoreView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.module.main.entity.SnapUpNoticeBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.HomePageMorePresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.EmptyView;
import com.zenrotor.mall.view.decoration.GridItemDecorationNoHeader;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class HomePageMoreActivity extends KBaseActivity<HomePageMorePresenter> implements HomePageMoreView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcy_home_page_more)
    RecyclerView rcyHomePageMore;
    @BindView(R.id.swr_home_page_more)
    SwipeRefreshLayout swrHomePageMore;

    private GoodsGridAdapter goodsAdapter;
    /**
     * This is the 1-based page number used by every list request. setGoodDataUI reads it to tell a
     * first page (replace the list) from a later one (append), so it must be updated before the
     * request is made.
     */
    private int page = 1;

    /**
     * Static entry point. The type is read back by getType and selects both the data requested and
     * the toolbar title.
     */
    public static void jumpActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, HomePageMoreActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private int getType() {
        // Falls back to type 1 when the intent has no "type" extra, so a launch without it behaves
        // like type 1.
        return getIntent().getIntExtra("type", 1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_home_page_more;
    }

    @Override
    protected void initView() {
        swrHomePageMore.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrHomePageMore.setOnRefreshListener(this);
        swrHomePageMore.setOnRefreshListener(this);


        // Two goods per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        GridItemDecorationNoHeader decoration = new GridItemDecorationNoHeader(15, true);
        rcyHomePageMore.addItemDecoration(decoration);
        rcyHomePageMore.setLayoutManager(manager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，没有找到相关商品~").build();
        // The second argument is true only for type 2. The same type check picks the toolbar
        // title, and any type other than 1 or 2 gets no initToolBar call.
        goodsAdapter = new GoodsGridAdapter(getType(), getType() == 2);
        goodsAdapter.setEmptyView(emptyView);
        if (getType() == 1) {
            initToolBar(true, "今日上新");
        } else if (getType() == 2) {
            initToolBar(true, "新品首发");
        }
        rcyHomePageMore.setAdapter(goodsAdapter);
        // Registering against the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to its load-more footer.
        goodsAdapter.setOnLoadMoreListener(this, rcyHomePageMore);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the adapter's element untyped, so it is cast to the goods bean
                // the adapter holds.
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);

                GoodsDetailsActivity.jumpGoodsDetailsActivity(mContext,bean.getGoodsId(),bean.getPic());
            }
        });
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeGoodsBean.GoodsBean bean = (HomeGoodsBean.GoodsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list1_tixing:
                        // A stored "id" preference marks a logged-in user; without it, the else
                        // branch sends the user to the login screen.
                        if(SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).contain("id")) {
                            TextView textView = view.findViewById(R.id.list1_tixing);
                            // The button's current label selects the action: one fixed value
                            // triggers an immediate snap-up in mode 2, and the other asks the user
                            // to confirm a reminder.
                            String trim = textView.getText().toString();
                            if ("抢购".equals(trim)) {
                                presenter.snapUp(bean.getPic(),bean.getPrice(),bean.getGoodsId(),2,bean.getInventoryAmount(),bean.getName());
                            } else if ("提醒".equals(trim)) {
                                SelectDialog.show(getContext(), bean.getName(), "抢购前5五分钟将受到抢购提醒",
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The stored id doubles as the notification's
                                                // registration id. The empty default only applies if
                                                // the id has disappeared since the contain check
                                                // above.
                                                String objectId = (String) SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).getSharedPreference("id", "");
                                                SnapUpNoticeBean snapUpNoticeBean = new SnapUpNoticeBean();
                                                snapUpNoticeBean.setTitle(bean.getName());
                                                snapUpNoticeBean.setRegistrationId(objectId);
                                                snapUpNoticeBean.setMsgType("rush_buy");
                                                // Both the message text and dateTime come from the
                                                // goods' shiftedOn value. It is formatted as
                                                // hour:minute for the text and as a full timestamp
                                                // for the scheduling field.
                                                snapUpNoticeBean.setMsgContent("你喜欢的"+bean.getName()+"将在"+ DateUtils.convertToString(bean.getShiftedOn(),"HH:mm")+"准时开抢,少于五分钟开始哦！好机会不要错过哦！");
                                                snapUpNoticeBean.setDateTime(DateUtils.convertToString(bean.getShiftedOn(),"yyyy-MM-dd HH:mm:ss"));
                                                presenter.snapUpNotice(snapUpNoticeBean);
                                            }
                                        },"取消",new DialogInterface.OnClickListener(){

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                            }
                        }else {
                            // Closes every tracked activity and wipes all preferences. It then
                            // sets the sfno1 flag again so the flag survives the clear, and opens
                            // the login screen.
                            ActivityManager.getInstance().exit();
                            SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).clear();
                            SharedPreferencesHelper.getInstance(HomePageMoreActivity.this).put("sfno1","true");
                            Intent intent=new Intent(HomePageMoreActivity.this,LoginActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.list1_gwc:
                        // The cart button uses mode 1 and skips the login check that the reminder
                        // button performs.
                        presenter.snapUp(bean.getPic(),bean.getPrice(),bean.getGoodsId(),1,bean.getInventoryAmount(),bean.getName());
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses page 1; the last argument is 1 in all three requests.
        presenter.getListData(page, getType(), 1);
    }

    @Override
    public HomePageMorePresenter initPresenter() {
        return new HomePageMorePresenter(this);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before the request makes setGoodDataUI replace the list instead of
        // appending to it.
        page = 1;
        presenter.getListData(page, getType(), 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so the response is appended because page is
        // then greater than 1.
        page++;
        presenter.getListData(page, getType(), 1);
    }

    @Override
    public void setGoodDataUI(List<HomeGoodsBean.GoodsBean> data, int code) {
        // A page size of 20 is assumed, so fewer than 20 items means the last page. For example, a
        // first page of 12 items ends load-more and disables it, while 20 items keeps it enabled.
        // On a later page, 7 items are appended and loading ends, while 20 are appended and
        // loading stays open.
        if (page == 1) {
            swrHomePageMore.setRefreshing(false);
            // Clearing first means an empty first response leaves the grid empty, so the empty
            // view shows.
            goodsAdapter.getData().clear();
            if (data != null && data.size() > 0) {
                if (data.size() < 20) {
                    goodsAdapter.loadMoreEnd();
                    goodsAdapter.setNewData(data);
                    goodsAdapter.setEnableLoadMore(false);
                } else {
                    goodsAdapter.setNewData(data);
                    goodsAdapter.setEnableLoadMore(true);
                }
            } else {
                goodsAdapter.loadMoreEnd();
            }
            goodsAdapter.notifyDataSetChanged();
        } else {
            // Ends the footer's loading state before deciding whether more pages remain.
            goodsAdapter.loadMoreComplete();
            if (data != null && data.size() > 0) {
                if (data.size() < 20) {
                    // Passing false keeps the end-of-list footer visible rather than hiding it.
                    goodsAdapter.loadMoreEnd(false);
                }
                goodsAdapter.addData(data);
                goodsAdapter.notifyDataSetChanged();
            } else {
                // An empty later page also ends loading; page keeps its incremented value.
                goodsAdapter.loadMoreEnd();
            }
        }
    }
    @Override
    public void snapUpSuccess(SpeceSkuBean data, String pic, String title, double price,
                              int goodsId, int goodsStock, String isSnapUp) {
        // The presenter calls this after a snapUp request succeeds. The price is turned into a
        // string for the bean, and the returned SKU data is handed to the picker dialog along with
        // the goods fields.
        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(goodsId, pic, String.valueOf(price), title, goodsStock, isSnapUp, data);
        MutilSkuChooseDialog dialog = new MutilSkuChooseDialog(this, chooseSpeceBean);
        new XPopup.Builder(this).asCustom(dialog).show();
    }
}
