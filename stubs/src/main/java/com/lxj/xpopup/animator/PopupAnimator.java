// Stand-in for XPopup 1.x (not served): an animation run on a popup's content when it shows and before it is dismissed.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
