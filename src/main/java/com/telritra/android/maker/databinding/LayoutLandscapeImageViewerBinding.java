/*
 * Exposes an ImageView as this binding's root, and getRoot returns the rootView field without any
 * view lookup.
 */
package com.telritra.android.maker.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLandscapeImageViewerBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
