/*
 * Butter Knife binding for FragmentDialogSelectAssistantIcon. The constructor finds three views by
 * id and assigns them to the dialog's fields. It also wires the exit button to onClickExit through
 * a debouncing listener. Missing views or wrong types fail with the quoted name. unbind clears the
 * fields and detaches the click listener, and it may run only once.
 */
package com.telritra.android.maker.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentDialogSelectAssistantIcon_ViewBinding implements Unbinder {
  private FragmentDialogSelectAssistantIcon target;

  private View btnExitView;

  @UiThread
  public FragmentDialogSelectAssistantIcon_ViewBinding(final FragmentDialogSelectAssistantIcon target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_assistant_delete, "field 'rlDelete'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_assistant_select_photo, "field 'ivPhoto'", ImageView.class);
    // The quoted text names the bound method for the error raised if btn_exit is missing.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
    btnExitView = view;
    // The debouncing listener drops clicks arriving in quick succession, so a double tap calls
    // onClickExit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSelectAssistantIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlDelete = null;
    target.ivPhoto = null;

    // The click listener is detached so the view no longer holds a reference to the dialog, and a
    // second unbind throws above before reaching this.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
