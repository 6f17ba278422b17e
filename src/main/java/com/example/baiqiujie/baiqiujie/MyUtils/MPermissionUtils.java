/*
 * Asks for runtime permissions and reports to one listener. requestPermissionsResult checks each
 * permission and answers at once when all are held. Otherwise it stores the request code and
 * listener in static fields and shows the system dialog. onRequestPermissionsResult, fed from the
 * activity, matches the code and calls the listener once.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback. Already granted permissions answer at once;
 * otherwise the system dialog is shown and the activity must pass its result on through
 * onRequestPermissionsResult.
 */
public class MPermissionUtils {
    /**
     * One pending request at a time: a new request made before the result arrives replaces the
     * code and listener of the earlier one.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionGranted();
            return;
        }
        // Only the missing permissions are asked for. For example, with the camera already granted
        // and storage not, the dialog asks for storage alone.
        mRequestCode = requestCode;
        mOnPermissionListener = callback;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result with another code, or arriving after the listener was used, is ignored.
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        OnPermissionListener listener = mOnPermissionListener;
        // The listener is cleared before it is called, so a repeated result does not reach it
        // twice.
        mOnPermissionListener = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionDenied();
                return;
            }
        }
        // An empty result array counts as denied.
        if (grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
