/*
 * Plain RecyclerView adapter over a list of shop goods held directly in mData, which setData
 * replaces and addData appends to, each followed by a full redraw. onBindViewHolder fills the
 * image, name, price and paid count. It shows a month-day label when the item's unshift time lies
 * after its date time, shows sold-out overlays when inventory is zero or less, and opens the goods
 * detail screen on tap. The count_down fields are scratch values that every bind overwrites, so
 * they hold only the last bound row's numbers.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecomGoodsAdapter extends RecyclerView.Adapter<RecomGoodsAdapter.ViewHolder> {

    private SparseArray<CountDownTimer> countDownMap;
    private long count_down2;
    private long count_down3;
    private long count_down4;
    private long count_down;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private List<ShopListBean.DataBean.RowsBean> mData;
    private Context context;

    /**
     * The list is kept by reference rather than copied, so later changes to it by the caller show
     * up in this adapter after a notify.
     */
    public RecomGoodsAdapter(List<ShopListBean.DataBean.RowsBean> data, Context context) {
        mData = data;
        this.context = context;
        countDownMap = new SparseArray<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recom_goods_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        AutoUtils.autoSize(view);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item's date time is the reference point that the unshift and shift times are
        // measured against, so all three must share one unit.
        count_down2 = mData.get(position).getDateTime();
        //限时
        holder.rexiajia.setVisibility(View.GONE);
        // An unshift time of 0 means none is set, so the label stays hidden; it is already hidden
        // above, which covers recycled rows too.
        if (!IsEmpty.isEmpty(mData.get(position).getUnshiftedOn())) {
            // An unshift time of 0 means none is set, so the label stays hidden.
            if (mData.get(position).getUnshiftedOn() == 0) {
            } else {
                count_down3 = mData.get(position).getUnshiftedOn();
                // A positive difference means the unshift time is later than the reference; for
                // example, an unshift time 86,400,000 greater than the date time gives a positive
                // value, so the label shows.
                count_down4 = count_down3 - count_down2;
                if (count_down4 > 0) {
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    // The unshift time is treated as epoch milliseconds and rendered as a
                    // two-digit month and day with Chinese month and day characters, in the device
                    // locale.
                    String date = sDateFormat.format(new Date(mData.get(position).getUnshiftedOn()));
                    holder.rexiajia.setVisibility(View.VISIBLE);
                    holder.textView6.setText(date);
                } else {
                    holder.rexiajia.setVisibility(View.GONE);
                }
            }
        }
        Log.d("cishutime", "2222");
        //预售
        count_down = mData.get(position).getShiftedOn();
        count_down = count_down - count_down2;
        // Any timer still attached to a recycled holder is cancelled before the holder is rebound.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // The sold-out image and its mask are toggled together, and both branches set visibility
        // so recycled rows stay correct.
        if ((mData.get(position).getInventoryAmount()) <= 0) {
            holder.img3.setVisibility(View.VISIBLE);
            holder.imgmb.setVisibility(View.VISIBLE);
        } else {
            holder.img3.setVisibility(View.GONE);
            holder.imgmb.setVisibility(View.GONE);
        }

        Glide.with(context).load(mData.get(position).getPic()).into(holder.img);
        holder.textView.setText(mData.get(position).getName());
        holder.textView2.setText("￥" + mData.get(position).getPrice());
        holder.textView3.setText(mData.get(position).getPayedCount() + "人付款");
        // The lambda captures the bound position, and because setData and addData both redraw
        // every row, the position is refreshed whenever the list changes.
        holder.relativeLayout.setOnClickListener(v -> {
            // Guards against an empty list or a null entry before opening the detail screen with
            // the goods id and picture.
            if (!IsEmpty.isEmpty(mData) && !IsEmpty.isEmpty(mData.get(position))) {
                GoodsDetailsActivity.jumpGoodsDetailsActivity(context, mData.get(position).getGoodsId(), mData.get(position).getPic());
            }
        });
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public int getItemCount() {
        // mData must not be null here, since the constructor and setData store whatever list they
        // are given.
        return mData.size();
    }

    /**
     * Replaces the reference without copying and redraws every row, so the caller's list becomes
     * the adapter's backing list.
     */
    public void setData(List<ShopListBean.DataBean.RowsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends into the current backing list, so that list must be mutable, and the caller that
     * supplied it sees the new items too.
     */
    public void addData(List<ShopListBean.DataBean.RowsBean> data2) {
        mData.addAll(data2);
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so binding reuses the references instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView img3;
        private TextView textView;
        private TextView textView2;
        private TextView textView3;
        private TextView textView6;
        private AutoRelativeLayout rexiajia;
        private AutoRelativeLayout relativeLayout;
        private ImageView imgmb;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            rexiajia = (AutoRelativeLayout) view.findViewById(R.id.list1_xjsjrl);
            textView6 = (TextView) view.findViewById(R.id.list1_xjsjtv);
            img = (ImageView) view.findViewById(R.id.list1_img);
            img3 = (ImageView) view.findViewById(R.id.list1_yishouqing);
            imgmb = (ImageView) view.findViewById(R.id.list1_yishouqingmb);
            textView = (TextView) view.findViewById(R.id.list1_name);
            textView2 = (TextView) view.findViewById(R.id.list1_price);
            textView3 = (TextView) view.findViewById(R.id.list_person);
            relativeLayout = (AutoRelativeLayout) view.findViewById(R.id.list1_rl);
        }
    }
}
