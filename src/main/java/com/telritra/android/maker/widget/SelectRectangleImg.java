/*
 * Draws answer boxes over an image: each RectIcon in the list becomes a bordered rectangle with a
 * small icon at its top-right corner, chosen by its answer type. When order is on, RIGHT boxes
 * also get a numbered badge at their top-left corner, counted in list order. Every constructor
 * prepares the bitmaps and paints once. The list and the order flag change through setters or
 * through the list returned by getRectList, and they take effect on the next draw.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telritra.android.bean.RectIcon;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class SelectRectangleImg extends AppCompatImageView {

    private Paint borderPaint;

    private Paint iconPaint;
    private Paint textPaint;

    private boolean order;

    private Bitmap orderBitmap;
    private int orderCounter;
    private Bitmap rightBitmap;
    private Bitmap errorBitmap;
    private Bitmap checkBitmap;

    private List<RectIcon> rectList = new ArrayList<>();

    public SelectRectangleImg(Context context) {
        super(context);
        initResources();
    }

    /**
     * Returns a new bitmap of the same size with the text drawn centred over the given one: x is
     * (width - text width) / 2 and y is (height + text height) / 2, so a 40 px wide badge with 10
     * px wide text starts the text at x 15.
     */
    private Bitmap drawTextOnBitmap(Bitmap bitmap, String content) {
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE); // 文字的颜色
        textPaint.setTextSize(15); // 字体的大小
        textPaint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, 0, 0, textPaint);
        Rect textBound = new Rect();
        textPaint.getTextBounds(content, 0, content.length(), textBound);
        canvas.drawText(content, (finalBitmap.getWidth() - textBound.width()) / 2, (finalBitmap.getHeight() + textBound.height()) / 2, textPaint);
        canvas.save();
        canvas.restore();
        return finalBitmap;
    }

    private void initResources() {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        float density = dm.density;
        borderPaint = new Paint();
        borderPaint.setColor(getResources().getColor(R.color.right_icon));
        borderPaint.setStyle(Style.STROKE);
        // A 6 px stroke draws only the outline, which leaves the image inside each box visible.
        borderPaint.setStrokeWidth(6);
        iconPaint = new Paint();

        textPaint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize((int)(12 * density));
        textPaint.setShadowLayer(1f, 0f, 1f, Color.WHITE);
        rightBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_for_right_icon);
        errorBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_for_error_icon);
        checkBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_for_check_icon);
        orderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_order_right_icon);
    }

    public SelectRectangleImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }


    public SelectRectangleImg(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }



    public List<RectIcon> getRectList() {
        // Recreates the list if setRectList stored null, and returns the live list so that added
        // boxes appear on the next draw.
        if (rectList == null) {
            rectList = new ArrayList<>();
        }
        return rectList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset on each draw so the same list always yields the same numbers; for example, RIGHT,
        // ERROR, RIGHT gives badges 1 and 2 on the first and third boxes.
        orderCounter = 1;
        for (RectIcon ri: rectList) {
            Rect rect = new Rect(ri.getLeft(), ri.getTop(), ri.getRight(), ri.getBottom());
            canvas.drawRect(rect, borderPaint);
            // The icon is drawn 20 px above the top and 20 px left of the right edge; a type
            // without a case here gets the border only.
            switch (ri.getAnswerType()) {
                case ERROR: {
                    canvas.drawBitmap(errorBitmap, rect.right - 20, rect.top - 20, iconPaint);
                    break;
                }
                case RIGHT: {
                    canvas.drawBitmap(rightBitmap, rect.right - 20, rect.top - 20, iconPaint);
                    break;
                }
                case CHECK: {
                    canvas.drawBitmap(checkBitmap, rect.right - 20, rect.top - 20, iconPaint);
                    break;
                }
            }
            if (order && ri.getAnswerType().equals(AnswerType.RIGHT)) {
                String text = orderCounter + "";
                // A new badge bitmap is made for every numbered box on every draw.
                Bitmap orderIcon = drawTextOnBitmap(orderBitmap, text);
                canvas.drawBitmap(orderIcon, rect.left - 20, rect.top - 20, iconPaint);
                orderCounter++;
            }

        }

    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public void setRectList(List<RectIcon> rectList) {
        this.rectList = rectList;
    }
}
