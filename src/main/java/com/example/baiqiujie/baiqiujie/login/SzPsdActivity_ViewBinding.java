/*
 * Looks up each view of the activity's layout by id, stores it in the activity's fields and wires
 * two click listeners; unbind reverses all of this once, and a second call throws.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * ButterKnife binding for SzPsdActivity: the three input fields, their labels and lines, and the
 * back and submit clicks, which both go to onViewClicked.
 */
public class SzPsdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SzPsdActivity target;

    /**
     * Kept so that unbind can remove the listeners, whose anonymous classes hold the activity.
     */
    private View gobackView;
    private View btnView;

    /**
     * Binds against the window's decor view, so every id must exist somewhere in the activity's
     * content.
     */
    public SzPsdActivity_ViewBinding(SzPsdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SzPsdActivity_ViewBinding(final SzPsdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout change
        // that drops the view fails here, at bind time.
        view = Utils.findRequiredView(source, R.id.szpsd_goback, "field 'szpsdGoback' and method 'onViewClicked'");
        target.szpsdGoback = Utils.castView(view, R.id.szpsd_goback, "field 'szpsdGoback'", ImageView.class);
        gobackView = view;
        // The debouncing listener drops further clicks until the next main-thread turn, so a
        // double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Back and submit share one handler, which must tell them apart by the id of the
                // clicked view.
                target.onViewClicked(v);
            }
        });
        // Throws if the view is missing or is not a Toolbar, for example after the layout swaps
        // its widget type.
        target.szpsdToolbar = Utils.findRequiredViewAsType(source, R.id.szpsd_toolbar, "field 'szpsdToolbar'", Toolbar.class);
        target.szpsdwyimg1 = Utils.findRequiredViewAsType(source, R.id.szpsdwyimg1, "field 'szpsdwyimg1'", TextView.class);
        target.szpsdEdt1 = Utils.findRequiredViewAsType(source, R.id.szpsd_edt1, "field 'szpsdEdt1'", EditText.class);
        target.szpsdWyxian1 = Utils.findRequiredViewAsType(source, R.id.szpsd_wyxian1, "field 'szpsdWyxian1'", TextView.class);
        target.szpsdwyimg2 = Utils.findRequiredViewAsType(source, R.id.szpsdwyimg2, "field 'szpsdwyimg2'", TextView.class);
        target.szpsdEdt2 = Utils.findRequiredViewAsType(source, R.id.szpsd_edt2, "field 'szpsdEdt2'", EditText.class);
        target.szpsdWyxian2 = Utils.findRequiredViewAsType(source, R.id.szpsd_wyxian2, "field 'szpsdWyxian2'", TextView.class);
        target.szpsdwyimg3 = Utils.findRequiredViewAsType(source, R.id.szpsdwyimg3, "field 'szpsdwyimg3'", TextView.class);
        target.szpsdEdt3 = Utils.findRequiredViewAsType(source, R.id.szpsd_edt3, "field 'szpsdEdt3'", EditText.class);
        target.szpsdWyxian3 = Utils.findRequiredViewAsType(source, R.id.szpsd_wyxian3, "field 'szpsdWyxian3'", TextView.class);
        // The view variable is reused here; gobackView already holds the first view.
        view = Utils.findRequiredView(source, R.id.szpsd_btn, "field 'szpsdBtn' and method 'onViewClicked'");
        target.szpsdBtn = Utils.castView(view, R.id.szpsd_btn, "field 'szpsdBtn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.szpsdBc = Utils.findRequiredViewAsType(source, R.id.szpsd_bc, "field 'szpsdBc'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        SzPsdActivity target = this.target;
        // A second unbind is an error, not a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.szpsdGoback = null;
        target.szpsdToolbar = null;
        target.szpsdwyimg1 = null;
        target.szpsdEdt1 = null;
        target.szpsdWyxian1 = null;
        target.szpsdwyimg2 = null;
        target.szpsdEdt2 = null;
        target.szpsdWyxian2 = null;
        target.szpsdwyimg3 = null;
        target.szpsdEdt3 = null;
        target.szpsdWyxian3 = null;
        target.szpsdBtn = null;
        target.szpsdBc = null;

        // Runs after the fields are nulled; the two saved views still reach the listeners, which
        // is why they were kept.
        gobackView.setOnClickListener(null);
        gobackView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
