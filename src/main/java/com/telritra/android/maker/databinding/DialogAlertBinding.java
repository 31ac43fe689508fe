/*
 * Implements ViewBinding for a RelativeLayout root, which getRoot returns as the binding's only
 * method.
 */
package com.telritra.android.maker.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
