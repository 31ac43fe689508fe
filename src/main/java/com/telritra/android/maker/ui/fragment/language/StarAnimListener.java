/*
 * Listens to one flying star. When its flight ends it updates the colour counter and the total for
 * that star, and the last star of a colour also swaps in the final image and runs the completion
 * callback. The star view is hidden at once and removed 100 ms later through RemoveViewTask.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

class StarAnimListener implements Animation.AnimationListener{
    final FragmentSceneList fragment;
    final int startValue;
    final int includeCount;
    final int startIndex;
    final int total;
    final int starIndex;
    final TextView score;
    final TextView starCount;
    final int finalStarRes;
    final GifImageView targetView;
    final RelativeLayout layout;
    final Runnable onComplete;
    final View clonedStar;


    /**
     * Parameters map to differently named fields: index goes to startIndex, count to includeCount,
     * valueText to score and totalView to starCount.
     */
    StarAnimListener(FragmentSceneList fragmentSceneList, int startValue, int starIndex, int index, int total, TextView valueText, TextView totalView, int count, GifImageView targetView, int finalStarRes, Runnable onComplete, View clonedStar, RelativeLayout parentLayout) {
        this.fragment = fragmentSceneList;
        this.startValue = startValue;
        this.starIndex = starIndex;
        this.startIndex = index;
        this.total = total;
        this.score = valueText;
        this.starCount = totalView;
        this.includeCount = count;
        this.targetView = targetView;
        this.finalStarRes = finalStarRes;
        this.onComplete = onComplete;
        this.clonedStar = clonedStar;
        this.layout = parentLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Example: startValue 3, startIndex 2, starIndex 3 shows 3+3-2+1=5.
        int currentScore = startValue + starIndex - startIndex + 1;
        int totalScore = total + starIndex - startIndex + 1;
        score.setText(String.valueOf(currentScore));
        starCount.setText(String.valueOf(totalScore));
        // The last star of a colour has index startIndex + includeCount - 1. Example: startIndex 2
        // and includeCount 3 end at star 4.
        if (starIndex == startIndex + includeCount - 1) {
            targetView.setImageResource(finalStarRes);
            if (null != onComplete) {
                onComplete.run();
            }
        }
        // Removal is left to a posted task instead of this callback, which runs while the parent
        // is drawing, and hiding the view first keeps it from showing in the meantime.
        clonedStar.setVisibility(View.GONE);
        // 100ms 后删除
        fragment.postDelayedTask(new RemoveViewTask(this), 100);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
