/*
 * Connects ChildScoreView's ButterKnife fields to its views. The constructor looks up each id in
 * source, checks its type and writes it straight into the target's package-private fields. unbind
 * reverses this by nulling each field and dropping the target, and it may run only once after
 * construction.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

import pl.droidsonroids.gif.GifImageView;

public class ChildScoreView_ViewBinding implements Unbinder {
    /**
     * View being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private ChildScoreView target;

    @UiThread
    public ChildScoreView_ViewBinding(ChildScoreView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, with the given field description in
        // the message, when an id is missing or has another type. A layout lacking any of these
        // thirteen views therefore fails here instead of leaving a null field.
        target.ivStarMachine = Utils.findRequiredViewAsType(source, R.id.iv_star_machine, "field 'ivStarMachine'", GifImageView.class);
        target.tvStarCountMachine = Utils.findRequiredViewAsType(source, R.id.tv_star_count_machine, "field 'tvStarCountMachine'", TextView.class);
        target.llStarMachine = Utils.findRequiredViewAsType(source, R.id.ll_star_machine, "field 'llStarMachine'", LinearLayout.class);
        target.ivStarTeacher = Utils.findRequiredViewAsType(source, R.id.iv_star_teacher, "field 'ivStarTeacher'", GifImageView.class);
        target.tvStarCountTeacher = Utils.findRequiredViewAsType(source, R.id.tv_star_count_teacher, "field 'tvStarCountTeacher'", TextView.class);
        target.llStarTeacher = Utils.findRequiredViewAsType(source, R.id.ll_star_teacher, "field 'llStarTeacher'", LinearLayout.class);
        target.ivStarManual = Utils.findRequiredViewAsType(source, R.id.iv_star_manual, "field 'ivStarManual'", GifImageView.class);
        target.tvStarCountManual = Utils.findRequiredViewAsType(source, R.id.tv_star_count_manual, "field 'tvStarCountManual'", TextView.class);
        target.llStarManual = Utils.findRequiredViewAsType(source, R.id.ll_star_manual, "field 'llStarManual'", LinearLayout.class);
        target.llStarPurpleManual = Utils.findRequiredViewAsType(source, R.id.ll_purple_star_manual, "field 'llStarPurpleManual'", LinearLayout.class);
        target.ivStarPurpleManual = Utils.findRequiredViewAsType(source, R.id.iv_star_purple_manual, "field 'ivStarPurpleManual'", GifImageView.class);
        target.tvStarCountPurpleManual = Utils.findRequiredViewAsType(source, R.id.tv_star_count_purple_manual, "field 'tvStarCountPurpleManual'", TextView.class);
        target.llScoreView = Utils.findRequiredViewAsType(source, R.id.ll_score_view, "field 'llScoreView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and this.target is cleared first, so a repeated call
        // hits the exception instead of clearing again.
        ChildScoreView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any ChildScoreView method that touches these fields, such as setScores,
        // meets null references.
        target.ivStarMachine = null;
        target.tvStarCountMachine = null;
        target.llStarMachine = null;
        target.ivStarTeacher = null;
        target.tvStarCountTeacher = null;
        target.llStarTeacher = null;
        target.ivStarManual = null;
        target.tvStarCountManual = null;
        target.llStarManual = null;
        target.llStarPurpleManual = null;
        target.ivStarPurpleManual = null;
        target.tvStarCountPurpleManual = null;
        target.llScoreView = null;
    }
}
