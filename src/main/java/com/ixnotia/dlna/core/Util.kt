package com.ixnotia.dlna.core

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Environment
import android.text.format.Formatter
import com.lanrerio.base.BaseApp
import java.io.File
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

    /**
     * Whether the local server may serve [file] to the LAN: only the files the app casts, those of
     * the shared storage (the primary volume, and the others under /storage, where MediaStore's
     * files lie) and those it writes to its own caches (shared files it copied, compressed photos,
     * mirrored frames).
     */
    fun isCastable(file: File): Boolean {
        val context = BaseApp.getInstance()
        val path = file.canonicalPath
        return listOfNotNull(Environment.getExternalStorageDirectory(), File("/storage"), context.cacheDir, context.externalCacheDir)
            .any { path.startsWith(it.canonicalPath + File.separator) }
    }
}
