/*
 * Attaches ShopSearchActivity's fields to the views in its layout: a search box, a toolbar, two
 * lists, a panel of text and images with five star icons, and several container layouts. Three of
 * them, the search_qiehuan text, the back icon and the search_zskfxingxing image, get click
 * listeners that forward to the activity's onViewClicked. Every lookup is required, so a layout
 * missing any id fails at bind time. unbind nulls all the fields and removes the three listeners,
 * and can run only once.
 */
package com.example.baiqiujie.baiqiujie.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private ShopSearchActivity target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener; each is assigned in
   * the constructor right after its matching field.
   */
  private View view2131297828;

  private View view2131297825;

  private View view2131297846;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one step, failing
    // with the quoted field name if the id is missing or the view has another type.
    target.searchSousuo = Utils.findRequiredViewAsType(source, R.id.search_sousuo, "field 'searchSousuo'", EditText.class);
    // Clickable views go through findRequiredView and castView as separate steps, because the
    // untyped view must also be saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.search_qiehuan, "field 'searchQiehuan' and method 'onViewClicked'");
    target.searchQiehuan = Utils.castView(view, R.id.search_qiehuan, "field 'searchQiehuan'", TextView.class);
    view2131297828 = view;
    // All three listeners pass the clicked view itself, so onViewClicked has to tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchToolbarRl1 = Utils.findRequiredViewAsType(source, R.id.search_toolbar_rl1, "field 'searchToolbarRl1'", AutoRelativeLayout.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", Toolbar.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_goback, "field 'searchGoback' and method 'onViewClicked'");
    target.searchGoback = Utils.castView(view, R.id.search_goback, "field 'searchGoback'", ImageView.class);
    view2131297825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_zskfxingxing, "field 'searchZskfxingxing' and method 'onViewClicked'");
    target.searchZskfxingxing = Utils.castView(view, R.id.search_zskfxingxing, "field 'searchZskfxingxing'", ImageView.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchZskfimg = Utils.findRequiredViewAsType(source, R.id.search_zskfimg, "field 'searchZskfimg'", CircleImageView.class);
    target.searchZskfname = Utils.findRequiredViewAsType(source, R.id.search_zskfname, "field 'searchZskfname'", TextView.class);
    target.searchZskfyqm = Utils.findRequiredViewAsType(source, R.id.search_zskfyqm, "field 'searchZskfyqm'", TextView.class);
    target.searchZskfyqmcopy = Utils.findRequiredViewAsType(source, R.id.search_zskfyqmcopy, "field 'searchZskfyqmcopy'", TextView.class);
    target.searchZskfrydj = Utils.findRequiredViewAsType(source, R.id.search_zskfrydj, "field 'searchZskfrydj'", TextView.class);
    // The five star icons come from search_zskfstarlow ids but are stored in fields named
    // insideStarlow; the quoted text uses the field name, and that is what a missing-view error
    // reports.
    target.insideStarlow1 = Utils.findRequiredViewAsType(source, R.id.search_zskfstarlow1, "field 'insideStarlow1'", ImageView.class);
    target.insideStarlow2 = Utils.findRequiredViewAsType(source, R.id.search_zskfstarlow2, "field 'insideStarlow2'", ImageView.class);
    target.insideStarlow3 = Utils.findRequiredViewAsType(source, R.id.search_zskfstarlow3, "field 'insideStarlow3'", ImageView.class);
    target.insideStarlow4 = Utils.findRequiredViewAsType(source, R.id.search_zskfstarlow4, "field 'insideStarlow4'", ImageView.class);
    target.insideStarlow5 = Utils.findRequiredViewAsType(source, R.id.search_zskfstarlow5, "field 'insideStarlow5'", ImageView.class);
    target.searchZskffailureimg = Utils.findRequiredViewAsType(source, R.id.search_zskffailureimg, "field 'searchZskffailureimg'", ImageView.class);
    target.searchkfYishouqing = Utils.findRequiredViewAsType(source, R.id.searchkf_yishouqing, "field 'searchkfYishouqing'", ImageView.class);
    target.searchkfTv = Utils.findRequiredViewAsType(source, R.id.searchkf_tv, "field 'searchkfTv'", TextView.class);
    // These container layouts are bound after their child views; the order does not matter,
    // because every lookup searches from the same root.
    target.searchZskffailrl = Utils.findRequiredViewAsType(source, R.id.search_zskffailrl, "field 'searchZskffailrl'", AutoRelativeLayout.class);
    target.searchZskfrl = Utils.findRequiredViewAsType(source, R.id.search_zskfrl, "field 'searchZskfrl'", AutoRelativeLayout.class);
    target.searchZszdmyrl = Utils.findRequiredViewAsType(source, R.id.search_zszdmyrl, "field 'searchZszdmyrl'", AutoRelativeLayout.class);
    target.searchZsrv = Utils.findRequiredViewAsType(source, R.id.search_zsrv, "field 'searchZsrv'", RecyclerView.class);
    target.searchEmptyrl = Utils.findRequiredViewAsType(source, R.id.search_emptyrl, "field 'searchEmptyrl'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    // Throws on a second call instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, so these fields no longer hold the
    // released layout.
    target.searchSousuo = null;
    target.searchQiehuan = null;
    target.searchToolbarRl1 = null;
    target.searchToolbar = null;
    target.searchRv = null;
    target.searchGoback = null;
    target.searchZskfxingxing = null;
    target.searchZskfimg = null;
    target.searchZskfname = null;
    target.searchZskfyqm = null;
    target.searchZskfyqmcopy = null;
    target.searchZskfrydj = null;
    target.insideStarlow1 = null;
    target.insideStarlow2 = null;
    target.insideStarlow3 = null;
    target.insideStarlow4 = null;
    target.insideStarlow5 = null;
    target.searchZskffailureimg = null;
    target.searchkfYishouqing = null;
    target.searchkfTv = null;
    target.searchZskffailrl = null;
    target.searchZskfrl = null;
    target.searchZszdmyrl = null;
    target.searchZsrv = null;
    target.searchEmptyrl = null;

    // Listeners are removed through the saved views, because the activity's fields for them were
    // nulled just above.
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297825.setOnClickListener(null);
    view2131297825 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
  }
}
