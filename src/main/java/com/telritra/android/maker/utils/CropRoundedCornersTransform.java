/*
 * A Glide transformation that cuts a centered crop with the requested output's aspect ratio from
 * the source at the source's resolution, then paints it through a shader into a rounded rectangle.
 * The radius is given in output pixels and rescaled to the crop's size. Corners whose flag is
 * false are then painted over with square patches. The flags default to false, so until setCorners
 * turns some on, every corner comes out square. The result bitmap comes from Glide's pool when
 * possible and is wrapped for return to that pool.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CropRoundedCornersTransform implements com.bumptech.glide.load.Transformation<Bitmap> {
    private com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    private float radius;
    // 各个角是否绘制为圆角
    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomLeft;
    private boolean roundBottomRight;

    public CropRoundedCornersTransform(Context context, float radius) {
        bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public com.bumptech.glide.load.engine.Resource<Bitmap> transform(@NonNull Context context, @NonNull com.bumptech.glide.load.engine.Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();

        int width;
        int height;

        // Finds the largest crop with the target's shape. A wider target first keeps the full
        // source width: source 1000x800 with target 200x100 gives 1000x500. Source 400x150 with
        // the same target would need height 200, which is too tall, so it falls back to full
        // height 150 and width 300.
        if (outWidth > outHeight) {
            width = source.getWidth();
            height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            // A taller target mirrors the branch above: it keeps the full source height first and
            // falls back to the full width when the derived width exceeds the source.
            width = (int) (source.getHeight() * ((float) outWidth / (float) outHeight));
            height = source.getHeight();
            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * ((float) outHeight / (float) outWidth));
            }
        } else {
            // Square target: the side is the shorter of the source width and height.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        // Converts the radius from output pixels to crop pixels by the height ratio. Radius 10
        // with crop height 500 and output height 100 becomes 50, so the corners keep their
        // proportion at the crop's size.
        float radius = this.radius * ((float) height / outHeight);

        // Reuses a pooled bitmap of this exact size and config when one is available; otherwise a
        // new one is allocated.
        Bitmap target = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);

        if (target == null) {
            target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);

        // Centers the crop by shifting the shader by half the leftover width and height. Cropping
        // 1000x800 to 1000x500 shifts it up by 150 and not sideways. With no leftover in either
        // direction, the shader keeps its default mapping.
        int dx = (source.getWidth() - width) / 2;
        int dy = (source.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // 最后就是圆角矩形绘制部分了
        canvas.drawRoundRect(rectF, radius, radius, paint);// 绘制圆角矩形
        // Each patch is a radius-by-radius square in its corner, painted with the same shader, so
        // it covers the arc and that corner shows the image's square edge.
        if (!roundTopLeft) {// 左上角不是圆角
            canvas.drawRect(0, 0, radius, radius, paint);// 绘制直角矩形
        }
        if (!roundTopRight) {// 右上角不是圆角
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!roundBottomLeft) {// 左下角不是圆角
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {// 右下角不是圆角
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(),
             canvas.getHeight(), paint);
        }
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(target, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }

    /**
     * The arguments are applied in order to top-left, top-right, bottom-left and bottom-right;
     * true keeps that corner rounded.
     */
    public void setCorners(boolean isCornerLeftBottom, boolean isCornerLeftTop, boolean isCornerRightBottom, boolean isCornerRightTop) {
        roundTopLeft = isCornerLeftBottom;
        roundTopRight = isCornerLeftTop;
        roundBottomLeft = isCornerRightBottom;
        roundBottomRight = isCornerRightTop;
    }
}
