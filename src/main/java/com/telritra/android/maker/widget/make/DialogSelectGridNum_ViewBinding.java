/*
 * Connects a DialogSelectGridNum to its inflated layout by looking up the grid count input and the
 * save and cancel text views by id and storing them in the target's fields; unbind sets them back
 * to null. Each lookup is required and typed, so a missing id or a wrong view class throws while
 * binding.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogSelectGridNum_ViewBinding implements Unbinder {
  private DialogSelectGridNum target;

  @UiThread
  public DialogSelectGridNum_ViewBinding(DialogSelectGridNum target, View source) {
    this.target = target;

    target.etDialogGridNum = Utils.findRequiredViewAsType(source, R.id.et_dialog_grid_num, "field 'etDialogGridNum'", EditText.class);
    target.tvDialogSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_save, "field 'tvDialogSave'", TextView.class);
    target.tvDialogTimeCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_time_cancel, "field 'tvDialogTimeCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectGridNum target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.etDialogGridNum = null;
    target.tvDialogSave = null;
    target.tvDialogTimeCancel = null;
  }
}
