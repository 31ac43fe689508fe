/*
 * Binds the face-open success layout. bind finds a reset button, a status image and two text views
 * under the given root, checking them in that order, and returns a binding only if every one
 * exists. layout is the root cast to ConstraintLayout, so it and getRoot return the same view. The
 * first missing child stops the checks, and bind throws a NullPointerException carrying that
 * child's resource name.
 */
package com.telritra.android.maker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telritra.android.maker.R;

public final class LayoutFaceOpenSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenReset;

  @NonNull
  public final ConstraintLayout layout;

  private LayoutFaceOpenSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenReset, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivOpenStatus, @NonNull TextView tvStatusTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnOpenReset = btnOpenReset;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceOpenSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_open_reset;
      Button btnOpenReset = rootView.findViewById(id);
      if (btnOpenReset == null) {
        break missingId;
      }

      // The root is cast rather than searched. A root of any other type throws a
      // ClassCastException here, after the button lookup has succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_open_status;
      ImageView ivOpenStatus = rootView.findViewById(id);
      if (ivOpenStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_tips;
      TextView tvStatusTips = rootView.findViewById(id);
      if (tvStatusTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new LayoutFaceOpenSuccessBinding((ConstraintLayout) rootView, btnOpenReset, layout,
          ivOpenStatus, tvStatusTips, tvTips);
    }
    // Example: with the button, image and status text present but tv_tips absent, the three
    // earlier checks pass, so id is R.id.tv_tips when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
