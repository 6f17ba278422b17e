/*
 * Shows the member's saved addresses in a paged, pull-to-refresh list with keyword search, a
 * manage mode for deleting checked rows, a default-address toggle and an edit shortcut. Every load
 * goes through presenter.getAddressList(keyword, page). bindAddressListDataTOUI uses the current
 * page value to choose between replacing and appending, so page must be set before each request.
 * Tapping a row is routed by the "typego" intent extra: finish, post an EventBus event under a
 * per-caller tag, or confirm and return an OrderAddressBean as the activity result. The parity of
 * managerClickCount drives the manage-mode widgets, and loadPageOneData resets it.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.module.order.entity.OrderAddressBean;
import com.zenrotor.mall.module.user.adapter.AddressAdapter;
import com.zenrotor.mall.module.user.contact.AddressManagerView;
import com.zenrotor.mall.module.user.entity.AddressBean;
import com.zenrotor.mall.module.user.presenter.AddressManagerPresenter;
import com.zenrotor.mall.utils.CommonUtils;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.PutAddressBean;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.my.Address2Activity;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class AddressManagerActivity extends KBaseActivity<AddressManagerPresenter> implements AddressManagerView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_address_search)
    EditText etAddressSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_address_search)
    LinearLayout llAddressSearch;
    @BindView(R.id.rcv_address_list)
    RecyclerView rcvAddressList;
    @BindView(R.id.srf_address_list)
    SwipeRefreshLayout srfAddressList;
    @BindView(R.id.et_address_manager)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @BindView(R.id.rl_address_manager)
    RelativeLayout rlAddressManager;

    private AddressAdapter addressAdapter;
    /**
     * 1-based page of the latest request; it is reset to 1 for fresh loads and increased by
     * onLoadMoreRequested.
     */
    private int page = 1;
    /**
     * Null until a search runs, and an empty string after the search box is cleared; it is passed
     * to the presenter as it is.
     */
    private String keyword;
    /**
     * Page size used only to detect the last page: a response with fewer rows than this ends
     * load-more.
     */
    private int size = 20;
    /**
     * Odd means manage mode, with checkboxes and the delete bar shown, the add button hidden and
     * the label 完成; even means normal mode.
     */
    private int managerClickCount = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_manager;
    }

    /**
     * The typego value selects what a row tap does in postEventBus; only "0", "1", "2", "3" and
     * "13" have an action.
     */
    public static void jumpAddressManagerActivity(Activity activity, String typego) {
        Intent intent = new Intent(activity, AddressManagerActivity.class);
        intent.putExtra("typego", typego);
        activity.startActivity(intent);
    }

    private String getTypeGo() {
        Intent intent = getIntent();
        String typego = intent.getStringExtra("typego");
        return typego;
    }

    /**
     * Read from the "orderId" extra, which jumpAddressManagerActivity does not set, so it is null
     * unless the caller supplied it some other way.
     */
    private String getOrderId() {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        return orderId;
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks for confirmation first. On confirm, the row is copied into an OrderAddressBean together
     * with the incoming order id, returned with RESULT_OK, and the screen closes; cancel just
     * dismisses the dialog and keeps the list open.
     */
    private void orderModifyAddress(AddressBean.RowsBean rowsBean) {
        SelectDialog.show(this, "温馨提示", "您确定要修改收货地址吗？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OrderAddressBean addressBean = new OrderAddressBean();
                addressBean.setAddress_id(rowsBean.getAddressId());
                addressBean.setName(rowsBean.getReceiveName());
                addressBean.setPhone(rowsBean.getReceivePhone());
                addressBean.setProvince(rowsBean.getProvince());
                addressBean.setCity(rowsBean.getCity());
                addressBean.setArea(rowsBean.getArea());
                // The row's full address text goes into the house-number field.
                addressBean.setHouseNumber(rowsBean.getAddress());
                addressBean.setOrderId(getOrderId());
                Intent intent = new Intent(AddressManagerActivity.this, OrderListActivity.class);
                intent.putExtra("address", addressBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     *   发送事件
     * */
    private void postEventBus(AddressBean.RowsBean rowsBean) {
        EventBus.getDefault().register(this);
        Event_Address event_address = new Event_Address(rowsBean.getAddressId(), rowsBean.getReceiveName(), rowsBean.getReceivePhone(), rowsBean.getProvince(), rowsBean.getCity(), rowsBean.getArea(), rowsBean.getAddress());
        // Each typego maps to one action; a value outside the listed cases does nothing, so the
        // screen stays open.
        String typego = getTypeGo();
        switch (typego) {
            case "0":
                finish();
                break;
            case "1":
                // Cases 1, 3 and 13 post the same event under different tags, so only subscribers
                // registered for that tag receive it.
                EventBus.getDefault().post(event_address, "adress");
                finish();
                break;
            case "2":
                // Case 2 does not finish here; the confirm dialog in orderModifyAddress does that.
                orderModifyAddress(rowsBean);
                break;
            case "3":
                EventBus.getDefault().post(event_address, "adress_ord222");
                finish();
                break;
            case "13":
                EventBus.getDefault().post(event_address, "hh13");
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        initToolBar(true, "地址管理");

        srfAddressList.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfAddressList.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvAddressList.setLayoutManager(layoutManager);
        EmptyView emptyView = new EmptyView.Builder(this)
                .logo(R.mipmap.ic_empty_data)
                .title("对不起，暂无相关地址信息~")
                .build();
        // The empty view appears whenever the adapter holds no rows, for example after a first
        // page with no results.
        addressAdapter = new AddressAdapter();
        addressAdapter.setEmptyView(emptyView);
        rcvAddressList.setAdapter(addressAdapter);
        // Load-more is tied to the RecyclerView, so scrolling to the end triggers
        // onLoadMoreRequested.
        addressAdapter.setOnLoadMoreListener(this, rcvAddressList);
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows the adapter cannot return are ignored instead of being routed.
                AddressBean.RowsBean rowsBean = (AddressBean.RowsBean) adapter.getItem(position);
                if (rowsBean == null) {
                    return;
                }
                postEventBus(rowsBean);
            }
        });
        addressAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        AddressBean.RowsBean rowsBean = (AddressBean.RowsBean) adapter.getItem(position);
                        if (rowsBean == null) {
                            return;
                        }
                        switch (view.getId()) {
                            case R.id.ll_edit:
                                // Edit copies the row, including street and default flag, into a
                                // PutAddressBean for Address2Activity; onResume reloads the list
                                // on return.
                                PutAddressBean bean = new PutAddressBean();
                                bean.setReceivePhone(rowsBean.getReceivePhone());
                                bean.setReceiveName(rowsBean.getReceiveName());
                                bean.setAddressId(rowsBean.getAddressId());
                                bean.setProvince(rowsBean.getProvince());
                                bean.setArea(rowsBean.getArea());
                                bean.setCity(rowsBean.getCity());
                                bean.setStreet(rowsBean.getStreet());
                                bean.setAddress(rowsBean.getAddress());
                                bean.setDef(rowsBean.getDef());

                                Intent intent = new Intent(AddressManagerActivity.this, Address2Activity.class);
                                intent.putExtra("putAddressBean", bean);
                                startActivity(intent);
                                break;
                            case R.id.ll_setting_default:
                                // Sends the opposite of the current default flag; on success
                                // setDefaultAddressSuccess reloads from page one.
                                presenter.setDefaultAddress(rowsBean.getAddressId(), !rowsBean.getDef());
                                break;
                        }
                    }
                });
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addressAdapter.checkedAll(isChecked);
            }
        });
        // The keyboard search action takes the text as the keyword even when it is empty, unlike
        // the search bar tap, which rejects empty input.
        etAddressSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = etAddressSearch.getText().toString();
                loadPageOneData();
                return true;
            }
            return false;
        });
        etAddressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets the keyword to an empty string and reloads the
                // unfiltered list without a search tap; other edits trigger nothing.
                if (s.length() == 0) {
                    keyword = s.toString();
                    loadPageOneData();
                }
            }
        });
    }

    private void loadPageOneData() {
        // Setting the count to 0 puts every ternary below in normal mode, so a refresh or search
        // also leaves manage mode and hides the checkboxes.
        page = 1;
        managerClickCount = 0;
        tvAddNewAddress.setVisibility(managerClickCount % 2 == 0 ? View.VISIBLE : View.GONE);
        rlAddressManager.setVisibility(managerClickCount % 2 == 0 ? View.GONE : View.VISIBLE);
        tvManager.setText(managerClickCount % 2 == 0 ? "管理" : "完成");
        addressAdapter.showItemCheckBox(false);
        presenter.getAddressList(keyword, page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, including after Address2Activity, with the current
        // keyword from page one.
        page = 1;
        // Unlike loadPageOneData, this keeps manage mode and the checkbox state as they were.
        presenter.getAddressList(keyword, page);
    }

    @Override
    public AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter(this);
    }

    /**
     * 从列表中移除已删除的地址（addressIds 以逗号分隔）
     */
    @Override
    public void deleteAddressSuccess(String addressIds) {
        // The id string is split on commas, and each id is matched against the adapter rows; for
        // "a1,a3" the rows with those ids are removed, and the list is redrawn after each removal.
        String[] idArray = addressIds.split(",");
        for (int i = 0; i < idArray.length; i++) {
            for (int j = 0; j < addressAdapter.getData().size(); j++) {
                if (idArray[i].equals(addressAdapter.getData().get(j).getAddressId())) {
                    addressAdapter.getData().remove(j);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void setDefaultAddressSuccess() {
        // Refetches from page one so that each row's default flag reflects the new state.
        loadPageOneData();
    }

    @Override
    public void bindAddressListDataTOUI(List<AddressBean.RowsBean> records) {
        // Page one replaces the list. Fewer rows than size (for example 7 with size 20) marks the
        // end and disables load-more. An empty first page with no keyword also hides the search bar.
        if (page == 1) {
            srfAddressList.setRefreshing(false);
            addressAdapter.getData().clear();
            llAddressSearch.setVisibility(View.VISIBLE);
            if (records != null && records.size() > 0) {
                if (records.size() < size) {
                    addressAdapter.loadMoreEnd();
                    addressAdapter.setNewData(records);
                    addressAdapter.setEnableLoadMore(false);
                } else {
                    addressAdapter.setNewData(records);
                    addressAdapter.setEnableLoadMore(true);
                }
            } else {
                llAddressSearch.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
                addressAdapter.loadMoreEnd();
            }
            addressAdapter.notifyDataSetChanged();
        } else {
            // Later pages append. The loading state is cleared first. A short page, such as 5 rows
            // of 20, is appended and ends load-more, and an empty page just ends it.
            addressAdapter.loadMoreComplete();
            if (records != null && records.size() > 0) {
                if (records.size() < size) {
                    addressAdapter.loadMoreEnd(false);
                }
                addressAdapter.addData(records);
                addressAdapter.notifyDataSetChanged();
            } else {
                addressAdapter.loadMoreEnd();
            }
        }
    }

    @OnClick({R.id.ll_address_search, R.id.tv_add_new_address, R.id.tv_manager, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address_search:
                // The search bar tap needs non-empty text; otherwise it shows a toast and keeps
                // the previous keyword without reloading.
                String key = etAddressSearch.getText().toString();
                if (!TextUtils.isEmpty(key))
                    this.keyword = key;
                else {
                    ToastUtils.showShortToast(this, "请输入地址联系人或手机号");
                    return;
                }
                loadPageOneData();
                break;
            case R.id.tv_add_new_address:
                PutAddressBean putaddressBean = new PutAddressBean();
                // Only the id is set, to the literal "newaddress"; all other fields stay unset.
                putaddressBean.setAddressId("newaddress");
                Intent intent = new Intent(this, Address2Activity.class);
                intent.putExtra("putAddressBean", putaddressBean);
                startActivity(intent);
                break;
            case R.id.tv_manager:
                // Each tap flips the parity: count 1 enters manage mode with checkboxes, and count
                // 2 returns to normal mode.
                managerClickCount++;
                tvAddNewAddress.setVisibility(managerClickCount % 2 == 0 ? View.VISIBLE : View.GONE);
                rlAddressManager.setVisibility(managerClickCount % 2 == 0 ? View.GONE : View.VISIBLE);
                tvManager.setText(managerClickCount % 2 == 0 ? "管理" : "完成");
                if (addressAdapter != null) {
                    if (managerClickCount % 2 == 0) {
                        addressAdapter.showItemCheckBox(false);
                    } else {
                        addressAdapter.showItemCheckBox(true);
                    }
                }
                break;
            case R.id.tv_delete:
                deleteAddress();
                break;
        }
    }

    private void deleteAddress() {
        List<String> ids = new ArrayList<>();
        // Nothing is sent when the list is empty or no row is checked; otherwise the checked ids
        // are joined by CommonUtils.listToString and passed to the presenter.
        if (null == addressAdapter || null == addressAdapter.getData() || addressAdapter.getData().size() <= 0)
            return;
        for (AddressBean.RowsBean rowsBean : addressAdapter.getData()) {
            if (rowsBean.isCheck()) {
                ids.add(rowsBean.getAddressId());
            }
        }
        if (ids.size() > 0) {
            String idList = CommonUtils.listToString(ids);
            presenter.deleteAddress(idList);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page one and also leaves manage mode.
        loadPageOneData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is increased before the request so that bindAddressListDataTOUI treats the response
        // as an append.
        page++;
        presenter.getAddressList(keyword, page);
    }
}
