/*
 * Binds AdvertActivity's three media views and its close button to the layout with ButterKnife.
 * The constructor looks up each required view, failing if one is missing or of the wrong type, and
 * routes close clicks through a debouncing listener to closeAdvert. unbind reverses this exactly
 * once, clearing the fields and the click listener.
 */
package com.telritra.android.maker.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View closeView;

  @UiThread
  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.advert_video_view, "field 'mVideoView'", VideoView.class);
    target.mContentImg = Utils.findRequiredViewAsType(source, R.id.advert_content_img, "field 'mContentImg'", ImageView.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.advert_gif_view, "field 'mGifView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advert_close_img, "method 'closeAdvert'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAdvert();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mContentImg = null;
    target.mGifView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
