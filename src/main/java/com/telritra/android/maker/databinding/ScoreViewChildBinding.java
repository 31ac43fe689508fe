/*
 * Implements ViewBinding for a layout rooted in a LinearLayout; getRoot just returns the stored
 * rootView field.
 */
package com.telritra.android.maker.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScoreViewChildBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
