// Stand-in for Kongzue Dialog v2 (not served): a message dialog with one button that closes it.
package com.kongzue.dialog.v2;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class MessageDialog {
    public static AlertDialog show(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
