/*
 * Fills the four view fields of FbScActivity from its layout and sets them back to null on unbind.
 * Each lookup goes through findRequiredViewAsType, which throws with the field named in its
 * message when the id is absent or the view has the wrong type.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.baiqiujie.baiqiujie.R;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;

public class FbScActivity_ViewBinding implements Unbinder {
  private FbScActivity target;

  @UiThread
  public FbScActivity_ViewBinding(FbScActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbScActivity_ViewBinding(FbScActivity target, View source) {
    this.target = target;

    target.xxx = Utils.findRequiredViewAsType(source, R.id.fqscpp2_quxiao, "field 'xxx'", TextView.class);
    target.fabu = Utils.findRequiredViewAsType(source, R.id.fqscpp2_fabu, "field 'fabu'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.fqscpp2_edt, "field 'editText'", EditText.class);
    target.maskProgressLayout = Utils.findRequiredViewAsType(source, R.id.fqscpp2_mplImageList, "field 'maskProgressLayout'", MaskProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FbScActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so the views can be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xxx = null;
    target.fabu = null;
    target.editText = null;
    target.maskProgressLayout = null;
  }
}
