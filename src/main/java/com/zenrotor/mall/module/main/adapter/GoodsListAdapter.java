/*
 * Binds goods to list rows, with type choosing between a presale layout and a normal layout. Each
 * row shows a placeholder-backed image, the name, the payer count and the price. Presale rows also
 * show the snap-up start time, and every row gets a sold-out overlay when stock runs out. Every
 * bind sets both alpha branches explicitly, so a reused holder never keeps another item's state.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {

    /**
     * Only the value 1 selects the presale layout; any other value gets the shopping-cart layout.
     */
    private int type;//0普通 1是预购

    public GoodsListAdapter(int type) {
        super(R.layout.item_goods_list, new ArrayList<>());
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        helper.addOnClickListener(R.id.tv_snap);
        helper.addOnClickListener(R.id.img_shop_cart);
        YLCircleImageView img_goods_pic = helper.getView(R.id.img_goods_pic);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_sales = helper.getView(R.id.tv_sales);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_snap_up = helper.getView(R.id.tv_snap);
        ImageView img_shop_cart = helper.getView(R.id.img_shop_cart);
        //已售罄
        RelativeLayout rl_sell_out = helper.getView(R.id.rl_sell_out);
        //预购时间显示布局
        LinearLayout ll_snap_up_count_down = helper.getView(R.id.ll_snap_up_count_down);
        TextView tv_snap_up_time = helper.getView(R.id.tv_snap_up_time);
        //加载商品图片
        RequestOptions options = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder).error(R.drawable.shape_ic_place_holder);
        Glide.with(mContext).load(item.getPic()).apply(options).into(img_goods_pic);
        tv_goods_name.setText(item.getName());
        tv_sales.setText(item.getPayedCount() + "人付款");
        tv_goods_price.setText("¥" + DoubleArith.DF(item.getPrice()));
        if (type == 1) {//预约抢购
            // For example, shiftedOn 10:00:00 with a server time of 09:30:00 gives a positive
            // value, so the row shows "10:00:00开始抢购".
            long time = item.getShiftedOn()-item.getDateTime();
            if (time > 0) {
                String tm = DateUtils.convertToString(item.getShiftedOn(), "HH:mm:ss");
                tv_snap_up_time.setText(tm + "开始抢购");
                // Alpha is set back to 1 because the holder may come from a row whose countdown
                // was made transparent.
                ll_snap_up_count_down.setAlpha(1);
            } else {
                // Once the start time has passed, the button reads "抢购" and the countdown is
                // hidden.
                tv_snap_up.setText("抢购");
                ll_snap_up_count_down.setAlpha(0);
            }
        } else {
            ll_snap_up_count_down.setAlpha(0);
        }
        //已售罄(库存判断)
        if (item.getInventoryAmount() <= 0) {
            img_shop_cart.setClickable(false);
            tv_snap_up.setClickable(false);
            rl_sell_out.setVisibility(View.VISIBLE);
        } else {
            img_shop_cart.setClickable(true);
            tv_snap_up.setClickable(true);
            rl_sell_out.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.tv_snap);
            helper.addOnClickListener(R.id.img_shop_cart);
        }
        //布局切换
        if (type == 1) {
            img_shop_cart.setVisibility(View.GONE);
            tv_snap_up.setVisibility(View.VISIBLE);
            img_shop_cart.setAlpha(0);
            tv_snap_up.setAlpha(1);//预购列表
        } else {
            img_shop_cart.setVisibility(View.VISIBLE);
            tv_snap_up.setVisibility(View.GONE);
            img_shop_cart.setAlpha(1);//普通列表
            tv_snap_up.setAlpha(0);
        }
        img_shop_cart.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }
}
