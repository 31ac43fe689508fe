/*
 * Shows a score as five star images inflated from a layout into this RelativeLayout. The attribute
 * constructor inflates and binds the views, then gathers the stars in order and hides them all.
 * Callers get that list from getStarViews and decide which stars to reveal.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ScoreView extends RelativeLayout {

    @BindView(R2.id.bar_container)
    RelativeLayout barContainer;

    @BindView(R2.id.iv_star1)
    GifImageView ivStar1;
    @BindView(R2.id.iv_star2)
    GifImageView ivStar2;
    @BindView(R2.id.iv_star3)
    GifImageView ivStar3;
    @BindView(R2.id.iv_star4)
    GifImageView ivStar4;
    @BindView(R2.id.iv_star5)
    GifImageView ivStar5;

    private View rootView;
    private List<GifImageView> starImages;

    /**
     * This constructor delegates to the attribute constructor, so the layout is inflated and bound.
     */
    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.score_view, this);
        ButterKnife.bind(this, rootView);
        initStars(context, attrs);
    }


    private void initStars(Context context, AttributeSet attrs) {
        starImages = new ArrayList<>();
        starImages.add(ivStar1);
        starImages.add(ivStar2);
        starImages.add(ivStar3);
        starImages.add(ivStar4);
        starImages.add(ivStar5);
        // All five start hidden, so nothing appears until a caller shows stars.
        for (GifImageView star: starImages) {
            star.setVisibility(View.GONE);
        }
    }

    public List<View> getStarViews() {
        // The double cast only retypes the same list without copying, so callers see stars 1 to 5
        // at indexes 0 to 4, and any change they make reaches starImages.
        return (List<View>) (List<?>) starImages;
    }
}
