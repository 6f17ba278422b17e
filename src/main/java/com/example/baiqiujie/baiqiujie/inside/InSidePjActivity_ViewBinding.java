/*
 * Connects an InSidePjActivity to its layout with ButterKnife. The constructor looks up each
 * required view by id, casts it to the declared type and stores it in the activity's matching
 * field. It also routes clicks on two of those views to the activity's onViewClicked, and keeps
 * those two views here so unbind can later detach their listeners. Construction must come after
 * the activity's content view is set, because every lookup is required. unbind may run only once,
 * and afterwards the activity's view fields are null.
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

import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, whose unbind undoes everything the constructor set up.
 */
public class InSidePjActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private InSidePjActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those fields but still needs
     * these views to remove their click listeners.
     */
    private View viewSidepjGoback;
    private View viewInsidepjFzyqm;

    public InSidePjActivity_ViewBinding(InSidePjActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window; the layout must already be inflated or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public InSidePjActivity_ViewBinding(final InSidePjActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description if the id is not
        // in the tree, and castView throws if the view is not an ImageView. The description names
        // the method too because this view also gets a click listener.
        view = Utils.findRequiredView(source, R.id.sidepj_goback, "field 'sidepjGoback' and method 'onViewClicked'");
        target.sidepjGoback = Utils.castView(view, R.id.sidepj_goback, "field 'sidepjGoback'", ImageView.class);
        viewSidepjGoback = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables it, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each findRequiredViewAsType combines the lookup and cast above. A missing id or a view
        // of another type stops construction with an exception that quotes the field description.
        // The fields are assigned directly, so in the activity they must not be private.
        target.sidepjToolbar = Utils.findRequiredViewAsType(source, R.id.sidepj_toolbar, "field 'sidepjToolbar'", Toolbar.class);
        target.sidepjRv = Utils.findRequiredViewAsType(source, R.id.sidepj_rv, "field 'sidepjRv'", RecyclerView.class);
        target.insidepjZhpf = Utils.findRequiredViewAsType(source, R.id.insidepj_zhpf, "field 'insidepjZhpf'", TextView.class);
        target.insidepjKfpjf = Utils.findRequiredViewAsType(source, R.id.insidepj_kfpjf, "field 'insidepjKfpjf'", TextView.class);
        target.insidepjWytv1 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv1, "field 'insidepjWytv1'", TextView.class);
        target.insidepjStar1 = Utils.findRequiredViewAsType(source, R.id.insidepj_star1, "field 'insidepjStar1'", RatingBars.class);
        target.insidepjCount1 = Utils.findRequiredViewAsType(source, R.id.insidepj_count1, "field 'insidepjCount1'", TextView.class);
        target.insidepjWyrl = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl, "field 'insidepjWyrl'", AutoRelativeLayout.class);
        target.insidepjWytv2 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv2, "field 'insidepjWytv2'", TextView.class);
        target.insidepjStar2 = Utils.findRequiredViewAsType(source, R.id.insidepj_star2, "field 'insidepjStar2'", RatingBars.class);
        target.insidepjCount2 = Utils.findRequiredViewAsType(source, R.id.insidepj_count2, "field 'insidepjCount2'", TextView.class);
        target.insidepjWyrl2 = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl2, "field 'insidepjWyrl2'", AutoRelativeLayout.class);
        target.insidepjWytv3 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv3, "field 'insidepjWytv3'", TextView.class);
        target.insidepjStar3 = Utils.findRequiredViewAsType(source, R.id.insidepj_star3, "field 'insidepjStar3'", RatingBars.class);
        target.insidepjCount3 = Utils.findRequiredViewAsType(source, R.id.insidepj_count3, "field 'insidepjCount3'", TextView.class);
        target.insidepjWyrl3 = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl3, "field 'insidepjWyrl3'", AutoRelativeLayout.class);
        target.insidepjWytv4 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv4, "field 'insidepjWytv4'", TextView.class);
        target.insidepjStar4 = Utils.findRequiredViewAsType(source, R.id.insidepj_star4, "field 'insidepjStar4'", RatingBars.class);
        target.insidepjCount4 = Utils.findRequiredViewAsType(source, R.id.insidepj_count4, "field 'insidepjCount4'", TextView.class);
        target.insidepjWyrl4 = Utils.findRequiredViewAsType(source, R.id.insidepj_wyrl4, "field 'insidepjWyrl4'", AutoRelativeLayout.class);
        target.insidepjWytv7 = Utils.findRequiredViewAsType(source, R.id.insidepj_wytv7, "field 'insidepjWytv7'", TextView.class);
        // Field names need not match ids: insideStarlow1 is bound to R.id.insidepj_starlow1.
        target.insideStarlow1 = Utils.findRequiredViewAsType(source, R.id.insidepj_starlow1, "field 'insideStarlow1'", ImageView.class);
        target.insideStarlow2 = Utils.findRequiredViewAsType(source, R.id.insidepj_starlow2, "field 'insideStarlow2'", ImageView.class);
        target.insideStarlow3 = Utils.findRequiredViewAsType(source, R.id.insidepj_starlow3, "field 'insideStarlow3'", ImageView.class);
        target.insideStarlow4 = Utils.findRequiredViewAsType(source, R.id.insidepj_starlow4, "field 'insideStarlow4'", ImageView.class);
        target.insideStarlow5 = Utils.findRequiredViewAsType(source, R.id.insidepj_starlow5, "field 'insideStarlow5'", ImageView.class);
        target.insidepjHeadimg = Utils.findRequiredViewAsType(source, R.id.insidepj_headimg, "field 'insidepjHeadimg'", CircleImageView.class);
        target.insidepjName = Utils.findRequiredViewAsType(source, R.id.insidepj_name, "field 'insidepjName'", TextView.class);
        target.insidepjYqm = Utils.findRequiredViewAsType(source, R.id.insidepj_yqm, "field 'insidepjYqm'", TextView.class);
        target.insidepjRydjrl = Utils.findRequiredViewAsType(source, R.id.insidepj_rydjrl, "field 'insidepjRydjrl'", AutoRelativeLayout.class);
        // Second clickable view, sharing onViewClicked with the back arrow; the clicked view is
        // passed along so the single handler can tell which one fired.
        view = Utils.findRequiredView(source, R.id.insidepj_fzyqm, "field 'insidepjFzyqm' and method 'onViewClicked'");
        target.insidepjFzyqm = Utils.castView(view, R.id.insidepj_fzyqm, "field 'insidepjFzyqm'", TextView.class);
        viewInsidepjFzyqm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies and clears target before touching the fields, so a second call hits the null
        // check and throws instead of working on an already released activity.
        InSidePjActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the views.
        target.sidepjGoback = null;
        target.sidepjToolbar = null;
        target.sidepjRv = null;
        target.insidepjZhpf = null;
        target.insidepjKfpjf = null;
        target.insidepjWytv1 = null;
        target.insidepjStar1 = null;
        target.insidepjCount1 = null;
        target.insidepjWyrl = null;
        target.insidepjWytv2 = null;
        target.insidepjStar2 = null;
        target.insidepjCount2 = null;
        target.insidepjWyrl2 = null;
        target.insidepjWytv3 = null;
        target.insidepjStar3 = null;
        target.insidepjCount3 = null;
        target.insidepjWyrl3 = null;
        target.insidepjWytv4 = null;
        target.insidepjStar4 = null;
        target.insidepjCount4 = null;
        target.insidepjWyrl4 = null;
        target.insidepjWytv7 = null;
        target.insideStarlow1 = null;
        target.insideStarlow2 = null;
        target.insideStarlow3 = null;
        target.insideStarlow4 = null;
        target.insideStarlow5 = null;
        target.insidepjHeadimg = null;
        target.insidepjName = null;
        target.insidepjYqm = null;
        target.insidepjRydjrl = null;
        target.insidepjFzyqm = null;

        // Listeners are removed because each anonymous listener captures the activity; left in
        // place, they would keep the activity reachable from these views.
        viewSidepjGoback.setOnClickListener(null);
        viewSidepjGoback = null;
        viewInsidepjFzyqm.setOnClickListener(null);
        viewInsidepjFzyqm = null;
    }
}
