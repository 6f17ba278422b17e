package com.zenrotor.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Store;

import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.google.gson.JsonObject;

import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the home, mall and goods jobs: sign-in as the app's login leaves it, finding rows and texts on screen. */
@Config(qualifiers = "w480dp-h2000dp")
public abstract class MallJobTestBase extends AppTestBase {

    /** Stores the session the way LoginActivity does after a password login. */
    protected String signIn(String phone) {
        JsonObject m = backend.store.first("members", x -> phone.equals(Store.s(x, "userName")));
        JsonObject jwt = backend.issueToken(Store.s(m, "id"));
        SharedPreferencesHelper p = SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
        p.put("id", Store.s(m, "id"));
        p.put("phone", phone);
        p.put("token", jwt.get("access_token").getAsString());
        p.put("token_type", jwt.get("token_type").getAsString());
        p.put("login_time", (int) new Date().getTime());
        return Store.s(m, "id");
    }

    /** Shows a tab fragment in a plain screen, as the main page's tab bar does. */
    protected static <F extends Fragment> F showTab(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleFor(10);
        return fragment;
    }

    /** The first view under root showing exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static void clickText(View root, String text) {
        TextView t = findText(root, text);
        if (t == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        // the nearest view that listens, e.g. a list row around its label
        View v = t;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idleFor(10);
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The row view at an adapter position, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idleFor(10);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no row " + position);
        }
        return h.itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

}
