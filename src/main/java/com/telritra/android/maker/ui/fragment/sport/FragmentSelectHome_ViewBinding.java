/*
 * Connects FragmentSelectHome's view fields to the views in its layout and routes clicks on the
 * class button to onClickSelectClass. The constructor looks up each required view in source and
 * assigns it to the target. unbind clears those fields and the click listener. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentSelectHome_ViewBinding implements Unbinder {
  private FragmentSelectHome target;

  /**
   * Kept so unbind can remove the click listener after the target's field is cleared.
   */
  private View btnSelectClassView;

  @UiThread
  public FragmentSelectHome_ViewBinding(final FragmentSelectHome target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the string names the field in that error.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_class, "field 'btnSelectClass' and method 'onClickSelectClass'");
    target.btnSelectClass = view;
    btnSelectClassView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps call
    // onClickSelectClass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClass();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.mRecyclerViewClass = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_class, "field 'mRecyclerViewClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSelectHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails the check above.
    this.target = null;

    target.tvTip = null;
    target.tvClass = null;
    target.btnSelectClass = null;
    target.tvClassName = null;
    target.mRecyclerViewClass = null;

    btnSelectClassView.setOnClickListener(null);
    btnSelectClassView = null;
  }
}
