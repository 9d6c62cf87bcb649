package com.ixnotia.dlna.client.cast

/**
 * Posted sticky by AumiCast when a connection to the device with this uuid starts, ends or fails.
 * notify marks a finished attempt the UI should report; the empty event means disconnected.
 */
class ConnectEvent(val uuid: String? = null, private val notify: Boolean = false) {

    fun isNotify(): Boolean = notify
}
