package com.ixnotia.dlna.core

import android.content.Context
import android.net.wifi.WifiManager
import android.text.format.Formatter
import java.net.Inet4Address
import java.net.NetworkInterface

object Util {

    /**
     * The phone's address on the LAN, from which the TV fetches the files it is sent: the Wi-Fi
     * address when Wi-Fi has one, else the first IPv4 address of an interface that is up and not
     * loopback. When jupnp's setting org.jupnp.network.useInterfaces (a comma-separated list of
     * interface names) is set, the address comes from those interfaces, as jupnp's does.
     */
    fun getWiFiIpAddress(context: Context): String {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val wifiIp = wm?.connectionInfo?.ipAddress ?: 0
        val names = System.getProperty("org.jupnp.network.useInterfaces")?.split(",")?.map { it.trim() }
        if (wifiIp != 0 && names == null) {
            @Suppress("DEPRECATION")
            return Formatter.formatIpAddress(wifiIp)
        }
        for (nif in NetworkInterface.getNetworkInterfaces()) {
            if (!nif.isUp || nif.isLoopback || (names != null && nif.name !in names)) continue
            val address = nif.inetAddresses.toList().firstOrNull { it is Inet4Address }
            if (address != null) return address.hostAddress!!
        }
        return ""
    }
}
