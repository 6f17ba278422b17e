/*
 * Shows a refund or return-and-refund request form for one order item and submits it through
 * RefundPresenter. Callers start it with jumpRefundActivity, which packs the item, order id,
 * refund type, order status and order code into Intent extras. The private getters reread those
 * extras on every call. initView sets up the toolbar, the photo grid and the reason dialog.
 * initData asks the presenter for the refundable amount and fills the item list and totals, and
 * getPreRefundSuccess keeps that amount in applyPrice for submit. If photos were picked (after a
 * storage and camera permission check), they are uploaded along with the request; otherwise the
 * request goes alone.
 */
package com.zenrotor.mall.module.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.emun.OrderStatusEnum;
import com.zenrotor.mall.module.order.adapter.OrderGoodAdapter;
import com.zenrotor.mall.module.order.contact.RefundView;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.zenrotor.mall.module.order.entity.PreRefundInfoBean;
import com.zenrotor.mall.module.order.presenter.RefundPresenter;
import com.zenrotor.mall.view.popupwindow.RefundOrReturnDialog;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PostTuikuan;
import com.kongzue.dialog.v2.SelectDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the presenter's view, the EasyPermissions callback target and the photo grid delegate,
 * so all three kinds of callback arrive on this one instance.
 */
public class RefundActivity extends KBaseActivity<RefundPresenter> implements RefundView, EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.rcv_order_goods)
    RecyclerView rcvOrderGoods;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refund_or_change_reason)
    LinearLayout llRefundOrChangeReason;
    @BindView(R.id.et_return_desc)
    EditText etReturnDesc;
    @BindView(R.id.npl_refund)
    BGASortableNinePhotoLayout nplRefund;
    @BindView(R.id.tv_refund_cancel)
    TextView tvRefundCancel;
    @BindView(R.id.tv_refund_submit)
    TextView tvRefundSubmit;
    /**
     * PRC_PHOTO_PICKER is a permission request code and RC_CHOOSE_PHOTO an activity request code.
     * They share the value 1 but come back through different callbacks, onRequestPermissionsResult
     * and onActivityResult.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Sent as the request amount. It stays 0 until getPreRefundSuccess gets a non-null result; in
     * that case submit sends the text "0.0".
     */
    private double applyPrice = 0;//申请金额
    /**
     * Built once in initView from the presenter's reason list and reused on every tap of the
     * reason row.
     */
    private RefundOrReturnDialog refundOrReturnDialog;

    /**
     * Each extra written here is read back by the matching private getter under the same key; the
     * item goes in as a Serializable, which getGoodsList casts back.
     */
    public static void jumpRefundActivity(Activity activity, OrderBean.RowsBean.GoodsListBean goodsListBean, String orderId, String refundType, String orderStatus, String orderCode) {
        Intent intent = new Intent(activity, RefundActivity.class);
        intent.putExtra("goodsListBean", goodsListBean);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", refundType);
        intent.putExtra("orderStatus", orderStatus);
        intent.putExtra("orderCode", orderCode);
        activity.startActivity(intent);
    }

    /**
     * Each getter reads the Intent extras again and returns null when the caller did not supply
     * that key.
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

    private String getOrderStatus() {
        return getIntent().getStringExtra("orderStatus");
    }

    private String getOrderCode() {
        return getIntent().getStringExtra("orderCode");
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Type "cancel" gets the return-and-refund title; any other type, such as "refund_only",
        // gets the plain refund title.
        if ("cancel".equals(getType())) {
            initToolBar(true, "申请退货退款");
        } else {
            initToolBar(true, "申请退款");
        }

        nplRefund.setMaxItemCount(5);
        nplRefund.setEditable(true);
        nplRefund.setPlusEnable(true);
        nplRefund.setSortable(true);
        nplRefund.setDelegate(this);

        // For paid orders a notice pops up. Its confirm button does nothing, so the form stays
        // open; its other button closes the activity.
        if (OrderStatusEnum.PAYED.getStatus().equals(getOrderStatus())) {
            SelectDialog.show(this, "提示"
                    , "购买的话即使是预售产品，现货还有的话也会按照下单顺序提前发货哦"
                    , "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "取消售后", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }
            );
        }
        // The reason label starts with the first entry of the presenter's list for this type and
        // status, so that list must not be empty or get(0) throws.
        tvRefundReason.setText(presenter.getRefundReason(getType(), getOrderStatus()).get(0).getReason());

        // The callback writes the chosen reason into tvRefundReason, and submit later reads the
        // reason text from that label.
        refundOrReturnDialog = new RefundOrReturnDialog(this, "cancel".equals(getType()) ? "退货退款原因" : "退款原因",
                presenter.getRefundReason(getType(), getOrderStatus()), new RefundOrReturnDialog.OnReasonChecked() {
            @Override
            public void onReasonChecked(String reason) {

                tvRefundReason.setText(reason);
            }
        });
    }

    @Override
    protected void initData() {
        // The amount arrives asynchronously in getPreRefundSuccess; the rest of this method fills
        // the view without waiting for it.
        presenter.getPreRefundInfo(getGoodsList().getId());
        // The adapter shows a one-element list holding just the item under refund.
        List<OrderBean.RowsBean.GoodsListBean> list = new ArrayList<>();
        list.add(getGoodsList());
        OrderGoodAdapter adapter = new OrderGoodAdapter(this, String.valueOf(1), getOrderId(), "0", getOrderCode());
        rcvOrderGoods.setLayoutManager(new LinearLayoutManager(this));
        rcvOrderGoods.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // The total is unit price times count, for example price 12.5 and count 2 give 25.
        tvTotalMoney.setText("共" + getGoodsList().getCount() + "件商品  合计：¥" + getGoodsList().getPrice() * getGoodsList().getCount());
        tvOrderNum.setText("订单号:" + getOrderCode());
        tvRefundCount.setText(String.valueOf(getGoodsList().getCount()));

    }

    @Override
    public void getPreRefundSuccess(PreRefundInfoBean refundInfo) {
        // A null result leaves applyPrice and the amount label unchanged.
        if (refundInfo != null) {
            applyPrice = refundInfo.getValue();
            tvRefundAmount.setText(String.valueOf(applyPrice));
        }

    }

    @Override
    public void orderRefundSuccess() {
        finish();
    }

    @Override
    public RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_refund;
    }

    /**
     * Clicks are wired by the view binding. The reason row opens the reason dialog as an XPopup,
     * and cancel just closes the form.
     */
    @OnClick({R.id.ll_refund_or_change_reason, R.id.tv_refund_cancel, R.id.tv_refund_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_refund_or_change_reason:
                new XPopup.Builder(this).asCustom(refundOrReturnDialog).show();
                break;
            case R.id.tv_refund_cancel:
                finish();
                break;
            case R.id.tv_refund_submit:
                submit();
                break;

        }
    }

    private void submit() {
        // Does nothing, with no message, when the order id is null or empty or the item extra is
        // absent.
        if (TextUtils.isEmpty(getOrderId())) {
            return;
        }
        if (getGoodsList() == null) {
            return;
        }
        // Stops submission with a toast while the label still holds this placeholder text instead
        // of a reason.
        if ("请选择换货原因".equals(tvRefundReason.getText().toString())) {
            ToastUtils.showShortToast(this, "请选择退款原因");
            return;
        }
        PostTuikuan postTuikuan = new PostTuikuan();
        // The amount comes from the pre-refund call, not from price times count.
        postTuikuan.setAmount(String.valueOf(applyPrice));
        postTuikuan.setChannel("APP");
        postTuikuan.setDescribe(etReturnDesc.getText().toString());
        postTuikuan.setGoodsId(getGoodsList().getGoodsId());
        // Always requests the item's full count, the same number shown in tvRefundCount.
        postTuikuan.setGoodsNumber(getGoodsList().getCount() + "");
        postTuikuan.setOrderId(getOrderId());
        postTuikuan.setReason(tvRefundReason.getText().toString());
        postTuikuan.setReFundType(getType());
        postTuikuan.setOrderGoodsId(getGoodsList().getId());
        // With photos, their paths are turned into Files in grid order and the presenter uploads
        // them together with the request. Without photos, the request goes straight to
        // orderChangeGoods.
        if (nplRefund.getItemCount() > 0) {
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < nplRefund.getItemCount(); i++) {
                File file = new File(nplRefund.getData().get(i));
                fileList.add(file);
            }
            this.presenter.mutilyImageUpload(fileList, postTuikuan);
        } else {
            this.presenter.orderChangeGoods(postTuikuan);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removes the tapped photo by index, which also frees a slot for the picker's
        // remaining-capacity count.
        nplRefund.removeItem(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(arrayList) // 当前预览的图片路径集合
                .selectedPhotos(arrayList) // 当前已选中的图片路径集合
                .maxChooseCount(nplRefund.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(i) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

    }

    /**
     * The annotation makes EasyPermissions call this method again once the PRC_PHOTO_PICKER
     * request is granted, so the flow carries on into the picker.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {

            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The picker limit is the remaining space. With a maximum of 5 and 3 photos already
            // added, at most 2 more can be chosen. Camera shots are saved under
            // BGAPhotoPickerTakePhoto in external storage.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(nplRefund.getMaxItemCount() - nplRefund.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // Asks for both permissions at once; the answer comes back through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    PRC_PHOTO_PICKER, perms);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions triggers either the annotated choicePhotoWrapper
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial of the photo request shows the toast.
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos from the picker are added after the existing ones. Photos from the preview
        // replace the whole set, so any removals made in the preview carry over.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            nplRefund.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            nplRefund.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
