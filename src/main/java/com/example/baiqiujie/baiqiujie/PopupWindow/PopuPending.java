/*
 * An XPopup bottom sheet that shows the ordpppending layout, with a maximum width of -1 and a
 * maximum height of -2.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;

import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.core.BottomPopupView;

public class PopuPending extends BottomPopupView {

    public PopuPending(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ordpppending;
    }

    @Override
    protected int getMaxWidth() {
        return -1;
    }

    @Override
    protected int getMaxHeight() {
        // -2 is the value Android uses for WRAP_CONTENT, next to -1 for MATCH_PARENT in
        // getMaxWidth.
        return -2;
    }
}
