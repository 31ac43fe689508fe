/*
 * Draws evenly spaced white lines while showLine is set, and a yellow outline for each rectangle
 * in the list. setShowLine and setRectList request a redraw; setLinesX and setLinesY only store
 * the count. New counts therefore appear on the next redraw, such as the one setShowLine triggers.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.telritra.android.bean.RectIcon;

import java.util.List;

/**
 * Overlay of the scene editors: the grid lines over the scene picture (when shown) and the outline
 * of each element's rectangle.
 */
public class GridView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showLine;
    private int linesX;
    private int linesY;
    /**
     * Kept by reference, so later changes to the list show on the next redraw. A null list draws
     * no outlines.
     */
    private List<RectIcon> rectList;

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2);
        rectPaint.setColor(Color.YELLOW);
        // Stroke style draws only the outline, leaving the picture inside each rectangle visible.
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(3);
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        invalidate();
    }

    /** Number of vertical lines, spread evenly over the width. */
    public void setLinesX(int linesX) {
        this.linesX = linesX;
    }

    /** Number of horizontal lines, spread evenly over the height. */
    public void setLinesY(int linesY) {
        this.linesY = linesY;
    }

    public void setRectList(List<RectIcon> rectList) {
        this.rectList = rectList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (showLine) {
            for (int i = 1; i <= linesX; i++) {
                // Line i of n sits at i/(n+1) of the width, so neither edge gets a line. With
                // width 300 and linesX 2, lines fall at 100 and 200. The float cast keeps the
                // fraction from being cut off by integer division.
                float x = w * i / (float) (linesX + 1);
                canvas.drawLine(x, 0, x, h, linePaint);
            }
            for (int i = 1; i <= linesY; i++) {
                float y = h * i / (float) (linesY + 1);
                canvas.drawLine(0, y, w, y, linePaint);
            }
        }
        if (rectList != null) {
            for (RectIcon rect : rectList) {
                canvas.drawRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), rectPaint);
            }
        }
    }
}
