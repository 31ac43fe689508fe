/*
 * Connects a DialogScoreType to its inflated layout by looking up the cancel and save buttons and
 * the language and score lists by id and storing them in the target's fields; unbind clears them.
 * No click listeners are attached here, because the dialog sets its own in setupLists.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogScoreType_ViewBinding implements Unbinder {
  private DialogScoreType target;

  @UiThread
  public DialogScoreType_ViewBinding(DialogScoreType target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredView(source, R.id.tv_score_type_cancel, "field 'btnCancel'");
    target.btnSave = Utils.findRequiredView(source, R.id.tv_score_type_save, "field 'btnSave'");
    target.rvLanguageType = Utils.findRequiredViewAsType(source, R.id.rv_language_type, "field 'rvLanguageType'", RecyclerView.class);
    target.rvScoreType = Utils.findRequiredViewAsType(source, R.id.rv_score_type, "field 'rvScoreType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogScoreType target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSave = null;
    target.rvLanguageType = null;
    target.rvScoreType = null;
  }
}
