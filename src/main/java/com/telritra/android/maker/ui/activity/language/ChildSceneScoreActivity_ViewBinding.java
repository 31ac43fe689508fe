/*
 * Connects ChildSceneScoreActivity's layout to its fields and click handler. The constructor looks
 * up the empty layout, the grid, the loading container and the animation view by id and assigns
 * them. It then gives the confirm and cancel views listeners that both call onClick. A missing id
 * fails at lookup, and the quoted description appears in the message. unbind reverses all of this
 * and may run only once.
 */
package com.telritra.android.maker.ui.activity.language;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telritra.android.maker.R;

public class ChildSceneScoreActivity_ViewBinding implements Unbinder {
  private ChildSceneScoreActivity target;

  /**
   * The confirm and cancel views are kept so that unbind can detach their listeners.
   */
  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public ChildSceneScoreActivity_ViewBinding(final ChildSceneScoreActivity target, View source) {
    this.target = target;

    View view;
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.clLoading = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoading'", ConstraintLayout.class);
    target.lavLoading = Utils.findRequiredViewAsType(source, R.id.lav_loading, "field 'lavLoading'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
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
    ChildSceneScoreActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.clLoading = null;
    target.lavLoading = null;

    // The anonymous listeners capture target, so clearing them drops the views' reference to the
    // activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
