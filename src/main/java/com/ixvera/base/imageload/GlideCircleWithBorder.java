/*
 * Makes a circular image with an optional ring, ignoring the requested output size. It
 * center-crops to a square as wide as the source's shorter side, shades a circle inset by the
 * border width with that square, and strokes the ring in the outer band. The cache key, equals and
 * hashCode are all built from the border width and colour, so Glide treats instances with equal
 * settings as one transformation.
 */
package com.ixvera.base.imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle, with a ring of the given width (px) and colour around it; a width
 * of 0 draws no ring.
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private final int borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The side is taken from the source, not from outWidth or outHeight; a 300x200 input gives
        // a 200x200 result.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        // The image circle is inset by the border width to leave room for the ring. With size 200
        // and width 4, r is 100 and the image radius is 96.
        canvas.drawCircle(r, r, r - borderWidth, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so radius r - width/2 puts the ring exactly in the
            // band from r - width to r. With size 200 and width 4 the path sits at 98 and covers
            // 96 to 100.
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The "_" keeps the pairs apart: width 1 with colour 23 gives "1_23", and width 12 with
        // colour 3 gives "12_3".
        messageDigest.update((getClass().getName() + borderWidth + "_" + borderColor).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // This compares the same two fields that hashCode and the cache key use, so the three stay
        // consistent.
        return o instanceof GlideCircleWithBorder && ((GlideCircleWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + borderWidth + "_" + borderColor).hashCode();
    }
}
