/*
 * Assigns FragmentRechargeList's RecyclerView from its inflated layout by ID, and nulls the field
 * in unbind; a second unbind throws, and a missing ID makes the constructor's lookup fail.
 */
package com.telritra.android.maker.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentRechargeList_ViewBinding implements Unbinder {
  private FragmentRechargeList target;

  @UiThread
  public FragmentRechargeList_ViewBinding(FragmentRechargeList target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRechargeList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
