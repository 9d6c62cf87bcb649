package com.ixnotia.dlna.dmc.control

/**
 * Transport actions of the renderer's AVTransport service (instance 0).
 */
interface AvTransportServiceAction {

    fun play(speed: String = "1", callback: ServiceActionCallback<Unit>? = null)

    fun pause(callback: ServiceActionCallback<Unit>? = null)

    fun stop(callback: ServiceActionCallback<Unit>? = null)

    /** Seeks to millis from the start of the track (REL_TIME). */
    fun seek(millis: Long, callback: ServiceActionCallback<Unit>? = null)
}
