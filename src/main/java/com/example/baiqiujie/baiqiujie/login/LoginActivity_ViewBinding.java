/*
 * Connects the login screen's layout views to fields of a LoginActivity and routes taps on eleven
 * of them to the activity's single onViewClicked handler. The one-argument constructor searches
 * the activity's window decor view. The two-argument constructor looks up each id under the given
 * root, casts it to the field's type, and keeps each clickable view in this object so its listener
 * can be removed later. unbind reverses all of this by clearing the activity's fields and
 * detaching every listener, and it may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    private LoginActivity target;
    /**
     * Clickable views are held here, apart from the activity's fields, so unbind can still reach
     * them to remove listeners after it has nulled those fields.
     */
    private View viewLoginGoback;
    private View viewLoginEdt1;
    private View viewLoginCha;
    private View viewLoginEdt2;
    private View viewLoginMingmi;
    private View viewLoginBtn;
    private View viewLoginQq;
    private View viewLoginWeixin;
    private View viewLoginBtn2;
    private View viewLoginBtn3;
    private View viewLoginWjmm;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the search root, so every id may sit anywhere in the window; call
        // this only after the layout is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and method so the error message shows which binding failed.
        view = Utils.findRequiredView(source, R.id.login_goback, "field 'loginGoback' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the same description
        // if it is another type.
        target.loginGoback = Utils.castView(view, R.id.login_goback, "field 'loginGoback'", ImageView.class);
        viewLoginGoback = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has
        // finished handling the current one, so a rapid double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor forwards to the same method with the tapped
                // view, so onViewClicked must tell the views apart by id.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does lookup and cast in
        // one step; no reference is kept because there is no listener to detach.
        target.registToolbar = Utils.findRequiredViewAsType(source, R.id.regist_toolbar, "field 'registToolbar'", Toolbar.class);
        target.loginwy1 = Utils.findRequiredViewAsType(source, R.id.loginwy1, "field 'loginwy1'", TextView.class);
        target.loginwyimg1 = Utils.findRequiredViewAsType(source, R.id.loginwyimg1, "field 'loginwyimg1'", ImageView.class);
        // The two text fields also get the shared click handler, on top of their normal keyboard
        // input.
        view = Utils.findRequiredView(source, R.id.login_edt1, "field 'loginEdt1' and method 'onViewClicked'");
        target.loginEdt1 = Utils.castView(view, R.id.login_edt1, "field 'loginEdt1'", EditText.class);
        viewLoginEdt1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_cha, "field 'loginCha' and method 'onViewClicked'");
        target.loginCha = Utils.castView(view, R.id.login_cha, "field 'loginCha'", ImageView.class);
        viewLoginCha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginwyxian1 = Utils.findRequiredViewAsType(source, R.id.loginwyxian1, "field 'loginwyxian1'", TextView.class);
        target.loginwyimg2 = Utils.findRequiredViewAsType(source, R.id.loginwyimg2, "field 'loginwyimg2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_edt2, "field 'loginEdt2' and method 'onViewClicked'");
        target.loginEdt2 = Utils.castView(view, R.id.login_edt2, "field 'loginEdt2'", EditText.class);
        viewLoginEdt2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_mingmi, "field 'loginMingmi' and method 'onViewClicked'");
        target.loginMingmi = Utils.castView(view, R.id.login_mingmi, "field 'loginMingmi'", ImageView.class);
        viewLoginMingmi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loginwyxian2 = Utils.findRequiredViewAsType(source, R.id.loginwyxian2, "field 'loginwyxian2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onViewClicked'");
        target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", ImageView.class);
        viewLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
        target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
        viewLoginWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn2, "field 'loginBtn2' and method 'onViewClicked'");
        target.loginBtn2 = Utils.castView(view, R.id.login_btn2, "field 'loginBtn2'", Button.class);
        viewLoginBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn3, "field 'loginBtn3' and method 'onViewClicked'");
        // loginBtn3 is cast to TextView rather than Button, so any TextView subtype in the layout
        // satisfies it.
        target.loginBtn3 = Utils.castView(view, R.id.login_btn3, "field 'loginBtn3'", TextView.class);
        viewLoginBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A layout container that is bound to a field only; no listener is attached.
        target.loginBc = Utils.findRequiredViewAsType(source, R.id.login_bc, "field 'loginBc'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_wjmm, "field 'loginWjmm' and method 'onViewClicked'");
        target.loginWjmm = Utils.castView(view, R.id.login_wjmm, "field 'loginWjmm'", TextView.class);
        viewLoginWjmm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work, so a repeated call
        // fails fast with IllegalStateException instead of touching views that were already
        // released.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's references drops its hold on the view hierarchy.
        target.loginGoback = null;
        target.registToolbar = null;
        target.loginwy1 = null;
        target.loginwyimg1 = null;
        target.loginEdt1 = null;
        target.loginCha = null;
        target.loginwyxian1 = null;
        target.loginwyimg2 = null;
        target.loginEdt2 = null;
        target.loginMingmi = null;
        target.loginwyxian2 = null;
        target.loginBtn = null;
        target.loginQq = null;
        target.loginWeixin = null;
        target.loginBtn2 = null;
        target.loginBtn3 = null;
        target.loginBc = null;
        target.loginWjmm = null;

        // Each anonymous listener captures target, so it is removed from the saved view before
        // that reference is dropped; otherwise a view outliving the activity would keep the
        // activity reachable.
        viewLoginGoback.setOnClickListener(null);
        viewLoginGoback = null;
        viewLoginEdt1.setOnClickListener(null);
        viewLoginEdt1 = null;
        viewLoginCha.setOnClickListener(null);
        viewLoginCha = null;
        viewLoginEdt2.setOnClickListener(null);
        viewLoginEdt2 = null;
        viewLoginMingmi.setOnClickListener(null);
        viewLoginMingmi = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewLoginQq.setOnClickListener(null);
        viewLoginQq = null;
        viewLoginWeixin.setOnClickListener(null);
        viewLoginWeixin = null;
        viewLoginBtn2.setOnClickListener(null);
        viewLoginBtn2 = null;
        viewLoginBtn3.setOnClickListener(null);
        viewLoginBtn3 = null;
        viewLoginWjmm.setOnClickListener(null);
        viewLoginWjmm = null;
    }
}
