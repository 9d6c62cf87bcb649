/*
 * Shows gallery files as square cells, three across the screen. Videos show a duration and
 * thumbnail and go through the shared item-click handler, while photos carry a checkbox. Check
 * state lives on each FileEntity, and ICheckListener toggles it and rebinds the row. getChecks
 * collects the checked paths, and its count enforces a cap of nine selections.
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
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.utils.VideoThumbLoader
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryBinding

class CloudGalleryAdapter(val context: BaseActivity) :
    BaseRecyclerAdapter<CloudGalleryAdapter.ViewHolder, FileEntity>() {
    /**
     * Created in onCreateViewHolder, which runs before any bind, so it is set before
     * loadVideoThumb uses it.
     */
    private lateinit var thumbLoader: VideoThumbLoader
    private val margin = DensityUtil.dp2px(10f).toInt()
    /**
     * Returns the filePath of every checked entry in list order; a checked entry with a null path
     * throws here.
     */
    fun getChecks(): ArrayList<String> {
        return datas.filter { it.isChecked }.map { it.filePath!! } as ArrayList<String>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        thumbLoader = VideoThumbLoader()
        return ViewHolder(
            ItemCloudGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        // A third of the real screen width, used for both sides: on a 1080 px wide screen each
        // cell is 360 by 360.
        val itemWidth = DensityUtil.getRealScreenWidth() / 3
        val file = getItem(position) as FileEntity
        binding.rootView.layoutParams = FrameLayout.LayoutParams(itemWidth,itemWidth)
        if(file.fileType == "Video"){
            binding.tvDuration.visibility = View.VISIBLE
            binding.ivSelect.visibility = View.GONE

            binding.tvDuration.text = file.duration
            binding.ivPhoto.tag = file.filePath
            binding.ivPhoto.setBackgroundResource(R.mipmap.ic_video_bg)
            thumbLoader.loadVideoThumb(file.filePath, binding.ivPhoto)
            setOnItemClick(binding.ivPhoto,binding.ivPhoto,position)
        }else{
            binding.ivSelect.visibility = View.VISIBLE
            binding.tvDuration.visibility = View.GONE
            // A holder recycled from a video drops its click, background and pending thumbnail.
            binding.ivPhoto.setOnClickListener(null)
            binding.ivPhoto.background = null
            binding.ivPhoto.tag = null
            GlideUtil.loadRoundRectImg(
                context,
                file.filePath,
                binding.ivPhoto,
                itemWidth,
                itemWidth,
                margin,
                R.mipmap.ic_photo_bg
            )
            // The icon reflects isChecked at bind time, which is why ICheckListener rebinds the
            // row after toggling.
            binding.ivSelect.setImageResource(if (file.isChecked) R.drawable.ic_green_checked else R.drawable.ic_green_uncheck)
            LogUtil.d("onBindViewHolder",file.filePath + "---" + file.isChecked)
            // A new listener is attached on every bind so it holds the current file and position.
            binding.ivSelect.setOnClickListener(ICheckListener(file,position))
        }
    }

    inner class ICheckListener(var fileEntity: FileEntity,var position: Int) :View.OnClickListener{
        override fun onClick(v: View?) {
            LogUtil.d(
                "onBindViewHolder onCheckedChanged",
                fileEntity.filePath + "---" + fileEntity.isChecked
            )
            // Only adding a tenth is refused: with nine checked, tapping an unchecked photo shows
            // the max toast and changes nothing, while tapping a checked one still unchecks it.
            if(!fileEntity.isChecked && getChecks().size == 9){
                ToastUtil.showText(String.format(context.getString(cn.bingoogolapple.photopicker.R.string.bga_pp_toast_photo_picker_max), 9))
            }else{
                fileEntity.isChecked = fileEntity.isChecked.not()
                // Rebinds just this row so its check icon updates.
                notifyItemChanged(position)
            }
        }

    }

    class ViewHolder(val binding: ItemCloudGalleryBinding) : RecyclerView.ViewHolder(binding.root)
}
