/*
 * Connects FragmentDialogSelectIcon to its inflated layout. The constructor looks up views by ID,
 * assigns the RecyclerView, title and play-mode overlay to the target's fields, and attaches click
 * listeners to six views that forward to the target's handler methods; unbind detaches the
 * listeners and clears the fields. The required lookups fail if the layout lacks any of these IDs.
 */
package com.telritra.android.maker.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentDialogSelectIcon_ViewBinding implements Unbinder {
  private FragmentDialogSelectIcon target;

  /**
   * Each view that gets a listener is kept here so that unbind can detach its listener later.
   */
  private View viewGifPlayModeSelector;

  private View viewBtnAdd;

  private View viewBtnExit;

  private View viewTvInfinite;

  private View viewTvFinite;

  private View viewTvFirstFrame;

  @UiThread
  public FragmentDialogSelectIcon_ViewBinding(FragmentDialogSelectIcon target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The overlay is both a bound field and a click target: it is stored in gifModeSelector, and
    // tapping it runs onClickGifSelectorMask.
    view = Utils.findRequiredView(source, R.id.gif_play_mode_selector, "field 'gifModeSelector' and method 'onClickGifSelectorMask'");
    target.gifModeSelector = view;
    viewGifPlayModeSelector = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelectorMask();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickExit'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClickAddExIcon'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddExIcon();
      }
    });
    // The three play-mode views share onClickGifSelector and pass the clicked view, which the
    // target uses to tell them apart by ID.
    view = Utils.findRequiredView(source, R.id.tv_infinite, "method 'onClickGifSelector'");
    viewTvInfinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finite, "method 'onClickGifSelector'");
    viewTvFinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_frame, "method 'onClickGifSelector'");
    viewTvFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSelectIcon target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the fragment stops holding views that have been destroyed.
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.gifModeSelector = null;

    // Detaches each listener, since each one holds a reference to the target.
    viewGifPlayModeSelector.setOnClickListener(null);
    viewGifPlayModeSelector = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewTvInfinite.setOnClickListener(null);
    viewTvInfinite = null;
    viewTvFinite.setOnClickListener(null);
    viewTvFinite = null;
    viewTvFirstFrame.setOnClickListener(null);
    viewTvFirstFrame = null;
  }
}
