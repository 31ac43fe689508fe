/*
 * Satisfies ViewBinding with a single getter that hands back the ConstraintLayout held in the
 * private rootView field.
 */
package com.telritra.android.maker.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IncludeHolderAsrStoryBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
