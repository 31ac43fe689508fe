/*
 * Implements ViewBinding for a layout rooted in a PercentRelativeLayout, handing that stored root
 * back through getRoot, its only method.
 */
package com.telritra.android.maker.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhy.android.percent.support.PercentRelativeLayout;

public final class CheckAnswerRightItemBinding implements ViewBinding {
  @NonNull
  private PercentRelativeLayout rootView;

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

}
