/*
 * Wires MakeActivity to its layout: it looks up the indicator and pager by id, assigns them to the
 * activity's fields, and casts the back button and the create-theme text to their field types.
 * Clicks on both are sent to onClickView through debouncing listeners. unbind clears every field
 * and detaches both listeners, and it may run only once.
 */
package com.telritra.android.maker.ui.activity.make;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MakeActivity_ViewBinding implements Unbinder {
  private MakeActivity target;

  private View viewBackHome;

  private View viewCreateTheme;

  @UiThread public MakeActivity_ViewBinding(final MakeActivity target, View source) {
    this.target = target;

    View view;
    target.mdHomeMake = Utils.findRequiredViewAsType(source, R.id.md_home_make, "field 'mdHomeMake'",
        MagicIndicator.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'",
        ViewPager.class);
    // The same view is both stored in a field and given a click listener, so the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome' and method 'onClickView'");
    target.btnBackHome = Utils.castView(view, R.id.btn_back_home, "field 'btnBackHome'", RelativeLayout.class);
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_theme, "field 'tvCreateTheme' and method 'onClickView'");
    target.tvCreateTheme = Utils.castView(view, R.id.tv_create_theme, "field 'tvCreateTheme'",
        TextView.class);
    viewCreateTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    MakeActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdHomeMake = null;
    target.vpHome = null;
    target.btnBackHome = null;
    target.tvCreateTheme = null;

    // The views were kept so their listeners can be detached here, which drops the listeners' hold
    // on the activity.
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
    viewCreateTheme.setOnClickListener(null);
    viewCreateTheme = null;
  }
}
