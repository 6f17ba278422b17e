/*
 * Binds InSide_MyResults to its layout with ButterKnife. The constructor resolves thirteen
 * required views by id into the activity's fields and routes clicks on the back arrow and the year
 * label to onViewClicked. unbind reverses this once by nulling those fields and removing both
 * listeners.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class InSide_MyResults_ViewBinding implements Unbinder {
    private InSide_MyResults target;

    /**
     * Kept so unbind can detach the click listeners after the activity's own fields are nulled.
     */
    private View viewResultsideGoback;
    private View viewResultsideNianxz;

    public InSide_MyResults_ViewBinding(InSide_MyResults target) {
        // Searches the decor view, so it must run after setContentView; InSide_MyResults.onCreate
        // calls ButterKnife.bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    public InSide_MyResults_ViewBinding(final InSide_MyResults target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException quoting this description if the id is absent, and castView
        // throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.resultside_goback, "field 'resultsideGoback' and method 'onViewClicked'");
        target.resultsideGoback = Utils.castView(view, R.id.resultside_goback, "field 'resultsideGoback'", ImageView.class);
        viewResultsideGoback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.resultsideDsjimg = Utils.findRequiredViewAsType(source, R.id.resultside_dsjimg, "field 'resultsideDsjimg'", ImageView.class);
        // The year label both shows the selected year and opens the year picker when tapped. The
        // debouncing listener suppresses repeat clicks delivered before the main thread re-enables
        // it.
        view = Utils.findRequiredView(source, R.id.resultside_nianxz, "field 'resultsideNianxz' and method 'onViewClicked'");
        target.resultsideNianxz = Utils.castView(view, R.id.resultside_nianxz, "field 'resultsideNianxz'", TextView.class);
        viewResultsideNianxz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.resultsideToolbar = Utils.findRequiredViewAsType(source, R.id.resultside_toolbar, "field 'resultsideToolbar'", Toolbar.class);
        target.resultsideWytv1 = Utils.findRequiredViewAsType(source, R.id.resultside_wytv1, "field 'resultsideWytv1'", TextView.class);
        target.resultsideZsr = Utils.findRequiredViewAsType(source, R.id.resultside_zsr, "field 'resultsideZsr'", TextView.class);
        target.resultsideWytv2 = Utils.findRequiredViewAsType(source, R.id.resultside_wytv2, "field 'resultsideWytv2'", TextView.class);
        target.resultsideZtx = Utils.findRequiredViewAsType(source, R.id.resultside_ztx, "field 'resultsideZtx'", TextView.class);
        target.resultsideWyrl1 = Utils.findRequiredViewAsType(source, R.id.resultside_wyrl1, "field 'resultsideWyrl1'", AutoLinearLayout.class);
        target.resultsidleWyrl2 = Utils.findRequiredViewAsType(source, R.id.resultsidle_wyrl2, "field 'resultsidleWyrl2'", AutoLinearLayout.class);
        target.resultsidleWyxian = Utils.findRequiredViewAsType(source, R.id.resultsidle_wyxian, "field 'resultsidleWyxian'", TextView.class);
        // resultsideRv and resultsidleEmptyrl are the pair the activity switches between,
        // depending on whether the yearly list is empty.
        target.resultsideRv = Utils.findRequiredViewAsType(source, R.id.resultside_rv, "field 'resultsideRv'", RecyclerView.class);
        target.resultsidleEmptyrl = Utils.findRequiredViewAsType(source, R.id.resultsidle_emptyrl, "field 'resultsidleEmptyrl'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        InSide_MyResults target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resultsideGoback = null;
        target.resultsideDsjimg = null;
        target.resultsideNianxz = null;
        target.resultsideToolbar = null;
        target.resultsideWytv1 = null;
        target.resultsideZsr = null;
        target.resultsideWytv2 = null;
        target.resultsideZtx = null;
        target.resultsideWyrl1 = null;
        target.resultsidleWyrl2 = null;
        target.resultsidleWyxian = null;
        target.resultsideRv = null;
        target.resultsidleEmptyrl = null;

        // Removing the listeners breaks the reference from these views to the captured activity.
        viewResultsideGoback.setOnClickListener(null);
        viewResultsideGoback = null;
        viewResultsideNianxz.setOnClickListener(null);
        viewResultsideNianxz = null;
    }
}
