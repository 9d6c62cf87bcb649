/*
 * Shows Bitmap thumbnails in a RecyclerView: onCreateViewHolder wraps an inflated
 * ItemVideoThumbBinding in a VideoThumbHolder, and onBindViewHolder sets the bitmap for that
 * position and forces the image to width itemW.
 */
package com.ixnotia.dlna.client.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.ixnotia.dlna.client.databinding.ItemVideoThumbBinding

class VideoTrimmerAdapter(var ctx: Context, val itemW: Int) :
    BaseRecyclerAdapter<VideoTrimmerAdapter.VideoThumbHolder, Bitmap?>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoThumbHolder {
        val binding =
            ItemVideoThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoThumbHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoThumbHolder
        val binding = holder.binding
        val item = getItem(position) as Bitmap
        binding.thumb.setImageBitmap(item)

        (binding.thumb.layoutParams as LinearLayout.LayoutParams).apply {
            width = itemW
            // Reassigning the params makes the view request a layout with the new width.
            binding.thumb.layoutParams = this
        }
    }

    class VideoThumbHolder(val binding: ItemVideoThumbBinding) : RecyclerView.ViewHolder(binding.root)
}
