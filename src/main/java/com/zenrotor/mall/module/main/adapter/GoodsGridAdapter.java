/*
 * Binds goods to grid cells, with type choosing between a presale layout and a normal layout. Each
 * bind first sets an optional "coming soon" date label, which depends on isShowSoldOutLable and
 * the restock time. It then sets the snap-up start time (presale only), the sold-out overlay and
 * click state, and finally the image, name, price and payer count. The three count_down fields are
 * scratch values overwritten on every bind.
 */
package com.zenrotor.mall.module.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.mall.module.main.entity.HomeGoodsBean;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GoodsGridAdapter extends BaseQuickAdapter<HomeGoodsBean.GoodsBean, BaseViewHolder> {
    /**
     * Only the value 1 selects the presale layout; any other value gets the normal cart layout.
     */
    private int type; //0普通 1是预购
    /**
     * When false, the "coming soon" label stays hidden for every item.
     */
    private boolean isShowSoldOutLable;
    /**
     * Holds the item's server time for the current bind only.
     */
    private long count_down2;
    /**
     * Holds the restock time of the item last bound.
     */
    private long count_down3;
    /**
     * Holds the restock time minus the server time; a positive value means the restock is still
     * ahead.
     */
    private long count_down4;

    public GoodsGridAdapter(int type, boolean isShowSoldOutLable) {
        super(R.layout.item_good, new ArrayList<>());
        this.type = type;
        this.isShowSoldOutLable = isShowSoldOutLable;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.GoodsBean item) {
        // The holder is marked non-recyclable, so RecyclerView does not hand this holder and its
        // per-item view state to another item.
        helper.setIsRecyclable(false);
        helper.addOnClickListener(R.id.list1_tixing);
        helper.addOnClickListener(R.id.list1_gwc);
        //即将上架(时间判断)
        RelativeLayout xjsjrl = helper.getView(R.id.list1_xjsjrl);
        //已售罄(库存判断)
        RelativeLayout rl_sell_out = helper.getView(R.id.rl_sell_out);
        TextView xjsjtv = helper.getView(R.id.list1_xjsjtv);
        TextView tv_snap_up_time = helper.getView(R.id.tv_snap_up_time);
        ImageView imgsp = helper.getView(R.id.list1_img);
        ImageView list1_gwc = helper.getView(R.id.list1_gwc);
        TextView list1_name = helper.getView(R.id.list1_name);
        TextView list1_price = helper.getView(R.id.list1_price);
        TextView list1_person = helper.getView(R.id.list_person);
        TextView list1_tixing = helper.getView(R.id.list1_tixing);
        // The label is hidden by default; only the positive-difference branch below shows it.
        xjsjrl.setVisibility(View.GONE);
        LinearLayout ll_snap_up_count_down = helper.getView(R.id.ll_snap_up_count_down);
        count_down2 = item.getDateTime();
        if (isShowSoldOutLable) {
            if (type != 1) {
                // An empty or zero unshiftedOn means there is no scheduled listing, so the label
                // stays hidden.
                if (IsEmpty.isEmpty(item.getUnshiftedOn()) ||item.getUnshiftedOn()==0) {
                    //手动关闭上架或者无上架时间
                } else {
                    count_down3 = item.getUnshiftedOn();
                    // For example, unshiftedOn 1,000,000 and dateTime 400,000 give 600,000, which
                    // is greater than zero, so the label shows the month and day of unshiftedOn.
                    count_down4 = count_down3 - count_down2;
                    //预计上架
                    if (count_down4 > 0) {
                        //即将上架
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                        String HHmm = simpleDateFormat.format(new Date(item.getUnshiftedOn()));
                        xjsjrl.setVisibility(View.VISIBLE);
                        xjsjtv.setText(HHmm);
                    } else {
                        xjsjrl.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            xjsjrl.setVisibility(View.GONE);
        }
        //倒计时开始(运行抢购)
        long time = item.getShiftedOn() - item.getDateTime();

        // In presale mode with a future start, the start time shows as HH:mm:ss. Otherwise the
        // countdown is made transparent but still takes up layout space.
        if (type == 1) {//预约抢购
            if (time > 0) {
                String tm = DateUtils.convertToString(item.getShiftedOn(), "HH:mm:ss");
                tv_snap_up_time.setText(tm + "开始抢购");
            } else {
                list1_tixing.setText("抢购");
                ll_snap_up_count_down.setAlpha(0);
            }
        } else {
            ll_snap_up_count_down.setAlpha(0);
        }
        //已售罄(库存判断)
        if (item.getInventoryAmount() <= 0) {
            helper.getView(R.id.list1_gwc).setClickable(false);
            helper.getView(R.id.list1_tixing).setClickable(false);
            rl_sell_out.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.list1_gwc).setClickable(true);
            helper.getView(R.id.list1_tixing).setClickable(true);
            rl_sell_out.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.list1_tixing);
            helper.addOnClickListener(R.id.list1_gwc);
        }

        Glide.with(mContext).load(item.getPic()).into(imgsp);
        list1_name.setText(item.getName());
        list1_price.setText("¥ " + DoubleArith.DF(item.getPrice()));
        list1_person.setText(item.getPayedCount() + "人付款");
        //图标不一样,但位置是一样的
        if (type == 1) {
            list1_gwc.setVisibility(View.GONE);
            list1_tixing.setVisibility(View.VISIBLE);
            list1_gwc.setAlpha(0);
            list1_tixing.setAlpha(1);
        } else {
            list1_gwc.setVisibility(View.VISIBLE);
            list1_tixing.setVisibility(View.GONE);
            list1_gwc.setAlpha(1);
            list1_tixing.setAlpha(0);

        }
        imgsp.setScaleType(ImageView.ScaleType.CENTER_CROP);


    }
}
