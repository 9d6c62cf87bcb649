/*
 * A Glide transformation that rounds a bitmap's corners with one radius, skipping any corner
 * excluded by setExceptCorner. corners() packs the four exclusions into a bit mask that equals,
 * hashCode and the disk cache key all share. Glide therefore treats two instances as the same
 * transformation exactly when the radius and the excluded corners match.
 */
package com.lanrerio.base.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a bitmap by a radius in pixels. A corner passed as true to
 * setExceptCorner stays square.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.lanrerio.base.glide.CornerTransform";
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * These flags are part of the identity too: equals, hashCode and the cache key all read them.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide takes the radii in the order top-left, top-right, bottom-right, bottom-left, so
        // the bottom pair is swapped against setExceptCorner's order. An excluded corner gets
        // radius 0.
        return TransformationUtils.roundedCorners(pool, toTransform,
                exceptLeftTop ? 0 : radius, exceptRightTop ? 0 : radius,
                exceptRightBottom ? 0 : radius, exceptLeftBottom ? 0 : radius);
    }

    private int corners() {
        // Bit 1 is left-top, 2 right-top, 4 left-bottom and 8 right-bottom; excluding left-top and
        // right-bottom gives 1 | 8 = 9.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius
                && ((CornerTransform) o).corners() == corners();
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + corners();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: the radius as a float, then the corner mask as an int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(corners()).array());
    }
}
