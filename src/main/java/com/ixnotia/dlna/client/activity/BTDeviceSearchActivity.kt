/*
 * Searches for Bluetooth devices two ways at once, with a BLE scan and with BTContext discovery,
 * and shows each named device once in a refreshable list. Once every permission is granted,
 * autoRefresh fires the refresh listener, which calls searchBluetooth. That method posts this
 * activity as a 30-second timeout and starts both searches. Results from the LE callback and from
 * BTContext both go through onFounded, which skips MACs already in the list. The timeout, a failed
 * scan and onDestroy all end in onFinish, which cancels the timer, stops the LE scan and ends the
 * refresh.
 */
package com.ixnotia.dlna.client.activity

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.base.view.LinearSpacingItemDecoration
import com.ixnotia.dlna.client.adapter.BTDeviceSearchAdapter
import com.ixnotia.dlna.client.bean.BTBean
import com.ixnotia.dlna.client.bluetooth.BTContext
import com.ixnotia.dlna.client.databinding.ActivitySearchBletoothBinding
import com.ixnotia.dlna.client.receiver.BTCallback
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import org.greenrobot.eventbus.EventBus

class BTDeviceSearchActivity : BaseBindingActivity<ActivitySearchBletoothBinding>({ ActivitySearchBletoothBinding.inflate(it) }),
    BTCallback, OnPermissionCallback, Runnable {
    private lateinit var searchAdapter: BTDeviceSearchAdapter
    private var bluetooths: MutableList<BTBean> = mutableListOf()
    // A new instance is made on each search and kept here, so onFinish stops the same callback
    // that startLeScan was given.
    private var scanCallback: LeScanCallback? = null


    override fun init() {
        initTitleBar(getString(R.string.device_add))
        initView()
        PermissionUtil.reqBluetoothPermissions(this, this)
    }


    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            binding.refreshLayout.autoRefresh()
        } else {
            ToastUtil.showLong(R.string.bluetooth_ungranted)
        }
    }

    private fun initView() {
        searchAdapter = BTDeviceSearchAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(LinearSpacingItemDecoration(10f))
        binding.recyclerView.adapter = searchAdapter
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { searchBluetooth() }
    }

    private fun searchBluetooth() {
        bluetooths.clear()
        if (!BTContext.getInstance().isEnabled()) {
            ToastUtil.showLong(R.string.bluetooth_unopened)
            binding.refreshLayout.finishRefresh()
            return
        }
        scanCallback = LeScanCallback()
        // Removing any pending timeout first means only the latest search's 30-second timer calls
        // onFinish.
        BaseApp.getInstance().mHandler.removeCallbacks(this)
        BTContext.getInstance().stopLeScan(scanCallback)

        // Stop scanning automatically after 30 seconds
        BaseApp.getInstance().mHandler.postDelayed(this, 30000)
        BTContext.getInstance().startLeScan(scanCallback)
        // Without BLE advertising, BTReceiver reports the boxes the discovery finds by name
        BTContext.getInstance().setBTCallback(this)
        BTContext.getInstance().startDiscovery()
    }

    override fun onSearch() {

    }

    // Both the BLE scan and BTContext report devices here, so a MAC found by both searches is
    // listed only once.
    override fun onFounded(btBean: BTBean) {
        Log.d("btscan", "onFounded：${btBean.name}---${btBean.mac}")
        var isExist = false
        for (item in bluetooths) {
            if (item.mac.equals(btBean.mac)) {
                isExist = true
                break
            }
        }
        if (!isExist) {
            bluetooths.add(btBean)
        }
        // The whole list is handed to the adapter on every report, even when the device was a
        // duplicate.
        searchAdapter.setList(bluetooths)
    }

    // The timeout, a scan failure and onDestroy all call this. The view work goes through
    // runOnUiThread so it runs on the UI thread whichever caller triggers it.
    override fun onFinish() {
        BaseApp.getInstance().mHandler.removeCallbacks(this)
        BTContext.getInstance().stopLeScan(scanCallback)
        runOnUiThread {
            hideLoading()
            binding.refreshLayout.finishRefresh()
        }
    }


    // The 30-second timeout posted in searchBluetooth arrives here.
    override fun run() {
        onFinish()
    }

    // onFinish runs first so the pending timeout is removed and the LE scan stopped before the
    // activity is torn down.
    override fun onDestroy() {
        onFinish()
        BTContext.getInstance().disconnect()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    inner class LeScanCallback : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            LogUtil.d("onScanResult", "$callbackType---${result.device.name}---${result.device.address}")
            val name = result.device.name
            val address = result.device.address
            Log.d("btscan", "Device: $name, Address: $address")
            // Results with no name are dropped, so unnamed devices never reach the list.
            if (TextUtils.isEmpty(name)) return
            val bean = BTBean(name, address)
            onFounded(bean)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // Batch results are only logged and are never added to the list.
            LogUtil.d("onBatchScanResults", results.size.toString())
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtil.d("onBatchScanResults", errorCode.toString())
            // A failed scan ends the refresh the same way the timeout does.
            onFinish()
        }
    }

}
