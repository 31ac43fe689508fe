/*
 * Fills a ScoreView's bar container and five star fields from the given source view, and clears
 * them again on unbind. Each lookup throws if the id is absent or the view has another type, and
 * it names the field in the message.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

import pl.droidsonroids.gif.GifImageView;

public class ScoreView_ViewBinding implements Unbinder {
    private ScoreView target;

    @UiThread
    public ScoreView_ViewBinding(ScoreView target, View source) {
        this.target = target;

        target.barContainer = Utils.findRequiredViewAsType(source, R.id.bar_container, "field 'barContainer'", RelativeLayout.class);
        // ScoreView reads these star fields right after binding, when it builds its star list.
        target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'ivStar1'", GifImageView.class);
        target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'ivStar2'", GifImageView.class);
        target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'ivStar3'", GifImageView.class);
        target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'ivStar4'", GifImageView.class);
        target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'ivStar5'", GifImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreView target = this.target;
        // Clearing twice throws, since the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barContainer = null;
        target.ivStar1 = null;
        target.ivStar2 = null;
        target.ivStar3 = null;
        target.ivStar4 = null;
        target.ivStar5 = null;
    }
}
