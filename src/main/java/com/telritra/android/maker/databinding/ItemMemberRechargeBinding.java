/*
 * Exposes a ConstraintLayout as this binding's root, and getRoot simply returns the rootView
 * field, doing no view lookup.
 */
package com.telritra.android.maker.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMemberRechargeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
