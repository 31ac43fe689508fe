/*
 * Draws a rectangular crop frame on a Canvas: a thin white border around a stored rectangle, plus
 * a thick white L-shaped mark at each corner whose arms are handleSize pixels long. Callers set
 * the rectangle with setBounds before calling draw. They read the handle size to match touches
 * against the corners.
 */
package alx.cropimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The crop frame drawn over the picture: its border and the four corner handles that the user
 * drags to resize it (CropImageView hit-tests the handles by their size).
 */
public class CropOverlay {

    private final Rect bounds = new Rect();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int handleSize;

    public CropOverlay(Context context) {
        // Converts 24 dp to whole pixels, adding 0.5 so the cast rounds. A density of 2.0 gives
        // 48.5, cut to 48; a density of 1.5 gives 36.5, cut to 36.
        handleSize = (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(6);
    }

    public void setBounds(Rect rect) {
        // Copies the values, so later changes to the caller's Rect do not move the frame.
        bounds.set(rect);
    }

    public Rect getBounds() {
        // Returns the held Rect itself, so changing it changes what the next draw paints.
        return bounds;
    }

    public int getHandleWidth() {
        return handleSize;
    }

    public int getHandleHeight() {
        return handleSize;
    }

    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, borderPaint);
        // The arms run inward from each corner, so a frame narrower or shorter than 2s gets
        // overlapping marks.
        int l = bounds.left, t = bounds.top, r = bounds.right, b = bounds.bottom, s = handleSize;
        // an L-shaped mark at each corner
        canvas.drawLine(l, t, l + s, t, handlePaint);
        canvas.drawLine(l, t, l, t + s, handlePaint);
        canvas.drawLine(r - s, t, r, t, handlePaint);
        canvas.drawLine(r, t, r, t + s, handlePaint);
        canvas.drawLine(l, b, l + s, b, handlePaint);
        canvas.drawLine(l, b - s, l, b, handlePaint);
        canvas.drawLine(r - s, b, r, b, handlePaint);
        canvas.drawLine(r, b - s, r, b, handlePaint);
    }
}
