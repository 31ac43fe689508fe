/*
 * Connects a FragmentDialogChangeStudent to its inflated view. The constructor finds the student
 * grid, the class dropdown list and the class name label and assigns them to the dialog's fields.
 * It also hooks a debounced click on the select-class button to onClickSelectClass. unbind
 * reverses all of this and throws if it is called twice.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentDialogChangeStudent_ViewBinding implements Unbinder {
  private FragmentDialogChangeStudent target;

  /**
   * Select-class button, kept so that unbind can remove its listener.
   */
  private View view;

  @UiThread
  public FragmentDialogChangeStudent_ViewBinding(FragmentDialogChangeStudent target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRecyclerViewClass = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_class, "field 'mRecyclerViewClass'", RecyclerView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_class, "method 'onClickSelectClass'");
    // The debouncing listener collapses rapid repeated taps into a single call to
    // onClickSelectClass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectClass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogChangeStudent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the exception above.
    this.target = null;

    target.mRecycleView = null;
    target.mRecyclerViewClass = null;
    target.tvClassName = null;

    view.setOnClickListener(null);
    view = null;
  }
}
