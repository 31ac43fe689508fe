/*
 * Exposes a RelativeLayout as this binding's root, and getRoot returns the rootView field as it
 * stands.
 */
package com.telritra.android.maker.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemT6TipsBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
