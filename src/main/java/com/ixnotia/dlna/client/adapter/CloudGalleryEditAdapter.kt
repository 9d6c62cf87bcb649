package com.ixnotia.dlna.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.lanrerio.base.utils.GlideUtil
import com.lanrerio.netty.bean.MediaInfo
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.databinding.ItemCloudGalleryEditBinding

/**
 * Thumbnails of the photos being edited, for the editor's horizontal list; the selected one shows
 * its frame (ivSelect).
 */
class CloudGalleryEditAdapter(private val context: Context, private val items: ArrayList<MediaInfo>) :
    BaseAdapter() {

    private var selected = 0

    fun setSelected(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun getItem(position: Int) = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The binding rides on a keyed tag; the plain tag belongs to data binding.
        val binding = convertView?.getTag(R.id.iv_photo) as? ItemCloudGalleryEditBinding
            ?: ItemCloudGalleryEditBinding.inflate(LayoutInflater.from(context), parent, false)
                .also { it.root.setTag(R.id.iv_photo, it) }
        GlideUtil.loadByPath(context, items[position].filePath, binding.ivPhoto)
        binding.ivSelect.visibility = if (position == selected) View.VISIBLE else View.GONE
        return binding.root
    }
}
