/*
 * Implements ViewBinding so callers can reach the LinearLayout root held in the private rootView
 * field.
 */
package com.telritra.android.maker.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLanguageStoryGlobalT1ToT3Binding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
