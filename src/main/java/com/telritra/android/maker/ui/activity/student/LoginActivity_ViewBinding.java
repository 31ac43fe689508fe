/*
 * Connects LoginActivity to its layout. btn_face is stored into the activity's btnFace field, and
 * btn_scan gets a debounced click listener that calls onClickScanLogin. Both ids are required, and
 * unbind may run only once, clearing the field and the listener.
 */
package com.telritra.android.maker.ui.activity.student;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the scan button's listener, since the activity has no
   * field for that view.
   */
  private View btnScan;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.btnFace = Utils.findRequiredViewAsType(source, R.id.btn_face, "field 'btnFace'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClickScanLogin'");
    btnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFace = null;

    btnScan.setOnClickListener(null);
    btnScan = null;
  }
}
