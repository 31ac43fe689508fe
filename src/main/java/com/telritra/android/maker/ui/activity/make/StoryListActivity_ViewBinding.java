/*
 * Binds views from a StoryListActivity layout to the activity's fields with ButterKnife's lookup
 * helpers, and wires the copy and paste buttons to the activity's copyStory and pasteStory
 * methods. The constructor does all lookups once against the given root view. unbind later nulls
 * those fields and detaches both click listeners. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package com.telritra.android.maker.ui.activity.make;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class StoryListActivity_ViewBinding implements Unbinder {
  private StoryListActivity target;

  /**
   * These keep the two clickable views so that unbind can still remove their listeners after the
   * target's own fields are nulled.
   */
  private View copyView;
  private View pasteView;

  @UiThread
  public StoryListActivity_ViewBinding(final StoryListActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_story_thumb, "field 'ivThumb'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    target.btnEdit = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnClone = Utils.findRequiredView(source, R.id.btn_clone, "field 'btnClone'");
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'copyStory'");
    target.btnCopy = view;
    copyView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so a
    // rapid double tap calls copyStory only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyStory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paste, "field 'btnPaste' and method 'pasteStory'");
    target.btnPaste = view;
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pasteStory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryListActivity target = this.target;
    // target is cleared before the fields are touched, so a repeated unbind fails here instead of
    // working on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.ivThumb = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.mRecycleView = null;
    target.btnEdit = null;
    target.btnClone = null;
    target.btnCopy = null;
    target.btnPaste = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, since
    // those listeners reference the activity.
    copyView.setOnClickListener(null);
    copyView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
  }
}
