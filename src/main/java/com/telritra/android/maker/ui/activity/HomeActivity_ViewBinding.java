/*
 * Connects seven HomeActivity view fields to views found under a root view, and unbind nulls the
 * same fields so the activity stops holding them. Each lookup fails at once if its id is absent or
 * the view has another type. The binding can be cleared only once, because unbind throws if the
 * target is already gone.
 */
package com.telritra.android.maker.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.BounceBackViewPager;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.maker.widget.recylerview.AutoPollRecyclerView;

public class HomeActivity_ViewBinding implements Unbinder {
	private HomeActivity target;

	@UiThread
	public HomeActivity_ViewBinding(HomeActivity target, View source) {
		this.target = target;

		target.studentInfoView = Utils.findRequiredViewAsType(source, R.id.studentInfoView, "field 'studentInfoView'", StudentInfoWidget.class);
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
		target.rvBackLevel = Utils.findRequiredViewAsType(source, R.id.rv_back_level_bg, "field 'rvBackLevel'", RecyclerView.class);
		target.ivHomeSun = Utils.findRequiredViewAsType(source, R.id.iv_home_sun, "field 'ivHomeSun'", ImageView.class);
		target.rvCloud = Utils.findRequiredViewAsType(source, R.id.rv_cloud, "field 'rvCloud'", AutoPollRecyclerView.class);
		target.themePavilionViewPager = Utils.findRequiredViewAsType(source, R.id.theme_pavilion_view_pager, "field 'themePavilionViewPager'", BounceBackViewPager.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeActivity target = this.target;
		// The target is nulled before the fields, so a second unbind hits this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.studentInfoView = null;
		target.ivLogo = null;
		target.rvBackLevel = null;
		target.ivHomeSun = null;
		target.rvCloud = null;
		target.themePavilionViewPager = null;
		target.mTabLayout = null;
	}
}
