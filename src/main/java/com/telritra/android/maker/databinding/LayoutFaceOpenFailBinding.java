/*
 * Binds the face-open failure layout. bind looks up a retry button, a status image and a status
 * text under the given root, in that order, and builds the binding only when all three are found.
 * The root itself serves as the layout field, so layout and getRoot refer to the same
 * ConstraintLayout. A missing child makes bind throw a NullPointerException that names that view's
 * resource.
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

public final class LayoutFaceOpenFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenTryAgain;

  @NonNull
  public final ConstraintLayout layout;

  private LayoutFaceOpenFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenTryAgain, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivOpenStatus, @NonNull TextView tvStatusTips) {
    this.rootView = rootView;
    this.btnOpenTryAgain = btnOpenTryAgain;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceOpenFailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_open_try_again;
      Button btnOpenTryAgain = rootView.findViewById(id);
      if (btnOpenTryAgain == null) {
        break missingId;
      }

      // The root is cast here, not looked up. A root that is not a ConstraintLayout fails at this
      // point with a ClassCastException, after the button check has passed.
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

      return new LayoutFaceOpenFailBinding((ConstraintLayout) rootView, btnOpenTryAgain, layout,
          ivOpenStatus, tvStatusTips);
    }
    // Example: if the status image is absent, id still equals R.id.iv_open_status here, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
