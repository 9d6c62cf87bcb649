/*
 * Fills RecyclerView rows with ResCast entries: onCreateViewHolder inflates an ItemResourceBinding
 * into a ResCastHolder, and onBindViewHolder later reads the entry at that position, shows its
 * name and icon resource, and hands the row root to the base adapter's setOnItemClick.
 */
package com.ixnotia.dlna.client.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.lanrerio.base.bean.ResCast
import com.ixnotia.dlna.client.databinding.ItemResourceBinding

class ResourceCastAdapter : BaseRecyclerAdapter<ResourceCastAdapter.ResCastHolder, ResCast>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResCastHolder {
        val binding =
            ItemResourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResCastHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ResCastHolder
        val binding = holder.binding
        val item = getItem(position) as ResCast
        binding.tvName.text = item.name
        binding.ivIcon.setImageResource(item.resId)
        setOnItemClick(binding.root, binding.root, position)
    }

    class ResCastHolder(val binding: ItemResourceBinding) : RecyclerView.ViewHolder(binding.root)
}
