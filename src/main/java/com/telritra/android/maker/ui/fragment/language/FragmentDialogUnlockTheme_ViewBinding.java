/*
 * Connects a FragmentDialogUnlockTheme to its inflated layout. The constructor looks up two
 * RecyclerViews and two TextViews by id and stores them in the fragment's fields. It then attaches
 * click listeners to five buttons, and each listener forwards to one of the fragment's handler
 * methods. Every lookup is required, so a layout that lacks one of these ids fails at bind time,
 * and the message names the quoted field or method. unbind undoes all of this and may run only
 * once per binding.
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

public class FragmentDialogUnlockTheme_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the marker that the bindings
   * are already cleared.
   */
  private FragmentDialogUnlockTheme target;

  /**
   * The button views are kept only so unbind can later detach their listeners.
   */
  private View viewSelectClass;

  private View viewAll;

  private View viewVisibleAndUnlock;

  private View viewVisible;

  private View viewUnlock;

  @UiThread
  public FragmentDialogUnlockTheme_ViewBinding(final FragmentDialogUnlockTheme target, View source) {
    this.target = target;

    View view;
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRecyclerViewClass = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_class, "field 'mRecyclerViewClass'", RecyclerView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_class, "method 'onClickSelectClass'");
    viewSelectClass = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being dispatched, which guards the handler against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all, "method 'onClickSelectAll'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visible_and_unlock, "method 'onClickVisibleAndUnLock'");
    viewVisibleAndUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVisibleAndUnLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visible, "method 'onClickVisible'");
    viewVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVisible();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unlock, "method 'onClickUnLock'");
    viewUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnLock();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogUnlockTheme target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view is released, so a second unbind call hits the check
    // above and throws instead of touching released views.
    this.target = null;

    target.mRecycleView = null;
    target.mRecyclerViewClass = null;
    target.tvClassName = null;
    target.tvTitle = null;

    // Removing each listener drops that listener's reference to the fragment, so the button views
    // no longer keep the fragment reachable.
    viewSelectClass.setOnClickListener(null);
    viewSelectClass = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewVisibleAndUnlock.setOnClickListener(null);
    viewVisibleAndUnlock = null;
    viewVisible.setOnClickListener(null);
    viewVisible = null;
    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
  }
}
