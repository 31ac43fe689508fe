/*
 * Wires a DialogInlayStyle to its inflated layout. The cancel and confirm views are stored in the
 * dialog and given debounced listeners that call cancel and sure, and the list is stored as a
 * RecyclerView. unbind clears the fields, detaches both listeners and throws if it is called
 * again.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogInlayStyle_ViewBinding implements Unbinder {
  private DialogInlayStyle target;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public DialogInlayStyle_ViewBinding(DialogInlayStyle target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing view is reported against
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_cancel_inlay_style, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = view;
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_inlay_style, "field 'btnSave' and method 'sure'");
    target.btnSave = view;
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
    target.rvInlayStyle = Utils.findRequiredViewAsType(source, R.id.rv_inlay_style, "field 'rvInlayStyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInlayStyle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSave = null;
    target.rvInlayStyle = null;

    // Each button's listener is removed so that no later click reaches the dialog after its fields
    // have been nulled.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
