package com.ixnotia.dlna.dmc.control

/**
 * The result of one UPnP action, delivered on the main thread.
 */
interface ServiceActionCallback<T> {

    fun onSuccess(result: T)

    fun onFailure(msg: String)
}
