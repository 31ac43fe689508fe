/*
 * Implements ViewBinding for a layout rooted in a ShadowLayout; getRoot just returns the stored
 * rootView field.
 */
package com.telritra.android.maker.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

public final class ShadowLayoutBinding implements ViewBinding {
  @NonNull
  private ShadowLayout rootView;

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }
}
