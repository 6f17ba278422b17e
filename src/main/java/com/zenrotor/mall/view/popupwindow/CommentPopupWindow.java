/*
 * Shows a one-line comment bar as a full-width popup, 60dp tall on a white background, that brings
 * up the soft keyboard when shown. showAtLocation focuses the input field and opens the keyboard
 * after a short delay. Pressing send with non-empty text dismisses the window, which also hides
 * the keyboard, and then hands the text to the listener. The text is not cleared by sending;
 * callers use clearComment for that.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.example.baiqiujie.baiqiujie.R;
import com.lljjcoder.citylist.Toast.ToastUtils;

/**
 * description : 评论窗口
 */

public class CommentPopupWindow extends PopupWindow {

    private EditText etComment;
    private TextView tvSend;
    private onCommentSendListenner onCommentSendListenner;
    private Context mContext;

    /**
     * The listener is optional, but without one a non-empty send neither dismisses the window nor
     * delivers the text.
     */
    public void setOnCommentSendListenner(CommentPopupWindow.onCommentSendListenner onCommentSendListenner) {
        this.onCommentSendListenner = onCommentSendListenner;
    }

    public CommentPopupWindow(Context context) {
        super();
        mContext = context;
        init();
    }

    /**
     * Text survives dismissal, so this is the only way the shown code empties the field between
     * comments.
     */
    public void clearComment() {
        if (mContext != null && etComment != null) {
            etComment.setText("");
        }
    }


    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popupwindow_comment, null);
        etComment = view.findViewById(R.id.et_comment);
        tvSend = view.findViewById(R.id.tv_send_comment);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DisplayUtils.dip2px(mContext, 60));
        setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(com.lljjcoder.citypickerview.R.color.white)));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED lets the popup use the soft keyboard, and ADJUST_RESIZE asks the
        // window to resize for it instead of being covered.
        this.setInputMethodMode(INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString();
                // Empty input shows a short toast asking for content and keeps the popup open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(mContext, "请输入评论内容");
                    return;
                }
                if (onCommentSendListenner != null) {
                    // Dismissing first hides the keyboard before the listener runs with the
                    // comment.
                    dismiss();
                    onCommentSendListenner.onSend(content);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hiding uses the content view after the window is gone, so every dismissal path,
        // including outside touches, closes the keyboard.
        KeyboardUtil.hideSoftInput(mContext, getContentView());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //请求焦点
        etComment.requestFocus();
        //1.setFocusable(true 或者false)，如果输入框想获取焦点弹出键盘必须设置为setFocusable(true)
        etComment.setFocusable(true);
        //2.允许焦点模式为打开
        etComment.setFocusableInTouchMode(true);
        // Handler() binds to the calling thread's looper; showAtLocation is called on the UI
        // thread, so the keyboard request runs there 100 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //3.延迟弹出键盘，否则键盘显示不出来
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }, 100);

    }

    public interface onCommentSendListenner {
        void onSend(String comment);
    }
}
