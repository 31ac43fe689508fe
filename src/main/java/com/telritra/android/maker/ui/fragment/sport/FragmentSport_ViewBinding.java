/*
 * Binds guideBar and studentInfoView from FragmentSport's inflated layout into its fields. unbind
 * drops those references, so the fragment no longer points at views once its binding is cleared.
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

public class FragmentSport_ViewBinding implements Unbinder {
  private FragmentSport target;

  @UiThread
  public FragmentSport_ViewBinding(FragmentSport target, View source) {
    this.target = target;

    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    // The layout id studentInfoView fills the field studentInfoWidget; the quoted string only
    // names that field in the failure message.
    target.studentInfoWidget = Utils.findRequiredViewAsType(source, R.id.studentInfoView, "field 'studentInfoWidget'", StudentInfoWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSport target = this.target;
    // A second unbind sees target already null here and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.studentInfoWidget = null;
  }
}
