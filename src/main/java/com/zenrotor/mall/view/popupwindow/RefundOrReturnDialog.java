/*
 * Shows a bottom sheet that lists refund or return reasons and reports the one the user taps. The
 * constructor only stores the title, the reason list and the callback. onCreate, which the popup
 * library runs later, binds the views, fills the list and wires the clicks, so the adapter exists
 * only from that point on. Tapping a row marks that reason as the only checked one, passes its
 * reason text to OnReasonChecked and closes the sheet. Tapping the dismiss text closes the sheet
 * without calling the callback.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.adapter.RefundOrReturnAdapter;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class RefundOrReturnDialog extends BottomPopupView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcv_reason)
    RecyclerView rcvReason;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    private Context context;
    private String title;
    private List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList;
    private RefundOrReturnAdapter refundOrReturnAdapter;
    private OnReasonChecked onReasonChecked;

    /**
     * The list is stored by reference, so the checked flags set on taps change the caller's own
     * beans.
     */
    public RefundOrReturnDialog(@NonNull Context context, String title, List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList, RefundOrReturnDialog.OnReasonChecked onReasonChecked) {
        super(context);
        this.context = context;
        this.title = title;
        this.refundOrReturnReasonBeanList = refundOrReturnReasonBeanList;
        this.onReasonChecked = onReasonChecked;
    }

    /**
     * Clears every bean's checked flag except the one at position, then gives the list back to the
     * adapter and redraws it. For example, with three reasons and position 1, the flags become
     * false, true, false. A null or empty list leaves everything untouched. It uses
     * refundOrReturnAdapter, so it must only run after onCreate.
     */
    private void setCheckedItem(int position) {
        if (refundOrReturnReasonBeanList != null && refundOrReturnReasonBeanList.size() > 0) {
            for (int i = 0; i < refundOrReturnReasonBeanList.size(); i++) {
                if (position == i) {
                    refundOrReturnReasonBeanList.get(i).setChecked(true);
                } else {
                    refundOrReturnReasonBeanList.get(i).setChecked(false);
                }
            }
            refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
            refundOrReturnAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to happen before any use of tvTitle, rcvReason or tvDismiss, which stay null
        // until then.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        tvTitle.setText(title);
        rcvReason.setLayoutManager(layoutManager);
        refundOrReturnAdapter = new RefundOrReturnAdapter();
        refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
        refundOrReturnAdapter.notifyDataSetChanged();
        refundOrReturnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCheckedItem(position);
                refundOrReturnReasonBeanList.get(position).setChecked(true);
                RefundOrReturnReasonBean refundOrReturnReasonBean = (RefundOrReturnReasonBean) adapter.getItem(position);
                // The reason text is passed to the callback before dismiss, so the callback runs
                // while the sheet is still showing.
                onReasonChecked.onReasonChecked(refundOrReturnReasonBean.getReason());
                dismiss();
            }
        });
        rcvReason.setAdapter(refundOrReturnAdapter);
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    /**
     * 返回是定义的弹窗布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_or_return;
    }

    /**
     * 指定一个最大高度
     */
    @Override
    protected int getMaxHeight() {
        // 400 dp is converted to pixels for the current screen density. getPopupHeight returns the
        // same value, so the sheet is both capped at and set to this height, however few reasons
        // there are.
        return DisplayUtils.dip2px(context, 400);
    }

    /**
     * 指定最大宽度,设置为-1，就是全屏了
     */
    @Override
    protected int getMaxWidth() {
        return -1;
    }

    /**
     * 自定义动画效果,如果不自定义就是用默认的
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    /**
     * 弹窗的高度
     */
    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(context, 400);
    }

    /**
     * 弹窗的宽度,设置为-1，就是全屏了
     */
    @Override
    protected int getPopupWidth() {
        return -1;
    }

    public interface OnReasonChecked {
        void onReasonChecked(String reason);
    }


}
