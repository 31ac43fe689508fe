/*
 * Connects a DialogService's close image to its field and its click handler on construction, and
 * undoes both in unbind; a second unbind throws because the target has already been cleared.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

/**
 * Binds DialogService's close view and routes its click to target.onClick.
 */
public class DialogService_ViewBinding implements Unbinder {
  private DialogService target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is cleared.
   */
  private View ivCancelView;

  @UiThread
  public DialogService_ViewBinding(DialogService target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
