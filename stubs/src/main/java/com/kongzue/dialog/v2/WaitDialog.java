// Stand-in for Kongzue Dialog v2 (not served): a progress dialog with a message, closed by the static dismiss().
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {
    private static ProgressDialog dialog;

    public static ProgressDialog show(Context context, String tip) {
        dismiss();
        dialog = ProgressDialog.show(context, null, tip);
        return dialog;
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
