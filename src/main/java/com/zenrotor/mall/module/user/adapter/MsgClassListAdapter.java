/*
 * Binds paged message rows to a list whose single row layout is fixed when the adapter is built.
 * The type string given to the constructor picks the layout through MessageTypeEnum. On every
 * bind, the same string picks one of seven binders in convert, so layout and binder always match
 * for the adapter's lifetime. Each binder writes the row's date and content, and some also load
 * images with Glide or color parts of the text. The logistics binder also adds a click that opens
 * order details.
 */
package com.zenrotor.mall.module.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.emun.MessageTypeEnum;
import com.zenrotor.mall.module.order.activity.OrderDetailsActivity;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;

public class MsgClassListAdapter extends BaseQuickAdapter<MessageDetailsBean.RowsBean,BaseViewHolder> {
    /**
     * Set once in the constructor, so one adapter shows one message type only; showing another
     * type needs a new adapter.
     */
    private String mMsgType;
    public MsgClassListAdapter(String msgType) {
        // The row layout comes from the same type string that convert tests later, and the adapter
        // starts with an empty ArrayList to be filled afterwards.
        super(MessageTypeEnum.getMsgDetailsItemLayoutId(msgType),new ArrayList<MessageDetailsBean.RowsBean>());
        mMsgType = msgType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        // Putting the constant first means a null type compares false instead of throwing here; a
        // type that matches none of the branches leaves the row's views unbound.
        if (MessageTypeEnum.HELP.getMsgType().equals(mMsgType)){
            convertHelpMsg(helper,item);
        }else if (MessageTypeEnum.TRANS.getMsgType().equals(mMsgType)){
            convertLogisticsMsg(helper,item);
        }else if (MessageTypeEnum.ACTIVITY.getMsgType().equals(mMsgType)){
            convertActivityMsg(helper,item);
        }else if (MessageTypeEnum.RUSH_BUY.getMsgType().equals(mMsgType)){
            convertRushBuyMsg(helper,item);
        }else if (MessageTypeEnum.REFUND.getMsgType().equals(mMsgType)){
            convertRefundMsg(helper,item);
        }else if (MessageTypeEnum.WITHDRAW.getMsgType().equals(mMsgType)){
            convertWithDrawMsg(helper,item);
        }else if (MessageTypeEnum.STAFF.getMsgType().equals(mMsgType)){
            convertStaffMsg(helper,item);
        }

    }

    /**
     * Staff, withdraw and refund messages bind the same way: date and content go into the same two
     * view ids.
     */
    private void convertStaffMsg(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        TextView tvMsgDate = helper.getView(R.id.tv_msg_date);
        TextView tvMsgContent = helper.getView(R.id.tv_msg_content);
        tvMsgDate.setText(item.getDateTime());
        tvMsgContent.setText(item.getMsgContent());

    }

    private void convertWithDrawMsg(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        TextView tvMsgDate = helper.getView(R.id.tv_msg_date);
        TextView tvMsgContent = helper.getView(R.id.tv_msg_content);
        tvMsgDate.setText(item.getDateTime());
        tvMsgContent.setText(item.getMsgContent());
    }

    private void convertRefundMsg(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        TextView tvMsgDate = helper.getView(R.id.tv_msg_date);
        TextView tvMsgContent = helper.getView(R.id.tv_msg_content);
        tvMsgDate.setText(item.getDateTime());
        tvMsgContent.setText(item.getMsgContent());
    }

    private void convertRushBuyMsg(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        helper.setText(R.id.msgitem2_time,item.getDateTime());
        item.getMsgContent().indexOf("驳回原因：");
        // Content that contains the marker is split around its first occurrence and colored;
        // content without it is shown as plain text.
        if (item.getMsgContent().contains("驳回原因：")){
            ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor(ColorString.color2));
            ForegroundColorSpan hei = new ForegroundColorSpan(Color.parseColor(ColorString.color3));

            // str1 is everything before the first marker and str2 is the marker onward, so
            // str1+str2 rebuilds the original content unchanged.
            String str1 = item.getMsgContent().substring(0, item.getMsgContent().indexOf("驳回原因："));
            String str2 = item.getMsgContent().substring(item.getMsgContent().indexOf("驳回原因："));
            SpannableStringBuilder spannableString = new SpannableStringBuilder(str1+str2);
            // The second span starts five characters after str1, which is the marker's length, so
            // the marker itself keeps the view's default color. Example: "ABC" + marker + "XY" is
            // 10 characters, and the spans cover 0–3 and 8–10.
            spannableString.setSpan(red, 0, str1.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(hei, str1.length()+5, spannableString.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.msgitem2_content,spannableString);
        }else{
            helper.setText(R.id.msgitem2_content,item.getMsgContent());
        }
    }

    private void convertActivityMsg(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        helper.setText(R.id.msgitem3_time,item.getDateTime());
        helper.setText(R.id.msgitem3_title,item.getTitle());
        helper.setText(R.id.msgitem3_content,item.getMsgContent());
        ImageView imageView = helper.getView(R.id.msgitem3_img);
        // Glide loads the image URL into the row's image view using the adapter's context.
        Glide.with(mContext).load(item.getImageUrl()).into(imageView);
    }

    private void convertLogisticsMsg(BaseViewHolder helper, final MessageDetailsBean.RowsBean item) {
        TextView tvMsgDate = helper.getView(R.id.tv_msg_date);
        TextView tvOrderMessageStatus = helper.getView(R.id.tv_order_message_status);
        LinearLayout llOrderLogisticsContainer = helper.getView(R.id.ll_item_logistics_container);
        ImageView imgGoodsPic = helper.getView(R.id.img_goods_pic);
        TextView tvGoodsTitle = helper.getView(R.id.tv_goods_title);
        tvMsgDate.setText(item.getDateTime());
        tvGoodsTitle.setText(item.getMsgContent());
        tvOrderMessageStatus.setText(item.getTitle());

        // The same drawable shows while loading and replaces a failed load; fitCenter scales the
        // picture to fit inside the view.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.shape_ic_place_holder);//设置错误图片
        requestOptions.fitCenter();
        requestOptions.placeholder(R.drawable.shape_ic_place_holder);//设置占位图片
        // The goods picture URL is read from the outer remark field, while the title slot shows
        // the message content and the status slot shows the title.
        Glide.with(mContext).load(item.getOuterRemark()).apply(requestOptions).into(imgGoodsPic);
        // The listener is replaced on each bind and captures this row's item, so a recycled row
        // opens the order of the row it currently shows.
        llOrderLogisticsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity; any other context
                // throws ClassCastException on click.
                OrderDetailsActivity.jumpOrderDeatilPage((Activity) mContext,item.getOuterId());
            }
        });
    }

    private void convertHelpMsg(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
        // The title joins a fixed label with the row's date in parentheses.
        helper.setText(R.id.tv_msg_title,"示例小助手" + "("+ item.getDateTime() +")");
        helper.setText(R.id.tv_msg_content,item.getMsgContent());
    }
}
