// Stand-in for Kongzue Dialog v2 (not served): a dialog with an ok and a cancel button, each calling its listener.
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class SelectDialog {
    public static AlertDialog show(Context context, String title, String message,
                                   String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                   String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButtonText, onOkButtonClickListener)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener)
                .show();
    }
}
