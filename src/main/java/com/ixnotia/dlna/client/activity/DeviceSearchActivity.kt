/*
 * Runs a device search and connects to the device the user picks. init registers for EventBus and
 * as AumiCast.registryListener, draws the searching state, then after 300 ms starts a search and a
 * timeout whose Runnable is this activity. Added devices, onCompleted and the timeout redraw the
 * list from AumiCast.onlines. Tapping an item stores its uuid in currUUID and calls
 * AumiCast.connect; a ConnectEvent for that uuid, delivered on the main thread, hides loading and
 * either opens MainActivity or reports failure. onStop clears currUUID, the listener and the
 * timeout, and onResume and onRestart set them up again as needed.
 */
package com.ixnotia.dlna.client.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.adapter.IItemClickListener
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.adapter.DeviceSearchAdapter
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.cast.ConnectEvent
import com.ixnotia.dlna.client.cast.IDeviceRegistryListener
import com.ixnotia.dlna.client.databinding.ActivitySearchDeviceBinding
import com.ixnotia.res.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jupnp.model.meta.Device

/**
 * 搜索设备
 */
class DeviceSearchActivity : BaseBindingActivity<ActivitySearchDeviceBinding>(
    { layoutInflater -> ActivitySearchDeviceBinding.inflate(layoutInflater) }),
    IDeviceRegistryListener, Runnable {
    private val TAG = "DeviceSearchActivity"
    private var searchAdapter: DeviceSearchAdapter? = null
    // Snapshot of AumiCast.onlines, rebuilt by refreshDevice each time the state view is drawn;
    // its emptiness picks the empty or the list layout.
    private val deviceList: MutableList<DeviceBean> = mutableListOf()
    // An empty value means no connection attempt is pending. It is set on item click, read by
    // onDeviceConnect, and reset by onStop.
    @Volatile
    private var currUUID: String = ""
    private var clicked = false
    override fun init() {
        // init and onResume both register, and EventBus throws when the same subscriber registers
        // twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initTitleBar(getString(R.string.add_device), com.ixnotia.dlna.client.R.drawable.ic_question, -1)
        currUUID = ""
        clicked = false
        AumiCast.registryListener = this
        searchAdapter = DeviceSearchAdapter(this)
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.adapter = searchAdapter
        searchAdapter?.setIItemClickListener(object : IItemClickListener {
            override fun onItemClick(v: View?, data: Any?) {
                // Loading is shown and the uuid stored before connect is called, so a ConnectEvent
                // for this device finds currUUID already set.
                clicked = true;
                showLoading(R.string.connecting)
                // The adapter is expected to pass a DeviceBean; any other data type throws
                // ClassCastException here.
                val bean: DeviceBean = data as DeviceBean
                currUUID = bean.uuid
                AumiCast.connect(bean)
            }
        })
        // Re-search clears the current list, starts a new search with this activity, and runs
        // startSearch again for the searching views and timeout.
        binding.tvReseach.setOnClickListener { v ->
            runOnUiThread { AumiCast.doDeviceSearch(this, true) }
            deviceList.clear()
            startSearch()
        }
        binding.tvSetupnet.setOnClickListener { v ->
            openActivity(BTDeviceSearchActivity::class.java)
        }
        setLeftListener { v ->
            if (AumiCast.isConnected()) {
                openActivity(MainActivity::class.java)
                finishAffinity()
            } else {
                finish()
            }
        }
        // Draws the searching state right away from whatever AumiCast.onlines already holds.
        setStateView(false)
        BaseApp.getInstance().uiHandler.postDelayed({
            AumiCast.doDeviceSearch(this, true)
            startSearch()
        }, 300)
    }

    override fun onResume() {
        super.onResume()
        AumiCast.registryListener = this
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // onStop cancelled the timeout, so it is posted again while the search still shows.
        if (binding.pbLoading.visibility == View.VISIBLE) {
            BaseApp.getInstance().uiHandler.postDelayed(this, AumiCast.SEARCH_TIMEOUT)
        }
    }

    private fun startSearch() {
        if (isDestroyed || isFinishing) {
            return
        }
        // Spinner on, end icon and re-search link off, until the timeout or onCompleted redraws
        // the state.
        binding.pbLoading.visibility = View.VISIBLE
        binding.ivLoading.visibility = View.GONE
        binding.tvReseach.visibility = View.GONE
        binding.tvSearchState.text = getString(R.string.searching)
        // After 30000 ms run() shows the finished state. This activity is the Runnable, so
        // removeCallbacks(this) in onStop cancels it, and onRestart posts it again.
        BaseApp.getInstance().uiHandler.postDelayed(this, AumiCast.SEARCH_TIMEOUT)
    }

    override fun onDeviceAdded(device: Device<*, *, *>) {
        LogUtil.d(TAG, "onDeviceAdded " + device.details.friendlyName)
        // endSearch is false here, so if onlines is still empty the view keeps saying searching.
        setStateView(false)
    }

    override fun onDeviceRemoved(device: Device<*, *, *>) {
        LogUtil.d(TAG, "onDeviceRemoved " + device.details.friendlyName)
    }

    // Detaches the listener and shows the end state. A connection attempt still pending keeps
    // waiting for its ConnectEvent.
    override fun onCompleted() {
        LogUtil.d(TAG, "onCompleted $currUUID")
        AumiCast.registryListener = null
        setStateView(true)
    }

    // Example: endSearch true with an empty onlines hides the spinner and shows ivLoading with the
    // no-device text. Any non-empty list hides both indicators and shows the RecyclerView whatever
    // endSearch is. runOnUiThread lets callbacks from other threads call it.
    private fun setStateView(endSearch: Boolean) {
        if (isDestroyed || isFinishing) {
            return
        }
        runOnUiThread {
            binding.tvReseach.visibility = View.VISIBLE
            refreshDevice()
            if (deviceList.isEmpty()) {
                binding.vState1.visibility = View.VISIBLE
                binding.rvDevices.visibility = View.GONE
                binding.pbLoading.visibility = if (endSearch) View.GONE else View.VISIBLE
                binding.ivLoading.visibility = if (endSearch) View.VISIBLE else View.GONE
                binding.tvSearchState.text = if (endSearch) {
                    getText(R.string.no_device_found)
                } else {
                    getString(R.string.searching)
                }
            } else {
                binding.pbLoading.visibility = View.GONE
                binding.ivLoading.visibility = View.GONE
                binding.vState1.visibility = View.GONE
                binding.rvDevices.visibility = View.VISIBLE
            }
        }
    }

    private fun refreshDevice() {
        // Replaces the contents and hands the adapter the same list object on every call.
        deviceList.clear()
        deviceList.addAll(AumiCast.onlines)
        searchAdapter?.setList(deviceList)
    }

    // Sticky delivery hands over the last posted ConnectEvent on registration; since currUUID is
    // still empty then, the check below ignores it.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDeviceConnect(event: ConnectEvent) {
        LogUtil.d(
            TAG,
            "onDeviceConnect---" + AumiCast.isConnected() + "---" + currUUID + "---" + event.uuid + "---" + TextUtils.isEmpty(
                currUUID
            )
        )
        // Skips events when no attempt is pending, when they concern a device other than the one
        // clicked, or when the attempt has only started.
        if (TextUtils.isEmpty(currUUID) || currUUID != event.uuid || AumiCast.state.get() == AumiCast.STATE_CONNING) {
            return
        }
        // The attempt has ended here (state is no longer 1), so the loading indicator goes.
        if (AumiCast.state.get() != AumiCast.STATE_CONNING) {
            hideLoading()
        }
        // Success toasts, opens MainActivity and ends this task's screens of the same affinity;
        // failure only toasts and leaves the list for another try.
        if (AumiCast.isConnected()) {
            ToastUtil.showLong(R.string.device_connected)
            openActivity(MainActivity::class.java)
            finishAffinity()
        } else {
            ToastUtil.showLong(R.string.connect_device_failed)
        }
    }

    // Once currUUID is empty, ConnectEvents arriving while stopped are ignored, and removing this
    // Runnable cancels the pending timeout; EventBus stays registered until onDestroy.
    override fun onStop() {
        super.onStop()
        currUUID = ""
        AumiCast.registryListener = null
        BaseApp.getInstance().uiHandler.removeCallbacks(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Runs when the timeout fires and shows the end state for the current list.
    override fun run() {
        setStateView(true)
    }
}
