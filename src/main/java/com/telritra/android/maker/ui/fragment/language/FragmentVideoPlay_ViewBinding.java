/*
 * Binds FragmentVideoPlay's video view, close image, seek bar and two time labels from its layout
 * by id. Binding fails at once if any of them is absent or has another type, and unbind sets them
 * back to null.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentVideoPlay_ViewBinding implements Unbinder {
  private FragmentVideoPlay target;

  @UiThread
  public FragmentVideoPlay_ViewBinding(FragmentVideoPlay target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.advert_video_view, "field 'mVideoView'", VideoView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.advert_close_img, "field 'btnBack'", ImageView.class);
    target.mSpeedBar = Utils.findRequiredViewAsType(source, R.id.speed_bar, "field 'mSpeedBar'", SeekBar.class);
    target.mCurrentTimeText = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mCurrentTimeText'", TextView.class);
    target.mCountTimeText = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'mCountTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVideoPlay target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and progressRunnable checks for that before
    // touching the video view.
    target.mVideoView = null;
    target.btnBack = null;
    target.mSpeedBar = null;
    target.mCurrentTimeText = null;
    target.mCountTimeText = null;
  }
}
