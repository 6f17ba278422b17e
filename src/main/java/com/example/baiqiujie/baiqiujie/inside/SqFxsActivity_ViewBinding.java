/*
 * Binds the SqFxsActivity layout by hand in the ButterKnife style. The constructor finds every
 * view by id in the source view, casts it to its field's type, and stores it in the activity's
 * fields. For the five clickable ids it also adds a debounced listener that forwards to
 * onViewClicked. unbind undoes both steps and can run only once.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SqFxsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that is how a second unbind is detected.
     */
    private SqFxsActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners even after the
     * activity's fields have been nulled.
     */
    private View clickGoBack;
    private View clickZmrl;
    private View clickFmrl;
    private View clickBtn;
    private View clickService;

    public SqFxsActivity_ViewBinding(SqFxsActivity target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SqFxsActivity_ViewBinding(SqFxsActivity target, View source) {
        this.target = target;

        // findRequiredView throws with this description if the id is missing from the layout;
        // castView does the same if the view has the wrong type.
        View view = Utils.findRequiredView(source, R.id.fxssq_goback, "field 'fxssqGoback' and method 'onViewClicked'");
        target.fxssqGoback = Utils.castView(view, R.id.fxssq_goback, "field 'fxssqGoback'", ImageView.class);
        clickGoBack = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks, so a double tap does not run onViewClicked twice, for example
        // starting two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler only need a lookup and a type check.
        target.fxssqToolbar = Utils.findRequiredViewAsType(source, R.id.fxssq_toolbar, "field 'fxssqToolbar'", Toolbar.class);
        target.fxssqWyimg1 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg1, "field 'fxssqWyimg1'", ImageView.class);
        target.fxssqWyimg2 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg2, "field 'fxssqWyimg2'", ImageView.class);
        target.fxssqWyimg3 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg3, "field 'fxssqWyimg3'", ImageView.class);
        target.fxssqWyrl1 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyrl1, "field 'fxssqWyrl1'", AutoRelativeLayout.class);
        target.fxssqWyimg4 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg4, "field 'fxssqWyimg4'", ImageView.class);
        target.fxssqWytv1 = Utils.findRequiredViewAsType(source, R.id.fxssq_wytv1, "field 'fxssqWytv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fxssq_zmrl, "field 'fxssqZmrl' and method 'onViewClicked'");
        target.fxssqZmrl = Utils.castView(view, R.id.fxssq_zmrl, "field 'fxssqZmrl'", AutoRelativeLayout.class);
        clickZmrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fxssqWyimg5 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyimg5, "field 'fxssqWyimg5'", ImageView.class);
        target.fxssqWytv2 = Utils.findRequiredViewAsType(source, R.id.fxssq_wytv2, "field 'fxssqWytv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fxssq_fmrl, "field 'fxssqFmrl' and method 'onViewClicked'");
        target.fxssqFmrl = Utils.castView(view, R.id.fxssq_fmrl, "field 'fxssqFmrl'", AutoRelativeLayout.class);
        clickFmrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fxssqWytv3 = Utils.findRequiredViewAsType(source, R.id.fxssq_wytv3, "field 'fxssqWytv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fxssq_btn, "field 'fxssqBtn' and method 'onViewClicked'");
        target.fxssqBtn = Utils.castView(view, R.id.fxssq_btn, "field 'fxssqBtn'", Button.class);
        clickBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fxssqCheckbox = Utils.findRequiredViewAsType(source, R.id.fxssq_checkbox, "field 'fxssqCheckbox'", CheckBox.class);
        target.fxssqwytv = Utils.findRequiredViewAsType(source, R.id.fxssqwytv, "field 'fxssqwytv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fxssq_service, "field 'fxssqService' and method 'onViewClicked'");
        target.fxssqService = Utils.castView(view, R.id.fxssq_service, "field 'fxssqService'", TextView.class);
        clickService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fxssqWyrl2 = Utils.findRequiredViewAsType(source, R.id.fxssq_wyrl2, "field 'fxssqWyrl2'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        SqFxsActivity target = this.target;
        // A second call, or a call after the bindings were cleared, fails fast instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fxssqGoback = null;
        target.fxssqToolbar = null;
        target.fxssqWyimg1 = null;
        target.fxssqWyimg2 = null;
        target.fxssqWyimg3 = null;
        target.fxssqWyrl1 = null;
        target.fxssqWyimg4 = null;
        target.fxssqWytv1 = null;
        target.fxssqZmrl = null;
        target.fxssqWyimg5 = null;
        target.fxssqWytv2 = null;
        target.fxssqFmrl = null;
        target.fxssqWytv3 = null;
        target.fxssqBtn = null;
        target.fxssqCheckbox = null;
        target.fxssqwytv = null;
        target.fxssqService = null;
        target.fxssqWyrl2 = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous classes.
        clickGoBack.setOnClickListener(null);
        clickGoBack = null;
        clickZmrl.setOnClickListener(null);
        clickZmrl = null;
        clickFmrl.setOnClickListener(null);
        clickFmrl = null;
        clickBtn.setOnClickListener(null);
        clickBtn = null;
        clickService.setOnClickListener(null);
        clickService = null;
    }
}
