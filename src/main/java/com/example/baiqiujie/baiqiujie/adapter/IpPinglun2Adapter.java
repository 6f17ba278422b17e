/*
 * Renders one reply under a comment as a single coloured line: "sender@recipient：content", or
 * "sender：content" when the reply has no recipient. A name longer than four characters is masked
 * to its first two characters, "***" and its last two characters. A name of four or fewer
 * characters is shown whole. The whole prefix up to and including the full-width colon gets the
 * first colour span, and the reply text gets the second. The text view is registered for long
 * clicks, so the comment adapter that hosts this list decides what a long press does.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 谁给谁回复，涉及到颜色变化
 */

public class IpPinglun2Adapter extends BaseQuickAdapter<DiaryCommentBean.RowsBean.ReplyBean,BaseViewHolder> {


    public IpPinglun2Adapter( int layoutResId, List<DiaryCommentBean.RowsBean.ReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Runs the AutoUtils sizing over the freshly inflated row before the base class wraps it
        // in a holder.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }



    @Override
    protected void convert(BaseViewHolder helper, DiaryCommentBean.RowsBean.ReplyBean item) {


        // New span objects are made for each row because a span instance attaches to only one
        // place; the first colours the names and the second colours the reply text.
        ForegroundColorSpan lanse = new ForegroundColorSpan(Color.parseColor("#398699"));
        ForegroundColorSpan huise = new ForegroundColorSpan(Color.parseColor("#666666"));


        String name = item.getFrom();
        String name1 = item.getTo();
        if (name1 != null) {
            String a = "";//"楼主"昵称的前2位数
            String b = "";//楼主昵称的后2位数
            String a1 = "";//"我"昵称前2位数
            String b1 = "";//"我"昵称后2位数
            // A recipient of four characters or fewer is shown whole, so no recipient fragments
            // are needed here; the sender fragments are set again just below.
            if (name1.length()<=4){
                a = a1 = b = b1 = "";
            }else {
                //楼主
                a = name1.substring(0, 2);
                // For example, "abcdefg" gives a = "ab" and b = "fg".
                b = name1.substring(name1.length() - 2);
            }

            // The sender is masked independently of the recipient, with the same four-character
            // threshold.
            if (name.length()<=4){
                a1 = b1 = "";
            }else {
                //我
                a1 = name.substring(0, 2);
                b1 = name.substring(name.length() - 2);
            }

            // One of four layouts is chosen by which of the two names is longer than four
            // characters; for example, sender "abcdef" and recipient "xyz" take the third branch
            // and give "ab***ef@xyz：" followed by the content.
            if (item.getTo().length() > 4&&item.getFrom().length() > 4) {//如果楼主和我的名字都大于4位
                SpannableStringBuilder ss = new SpannableStringBuilder(a1 + "***" +
                        b1 + "@" + a + "***" +
                        b +"：" +item.getContent());
                //设置不同颜色
                int length = ss.length() - item.getContent().length();
                // The prefix length is the total length minus the content length; for example,
                // "ab***ef@xy***uv：" is 16 characters, so characters 0 to 16 take the name colour
                // and the rest take the grey.
                ss.setSpan(lanse, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(huise, length, ss.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.ipplitem2_tv, ss);

            }else if (item.getTo().length() > 4&&item.getFrom().length()<=4) {//如果楼主名字大于4位
                SpannableStringBuilder ss = new SpannableStringBuilder(name + "@" + a + "***" +
                        b +"：" +item.getContent());


                // The sender is shown unmasked here, and only the recipient is masked.
                int length = ss.length() - item.getContent().length();
                ss.setSpan(lanse, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(huise, length, ss.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ss);

            }else if (item.getTo().length() <= 4&&item.getFrom().length()>4) {//如果我的名字大于4位
                SpannableStringBuilder ss = new SpannableStringBuilder(a1 + "***" + b1 +
                        "@" + name1 +"：" +item.getContent());
                int length = ss.length() - item.getContent().length();

                ss.setSpan(lanse, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(huise, length, ss.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ss);

            } else {//如果谁的名字都没超过4位

                // Both names are short enough to show unmasked.
                SpannableStringBuilder ss = new SpannableStringBuilder(name + "@" + name1 +"：" +item.getContent());
                int length = ss.length() - item.getContent().length();
                ss.setSpan(lanse, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ss.setSpan(huise, length, ss.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ss);
            }


        }else {
            //没有楼主名字，就直接别人给你回复
            if (name.length() <=4) {
                // There is no recipient, so the line is just the sender and the content, split
                // into the same two colours.
                SpannableStringBuilder ss = new SpannableStringBuilder(name + "：" + item.getContent());

                int length = ss.length() - item.getContent().length();
                ss.setSpan(lanse, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(huise, length, ss.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ss);
            } else {
                // For example, "abcdef" becomes "ab***ef".
                String str0 = name.substring(0, 2);
                String str1 = name.substring(name.length() - 2);
                SpannableStringBuilder ss = new SpannableStringBuilder(str0 + "***" +
                        str1 + "：" + item.getContent());
                int length = ss.length() - item.getContent().length();
                ss.setSpan(lanse, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(huise, length, ss.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.ipplitem2_tv, ss);
            }

        }

        // Registering the view as a long-clickable child is what sends long presses to the parent
        // adapter's OnItemChildLongClickListener, together with the row position.
        helper.addOnLongClickListener(R.id.ipplitem2_tv);


    }

}
