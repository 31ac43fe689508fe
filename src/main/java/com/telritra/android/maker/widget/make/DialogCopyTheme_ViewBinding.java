/*
 * Connects a DialogCopyTheme to its inflated views. The constructor looks up the address field and
 * the sure button by id, stores the field in the dialog and forwards debounced clicks to sure.
 * unbind reverses this and may run only once.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogCopyTheme_ViewBinding implements Unbinder {
  private DialogCopyTheme target;

  private View viewSure;

  @UiThread
  public DialogCopyTheme_ViewBinding(DialogCopyTheme target, View source) {
    this.target = target;

    View view;
    target.etUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    viewSure = view;
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // dispatched, so a double tap does not enter sure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCopyTheme target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUrl = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
