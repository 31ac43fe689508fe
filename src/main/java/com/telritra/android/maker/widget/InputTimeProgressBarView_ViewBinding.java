/*
 * Connects the progress bar, mask, unlimited-label and container fields of an
 * InputTimeProgressBarView to views in its inflated layout, and clears them on unbind.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class InputTimeProgressBarView_ViewBinding implements Unbinder {
  private InputTimeProgressBarView target;

  @UiThread
  public InputTimeProgressBarView_ViewBinding(InputTimeProgressBarView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_input, "field 'progressBar'", ProgressBar.class);
    // The mask is looked up as a plain View, so any view type with this id is accepted, while the
    // other three lookups are also checked against their field types.
    target.mask = Utils.findRequiredView(source, R.id.mask_view, "field 'mask'");
    target.mTvUnlimited = Utils.findRequiredViewAsType(source, R.id.tv_un_limited, "field 'mTvUnlimited'", TextView.class);
    target.containerProgress = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputTimeProgressBarView target = this.target;
    // Unbinding twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mask = null;
    target.mTvUnlimited = null;
    target.containerProgress = null;
  }
}
