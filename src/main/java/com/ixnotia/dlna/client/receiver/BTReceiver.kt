/*
 * Turns Bluetooth system broadcasts into calls on an optional callback and into connection-state
 * updates on the shared BTContext singleton. Discovery events (device found, discovery started,
 * discovery finished) only go to the callback, and found devices are filtered by name before being
 * wrapped in a BTBean. Link-loss and adapter-off events reset the service state on BTContext, and
 * adapter-on requests a reconnect state. When canReconnect is set, a dropped link counts as an
 * error only if Bluetooth is still enabled and no deliberate disconnect is in progress.
 */
package com.ixnotia.dlna.client.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import com.ixnotia.dlna.client.bean.BTBean
import com.ixnotia.dlna.client.bluetooth.BTContext
import com.ixnotia.printer.BTService

class BTReceiver : BroadcastReceiver() {

    /**
     * When null, discovery events are dropped, but link and adapter events still update BTContext.
     */
    var callback: BTCallback? = null

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (BluetoothDevice.ACTION_FOUND == action) {
            if (callback != null) {
                val btDevice =
                    intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // RSSI falls back to Short.MIN_VALUE when the extra is absent and is only logged.
                val rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE)
                if (btDevice != null) {
                    val name = btDevice.name
                    val address = btDevice.address
                    Log.d("devtag", "Device: $name, Address: $address, RSSI: $rssi")
                    // Only devices whose name carries one of the supported prefixes are reported
                    if (!TextUtils.isEmpty(name) && callback != null) {
                        // The prefix match is case-sensitive, so "YHK-01" is reported but "yhk-01"
                        // is not.
                        if (name.startsWith("YHK") || name.startsWith("Aumi")) {
                            val btBean = BTBean()
                            btBean.name = name
                            btBean.setMac(address)
                            callback!!.onFounded(btBean)
                        }
                    }
                }
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED == action) {
            if (callback != null) {
                callback!!.onSearch()
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
            if (callback != null) {
                callback!!.onFinish()
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
            Log.d("devtag", "Bluetooth 蓝牙设备已断开连接")
            val btDevice =
                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            // With reconnect disabled every link loss resets to STATE_CONN_NONE; the device extra
            // is required here because its name is passed on.
            if (!BTContext.getInstance()!!.canReconnect) {
                BTContext.getInstance()!!.setServiceState(BTService.STATE_CONN_NONE, btDevice!!.name)
            } else {
                // Example: the link drops while enabled and no disconnect was requested, so the
                // state becomes STATE_CONN_ERR; if disconnecting is true, it becomes
                // STATE_CONN_NONE.
                val enabled = BTContext.getInstance()!!.isEnabled
                val disconnecting = BTContext.getInstance()!!.btService!!.isDisconnecting()
                // -1 while still enabled and not disconnecting on purpose, otherwise 0
                BTContext.getInstance()!!
                    .setServiceState(if (enabled && !disconnecting) BTService.STATE_CONN_ERR else BTService.STATE_CONN_NONE, btDevice!!.name)
            }
        } else if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
            Log.d("devtag", "Bluetooth 蓝牙已连接")
        }
        // This is a separate if rather than part of the chain above, but an intent has one action,
        // so at most one branch runs.
        if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                BluetoothAdapter.STATE_ON -> {
                    Log.d("devtag", "Bluetooth 蓝牙已经打开")
                    // No device is involved in the adapter turning on, so the reconnect state is
                    // set without a name.
                    BTContext.getInstance()!!.setServiceState(BTService.STATE_RECONNECT, null)
                }
                BluetoothAdapter.STATE_OFF -> {
                    Log.d("devtag", "Bluetooth 蓝牙已经关闭")
                    val btDevice =
                        intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    // The device extra is optional here; without it the state is still reset, with
                    // a null name.
                    if (btDevice != null) {
                        BTContext.getInstance()!!.setServiceState(BTService.STATE_CONN_NONE, btDevice.name)
                    } else {
                        BTContext.getInstance()!!.setServiceState(BTService.STATE_CONN_NONE, null)
                    }
                }
                // Transitional adapter states are only logged and leave BTContext untouched.
                BluetoothAdapter.STATE_TURNING_ON -> Log.d("devtag", "Bluetooth 蓝牙正在打开")
                BluetoothAdapter.STATE_TURNING_OFF -> Log.d("devtag", "Bluetooth 蓝牙正在关闭")
            }
        }
    }

}
