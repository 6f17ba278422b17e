/*
 * Binds each goods line inside one order row, choosing its action button and status labels from
 * the type code and the item's refund fields. The constructor takes the hosting activity plus the
 * order's id, code and status, which every goods line of that order shares. They are forwarded to
 * the refund screens, and launching those screens also finishes the hosting activity. The type "2"
 * and "3" paths set the button first; a refund_admin item then overrides it for any type but "1".
 * Only type "1" fills the shipped marker and the after-sale label. Taps on the row container go to
 * the item child click listener set by OrderListAdapter.
 */
package com.zenrotor.mall.module.order.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.module.order.activity.RefundActivity;
import com.zenrotor.mall.module.order.activity.RefundOrChangeActivity;
import com.zenrotor.mall.module.order.entity.OrderBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

/**
 * 订单的item里面嵌套的  订单的item
 */

public class OrderGoodAdapter extends BaseQuickAdapter<OrderBean.RowsBean.GoodsListBean, BaseViewHolder> {
    /**
     * Order status string; it is compared with "payed" for the shipped marker and passed to both
     * refund screens.
     */
    private String status;
    private Activity mActivity;

    /**
     * Mode code compared with "1", "2" and "3"; any other value hides the action button unless a
     * refund_admin item shows it again later.
     */
    private String type;

    /**
     * Order code, like orderId below, is only forwarded to the refund screens.
     */
    private String orderCode;

    private String orderId;

    /**
     * Starts with an empty list; OrderListAdapter fills it with setNewData after attaching it to
     * the nested list.
     */
    public OrderGoodAdapter(Activity mActivity, String type, String orderId, String status, String orderCode) {
        super(R.layout.ordfr_item2, new ArrayList<>());
        this.mActivity = mActivity;
        this.type = type;
        this.orderId = orderId;
        this.status = status;
        this.orderCode = orderCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.RowsBean.GoodsListBean item) {

        // Hides the express row first; only the shipped path of type "3" shows it again.
        helper.getView(R.id.ordfritem_kdbhrl).setVisibility(View.GONE);
        if (type.equals("2")) {
            // An after-sale exists when the refund state is set and not "canceled". The button
            // then only shows its kind and refundCount on a white background, and this branch clears
            // any click handler.
            if (!IsEmpty.isEmpty(item.getRefundState()) && !"canceled".equals(item.getRefundState())) {//有售后且未取消
                if ("closed".equals(item.getRefundState())) {//售后已关闭
                    helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);

                    helper.setText(R.id.ordfritem2_btn1, "维权关闭");
                    helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                } else {
                    helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                    // refund_only gives the refund text and any other handle the returns text, and
                    // both append refundCount, e.g. ×2 when two units are under after-sale.
                    if ("refund_only".equals(item.getDefectHandle())) {
                        helper.setText(R.id.ordfritem2_btn1, "申请退款×" + item.getRefundCount());
                    } else {
                        helper.setText(R.id.ordfritem2_btn1, "退换货×" + item.getRefundCount());
                    }
                    helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                    helper.getView(R.id.ordfritem2_btn1).setOnClickListener(null);
                }
            } else {
                if ("closed".equals(item.getRefundState())) {//售后已关闭
                    helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ordfritem2_btn1, "维权关闭");
                    helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                } else {
                    // With no after-sale or a canceled one, the button offers returns for this
                    // item; a tap launches RefundOrChangeActivity with the order's id, status and
                    // code and then finishes the hosting activity.
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ordfritem2_btn1, "退换货");
                    helper.getView(R.id.ordfritem2_btn1).setOnClickListener(v -> {
                        RefundOrChangeActivity.jumpRefundOrChangeActivity(mActivity, orderId, status, orderCode, item);
                        mActivity.finish();
                    });
                }
            }
        } else if (type.equals("3")) {
            // Type "3" repeats the after-sale labels of type "2", then splits the remaining items
            // on subStatus.
            if (!IsEmpty.isEmpty(item.getRefundState()) && !"canceled".equals(item.getRefundState())) {//有售后且未取消
                if ("closed".equals(item.getRefundState())) {//售后已关闭
                    helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);

                    helper.setText(R.id.ordfritem2_btn1, "维权关闭");
                    helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                } else {
                    helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                    if ("refund_only".equals(item.getDefectHandle())) {
                        helper.setText(R.id.ordfritem2_btn1, "申请退款×" + item.getRefundCount());
                    } else {
                        helper.setText(R.id.ordfritem2_btn1, "退换货×" + item.getRefundCount());
                    }
                    helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                    helper.getView(R.id.ordfritem2_btn1).setOnClickListener(null);
                }
            } else if (!IsEmpty.isEmpty(item.getSubStatus())) {
                if (item.getSubStatus().equals("posted_out")) {//已发货时显示物流信息
                    if ("closed".equals(item.getRefundState())) {//售后已关闭
                        helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                        helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);

                        helper.setText(R.id.ordfritem2_btn1, "维权关闭");
                        helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                    } else {
                        // The express row shows carrier name and tracking code joined by a colon.
                        helper.getView(R.id.ordfritem_kdbhrl).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem_kdbh, item.getExpressName() + ":" + item.getSendCode());

                        // A long press copies only the tracking code, without the carrier name, to
                        // the system clipboard; returning true consumes the long press.
                        helper.getView(R.id.ordfritem_kdbh).setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getSendCode()));
                                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT)
                                        .show();
                                return true;
                            }
                        });

                        helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                        helper.setText(R.id.ordfritem2_btn1, "退换货");
                        helper.getView(R.id.ordfritem2_btn1).setOnClickListener(v -> {
                            RefundOrChangeActivity.jumpRefundOrChangeActivity(mActivity, orderId, status, orderCode, item);
                            mActivity.finish();
                        });


                        // Marks the line as shipped, in a fixed text color.
                        helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.ordfritem_tkcgk)).setTextColor(Color.parseColor("#C9A514"));
                        helper.setText(R.id.ordfritem_tkcgk, "已发货");
                    }
                }
            } else {
                // With an empty subStatus the button offers a refund only: RefundActivity gets the
                // "refund_only" handle, and then the hosting activity finishes.
                if ("closed".equals(item.getRefundState())) {//售后已关闭
                    helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ordfritem2_btn1, "维权关闭");
                    helper.getView(R.id.ordfritem2_btn1).setBackgroundColor(Color.parseColor(ColorString.baise));
                } else {
                    helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ordfritem2_btn1, "申请退款");
                    helper.getView(R.id.ordfritem2_btn1).setOnClickListener(v -> {
                        RefundActivity.jumpRefundActivity(mActivity, item, orderId, "refund_only", status, orderCode);
                        mActivity.finish();
                    });
                }
            }
        } else {
            // Any type besides "2" and "3" hides the button here.
            helper.getView(R.id.ordfritem2_btn1).setVisibility(View.GONE);
        }

        // This runs after the per-type branches, so for types other than "1" a refund_admin item
        // replaces their label with the refund-succeeded text. Example: type "2", refundState
        // "applied", defectHandle "refund_admin" and refundCount 1 first get the returns text ×1,
        // which is then overwritten.
        if (type.equals("1")) {
            if ("refund_admin".equals(item.getDefectHandle())) {
                helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.VISIBLE);
            }
        } else {
            if ("refund_admin".equals(item.getDefectHandle())) {
                helper.getView(R.id.ordfritem2_btn1).setVisibility(View.VISIBLE);
                helper.setText(R.id.ordfritem2_btn1, "退款成功");
                helper.getView(R.id.ordfritem2_btn1).setBackgroundResource(R.color.baise);
                helper.getView(R.id.ordfritem2_btn1).setPadding(0, 0, 0, 0);
            }
        }

        helper.getView(R.id.ordfritem2_yfha).setVisibility(View.GONE);
        // The shipped marker appears for type "1" only, and only when there is no refund state,
        // refundCount is 0, subStatus is posted_out and the order status is "payed". Every other
        // case keeps it hidden from the reset above.
        if (type.equals("1")) {
            //显示已发货的状态
            if (IsEmpty.isEmpty(item.getRefundState()) && item.getRefundCount() == 0) {
                if (!IsEmpty.isEmpty(item.getSubStatus())
                        && item.getSubStatus().equals("posted_out")
                        && "payed".equals(status)) {
                    helper.getView(R.id.ordfritem2_yfha).setVisibility(View.VISIBLE);
                }
            }
        }

        helper.setText(R.id.ordfritem_name, item.getGoodsName());
        helper.setText(R.id.ordfritem_price, "¥" + item.getPrice());
        // "×"是乘法符号

        helper.setText(R.id.ordfritem_count, "×" + item.getCount());
        helper.setText(R.id.ordfritem_guige, item.getSpecTitle());//规格

        // Taps on the whole goods row go to the child click listener that OrderListAdapter sets,
        // which opens a details page for the order.
        helper.addOnClickListener(R.id.ordfritem2_rl);

        ImageView ordfritem_img = helper.getView(R.id.ordfritem_img);
        // The same placeholder shows while the image loads and when loading fails.
        RequestOptions isThumb = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder)
                .error(R.drawable.shape_ic_place_holder);
        // getGoodsPic holds array-style text; removing the leading [" and the trailing "] leaves
        // the bare path, e.g. ["a.jpg"] becomes a.jpg.
        Glide.with(mContext).load(item.getGoodsPic().replace("[\"", "").replace("\"]", ""))
                .apply(isThumb)
                .into((ImageView) helper.getView(R.id.ordfritem_img));

        // This is the after-sale label for type "1", hidden once the after-sale is closed. Unlike
        // types "2" and "3", these labels multiply by the item's count, not by refundCount.
        if ("1".equals(type)) {
            if (!"closed".equals(item.getRefundState())) {
                if ("refund_only".equals(item.getDefectHandle())) {
                    ((TextView) helper.getView(R.id.ordfritem_tkcgk)).setText("申请退款×" + item.getCount());
                    helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.VISIBLE);
                } else if ("refund_admin".equals(item.getDefectHandle())) {
                    // For refund_admin only the applied and refund_successed states set text;
                    // other states keep the visibility already given to refund_admin items above.
                    if ("applied".equals(item.getRefundState())) {
                        TextView tvSellerAdmin = (TextView) helper.getView(R.id.ordfritem_tkcgk);
                        helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.VISIBLE);
                        tvSellerAdmin.setText("卖家主动退款审核中×" + item.getCount());
                    } else if ("refund_successed".equals(item.getRefundState())) {
                        TextView tvSellerAdmin = (TextView) helper.getView(R.id.ordfritem_tkcgk);
                        helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.VISIBLE);
                        tvSellerAdmin.setText("卖家主动退款×" + item.getCount());
                    }
                } else if ("replace".equals(item.getDefectHandle()) || "cancel".equals(item.getDefectHandle())) {
                    ((TextView) helper.getView(R.id.ordfritem_tkcgk)).setText("退换货×" + item.getCount());
                    helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.VISIBLE);
                } else {
                    // Any other handle, null included, hides the label.
                    helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.GONE);
                }
            } else {//售后关闭之后不在显示
                helper.getView(R.id.ordfritem_tkcgk).setVisibility(View.GONE);
            }
        }
    }
}
