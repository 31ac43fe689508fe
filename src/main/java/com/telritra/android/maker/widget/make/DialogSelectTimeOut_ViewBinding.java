/*
 * Looks up each view that DialogSelectTimeOut binds by id in the inflated layout, stores it in the
 * dialog's field, and routes clicks on the three mode checkboxes to the dialog's changeStatus
 * method. The checkbox views are also kept here, so that unbind can detach their click listeners
 * after nulling the dialog's fields. It is created by ButterKnife.bind in the dialog's onCreate,
 * on the UI thread.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogSelectTimeOut_ViewBinding implements Unbinder {
  private DialogSelectTimeOut target;

  /**
   * These references are kept only so unbind can remove the click listeners after the dialog's own
   * checkbox fields are nulled.
   */
  private View cbSelectorInvisibleView;
  private View cbSelectorInfiniteView;
  private View cbSelectorLimitView;

  @UiThread
  public DialogSelectTimeOut_ViewBinding(DialogSelectTimeOut target, View source) {
    this.target = target;

    target.tvDialogTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_time_title, "field 'tvDialogTimeTitle'", TextView.class);
    View view;
    // Each checkbox is found as a plain View and then cast to CheckBox. The same view gets a
    // debouncing click listener that passes the clicked view to changeStatus, which picks the mode
    // from its id.
    view = Utils.findRequiredView(source, R.id.cb_selector_invisible, "field 'cbSelectorInvisible' and method 'changeStatus'");
    target.cbSelectorInvisible = Utils.castView(view, R.id.cb_selector_invisible, "field 'cbSelectorInvisible'", CheckBox.class);
    cbSelectorInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus(p0);
      }
    });
    // These two views are stored without a listener or a type check.
    target.vDialogTimeInvisible = Utils.findRequiredView(source, R.id.v_dialog_time_invisible, "field 'vDialogTimeInvisible'");
    view = Utils.findRequiredView(source, R.id.cb_selector_infinite, "field 'cbSelectorInfinite' and method 'changeStatus'");
    target.cbSelectorInfinite = Utils.castView(view, R.id.cb_selector_infinite, "field 'cbSelectorInfinite'", CheckBox.class);
    cbSelectorInfiniteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus(p0);
      }
    });
    target.tvDialogTimeInfinite = Utils.findRequiredView(source, R.id.tv_dialog_time_infinite, "field 'tvDialogTimeInfinite'");
    view = Utils.findRequiredView(source, R.id.cb_selector_limit, "field 'cbSelectorLimit' and method 'changeStatus'");
    target.cbSelectorLimit = Utils.castView(view, R.id.cb_selector_limit, "field 'cbSelectorLimit'", CheckBox.class);
    cbSelectorLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus(p0);
      }
    });
    target.etDialogTimeLimit = Utils.findRequiredViewAsType(source, R.id.et_dialog_time_limit, "field 'etDialogTimeLimit'", EditText.class);
    target.tvDialogSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_save, "field 'tvDialogSave'", TextView.class);
    target.tvDialogTimeCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_time_cancel, "field 'tvDialogTimeCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectTimeOut target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTimeTitle = null;
    target.cbSelectorInvisible = null;
    target.vDialogTimeInvisible = null;
    target.cbSelectorInfinite = null;
    target.tvDialogTimeInfinite = null;
    target.cbSelectorLimit = null;
    target.etDialogTimeLimit = null;
    target.tvDialogSave = null;
    target.tvDialogTimeCancel = null;

    // Removing the listeners stops later clicks from calling changeStatus on a dialog whose view
    // fields are now null.
    cbSelectorInvisibleView.setOnClickListener(null);
    cbSelectorInvisibleView = null;
    cbSelectorInfiniteView.setOnClickListener(null);
    cbSelectorInfiniteView = null;
    cbSelectorLimitView.setOnClickListener(null);
    cbSelectorLimitView = null;
  }
}
