/*
 * Broadcast receiver that turns connectivity and Wi-Fi broadcasts into a shared network state of
 * none, mobile or Wi-Fi, and reports changes to BaseApp. The state lives in a volatile companion
 * field, so other code reads it through isWifiConnected or isSameNetwork without holding the
 * receiver. Those reads reflect only broadcasts already handled here. isSameNetwork compares the
 * device's Wi-Fi address with a given IPv4 address by everything before the last dot.
 */
package com.lanrerio.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.text.format.Formatter

import com.lanrerio.base.BaseApp
import com.lanrerio.base.utils.DateUtil
import com.lanrerio.base.utils.LogUtil

class NetStateReceiver : BroadcastReceiver() {
    /**
     * State seen at the previous broadcast; BaseApp is notified only when the current state
     * differs from it.
     */
    private var lastNetworkState = NETWORK_NONE
    private var WIFI_TIME:Long = 0
    private var ETHERNET_TIME:Long = 0
    private var NONE_TIME:Long = 0

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION
            || intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION
            || intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION
        ) {
            val curTime = DateUtil.getDateTime().toLong()
            // The state is recomputed only when the current time value differs from all three
            // stored times.
            if (curTime != WIFI_TIME && curTime != ETHERNET_TIME && curTime != NONE_TIME) {
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                LogUtil.d("onReceive000", "wifi state：$info")
                // Broadcasts without network info, or with states other than connected or
                // disconnected, keep the previous state. Any connected type other than Wi-Fi
                // counts as mobile.
                if (info != null) {
                    if (info.state == NetworkInfo.State.DISCONNECTED) {
                        networkState = NETWORK_NONE
                    } else if (info.state == NetworkInfo.State.CONNECTED) {
                        networkState = if (info.type == ConnectivityManager.TYPE_WIFI) {
                            NETWORK_WIFI
                        } else {
                            NETWORK_MOBILE
                        }
                    }
                }
                LogUtil.d("onReceive111", "wifi state：$networkState")
            }

            LogUtil.d("onReceive222", "wifi state：$networkState")
            // Going from Wi-Fi (1) to none (-1) notifies once; a repeat broadcast that is still
            // none does not notify.
            if (lastNetworkState != networkState) {
                BaseApp.getInstance().onNetChanged(networkState, getSignalStrength(context))
            }
            lastNetworkState = networkState
        }
    }

    fun getSignalStrength(context: Context): Int {
        return 0
    }

    companion object {
        val NETWORK_NONE = -1
        val NETWORK_MOBILE = 0
        val NETWORK_WIFI = 1

        @Volatile
        var networkState = NETWORK_NONE

        val isWifiConnected: Boolean
            get() = networkState == NETWORK_WIFI

        fun isSameNetwork(ipAddr: String): Boolean {
            var ipAddr = ipAddr
            // Returns false for none (-1) and mobile (0), so only Wi-Fi (1) can match.
            if(networkState <= NETWORK_MOBILE)return false
            var selfIp =
                getWifiIpAddress(BaseApp.getInstance())
            var lastDot = ipAddr.lastIndexOf(".")
            if (lastDot != -1) {
                ipAddr = ipAddr.substring(0, lastDot)
                lastDot = selfIp.lastIndexOf(".")
                if (lastDot != -1) {
                    selfIp = selfIp.substring(0, lastDot)
                }
            }
            return selfIp == ipAddr
        }

        fun getWifiIpAddress(context: Context): String {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            var ipAddress = ""
            // Returns an empty string unless the active network uses Wi-Fi transport. In that case
            // the Wi-Fi address integer is formatted as dotted IPv4.
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                ipAddress = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
            }
            return ipAddress
        }
    }
}
