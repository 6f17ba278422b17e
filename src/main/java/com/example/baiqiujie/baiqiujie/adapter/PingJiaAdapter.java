/*
 * Fills one review row with a masked reviewer name, the comment date with its spec label, the
 * comment text, the reviewer avatar and a nested three-column grid of the review's photos. Each
 * bind builds a fresh PingJiaAdapter2 over that row's image URLs. A tap on a grid photo opens
 * ShowItemsPicActivity with the whole URL list and the tapped index, so the viewer can page
 * through the review's photos starting from the one tapped. Taps on the row itself are forwarded
 * to whichever item-child listener the owner registers on this adapter.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Pingjia2Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PingJiaAdapter extends BaseQuickAdapter<Pingjia2Bean.DataBean.CommentPageBean.RowsBean, BaseViewHolder> {
    public PingJiaAdapter(int layoutResId, List<Pingjia2Bean.DataBean.CommentPageBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pingjia2Bean.DataBean.CommentPageBean.RowsBean item) {
        // Names are masked by length: two characters keep the first ("Li" becomes "L*"), three
        // keep first and last ("Bob" becomes "B*b"), four keep first and last around two stars
        // ("Anna" becomes "A**a"), and five or more keep the first two and last two around three
        // stars ("Alice" becomes "Al***ce").
        if (!IsEmpty.isEmpty(item.getNickName())) {
            if (item.getNickName().length() == 0) {
                helper.setText(R.id.pjitem_name, item.getNickName());
            } else if (item.getNickName().length() == 1) {
                helper.setText(R.id.pjitem_name, item.getNickName());
            } else if (item.getNickName().length() == 2) {
                helper.setText(R.id.pjitem_name, item.getNickName().substring(0, 1) + "*");
            } else if (item.getNickName().length() == 3) {
                String str = item.getNickName();
                helper.setText(R.id.pjitem_name, str.substring(0, 1) + "*" + str.substring(str.length() - 1));
            } else if (item.getNickName().length() == 4) {
                String str = item.getNickName();
                helper.setText(R.id.pjitem_name, str.substring(0, 1) + "**" + str.substring(str.length() - 1));
            } else {
                String str = item.getNickName();
                // This branch needs at least four characters for both substrings, which the
                // earlier length checks guarantee by sending shorter names elsewhere.
                helper.setText(R.id.pjitem_name, str.substring(0, 2) + "***" + str.substring(str.length() - 2));
            }
        } else {
            helper.setText(R.id.pjitem_name, "");
        }
        // A missing spec title still shows the spec label, just with nothing after it.
        if (item.getSpecTitle() != null) {
            helper.setText(R.id.pjitem_time, item.getCommentDate() + "  规格:" + item.getSpecTitle());
        } else {
            helper.setText(R.id.pjitem_time, item.getCommentDate() + "  规格:");
        }
        // Only an exact empty string gets the placeholder saying the user wrote no comment; a null
        // content skips it and goes straight to setText.
        if ("".equals(item.getContent())) {
            helper.setText(R.id.pjitem_content, "此用户没有填写评论");
        } else {
            helper.setText(R.id.pjitem_content, item.getContent());
        }
        // Registers the whole row as a child-click target so the owner's listener receives row
        // taps by view id.
        helper.addOnClickListener(R.id.pjitemrl);
        ImageView humanimg = helper.getView(R.id.pjitem_img);
        humanimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImgUrl()).into(humanimg);
        //图片
        List<String> arrays = item.getImages();
        // A final alias lets the click lambda below capture the list for this row.
        final List<String> finalArrays = arrays;
        // A new nested adapter and layout manager are installed on every bind, so a recycled row
        // drops the previous review's photos.
        final PingJiaAdapter2 adapter = new PingJiaAdapter2(R.layout.pingjia_item2, arrays);
        ((RecyclerView) helper.getView(R.id.pjitem_rv)).setLayoutManager(new GridLayoutManager(mContext, 3));
        ((RecyclerView) helper.getView(R.id.pjitem_rv)).setAdapter(adapter);
        // Positions here come from the nested adapter, so they index into this row's image list.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.pjitem2img:
                    Intent intent = new Intent(mContext, ShowItemsPicActivity.class);
                    // The cast needs getImages to return an ArrayList; any other List type fails
                    // here with a ClassCastException when a photo is tapped.
                    intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) finalArrays);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                    break;
            }
        });
    }
}
