/*
 * Connects FragmentStudentReport's annotated fields and click methods to its layout. The
 * constructor looks up each view by id under the given root and casts it to the field's type. It
 * stores each view in the fragment and routes taps on the search and reset buttons to search and
 * reset through debouncing listeners. unbind reverses this: it nulls every bound field, detaches
 * both click listeners and may run only once.
 */
package com.telritra.android.maker.ui.fragment.report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentStudentReport_ViewBinding implements Unbinder {
  private FragmentStudentReport target;

  /**
   * The button views are kept here so unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View viewBtnSearch;

  private View viewBtnReset;

  @UiThread
  public FragmentStudentReport_ViewBinding(final FragmentStudentReport target, View source) {
    this.target = target;

    View view;
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A layout that lacks this id makes the lookup fail with the quoted field and method
    // description.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'reset'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reset(clickedView);
      }
    });
    target.rvStudentReport = Utils.findRequiredViewAsType(source, R.id.rv_student_report, "field 'rvStudentReport'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStudentReport target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.tvDetail = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.btnReset = null;
    target.rvStudentReport = null;
    target.smartRefreshLayout = null;

    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
  }
}
