/*
 * Shows shop rows as cards with picture, name, price, paid count and a sold-out overlay, capping
 * the list at four rows when type is 1 or 2. type also picks the purchase control: the text button
 * for type 1, the cart icon for any other value. Both controls first look for an "id" key in the
 * "baiqiujie" preferences helper. With it they fetch SKU data through HttpManager.snapUp and open
 * a MutilSkuChooseDialog in an XPopup; without it they send the user to LoginActivity and finish
 * the host activity. Tapping the card body opens the goods detail screen for that row.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.HttpManager;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ListQiehuanAdapter extends RecyclerView.Adapter<ListQiehuanAdapter.ViewHolder>{
    /**
     * Held by reference and never copied, so getItemCount and every click listener read the
     * caller's current list.
     */
    private List<ShopListBean.DataBean.RowsBean> mData;

     private Context context;
     private int count_down;
     private int count_down2;
     private SparseArray<CountDownTimer> countDownMap;
     private Intent intent;
     private SharedPreferencesHelper sharedPreferencesHelper;
     /**
      * Also picks the purchase control in onBindViewHolder: 1 shows textView4, anything else shows
      * img2.
      */
     private int type;  //type 为 1 或 2 时最多显示 4 条


    public ListQiehuanAdapter(List<ShopListBean.DataBean.RowsBean> data , Context context,int type) {
        this.mData = data;
        this.context=context;
        this.type=type;
        countDownMap = new SparseArray<>();
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.listqiehuan_1, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        AutoUtils.autoSize(view);
        // The click listeners read this field, and it is assigned before any holder can be bound
        // or tapped; each new holder replaces it with a fresh helper on the same "baiqiujie" name.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // shiftedOn minus the current time in milliseconds, with each value cast to int before the
        // subtraction.
        count_down =(int) mData.get(position).getShiftedOn();
        count_down2=(int)System.currentTimeMillis();
        count_down=count_down-count_down2;

        // A recycled holder may still carry a timer from the row it showed before; cancelling it
        // keeps that timer from acting on this row's views.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Hidden by alpha rather than visibility, so textView5 still takes its place in the
        // layout.
        holder.textView5.setAlpha(0);

        Glide.with(context)
                .load(mData.get(position).getPic())
                .into(holder.img);

        // Zero or negative inventory shows the sold-out overlay; the else branch is needed because
        // a recycled holder may still have it visible.
        if(mData.get(position).getInventoryAmount() <= 0){
            holder.rlSellOut.setVisibility(View.VISIBLE);
        }else{
            holder.rlSellOut.setVisibility(View.GONE);
        }
        holder.textView.setText(mData.get(position).getName());

        holder.textView2.setText("¥" + mData.get(position).getPrice());

        holder.textView3.setText(mData.get(position).getPayedCount() + "人付款");


        //type 为 1 时显示文字按钮，否则显示购物车图标
        if (type==1){
            holder.img2.setVisibility(View.GONE);
            holder.textView4.setVisibility(View.VISIBLE);
            holder.img2.setAlpha(0);
            holder.textView4.setAlpha(1);
        }else {
            holder.img2.setVisibility(View.VISIBLE);
            holder.textView4.setVisibility(View.GONE);
            holder.img2.setAlpha(1);
            holder.textView4.setAlpha(0);


        }

        // Branches on the label the button shows: "抢购" opens SKU choice with dialog type 2, "提醒"
        // only shows a toast for a logged-in user, and any other label does nothing.
        holder.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.textView4.getText().equals("抢购")){


                    // Login is judged only by whether the "id" key exists, not by its value.
                    if (sharedPreferencesHelper.contain("id")) {
                        snapUpAndChooseSku(mData.get(position).getPic(),mData.get(position).getPrice(),mData.get(position).getGoodsId(),2,
                                mData.get(position).getInventoryAmount(),
                                mData.get(position).getName(),"");

                    }else {
                        // Calls exit() on ActivityManager, clears the helper, stores "sfno1" as
                        // "true", starts LoginActivity and finishes the host; the cast requires
                        // context to be an Activity.
                        ActivityManager.getInstance().exit();
                        sharedPreferencesHelper.clear();
                        sharedPreferencesHelper.put("sfno1", "true");
                        intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();


                    }

                }else if (holder.textView4.getText().equals("提醒")){

                    if (sharedPreferencesHelper.contain("id")) {
                        Toast.makeText(context, "设置提醒成功", Toast.LENGTH_SHORT).show();
                    }else {
                        ActivityManager.getInstance().exit();
                        sharedPreferencesHelper.clear();
                        sharedPreferencesHelper.put("sfno1", "true");
                        intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).finish();


                    }

                }
            }
        });

        // The cart icon takes the same path as the text button but passes dialog type 1.
        holder.img2.setOnClickListener(v->{

            if (sharedPreferencesHelper.contain("id")) {
                snapUpAndChooseSku(mData.get(position).getPic(),mData.get(position).getPrice(),mData.get(position).getGoodsId(),1,
                        mData.get(position).getInventoryAmount(),
                        mData.get(position).getName(),"");

            }else {
                ActivityManager.getInstance().exit();
                sharedPreferencesHelper.clear();
                sharedPreferencesHelper.put("sfno1", "true");
                intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();


            }
        });

        // Opens the detail screen with the row's goods id and picture.
        holder.relativeLayout.setOnClickListener(view2 -> {

            GoodsDetailsActivity.jumpGoodsDetailsActivity(context,mData.get(position).getGoodsId(),mData.get(position).getPic());

        });

        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);



    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // Example: with 10 rows and type 1 this returns 4; with 3 rows it returns 3; with type 3
        // and 10 rows it returns 10.
        if (type==1||type==2){
            if (mData.size()<4){
                return mData.size();
            }else {
                return 4;
            }
        }else {
            return mData.size();
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows above it are added or removed.
        return position;
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img;
        private ImageView img2;
        private TextView textView;
        private TextView textView2;
        private TextView textView3;
        private TextView textView4;
        private TextView textView5;
        private AutoRelativeLayout relativeLayout;
        private RelativeLayout rlSellOut;
        /**
         * Read and cancelled by onBindViewHolder before the holder is rebound.
         */
        public CountDownTimer countDownTimer;   //存储对象



        public ViewHolder(View view){
            super(view);
            img = (ImageView) view.findViewById(R.id.listqiehuan1_img);
            img2 =(ImageView) view.findViewById(R.id.listqiehuan1_gwc);
            textView= (TextView) view.findViewById(R.id.listqiehuan1_name);
            textView2=(TextView) view.findViewById(R.id.listqiehuan1_price);
            textView3=(TextView) view.findViewById(R.id.listqiehuan1_person);
            textView4=(TextView) view.findViewById(R.id.listqiehuan1_tixing);
            textView5 = (TextView) view.findViewById(R.id.listqiehuan1_time);
            relativeLayout = (AutoRelativeLayout) view.findViewById(R.id.listqiehuan1_rl);
            relativeLayout = (AutoRelativeLayout) view.findViewById(R.id.listqiehuan1_rl);
            rlSellOut = view.findViewById(R.id.rl_sell_out);
        }
    }


    /**
     * 获取商品规格数据
     * @param pic
     * @param price
     * @param goods_id
     * @param type
     */
    private void snapUpAndChooseSku(String pic, double price, String goods_id, int type, int totalInventory, String goodsName, String amount){

        //获取商品抢购规格数据
        HttpManager.snapUp(goods_id, new JsonCallback<BQJResponse<SpeceSkuBean>>() {

            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {

                // The dialog opens only when the body code is 0 and the status is 200; any other
                // code or status leaves the screen unchanged.
                if(response.body().getCode() == 0){

                    if(response.body().getStatus() == 200){

                        // This type is the parameter, not the field: 1 from the cart icon, 2 from
                        // the text button. The price is passed on as a string.
                        ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean(type, goods_id,
                                String.valueOf(price), pic, totalInventory, goodsName, response.body().getData());

                        // A new dialog is built for each successful response and shown through
                        // XPopup on the adapter's context.
                        MutilSkuChooseDialog chooseSpeceDialog = new MutilSkuChooseDialog(context, chooseSpeceBean);
                        new XPopup.Builder(context)
                                .asCustom(chooseSpeceDialog)
                                .show();

                    }

                }

            }
        });

    }

}
