/*
 * Wires EditStoryVoiceActivity to its layout: it finds the three annotated views in the given root
 * and assigns them to the activity's fields, then sends clicks on btn_add_voice to editVoice
 * through a debouncing listener. unbind undoes both.
 */
package com.telritra.android.maker.ui.activity.make;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class EditStoryVoiceActivity_ViewBinding implements Unbinder {
  private EditStoryVoiceActivity target;

  private View viewAddVoice;

  @UiThread public EditStoryVoiceActivity_ViewBinding(final EditStoryVoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'",
        GuideBar.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'",
        RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view,"field 'mRecycleView'",
        RecyclerView.class);
    // The button is kept in a field only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_voice, "method 'editVoice'");
    viewAddVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editVoice();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    EditStoryVoiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.editLayout = null;
    target.mRecycleView = null;

    viewAddVoice.setOnClickListener(null);
    viewAddVoice = null;
  }
}
