/*
 * Binds the four layout views into the fragment's fields, and sets them to null again on unbind.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public class FragmentLearnOne_ViewBinding implements Unbinder {
    private FragmentLearnOne target;

    @UiThread
    public FragmentLearnOne_ViewBinding(FragmentLearnOne target, View source) {
        this.target = target;

        target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
        target.maskLayout = Utils.findRequiredView(source, R.id.maskLayout, "field 'maskLayout'");
        target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
        target.gridContent = Utils.findRequiredViewAsType(source, R.id.grid_content, "field 'gridContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        FragmentLearnOne target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null stops the fragment from holding views after they are
        // released.
        target.guideBar = null;
        target.maskLayout = null;
        target.ivTip = null;
        target.gridContent = null;

    }
}
