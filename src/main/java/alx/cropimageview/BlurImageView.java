/*
 * Lets a finger paint a blur onto a bitmap: each touch cuts a square around the point, blurs it
 * with RenderScript, and onDraw masks it to a disc. setImageBitmap has to come first, since it
 * stores the bitmap, wraps it in blurCanvas and supplies the bounds used for touches and layers.
 * onDraw paints the disc on screen and, through blurCanvas, into the source bitmap itself, so
 * blurred spots accumulate in what getBlurBitmap returns.
 */
package alx.cropimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class BlurImageView extends AppCompatImageView {
    private Bitmap sourceBitmap;
    private Canvas blurCanvas;
    private Paint blurPaint;
    /**
     * Radius of the circular brush and half the side of the cut square; blur strength is fixed
     * separately in blurBitmap.
     */
    private int blurRadius = 20;
    private Bitmap blurredBitmap;
    private boolean blurEnabled = true;

    private int viewHeight = 0;
    private int viewWidth = 0;

    private Bitmap circleBitmap;
    private Paint circlePaint;

    private float touchX = 0;
    private float touchY = 0;

    /**
     * SRC_ATOP keeps new pixels only where the layer already has alpha, which clips the blurred
     * square to the disc.
     */
    private PorterDuffXfermode xfermode;

    /**
     * Returns a new ARGB_8888 copy blurred at radius 25, the intrinsic's maximum, and leaves the
     * input unchanged; a RenderScript context is created and destroyed on each call.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // renderscript 初始化
        RenderScript rs = RenderScript.create(context);
        // 创建另外3个需要的RenderScript对象
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);

        theIntrinsic.setRadius(25);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }

    public BlurImageView(Context context){
        this(context, null);
    }
    public BlurImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initCircle(){
        circlePaint = new Paint();
        // A 40×40 bitmap by default, holding an opaque filled circle of radius blurRadius that
        // serves as the mask.
        circleBitmap = Bitmap.createBitmap(blurRadius*2, blurRadius*2, Bitmap.Config.ARGB_8888);
        Canvas tmpCanas = new Canvas(circleBitmap);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.GREEN);
        circlePaint.setStrokeWidth(0);
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setFilterBitmap(true);

        tmpCanas.drawCircle(blurRadius, blurRadius, blurRadius, circlePaint);
    }

    private void initPaints() {
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setStrokeWidth(0);
        blurPaint.setDither(true);
        blurPaint.setFilterBitmap(true);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        initCircle();
    }

    private void updateBlurredRegion() {
        // With radius 20 and a touch at (5, 30), x0 = -15 becomes 0 and x1 = 25, giving a cut 25
        // px wide; near the far edges x1 and y1 are clipped to the bitmap instead.
        int x0 = (int) (touchX - blurRadius);
        int x1 = (int) (touchX + blurRadius);
        int y0 = (int) (touchY - blurRadius);
        int y1 = (int) (touchY + blurRadius);

        x0 = (x0 < 0) ? 0 : x0;
        y0 = (y0 < 0) ? 0 : y0;
        // Keeps width and height at least one pixel, which createBitmap requires.
        x1 = (x1 < x0) ? (x0 + 1) : x1;
        y1 = (y1 < y0) ? y0+1 : y1;
        y1 = (y1 > sourceBitmap.getHeight()) ? sourceBitmap.getHeight() : y1;
        x1 = (x1 > sourceBitmap.getWidth()) ? sourceBitmap.getWidth() : x1;

        Bitmap blurregion = Bitmap.createBitmap(sourceBitmap, x0, y0, x1 - x0, y1 - y0);
        // blur the Bitmap
        blurredBitmap = blurBitmap(getContext(), blurregion);
        blurregion.recycle();
    }

    public Bitmap getBlurBitmap() {
        return sourceBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x0/y0 stay unclamped so the disc remains centred on the touch near the left or top edge,
        // while x/y are clamped to match where updateBlurredRegion started its cut.
        float x0 = touchX - blurRadius;
        float y0 = touchY - blurRadius;
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, 0, 0, null);
        }
        // An offscreen layer lets SRC_ATOP see only the disc, not the image under it; restoring
        // the layer blends the result onto the canvas.
        int layer = canvas.saveLayer(0, 0, viewWidth, viewHeight, blurPaint, Canvas.ALL_SAVE_FLAG);

        if (blurredBitmap != null) {
            float x = touchX - blurRadius;
            float y = touchY - blurRadius;
            x = (x < 0) ? 0 : x;
            y = (y < 0) ? 0 : y;

            blurPaint.setXfermode(null);
            blurPaint.setColor(Color.GREEN);
            canvas.drawBitmap(circleBitmap, x0, y0, blurPaint);
            blurPaint.setXfermode(xfermode);
            canvas.drawBitmap(blurredBitmap, x, y, blurPaint);

            // Repeats the composition on blurCanvas, which draws into sourceBitmap, so the blurred
            // disc stays in the bitmap.
            final int bllayer = blurCanvas.saveLayer(0, 0, viewWidth, viewHeight, circlePaint, Canvas.ALL_SAVE_FLAG);
            blurPaint.setXfermode(null);
            blurPaint.setColor(Color.GREEN);
            blurCanvas.drawBitmap(circleBitmap, x0, y0, blurPaint);
            blurPaint.setXfermode(xfermode);
            blurCanvas.drawBitmap(blurredBitmap, x, y, blurPaint);
            blurCanvas.restoreToCount(bllayer);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // UP and CANCEL end the gesture; DOWN and MOVE continue, so each move re-blurs at the new
        // point.
        if ( false == blurEnabled || sourceBitmap == null || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_UP) {
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        if (x < 0 || y < 0 || x > viewWidth || y > viewHeight){
            return false;
        }

        touchX = x;
        touchY = y;
        updateBlurredRegion();
        invalidate();
        return true;
    }

    public void setBlurMode(boolean enabled){
        blurEnabled = enabled;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        // Canvas needs a mutable bitmap, so an immutable one throws here.
        blurCanvas = new Canvas(sourceBitmap);
        viewHeight = sourceBitmap.getHeight();
        viewWidth = sourceBitmap.getWidth();
        super.setImageBitmap(bitmap);
    }
}
