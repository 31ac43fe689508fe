/*
 * Connects BaseListFragment's view fields and click handlers to an inflated layout using
 * ButterKnife's helpers. The constructor looks up each view by id, casts it into the matching
 * fragment field and installs a debouncing click listener. That listener calls clickRootView, or
 * onReload for the reload button. Each clicked view is also kept here so that unbind can remove
 * its listener. unbind nulls the fragment's view fields and these references, and may run only
 * once per binding.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.recylerview.XRecyclerView;

public class BaseListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private BaseListFragment target;

  /**
   * Views like this one are kept only so unbind can detach their click listeners.
   */
  private View backgroundIconClick;

  private View emptyViewClick;

  private View badViewClick;

  private View listLayoutClick;

  private View recyclerClick;

  private View refreshClick;

  private View reloadView;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so every one of these
    // views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.backgroundIcon, "field 'backgroundIcon' and method 'clickRootView'");
    // castView checks the type, so the backgroundIcon id must refer to an ImageView.
    target.backgroundIcon = Utils.castView(view, R.id.backgroundIcon, "field 'backgroundIcon'", ImageView.class);
    backgroundIconClick = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap does not call clickRootView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootView();
      }
    });
    view = Utils.findRequiredView(source, R.id.noneView, "field 'emptyView' and method 'clickRootView'");
    // emptyView and badView are declared as plain View, so no cast is needed.
    target.emptyView = view;
    emptyViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootView();
      }
    });
    view = Utils.findRequiredView(source, R.id.badView, "field 'badView' and method 'clickRootView'");
    target.badView = view;
    badViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootView();
      }
    });
    view = Utils.findRequiredView(source, R.id.listLayout, "field 'listLayout' and method 'clickRootView'");
    target.listLayout = Utils.castView(view, R.id.listLayout, "field 'listLayout'", RelativeLayout.class);
    listLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootView();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_recycler_view, "field 'mRecycleView' and method 'clickRootView'");
    target.mRecycleView = Utils.castView(view, R.id.my_recycler_view, "field 'mRecycleView'", XRecyclerView.class);
    recyclerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootView();
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout' and method 'clickRootView'");
    target.refreshLayout = Utils.castView(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    refreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRootView();
      }
    });
    // The reload button has no field; only its listener is bound, and it calls onReload.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onReload'");
    reloadView = view;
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
    // Clearing target first makes a second unbind throw instead of touching references that are
    // already cleared.
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks on mRecycleView and refreshLayout make its
    // handlers return early.
    target.backgroundIcon = null;
    target.emptyView = null;
    target.badView = null;
    target.listLayout = null;
    target.mRecycleView = null;
    target.refreshLayout = null;

    // Removing the listeners stops these views from calling back into the fragment.
    backgroundIconClick.setOnClickListener(null);
    backgroundIconClick = null;
    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;
    badViewClick.setOnClickListener(null);
    badViewClick = null;
    listLayoutClick.setOnClickListener(null);
    listLayoutClick = null;
    recyclerClick.setOnClickListener(null);
    recyclerClick = null;
    refreshClick.setOnClickListener(null);
    refreshClick = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
