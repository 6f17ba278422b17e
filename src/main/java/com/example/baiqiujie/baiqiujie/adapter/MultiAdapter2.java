/*
 * Shows category chips as a single choice. type picks the styling: 1 removes the row padding and
 * uses ykmain or ykbaise with matching text colors, 2 uses yuankuang or yuankuanghuise, and any
 * other value sets no background here. A tap clears every tag, sets the tapped one, reports the
 * position to the listener and rebinds all rows. The listener must be registered through
 * onClickListener before the first tap, because it is called without a null check.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Check2Bean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

 public class MultiAdapter2 extends RecyclerView.Adapter<MultiAdapter2.ViewHolder>{
     private List<Check2Bean.DataBean> mData;
     private onItemClick listener;
     private Context context;
     private int type;
    public MultiAdapter2(List<Check2Bean.DataBean> data,Context context,int type) {
        this.mData = data;
        this.context=context;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.checkbox_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        AutoUtils.autoSize(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (type==1){
            // Padding is cleared only for type 1; type 2 keeps the layout's own padding.
            holder.autoRelativeLayout.setPadding(0,0,0,0);
            if (mData.get(position).getTag()){
                holder.textView.setBackgroundResource(R.drawable.ykmain);
                holder.textView.setTextColor(Color.parseColor(ColorString.baise));

            }else {
                holder.textView.setBackgroundResource(R.drawable.ykbaise);
                holder.textView.setTextColor(Color.parseColor(ColorString.color4));

            }
        }else if (type==2){
            // Type 2 changes only the background, so the text keeps the layout's color.
            if (mData.get(position).getTag()){
                holder.textView.setBackgroundResource(R.drawable.yuankuang);

            }else {
                holder.textView.setBackgroundResource(R.drawable.yuankuanghuise);

            }
        }



        holder.itemView.setOnClickListener(v -> {

            // After a tap exactly one tag is true. Example: with three rows and position 1 tapped,
            // the tags become false, true, false. Before the first tap the data may have several
            // tags set.
            for (int i = 0; i <mData.size() ; i++) {
                mData.get(i).setTag(false);
            }
            mData.get(position).setTag(true);
            // Called after the tags are updated, so the listener already sees the new selection in
            // mData.
            listener.onClick(v, position);
            notifyDataSetChanged();
        });
        holder.textView.setText(mData.get(position).getCategoryName());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private AutoRelativeLayout autoRelativeLayout;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.checkboxitem1_tv);
            // checkbox_item must hold an AutoRelativeLayout with this id, or the cast fails when
            // the holder is created.
            autoRelativeLayout = (AutoRelativeLayout) view.findViewById(R.id.checkboxitem_rl);

        }

    }


    //定义一个回调接口
    public interface  onItemClick {
        void  onClick(View view, int position);
    }

    public void onClickListener(onItemClick listener) {
        this.listener = listener;
    }


}
