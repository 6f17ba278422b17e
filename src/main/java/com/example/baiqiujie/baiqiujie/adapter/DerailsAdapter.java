/*
 * A RecyclerView adapter that shows each string of a list as a label with a leading space, plus an
 * icon for six fixed labels. Each view is inflated from derails_item, scaled with AutoUtils and
 * cached in a holder. The list is held by reference, so the count follows changes to it.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class DerailsAdapter extends RecyclerView.Adapter<DerailsAdapter.ViewHolder> {

   /**
    * Must be non-null, because getItemCount reads its size directly.
    */
   private List<String> mData;
    private Context context;

    public DerailsAdapter(List<String> list,Context context) {
        this.mData = list;
        this.context = context;
    }

    /**
     * Caches the icon and label views so they are looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView textView;

        public ViewHolder(View view) {
            super(view);

            img = view.findViewById(R.id.details_item_img);
            textView = view.findViewById(R.id.details_item_tv);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.derails_item, parent, false);
        // 实例化viewholder
        ViewHolder viewHolder = new ViewHolder(view);
        AutoUtils.autoSize(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The space is added only to the displayed text; the comparisons below use the raw entry.
        // A null entry shows " null" and then throws on equals.
        holder.textView.setText(" "+mData.get(position));
        // Matching is exact. Any other label clears the image, so a reused holder shows no
        // earlier icon.
        if (mData.get(position).equals("推荐")) {

            holder.img.setImageResource(R.drawable.details2);

        } else if (mData.get(position).equals("新品")) {


            holder.img.setImageResource(R.drawable.details6);

        } else if (mData.get(position).equals("热卖")) {


            holder.img.setImageResource(R.drawable.details5);

        } else if (mData.get(position).equals("促销")) {


            holder.img.setImageResource(R.drawable.details1);

        } else if (mData.get(position).equals("限时")) {


            holder.img.setImageResource(R.drawable.details3);

        } else if (mData.get(position).equals("包邮")) {

            holder.img.setImageResource(R.drawable.details4);

        } else {

            holder.img.setImageDrawable(null);

        }
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return mData.size();
    }

}
