/*
 * Binds the six views of CusLandscapeImageViewerActivity. The constructor looks each one up by id
 * in source and assigns it to the matching field; Butter Knife's required-view lookups throw if a
 * view is missing or has the wrong type. unbind sets those fields back to null and may run only
 * once per binding.
 */
package com.telritra.android.maker.widget.imagerviewer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.indicator.CirclePageIndicator;

public class CusLandscapeImageViewerActivity_ViewBinding implements Unbinder {
  private CusLandscapeImageViewerActivity target;

  @UiThread
  public CusLandscapeImageViewerActivity_ViewBinding(CusLandscapeImageViewerActivity target,
      View source) {
    this.target = target;

    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", LinearLayout.class);
    target.mFlContainView = Utils.findRequiredViewAsType(source, R.id.fl_contain_view, "field 'mFlContainView'", FrameLayout.class);
    // The two button fields are plain View, so these lookups need no type check.
    target.mViewDownload = Utils.findRequiredView(source, R.id.view_download, "field 'mViewDownload'");
    target.mViewClose = Utils.findRequiredView(source, R.id.view_close, "field 'mViewClose'");
    target.mVpImageViewer = Utils.findRequiredViewAsType(source, R.id.vp_image_viewer, "field 'mVpImageViewer'", ViewPager.class);
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusLandscapeImageViewerActivity target = this.target;
    // A second call finds target already cleared and throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRootView = null;
    target.mFlContainView = null;
    target.mViewDownload = null;
    target.mViewClose = null;
    target.mVpImageViewer = null;
    target.mPageIndicator = null;
  }
}
