package com.lanrerio.base.utils

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.LruCache
import android.widget.ImageView
import java.util.concurrent.Executors

/**
 * Loads video thumbnails off the main thread. A thumbnail is set only while the view's tag is
 * still the path, so a recycled view does not get another item's picture.
 */
class VideoThumbLoader {

    fun loadVideoThumb(path: String?, iv: ImageView) {
        if (path == null) return
        val cached = cache.get(path)
        if (cached != null) {
            iv.setImageBitmap(cached)
            return
        }
        executor.execute {
            @Suppress("DEPRECATION")
            val bitmap = try {
                ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
            } catch (e: Exception) {
                null
            } ?: return@execute
            cache.put(path, bitmap)
            iv.post { if (iv.tag == path) iv.setImageBitmap(bitmap) }
        }
    }

    companion object {
        private val executor = Executors.newFixedThreadPool(2)
        private val cache = object : LruCache<String, Bitmap>(16 * 1024 * 1024) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }
    }
}
