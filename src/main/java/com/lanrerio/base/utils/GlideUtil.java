/*
 * Wraps Glide image loading in static helpers that each build one request from a context and start
 * it into an ImageView, with optional placeholder and error images, a fixed pixel size, crop
 * transforms and disk caching. The class holds no state, and each call starts its own request tied
 * to the given context's lifecycle.
 */
package com.lanrerio.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lanrerio.base.glide.GlideRoundTransform;
import com.ixnotia.res.R;

import java.io.File;

/**
 * <pre>
 *     desc   : Glide图片加载工具类
 * </pre>
 */
public class GlideUtil {

    /**
     * Shows the loading drawable while the URL resolves and the placeholder drawable if the load
     * fails.
     */
    public static void loadByUrl(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.ic_loading_gif).error(R.drawable.ic_place_holder).into(view);
    }

    /**
     * Sets no placeholder or error image, so the view keeps its current content until the resource
     * loads.
     */
    public static void loadByRes(Context context, int id, ImageView view) {
        Glide.with(context).load(id).into(view);
    }

    public static void loadByPath(Context context, String path, ImageView view) {
        // The path is wrapped in a File, so only local files are loaded here.
        Glide.with(context).load(new File(path)).into(view);
    }

    /**
     * The same defaultResId is shown both while loading and on failure.
     */
    public static void loadByPath(Context context, String path, ImageView view, int defaultResId) {
        Glide.with(context).load(new File(path)).error(defaultResId).placeholder(defaultResId).into(view);
    }

    /**
     * asBitmap decodes one static frame, and override decodes at width by height pixels, for
     * example 200 by 200, instead of at the view's measured size.
     */
    public static void loadByPath(Context context, String path, ImageView view, int width, int height) {
        Glide.with(context)
                .asBitmap()
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .override(width, height)
                .load(new File(path))
                .into(view);
    }

    public static void loadByPath(Context context, String path, ImageView view, int defaultResId, int width, int height) {
        Glide.with(context)
                .asBitmap()
                .error(defaultResId)
                .placeholder(defaultResId)
                .override(width, height)
                .load(new File(path))
                .into(view);
    }

    /**
     * CircleCrop crops the image into a circle, and no placeholder or error image is set.
     */
    public static void loadCircleByPath(Context context, String path, ImageView view) {
        Glide.with(context).asBitmap()
                .transform(new CircleCrop())
                .load(new File(path))
                .into(view);
    }

    public static void loadCircleImg(Context context, String url, ImageView view) {
        Glide.with(context)
                .asBitmap()
                .error(R.drawable.ic_place_holder)
                .transform(new CircleCrop())
                .load(url)
                .into(view);
    }

    /**
     * Size is set by override, so the circle is cropped from a width by height result.
     */
    public static void loadCircleImg(Context context, String url, ImageView view, int width, int height) {
        Glide.with(context)
                .asBitmap()
                .error(R.drawable.ic_place_holder)
                .override(width, height)
                .transform(new CircleCrop())
                .load(url)
                .into(view);
    }

    /**
     * CenterCrop runs before GlideRoundTransform, so the corners are rounded on the already
     * cropped bitmap. DiskCacheStrategy.ALL caches both the source and the transformed result.
     */
    public static void loadRoundRectImg(Context context, String url, ImageView view, int width, int height, int radius) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(width, height)
                .transform(new CenterCrop(), new GlideRoundTransform(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);

    }

    /**
     * Loads its url argument as a local File and rounds corners with RoundedCorners, without a
     * center crop first.
     */
    public static void loadRoundRectImg(Context context, String url, ImageView view, int width, int height, int radius, int defaultResId) {
        Glide.with(context)
                .asBitmap()
                .load(new File(url))
                .override(width, height)
                .error(defaultResId)
                .placeholder(defaultResId)
                .transform(new RoundedCorners(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * Fixed-size static bitmap from a URL, with the placeholder drawable shown only on failure.
     */
    public static void loadImgByUrl(Context context, String url, ImageView view, int width, int height) {
        Glide.with(context)
                .asBitmap()
                .error(R.drawable.ic_place_holder)
                .override(width, height)
                .load(url)
                .into(view);
    }
}
