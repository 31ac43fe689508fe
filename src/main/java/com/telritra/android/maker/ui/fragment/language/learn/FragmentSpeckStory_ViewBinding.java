/*
 * Wires a FragmentSpeckStory to its layout: ten views are stored in the fragment's fields, and
 * five views get click handlers that call the fragment's methods. The constructor does both in one
 * pass over source, and unbind reverses it by nulling the fragment's fields and detaching every
 * listener. Views that carry a listener are also kept in this object's own fields, because unbind
 * needs them to detach the listener after the fragment's references are cleared.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.indicator.SpeckStoryIndicator;

public class FragmentSpeckStory_ViewBinding implements Unbinder {
  private FragmentSpeckStory target;

  /**
   * Kept only so unbind can remove the click listener; this field and the four below are null
   * after unbind.
   */
  private View viewBtnUpload;

  private View viewBtnPlaySceneRecord;

  private View viewLikeMask;

  private View viewBtnRight;

  private View viewBtnWrong;

  @UiThread
  public FragmentSpeckStory_ViewBinding(final FragmentSpeckStory target, View source) {
    this.target = target;

    View view;
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", SpeckStoryIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click binding, and castView then checks that the
    // found view is an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onClickUpload'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", ImageView.class);
    viewBtnUpload = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap calls
    // onClickUpload only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpload();
      }
    });
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_scene_record, "field 'btnPlaySceneRecord' and method 'onClickPlayStudentVoice'");
    target.btnPlaySceneRecord = Utils.castView(view, R.id.btn_play_scene_record, "field 'btnPlaySceneRecord'", ImageView.class);
    viewBtnPlaySceneRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayStudentVoice();
      }
    });
    // btnRecord above and btnLike here are bound as fields only; this class wires no clicks for
    // them.
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", ImageView.class);
    target.maskLayout = Utils.findRequiredView(source, R.id.mask_layout, "field 'maskLayout'");
    target.btnIconTips = Utils.findRequiredViewAsType(source, R.id.btn_scene_tips, "field 'btnIconTips'", ImageView.class);
    target.rvStars = Utils.findRequiredViewAsType(source, R.id.rv_list_stars, "field 'rvStars'", RecyclerView.class);
    // v_like_mask, btn_right and btn_wrong have no field in the fragment, so the reference kept in
    // this object is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.v_like_mask, "method 'onClickLikeMask'");
    viewLikeMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLikeMask();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClickRight'");
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrong, "method 'onClickWrong'");
    viewBtnWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWrong();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSpeckStory target = this.target;
    // Nulling this.target right after the check makes a second unbind throw instead of repeating
    // the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.indicator = null;
    target.mViewPager = null;
    target.btnUpload = null;
    target.btnRecord = null;
    target.btnPlaySceneRecord = null;
    target.btnLike = null;
    target.maskLayout = null;
    target.btnIconTips = null;
    target.rvStars = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture the
    // fragment.
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
    viewBtnPlaySceneRecord.setOnClickListener(null);
    viewBtnPlaySceneRecord = null;
    viewLikeMask.setOnClickListener(null);
    viewLikeMask = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnWrong.setOnClickListener(null);
    viewBtnWrong = null;
  }
}
