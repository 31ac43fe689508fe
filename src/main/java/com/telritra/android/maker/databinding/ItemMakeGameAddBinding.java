/*
 * Exposes a LinearLayout as this binding's root, and getRoot returns the rootView field as it
 * stands.
 */
package com.telritra.android.maker.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMakeGameAddBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
