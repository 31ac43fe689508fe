/*
 * Wires the studentInfoView view of an inflated layout into FragmentSportTeacherHome's
 * studentInfoWidget field, and clears that field on unbind. The constructor runs on the UI thread
 * after inflation. The lookup is required, so a layout without that id fails here rather than
 * leaving the field null.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.StudentInfoWidget;

public class FragmentSportTeacherHome_ViewBinding implements Unbinder {
  private FragmentSportTeacherHome target;

  @UiThread
  public FragmentSportTeacherHome_ViewBinding(FragmentSportTeacherHome target, View source) {
    this.target = target;

    target.studentInfoWidget = Utils.findRequiredViewAsType(source, R.id.studentInfoView, "field 'studentInfoWidget'", StudentInfoWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSportTeacherHome target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentInfoWidget = null;
  }
}
