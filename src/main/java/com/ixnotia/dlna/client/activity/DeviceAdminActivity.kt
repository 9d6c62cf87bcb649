/*
 * Shows the remembered devices from AumiCast.histories in a RecyclerView, with a title-bar button
 * that opens DeviceSearchActivity to add more. init sets the empty or non-empty views and loads
 * the adapter from histories. It starts a device search, passing this activity, only when
 * histories has entries. Each onDeviceAdded and onDeviceRemoved callback reloads the adapter from
 * histories rather than from the device it receives. onDestroy sets AumiCast.registryListener to
 * null before the base teardown.
 */
package com.ixnotia.dlna.client.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.LogUtil
import com.ixnotia.dlna.client.adapter.DeviceAdminAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.cast.IDeviceRegistryListener
import com.ixnotia.dlna.client.databinding.ActivityAdminDeviceBinding
import com.ixnotia.res.R

import org.jupnp.model.meta.Device

/**
 * 管理设备
 */
class DeviceAdminActivity : BaseBindingActivity<ActivityAdminDeviceBinding>(
    { layoutInflater -> ActivityAdminDeviceBinding.inflate(layoutInflater) }),
    IDeviceRegistryListener {
    private var adminAdapter: DeviceAdminAdapter? = null
    override fun init() {
        initTitleBar(getString(R.string.admin_device), R.drawable.ic_white_add, -1)
        adminAdapter = DeviceAdminAdapter(this)
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = adminAdapter
        setRightClick1 { v ->
            openActivity(DeviceSearchActivity::class.java)
        }
        runOnUiThread {
            setViewState()
            // No search is started with an empty history; the screen then shows only the empty
            // state and an empty list.
            if (AumiCast.histories.isNotEmpty()) {
                AumiCast.doDeviceSearch(this, true)
            }
            adminAdapter?.setList(AumiCast.histories)
        }

    }

    // With histories, tvReseach and vState2 are hidden and vState1 is shown; with an empty list
    // all three flip.
    fun setViewState() {
        val hasDevices = AumiCast.histories.isNotEmpty()
        binding.tvReseach.visibility = if (hasDevices) View.GONE else View.VISIBLE
        binding.vState1.visibility = if (hasDevices) View.VISIBLE else View.GONE
        binding.vState2.visibility = if (!hasDevices) View.VISIBLE else View.GONE
    }

    override fun onDeviceAdded(device: Device<*, *, *>) {
        LogUtil.d("onDeviceAdded", device.details.friendlyName)
        adminAdapter?.setList(AumiCast.histories)
    }

    override fun onDeviceRemoved(device: Device<*, *, *>) {
        LogUtil.d("onDeviceRemoved", device.details.friendlyName)
        adminAdapter?.setList(AumiCast.histories)
    }

    override fun onCompleted() {}
    override fun onDestroy() {
        AumiCast.registryListener = null
        super.onDestroy()
    }
}
