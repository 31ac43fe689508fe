/*
 * Assigns FragmentIcon's ViewPager and page indicator from its inflated layout by ID, and clears
 * both fields in unbind; a missing ID makes the lookup fail.
 */
package com.telritra.android.maker.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.IndicationPointView;

public class FragmentIcon_ViewBinding implements Unbinder {
  private FragmentIcon target;

  @UiThread
  public FragmentIcon_ViewBinding(FragmentIcon target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicationPoint = Utils.findRequiredViewAsType(source, R.id.mIndicationPoint, "field 'mIndicationPoint'", IndicationPointView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIcon target = this.target;
    // A second unbind throws; the first one nulls both view fields so the fragment no longer holds
    // destroyed views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicationPoint = null;
  }
}
