/*
 * Adds horizontal gaps around grid items, choosing each item's left and right inset by its column,
 * the layout position modulo spanCount. Edge columns get the full spacing on their outer side and
 * half on the inner side; middle columns get half on both sides.
 */
package com.telritra.android.maker.adpater.recharge;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.MyApplication;

public class RechargeDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int parentWidth = -1;

    /**
     * Uses a spacing of 15dp.
     */
    public RechargeDecoration(int spanCount) {
        this.spanCount = spanCount;
        this.spacing = toPx(15);
    }

    /**
     * @param spacing spacing in pixels
     */
    public RechargeDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    /**
     * Scales dp by the display density and truncates, e.g. 15dp at density 2.75 gives 41px.
     */
    private int toPx(int dp) {
        return (int) (dp * MyApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parentWidth == -1) {
            parentWidth = parent.getMeasuredWidth();
        }

        // Example with spanCount 3 and spacing 30: column 0 gets 30 left and 15 right, column 1
        // gets 15 and 15, column 2 gets 15 and 30, so neighbours sum to 30. With spanCount 1 every
        // item takes this first branch; spanCount must be above 0.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = spacing;
            outRect.right = outRect.left / 2;
        } else if (parent.getChildLayoutPosition(view) % spanCount == spanCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
