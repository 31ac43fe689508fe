/*
 * Stores the pavilion detail list and its SmartRefreshLayout wrapper from the inflated layout into
 * FragmentMakePavilionDetails, and nulls both on unbind.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telritra.android.maker.R;

public class FragmentMakePavilionDetails_ViewBinding implements Unbinder {
  private FragmentMakePavilionDetails target;

  @UiThread
  public FragmentMakePavilionDetails_ViewBinding(FragmentMakePavilionDetails target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another type.
    target.rvPavilionDetails = Utils.findRequiredViewAsType(source, R.id.rv_pavilion_detail, "field 'rvPavilionDetails'", RecyclerView.class);
    target.srMakeDetails = Utils.findRequiredViewAsType(source, R.id.sr_make_details, "field 'srMakeDetails'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMakePavilionDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check above.
    this.target = null;

    target.rvPavilionDetails = null;
    target.srMakeDetails = null;
  }
}
