/*
 * Lists devices found by a search and marks the one matching AumiCast.currDevice by uuid as
 * connected. Each row shows the device name and a connected or connect label. The bean is passed
 * to setOnItemClick, but only for rows that are not yet connected.
 */
package com.ixnotia.dlna.client.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ItemSearchDeviceBinding
import com.ixnotia.res.R

class DeviceSearchAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<DeviceSearchAdapter.TVDeviceHolder, DeviceBean>() {

    class TVDeviceHolder(val binding: ItemSearchDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVDeviceHolder {
        val binding = ItemSearchDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TVDeviceHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as TVDeviceHolder).binding
        val bean = getItem(position) as DeviceBean
        binding.tvDeviceName.text = bean.name
        // A row counts as connected only when a current device exists and its uuid equals the
        // bean's. Without the null check, a bean with a null uuid would match while no device is
        // current.
        var isConnect = false
        if (AumiCast.currDevice != null) {
            isConnect = bean.uuid == AumiCast.currDevice?.uuid
        }
        // The label is set on every bind, so a recycled row always shows the state of its current
        // bean.
        binding.tvDoconnect.text = if (isConnect) mContext.getString(R.string.connected) else mContext.getString(R.string.do_connect)
        // Only unconnected rows get a click handler, and the bean is passed to it; a recycled row
        // bound to the connected device loses the one it had.
        if (!isConnect) {
            setOnItemClick(binding.root, binding.root, bean)
        } else {
            binding.root.setOnClickListener(null)
        }
    }

}
