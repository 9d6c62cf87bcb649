/*
 * Shows media files in a grid of square cells, each a third of the screen width. Video entries get
 * a duration label, a video background and a thumbnail from VideoThumbLoader. Every other entry is
 * loaded by path through GlideUtil, with a photo placeholder. The image view is registered with
 * setOnItemClick, with the position as the value.
 */
package com.ixnotia.dlna.client.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.DensityUtil
import com.lanrerio.base.utils.GlideUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.VideoThumbLoader
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.databinding.ItemGalleryBinding

class GalleryAdapter(val context: BaseActivity) : BaseRecyclerAdapter<GalleryAdapter.ViewHolder, FileEntity>() {
    /**
     * Set in onCreateViewHolder, which RecyclerView always calls before the first bind. Each new
     * holder replaces it, and the last one created is used for every bind.
     */
    private lateinit var thumbLoader: VideoThumbLoader

    class ViewHolder(val binding: ItemGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        thumbLoader = VideoThumbLoader()
        val binding = ItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        // Integer division gives square cells; for example a 1080-pixel screen gives 360 x 360.
        // Any remainder pixels are dropped.
        val width = DensityUtil.getRealScreenWidth()/3
        binding.rootView.layoutParams = FrameLayout.LayoutParams(width, width)
        val entity = getItem(position) as FileEntity
        // Duration visibility is set in both branches, because holders are reused between video
        // and photo entries.
        if (entity.fileType == "Video"){
            binding.tvDuration.visibility = View.VISIBLE
            binding.tvDuration.text = entity.duration
            // The file path is stored as the view's tag before the thumbnail load starts.
            binding.ivPhoto.tag = entity.filePath
            binding.ivPhoto.setBackgroundResource(R.mipmap.ic_video_bg)
            thumbLoader.loadVideoThumb(entity.filePath, binding.ivPhoto)
        }else{
            binding.tvDuration.visibility = View.GONE
            GlideUtil.loadByPath(context, entity.filePath, binding.ivPhoto, R.mipmap.ic_photo_bg)
        }
        setOnItemClick(binding.ivPhoto, binding.ivPhoto, position)
        LogUtil.d("onBindViewHolder", "$position---${entity.filePath}")
    }

}
