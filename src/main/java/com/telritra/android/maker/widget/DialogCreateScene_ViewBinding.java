/*
 * Binds the view fields of a DialogCreateScene to views under a given root, and clears them again
 * in unbind(). Most fields are looked up with a class check. Six fields, parentView among them,
 * are taken as plain views with only their presence checked. unbind() nulls the same nineteen
 * fields and refuses to run twice.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogCreateScene_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks a cleared binding.
   */
  private DialogCreateScene target;

  /**
   * Runs on the UI thread. Any id missing under source, or any typed view of another class, throws
   * an IllegalStateException naming the field, and the fields set so far stay in place.
   */
  @UiThread
  public DialogCreateScene_ViewBinding(DialogCreateScene target, View source) {
    this.target = target;

    target.tvDependenceValue = Utils.findRequiredViewAsType(source, R.id.tv_dependence_value, "field 'tvDependenceValue'", TextView.class);
    target.ivSelectDependenceStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_dependence_status, "field 'ivSelectDependenceStatus'", ImageView.class);
    // btnSelectDependence is checked as RelativeLayout, so the layout must hold that class or a
    // subclass of it at this id.
    target.btnSelectDependence = Utils.findRequiredViewAsType(source, R.id.btn_select_dependence, "field 'btnSelectDependence'", RelativeLayout.class);
    target.tvDependenceValueTrue = Utils.findRequiredViewAsType(source, R.id.tv_dependence_value_true, "field 'tvDependenceValueTrue'", TextView.class);
    target.tvDependenceValueFalse = Utils.findRequiredViewAsType(source, R.id.tv_dependence_value_false, "field 'tvDependenceValueFalse'", TextView.class);
    target.dependenceValueLayout = Utils.findRequiredViewAsType(source, R.id.dependence_value_layout, "field 'dependenceValueLayout'", LinearLayout.class);
    target.dependenceLayout = Utils.findRequiredViewAsType(source, R.id.dependence_layout, "field 'dependenceLayout'", LinearLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // These lookups pass no class, so any view class at btn_add_photo, btn_cancel, btn_create,
    // btn_select_type and value_layout is accepted.
    target.btnSelectPhoto = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'btnSelectPhoto'");
    target.btncancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btncancel'");
    target.btnCreate = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate'");
    target.btnSelectType = Utils.findRequiredView(source, R.id.btn_select_type, "field 'btnSelectType'");
    target.valueLayout = Utils.findRequiredView(source, R.id.value_layout, "field 'valueLayout'");
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    // The ids tv_type_value_story and tv_type_value_voice feed fields named btnValueStory and
    // btnValueVoice, so renaming either side means editing these lines.
    target.btnValueStory = Utils.findRequiredViewAsType(source, R.id.tv_type_value_story, "field 'btnValueStory'", TextView.class);
    target.btnValueVoice = Utils.findRequiredViewAsType(source, R.id.tv_type_value_voice, "field 'btnValueVoice'", TextView.class);
    target.rvListLanguages = Utils.findRequiredViewAsType(source, R.id.rv_list_languages, "field 'rvListLanguages'", RecyclerView.class);
    target.parentView = Utils.findRequiredView(source, R.id.parentView, "field 'parentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCreateScene target = this.target;
    // Rejects a second unbind(), because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the target's hold on the views after unbind.
    target.tvDependenceValue = null;
    target.ivSelectDependenceStatus = null;
    target.btnSelectDependence = null;
    target.tvDependenceValueTrue = null;
    target.tvDependenceValueFalse = null;
    target.dependenceValueLayout = null;
    target.dependenceLayout = null;
    target.ivThumb = null;
    target.btnSelectPhoto = null;
    target.btncancel = null;
    target.btnCreate = null;
    target.btnSelectType = null;
    target.valueLayout = null;
    target.tvTypeValue = null;
    target.ivSelectStatus = null;
    target.btnValueStory = null;
    target.btnValueVoice = null;
    target.rvListLanguages = null;
    target.parentView = null;
  }
}
