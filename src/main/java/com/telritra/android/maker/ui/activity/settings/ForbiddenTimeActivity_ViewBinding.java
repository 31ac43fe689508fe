/*
 * Connects ForbiddenTimeActivity to its layout. It finds the six views the activity keeps as
 * fields, plus the guide bar, and routes clicks from twelve views to the activity's handlers. Each
 * label and its value view or icon share one handler. Every clickable view is also held here so
 * unbind can detach its listener. unbind nulls the activity's fields first, then detaches and
 * drops each listener view. A second call throws IllegalStateException because the first call
 * nulls the target.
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

public class ForbiddenTimeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind uses it as the
   * already-cleared flag.
   */
  private ForbiddenTimeActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's field points at the same view.
   */
  private View viewIvNightRest;

  private View viewTvNightSleepTimeValue;

  private View viewTvNightWakeTimeValue;

  private View viewTvAfternoonSleepTimeValue;

  private View viewTvAfternoonWakeTimeValue;

  private View viewIvAfternoonRest;

  /**
   * These label views have no field in the activity, so these references are the only way unbind
   * can reach their listeners.
   */
  private View viewTvNightRest;

  private View viewTvAfternoonRest;

  private View viewTvNightSleepTime;

  private View viewTvNightWakeTime;

  private View viewTvAfternoonSleepTime;

  private View viewTvAfternoonWakeTime;

  @UiThread
  public ForbiddenTimeActivity_ViewBinding(final ForbiddenTimeActivity target, View source) {
    this.target = target;

    // Reused for each lookup in turn, and copied into its matching field before the next lookup
    // replaces it.
    View view;
    // Throws if the id is missing under source, and the description string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.iv_night_rest, "field 'ivNightRest' and method 'onClickNight'");
    // castView fails if the view is not an ImageView, so changing this view's type in the layout
    // breaks binding when the screen opens.
    target.ivNightRest = Utils.castView(view, R.id.iv_night_rest, "field 'ivNightRest'", ImageView.class);
    viewIvNightRest = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNight();
      }
    });
    // The value text views both show a time and open its picker when tapped.
    view = Utils.findRequiredView(source, R.id.tv_night_sleep_time_value, "field 'tvNightSleepTimeValue' and method 'onClickNightSleep'");
    target.tvNightSleepTimeValue = Utils.castView(view, R.id.tv_night_sleep_time_value, "field 'tvNightSleepTimeValue'", TextView.class);
    viewTvNightSleepTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNightSleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_wake_time_value, "field 'tvNightWakeTimeValue' and method 'onClickNightWake'");
    target.tvNightWakeTimeValue = Utils.castView(view, R.id.tv_night_wake_time_value, "field 'tvNightWakeTimeValue'", TextView.class);
    viewTvNightWakeTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNightWake();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_sleep_time_value, "field 'tvAfternoonSleepTimeValue' and method 'onClickAfternoonSleep'");
    target.tvAfternoonSleepTimeValue = Utils.castView(view, R.id.tv_afternoon_sleep_time_value, "field 'tvAfternoonSleepTimeValue'", TextView.class);
    viewTvAfternoonSleepTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAfternoonSleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_wake_time_value, "field 'tvAfternoonWakeTimeValue' and method 'onClickAfternoonWake'");
    target.tvAfternoonWakeTimeValue = Utils.castView(view, R.id.tv_afternoon_wake_time_value, "field 'tvAfternoonWakeTimeValue'", TextView.class);
    viewTvAfternoonWakeTimeValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAfternoonWake();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_afternoon_rest, "field 'ivAfternoonRest' and method 'onClickAfternoon'");
    target.ivAfternoonRest = Utils.castView(view, R.id.iv_afternoon_rest, "field 'ivAfternoonRest'", ImageView.class);
    viewIvAfternoonRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAfternoon();
      }
    });
    // Bound by type with no click listener; the activity sets its back action itself.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    // From here on only listeners are attached. Each label shares its handler with the value view
    // or icon above, so tapping either opens the same picker or flips the same switch.
    view = Utils.findRequiredView(source, R.id.tv_night_rest, "method 'onClickNight'");
    viewTvNightRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNight();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_rest, "method 'onClickAfternoon'");
    viewTvAfternoonRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAfternoon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_sleep_time, "method 'onClickNightSleep'");
    viewTvNightSleepTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNightSleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_night_wake_time, "method 'onClickNightWake'");
    viewTvNightWakeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNightWake();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_sleep_time, "method 'onClickAfternoonSleep'");
    viewTvAfternoonSleepTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAfternoonSleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_afternoon_wake_time, "method 'onClickAfternoonWake'");
    viewTvAfternoonWakeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAfternoonWake();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenTimeActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From this point, any activity code that reads these fields sees null.
    target.ivNightRest = null;
    target.tvNightSleepTimeValue = null;
    target.tvNightWakeTimeValue = null;
    target.tvAfternoonSleepTimeValue = null;
    target.tvAfternoonWakeTimeValue = null;
    target.ivAfternoonRest = null;
    target.guideBar = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewIvNightRest.setOnClickListener(null);
    viewIvNightRest = null;
    viewTvNightSleepTimeValue.setOnClickListener(null);
    viewTvNightSleepTimeValue = null;
    viewTvNightWakeTimeValue.setOnClickListener(null);
    viewTvNightWakeTimeValue = null;
    viewTvAfternoonSleepTimeValue.setOnClickListener(null);
    viewTvAfternoonSleepTimeValue = null;
    viewTvAfternoonWakeTimeValue.setOnClickListener(null);
    viewTvAfternoonWakeTimeValue = null;
    viewIvAfternoonRest.setOnClickListener(null);
    viewIvAfternoonRest = null;
    viewTvNightRest.setOnClickListener(null);
    viewTvNightRest = null;
    viewTvAfternoonRest.setOnClickListener(null);
    viewTvAfternoonRest = null;
    viewTvNightSleepTime.setOnClickListener(null);
    viewTvNightSleepTime = null;
    viewTvNightWakeTime.setOnClickListener(null);
    viewTvNightWakeTime = null;
    viewTvAfternoonSleepTime.setOnClickListener(null);
    viewTvAfternoonSleepTime = null;
    viewTvAfternoonWakeTime.setOnClickListener(null);
    viewTvAfternoonWakeTime = null;
  }
}
