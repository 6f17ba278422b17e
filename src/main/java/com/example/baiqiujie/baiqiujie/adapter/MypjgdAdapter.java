/*
 * Shows comment rows: the commenter's nickname with its middle masked by asterisks, the content,
 * the comment time and a center-cropped avatar loaded through Glide. The raw nickname is written
 * first, and the masking branch then overwrites it when the nickname is not empty.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.MypjgdBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MypjgdAdapter extends BaseQuickAdapter<MypjgdBean.DataBean.CommentContentBean.RowsBean, BaseViewHolder> {

    public MypjgdAdapter(int layoutResId, List<MypjgdBean.DataBean.CommentContentBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MypjgdBean.DataBean.CommentContentBean.RowsBean item) {

        // Writing the raw value first means a nickname that IsEmpty rejects is still shown as it
        // is.
        helper.setText(R.id.inpjitem_name,item.getNickName());

        //昵称中间部分用 * 遮挡
        if (!IsEmpty.isEmpty(item.getNickName())){

            if (item.getNickName().length() == 0) {
                helper.setText(R.id.inpjitem_name, item.getNickName());
            } else if (item.getNickName().length() == 1) {
                helper.setText(R.id.inpjitem_name, item.getNickName());
            } else if (item.getNickName().length() == 2) {
                helper.setText(R.id.inpjitem_name, item.getNickName().substring(0,1)+ "*" );
            } else if (item.getNickName().length() == 3) {
                String phone = item.getNickName();
                helper.setText(R.id.inpjitem_name, phone.substring(0,1)+ "*" + phone.substring(phone.length() - 1));
            } else if (item.getNickName().length() == 4){
                String phone = item.getNickName();
                helper.setText(R.id.inpjitem_name, phone.substring(0,1)+ "**" + phone.substring(phone.length() - 1));
            }else {
                String phone = item.getNickName();
                helper.setText(R.id.inpjitem_name, phone.substring(0,2)+ "***" + phone.substring(phone.length() - 2));
            }


        }
        helper.setText(R.id.inpjitem_content,item.getContent());
        helper.setText(R.id.inpjitem_time,item.getCommentTime());
        // The avatar is center-cropped before Glide loads into the same view.
        ImageView img = helper.getView(R.id.inpjitem_headimg);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(item.getAvatarImg())
                .into((ImageView) helper.getView(R.id.inpjitem_headimg));
    }
}
