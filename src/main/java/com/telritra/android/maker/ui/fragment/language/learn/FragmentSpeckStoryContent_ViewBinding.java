/*
 * Looks up the four views a FragmentSpeckStoryContent needs in its inflated layout and stores them
 * in the fragment's fields, and unbind later clears those fields. The constructor must run after
 * the layout is inflated, and unbind may run only once per binding.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

import pl.droidsonroids.gif.GifImageView;

public class FragmentSpeckStoryContent_ViewBinding implements Unbinder {
  private FragmentSpeckStoryContent target;

  @UiThread
  public FragmentSpeckStoryContent_ViewBinding(FragmentSpeckStoryContent target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change fails here rather than at first use.
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
    target.sandyClockContainer = Utils.findRequiredViewAsType(source, R.id.rl_sandy_clock_container, "field 'sandyClockContainer'", RelativeLayout.class);
    target.givSandyClock = Utils.findRequiredViewAsType(source, R.id.v_sandy_clock, "field 'givSandyClock'", GifImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSpeckStoryContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editLayout = null;
    target.sandyClockContainer = null;
    target.givSandyClock = null;
    target.tvTime = null;
  }
}
