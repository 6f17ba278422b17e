/*
 * JsonCallback that shows a loading dialog from onStart until onFinish. It also sets the
 * Authorization header from the stored token and toasts the exception message on error. The dialog
 * is built in the constructor, and touching outside it does not close it.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * 描    述：自带对话框显示的Callback
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private LoadingDialog dialog;
    private Context mContext;

    private void initDialog(Context context) {
        dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("拼命加载中");
    }

    /**
     * 请求失败
     **/
    @Override
    public void onError(Response<T> response) {
        // The parent's error handling runs first; the toast is added only when the response
        // carries an exception.
        super.onError(response);
        if (response.getException() != null) {
            ToastUtils.showLongToast(mContext, response.getException().getMessage());
        }
    }


    public DialogCallback(Context context) {
        // The context also goes to JsonCallback, but its onStart logic is not reached because
        // onStart is overridden here.
        super(context);
        this.mContext = context;
        initDialog(context);
    }

    /**
     * super.onStart is not called, so JsonCallback's start logging is skipped. The Authorization
     * header is set here from the stored token instead.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (mContext != null) {
            request.headers("Authorization", BQJSPUtils.getToken(mContext));
        }
        // Shows the dialog only if it is not already visible, so a second start does not stack
        // dialogs.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void onFinish() {
        // Dismisses the dialog only while it is showing, so finish is harmless when no dialog is
        // up.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
