/*
 * Implements ViewBinding for a layout rooted in a ConstraintLayout, handing that stored root back
 * through getRoot, its only method.
 */
package com.telritra.android.maker.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSceneClickTypeBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
