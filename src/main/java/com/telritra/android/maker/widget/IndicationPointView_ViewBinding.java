/*
 * Connects the six dot fields of an IndicationPointView to the ImageViews in its inflated layout,
 * and clears those fields again on unbind.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class IndicationPointView_ViewBinding implements Unbinder {
  private IndicationPointView target;

  @UiThread
  public IndicationPointView_ViewBinding(IndicationPointView target, View source) {
    this.target = target;

    target.iv_point1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'iv_point1'", ImageView.class);
    target.iv_point2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'iv_point2'", ImageView.class);
    target.iv_point3 = Utils.findRequiredViewAsType(source, R.id.iv_point3, "field 'iv_point3'", ImageView.class);
    target.iv_point0 = Utils.findRequiredViewAsType(source, R.id.iv_point0, "field 'iv_point0'", ImageView.class);
    target.iv_point4 = Utils.findRequiredViewAsType(source, R.id.iv_point4, "field 'iv_point4'", ImageView.class);
    target.iv_point5 = Utils.findRequiredViewAsType(source, R.id.iv_point5, "field 'iv_point5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the fields are nulled, so a second unbind call finds null and
    // throws instead of clearing twice.
    IndicationPointView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_point1 = null;
    target.iv_point2 = null;
    target.iv_point3 = null;
    target.iv_point0 = null;
    target.iv_point4 = null;
    target.iv_point5 = null;
  }
}
