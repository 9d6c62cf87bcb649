package com.ixnotia.dlna.dmc.control

import org.jupnp.support.model.PositionInfo

/**
 * What DLNACastManager.connectDevice returns. The same object also serves AvTransportServiceAction
 * and RendererServiceAction. The title travels as the dc:title of the DIDL-Lite metadata.
 */
interface DeviceControl {

    fun setAVTransportURI(uri: String, title: String, callback: ServiceActionCallback<Unit>? = null)

    fun setNextAVTransportURI(uri: String, title: String, callback: ServiceActionCallback<Unit>? = null)

    fun getPositionInfo(callback: ServiceActionCallback<PositionInfo>)

    fun getVolume(callback: ServiceActionCallback<Int>)
}
