/*
 * Glide transformation that cuts the centre square of a bitmap into a circle, optionally ringed by
 * a stroke. transform ignores the requested output size and always yields a square whose side is
 * the source's shorter side.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆形裁剪
 *
 */
public class CircleCrop extends BitmapTransformation {

    //外边框宽度
    private float strokeWidth = 0;
    //外边框颜色
    private int strokeColor;

    public CircleCrop(Context context) {
        // Only the colour is set here; strokeWidth stays 0, so no ring is drawn with this
        // constructor.
        this.strokeColor = context.getResources().getColor(android.R.color.white);
    }

    public CircleCrop(Context context, int strokeColor, float strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBitmap(pool, toTransform);
    }

    /**
     * 根据原图和边长绘制圆形图片
     * @param source
     * @return
     */
    private Bitmap createCircleBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }

        // Side of the output square; for example, a 200x100 source gives 100.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()));

        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        float radius = size / 2f;

        Paint strokePaint = new Paint();
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setAntiAlias(true);
            // The ring is centred half a stroke inside the edge so its outer rim touches the
            // bitmap bounds: with size 100 and stroke 4 it is drawn at radius 48 and covers 46 to
            // 50.
            canvas.drawCircle(radius, radius, radius - strokeWidth / 2, strokePaint);
        }

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader so that the centred square is sampled: for a 200x100 source the offset
        // is -50, 0, which shows source columns 50 to 149.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The radius shrinks by the full stroke width so the picture stays inside the ring rather
        // than under it.
        canvas.drawCircle(radius, radius, radius - strokeWidth, paint);

        return result;
    }

}
