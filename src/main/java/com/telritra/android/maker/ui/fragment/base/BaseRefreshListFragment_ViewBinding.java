/*
 * Connects a BaseRefreshListFragment to its inflated root view. The constructor looks up the
 * empty, error, list container, recycler and refresh views and stores them in the fragment's
 * fields. It also attaches a debounced click listener to the reload button that calls onReload.
 * unbind clears those fields and the listener, and it can succeed only once per binding.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telritra.android.maker.R;

public class BaseRefreshListFragment_ViewBinding implements Unbinder {
  private BaseRefreshListFragment target;

  /**
   * Reload button, kept so that unbind can detach its click listener.
   */
  private View view;

  @UiThread
  public BaseRefreshListFragment_ViewBinding(BaseRefreshListFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // missing member in that error.
    target.emptyView = Utils.findRequiredView(source, R.id.noneView, "field 'emptyView'");
    target.badView = Utils.findRequiredView(source, R.id.badView, "field 'badView'");
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.listLayout, "field 'listLayout'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onReload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshListFragment target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.badView = null;
    target.listLayout = null;
    target.mRecycleView = null;
    target.refreshLayout = null;

    view.setOnClickListener(null);
    view = null;
  }
}
