/*
 * Implements a freehand drawing surface on top of an ImageView. Touch events build Android Path
 * objects that are drawn into an offscreen cache bitmap, and onDraw copies that bitmap to the
 * screen and overlays the live stroke. The integer drawType picks the pen, and updatePaint,
 * setDrawColor and setDrawWidth build its Paint from per-type width and colour fields. Each lifted
 * stroke becomes a DrawStroke in savedStrokes: type 0 adds two speed-dependent edge paths, and
 * type 2 keeps copies of its path. Type 4 hit-tests and removes whole saved strokes, and onDraw
 * then rebuilds the cache from the list. onMeasure must run before any touch, because the touch
 * handlers draw into cacheCanvas.
 */
package com.telritra.android.maker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.data.DrawStroke;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing view whose pixels live in cacheBitmap; savedStrokes is the record used to repaint that
 * bitmap after strokes are erased.
 */
@SuppressLint("AppCompatCustomView")
public class DrawViewPage extends ImageView {

    /**
     * The setters and updatePaint replace this object rather than changing the old one, so a saved
     * stroke keeps the Paint it was drawn with.
     */
    public Paint paint;//核心画笔
    /**
     * Edge paths exist only for type 0 strokes; ACTION_UP sets them back to null, so the next
     * stroke builds new ones.
     */
    private Path leftEdgePath;//路径坐标
    private Path rightEdgePath;
    private Path currentPath;
    /**
     * Created by ensureCache once the view has a non-zero size; the touch handlers and onDraw draw
     * into it.
     */
    private Canvas cacheCanvas;
    private Bitmap cacheBitmap;
    /**
     * Raw measure-spec sizes; drawSpeedStroke scales edge width by the larger of the two.
     */
    public int viewWidth;
    public int viewHeight;
    private DrawStroke currentStroke;
    //已完成的笔画
    public List<DrawStroke> savedStrokes = new ArrayList<>();

    //画布颜色
    public int backgroundColor = 0x00000000;

    /**
     * Per-type widths, kept so that switching drawType back restores a pen's size; type 0 paints
     * at a third of widthMode0, and widthMode4 also sets the eraser's hit radius.
     */
    public float widthMode0 = 15;//粗
    public float widthMode1 = 15;//细
    public float widthMode2 = 15;//荧光
    public float widthMode3 = 15;//图钉
    public float widthMode4 = 70;//橡皮
    public float widthMode5 = 70;
    /**
     * Per-type colours; types 2 and 3 are painted with reduced alpha, so getCurrentPaintColor
     * reads these instead of the paint.
     */
    public int colorMode0 = 0xff000000;
    public int colorMode1 = 0xff000000;
    public int colorMode2 = Color.parseColor("#00FF88");
    public int colorMode3 = Color.parseColor("#FFFF88");
    //当前画笔类型
    private int drawType = 0;
    /**
     * Previous accepted point: the control point for the next quadTo. A move of 3 px or less on
     * both axes is ignored for drawing.
     */
    private float lastX, lastY;           //上一个触摸点坐标
    /**
     * Endpoints and times of the latest move, used by getSpeed in pixels per millisecond.
     */
    private long prevTime;
    private long curTime;
    private float prevX, prevY;
    private float curX, curY;
    /**
     * Set when eraseAt removes a stroke; only onDraw in eraser mode reads and clears it.
     */
    private boolean needsRedraw = false;
    /**
     * Zero means no edge segment has been drawn yet in this stroke.
     */
    private long lastEdgeTime = 0;
    /**
     * Zero marks the first width of a stroke in computeWidth.
     */
    private float lastWidth = 0;
    private DrawListener pathsListener;

    /**
     * Receives the live savedStrokes list itself, not a copy.
     */
    public interface DrawListener {
        void onPathsChanged(List<DrawStroke> strokes);
    }

    public DrawViewPage(Context context) {
        super(context);
        initView();
    }

    public DrawViewPage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DrawViewPage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The background starts fully transparent, and the first paint is built for type 0.
     */
    private void initView() {
        setBackgroundColor(backgroundColor);
        updatePaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Sizes come from the specs, not from the measured result, and the cache is grown to fit
        // them straight away.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);


        ensureCache();
    }

    /**
     * The cache only grows: each side becomes the larger of the old and new size, and the old
     * pixels are copied to the origin. A 1080x1920 cache measured at 1920x1080 becomes 1920x1920.
     */
    private void ensureCache() {
        // A view measured at zero size (not laid out yet) has nothing to cache.
        if (viewWidth <= 0 || viewHeight <= 0) return;
        if (cacheBitmap == null || cacheCanvas == null
                || viewWidth > cacheBitmap.getWidth() || viewHeight > cacheBitmap.getHeight()) {
            Bitmap oldBitmap = cacheBitmap;
            cacheBitmap = Bitmap.createBitmap(
                    oldBitmap == null ? viewWidth : Math.max(viewWidth, oldBitmap.getWidth()),
                    oldBitmap == null ? viewHeight : Math.max(viewHeight, oldBitmap.getHeight()),
                    Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
            if (oldBitmap != null) {
                cacheCanvas.drawBitmap(oldBitmap, 0, 0, null);
            }
        }
    }

    /**
     * Builds the eraser's sample points: the centre, then 8 points on square rings whose
     * half-width goes down from widthMode4/2 in steps of 3 while it stays at least 3. With
     * widthMode4 = 70 the rings are 35, 32, …, 5, eleven in all, giving 89 points. Because the
     * loop is do-while, a radius under 3 still gives one ring.
     */
    private List<int[]> getNeighborPoints(int rawX, int rawY) {
        List<int[]> points = new ArrayList<>();
        points.add(new int[]{rawX, rawY});

        int radius = (int) widthMode4 / 2;
        int interval = 3;
        int i = radius;
        do {
            int x1 = rawX - i;
            int y1 = rawY - i;
            int x3 = rawX + i;
            int y3 = rawY + i;
            points.add(new int[]{x1, y1});
            points.add(new int[]{x1, rawY});
            points.add(new int[]{x1, y3});
            points.add(new int[]{rawX, y1});
            points.add(new int[]{rawX, y3});
            points.add(new int[]{x3, y1});
            points.add(new int[]{x3, rawY});
            points.add(new int[]{x3, y3});
            i -= interval;
        } while (i >= interval);
        return points;
    }

    /**
     * Tests whether any eraser sample falls inside the region of the path's filled shape, clipped
     * to its bounds truncated to int. A null path counts as a miss.
     */
    private boolean pathHits(Path path, int rawX, int rawY) {
        if (path == null) return false;
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(path, new Region(
                (int) bounds.left,
                (int) bounds.top,
                (int) bounds.right,
                (int) bounds.bottom
        ));
        List<int[]> neighbors = getNeighborPoints(rawX, rawY);
        for (int[] pt : neighbors) {
            if (region.contains(pt[0], pt[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles one move event; the currentPath check keeps the method working if no path exists
     * yet.
     */
    private void handleMove(float x, float y) {
        if (currentPath == null) {
            currentPath = new Path();
        }
        curX = x;
        curY = y;
        curTime = System.currentTimeMillis();
        // Small moves skip drawing, but prev and last are still updated below, so speed is always
        // measured over the latest event interval.
        if (Math.abs(x - lastX) > 3 || Math.abs(y - lastY) > 3) {

            // Type 0 edges are drawn before the centre line is extended, using prev as the segment
            // start.
            if (drawType == 0) {
                drawSpeedStroke();
            }

            if (drawType == 4) {
                eraseAt((int) x, (int) y);
            } else {
                // Each move curves through the last point toward the midpoint of the last and new
                // points, which smooths the line.
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // 不是点状就需要绘制路径
                if (drawType != 3) {
                    cacheCanvas.drawPath(currentPath, paint);
                }
                if (drawType == 2) {
                    // Type 2 stores a copy of the whole path so far after every move, and eraser
                    // redraws paint all of them again.
                    Path segmentCopy = new Path();
                    segmentCopy.addPath(currentPath);
                    currentStroke.segmentPaths.add(segmentCopy);
                }
            }

        }
        prevX = x;
        prevY = y;
        prevTime = System.currentTimeMillis();
        lastX = x;
        lastY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The low byte is the action without the pointer index, so a second finger's events are
        // ignored.
        switch (event.getAction() & 0xFF) {
            case MotionEvent.ACTION_DOWN:
                prevTime = System.currentTimeMillis();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                // A path holding only a moveTo draws nothing, so a stroke shows only after the
                // first move.
                cacheCanvas.drawPath(currentPath, paint);
                currentStroke = new DrawStroke();
                lastX = x;
                lastY = y;
                prevX = x;
                prevY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                handleUp(x, y);
                // Per-stroke state is reset here, so the next stroke starts computeWidth and
                // drawSpeedStroke from zero.
                currentPath = null;
                leftEdgePath = null;
                rightEdgePath = null;
                lastWidth = 0;
                lastEdgeTime = 0;
                lastX = 0;
                lastY = 0;
                invalidate();
                break;
        }

        // Returning true keeps the MOVE and UP events of this gesture coming to this view.
        return true;
    }

    /**
     * Finishes a stroke. The eraser tests once more at the lift point; any other pen gets a final
     * curve segment and a final edge step, then the stroke is saved with the current paint. The
     * listener is told in both cases.
     */
    private void handleUp(float x, float y) {
        if (drawType == 4) {
            eraseAt((int) x, (int) y);
        } else {
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            cacheCanvas.drawPath(currentPath, paint);
            curTime = System.currentTimeMillis();
            curX = x;
            curY = y;
            if (drawType == 0) {
                drawSpeedStroke();
                PathMeasure pm = new PathMeasure(currentPath, false);
                float length = pm.getLength();
                // Type 0 strokes whose centre path is shorter than 60 px also get both edge paths
                // added into the centre path, the left at offset (1.1, 1.1) and the right at (-1,
                // -1).
                if (length < 60) {
                    currentPath.addPath(leftEdgePath, 1.1f, 1.1f);
                    currentPath.addPath(rightEdgePath, -1.0f, -1.0f);
                }
            }
            currentStroke.path = currentPath;
            currentStroke.type = drawType;
            currentStroke.paint = paint;
            savedStrokes.add(currentStroke);
        }
        if (pathsListener != null) {
            pathsListener.onPathsChanged(savedStrokes);
        }
    }

    /**
     * Removes every saved stroke the eraser point touches; type 5 strokes are never removed. After
     * remove(i) the index is stepped back, so the stroke that moved into slot i is checked too.
     */
    private void eraseAt(int x, int y) {
        for (int i = 0; i < savedStrokes.size(); i++) {
            if (savedStrokes.get(i).type == 0) {
                // Type 0 strokes are hit through the centre path or either edge path; other types
                // only through their main path.
                if (pathHits(savedStrokes.get(i).path, x, y) || pathHits(savedStrokes.get(i).leftPath, x, y) || pathHits(savedStrokes.get(i).rightPath, x, y)) {
                    // Removal only changes the list; the bitmap is rebuilt later in onDraw.
                    needsRedraw = true;
                    savedStrokes.remove(i);
                    i--;
                }
            } else if (savedStrokes.get(i).type != 5) {
                if (pathHits(savedStrokes.get(i).path, x, y)) {
                    needsRedraw = true;
                    savedStrokes.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The cache is rebuilt only in eraser mode after a removal: it is cleared, then every
        // saved stroke is drawn again in list order with its own paint. Type 5 strokes keep their
        // CLEAR paint, so the pixels they erased stay erased.
        if (drawType == 4) {
            if (needsRedraw) {
                needsRedraw = false;
                cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                for (DrawStroke savedStroke : savedStrokes) {
                    if (savedStroke.type == 0) {
                        cacheCanvas.drawPath(savedStroke.path, savedStroke.paint);
                        cacheCanvas.drawPath(savedStroke.leftPath, savedStroke.paint);
                        cacheCanvas.drawPath(savedStroke.rightPath, savedStroke.paint);
                    } else if (savedStroke.type == 1 || savedStroke.type == 3 || savedStroke.type == 5) {
                        cacheCanvas.drawPath(savedStroke.path, savedStroke.paint);
                    } else if (savedStroke.type == 2) {
                        cacheCanvas.drawPath(savedStroke.path, savedStroke.paint);
                        for (Path segmentPath : savedStroke.segmentPaths) {
                            cacheCanvas.drawPath(segmentPath, savedStroke.paint);
                        }
                    }
                }
            }
        }

        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }

        // Eraser modes show only the cache; the live paths are skipped.
        if (5 == drawType || 4 == drawType) {
            canvas.restore();
            return;
        }
        // Live paths are drawn straight to the screen, which is how a type 3 stroke shows while
        // moving.
        if (leftEdgePath != null && paint != null) {
            canvas.drawPath(leftEdgePath, paint);
        }
        if (rightEdgePath != null && paint != null) {
            canvas.drawPath(rightEdgePath, paint);
        }
        if (currentPath != null && paint != null) {
            canvas.drawPath(currentPath, paint);
        }
        canvas.restore();
    }

    // 根据书写速度计算笔宽，并限制与上一次笔宽的差距
    private float computeWidth(double speed, float strokeWidth) {

        // Scales speed by a factor that grows with each band: 0.3 gives 0.15, 1.5 gives 2.25, and
        // anything above 2 is multiplied by 1.8.
        float temp;
        if (speed <= 0.2) {
            temp = (float) speed / 3;
        } else if (speed < 0.5) {
            temp = (float) speed / 2;
        } else if (speed < 0.7) {
            temp = (float) ((float) speed / 1.5);
        } else if (speed < 0.9) {
            temp = (float) speed / 1.0f;
        } else if (speed < 1) {
            temp = (float) ((float) speed * 1.2);
        } else if (speed <= 2) {
            temp = (float) speed * 1.5f;
        } else if (speed > 2) {
            temp = (float) ((float) speed * 1.8);
        } else if (speed > 3) {
            temp = (float) (strokeWidth * 0.12 * 2.1f * (Math.cos(speed * (Math.PI))+1));
        } else if (speed > 4) {
            temp = (float) (strokeWidth * 0.09 * 2.1f * (Math.cos(speed * (Math.PI))+1));
        } else if (speed > 5) {
            temp = (float) (strokeWidth * 0.08 * 2.1f * (Math.cos(speed * (Math.PI))+1));
        } else if (speed > 6) {
            temp = (float) (strokeWidth * 0.07 * 2.1f * (Math.cos(speed * (Math.PI))+1));
        } else if (speed > 7) {
            temp = (float) (strokeWidth * 0.06 * 2.1f * (Math.cos(speed * (Math.PI))+1));
        } else {
            temp = (float) (strokeWidth * 0.05 * 2.1f * (Math.cos(speed * (Math.PI))+1));
        }

        // Cap at strokeWidth/1.1. With widthMode0 = 15 the stroke width is 5, so the cap is about
        // 4.55; speed 3 gives 5.4, which is cut to about 4.55.
        if (temp > strokeWidth / 1.1) {
            temp = (float) (strokeWidth / 1.1);
        }

        if (lastWidth == 0) {
            lastWidth = temp;
            return temp;
        }

        // If the width drops below a third of the last one, it becomes double the new width but no
        // less than lastWidth/3. A rise of more than three times is halved and then capped at
        // lastWidth*3.
        if (lastWidth > temp * 3) {
            // For example, lastWidth 4.5 and raw 1.0: 4.5 > 3.0, so the width becomes 2.0, and
            // since 1.5 < 2.0 it stays 2.0.
            temp = 2 * temp;
            if (lastWidth / 3 > temp) {
                temp = lastWidth / 3;
            }
        } else if (lastWidth < temp / 3) {
            temp = temp / 2;
            if (lastWidth * 3 < temp) {
                temp = lastWidth * 3;
            }
        }
        lastWidth = temp;
        return temp;
    }

    // 根据书写速度绘制笔画两侧的边线
    private void drawSpeedStroke() {
        // After more than 500 ms between edge steps, both edges start a new subpath at the current
        // point instead of curving from the old one. The paths already exist, because lastEdgeTime
        // is non-zero only after they were created.
        if (lastEdgeTime != 0 && System.currentTimeMillis() - lastEdgeTime > 500) {
            lastEdgeTime = System.currentTimeMillis();
            rightEdgePath.moveTo(curX, curY);
            leftEdgePath.moveTo(curX, curY);
            cacheCanvas.drawPath(rightEdgePath, paint);
            cacheCanvas.drawPath(leftEdgePath, paint);
            return;
        }
        double speed = getSpeed();

        // The width is taken from the speed, divided by 1.8 and scaled by the larger view side
        // over 1280. For a 1920-wide view, 2.25 becomes 1.25 × 1.5 = 1.875.
        float width = computeWidth(speed, widthMode0 / 3);
        float faceWidth = viewWidth > viewHeight ? viewWidth : viewHeight;
        float scaleRatio = faceWidth / 1280.0f;
        width = (float) (width / 1.8) * scaleRatio;
        // The offsets run across the movement: for angle θ of the segment they are |sin θ|·w and
        // |cos θ|·w. A horizontal move gives (0, w) and a vertical one gives (w, 0).
        float offsetX = (float) (Math.sin(Math.atan((curY - prevY) / (curX - prevX))) * width);
        float offsetY = (float) (width * Math.cos(Math.atan((curY - prevY) / (curX - prevX))));
        offsetX = Math.abs(offsetX);
        offsetY = Math.abs(offsetY);
        // When both points are the same, 0/0 gives NaN, and the offset falls back to 1. A vertical
        // move gives atan(±∞), which stays finite.
        if (Float.isNaN(offsetX) || Float.isInfinite(offsetX)) {
            offsetX = 1;
        }
        if (Float.isNaN(offsetY) || Float.isInfinite(offsetY)) {
            offsetY = 1;
        }

        // Because the offsets are absolute values, the left edge always shifts by (-x, +y) and the
        // right by (+x, -y), whatever the drawing direction.
        float xLeftStart = prevX - offsetX;
        float yLeftStart = prevY + offsetY;

        float xLeftEnd = curX - offsetX;
        float yLeftEnd = curY + offsetY;

        float xRightEnd = curX + offsetX;
        float yRightEnd = curY - offsetY;

        float xRightStart = prevX + offsetX;
        float yRightStart = prevY - offsetY;
        if (leftEdgePath != null && rightEdgePath != null) {
            leftEdgePath.quadTo(xLeftStart, yLeftStart, (xLeftStart + xLeftEnd) / 2, (yLeftStart + yLeftEnd) / 2);
            rightEdgePath.quadTo(xRightStart, yRightStart, (xRightStart + xRightEnd) / 2, (yRightStart + yRightEnd) / 2);
        } else {
            // The first edge step of a stroke creates the paths and stores them on the stroke, so
            // later quadTo calls extend the same objects.
            leftEdgePath = new Path();
            leftEdgePath.moveTo(xLeftStart, yLeftStart);
            leftEdgePath.quadTo(xLeftStart, yLeftStart, (xLeftStart + xLeftEnd) / 2, (yLeftStart + yLeftEnd) / 2);

            rightEdgePath = new Path();
            rightEdgePath.moveTo(xRightStart, yRightStart);
            rightEdgePath.quadTo(xRightStart, yRightStart, (xRightStart + xRightEnd) / 2, (yRightStart + yRightEnd) / 2);
            currentStroke.leftPath = leftEdgePath;
            currentStroke.rightPath = rightEdgePath;
        }

        cacheCanvas.drawPath(rightEdgePath, paint);
        cacheCanvas.drawPath(leftEdgePath, paint);
        lastEdgeTime = System.currentTimeMillis();
    }

    /**
     * Type 0 paints at a third of its stored width; any value outside 0–5 leaves the width
     * unchanged.
     */
    private void setPaintStrokeWidth(Paint paint) {
        switch (drawType) {
            case 0:
                paint.setStrokeWidth(widthMode0 / 3);
                break;
            case 1:
                paint.setStrokeWidth(widthMode1);
                break;
            case 2:
                paint.setStrokeWidth(widthMode2);
                break;
            case 3:
                paint.setStrokeWidth(widthMode3);
                break;
            case 4: //橡皮
                paint.setStrokeWidth(widthMode4);
                break;
            case 5:
                paint.setStrokeWidth(widthMode5);
                break;
        }
    }

    /**
     * Types 4 and 5 get no colour here; updatePaint sets theirs.
     */
    private void setPaintColor(Paint paint) {
        switch (drawType) {
            case 0: //绘制粗线
                paint.setColor(colorMode0);
                break;
            case 1: //绘制细线
                paint.setColor(colorMode1);
                break;
            case 2: //高亮笔
                paint.setColor(colorMode2);
                break;
            case 3: //点
                paint.setColor(colorMode3);
                break;
        }
    }


    /**
     * Pixels per millisecond between prev and cur. If both times match, the float division gives
     * Infinity, which computeWidth caps, or NaN when the points also match.
     */
    public float getSpeed() {
        double sqrt = Math.sqrt(Math.pow((prevX - curX), 2) + Math.pow((prevY - curY), 2));
        return (float) sqrt / (curTime - prevTime);
    }

    /**
     * The paint is rebuilt from the stored width and colour of the new type.
     */
    public void setDrawType(int drawType) {
        this.drawType = drawType;
        updatePaint();
    }


    /**
     * Puts the given image under the drawing, renders the whole view into its drawing cache, then
     * shows and returns that cache bitmap. The returned object is the view's own drawing cache,
     * the same one now set as the image.
     */
    public Bitmap captureBitmap(Bitmap image) {
        // 创建一个与ImageView相同大小的Bitmap
        setImageBitmap(image);
        destroyDrawingCache();
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap drawingCache = getDrawingCache();
        setImageBitmap(drawingCache);
        LogUtils.log("返回绘制后的结果------前" + image.getWidth() + "--height--" + image.getHeight() + "--后--" + drawingCache.getWidth() + "--height--" + drawingCache.getHeight());
        return drawingCache;
    }

    /**
     * 获取当前笔的颜色
     */
    public int getCurrentPaintColor() {

        // For types 2 and 3 the stored colour is returned, because their paint's alpha was lowered
        // to 25 or 100.
        if (paint != null) {
            if (drawType == 2) return colorMode2;
            if (drawType == 3) return colorMode3;
            return paint.getColor();
        } else {
            return Color.BLACK;
        }
    }

    /**
     * 获取当前笔的大小
     */
    public int getCurrentPaintSize() {
        // Type 0 reports the full stored width, not the third the paint uses, and type 4 reports
        // widthMode4 because its paint width is fixed at 70; the value is truncated to int, and 0
        // when there is no paint.
        int paintSize = 0;
        if (paint != null) {
            switch (drawType) {
                case 0:
                    paintSize = (int) widthMode0;
                    break;
                case 4:
                    paintSize = (int) widthMode4;
                    break;
                default:
                    paintSize = (int) paint.getStrokeWidth();
                    break;
            }
        }
        return paintSize;
    }

    /**
     * 获取笔迹
     *
     * @return 已完成的笔画
     */
    public List<DrawStroke> getSavePath() {
        // The live list is returned; changing it changes what eraser redraws paint.
        return savedStrokes;
    }

    /**
     * 清除所有
     */
    public void clearDrawing() {
        savedStrokes.clear();
        this.currentPath = null;
        this.leftEdgePath = null;
        this.rightEdgePath = null;

        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        invalidate();

        // 通知回调更新
        if (pathsListener != null) {
            pathsListener.onPathsChanged(savedStrokes);
        }
    }


    public void setDrawColor(int color) {
        // Eraser pens have no colour, so the call is ignored for them.
        if (drawType == 4 || drawType == 5) {
            return;
        }
        // A copy is made so that strokes already saved keep their old paint.
        paint = new Paint(paint);
        paint.setColor(color);
        switch (drawType) {
            case 0:
                colorMode0 = color;
                break;
            case 1:
                colorMode1 = color;
                break;
            case 2:
                colorMode2 = color;
                // setColor also replaces alpha, so the pen alphas are set again: 25 for type 2,
                // 100 for type 3.
                paint.setAlpha(25);
                break;
            case 3:
                colorMode3 = color;
                paint.setAlpha(100);
                break;
        }
    }

    public void setDrawWidth(int width) {
        // Widths under 1 are raised to 1.
        if (width < 1) {
            width = 1;
        }
        paint = new Paint(paint);
        paint.setStrokeWidth(width);
        switch (drawType) {
            case 0:
                widthMode0 = width;
                // Type 0 stores the full width but paints at a third: 15 becomes 5.
                paint.setStrokeWidth(width / 3.0f);
                break;
            case 1:
                widthMode1 = width;
                break;
            case 2:
                widthMode2 = width;
                break;
            case 3:
                widthMode3 = width;
                break;
            case 4:
                // For the eraser this value sets the hit radius in getNeighborPoints; updatePaint
                // sets the paint width back to 70 when the type is chosen again.
                widthMode4 = width;
                break;
            case 5:
                widthMode5 = width;
                break;
        }
    }

    /**
     * Builds a new paint with round joins and caps plus the type's width and colour, then applies
     * the overrides: translucent for type 2, square and semi-opaque for type 3, and a 70 px CLEAR
     * paint for types 4 and 5. Strokes drawn with that CLEAR paint remove cache pixels.
     */
    public void updatePaint() {
        Paint p = new Paint();
        setupPaint(p);
        this.paint = p;

        // 根据模式覆盖部分属性
        switch (drawType) {
            case 2:
                paint.setAlpha(25);
                break;
            case 3:
                paint.setStrokeJoin(Paint.Join.MITER);
                paint.setStrokeCap(Paint.Cap.SQUARE);
                paint.setAlpha(100);
                break;
            case 4:
                paint.setStrokeWidth(70);
                paint.setColor(backgroundColor);
                paint.setAlpha(0);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                paint.setStrokeCap(Paint.Cap.SQUARE);
                paint.setStrokeJoin(Paint.Join.MITER);
                break;
            case 5:
                paint.setStrokeWidth(70);
                paint.setColor(backgroundColor);
                paint.setAlpha(0);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
        }
    }

    /**
     * Returns the same paint it was given, after setting the shared stroke style and the per-type
     * width and colour.
     */
    private Paint setupPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        setPaintStrokeWidth(paint);
        setPaintColor(paint);
        return paint;
    }


    /**
     * There is only one listener at a time; a new one replaces the old.
     */
    public void setOnDrawListener(DrawListener listener) {
        pathsListener = listener;
    }

}
