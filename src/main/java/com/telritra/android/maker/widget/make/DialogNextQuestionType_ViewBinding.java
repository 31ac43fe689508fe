/*
 * Fills the cancel button, save button and list fields of DialogNextQuestionType from the inflated
 * layout by id. No click listeners are registered, so unbind only clears the three fields, and it
 * throws if the bindings were already cleared.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogNextQuestionType_ViewBinding implements Unbinder {
  private DialogNextQuestionType target;

  @UiThread
  public DialogNextQuestionType_ViewBinding(DialogNextQuestionType target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredView(source, R.id.tv_question_type_cancel, "field 'btnCancel'");
    target.btnSave = Utils.findRequiredView(source, R.id.tv_question_type_save, "field 'btnSave'");
    target.rvNextQuestionType = Utils.findRequiredViewAsType(source, R.id.rv_next_question_type, "field 'rvNextQuestionType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNextQuestionType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSave = null;
    target.rvNextQuestionType = null;
  }
}
