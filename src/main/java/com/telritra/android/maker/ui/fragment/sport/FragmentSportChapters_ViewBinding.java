/*
 * Connects FragmentSportChapters' guideBar and studentInfoWidget fields to views in the inflated
 * layout, and clears them on unbind. unbind may run once; a second call throws.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.StudentInfoWidget;

public class FragmentSportChapters_ViewBinding implements Unbinder {
  private FragmentSportChapters target;

  @UiThread
  public FragmentSportChapters_ViewBinding(FragmentSportChapters target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.studentInfoWidget = Utils.findRequiredViewAsType(source, R.id.studentInfoView, "field 'studentInfoWidget'", StudentInfoWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSportChapters target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected and throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.studentInfoWidget = null;
  }
}
