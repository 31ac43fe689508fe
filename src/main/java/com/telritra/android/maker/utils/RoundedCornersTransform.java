/*
 * A Glide transformation that redraws a bitmap at its own size inside a rounded rectangle with a
 * fixed radius. The requested output width and height are passed in but not used for any crop or
 * scale here. The constructor's radius replaces the field's default of 15.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class RoundedCornersTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private float radius = 15f;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        // Null input returns null. Otherwise the target has the source's width and height in
        // ARGB_8888 and is reused from the pool when one of that size is available.
        if (null != source) {
            final int width = source.getWidth();
            final int height = source.getHeight();
            Bitmap target = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (null == target)
                target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            RectF r = new RectF(0, 0, width, height);

            // The radius is in source pixels, so radius 15 on a 300-pixel-wide source rounds each
            // corner by 5% of its width, whatever size the image is shown at.
            canvas.drawRoundRect(r, this.radius, this.radius, paint);
            return target;
        }
        return null;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
