/*
 * Binds the studentInfoView view into FragmentStudentHome's studentInfoWidget field when the
 * layout is inflated. unbind clears that field. A layout without the id fails in the constructor.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.StudentInfoWidget;

public class FragmentStudentHome_ViewBinding implements Unbinder {
  private FragmentStudentHome target;

  @UiThread
  public FragmentStudentHome_ViewBinding(FragmentStudentHome target, View source) {
    this.target = target;

    target.studentInfoWidget = Utils.findRequiredViewAsType(source, R.id.studentInfoView, "field 'studentInfoWidget'", StudentInfoWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStudentHome target = this.target;
    // Unbinding twice throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentInfoWidget = null;
  }
}
