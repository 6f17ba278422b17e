/*
 * Connects RefundOrReturnDialog's three view fields to views found by id inside source, and throws
 * if a view is missing or has the wrong type. unbind sets those fields back to null. The
 * one-argument constructor searches inside the dialog itself.
 */
package com.zenrotor.mall.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class RefundOrReturnDialog_ViewBinding implements Unbinder {
    private RefundOrReturnDialog target;

    @UiThread
    public RefundOrReturnDialog_ViewBinding(RefundOrReturnDialog target) {
        this(target, target);
    }

    @UiThread
    public RefundOrReturnDialog_ViewBinding(RefundOrReturnDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rcvReason = Utils.findRequiredViewAsType(source, R.id.rcv_reason, "field 'rcvReason'", RecyclerView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundOrReturnDialog target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcvReason = null;
        target.tvDismiss = null;
    }
}
