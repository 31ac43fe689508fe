/*
 * Draws a bubble image with a centred text label that follows a progress position along the view's
 * width. setProgressText stores the position and label and asks for a redraw, and onDraw places
 * the bubble from that position. A pre-draw listener registered in the constructor refreshes the
 * measured size, the text paint and the pixels-per-step scale before each draw pass, so drawing
 * relies on that listener having run at least once.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telritra.android.maker.R;

public class ProgressTextView extends View {
    private int textColor = Color.WHITE;
    private int measuredWidth;
    private int measuredHeight;
    private int progress=0;
    private Paint paint;
    private String text="";
    private int maxProgress = 70;
    private float thumbHalfWidth;
    private int textSize =36;
    private double scale;
    public Bitmap bubbleBitmap;

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context != null && attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView);
            textColor = ta.getColor(R.styleable.ProgressTextView_ptv_textColor, Color.WHITE);
            textSize = ta.getDimensionPixelSize(R.styleable.ProgressTextView_ptv_thumWidth, textSize);
            // Half of the thumb width plus 3 px; with the default of 20 it is 11.5.
            thumbHalfWidth = (ta.getDimension(R.styleable.ProgressTextView_ptv_thumWidth, 20) + 3) / 2;
        }
        registerPreDrawListener();
        bubbleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.paopao);
    }

    private void drawBubble(Canvas canvas) {
        float draggedDistance = (float) (progress * scale);
        float startX = draggedDistance;
        float textWidth = paint.measureText(text);
        float halfOfTextWidth = textWidth / 2;
        // Keeps a label wider than the bubble from spilling off the left edge: progress 0 with a
        // 60 px label gives a half width of 30, and 0 + 11.5 < 30 moves startX to 18.5.
        if (startX + thumbHalfWidth < halfOfTextWidth) {
            startX += halfOfTextWidth - (thumbHalfWidth + startX);
        }

        // Near the right edge the bubble is pulled 20 px back toward the left.
        if (startX + 20 > measuredWidth) {
            startX -= 20;
        }
        canvas.drawBitmap(bubbleBitmap, startX - 5, 0, paint);
        canvas.drawText(this.text, startX - 5 + bubbleBitmap.getWidth() / 2, bubbleBitmap.getHeight() / 2, paint);
    }

    private void updateScale() {
        // Pixels per progress step over the width minus four half-thumbs: a 300 px view with half
        // thumb 11.5 gives (300 - 46) / 70 ≈ 3.63.
        scale = (double) (measuredWidth - thumbHalfWidth * 4) / maxProgress;

    }

    private void registerPreDrawListener() {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                measuredHeight = getMeasuredHeight();
                measuredWidth = getMeasuredWidth();
                initPaint();
                updateScale();
                return true;
            }
        });
    }

    private void initPaint() {
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    public void setProgressText(int progress, String text) {
        this.progress = progress;
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBubble(canvas);
        super.onDraw(canvas);
    }

}
