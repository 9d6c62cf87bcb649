package com.ixnotia.dlna.dmc.control

/**
 * Actions of the renderer's RenderingControl service (instance 0, Master channel).
 */
interface RendererServiceAction {

    fun setVolume(volume: Int, callback: ServiceActionCallback<Unit>? = null)
}
