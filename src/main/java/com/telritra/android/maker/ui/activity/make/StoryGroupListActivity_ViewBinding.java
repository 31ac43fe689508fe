/*
 * Binds StoryGroupListActivity's views through ButterKnife. The constructor looks up each required
 * view by id in source, casts it where a type is given, and stores it in the matching
 * package-private field. A missing view makes the lookup fail. unbind then clears every field and
 * the target so that the views are no longer held.
 */
package com.telritra.android.maker.ui.activity.make;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class StoryGroupListActivity_ViewBinding implements Unbinder
{
	private StoryGroupListActivity target;

	@UiThread
	public StoryGroupListActivity_ViewBinding(StoryGroupListActivity target, View source)
	{
		this.target = target;

		target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
		target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_story_thumb, "field 'ivThumb'", ImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
		target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
		// The edit and clone buttons are only clicked, so they are bound as plain View with no
		// cast.
		target.btnEdit = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
		target.btnClone = Utils.findRequiredView(source, R.id.btn_clone, "field 'btnClone'");
	}

	@Override
	@CallSuper
	public void unbind()
	{
		StoryGroupListActivity target = this.target;
		// A second unbind throws, because the first call cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.guideBar = null;
		target.ivThumb = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvInfo = null;
		target.mRecycleView = null;
		target.btnEdit = null;
		target.btnClone = null;
	}
}
