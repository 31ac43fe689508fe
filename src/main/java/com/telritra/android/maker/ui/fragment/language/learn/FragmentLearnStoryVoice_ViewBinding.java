/*
 * Connects FragmentLearnStoryVoice to its inflated layout. The constructor finds the guide bar,
 * edit layout and play button by id and stores them in the fragment's fields. It also routes
 * play-button clicks through a debouncing listener to onPlayVoice. unbind reverses all of this.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentLearnStoryVoice_ViewBinding implements Unbinder {
  private FragmentLearnStoryVoice target;

  /**
   * The play button is kept here so unbind can remove its click listener after the fragment's
   * field has been cleared.
   */
  private View btnPlayView;

  @UiThread
  public FragmentLearnStoryVoice_ViewBinding(FragmentLearnStoryVoice target, View source) {
    this.target = target;

    View view;
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onPlayVoice'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageView.class);
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearnStoryVoice target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.editLayout = null;
    target.btnPlay = null;

    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
  }
}
