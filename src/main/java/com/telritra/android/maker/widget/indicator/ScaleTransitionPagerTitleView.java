/*
 * Pager title that scales with the transition progress, on top of the colour change handled by
 * ColorTransitionPagerTitleView.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Scales linearly from minScale up to 1; with 0.75 and enterPercent 0.4 the scale is 0.75
        // + 0.25*0.4 = 0.85.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter, going from 1 down to minScale; leavePercent 0.4 gives 1 - 0.25*0.4 =
        // 0.9.
        setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * 设置最小的缩放倍数
     */
    public void setMinScale(float minScale) {
        // Takes effect on the next onEnter or onLeave; the current scale is not changed here.
        this.minScale = minScale;
    }


}
