/*
 * Connects a DialogSceneClickTips instance to its inflated layout: the constructor looks up the
 * close button, tips list, pager, content container and Lottie loading view by id and stores each
 * in the target's fields, and unbind releases them. The close button sends debounced clicks to
 * target.close. Every lookup is required, so a layout missing any of these ids fails at bind time
 * instead of leaving a null field.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telritra.android.maker.R;

public class DialogSceneClickTips_ViewBinding implements Unbinder {
  private DialogSceneClickTips target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field is
   * nulled.
   */
  private View btnCloseView;

  @UiThread
  public DialogSceneClickTips_ViewBinding(DialogSceneClickTips target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close_scene_click_tips_dialog, "field 'btnClose' and method 'close'");
    target.btnClose = view;
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    target.rvSceneClickTips = Utils.findRequiredViewAsType(source, R.id.rv_tips_title_scene_click_dialog, "field 'rvSceneClickTips'", RecyclerView.class);
    target.vpSceneClickTips = Utils.findRequiredViewAsType(source, R.id.vp_choose_tips_scene_click_dialog, "field 'vpSceneClickTips'", ViewPager.class);
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content_scene_click_dialog, "field 'clContent'", ConstraintLayout.class);
    target.lavLoading = Utils.findRequiredViewAsType(source, R.id.lav_loading_scene_click_tips, "field 'lavLoading'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSceneClickTips target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.rvSceneClickTips = null;
    target.vpSceneClickTips = null;
    target.clContent = null;
    target.lavLoading = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
