/*
 * Shows a list of toggle chips whose background follows each item's tag. A tap first reports the
 * position to the registered onItemClick listener, then flips that item's tag and rebinds every
 * row through notifyDataSetChanged. The listener must be registered through onClickListener before
 * the first tap, because the click handler calls it without a null check.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Check1Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

 public class MultiAdapter extends RecyclerView.Adapter<MultiAdapter.ViewHolder>{
     private List<Check1Bean.DataBean> mData;
     private onItemClick listener;
     private Context context;
    public MultiAdapter(List<Check1Bean.DataBean> data,Context context) {
        this.mData = data;
        this.context=context;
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
        // The tag is captured at bind time, and the click handler flips this captured value;
        // notifyDataSetChanged rebinds the row afterwards, so the next tap sees the new value.
        boolean tag = mData.get(position).getTag();

        if (tag){
            holder.textView.setBackgroundResource(R.drawable.yuankuang);
        }else{
            holder.textView.setBackgroundResource(R.drawable.yuankuanghuise);
        }



        holder.itemView.setOnClickListener(v -> {
            //变更数据
            listener.onClick(v, position);

            mData.get(position).setTag(!tag);
            // The background is also set directly here, but the notifyDataSetChanged that follows
            // rebinds every row from its tag.
            if (tag) {
                holder.textView.setBackgroundResource(R.drawable.yuankuanghuise);
            } else {
                holder.textView.setBackgroundResource(R.drawable.yuankuang);
            }
            notifyDataSetChanged();
        });
        holder.textView.setText(mData.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;


        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.checkboxitem1_tv);

        }

    }


    //定义一个回调接口
    public interface  onItemClick {
        void  onClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; only one listener is kept.
     */
    public void onClickListener(onItemClick listener) {
        this.listener = listener;
    }


}
