/*
 * Renders each comment as a row with the commenter's nickname, comment text, comment time and
 * avatar. Each view hierarchy is scaled through AutoUtils as its holder is created.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideKfBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InSidePjAdapter extends BaseQuickAdapter<InSideKfBean.DataBean.CommentContentBean.RowsBean, BaseViewHolder> {
    public InSidePjAdapter(int layoutResId, List<InSideKfBean.DataBean.CommentContentBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scaling happens once per inflated view, before BaseViewHolder is built, so rebinding a
        // recycled row does not scale it again.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, InSideKfBean.DataBean.CommentContentBean.RowsBean item) {
        helper.setText(R.id.inpjitem_name,item.getNickName());
        helper.setText(R.id.inpjitem_content,item.getContent());
        helper.setText(R.id.inpjitem_time,item.getCommentTime());
        ImageView imageView= helper.getView(R.id.inpjitem_headimg);
        // Center-crop fills the avatar view whatever the image's aspect ratio, cropping any
        // overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getAvatarImg()).into(imageView);
    }
}
