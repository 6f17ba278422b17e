/*
 * Finds the fragment's list and refresh views by id in the inflated layout, failing if either is
 * missing or of the wrong type, and sets both fields back to null on unbind.
 */
package com.zenrotor.mall.module.inside.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;

public class WithDrawListFragment_ViewBinding implements Unbinder {
	private WithDrawListFragment target;

	public WithDrawListFragment_ViewBinding(WithDrawListFragment target, View source) {
		this.target = target;

		target.rcvWithDrawList = Utils.findRequiredViewAsType(source, R.id.rcv_with_draw_list, "field 'rcvWithDrawList'", RecyclerView.class);
		target.swrWithDrawList = Utils.findRequiredViewAsType(source, R.id.swr_with_draw_list, "field 'swrWithDrawList'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		WithDrawListFragment target = this.target;
		// Unbinding twice is an error: the target reference is cleared on the first call, so a
		// second call reaches this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rcvWithDrawList = null;
		target.swrWithDrawList = null;
	}
}
