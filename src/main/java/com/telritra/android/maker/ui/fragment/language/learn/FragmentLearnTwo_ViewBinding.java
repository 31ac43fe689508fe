/*
 * Binds FragmentLearnTwo's guide bar, mask layout, tip image and content grid to the fragment's
 * fields by id. unbind sets those four fields and target back to null.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentLearnTwo_ViewBinding implements Unbinder {
  private FragmentLearnTwo target;

  @UiThread
  public FragmentLearnTwo_ViewBinding(FragmentLearnTwo target, View source) {
    this.target = target;

    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    // maskLayout is bound as a plain View with no cast; the other three views are checked against
    // their expected types.
    target.maskLayout = Utils.findRequiredView(source, R.id.maskLayout, "field 'maskLayout'");
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearnTwo target = this.target;
    // Clearing target on the first call makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.maskLayout = null;
    target.ivTip = null;
    target.gridContent = null;
  }
}
