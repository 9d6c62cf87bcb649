/*
 * Lists FileEntity rows with an icon for the file type, the name, a length column and the
 * last-modified time. Audio entries show their duration in the length column, and every other type
 * shows its formatted size. Clicks are registered through setOnItemClick with the row position as
 * the value.
 */
package com.ixnotia.dlna.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.lanrerio.base.bean.FileEntity
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.databinding.ItemFilelistBinding

/**
 * 文件列表
 */
class FileListAdapter(private val mContext: Context) : BaseRecyclerAdapter<FileListAdapter.FileListHolder, FileEntity>() {
    class FileListHolder(val binding: ItemFilelistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileListHolder {
        val binding = ItemFilelistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileListHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as FileListHolder).binding
        val fileEntity = getItem(position) as FileEntity
        // The file type must not be null, because the non-null value is needed for the icon
        // lookup. A null type throws before any view is filled.
        val fileType = fileEntity.fileType!!
        binding.ivIcon.setImageResource(getDirIcon(fileType))
        binding.tvName.text = fileEntity.fileName
        // The length column holds different data by type, for example a duration such as "03:12"
        // for Audio, or a size string otherwise.
        if (fileEntity.fileType.equals("Audio")) {
            binding.tvLength.text = fileEntity.duration
        } else {
            binding.tvLength.text = fileEntity.fileSizeStr
        }
        binding.tvDatetime.text = fileEntity.fileLastModifiedTime
        // The root view and the icon are passed as the two views, with the adapter position as the
        // value.
        setOnItemClick(binding.root, binding.ivIcon, position)
    }

    private fun getDirIcon(fileType: String): Int {
        // Exact, case-sensitive match on the type. Audio and any unlisted type get the audio icon.
        return when (fileType) {
            "Doc" -> R.mipmap.ic_doc
            "Xls" -> R.mipmap.ic_xls
            "Pdf" -> R.mipmap.ic_pdf
            "Ppt" -> R.mipmap.ic_ppt
            "Txt" -> R.mipmap.ic_txt
            else -> R.mipmap.ic_audio
        }
    }
}
