/*
 * Binds the guideBar and mViewPager views of an inflated layout into FragmentSportTeacher's
 * fields, and nulls them on unbind. Both lookups are required, so a layout missing either id fails
 * in the constructor instead of leaving a field null.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentSportTeacher_ViewBinding implements Unbinder {
  private FragmentSportTeacher target;

  @UiThread
  public FragmentSportTeacher_ViewBinding(FragmentSportTeacher target, View source) {
    this.target = target;

    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSportTeacher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw, so the
    // fields are released exactly once.
    this.target = null;

    target.guideBar = null;
    target.mViewPager = null;
  }
}
