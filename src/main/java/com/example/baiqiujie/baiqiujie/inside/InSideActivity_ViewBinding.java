/*
 * Connects the views of an InSideActivity screen to that activity's fields and routes their clicks
 * to it, then undoes both. The constructor looks up each view by id inside a root view, casts it
 * to the field's declared type and stores it on the activity. Thirteen of the views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and this class keeps its own
 * reference to each of them. unbind may run only once after construction: it clears the activity's
 * view fields first, then removes those listeners through the kept references and drops them.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.view.MarqueeView;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class InSideActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null while bindings are live, and unbind
   * sets it to null to mark them cleared, which is how a second unbind call is detected.
   */
  private InSideActivity target;

  /**
   * This field and the twelve like it below hold the clickable views. unbind can then remove their
   * listeners after the matching activity fields have already been set to null.
   */
  private View view2131297001;

  private View view2131297006;

  private View view2131297024;

  private View view2131297025;

  private View view2131297026;

  private View view2131297027;

  private View view2131297028;

  private View view2131297003;

  private View view2131297023;

  private View view2131297010;

  private View view2131297029;

  private View view2131297007;

  private View view2131296941;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set. Otherwise the required-view lookups below find nothing and throw.
   */
  public InSideActivity_ViewBinding(InSideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains every id used below. A single missing id ends
   * construction with an exception, leaving fields from earlier lines assigned and later ones
   * untouched.
   */
  public InSideActivity_ViewBinding(final InSideActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, between the lookup, the cast and the
    // listener attach.
    View view;
    // The description string is only used in the exception message when the id is absent. It names
    // both the field and the click method so the failure points at what needed the view.
    view = Utils.findRequiredView(source, R.id.inside_goback, "field 'insideGoback' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, instead of failing later with a raw ClassCastException.
    target.insideGoback = Utils.castView(view, R.id.inside_goback, "field 'insideGoback'", ImageView.class);
    // Saved here because unbind clears target.insideGoback before it removes listeners, so this
    // copy is the only way left to reach the view.
    view2131297001 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick. This
    // keeps a double tap from running onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class forwards to this same method. The activity must tell
        // which control fired from v, so changing an id in the layout means updating that method
        // too.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No reference is kept for them because unbind has no listener to remove.
    target.insideHeadimg = Utils.findRequiredViewAsType(source, R.id.inside_headimg, "field 'insideHeadimg'", CircleImageView.class);
    target.insideWytv1 = Utils.findRequiredViewAsType(source, R.id.inside_wytv1, "field 'insideWytv1'", TextView.class);
    target.insideTjr = Utils.findRequiredViewAsType(source, R.id.inside_tjr, "field 'insideTjr'", TextView.class);
    target.insideWytv2 = Utils.findRequiredViewAsType(source, R.id.inside_wytv2, "field 'insideWytv2'", TextView.class);
    target.insideDengji = Utils.findRequiredViewAsType(source, R.id.inside_dengji, "field 'insideDengji'", TextView.class);
    target.insideYqm = Utils.findRequiredViewAsType(source, R.id.inside_yqm, "field 'insideYqm'", TextView.class);
    target.insideTixianyuan = Utils.findRequiredViewAsType(source, R.id.inside_tixianyuan, "field 'insideTixianyuan'", TextView.class);
    target.insideWytvxian = Utils.findRequiredViewAsType(source, R.id.inside_wytvxian, "field 'insideWytvxian'", TextView.class);
    target.insideKetixianyuan = Utils.findRequiredViewAsType(source, R.id.inside_ketixianyuan, "field 'insideKetixianyuan'", TextView.class);
    // A whole AutoRelativeLayout container is made clickable here, not a single image or text
    // view.
    view = Utils.findRequiredView(source, R.id.inside_ktx, "field 'insideKtx' and method 'onViewClicked'");
    // The expected type is AutoRelativeLayout, so changing this container's tag in the layout XML
    // without changing the field type makes construction throw.
    target.insideKtx = Utils.castView(view, R.id.inside_ktx, "field 'insideKtx'", AutoRelativeLayout.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each numbered tab follows the same pattern: its image is bound as a plain field and its
    // surrounding layout carries the click listener.
    target.insideTabimg1 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg1, "field 'insideTabimg1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl1, "field 'insideTabrl1' and method 'onViewClicked'");
    target.insideTabrl1 = Utils.castView(view, R.id.inside_tabrl1, "field 'insideTabrl1'", AutoRelativeLayout.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insideTabimg2 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg2, "field 'insideTabimg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl2, "field 'insideTabrl2' and method 'onViewClicked'");
    target.insideTabrl2 = Utils.castView(view, R.id.inside_tabrl2, "field 'insideTabrl2'", AutoRelativeLayout.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insideTabimg3 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg3, "field 'insideTabimg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl3, "field 'insideTabrl3' and method 'onViewClicked'");
    target.insideTabrl3 = Utils.castView(view, R.id.inside_tabrl3, "field 'insideTabrl3'", AutoRelativeLayout.class);
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fourth tab is the last one wired in the numbered sequence; tabs 5, 0 and 6 are bound
    // further down, after unrelated fields.
    target.insideTabimg4 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg4, "field 'insideTabimg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.inside_tabrl4, "field 'insideTabrl4' and method 'onViewClicked'");
    target.insideTabrl4 = Utils.castView(view, R.id.inside_tabrl4, "field 'insideTabrl4'", AutoRelativeLayout.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insideName = Utils.findRequiredViewAsType(source, R.id.inside_name, "field 'insideName'", TextView.class);
    target.insideFxtcy = Utils.findRequiredViewAsType(source, R.id.inside_fxtcy, "field 'insideFxtcy'", TextView.class);
    target.insideTxmxb = Utils.findRequiredViewAsType(source, R.id.inside_txmxb, "field 'insideTxmxb'", TextView.class);
    target.insideXsddb = Utils.findRequiredViewAsType(source, R.id.inside_xsddb, "field 'insideXsddb'", TextView.class);
    target.insideWdtdr = Utils.findRequiredViewAsType(source, R.id.inside_wdtdr, "field 'insideWdtdr'", TextView.class);
    target.insideWytv7 = Utils.findRequiredViewAsType(source, R.id.inside_wytv7, "field 'insideWytv7'", TextView.class);
    // The five star images are bound as separate fields, not as an array, so code that sets them
    // must address each by name.
    target.insideStarlow1 = Utils.findRequiredViewAsType(source, R.id.inside_starlow1, "field 'insideStarlow1'", ImageView.class);
    target.insideStarlow2 = Utils.findRequiredViewAsType(source, R.id.inside_starlow2, "field 'insideStarlow2'", ImageView.class);
    target.insideStarlow3 = Utils.findRequiredViewAsType(source, R.id.inside_starlow3, "field 'insideStarlow3'", ImageView.class);
    target.insideStarlow4 = Utils.findRequiredViewAsType(source, R.id.inside_starlow4, "field 'insideStarlow4'", ImageView.class);
    target.insideStarlow5 = Utils.findRequiredViewAsType(source, R.id.inside_starlow5, "field 'insideStarlow5'", ImageView.class);
    target.insideGif = Utils.findRequiredViewAsType(source, R.id.inside_gif, "field 'insideGif'", ImageView.class);
    target.insideXsmbImg = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_img, "field 'insideXsmbImg'", ImageView.class);
    target.insideXsmbWyxian1 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wyxian1, "field 'insideXsmbWyxian1'", TextView.class);
    target.insideXsmbWytv1 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv1, "field 'insideXsmbWytv1'", TextView.class);
    target.insideXsmbWytv2 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv2, "field 'insideXsmbWytv2'", TextView.class);
    target.insideXsmbWytv4 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv4, "field 'insideXsmbWytv4'", TextView.class);
    target.insideXsmbWyxian2 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wyxian2, "field 'insideXsmbWyxian2'", TextView.class);
    target.insideXsmbWytv5 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv5, "field 'insideXsmbWytv5'", TextView.class);
    target.insideXsmbWytv6 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv6, "field 'insideXsmbWytv6'", TextView.class);
    target.insideXsmbWytv8 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv8, "field 'insideXsmbWytv8'", TextView.class);
    target.insideToubu = Utils.findRequiredViewAsType(source, R.id.inside_toubu, "field 'insideToubu'", AutoRelativeLayout.class);
    target.insideFzyqm = Utils.findRequiredViewAsType(source, R.id.inside_fzyqm, "field 'insideFzyqm'", TextView.class);
    target.insideWyimgye = Utils.findRequiredViewAsType(source, R.id.inside_wyimgye, "field 'insideWyimgye'", ImageView.class);
    target.insideZryg = Utils.findRequiredViewAsType(source, R.id.inside_zryg, "field 'insideZryg'", TextView.class);
    target.insideJryg = Utils.findRequiredViewAsType(source, R.id.inside_jryg, "field 'insideJryg'", TextView.class);
    target.insideWyxsmb = Utils.findRequiredViewAsType(source, R.id.inside_wyxsmb, "field 'insideWyxsmb'", TextView.class);
    target.insideWygoback1 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback1, "field 'insideWygoback1'", ImageView.class);
    target.insideWygoback3 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback3, "field 'insideWygoback3'", ImageView.class);
    target.insideWygoback2 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback2, "field 'insideWygoback2'", ImageView.class);
    target.insideWygoback4 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback4, "field 'insideWygoback4'", ImageView.class);
    // Tab 5's image and the insideWygoback5 image are bound here, but its clickable layout is
    // attached only a few lines below, after insideWdpj.
    target.insideTabimg5 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg5, "field 'insideTabimg5'", ImageView.class);
    target.insideWygoback5 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback5, "field 'insideWygoback5'", ImageView.class);
    target.insideWdpj = Utils.findRequiredViewAsType(source, R.id.inside_wdpj, "field 'insideWdpj'", TextView.class);
    // Completes tab 5; the same id, field, cast and listener steps are used as for tabs 1 to 4.
    view = Utils.findRequiredView(source, R.id.inside_tabrl5, "field 'insideTabrl5' and method 'onViewClicked'");
    target.insideTabrl5 = Utils.castView(view, R.id.inside_tabrl5, "field 'insideTabrl5'", AutoRelativeLayout.class);
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id ends in _4_1 while the field is insideXsmbWytv41, so it is a different view from
    // inside_xsmb_wytv4 bound earlier. The same holds for the _8_1 id on the next line.
    target.insideXsmbWytv41 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv4_1, "field 'insideXsmbWytv41'", TextView.class);
    target.insideXsmbWytv81 = Utils.findRequiredViewAsType(source, R.id.inside_xsmb_wytv8_1, "field 'insideXsmbWytv81'", TextView.class);
    // The help image is clickable and shares the single onViewClicked handler with the tabs.
    view = Utils.findRequiredView(source, R.id.inside_help, "field 'insideHelp' and method 'onViewClicked'");
    target.insideHelp = Utils.castView(view, R.id.inside_help, "field 'insideHelp'", ImageView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insideTabimg0 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg0, "field 'insideTabimg0'", ImageView.class);
    target.insideWygoback0 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback0, "field 'insideWygoback0'", ImageView.class);
    // Tab 0 is wired after tab 5 even though its number is lower; the order of these steps does
    // not affect behaviour, only which view's absence is reported first.
    view = Utils.findRequiredView(source, R.id.inside_tabrl0, "field 'insideTabrl0' and method 'onViewClicked'");
    target.insideTabrl0 = Utils.castView(view, R.id.inside_tabrl0, "field 'insideTabrl0'", AutoRelativeLayout.class);
    view2131297023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This image is clickable on its own, with no container around it taking the click.
    view = Utils.findRequiredView(source, R.id.inside_ph, "field 'insidePh' and method 'onViewClicked'");
    target.insidePh = Utils.castView(view, R.id.inside_ph, "field 'insidePh'", ImageView.class);
    view2131297010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.insideTabimg6 = Utils.findRequiredViewAsType(source, R.id.inside_tabimg6, "field 'insideTabimg6'", ImageView.class);
    target.insideWygoback6 = Utils.findRequiredViewAsType(source, R.id.inside_wygoback6, "field 'insideWygoback6'", ImageView.class);
    // Tab 6 follows the same image, back-image and clickable-layout grouping as tab 0 just above.
    view = Utils.findRequiredView(source, R.id.inside_tabrl6, "field 'insideTabrl6' and method 'onViewClicked'");
    target.insideTabrl6 = Utils.castView(view, R.id.inside_tabrl6, "field 'insideTabrl6'", AutoRelativeLayout.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // MarqueeView comes from another package, com.zenrotor.mall.view. Only its presence and type
    // are checked here.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.alCommissionWarn = Utils.findRequiredViewAsType(source, R.id.al_commission_warn, "field 'alCommissionWarn'", AutoLinearLayout.class);
    target.insideModifyServiceImg = Utils.findRequiredViewAsType(source, R.id.inside_modify_service_img, "field 'insideModifyServiceImg'", ImageView.class);
    // The container is the click target, while insideModifyServiceImg, bound just above, is a
    // plain field inside it.
    view = Utils.findRequiredView(source, R.id.inside_modify_service, "field 'insideModifyService' and method 'onViewClicked'");
    target.insideModifyService = Utils.castView(view, R.id.inside_modify_service, "field 'insideModifyService'", AutoRelativeLayout.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewModifyAgentUnReadFlag = Utils.findRequiredView(source, R.id.view_modify_agent_unread_flag, "field 'viewModifyAgentUnReadFlag'");
    // The last clickable view. Its field is saved in view2131296941, whose number stands apart
    // from the other saved-view fields.
    view = Utils.findRequiredView(source, R.id.img_inside_target, "field 'imgInsideTarget' and method 'onViewClicked'");
    target.imgInsideTarget = Utils.castView(view, R.id.img_inside_target, "field 'imgInsideTarget'", ImageView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Calling it before construction has finished is
   * impossible, and calling it twice throws.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the activity is still
    // reachable for the steps below.
    InSideActivity target = this.target;
    // The null check is the only guard against double unbind; a second call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so that, if one of them throws, a retry still reports the
    // bindings as cleared and does not run again.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind. Code that reads these
    // fields afterwards gets null and must not assume they are still set.
    target.insideGoback = null;
    target.insideHeadimg = null;
    target.insideWytv1 = null;
    target.insideTjr = null;
    target.insideWytv2 = null;
    target.insideDengji = null;
    target.insideYqm = null;
    target.insideTixianyuan = null;
    target.insideWytvxian = null;
    target.insideKetixianyuan = null;
    target.insideKtx = null;
    target.insideTabimg1 = null;
    target.insideTabrl1 = null;
    target.insideTabimg2 = null;
    target.insideTabrl2 = null;
    target.insideTabimg3 = null;
    target.insideTabrl3 = null;
    target.insideTabimg4 = null;
    target.insideTabrl4 = null;
    target.insideName = null;
    target.insideFxtcy = null;
    target.insideTxmxb = null;
    target.insideXsddb = null;
    target.insideWdtdr = null;
    target.insideWytv7 = null;
    target.insideStarlow1 = null;
    target.insideStarlow2 = null;
    target.insideStarlow3 = null;
    target.insideStarlow4 = null;
    target.insideStarlow5 = null;
    target.insideGif = null;
    target.insideXsmbImg = null;
    target.insideXsmbWyxian1 = null;
    target.insideXsmbWytv1 = null;
    target.insideXsmbWytv2 = null;
    target.insideXsmbWytv4 = null;
    target.insideXsmbWyxian2 = null;
    target.insideXsmbWytv5 = null;
    target.insideXsmbWytv6 = null;
    target.insideXsmbWytv8 = null;
    target.insideToubu = null;
    target.insideFzyqm = null;
    target.insideWyimgye = null;
    target.insideZryg = null;
    target.insideJryg = null;
    target.insideWyxsmb = null;
    target.insideWygoback1 = null;
    target.insideWygoback3 = null;
    target.insideWygoback2 = null;
    target.insideWygoback4 = null;
    target.insideTabimg5 = null;
    target.insideWygoback5 = null;
    target.insideWdpj = null;
    target.insideTabrl5 = null;
    target.insideXsmbWytv41 = null;
    target.insideXsmbWytv81 = null;
    target.insideHelp = null;
    target.insideTabimg0 = null;
    target.insideWygoback0 = null;
    target.insideTabrl0 = null;
    target.insidePh = null;
    target.insideTabimg6 = null;
    target.insideWygoback6 = null;
    target.insideTabrl6 = null;
    // These last fields are cleared in the same order they were bound, ending with
    // imgInsideTarget.
    target.marqueeView = null;
    target.alCommissionWarn = null;
    target.insideModifyServiceImg = null;
    target.insideModifyService = null;
    target.viewModifyAgentUnReadFlag = null;
    target.imgInsideTarget = null;

    // Each anonymous listener captured the activity through the final target parameter. Removing
    // it stops the view from keeping the activity reachable, and the saved reference is then
    // dropped.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297023.setOnClickListener(null);
    view2131297023 = null;
    view2131297010.setOnClickListener(null);
    view2131297010 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    // The last of the thirteen listener removals; every view given a listener in the constructor
    // has a matching pair of steps here.
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
