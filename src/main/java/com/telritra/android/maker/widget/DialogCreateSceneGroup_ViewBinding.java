/*
 * Binds the view fields of a DialogCreateSceneGroup to views found under a given root, and clears
 * them again later. The constructor looks up each field by its layout id and stores it straight
 * into the target, so the target's fields are usable as soon as the constructor returns. unbind()
 * sets the same fields back to null and may run only once per instance. The two lists mirror each
 * other, so a field added to one must be added to the other.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogCreateSceneGroup_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind(); null afterwards marks the bindings as cleared.
   */
  private DialogCreateSceneGroup target;

  /**
   * Must run on the UI thread. Each lookup throws an IllegalStateException naming the field if the
   * id is absent under source or the view is not of the requested class, so a layout change fails
   * here rather than at first use.
   */
  @UiThread
  public DialogCreateSceneGroup_ViewBinding(DialogCreateSceneGroup target, View source) {
    this.target = target;

    target.clLanguages = Utils.findRequiredViewAsType(source, R.id.cl_dialog_languages, "field 'clLanguages'", ConstraintLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_dialog_cover, "field 'ivCover'", ImageView.class);
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cover, "field 'tvCover'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.clTrain = Utils.findRequiredViewAsType(source, R.id.cl_dialog_train_type, "field 'clTrain'", ConstraintLayout.class);
    target.etAgeMin = Utils.findRequiredViewAsType(source, R.id.et_age_min, "field 'etAgeMin'", EditText.class);
    target.etAgeMax = Utils.findRequiredViewAsType(source, R.id.et_age_max, "field 'etAgeMax'", EditText.class);
    target.etResetTimes = Utils.findRequiredViewAsType(source, R.id.et_dialog_reset_time, "field 'etResetTimes'", EditText.class);
    target.tvDialogCreate = Utils.findRequiredViewAsType(source, R.id.tv_dialog_create, "field 'tvDialogCreate'", TextView.class);
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    target.rvDialogLanguagesDisplay = Utils.findRequiredViewAsType(source, R.id.rv_dialog_languages_display, "field 'rvDialogLanguagesDisplay'", RecyclerView.class);
    target.rvDialogLanguages = Utils.findRequiredViewAsType(source, R.id.rv_dialog_languages, "field 'rvDialogLanguages'", RecyclerView.class);
    target.rvDialogTrainDisplay = Utils.findRequiredViewAsType(source, R.id.rv_dialog_train_display, "field 'rvDialogTrainDisplay'", RecyclerView.class);
    target.rvDialogTrainType = Utils.findRequiredViewAsType(source, R.id.rv_dialog_train_type, "field 'rvDialogTrainType'", RecyclerView.class);
    // A missing id at any step aborts the constructor, and the fields assigned before it stay set.
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.ivLanguageStatus = Utils.findRequiredViewAsType(source, R.id.iv_language_status, "field 'ivLanguageStatus'", ImageView.class);
    target.ivDialogTrainStatus = Utils.findRequiredViewAsType(source, R.id.iv_dialog_train_status, "field 'ivDialogTrainStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCreateSceneGroup target = this.target;
    // A second unbind() call ends here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the dialog object itself lives
    // on.
    target.clLanguages = null;
    target.ivCover = null;
    target.tvCover = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.clTrain = null;
    target.etAgeMin = null;
    target.etAgeMax = null;
    target.etResetTimes = null;
    target.tvDialogCreate = null;
    target.tvDialogCancel = null;
    target.rvDialogLanguagesDisplay = null;
    target.rvDialogLanguages = null;
    target.rvDialogTrainDisplay = null;
    target.rvDialogTrainType = null;
    target.parentView = null;
    target.ivLanguageStatus = null;
    target.ivDialogTrainStatus = null;
  }
}
