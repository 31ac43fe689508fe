/*
 * Binds FragmentLearnThree's views. The constructor looks up the guide bar, mask layout, tip
 * image, record button, star list and content grid by id and assigns them to the fragment's
 * fields; a missing or wrongly typed view throws. unbind nulls all six fields and clears target,
 * so calling it a second time throws IllegalStateException.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentLearnThree_ViewBinding implements Unbinder {
  private FragmentLearnThree target;

  @UiThread
  public FragmentLearnThree_ViewBinding(FragmentLearnThree target, View source) {
    this.target = target;

    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    // maskLayout is bound as a plain View, with no type check.
    target.maskLayout = Utils.findRequiredView(source, R.id.maskLayout, "field 'maskLayout'");
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageView.class);
    target.rvStars = Utils.findRequiredViewAsType(source, R.id.rv_list_stars, "field 'rvStars'", RecyclerView.class);
    target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearnThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.maskLayout = null;
    target.ivTip = null;
    target.btnRecord = null;
    target.rvStars = null;
    target.gridContent = null;
  }
}
