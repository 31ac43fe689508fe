/*
 * Measures and draws pageCount circles in a centred row, each centre three radii from the next.
 * The current page's circle is white and the others are half-transparent white. setPageCount also
 * requests a layout because the measured width depends on the count; setCurrentPage only redraws.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of small circles, one per page, with the current page's circle filled.
 */
public class CirclePageIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int pageCount;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp converted to pixels: with density 2 the radius is 8 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        requestLayout();
        invalidate();
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each circle takes its diameter plus one radius of space.
        int width = (int) (pageCount * radius * 3 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = radius * 3;
        // Centres the row. With width 100, 3 pages and radius 8 (step 24): start = (100-72)/2 + 12
        // = 26, so centres fall at 26, 50 and 74.
        float start = (getWidth() - pageCount * step) / 2 + step / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            // A current page outside 0..pageCount-1 leaves every circle in the dim colour.
            paint.setColor(i == currentPage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(start + i * step, y, radius, paint);
        }
    }
}
