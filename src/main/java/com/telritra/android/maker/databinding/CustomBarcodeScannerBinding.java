/*
 * Implements ViewBinding with a plain View as root, which getRoot returns as its only method.
 */
package com.telritra.android.maker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
