package com.ixnotia.dlna.client.cast

import org.jupnp.model.meta.Device

/**
 * Receives the MediaRenderers that DLNACastManager.search finds or loses, and the end of a search.
 * Called on the main thread.
 */
interface IDeviceRegistryListener {

    fun onDeviceAdded(device: Device<*, *, *>)

    fun onDeviceRemoved(device: Device<*, *, *>)

    fun onCompleted()
}
