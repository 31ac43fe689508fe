/*
 * Connects StudentReportActivity's layout to its fields. The constructor finds the guide bar, the
 * detail text, the search box, two buttons, the report list and the refresh layout by id, and
 * assigns them to the activity. It also wires the search and reset buttons to search(View) and
 * reset(View). A missing view fails at lookup, and the quoted description appears in the error.
 * unbind clears every field and both listeners, may run only once, and relies on the button views
 * the constructor saved.
 */
package com.telritra.android.maker.ui.activity;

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

public class StudentReportActivity_ViewBinding implements Unbinder {
  private StudentReportActivity target;

  /**
   * Saved so unbind can remove the click listener, while the activity's btnSearch field is nulled
   * separately.
   */
  private View viewSearch;

  private View viewReset;

  @UiThread
  public StudentReportActivity_ViewBinding(final StudentReportActivity target, View source) {
    this.target = target;

    View view;
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the field and the listener, so the cast field and the click wiring
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'reset'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset(v);
      }
    });
    target.rvStudentReport = Utils.findRequiredViewAsType(source, R.id.rv_student_report, "field 'rvStudentReport'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentReportActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideBar = null;
    target.tvDetail = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.btnReset = null;
    target.rvStudentReport = null;
    target.smartRefreshLayout = null;

    // The anonymous listeners capture the activity, so detaching them releases it from the
    // buttons.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
