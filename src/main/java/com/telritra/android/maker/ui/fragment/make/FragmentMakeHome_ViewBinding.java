/*
 * Binds FragmentMakeHome to its layout by storing the theme indicator, three buttons and the
 * ViewPager2 in the fragment's fields. It also routes the three buttons' clicks to copyTheme,
 * searchTheme and clearSearch. unbind nulls those fields and detaches the listeners, and it works
 * only once per binding.
 */
package com.telritra.android.maker.ui.fragment.make;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.indicator.MakeThemeTypeIndicator;

public class FragmentMakeHome_ViewBinding implements Unbinder {
  private FragmentMakeHome target;

  private View viewBtnCopyTheme;

  private View viewBtnSearchTheme;

  private View viewBtnClearSearch;

  @UiThread
  public FragmentMakeHome_ViewBinding(final FragmentMakeHome target, View source) {
    this.target = target;

    View view;
    target.themeTypeIndicator = Utils.findRequiredViewAsType(source, R.id.themeTypeIndicator, "field 'themeTypeIndicator'", MakeThemeTypeIndicator.class);
    // The three buttons are stored as plain View, so no cast is made; only the presence of the id
    // is checked, and an exception is thrown if it is absent.
    view = Utils.findRequiredView(source, R.id.btn_copy_cross_theme, "field 'btnCopyTheme' and method 'copyTheme'");
    target.btnCopyTheme = view;
    viewBtnCopyTheme = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap does not run copyTheme twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_theme, "field 'btnSearchTheme' and method 'searchTheme'");
    target.btnSearchTheme = view;
    viewBtnSearchTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchTheme();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_search, "field 'btnClearSearch' and method 'clearSearch'");
    target.btnClearSearch = view;
    viewBtnClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearSearch();
      }
    });
    // This is a typed lookup: a view with this id that is not a ViewPager2 makes construction
    // fail.
    target.vpMakeHome = Utils.findRequiredViewAsType(source, R.id.vp_make_home, "field 'vpMakeHome'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMakeHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.themeTypeIndicator = null;
    target.btnCopyTheme = null;
    target.btnSearchTheme = null;
    target.btnClearSearch = null;
    target.vpMakeHome = null;

    // The private view references outlive the fragment's nulled fields, so the listeners, which
    // capture the fragment, can still be detached here.
    viewBtnCopyTheme.setOnClickListener(null);
    viewBtnCopyTheme = null;
    viewBtnSearchTheme.setOnClickListener(null);
    viewBtnSearchTheme = null;
    viewBtnClearSearch.setOnClickListener(null);
    viewBtnClearSearch = null;
  }
}
