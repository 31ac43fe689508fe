/*
 * Wraps the dialog_child_scene_change_name layout, exposing its ConstraintLayout root, the etName
 * EditText and the tvSure TextView. Both inflate overloads end in bind, which looks up the
 * children before the private constructor runs.
 */
package com.telritra.android.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telritra.android.maker.R;

public final class DialogChildSceneChangeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvSure;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private DialogChildSceneChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static DialogChildSceneChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildSceneChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view below, so passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_child_scene_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout, so a root of another type throws ClassCastException once
   * both children are found.
   */
  @NonNull
  public static DialogChildSceneChangeNameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogChildSceneChangeNameBinding((ConstraintLayout) rootView, etName, tvSure);
    }
    // Reached only through a break, so id holds the first failed lookup, e.g. R.id.tvSure when
    // etName was found but tvSure was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
