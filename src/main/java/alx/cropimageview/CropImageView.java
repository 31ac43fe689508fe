/*
 * Shows a bitmap stretched over the whole view with a movable crop rectangle on top, dimming
 * everything outside it and placing cancel and confirm drawables beside it. setBitmap stores the
 * image and raises needsLayout. Every onDraw then runs updateLayout, which first fits cropRect to
 * the image's centred size, later keeps it inside the view, then copies it to the overlay and
 * moves the buttons. onTouchEvent picks a drag target on touch-down with hitTestHandle, which
 * reads those overlay bounds, then moves a corner or the whole rectangle, optionally snapping to a
 * grid. getCropImage renders the image and cuts out cropRect.
 */
package alx.cropimageview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 图片上添加两个按钮，一个是取消，另一个是确定
 * 可以通过坐标切割
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Static, so every CropImageView shares one pair of listeners, and the latest setter call from
     * any instance replaces them for all.
     */
    public static View.OnClickListener confirmListener;
    public static View.OnClickListener cancelListener;

    /**
     * Current drag target, using the hitTestHandle codes 1-6; 7 is set when a second finger lifts
     * or a touch starts, and matches no case in the move handling, so no drag happens.
     */
    public int dragMode = 7;
    /**
     * Image size in dp as given to setBitmap; updateLayout converts it with dpToPx and uses its
     * ratio to fit the first crop rectangle.
     */
    private int imageWidth;
    private int imageHeight;

    /**
     * Sizes taken from the measure specs in onMeasure. Only the grid setters read them, so those
     * setters give zero-sized cells if called before measuring.
     */
    private int viewWidth, viewHeight;
    // 裁剪按钮
    private Drawable cancelButton;
    private Drawable confirmButton;

    protected Context context;

    protected Drawable image;

    /**
     * The whole view, from 0,0 to its width and height, set on the first layout pass only.
     */
    protected Rect viewBounds = new Rect();

    /**
     * Same rectangle as viewBounds, so the image is drawn stretched over the entire view whatever
     * its own ratio.
     */
    protected Rect imageBounds = new Rect();

    /**
     * Crop area in view pixels; touch handling edits it in place and getCropImage reads it as the
     * cut-out region.
     */
    public Rect cropRect = new Rect();
    protected Rect cancelBounds = new Rect();
    protected Rect confirmBounds = new Rect();

    protected CropOverlay overlay;
    /**
     * True until the first updateLayout pass has fitted cropRect to the image; setBitmap sets it
     * again so a new image gets a fresh rectangle.
     */
    protected boolean needsLayout = true;

    /**
     * Finger position from the previous event, used to turn each move into a delta and read by
     * updateLayout's hit test.
     */
    private float touchX = 0, touchY = 0;
    /**
     * 1 while one finger is down, 2 on the first event with several fingers, 3 on later
     * multi-finger events; moves act only in state 1.
     */
    private int pointerState = 1;
    private boolean insideCrop = true;
    // 缩放率
    private float imageScale = 0;
    /**
     * 不做拉伸，保持等比例
     */
    private boolean squareMode = false;
    /**
     * Enables grid snapping: corner drags jump to grid lines, and a body drag settles on the
     * nearest line when the finger lifts.
     */
    private boolean showLine = false;
    /**
     * Grid line indices picked by snapToGrid, kept between calls.
     */
    private int selectedRow = 0, selectedColumn = 0;
    /**
     * Pixel size of one grid cell, computed by the grid setters.
     */
    private float cellWidth, cellHeight;

    /**
     * Cell counts, one more than the value passed to the grid setters; snapToGrid never rounds an
     * index up past them.
     */
    private int gridColumns;
    private int gridRows;
    /**
     * False while a finger is moving, which hides the buttons until the gesture ends or a pointer
     * lifts.
     */
    private boolean showHandles = true;
    /**
     * Pixel position of the chosen grid lines: selectedColumn times cellWidth and selectedRow
     * times cellHeight.
     */
    private float snapX, snapY;

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void snapToGrid(float x_val, float y_val) {
        switch (dragMode) {
            case 1:
                selectedColumn = (int) (x_val / cellWidth);
                selectedRow = (int) (y_val / cellHeight);
                break;
            case 4:
                // A remainder under one pixel counts as lying on the line, so the index is not
                // bumped to the next one.
                if ((int) (x_val % cellWidth) == 0) {
                    selectedColumn = (int) (x_val / cellWidth);
                } else if (((int) (x_val / cellWidth) + 1) > gridColumns) {
                    selectedColumn = gridColumns;
                } else {
                    selectedColumn = ((int) (x_val / cellWidth) + 1);
                }


                // A point exactly on a row line stays on that line; otherwise it moves to the next
                // line.
                if ((int) (y_val % cellHeight) == 0) {
                    selectedRow = (int) (y_val / cellHeight);
                } else if ((int) (y_val / cellHeight) + 1 > gridRows) {
                    selectedRow = gridRows;
                } else {
                    selectedRow = ((int) (y_val / cellHeight) + 1);
                }
                break;
            case 2:
                if ((int) (x_val % cellWidth) == 0) {
                    selectedColumn = (int) (x_val / cellWidth);
                } else if (((int) (x_val / cellWidth) + 1) > gridColumns) {
                    selectedColumn = gridColumns;
                } else {
                    selectedColumn = ((int) (x_val / cellWidth) + 1);
                }

                selectedRow = (int) (y_val / cellHeight);
                break;
            case 3:
                selectedColumn = (int) (x_val / cellWidth);
                if ((int) (y_val % cellHeight) == 0) {
                    selectedRow = (int) (y_val / cellHeight);
                } else if (((int) (y_val / cellHeight) + 1) > gridRows) {
                    selectedRow = gridRows;
                } else {
                    selectedRow = ((int) (y_val / cellHeight) + 1);
                }
                break;
            default:
                break;
        }

        snapX = (float) selectedColumn * cellWidth;
        snapY = (float) selectedRow * cellHeight;
    }

    @SuppressLint("NewApi")
    private void init(Context context) {
        cancelButton = getResources().getDrawable(R.mipmap.btn_mis);
        confirmButton = getResources().getDrawable(R.mipmap.btn_right);

        this.context = context;
        try {
            // The view draws on a software layer; if setLayerType throws, the error is only
            // printed and setup goes on.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Its bounds start empty; updateLayout sets them to cropRect, and hitTestHandle reads
        // them.
        overlay = new CropOverlay(context);
    }

    protected void updateLayout() {
        if (needsLayout) {
            // On the first pass w and h are the full view size, so l and t come out as 0 and r
            // equals the width.
            int w = getWidth();
            int h = getHeight();
            int l = ((getWidth() - w) / 2);
            int t = ((getHeight() - h) / 2);
            int r = w + l;
            // Provisional button positions; the code at the end of this method always overwrites
            // them.
            cancelBounds.set(l + 10, t - 20, l + 10 + 10, t - 20 + 10);
            confirmBounds.set(r - 10 - 10, t - 20, r - 10, t - 20 + 10);

            // 点击裁剪范围(全屏)
            viewBounds.set(l, t, r, h + t);

            // 显示的图片大小等于图片实际大小
            imageBounds.set(viewBounds);
            // Example: a 1080x1920 view and a 500x400 dp image at density 3 give 1500x1200 px.
            // That is wider than the view, so w becomes 1080 and h becomes 400*1080/500 = 864, and
            // the rectangle is then centred with top (1920-864)/2 = 528.
            w = dpToPx(context, imageWidth);
            h = dpToPx(context, imageHeight);

            // 图片大于裁剪区域
            if (w > getWidth()) {
                w = getWidth();
                h = (imageHeight * w / imageWidth);
            }
            // Checked after the width fit, so an image that is still too tall is shrunk again by
            // height, keeping the dp ratio under integer division.
            if (h > getHeight()) {
                h = getHeight();
                w = (imageWidth * h / imageHeight);
            }

            l = ((getWidth() - w) / 2);
            t = ((getHeight() - h) / 2);

            // 裁剪区域等于图片大小
            cropRect.set(l, t, l + w, t + h);
            needsLayout = false;
        } else {
            // Later passes only clamp the existing rectangle; the last touch point decides whether
            // it is shifted as a whole or trimmed edge by edge.
            int hit = hitTestHandle((int) touchX, (int) touchY);

            // 图片拖动到边界处理
            if (hit == 5) {
                // Body drag: each overflowing side is pushed back while width and height are kept,
                // so left -30 and right 470 become 0 and 500.
                if (cropRect.left < 0) {
                    cropRect.right = cropRect.width();
                    cropRect.left = 0;
                }
                if (cropRect.top < 0) {
                    cropRect.bottom = cropRect.height();
                    cropRect.top = 0;
                }
                if (cropRect.right > getWidth()) {
                    cropRect.left = getWidth() - cropRect.width();
                    cropRect.right = getWidth();
                }
                if (cropRect.bottom > getHeight()) {
                    cropRect.top = getHeight() - cropRect.height();
                    cropRect.bottom = getHeight();
                }
                cropRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
            } else {
                // Left and top are clamped to 0 without moving the opposite side. For right and
                // bottom, width() is read after the edge has moved, so left keeps its value: left
                // 100 and right 1200 in a 1080-wide view end as 100 and 1080.
                if (cropRect.left < 0) cropRect.left = 0;
                if (cropRect.top < 0) cropRect.top = 0;
                if (cropRect.right > getWidth()) {
                    cropRect.right = getWidth();
                    cropRect.left = getWidth() - cropRect.width();
                }
                if (cropRect.bottom > getHeight()) {
                    cropRect.bottom = getHeight();
                    cropRect.top = getHeight() - cropRect.height();
                }
                cropRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
            }
        }

        // The image is drawn over the full view, while the overlay follows the crop rectangle.
        image.setBounds(imageBounds);
        overlay.setBounds(cropRect);

        // Buttons sit 10 px inside the crop's left and right sides; w is the room left between
        // them.
        int cl = cropRect.left + 10;
        int cr = cropRect.right - 10;
        int w = cr - cl - (cancelButton.getMinimumWidth() + confirmButton.getMinimumWidth());
        // If the rectangle is too narrow, both sides move outward by half the shortfall plus one.
        // Example: cr - cl = 100 with two 80 px buttons gives w = -60, so each side moves out 32
        // and the buttons end 4 px apart.
        if (w < 0) {
            w = ((Math.abs(w) + 2) / 2);
            cl = cl - w - 1;
            cr = cr + w + 1;
        }
        // ct is the buttons' bottom edge, 10 px above the crop. If the buttons would cross the
        // view top, they go 10 px below the crop instead. If that passes the view bottom, they go
        // just inside the crop's lower edge.
        int ct = cropRect.top - 10;
        if ((ct - cancelButton.getMinimumHeight()) < 0) {
            ct = cropRect.bottom + cancelButton.getMinimumHeight() + 10;
            if (ct > getHeight()) {
                ct = cropRect.bottom - 10;
            }
        }
        cancelBounds.set(
                cl, ct - cancelButton.getMinimumHeight(),
                cl + cancelButton.getMinimumWidth(), ct);
        cancelButton.setBounds(cancelBounds);
        confirmBounds.set(
                cr - confirmButton.getMinimumWidth(),
                ct - confirmButton.getMinimumHeight(), cr, ct);
        confirmButton.setBounds(confirmBounds);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 33 dp at density 1.5 gives 49.5
     * + 0.5 = 50.
     */
    public int dpToPx(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // 1-4：左上、右上、左下、右下角；5：裁剪框内；6：裁剪框外
    public int hitTestHandle(int x, int y) {

        // Corners are squares of the overlay's handle size inside each corner of its bounds,
        // tested as half-open ranges. When the rectangle is smaller than two handles the corners
        // overlap, and the lower code wins because the corners are tested in order.
        Rect bounds = overlay.getBounds();

        int w = overlay.getHandleWidth();
        int h = overlay.getHandleHeight();

        if ((bounds.left <= x) && (x < (bounds.left + w))
                && (bounds.top <= y) && (y < (bounds.top + h))) {
            return 1;
        }

        if (((bounds.right - w) <= x) && (x < bounds.right)
                && (bounds.top <= y) && (y < (bounds.top + h))) {
            return 2;
        }

        if ((bounds.left <= x) && (x < (bounds.left + w)) &&
                (bounds.bottom - h) <= y && (y < bounds.bottom)) {
            return 3;
        }

        if (((bounds.right - w)) <= x && (x < bounds.right)
                && (bounds.bottom - h) <= y && (y < bounds.bottom)) {
            return 4;
        }

        if (bounds.contains(x, y)) {
            return 5;
        }

        return 6;
    }

    public boolean isSquareMode() {
        return squareMode;
    }

    /**
     * Replaces the image and flags a fresh layout, so the next draw refits cropRect to width by
     * height dp; scale is only stored, for CropResult.
     */
    public void setBitmap(Bitmap bitmap, float scale, int width, int height) {
        imageScale = scale;
        image = new BitmapDrawable(bitmap);
        imageWidth = width;
        imageHeight = height;
        needsLayout = true;
        invalidate();
    }

    public CropResult getCropImage() {
        // Draws the image into a view-sized bitmap, so cropRect's view coordinates address it
        // directly. Expects an image and at least one layout pass.
        Bitmap viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(viewBitmap);
        this.image.draw(canvas);
        Matrix matrix = new Matrix();
        // viewBounds and imageBounds are the same rectangle after layout, so this factor is 1 and
        // the result has cropRect's size in view pixels.
        float scale_diff = (float) viewBounds.width() / imageBounds.width();
        matrix.postScale(scale_diff, scale_diff);
        Bitmap croppedBitmap = Bitmap.createBitmap(viewBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height(), matrix, true);
        viewBitmap.recycle();

        // Coordinates are in view pixels, together with the scale given to setBitmap.
        CropResult result = new CropResult();
        result.left = cropRect.left;
        result.top = cropRect.top;
        result.right = cropRect.right;
        result.bottom = cropRect.bottom;
        result.scale = imageScale;
        result.bitmap = croppedBitmap;
        return result;
    }

    public Rect getCropRect() {
        // Returns the live rectangle, so changes made through it move the crop directly.
        return cropRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until an image with a non-zero intrinsic size is set.
        if (image == null) return;
        if (image.getIntrinsicWidth() == 0 || image.getIntrinsicHeight() == 0)
            return;
        // Layout runs on every frame, which is how touch edits to cropRect reach the overlay and
        // buttons.
        updateLayout();
        image.draw(canvas);

        canvas.save();
        // Clipping away the crop area lets the half-transparent black fill dim only the
        // surroundings. restore removes the clip before the buttons and overlay are drawn.
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        canvas.drawColor(Color.parseColor("#80000000"));

        canvas.restore();
        if (showHandles) {
            cancelButton.draw(canvas);
            confirmButton.draw(canvas);
        }
        overlay.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the spec sizes whatever the measure mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            if (pointerState == 1) {
                pointerState = 2;
            } else if (pointerState == 2) {
                pointerState = 3;
            }
        } else {
            // Re-anchors on the remaining finger so its first move is measured from where it is
            // now, not from where the gesture started.
            if (pointerState == 2 || pointerState == 3) {
                touchX = event.getX();
                touchY = event.getY();
            }
            pointerState = 1;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int w;
                int h;
                int l;
                int t;
                int x;
                int y;

                int r;
                int b;

                // Hides the buttons while dragging; they reappear on lift, cancel or pointer up.
                showHandles = false;

                if (pointerState == 3) {
                    break;
                } else if (pointerState == 1) {
                    // Delta from the previous event. The stored position is updated before the
                    // checks below, so a rejected move is not replayed later.
                    x = (int) (event.getX() - touchX);
                    y = (int) (event.getY() - touchY);

                    touchX = event.getX();
                    touchY = event.getY();

                    // A finger outside the view ends handling of this event with false.
                    if (touchX < getWidth() && touchX > 0 && touchY < getHeight() && touchY > 0) {
                    } else {
                        return false;
                    }
                    if (x != 0 || y != 0) {

                        // Each corner case first checks that the moved edges stay inside the view
                        // and otherwise drops the move. With showLine, the corner is instead set
                        // to the grid lines around the finger's position rather than moved by the
                        // delta.
                        switch (dragMode) {
                            case 1:
                                // In square mode the vertical change copies the horizontal one,
                                // with the sign chosen per corner, so width and height grow or
                                // shrink by the same amount.
                                h = isSquareMode() ? x : y;
                                t = cropRect.top + h;
                                l = cropRect.left + x;
                                if (t < 0 || l < 0) {
                                    return true;
                                }

                                if (!showLine) {
                                    cropRect.set(cropRect.left + x, cropRect.top + h, cropRect.right, cropRect.bottom);
                                } else {
                                    snapToGrid(touchX, touchY);
                                    cropRect.set((int) snapX, (int) snapY, cropRect.right, cropRect.bottom);
                                }
                                break;
                            case 2:
                                h = isSquareMode() ? -x : y;
                                t = cropRect.top + h;
                                r = cropRect.right + x;
                                if (t < 0 || r > getWidth()) {
                                    return true;
                                }

                                if (!showLine) {
                                    cropRect.set(cropRect.left, cropRect.top + h, cropRect.right + x, cropRect.bottom);
                                } else {
                                    snapToGrid(touchX, touchY);
                                    cropRect.set(cropRect.left, (int) snapY, (int) snapX, cropRect.bottom);
                                }
                                break;
                            case 3:
                                w = isSquareMode() ? -y : x;
                                l = cropRect.left + w;
                                b = cropRect.bottom + y;

                                if (l < 0 || b > getHeight()) {
                                    return true;
                                }

                                if (!showLine) {
                                    cropRect.set(cropRect.left + w, cropRect.top, cropRect.right, cropRect.bottom + y);
                                } else {
                                    snapToGrid(touchX, touchY);
                                    cropRect.set((int) snapX, cropRect.top, cropRect.right, (int) snapY);
                                }
                                break;
                            case 4:
                                w = isSquareMode() ? x : y;
                                r = cropRect.right + x;
                                b = cropRect.bottom + w;

                                if (r > getWidth() || b > getHeight()) {
                                    return true;
                                }

                                if (!showLine) {
                                    cropRect.set(cropRect.left, cropRect.top, cropRect.right + x, cropRect.bottom + w);
                                } else {
                                    snapToGrid(touchX, touchY);
                                    cropRect.set(cropRect.left, cropRect.top, (int) snapX, (int) snapY);
                                }
                                break;
                            case 5:
                                // Body drag only continues while the finger is inside the
                                // rectangle. The offset is clipped so the rectangle stops at the
                                // view edges: left 5 with x -20 moves it by -5.
                                insideCrop = cropRect.contains((int) event.getX(), (int) event.getY());
                                if (insideCrop) {
                                    int _x = 0, _y = 0;

                                    if (cropRect.left + x < 0) _x = -cropRect.left;
                                    else _x = x;

                                    if (cropRect.right + _x > getWidth()) _x = getWidth() - cropRect.right;

                                    if (cropRect.top + y < 0) _y = -cropRect.top;
                                    else _y = y;

                                    if (cropRect.bottom + _y > getHeight())
                                        _y = getHeight() - cropRect.bottom;

                                    cropRect.offset(_x, _y);
                                }
                                break;
                        }

                        // sort swaps any edges that a corner drag carried past the opposite side,
                        // so left stays at most right and top at most bottom.
                        cropRect.sort();
                        invalidate();

                    }
                }
                break;

            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                dragMode = 7;
                // The buttons are tested before the handles, so a tap on one fires its listener
                // and leaves dragMode 7, which starts no drag.
                if (cancelBounds.contains((int) touchX, (int) touchY)) {
                    if (cancelListener != null) {
                        cancelListener.onClick(this);
                    }
                } else if (confirmBounds.contains((int) touchX, (int) touchY)) {
                    if (confirmListener != null) {
                        confirmListener.onClick(this);
                    }
                } else {
                    dragMode = hitTestHandle((int) touchX, (int) touchY);
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a second finger ends the drag for the rest of the gesture.
                dragMode = 7;
                showHandles = true;
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                showHandles = true;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // After a body drag with the grid on, left and top move to the nearest grid line.
                // With cellWidth 100, left 260 moves +40 to 300, and left 230 moves -30 to 200.
                if (showLine && dragMode == 5) {
                    float offsetX = ((cropRect.left % cellWidth) > (cellWidth / 2)) ? (cellWidth - (cropRect.left % cellWidth)) : -(cropRect.left % cellWidth);
                    float offsetY = ((cropRect.top % cellHeight) > (cellHeight / 2)) ? (cellHeight - (cropRect.top % cellHeight)) : -(cropRect.top % cellHeight);
                    cropRect.offset((int) offsetX, (int) offsetY);
                }
                showHandles = true;
                invalidate();
                break;
        }
        // Every event is consumed except a move that leaves the view.
        return true;
    }

    public void setConfirmListener(OnClickListener l) {
        confirmListener = l;
    }

    public void setOnCancelListener(OnClickListener l) {
        cancelListener = l;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public void setSignalHeight(int gridRows) {
        // n lines split the measured height into n + 1 rows: height 1000 with 4 gives cells of 200
        // and gridRows 5.
        this.cellHeight = (float) viewHeight / (float) (gridRows + 1);
        this.gridRows = (gridRows + 1);
    }

    public void setSignalWidth(int gridColumns) {
        // Same split for columns, from the measured width.
        this.cellWidth = (float) viewWidth / (float) (gridColumns + 1);
        this.gridColumns = (gridColumns + 1);

    }

    public void setSquareMode(boolean mode) {
        squareMode = mode;
    }

    /**
     * Result of getCropImage; as an inner class it needs a CropImageView instance to be created.
     */
    public class CropResult {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public float scale;
        public Bitmap bitmap;
    }
}
