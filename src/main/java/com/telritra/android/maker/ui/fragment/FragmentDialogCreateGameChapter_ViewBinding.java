/*
 * Butter Knife binding for FragmentDialogCreateGameChapter. The constructor finds five views in
 * the inflated source by id and assigns them to the dialog's fields, failing with the quoted field
 * name if one is missing or has the wrong type. unbind clears those fields so the dialog no longer
 * holds the views.
 */
package com.telritra.android.maker.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentDialogCreateGameChapter_ViewBinding implements Unbinder {
  private FragmentDialogCreateGameChapter target;

  @UiThread
  public FragmentDialogCreateGameChapter_ViewBinding(
      FragmentDialogCreateGameChapter target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.btnSelectPhoto = Utils.findRequiredView(source, R.id.btn_add_photo, "field 'btnSelectPhoto'");
    target.btncancel = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btncancel'");
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCreateGameChapter target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.btnSelectPhoto = null;
    target.btncancel = null;
    target.btnCreate = null;
    target.etName = null;
  }
}
