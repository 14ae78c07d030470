/*
 * Converts the dp radius to pixels once, when the object is built. On each transform it
 * center-crops to the output size and shades a rounded rectangle of the crop into a pooled bitmap.
 * The cache key, equals and hashCode all depend on that pixel radius.
 */
package com.ixvera.base.imageload;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to the target size and rounds its corners by the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final float radius;

    public GlideRoundTransform(int dp) {
        // This uses the system display density, not an activity's, and keeps the fraction: 8 dp at
        // density 3 gives 24.0 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key holds pixels, not dp, so the same dp on screens of different density gives
        // different keys. For example, 24 px gives
        // "com.ixvera.base.imageload.GlideRoundTransform24.0".
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only when their pixel radii match exactly, which agrees with
        // hashCode.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (getClass().getName() + radius).hashCode();
    }
}
