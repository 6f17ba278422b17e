/*
 * A popup that lets the user pick one of three fixed cancel reasons and hands the chosen text to
 * the caller's callback. Building it inflates the layout, dims the host activity and wires the
 * listeners. The three rows act as a radio group: each rewrites the check images and stores its
 * reason in a shared field, which the confirm button passes to onCancle. Every close path sets the
 * activity window's alpha back to 1.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 取消订单的弹窗
 */
public class CancleOrderDialog extends PopupWindow implements PopupWindow.OnDismissListener {
    private Activity mContext;
    //接口
    private OnCancleBtnClickListenner onCancleBtnClickListennerl;
    //数据
    private String cancleReason = "我不想买了";

    public CancleOrderDialog(Activity context, OnCancleBtnClickListenner onCancleBtnClickListenner) {
        super(context);
        mContext = context;
        onCancleBtnClickListennerl = onCancleBtnClickListenner;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ordpppending, null);
        // The host window is dimmed as soon as the popup is constructed, not when it is shown.
        backgroundAlpha(0.2f);
        ImageView img_xxx = (ImageView) view.findViewById(R.id.ordppd_xxx);
        AutoRelativeLayout RelativeLayout1 = (AutoRelativeLayout) view.findViewById(R.id.ordppd_rl1);
        AutoRelativeLayout RelativeLayout2 = (AutoRelativeLayout) view.findViewById(R.id.ordppd_rl2);
        AutoRelativeLayout RelativeLayout3 = (AutoRelativeLayout) view.findViewById(R.id.ordppd_rl3);
        ImageView img_search1 = (ImageView) view.findViewById(R.id.ordppd_search1);
        ImageView img_search2 = (ImageView) view.findViewById(R.id.ordppd_search2);
        ImageView img_search3 = (ImageView) view.findViewById(R.id.ordppd_search3);
        Button btn1 = (Button) view.findViewById(R.id.ordppd_btn1);
        Button btn2 = (Button) view.findViewById(R.id.ordppd_btn2);
        // Each row marks its own image with address_check2 and the other two with address_check1,
        // so after any row tap exactly one reason appears selected.
        RelativeLayout1.setOnClickListener(v -> {
            cancleReason = "我不想买了";
            img_search1.setImageResource(R.drawable.address_check2);
            img_search2.setImageResource(R.drawable.address_check1);
            img_search3.setImageResource(R.drawable.address_check1);
        });
        RelativeLayout2.setOnClickListener(v -> {
            cancleReason = "信息填写错误，重新拍";
            img_search1.setImageResource(R.drawable.address_check1);
            img_search2.setImageResource(R.drawable.address_check2);
            img_search3.setImageResource(R.drawable.address_check1);
        });
        RelativeLayout3.setOnClickListener(v -> {
            cancleReason = "其他原因";
            img_search1.setImageResource(R.drawable.address_check1);
            img_search2.setImageResource(R.drawable.address_check1);
            img_search3.setImageResource(R.drawable.address_check2);
        });
        btn1.setOnClickListener(v -> {
            backgroundAlpha(1f);
            dismiss();
        });
        // The callback runs before dismissal, with whichever reason was tapped last.
        btn2.setOnClickListener(v -> {
            onCancleBtnClickListennerl.onCancle(cancleReason);
            backgroundAlpha(1f);
            dismiss();
        });
        img_xxx.setOnClickListener(v -> {
            backgroundAlpha(1f);
            dismiss();
        });
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent)); // 设置空的背景
        setContentView(view);
        // Tapping outside closes the popup, and because onDismiss is registered below, that path
        // also restores full opacity.
        setOutsideTouchable(true); // 设置点击外部可以取消
        setTouchable(true); // 设置可以点击
        setFocusable(true); // 设置获取焦点
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(this);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha. For example, 0.2 leaves the activity at 20%
        // opacity behind the popup, and 1 restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
        dismiss();

    }

    //接口回调

    public interface OnCancleBtnClickListenner {
        /**
         * Receives the exact text stored for the selected row.
         */
        void onCancle(String text);
    }
}
