/*
 * Binds OutTimeProgressBarView's three ButterKnife fields by looking each id up in the source
 * view; findRequiredView and findRequiredViewAsType throw, naming the quoted field, when a view is
 * missing or of another type. unbind clears the fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class OutTimeProgressBarView_ViewBinding implements Unbinder {
    private OutTimeProgressBarView target;

    @UiThread
    public OutTimeProgressBarView_ViewBinding(OutTimeProgressBarView target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_output, "field 'progressBar'", ProgressBar.class);
        target.mask = Utils.findRequiredView(source, R.id.mask_view, "field 'mask'");
        target.mTvUnlimited = Utils.findRequiredViewAsType(source, R.id.tv_un_limited, "field 'mTvUnlimited'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OutTimeProgressBarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.mask = null;
        target.mTvUnlimited = null;
    }
}
