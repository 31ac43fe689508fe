/*
 * Exposes a FrameLayout as this binding's root, and getRoot returns the rootView field as it
 * stands.
 */
package com.telritra.android.maker.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemModuleLayoutBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
