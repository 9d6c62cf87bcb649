/*
 * Shows FileEntity images as ViewPager pages, one new ImageView per page, with each image loaded
 * by path through GlideUtil. The ImageView itself is the page key: instantiateItem adds and
 * returns it, isViewFromObject checks that it is the same object, and destroyItem removes it.
 */
package com.ixnotia.dlna.client.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.GlideUtil
import com.ixnotia.dlna.client.R

/**
 * 图片详情适配器
 */
class ImagePreviewAdapter(images: List<FileEntity>?, activity: BaseActivity) : PagerAdapter() {
    private var images: List<FileEntity> = ArrayList()

    init {
        // The list must not be null; a null list throws a NullPointerException when the adapter is
        // built.
        this.images = images!!
    }

    private val activity = activity

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imagePath = images[position].filePath
        // Pages are not cached or reused: each call builds a fresh view, and destroyItem takes it
        // out of the container.
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        GlideUtil.loadByPath(activity, imagePath, imageView, R.mipmap.ic_picture)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        // The page count follows the size of the list given at construction.
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        return images.indexOf(`object`)
    }
}
