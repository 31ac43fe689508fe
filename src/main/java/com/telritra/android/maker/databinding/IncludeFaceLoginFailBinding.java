/*
 * Gives callers a ViewBinding view of a ConstraintLayout tree. The static bind method takes a root
 * view that already exists, casts it, and finds three children by resource id. It builds the
 * binding only when all three lookups succeed. The constructor stores the root and, as layout, the
 * same view. It receives the image view and the two text views but keeps neither.
 */
package com.telritra.android.maker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telritra.android.maker.R;

public final class IncludeFaceLoginFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private IncludeFaceLoginFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivFaceLoginFail,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFaceLoginFailBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the id of the first missing one is reported.
    int id;
    missingId: {
      // The cast throws ClassCastException when the root is not a ConstraintLayout, before any
      // child lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that found nothing.
      id = R.id.iv_face_login_fail;
      ImageView ivFaceLoginFail = rootView.findViewById(id);
      if (ivFaceLoginFail == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeFaceLoginFailBinding((ConstraintLayout) rootView, layout, ivFaceLoginFail,
          tvTips, tvTitle);
    }
    // The numeric id becomes its resource name here, so the exception message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
