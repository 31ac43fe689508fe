/*
 * Looks up the v_mask view under the given root and stores it in StartActivity.mask. unbind clears
 * that field and drops the target, and a second unbind throws IllegalStateException.
 */
package com.telritra.android.maker.ui.activity.parent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    // Throws if no v_mask view exists under source, and the message names the field.
    target.mask = Utils.findRequiredView(source, R.id.v_mask, "field 'mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mask = null;
  }
}
