/*
 * Finds the activity's root frame and player views by id, assigns them to its fields, and clears
 * both fields again on unbind.
 */
package com.telritra.android.maker.widget.videoplay;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class CusLandscapeVideoPlayerActivity_ViewBinding implements Unbinder {
  private CusLandscapeVideoPlayerActivity target;

  @UiThread
  public CusLandscapeVideoPlayerActivity_ViewBinding(CusLandscapeVideoPlayerActivity target,
      View source) {
    this.target = target;

    target.mFlRootView = Utils.findRequiredViewAsType(source, R.id.fl_root_view, "field 'mFlRootView'", FrameLayout.class);
    target.mJzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video_play, "field 'mJzVideoPlayer'", CusLandscapeVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusLandscapeVideoPlayerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlRootView = null;
    target.mJzVideoPlayer = null;
  }
}
