/*
 * Implements ViewBinding for a layout rooted in a RelativeLayout; getRoot simply returns the
 * stored rootView field.
 */
package com.telritra.android.maker.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PointIndicationBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
