/*
 * Connects a DialogSceneClickType to its inflated layout. The constructor looks up the two lists,
 * the confirm, cancel and delete buttons, and the interval row with its text and arrow views, and
 * stores each in the target's field. The confirm, cancel, interval-row and delete views share one
 * debounced click path into target.onClickButton, which tells them apart by view id. unbind nulls
 * every field and detaches those four listeners. A missing id, or a view of the wrong type, throws
 * during construction.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogSceneClickType_ViewBinding implements Unbinder {
  private DialogSceneClickType target;

  /**
   * The four clickable views are also held here so unbind can remove their listeners after the
   * target fields are cleared.
   */
  private View btnSureView;

  private View btnCancelView;

  private View timeValueView;

  private View btnDeleteView;

  @UiThread
  public DialogSceneClickType_ViewBinding(DialogSceneClickType target, View source) {
    this.target = target;

    View view;
    target.rvSceneClickType = Utils.findRequiredViewAsType(source, R.id.rv_scene_click_type, "field 'rvSceneClickType'", RecyclerView.class);
    target.rv_time = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rv_time'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'btnSure' and method 'onClickButton'");
    target.btnSure = view;
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'btnCancel' and method 'onClickButton'");
    target.btnCancel = view;
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_time_value, "field 'clTimeValue' and method 'onClickButton'");
    // Looked up as a plain View for the listener, then cast for the field; the cast throws if the
    // layout element is not a ConstraintLayout.
    target.clTimeValue = Utils.castView(view, R.id.cl_time_value, "field 'clTimeValue'", ConstraintLayout.class);
    timeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", TextView.class);
    target.ivTimeStatus = Utils.findRequiredViewAsType(source, R.id.iv_time_status, "field 'ivTimeStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'btnDelete' and method 'onClickButton'");
    target.btnDelete = view;
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSceneClickType target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSceneClickType = null;
    target.rv_time = null;
    target.btnSure = null;
    target.btnCancel = null;
    target.clTimeValue = null;
    target.tvTimeValue = null;
    target.ivTimeStatus = null;
    target.btnDelete = null;

    // Detaching the listeners drops the anonymous classes' captured references to the target.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    timeValueView.setOnClickListener(null);
    timeValueView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
