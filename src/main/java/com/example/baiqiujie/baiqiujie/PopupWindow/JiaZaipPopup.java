/*
 * A full-screen XPopup overlay that inflates the jiazai_pp layout and, once created, has Glide put
 * the jiazai_donghua drawable into its image view. It turns off the popup's focus request, and
 * callers close it by passing a condition to pdo.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class JiaZaipPopup extends FullScreenPopupView {

    private ImageView img;

    public JiaZaipPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.jiazai_pp;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The image view exists only after the layout is inflated, so it is looked up here rather
        // than in the constructor.
        img = findViewById(R.id.jiazaiimgpp);

        Glide.with(getContext()).load(R.drawable.jiazai_donghua).into(img);
    }

    @Override
    public void focusAndProcessBackPress() {
        // 弹窗不请求焦点
        popupInfo.isRequestFocus = false;
    }

    // 条件为真时关闭弹窗
    public void pdo(boolean condition) {
        // A false argument does nothing, so pdo can be called repeatedly until the condition
        // holds.
        if(condition) {
            dismiss();
        }
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getMaxWidth() {
        // -1 is the value Android uses for ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getMaxHeight() {
        return -1;
    }
}
