/*
 * Shows one row per document category FileDir. Each row has the upper-cased type name, the number
 * of children with the 项 suffix, and an icon chosen by type. The type string is the value handed
 * to setOnItemClick, so a click tells the listener which category was chosen.
 */
package com.ixnotia.dlna.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.lanrerio.base.bean.FileDir
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.databinding.ItemFiledirBinding

class DocDirAdapter(private val mContext: Context) : BaseRecyclerAdapter<DocDirAdapter.FileDirHolder, FileDir>() {
    class FileDirHolder(val binding: ItemFiledirBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileDirHolder {
        val binding = ItemFiledirBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileDirHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as FileDirHolder).binding
        val fileDir = getItem(position) as FileDir
        // The type is upper-cased for display only; for example "Pdf" shows as "PDF". The original
        // case is kept for the icon lookup below.
        binding.tvName.text = fileDir.type?.uppercase()
        binding.tvCount.text = "${fileDir.children?.size}项"
        // The type must not be null; a null type here throws a NullPointerException.
        val type = fileDir.type!!
        binding.ivIcon.setImageResource(getDirIcon(type))
        setOnItemClick(binding.root, binding.root, type)
    }

    private fun getDirIcon(type: String): Int {
        // The match is exact and case-sensitive, so "pdf" or "PDF" fall through to the photo
        // background icon.
        return when (type) {
            "Doc" -> R.mipmap.ic_doc
            "Xls" -> R.mipmap.ic_xls
            "Pdf" -> R.mipmap.ic_pdf
            "Ppt" -> R.mipmap.ic_ppt
            "Txt" -> R.mipmap.ic_txt
            else -> R.mipmap.ic_photo_bg
        }
    }
}
