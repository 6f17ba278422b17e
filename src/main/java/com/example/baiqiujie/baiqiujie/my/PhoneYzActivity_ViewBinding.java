/*
 * Connects a PhoneYzActivity's layout views to its fields and sends clicks on three of them to its
 * onViewClicked method, then undoes it all in unbind. Each view is looked up by id under one
 * source view, and a missing view or a view of the wrong type fails the constructor. The three
 * clickable views are also held here, so that unbind can still detach their listeners after it has
 * cleared the activity's fields.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PhoneYzActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind, so a null value means the bindings are
     * already cleared.
     */
    private PhoneYzActivity target;

    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    private View view2131297565;
    private View view2131297564;
    private View view2131297560;

    public PhoneYzActivity_ViewBinding(PhoneYzActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneYzActivity_ViewBinding(final PhoneYzActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id isn't found, and the description string is used in
        // that error.
        view = Utils.findRequiredView(source, R.id.phoneyz_goback, "field 'phoneyzGoback' and method 'onViewClicked'");
        target.phoneyzGoback = Utils.castView(view, R.id.phoneyz_goback, "field 'phoneyzGoback'", ImageView.class);
        view2131297565 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onViewClicked, so it has to tell the buttons
                // apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // Looks up and casts in one step, and throws if the view is missing or isn't a Toolbar.
        target.phoneyzToolbar = Utils.findRequiredViewAsType(source, R.id.phoneyz_toolbar, "field 'phoneyzToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.phoneyzWytv = Utils.findRequiredViewAsType(source, R.id.phoneyz_wytv, "field 'phoneyzWytv'", TextView.class);
        target.phonetzWytv2 = Utils.findRequiredViewAsType(source, R.id.phonetz_wytv2, "field 'phonetzWytv2'", TextView.class);
        target.phoneyzEdt = Utils.findRequiredViewAsType(source, R.id.phoneyz_edt, "field 'phoneyzEdt'", EditText.class);
        // Bound as both a field and a click source, the same way as the back view above.
        view = Utils.findRequiredView(source, R.id.phoneyz_getmessage, "field 'phoneyzGetmessage' and method 'onViewClicked'");
        target.phoneyzGetmessage = Utils.castView(view, R.id.phoneyz_getmessage, "field 'phoneyzGetmessage'", TextView.class);
        view2131297564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phoneyzWyxian2 = Utils.findRequiredViewAsType(source, R.id.phoneyz_wyxian2, "field 'phoneyzWyxian2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phoneyz_btn, "field 'phoneyzBtn' and method 'onViewClicked'");
        target.phoneyzBtn = Utils.castView(view, R.id.phoneyz_btn, "field 'phoneyzBtn'", Button.class);
        view2131297560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phoneyzBc = Utils.findRequiredViewAsType(source, R.id.phoneyz_bc, "field 'phoneyzBc'", AutoRelativeLayout.class);
        target.phoneyzCheckbox = Utils.findRequiredViewAsType(source, R.id.phoneyz_checkbox, "field 'phoneyzCheckbox'", CheckBox.class);
        target.phoneyzCheckboxwytv = Utils.findRequiredViewAsType(source, R.id.phoneyz_checkboxwytv, "field 'phoneyzCheckboxwytv'", TextView.class);
        target.phoneyzService = Utils.findRequiredViewAsType(source, R.id.phoneyz_service, "field 'phoneyzService'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local so its fields can still be cleared after this.target is
        // reset.
        PhoneYzActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views so it no longer holds them after unbind.
        target.phoneyzGoback = null;
        target.phoneyzToolbar = null;
        target.tvTitle = null;
        target.phoneyzWytv = null;
        target.phonetzWytv2 = null;
        target.phoneyzEdt = null;
        target.phoneyzGetmessage = null;
        target.phoneyzWyxian2 = null;
        target.phoneyzBtn = null;
        target.phoneyzBc = null;
        target.phoneyzCheckbox = null;
        target.phoneyzCheckboxwytv = null;
        target.phoneyzService = null;

        // Listeners are removed through the retained views, because the activity's fields were
        // nulled above.
        view2131297565.setOnClickListener(null);
        view2131297565 = null;
        view2131297564.setOnClickListener(null);
        view2131297564 = null;
        view2131297560.setOnClickListener(null);
        view2131297560 = null;
    }
}
