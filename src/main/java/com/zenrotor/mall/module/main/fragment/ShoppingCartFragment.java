/*
 * Shows the shopping cart as an expandable list, one group per shop with its goods beneath. The
 * list is requested from the presenter on first load, whenever the fragment becomes visible, on
 * pull-to-refresh and after a delete. Each delivered list rebuilds the adapter from scratch. The
 * adapter shares the footer views with this class and reports delete requests and quantity changes
 * through listeners, which the fragment turns into presenter calls carrying cart ids or a JSON
 * body.
 */
package com.zenrotor.mall.module.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.base.KBaseFragment;
import com.zenrotor.mall.module.main.adapter.ShoppingCarAdapter;
import com.zenrotor.mall.module.main.contact.ShoppingCartView;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.main.presenter.ShoppingCartPresenter;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PutMallBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class ShoppingCartFragment extends KBaseFragment<ShoppingCartPresenter> implements ShoppingCartView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The view fields are package-private so that ShoppingCartFragment_ViewBinding, in the same
     * package, can assign them directly.
     */
    ImageView imgClearShoppingCart;
    ExpandableListView elvShoppingCart;
    SwipeRefreshLayout swrShoppingCart;
    LinearLayout llEmptyShoppingCart;
    LinearLayout llCheckAll;
    ImageView imgCheckAll;
    TextView tvTotalMoney;
    Button btnSubmitOrder;

    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * The latest delivered list. initDelete reads the shop and goods selection flags from these
     * same objects, which are also passed to the adapter's setData.
     */
    private List<ShoppingCartBean.RowsBean> shoppingCartList;
    private boolean finalSfsall;

    /**
     * Returns a new fragment on every call, with no arguments attached.
     */
    public static ShoppingCartFragment getInstance() {
        ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
        return shoppingCartFragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void visibleToUser() {
        // The footer is put back to zero total and zero count before reloading, matching the
        // unselected state of the adapter that the reload will build.
        super.visibleToUser();
        imgCheckAll.setImageResource(R.drawable.gwc_check);
        tvTotalMoney.setText("¥0.00");
        btnSubmitOrder.setText("结算(0)");
        presenter.shoppingCartList();
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        presenter.shoppingCartList();
    }

    @Override
    public void shoppingCartDeleteSuccess() {
        presenter.shoppingCartList();
        // The footer is reset here, since the reload builds a new adapter with nothing selected.
        imgCheckAll.setImageResource(R.drawable.gwc_check);
        tvTotalMoney.setText("¥0.00");
        btnSubmitOrder.setText("结算(0)");
    }

    @Override
    protected void initView() {
        // Setting this fragment as listener makes a pull on the swipe layout call onRefresh.
        swrShoppingCart.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrShoppingCart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        imgCheckAll.setImageResource(R.drawable.gwc_check);
        tvTotalMoney.setText("¥0.00");
        btnSubmitOrder.setText("结算(0)");
        presenter.shoppingCartList();
    }

    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    public void bindShoppingCartDataToUI(List<ShoppingCartBean.RowsBean> shoppingCartList) {
        // The spinner is stopped only when a pull-to-refresh started it. Loads triggered by
        // visibility or by a delete arrive with it already idle.
        if (swrShoppingCart.isRefreshing()) {
            swrShoppingCart.setRefreshing(false);
        }
        this.shoppingCartList = shoppingCartList;
        // When IsEmpty reports no shops, the placeholder replaces the swipe layout, so
        // pull-to-refresh cannot be reached until another load brings items.
        if(IsEmpty.isEmpty(shoppingCartList)){
            llEmptyShoppingCart.setVisibility(View.VISIBLE);
            swrShoppingCart.setVisibility(View.GONE);
        }else {
            llEmptyShoppingCart.setVisibility(View.GONE);
            swrShoppingCart.setVisibility(View.VISIBLE);
        }
        // A fresh adapter with fresh delete and count listeners is built even for an empty list,
        // so nothing from the previous adapter survives a reload.
        initExpandableListView();
        initExpandableListViewData(this.shoppingCartList);
    }

    // 初始化ExpandableLitView
    private void initExpandableListView() {
        // The adapter is handed the same check-all icon, total text and submit button that this
        // class resets, so both sides write to those views.
        shoppingCarAdapter = new ShoppingCarAdapter(getContext(), llCheckAll, imgCheckAll, btnSubmitOrder, imgClearShoppingCart, tvTotalMoney, getActivity());
        elvShoppingCart.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnDeleteListener(() -> initDelete());
        shoppingCarAdapter.setOnChangeCountListener((cartId, count) -> {
            PutMallBean mallManageUp = new PutMallBean();
            mallManageUp.setCartId(cartId);
            mallManageUp.setCount(count);
            // The quantity change is sent as a Gson JSON string of a PutMallBean carrying the
            // cartId and the new count. For example, setting item 12 to 3 produces one object
            // holding 12 and 3, which goes to modifyShoppingCart.
            String mallModityEntry = new Gson().toJson(mallManageUp);
            presenter.modifyShoppingCart(mallModityEntry);
        });
    }

    // 初始化ExpandableLitView的数据
    private void initExpandableListViewData(List<ShoppingCartBean.RowsBean> shoppingCartList) {
        // For a null or empty list the new adapter is left without data, so nothing shows behind
        // the empty placeholder.
        if (shoppingCartList != null && shoppingCartList.size() > 0) {
            shoppingCarAdapter.setData(shoppingCartList);
            // Every group is expanded so each shop's goods are visible without tapping the header.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCart.expandGroup(i);
            }
            // Returning true consumes group clicks, so tapping a shop header never collapses its
            // goods.
            elvShoppingCart.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        }
    }

    // 删除操作
    private void initDelete() {
        List change = new ArrayList();
        List<String> shopcartId = new ArrayList<String>();
        boolean isSelectAll = false;
        // 是否还有未选中的商品留在购物车中
        boolean sfsall = false;
        // 遍历组元素
        for (int i = 0; i < shoppingCartList.size(); i++) {
            List<ShoppingCartBean.RowsBean.GoodsListBean> products = shoppingCartList.get(i).getGoodsList();
            // A selected shop contributes the cartId of every one of its goods. Otherwise only
            // goods with their own flag set are added. Example: shop A selected with a1 and a2,
            // and shop B unselected with b1 selected but b2 not, gives the ids [a1, a2, b1].
            if (shoppingCartList.get(i).getIsSelect_shop()) {
                isSelectAll = true;
                for (int j = 0; j < products.size(); j++) {
                    shopcartId.add(products.get(j).getCartId());
                }
            } else {
                change.add(shoppingCartList.get(i).clone());
                //将该组的商品数据删除
                ((ShoppingCartBean.RowsBean) (change.get(change.size() - 1))).setGoodsList(new ArrayList<ShoppingCartBean.RowsBean.GoodsListBean>());
                // 遍历组内的子元素
                for (int j = 0; j < products.size(); j++) {
                    ShoppingCartBean.RowsBean.GoodsListBean item = products.get(j);
                    if (item.getIsSelect()) {
                        isSelectAll = true;
                        shopcartId.add(item.getCartId());
                    } else {
                        ((ShoppingCartBean.RowsBean) (change.get(change.size() - 1))).getGoodsList().add(item);
                        sfsall = true;
                    }
                }
            }
        }
        // If nothing was selected, no request is sent and a toast asks the user to choose goods.
        // Otherwise all collected ids go to the presenter in a single delete call.
        if (isSelectAll) {
            finalSfsall = sfsall;
            presenter.deleteShoppingCart(shopcartId);
        } else {
            Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_LONG).show();
        }
    }
}
