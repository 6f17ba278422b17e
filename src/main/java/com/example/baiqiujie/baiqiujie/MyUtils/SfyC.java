package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers for dispatchTouchEvent: hide the keyboard when a touch lands outside the
 * focused input.
 */
public class SfyC {

    /**
     * True when v is an EditText and the touch is outside its bounds on screen.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            return !(event.getRawX() > left && event.getRawX() < left + v.getWidth()
                    && event.getRawY() > top && event.getRawY() < top + v.getHeight());
        }
        return false;
    }

    /**
     * Hides the keyboard of v's window and clears v's focus. Returns whether the keyboard was shown
     * and is now hidden.
     */
    public static boolean hideInputMethod(Context context, View v, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        boolean hidden = imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (hidden) {
            v.clearFocus();
        }
        return hidden;
    }
}
