/*
 * A Glide transformation that rounds all four corners with one pixel radius, computed from dp at
 * construction. equals, hashCode and the disk cache key all use that pixel value.
 */
package com.lanrerio.base.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.lanrerio.base.utils.DensityUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds all four corners of a bitmap. The radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lanrerio.base.glide.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Converted with the system display density and truncated, with 1 px as the floor: 8 dp at
        // density 2.0 gives 16, and 0 dp gives 1.
        this.radius = Math.max(1, (int) DensityUtil.dp2px(dp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Compares pixels, so dp values that truncate to the same pixel radius count as equal.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four bytes: the pixel radius as an int.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
