/*
 * A Glide transformation that first center-crops the image to the requested output size using
 * Glide's own crop helper, then redraws the crop inside a rounded rectangle with a fixed pixel
 * radius. Because the crop comes first, the radius is measured at output size. The rounded copy is
 * an ARGB_4444 bitmap, four bits per channel, taken from the pool or freshly allocated.
 */
package com.telritra.android.maker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

public class FixedRadiusTransform extends com.bumptech.glide.load.resource.bitmap.CenterCrop {
    /**
     * The corner radius used by this instance.
     */
    private float radius;

    public FixedRadiusTransform(int radius) {
        this.radius = radius;
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
        // A null crop result passes through as null.
        if (toTransform == null) {
            return null;
        }
        Bitmap result = pool.get(toTransform.getWidth(),
                toTransform.getHeight(), Bitmap.Config.ARGB_4444);

        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(),
                    toTransform.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader needs no offset, because the result and the crop share one size and are drawn
        // from the same origin.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        return roundBitmap(pool, com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
