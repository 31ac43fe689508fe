/*
 * Connects SettingsActivity to its layout. The constructor finds each required view in the source
 * view, stores the typed ones into the activity's fields, and attaches debounced click listeners
 * that forward to the activity's click methods. Views that get a listener are also kept in this
 * object's own fields so that unbind can detach those listeners later. unbind may run only once:
 * it clears the activity's view fields, removes every listener and drops the stored references.
 */
package com.telritra.android.maker.ui.activity.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * These six fields hold views only so that unbind can clear their listeners. guideBar has no
   * listener, so it has no field here.
   */
  private View tvEyeCareView;

  private View ivEyeCareView;

  private View tvForbiddenTimeView;

  private View tvEveryTimeDetailView;

  private View ivForbiddenTimeView;

  private View tvEveryTimeView;

  /**
   * Each handler is shared by two views: tv_eye_care and iv_eye_care call onClickEyeCare,
   * tv_forbidden_time and iv_forbidden_time call onClickForbiddenTime, and tv_every_time_detail
   * and tv_every_time call onClickEveryTime. If an id is missing, the lookup throws with the
   * quoted description, so the layout must contain all seven ids.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_eye_care, "field 'tvEyeCare' and method 'onClickEyeCare'");
    target.tvEyeCare = Utils.castView(view, R.id.tv_eye_care, "field 'tvEyeCare'", TextView.class);
    tvEyeCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEyeCare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye_care, "field 'ivEyeCare' and method 'onClickEyeCare'");
    target.ivEyeCare = Utils.castView(view, R.id.iv_eye_care, "field 'ivEyeCare'", ImageView.class);
    ivEyeCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEyeCare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forbidden_time, "field 'tvForbiddenTime' and method 'onClickForbiddenTime'");
    target.tvForbiddenTime = Utils.castView(view, R.id.tv_forbidden_time, "field 'tvForbiddenTime'", TextView.class);
    tvForbiddenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForbiddenTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_time_detail, "field 'tvEveryTimeDetail' and method 'onClickEveryTime'");
    target.tvEveryTimeDetail = Utils.castView(view, R.id.tv_every_time_detail, "field 'tvEveryTimeDetail'", TextView.class);
    tvEveryTimeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEveryTime();
      }
    });
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    // iv_forbidden_time and tv_every_time are bound for clicks only, and the activity gets no
    // field for either of them.
    view = Utils.findRequiredView(source, R.id.iv_forbidden_time, "method 'onClickForbiddenTime'");
    ivForbiddenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForbiddenTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_every_time, "method 'onClickEveryTime'");
    tvEveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEveryTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEyeCare = null;
    target.ivEyeCare = null;
    target.tvForbiddenTime = null;
    target.tvEveryTimeDetail = null;
    target.guideBar = null;

    // The listeners are removed so that the retained views no longer call back into the released
    // activity.
    tvEyeCareView.setOnClickListener(null);
    tvEyeCareView = null;
    ivEyeCareView.setOnClickListener(null);
    ivEyeCareView = null;
    tvForbiddenTimeView.setOnClickListener(null);
    tvForbiddenTimeView = null;
    tvEveryTimeDetailView.setOnClickListener(null);
    tvEveryTimeDetailView = null;
    ivForbiddenTimeView.setOnClickListener(null);
    ivForbiddenTimeView = null;
    tvEveryTimeView.setOnClickListener(null);
    tvEveryTimeView = null;
  }
}
