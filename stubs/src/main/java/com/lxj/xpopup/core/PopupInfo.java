// Stand-in for XPopup 1.x (not served): settings of one popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** When true the popup takes focus on show, and the back key then dismisses it. */
    public boolean isRequestFocus = true;
}
