package com.ixnotia.dlna.dmc.control

import org.jupnp.model.meta.Device
import org.jupnp.support.model.TransportState

/**
 * Connection state and evented renderer state of a device, delivered on the main thread.
 */
interface OnDeviceControlListener {

    fun onConnected(device: Device<*, *, *>)

    fun onDisconnected(device: Device<*, *, *>)

    fun onAvTransportStateChanged(state: TransportState)

    fun onRendererVolumeChanged(volume: Int)

    fun onRendererVolumeMuteChanged(mute: Boolean)
}
