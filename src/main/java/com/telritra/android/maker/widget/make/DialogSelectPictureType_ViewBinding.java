/*
 * Connects the three view fields of DialogSelectPictureType to views in its inflated layout by id,
 * and clears those fields again on unbind.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogSelectPictureType_ViewBinding implements Unbinder {
  private DialogSelectPictureType target;

  @UiThread
  public DialogSelectPictureType_ViewBinding(DialogSelectPictureType target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredView(source, R.id.tv_select_picture_cancel, "field 'btnCancel'");
    target.btnSure = Utils.findRequiredView(source, R.id.tv_select_picture_sure, "field 'btnSure'");
    // The list view is also checked to be a RecyclerView, while the two buttons are kept as plain
    // Views.
    target.rvSelectType = Utils.findRequiredViewAsType(source, R.id.rv_select_picture_type, "field 'rvSelectType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectPictureType target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSure = null;
    target.rvSelectType = null;
  }
}
