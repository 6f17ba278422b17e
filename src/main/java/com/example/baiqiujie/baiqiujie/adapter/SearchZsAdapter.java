/*
 * Binds search-result comment rows into a list, each showing a partly masked nickname, the comment
 * text, its time and an avatar loaded by Glide. The base adapter inflates layoutResId and calls
 * createBaseViewHolder once per new row view. It calls convert each time a row is bound to an
 * item, so all per-item work lives in convert.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.SearchZsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchZsAdapter extends BaseQuickAdapter<SearchZsBean.DataBean.CommentContentBean.RowsBean, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data, and layoutResId must contain every inpjitem
     * view that convert looks up.
     */
    public SearchZsAdapter(int layoutResId, List<SearchZsBean.DataBean.CommentContentBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scales the new row view with AutoUtils before it is wrapped, so sizing runs once per
        // created view rather than on every bind.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchZsBean.DataBean.CommentContentBean.RowsBean item) {
        // The raw nickname is written first so that it stays visible when IsEmpty.isEmpty reports
        // it empty and the masking below is skipped.
        helper.setText(R.id.inpjitem_name, item.getNickName());
        // Mask the middle of the nickname depending on its length
        if (!IsEmpty.isEmpty(item.getNickName())) {
            if (item.getNickName().length() == 0) {
                helper.setText(R.id.inpjitem_name, item.getNickName());
            } else if (item.getNickName().length() == 1) {
                helper.setText(R.id.inpjitem_name, item.getNickName());
            } else if (item.getNickName().length() == 2) {
                // Two characters keep only the first, so AB becomes A*.
                helper.setText(R.id.inpjitem_name, item.getNickName().substring(0, 1) + "*");
            } else if (item.getNickName().length() == 3) {
                String s = item.getNickName();
                // Three characters keep both ends with one star, so ABC becomes A*C.
                helper.setText(R.id.inpjitem_name, s.substring(0, 1) + "*" + s.substring(s.length() - 1));
            } else if (item.getNickName().length() == 4) {
                String s = item.getNickName();
                // Four characters keep both ends with two stars, so ABCD becomes A**D.
                helper.setText(R.id.inpjitem_name, s.substring(0, 1) + "**" + s.substring(s.length() - 1));
            } else {
                String s = item.getNickName();
                // Five or more keep two characters at each end around three stars, so ABCDEFG
                // becomes AB***FG and ABCDE becomes AB***DE.
                helper.setText(R.id.inpjitem_name, s.substring(0, 2) + "***" + s.substring(s.length() - 2));
            }
        }
        helper.setText(R.id.inpjitem_content, item.getContent());
        helper.setText(R.id.inpjitem_time, item.getCommentTime());
        ImageView imageView = helper.getView(R.id.inpjitem_headimg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The scale type is set before the asynchronous Glide load so that the arriving image is
        // center-cropped.
        Glide.with(mContext).load(item.getAvatarImg()).into(imageView);
    }
}
