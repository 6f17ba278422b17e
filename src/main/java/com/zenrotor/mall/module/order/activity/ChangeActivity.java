/*
 * Screen for requesting an exchange of one ordered item. Callers start it with jumpChangeActivity,
 * which packs the item, order id, type and order code into the Intent, and the getters read them
 * back on each use. initView wires the two address radio buttons, the reason dialog and a
 * five-slot photo grid, and initData shows the item and its total. submit validates the reason and
 * address, fills a PostTuikuan, and either hands the chosen photos to ChangePresenter first or
 * sends the request directly; orderChangeGoodsSuccess closes the screen. A new address arrives
 * through EventBus while the screen is registered, between initView and onDestroy.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.adapter.OrderGoodAdapter;
import com.zenrotor.mall.module.order.contact.ChangeView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.presenter.ChangePresenter;
import com.zenrotor.mall.module.user.activity.AddressManagerActivity;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.zenrotor.mall.view.popupwindow.RefundOrReturnDialog;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.bean.PostTuikuan;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description {申请换货}
 */
public class ChangeActivity extends KBaseActivity<ChangePresenter> implements ChangeView,
        EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.tv_receiver_name_and_phone)
    TextView tvReceiverNameAndPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.et_change_desc)
    EditText etChangeDesc;
    @BindView(R.id.tv_change_cancel)
    TextView tvChangeCancel;
    @BindView(R.id.tv_change_submit)
    TextView tvChangeSubmit;
    //是否使用原地址
    private boolean isOriginAddress = true;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_change_reason)
    TextView tvChangeReason;
    @BindView(R.id.ll_change_reason)
    LinearLayout llChangeReason;
    @BindView(R.id.tv_change_count)
    TextView tvChangeCount;
    @BindView(R.id.tv_change_address)
    TextView tvChangeAddress;
    @BindView(R.id.nplChange)
    BGASortableNinePhotoLayout nplChange;
    @BindView(R.id.ll_is_origin_address)
    LinearLayout llIsOriginAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    /**
     * Built once in initView and shown again on each tap of the reason row.
     */
    private RefundOrReturnDialog refundOrReturnDialog;

    /**
     * goodsListBean is stored as a Serializable extra to match getSerializableExtra in
     * getGoodsList. type is later sent unchanged as the refund type in submit.
     */
    public static void jumpChangeActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId, String type, String orderCode) {
        Intent intent = new Intent(activity, ChangeActivity.class);
        intent.putExtra("goodsListBean", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("orderCode", orderCode);
        activity.startActivity(intent);
    }

    /**
     * Deserialises from the Intent on every call, so initData and submit each read the extra
     * again; returns null when the extra is absent.
     */
    private OrderBean.RowsBean.GoodsListBean getGoodsList() {
        return (OrderBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("goodsListBean");
    }

    private String getOrderId() {
        return getIntent().getStringExtra("orderId");
    }

    private String getType() {
        return getIntent().getStringExtra("type");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy, so the hh13 subscriber receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        initToolBar(true, "申请换货");
        // The two listeners keep the buttons exclusive. Checking yes unchecks no, whose listener
        // then checks yes, which is already checked, so the chain stops. Choosing yes also hides
        // and clears the new-address fields, so no stale address is sent.
        rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbNo.setChecked(false);
                    tvReceiverNameAndPhone.setVisibility(View.GONE);
                    tvReceiverAddress.setVisibility(View.GONE);
                    llIsOriginAddress.setVisibility(View.GONE);
                    isOriginAddress = true;
                    tvReceiverNameAndPhone.setText("");
                    tvReceiverAddress.setText("");
                } else {
                    rbNo.setChecked(true);
                    tvReceiverNameAndPhone.setVisibility(View.VISIBLE);
                    tvReceiverAddress.setVisibility(View.VISIBLE);
                    llIsOriginAddress.setVisibility(View.VISIBLE);
                    isOriginAddress = false;
                }
            }
        });
        rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbYes.setChecked(false);
                    tvReceiverNameAndPhone.setVisibility(View.VISIBLE);
                    tvReceiverAddress.setVisibility(View.VISIBLE);
                    llIsOriginAddress.setVisibility(View.VISIBLE);
                    isOriginAddress = false;
                } else {
                    rbYes.setChecked(true);
                    tvReceiverNameAndPhone.setVisibility(View.GONE);
                    tvReceiverAddress.setVisibility(View.GONE);
                    llIsOriginAddress.setVisibility(View.GONE);
                    isOriginAddress = true;
                    tvReceiverNameAndPhone.setText("");
                    tvReceiverAddress.setText("");
                }
            }
        });

        // Preselects the first reason in the list, so a reason is already filled in before the
        // dialog opens.
        tvChangeReason.setText(RefundOrReturnReasonBean.getChangeReasonDataForWaitReceiver().get(0).getReason());
        refundOrReturnDialog =new RefundOrReturnDialog(this, "换货原因", RefundOrReturnReasonBean.getChangeReasonDataForWaitReceiver(), new RefundOrReturnDialog.OnReasonChecked() {
            @Override
            public void onReasonChecked(String reason) {
                tvChangeReason.setText(reason);
            }
        });
        // Allows up to five photos; editable, plus-button and sortable modes drive the delegate
        // callbacks below.
        nplChange.setMaxItemCount(5);
        nplChange.setEditable(true);
        nplChange.setPlusEnable(true);
        nplChange.setSortable(true);
        nplChange.setDelegate(this);

    }

    @Override
    public ChangePresenter initPresenter() {
        return new ChangePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change;
    }

    @Override
    protected void initData() {
        // The adapter takes a list, so the single item is wrapped in a one-element list.
        List<OrderBean.RowsBean.GoodsListBean> itemList = new ArrayList<>();
        itemList.add(getGoodsList());
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(this, String.valueOf(1), getOrderId(), "0", getOrderCode());
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(orderGoodAdapter);
        orderGoodAdapter.setNewData(itemList);
        orderGoodAdapter.notifyDataSetChanged();
        // The total is unit price times count; for example, price 12.5 with count 2 shows 25.0.
        tvTotalMoney.setText("共" + getGoodsList().getCount() + "件商品  合计：¥" + getGoodsList().getPrice() * getGoodsList().getCount());
        tvOrderNum.setText("订单号:" + getOrderCode());
        tvChangeCount.setText(String.valueOf(getGoodsList().getCount()));
    }

    @Subscriber(mode = ThreadMode.POST, tag = "hh13")
    private void hh_13(Event_Address event_address) {
        tvReceiverNameAndPhone.setText(event_address.name + " " + event_address.phone);
        tvReceiverAddress.setText(event_address.province + event_address.city + event_address.area + event_address.houseNumber);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no event reaches views being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_change_cancel, R.id.tv_change_submit, R.id.ll_change_reason, R.id.ll_is_origin_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_cancel:
                finish();
                break;
            case R.id.tv_change_submit:
                submit();
                break;
            case R.id.ll_change_reason:
                new XPopup.Builder(this).asCustom(refundOrReturnDialog).show();
                break;
            case R.id.ll_is_origin_address:
                // Opens the address manager with the argument "13"; only hh_13 writes into the
                // new-address fields.
                AddressManagerActivity.jumpAddressManagerActivity(this, "13");
                break;
        }
    }

    /**
     * @description 提交申请
     */
    private void submit() {
        // Without an order id and an item nothing happens, and no message is shown.
        if (!TextUtils.isEmpty(getOrderId()) && getGoodsList() != null) {
            // Blocks submission only while the reason text equals this prompt; the reason
            // preselected in initView passes.
            if ("请选择换货原因".equals(tvChangeReason.getText().toString())) {
                ToastUtils.showShortToast(this, "请选择退款原因");
                return;
            }
            // With the new-address option, empty name-phone and address texts mean no address was
            // picked. With the original address, the cleared fields are sent as the original
            // address text alongside an addrFlag of true.
            if (!isOriginAddress && TextUtils.isEmpty(tvReceiverNameAndPhone.getText().toString() + tvReceiverAddress.getText().toString())) {
                ToastUtils.showShortToast(this, "请选择换货新地址");
                return;
            }
            PostTuikuan postTuikuan = new PostTuikuan();
            // Amount is the unit price as text; the count is sent separately as goodsNumber.
            postTuikuan.setAmount(getGoodsList().getPrice() + "");
            postTuikuan.setChannel("APP");
            postTuikuan.setDescribe(etChangeDesc.getText().toString());
            postTuikuan.setGoodsId(getGoodsList().getGoodsId());
            postTuikuan.setGoodsNumber(getGoodsList().getCount() + "");
            postTuikuan.setOrderId(getOrderId());
            postTuikuan.setReason(tvChangeReason.getText().toString());
            postTuikuan.setReFundType(getType());
            postTuikuan.setAddrFlag(isOriginAddress);
            postTuikuan.setOriginalAddr(tvReceiverNameAndPhone.getText().toString() + tvReceiverAddress.getText().toString());
            postTuikuan.setOrderGoodsId(getGoodsList().getId());
            //提交数据的时候处理图片
            if (nplChange.getItemCount() > 0) {
                //保存文件路劲的集合
                List<File> fileList = new ArrayList<>();
                // Each grid entry is a file path, turned into a File in grid order so the upload
                // list follows the user's sorting.
                for (int i = 0; i < nplChange.getItemCount(); i++) {
                    fileList.add(new File(nplChange.getData().get(i)));
                }
                ((ChangePresenter) presenter).mutilyImageUpload(fileList, postTuikuan);
            } else {
                // Without photos the request goes out at once; with photos, the payload is passed
                // to mutilyImageUpload along with the files.
                presenter.orderChangeGoods(postTuikuan);
            }


        }
    }

    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * EasyPermissions calls this again once the RC_CHOOSE_PHOTO permissions are granted, so the
     * picker opens without another tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The picker is limited to the free slots; for example, with 2 of 5 photos chosen it
            // allows 3 more.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(nplChange.getMaxItemCount() - nplChange.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call onPermissionsDenied or run
        // choicePhotoWrapper again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only on RESULT_OK. A preview result replaces the whole grid
        // with the preview's selected list, whatever its result code.
        if (resultCode == RESULT_OK && requestCode ==RC_CHOOSE_PHOTO) {
            nplChange.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            nplChange.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void orderChangeGoodsSuccess() {
        // Closing the screen is the only reaction to a successful submission.
        finish();
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the path from the grid only; the file itself stays on disk.
        nplChange.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview at the tapped photo with every current photo selected. Its result
        // returns to onActivityResult under RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(nplChange.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }
}
