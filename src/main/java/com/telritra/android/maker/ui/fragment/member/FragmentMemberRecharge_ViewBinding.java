/*
 * Places the recharge grid's RecyclerView into FragmentMemberRecharge.mRecyclerView, which the
 * fragment's initViews then configures; unbind nulls it and can run only once.
 */
package com.telritra.android.maker.ui.fragment.member;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentMemberRecharge_ViewBinding implements Unbinder {
  private FragmentMemberRecharge target;

  @UiThread
  public FragmentMemberRecharge_ViewBinding(FragmentMemberRecharge target, View source) {
    this.target = target;

    // Throws if the layout lacks recyclerView or that view is not a RecyclerView, so the fragment
    // is not left with a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMemberRecharge target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
