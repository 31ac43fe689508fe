/*
 * Lets the user paint over an image with a wide round stroke that reveals a pixelated copy of the
 * image under the finger. The copy is made by shrinking the bitmap to 20 pixels wide when an image
 * is set. onLayout then enlarges it without filtering to the image's on-screen rectangle, so each
 * pixel becomes a block. Touch events build one Stroke path per gesture. onDraw paints all paths
 * into an offscreen layer and draws the enlarged copy with SRC_IN, so it survives only where the
 * paths are.
 */
package alx.cropimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * 马赛克、擦除操作
 */
public class MosaicView extends AppCompatImageView {
    /**
     * Shared by every Stroke and by the mask pass in onDraw: 64 px round-capped strokes, with the
     * transfer mode switched on only while the mosaic bitmap is drawn.
     */
    private Paint paint;
    /**
     * One Stroke per touch-down, kept until clearStrokes.
     */
    private ArrayList<Stroke> strokes;
    private Stroke currentStroke;
    private float lastX, lastY;
    /**
     * Pixelated source: 20 px wide after makeBlurSource, then enlarged in place by onLayout to the
     * image's on-screen size.
     */
    private Bitmap blurBitmap;
    /**
     * Image area on screen from getBitmapRect, refreshed on layout; strokes and mosaic are clipped
     * to it.
     */
    private RectF clipRect;
    private PorterDuffXfermode xfermode;
    /**
     * 是否是马赛克模式
     */
    private boolean blurMode = true;
    /**
     * 使用或擦除中
     */
    private boolean stroking = false;

    public MosaicView(Context context) {
        super(context);
        init();
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MosaicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(64f);
        strokes = new ArrayList<>();
        clipRect = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Shrinks the bitmap to 20 px wide while keeping its ratio: an 800x800 image scales by 0.025
     * to 20x20. Enlarging it later turns each of those pixels into one block.
     */
    private void makeBlurSource(Bitmap bitmap) {
        int origWidth = bitmap.getWidth();
        float scale = 20 / (float) origWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        blurBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                origWidth, bitmap.getHeight(), matrix, true);
    }

    /**
     * One finger gesture as a path: a moveTo at touch-down, then quadratic segments during the
     * move.
     */
    class Stroke {
        Path path = new Path();
        boolean hasCurve;
        // Start point of path
        float startX, startY;

        void draw(Canvas canvas) {
            if (path != null) {
                canvas.drawPath(path, paint);
            }
        }

        void start(float x, float y) {
            this.startX = x;
            this.startY = y;
            path.moveTo(x, y);
        }

        /**
         * The control point is the previous touch sample and the end point is the current one.
         */
        void curveTo(float x, float y, float x2, float y2) {
            hasCurve = true;
            path.quadTo(x, y, x2, y2);
        }

        /**
         * 划线
         */
        void extend() {
            // A tap with no curve gets a 0.1 px line so the round cap leaves a dot.
            if (!hasCurve) {
                path.lineTo(startX, startY + 0.1f);
                invalidate();
            }
        }
    }

    /**
     * Maps the drawable through the image matrix: indices 0 and 4 hold the x and y scale, and 2
     * and 5 the translation. Padding is added, and the result is clipped to the view. Example: an
     * 800 px wide drawable at scale 0.5 with translation 40 spans 40 to 440. With no drawable it
     * returns an empty rectangle.
     */
    private RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // get scale values [a,b,c,d,e,f,g,h,i] a和e分别代表宽和高上的缩放系数
        float sx = values[0];
        float sy = values[4];
        // get translation values, tx和ty之解析来自offset + padding
        float tx = values[2] + getPaddingLeft();
        float ty = values[5] + getPaddingTop();
        int realWidth = drawable.getIntrinsicWidth();
        int realHeight = drawable.getIntrinsicHeight();
        int bmpWidth = Math.round(realWidth * sx);
        int bmpHeight = Math.round(realHeight * sy);
        float startX = Math.max(tx, 0);
        float startY = Math.max(ty, 0);
        float endX = Math.min(bmpWidth + startX, getWidth());
        float endY = Math.min(bmpHeight + startY, getHeight());
        RectF bitmapRect = new RectF(startX, startY, endX, endY);
        return bitmapRect;
    }

    public void clearStrokes() {
        strokes.clear();
        invalidate();
    }

    public boolean isStroking() {
        return stroking;
    }

    /**
     * Snapshots the view as rendered, image plus mosaic strokes, by enabling the drawing cache
     * just long enough to copy it.
     */
    public Bitmap getBlurBitmap() {
        setDrawingCacheEnabled(true);
        Bitmap cache = getDrawingCache();
        Bitmap copy = Bitmap.createBitmap(cache);
        setDrawingCacheEnabled(false);
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!strokes.isEmpty()) {
            // Strokes and mask go into an offscreen layer so SRC_IN composes only against the
            // stroke pixels, not the image below.
            int state = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.clipRect(clipRect);
            // 画笔/橡皮轨迹
            for (Stroke stroke : strokes) {
                stroke.draw(canvas);
            }
            // SRC_IN keeps the mosaic only where a stroke was painted, using the stroke coverage
            // as the mask, so the paint's own colour never shows.
            paint.setXfermode(xfermode);
            // 画masaicBitmap，即遮罩
            canvas.drawBitmap(blurBitmap, clipRect.left, clipRect.top, paint);
            paint.setXfermode(null);
            // Restoring the layer composites the revealed mosaic over the image drawn by
            // super.onDraw.
            canvas.restoreToCount(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Each layout rescales the current blurBitmap to the drawable's screen rectangle, so it
        // matches the image when drawn at clipRect. No filtering, so each source pixel becomes a
        // sharp mosaic block.
        if (blurBitmap != null && blurMode) {
            clipRect = getBitmapRect();
            Matrix matrix = new Matrix();
            matrix.setTranslate(clipRect.left, clipRect.top);
            float scaleX = (clipRect.right - clipRect.left) / (float) blurBitmap.getWidth();
            float scaleY = (clipRect.bottom - clipRect.top) / (float) blurBitmap.getHeight();
            matrix.postScale(scaleX, scaleY);
            blurBitmap = Bitmap.createBitmap(blurBitmap, 0, 0, blurBitmap.getWidth(), blurBitmap.getHeight(), matrix, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down event when mosaic mode is off means the view receives
                // none of that gesture's later events.
                if (!blurMode)
                    return false;
                stroking = true;
                float x = event.getX();
                float y = event.getY();
                currentStroke = new Stroke();
                currentStroke.start(x, y);
                strokes.add(currentStroke);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                y = event.getY();
                // Moves of 5 px or less on both axes add no segment, but lastX and lastY still
                // advance to the latest sample.
                if (Math.abs(x - lastX) > 5 || Math.abs(y - lastY) > 5) {
                    currentStroke.curveTo(lastX, lastY, x, y);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Ends the gesture; a tap without movement gets its dot here.
                currentStroke.extend();
                break;
            // Any other action value is left unconsumed.
            default:
                return false;
        }
        return true;
    }

    /**
     * @param blurMode 是否开启马赛克模式
     */
    public void setBlurMode(boolean blurMode) {
        // Switching mode also clears stroking. Turning the mode off stops new strokes at the next
        // touch-down and stops onLayout rescaling, but keeps existing strokes.
        this.blurMode = blurMode;
        stroking = false;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The blur source is rebuilt whenever the image changes; setImageDrawable requests the
        // layout that scales it.
        makeBlurSource(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Only bitmap drawables give a mosaic source; any other drawable keeps the previous one.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            makeBlurSource(bitmap);
            // An image of the same size brings no layout of its own, and only layout scales the source.
            requestLayout();
        }
    }
}
