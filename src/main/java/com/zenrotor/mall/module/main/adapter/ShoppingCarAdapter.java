/*
 * Drives a two-level shopping cart list in which each RowsBean is a group and its goods list
 * supplies the child rows, while keeping footer controls (select-all row, checkout button, delete
 * icon, total label) in step with the same data. Every child action, whether toggling a check
 * mark, pressing plus or minus, or typing a quantity in a popup, changes the shared beans and
 * calls notifyDataSetChanged. The next getGroupView pass then recomputes the select-all state and
 * the total price and count, and rebinds the footer listeners. Quantity changes go out through
 * OnChangeCountListener, and deletion is left entirely to OnDeleteListener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.order.ConfirmOrderActivity;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Derived from the beans on each group-view pass and flipped by the select-all row; decides
     * which check icon the footer shows.
     */
    private boolean isSelectAll = false;
    /**
     * Shared with the caller: the click handlers below change count and selection on these same
     * beans.
     */
    private List<ShoppingCartBean.RowsBean> data;

    /**
     * Footer totals, zeroed and rebuilt from the selected beans in getGroupView, then sent to
     * ConfirmOrderActivity as strings.
     */
    private double total_price;
    private int total_num;

    /**
     * Footer views owned by the hosting screen; the adapter only sets their content and click
     * listeners.
     */
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final Button btnOrder;
    private final ImageView btnDelete;
    private final TextView tvTotalPrice;

    /**
     * Used to inflate the quantity popup and to dim its window through backgroundAlpha.
     */
    private FragmentActivity activityfr;

    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;

    // 构造函数
    public ShoppingCarAdapter(Context context, LinearLayout llSelectAll, ImageView ivSelectAll, Button btnOrder, ImageView btnDelete, TextView tvTotalPrice, FragmentActivity activityfr) {
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.tvTotalPrice = tvTotalPrice;
        this.activityfr = activityfr;
    }

    /**
     * 设置数据（首次设置 或 刷新数据）
     */
    public void setData(List<ShoppingCartBean.RowsBean> data) {
        // Replaces the reference, then notifyDataSetChanged redraws the rows and recomputes the
        // footer totals from the new list.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the list can be shown before setData is called.
        return (data != null && data.size() > 0) ? data.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose goods list is null or empty shows no child rows.
        return (data.get(groupPosition).getGoodsList() != null && data.get(groupPosition).getGoodsList().size() > 0)
                ? data.get(groupPosition).getGoodsList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so rows are not tracked by identity
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The group layout is only inflated and no group field is bound to it; the real work
            // of this method is updating the shared footer.
            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);
        }

        //是否全选
        all:
        for (int i = 0; i < data.size(); i++) {
            // Select-all is true only when every goods bean in every group is selected. The first
            // unselected bean sets false and leaves both loops through the label. If no group has
            // any goods, neither assignment runs and the value from the previous pass stays.
            List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
            for (int j = 0; goodsList != null && j < goodsList.size(); j++) {
                if (!goodsList.get(j).getIsSelect()) {
                    isSelectAll = false;
                    break all;
                } else {
                    isSelectAll = true;
                }
            }
        }
        // Footer icon uses gwc_check2 when all are selected and gwc_check otherwise, the same pair
        // each row uses.
        if (isSelectAll == true) {
            ivSelectAll.setImageResource(R.drawable.gwc_check2);
        } else {
            ivSelectAll.setImageResource(R.drawable.gwc_check);
        }

        //全选按钮的点击事件
        llSelectAll.setOnClickListener(v -> {
            // Flips the flag and writes it into every bean, so one tap selects or clears
            // everything; the redraw then recomputes the flag from the beans.
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
                    for (int j = 0; goodsList != null && j < goodsList.size(); j++) {
                        ShoppingCartBean.RowsBean.GoodsListBean bean = goodsList.get(j);
                        bean.setIsSelect(true);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
                    for (int j = 0; goodsList != null && j < goodsList.size(); j++) {
                        ShoppingCartBean.RowsBean.GoodsListBean bean = goodsList.get(j);
                        bean.setIsSelect(false);
                    }
                }
            }
            notifyDataSetChanged();
        });

        //价格显示

        total_price = 0;
        // Reset before summing so repeated getGroupView calls do not accumulate; the footer keeps
        // ¥0.00 and 结算(0) unless a selected bean overwrites them below.
        total_num = 0;
        tvTotalPrice.setText("¥0.00");
        btnOrder.setText("结算(0)");

        for (int i = 0; i < data.size(); i++) {
            List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
            for (int j = 0; goodsList != null && j < goodsList.size(); j++) {
                ShoppingCartBean.RowsBean.GoodsListBean bean = goodsList.get(j);
                if (bean.getIsSelect()) {
                    // Count and price are turned into doubles so DoubleArith can multiply and add
                    // them. For example, selected beans of 2 × 12.5 and 1 × 3 give total_num 3 and
                    // total_price 28.0, shown as ¥28.00 and 结算(3).
                    String Snums = bean.getCount() + "";
                    String Sprice = bean.getPrice() + "";
                    double dnusa = Double.parseDouble(Snums);
                    double dprice = Double.parseDouble(Sprice);
                    total_num = total_num + bean.getCount();
                    total_price = DoubleArith.add(total_price, DoubleArith.mul(dnusa, dprice));
                    // The labels are rewritten after each selected bean, so they end at the
                    // running total after the last one.
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvTotalPrice.setText("¥" + df.format(total_price));

                    btnOrder.setText("结算" + "(" + total_num + ")");
                }
            }
        }
        //结算按钮
        btnOrder.setOnClickListener(v -> {
            //创建一个新的集合，遍历选中的数据，开启下一个Activity
            List<ShoppingCartBean.RowsBean.GoodsListBean> mList = new ArrayList<>();
            // Collects only beans selected at tap time; the totals sent along are the values from
            // the last group-view pass.
            for (int i = 0; i < data.size(); i++) {
                List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
                for (int j = 0; goodsList != null && j < goodsList.size(); j++) {
                    ShoppingCartBean.RowsBean.GoodsListBean bean = goodsList.get(j);
                    if (bean.getIsSelect()) {
                        mList.add(bean);
                    }
                }
            }
            // Checkout needs at least one selected bean and a non-zero count label; otherwise a
            // toast asks the user to choose goods.
            if (mList.size() > 0 && !btnOrder.getText().equals("结算(0)")) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                // Passes the selected beans as a Serializable list under "listobj", with the total
                // price and quantity as strings.
                intent.putExtra("listobj", (Serializable) mList);
                intent.putExtra("total_price", total_price + "");
                intent.putExtra("total_num", total_num + "");
                context.startActivity(intent);
            } else {
                Toast toast = Toast.makeText(context,"请选择要购买的商品",Toast.LENGTH_LONG);
                toast.show();
            }
        });

        //删除按钮
        btnDelete.setOnClickListener(v -> {
            //回调接口
            if (mDeleteListener != null) {
                // Deletion itself belongs to the listener; with no listener set, the tap does
                // nothing.
                mDeleteListener.onDelete();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.mall_item, null);
            // A freshly inflated row is scaled with AutoUtils once; recycled rows reuse the
            // ViewHolder stored in the tag.
            AutoUtils.autoSize(convertView);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        //绑定数据
        final ShoppingCartBean.RowsBean group = data.get(groupPosition);
        // Detail navigation uses the group's main goods id, while the row displays the child's own
        // name, price and image.
        String goodsId = group.getMainGoodsId();
        String goodsName = group.getGoodsList().get(0).getGoodsName();
        final ShoppingCartBean.RowsBean.GoodsListBean child = group.getGoodsList().get(childPosition);
        String SpecTitle = child.getSpecTitle(); //商品规格尺寸
        String imagerUrl = child.getPic();
        String skuId = child.getGoodsId();
        String skuName = child.getGoodsName();
        String skuPrice = child.getPrice() + "";
        String skuNumber = child.getCount() + "";
        String skuInventory = "库存:" + child.getInventoryAmount();
        // Captured at bind time: the check handler toggles from this value, and the redraw rebinds
        // the row with the new one.
        final boolean skuCheck = child.getIsSelect();

        holder.mallitemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(imagerUrl).into(holder.mallitemImg);
        if (skuName != null) {
            holder.mallitemTitle.setText(skuName);
        } else {
            holder.mallitemTitle.setText("");
        }
        if (skuPrice != null) {
            holder.mallitemPrice.setText(skuPrice);
        } else {
            holder.mallitemPrice.setText("");
        }
        // Stock is shown only below 9. For example, 5 shows "库存:5", and 9 or more hides the label.
        if (child.getInventoryAmount() < 9) {//库存小于9，显示
            holder.tvInventory.setVisibility(View.VISIBLE);
            holder.tvInventory.setText(skuInventory);
        } else {
            holder.tvInventory.setVisibility(View.GONE);
        }
        holder.mallitemEdt.setText(skuNumber);
        holder.mallitemGuige.setText(SpecTitle);

        if (skuCheck) {
            holder.mallitemCheck.setImageResource(R.drawable.gwc_check2);
        } else {
            holder.mallitemCheck.setImageResource(R.drawable.gwc_check);
        }

        //点击check选择
        holder.mallitemCheck.setOnClickListener(v -> {
            // Unchecking an item also clears the group's shop-level flag; checking leaves that
            // flag as it is.
            child.setIsSelect(!skuCheck);
            if (skuCheck) {
                group.setIsSelect_shop(false); //设置该店铺的 checkbox 为 false
            }
            notifyDataSetChanged();
        });
        //手动输入数量
        holder.mallitemEdt.setOnClickListener(v -> popuinit1(child));
        //点击+
        holder.mallitemAdd.setOnClickListener(v -> {
            int i = child.getCount();
            // Plus caps the count at 999, the same ceiling as the three-digit typed quantity; at
            // 999 a toast shows instead.
            int totalStock = 999;
            if (i < totalStock) {
                i++;
                // The bean is updated and the list redrawn before the listener is told, so the new
                // count and totals show at once.
                child.setCount(i);
                notifyDataSetChanged();
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(child.getCartId(), String.valueOf(i));
                }
            } else {
                ToastUtils.showShortToast(context, "商品最多不能超过"+totalStock+"件");
            }
        });
        //点击-
        holder.mallitemDelete.setOnClickListener(v -> {
            int i = child.getCount();
            // Minus stops at 1; at that point only a toast shows, but the list is redrawn either
            // way.
            if (i > 1) {
                i--;
                child.setCount(i);
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(child.getCartId(), String.valueOf(i));
                }
            } else {
                Toast.makeText(context, "商品不能再减少了", Toast.LENGTH_LONG).show();
            }
            notifyDataSetChanged();
        });
        //跳转到商品详情
        holder.mallitem_all.setOnClickListener(v -> {

            // Opens goods details with the group's main goods id and this row's picture url.
            GoodsDetailsActivity.jumpGoodsDetailsActivity(context, goodsId, imagerUrl);
        });
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    private void popuinit1(ShoppingCartBean.RowsBean.GoodsListBean child) {
        //提示框
        final View inflate = LayoutInflater.from(activityfr).inflate(R.layout.sz_item, null);
        // Dims the activity window while the popup is open; each close path restores alpha to 1.
        backgroundAlpha(0.4f);
        final EditText edt = inflate.findViewById(R.id.ppsz_edt);
        Button btn1 = inflate.findViewById(R.id.ppsz_btn1);
        Button btn2 = inflate.findViewById(R.id.ppsz_btn2);
        final TextView tv = inflate.findViewById(R.id.ppsz_wytv);

        // Digits only and at most three characters, so the parsed quantity ranges from 0 to 999
        // and Integer.parseInt cannot overflow.
        edt.setInputType(InputType.TYPE_CLASS_NUMBER);               //限制输入 数字
        InputFilter[] filters = {new InputFilter.LengthFilter(3)};
        edt.setFilters(filters);

        // The popup is focusable, has a transparent background and accepts outside touches, so a
        // tap outside dismisses it and the dismiss listener restores brightness.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        //用作显示位置的父布局
        final View conentView = LayoutInflater.from(activityfr).inflate(R.layout.activity_my_data, null);

        // Cancel only restores brightness and closes the popup.
        btn1.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        tv.setText("请输入想要修改的数量");
        edt.setHint("");

        btn2.setOnClickListener(v -> {
            //修改数量
            if (!"".equals(edt.getText().toString())) {
                // Zero is rejected with a toast and the popup stays open. For example, "0" shows
                // the message, while "12" sets the count to 12, notifies the listener and closes.
                if (Integer.parseInt(edt.getText().toString()) < 1) {
                    Toast.makeText(activityfr, "数量需大于等于1", Toast.LENGTH_SHORT).show();
                } else {
                    child.setCount(Integer.parseInt(edt.getText().toString()));
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(child.getCartId(), edt.getText().toString());
                    }
                    notifyDataSetChanged();
                    backgroundAlpha(1f);
                    popupWindow.dismiss();
                }
            } else {
                // Empty input closes the popup without changing the count.
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(() -> {
            //在dismiss中恢复透明度
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Shown centred with no offset; the inflated layout serves only as the anchor handed to
        // showAtLocation.
        popupWindow.showAtLocation(conentView, Gravity.CENTER, 0, 0);
    }

    public void backgroundAlpha(float f) {
        // Changes alpha on the hosting activity's window; FLAG_DIM_BEHIND is added on every call
        // and is not cleared here.
        WindowManager.LayoutParams lp = activityfr.getWindow().getAttributes();
        lp.alpha = f;
        activityfr.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activityfr.getWindow().setAttributes(lp);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report no list-level selection; taps are handled by the listeners set on the row's
        // own views.
        return false;
    }


    static class GroupViewHolder {
    }

    /**
     * Holds the row views, looked up once per inflated layout and reused through the view tag.
     */
    static class ChildViewHolder {
        ImageView mallitemCheck;
        ImageView mallitemImg;
        TextView mallitemTitle;
        TextView mallitemGuige;
        TextView mallitemPrice;
        TextView mallitemAdd;
        TextView mallitemEdt;
        TextView tvInventory;
        TextView mallitemDelete;
        AutoRelativeLayout mallitem_all;


        ChildViewHolder(View view) {
            mallitemCheck = view.findViewById(R.id.mallitem_check);
            mallitemImg = view.findViewById(R.id.mallitem_img);
            mallitemTitle = view.findViewById(R.id.mallitem_title);
            mallitemGuige = view.findViewById(R.id.mallitem_guige);
            mallitemPrice = view.findViewById(R.id.mallitem_price);
            mallitemAdd = view.findViewById(R.id.mallitem_add);
            mallitemEdt = view.findViewById(R.id.mallitem_edt);
            tvInventory = view.findViewById(R.id.tv_inventory);
            mallitemDelete = view.findViewById(R.id.mallitem_delete);
            // This whole-row container is the view whose click opens goods details.
            mallitem_all = view.findViewById(R.id.mallitem_check_rlall);
        }
    }

    /**
     * 删除数据的回调接口
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    /**
     * 修改数量的回调接口
     */
    public interface OnChangeCountListener {
        /**
         * Receives the cart id and the new quantity, both as strings.
         */
        void onChangeCount(String id, String count);
    }

    /**
     * 设置监听
     */
    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }
}
