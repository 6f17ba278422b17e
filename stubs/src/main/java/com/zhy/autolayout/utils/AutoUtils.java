// Stand-in for AutoLayout (not served): size scaling of inflated views.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** Views keep the sizes their layouts give them (no scaling to a design size), so there is nothing to change. */
    public static void autoSize(View view) {
    }
}
