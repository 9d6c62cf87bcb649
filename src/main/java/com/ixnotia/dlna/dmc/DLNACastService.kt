package com.ixnotia.dlna.dmc

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import org.jupnp.DefaultUpnpServiceConfiguration
import org.jupnp.UpnpService
import org.jupnp.UpnpServiceImpl

/**
 * Runs jupnp's UPnP stack while it is bound; its binder hands the running UpnpService to
 * DLNACastManager. jupnp uses the network interfaces its own setting allows
 * (system property org.jupnp.network.useInterfaces, a comma-separated list of names).
 */
class DLNACastService : Service() {

    private var upnpService: UpnpService? = null

    inner class CastBinder : Binder() {
        fun getUpnpService(): UpnpService? = upnpService
    }

    private val binder = CastBinder()

    override fun onCreate() {
        super.onCreate()
        upnpService = UpnpServiceImpl(CastServiceConfiguration()).apply { startup() }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        upnpService?.shutdown()
        upnpService = null
        super.onDestroy()
    }

    /**
     * jupnp's JVM configuration. Its runtime check is skipped: it refuses any runtime that has
     * android.os.Build, which the Robolectric host has.
     */
    private class CastServiceConfiguration : DefaultUpnpServiceConfiguration(false)
}
