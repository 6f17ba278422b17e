/*
 * An XPopup bottom sheet that overrides nothing, so it keeps all of BottomPopupView's behaviour.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

public class PoPuCancelOrd extends BottomPopupView {

    public PoPuCancelOrd(Context context) {
        super(context);
    }
}
