/*
 * Connects OpenVideoActivity's container and mask fields to views under a root view, and nulls
 * them again in unbind. A missing id fails in the constructor. A second unbind throws
 * IllegalStateException because the target has already been cleared.
 */
package com.telritra.android.maker.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class OpenVideoActivity_ViewBinding implements Unbinder {
  private OpenVideoActivity target;

  @UiThread
  public OpenVideoActivity_ViewBinding(OpenVideoActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The mask is looked up as a plain View, so only its presence is checked, not its type.
    target.mask = Utils.findRequiredView(source, R.id.v_mask, "field 'mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mask = null;
  }
}
