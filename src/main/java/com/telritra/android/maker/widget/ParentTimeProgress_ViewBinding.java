/*
 * Connects a ParentTimeProgress to its layout through ButterKnife: the constructor finds the
 * background layout and the time text view in the source view and stores them in the target's
 * fields, and unbind clears them again.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class ParentTimeProgress_ViewBinding implements Unbinder {
    private ParentTimeProgress target;

    @UiThread
    public ParentTimeProgress_ViewBinding(ParentTimeProgress target, View source) {
        this.target = target;

        target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_parent_time, "field 'rlBackground'", RelativeLayout.class);
        target.tvParentTime = Utils.findRequiredViewAsType(source, R.id.tv_parent_limited, "field 'tvParentTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParentTimeProgress target = this.target;
        // A second unbind, or one after the target was dropped, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBackground = null;
        target.tvParentTime = null;
    }
}
