/*
 * Lists discovered Bluetooth devices by name and MAC address. Tapping an item's connect button
 * calls the search activity's onFinish and then opens DeviceSetupActivity with that device's MAC
 * passed as the "mac" extra.
 */
package com.ixnotia.dlna.client.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanrerio.base.adapter.BaseRecyclerAdapter
import com.ixnotia.dlna.client.activity.BTDeviceSearchActivity
import com.ixnotia.dlna.client.activity.DeviceSetupActivity
import com.ixnotia.dlna.client.bean.BTBean
import com.ixnotia.dlna.client.databinding.ItemSearchBleBinding

class BTDeviceSearchAdapter(private val ctx: BTDeviceSearchActivity) :
    BaseRecyclerAdapter<BTDeviceSearchAdapter.TVDeviceHolder, BTBean>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVDeviceHolder {
        return TVDeviceHolder(
            ItemSearchBleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The click handler captures this position's bean, so the MAC sent is the one shown when the
     * row was bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: ItemSearchBleBinding = (holder as TVDeviceHolder).binding
        val bean = getItem(position) as BTBean
        binding.tvDeviceName.text = bean.name
        binding.tvDeviceMac.text = bean.mac
        binding.tvDoconnect.setOnClickListener {
            ctx.onFinish()
            ctx.openActivity(Intent(ctx, DeviceSetupActivity::class.java).apply {
                putExtra("mac",bean.mac)
            })
        }
    }

    /**
     * Holds the item binding so onBindViewHolder reaches its views without lookups.
     */
    class TVDeviceHolder(val binding: ItemSearchBleBinding) : RecyclerView.ViewHolder(binding.root)
}
