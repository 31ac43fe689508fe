// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's calls; not the library itself.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A (rounded) line along the bottom that slides from title to title with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        PositionData current = mPositions.get(Math.min(Math.max(position, 0), mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(Math.max(position + 1, 0), mPositions.size() - 1));
        boolean wrap = mMode == MODE_WRAP_CONTENT;
        float left = (wrap ? current.mContentLeft : current.mLeft) * (1 - positionOffset) + (wrap ? next.mContentLeft : next.mLeft) * positionOffset;
        float right = (wrap ? current.mContentRight : current.mRight) * (1 - positionOffset) + (wrap ? next.mContentRight : next.mRight) * positionOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        if (!mColors.isEmpty()) {
            int from = mColors.get(Math.abs(position) % mColors.size());
            int to = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) EVALUATOR.evaluate(positionOffset, from, to));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    /**
     * Any int is stored here, and any value but MODE_WRAP_CONTENT draws as MODE_MATCH_EDGE; the
     * library also has MODE_EXACTLY and throws IllegalArgumentException for a mode it does not
     * support.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
