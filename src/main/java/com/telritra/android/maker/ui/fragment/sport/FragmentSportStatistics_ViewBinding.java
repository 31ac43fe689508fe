/*
 * Connects FragmentSportStatistics' guide bar and two text fields to layout views, and routes
 * clicks on btn_time and btn_name to onClickSelectTime and onClickSelectStudent. The two button
 * views are kept so unbind can detach their listeners. unbind may run once; a second call throws.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentSportStatistics_ViewBinding implements Unbinder {
  private FragmentSportStatistics target;

  /**
   * Held only so unbind can remove the click listener from this button.
   */
  private View viewBtnTime;

  private View viewBtnName;

  @UiThread
  public FragmentSportStatistics_ViewBinding(final FragmentSportStatistics target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_time, "method 'onClickSelectTime'");
    viewBtnTime = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectTime();
      }
    });
    // Same debounced wiring for the student selector button.
    view = Utils.findRequiredView(source, R.id.btn_name, "method 'onClickSelectStudent'");
    viewBtnName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectStudent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSportStatistics target = this.target;
    // Throws on a second call; target is nulled before fields are cleared, so repeat calls are
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.tvTime = null;
    target.tvName = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the button
    // views no longer keep it reachable.
    viewBtnTime.setOnClickListener(null);
    viewBtnTime = null;
    viewBtnName.setOnClickListener(null);
    viewBtnName = null;
  }
}
