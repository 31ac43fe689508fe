/*
 * Draws crop rectangles over the image as two nested strokes: a wide white band and a narrower
 * coloured line centred inside it. Regions are given in image units and multiplied by their own
 * scale at draw time. addBox and the setters only change state and never call invalidate, so a
 * caller must trigger the redraw.
 */
package alx.cropimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类不负责任何交互功能。
 * 参与裁切视图的功能。
 */
public class BoxImageView extends AppCompatImageView {
    /**
     * Stored as origin plus size, converted from right and bottom in the constructor: (10, 10,
     * 110, 60) gives width 100 and height 50 before scaling.
     */
    public static class CropRegion{
        private float left = 0;
        private float top = 0;
        private float width = 0;
        private float height = 0;
        private float scale = 0;

        public CropRegion(float left, float top, float right, float bottom, float scale){
            this.left = left;
            this.top = top;
            this.width = right - left;
            this.height = bottom - top;
            this.scale = scale;
        }
    }

    private int boxLineColor = 0xffff0000;
    private int whiteLineColor = 0xffffffff;
    private float boxLineWidth = 10;
    private float whiteLineWidth = 20;

    private Paint boxLinePaint;
    private Paint whiteLinePaint;

    // 待绘制的裁剪框
    private List<CropRegion> boxes = new ArrayList<>();

    public BoxImageView(Context context){
        super(context, null, 0);
        init();
    }

    public BoxImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // 裁剪框线画笔
        boxLinePaint = new Paint();
        boxLinePaint.setColor(boxLineColor);
        boxLinePaint.setStyle(Paint.Style.STROKE);  // 为空心
        boxLinePaint.setStrokeWidth(boxLineWidth);

        whiteLinePaint = new Paint();
        whiteLinePaint.setColor(whiteLineColor);
        whiteLinePaint.setStyle(Paint.Style.STROKE);
        whiteLinePaint.setStrokeWidth(whiteLineWidth);
    }

    public void addBox(CropRegion region){
        // contains compares with equals, which CropRegion leaves as identity, so only the same
        // object is skipped; a new object with equal coordinates is added again.
        if (null != region && !boxes.contains(region)){
            boxes.add(region);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();

        // 绘制裁剪框
        for (CropRegion box : boxes) {
            // Insetting by half the stroke width keeps the stroke inside the box: with left 10,
            // scale 2 and white width 20, the line runs at x = 30 and covers 20 to 40. Right and
            // bottom are first clipped to the view size so the far edges stay visible.
            float left = box.left* box.scale + whiteLineWidth/2;
            float top = box.top * box.scale + whiteLineWidth/2;
            float right = box.left * box.scale + box.width * box.scale;
            float bottom = box.top * box.scale + box.height * box.scale;
            canvas.drawRect(left, top, Math.min(right, w)-whiteLineWidth/2, Math.min(bottom, h)-whiteLineWidth/2, whiteLinePaint);
        }

        for (CropRegion box : boxes) {
            // The inset boxLineWidth/2 + (whiteLineWidth - boxLineWidth)/2 equals
            // whiteLineWidth/2, so the coloured line shares the white band's centre line and, when
            // thinner, shows as a stripe within it; the white pass runs first, so this one lands
            // on top.
            float left = box.left*box.scale + boxLineWidth/2 + (whiteLineWidth-boxLineWidth)/2;
            float top = box.top * box.scale + boxLineWidth/2 + (whiteLineWidth-boxLineWidth)/2;
            float right = box.left * box.scale + box.width * box.scale;
            float bottom = box.top * box.scale + box.height * box.scale;
            canvas.drawRect(left, top, Math.min(right, w) - boxLineWidth/2 - (whiteLineWidth-boxLineWidth)/2
                    , Math.min(bottom, h)- boxLineWidth/2 - (whiteLineWidth-boxLineWidth)/2, boxLinePaint);
        }
    }//end onDraw

    /**
     * Each setter updates the paint at once but does not redraw.
     */
    public void setBoxLineColor(int color){
        boxLinePaint.setColor(color);
        boxLineColor = color;
    }

    public void setBoxWhiteLineColor(int color){
        whiteLineColor = color;
        whiteLinePaint.setColor(color);
    }

    public void setBoxWhiteLineWidth(float width){
        whiteLineWidth = width;
        whiteLinePaint.setStrokeWidth(width);
    }

    public void setBoxLineWidth(float width){
        boxLineWidth = width;
        boxLinePaint.setStrokeWidth(width);
    }
}
