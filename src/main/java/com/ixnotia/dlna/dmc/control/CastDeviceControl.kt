/*
 * Wraps one renderer device. connect subscribes to the events of its AVTransport service and, when
 * present, its RenderingControl service. Each action method builds a jupnp ActionCallback subclass
 * and passes it to execute, which runs it through the control point or turns a missing service, a
 * missing control point or a thrown exception into a failure. The subclasses route jupnp's
 * success, received and failure calls into succeed and fail, which post to the main-thread
 * handler. LastChange XML from events is parsed per service in onLastChange, and release ends the
 * subscriptions that connect opened.
 */
package com.ixnotia.dlna.dmc.control

import android.os.Handler
import android.os.Looper

import com.lanrerio.base.utils.LogUtil

import java.util.concurrent.CopyOnWriteArrayList

import org.jupnp.controlpoint.ActionCallback
import org.jupnp.controlpoint.ControlPoint
import org.jupnp.controlpoint.SubscriptionCallback
import org.jupnp.model.ModelUtil
import org.jupnp.model.action.ActionInvocation
import org.jupnp.model.gena.CancelReason
import org.jupnp.model.gena.GENASubscription
import org.jupnp.model.message.UpnpResponse
import org.jupnp.model.meta.Action
import org.jupnp.model.meta.Device
import org.jupnp.model.meta.Service
import org.jupnp.model.types.UDAServiceType
import org.jupnp.model.types.UnsignedIntegerFourBytes
import org.jupnp.support.avtransport.callback.GetPositionInfo
import org.jupnp.support.avtransport.callback.Pause
import org.jupnp.support.avtransport.callback.Play
import org.jupnp.support.avtransport.callback.Seek
import org.jupnp.support.avtransport.callback.SetAVTransportURI
import org.jupnp.support.avtransport.callback.Stop
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser
import org.jupnp.support.avtransport.lastchange.AVTransportVariable
import org.jupnp.support.contentdirectory.DIDLParser
import org.jupnp.support.lastchange.LastChange
import org.jupnp.support.model.DIDLContent
import org.jupnp.support.model.DIDLObject
import org.jupnp.support.model.PositionInfo
import org.jupnp.support.model.item.Item
import org.jupnp.support.renderingcontrol.callback.GetVolume
import org.jupnp.support.renderingcontrol.callback.SetVolume
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlLastChangeParser
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlVariable

/**
 * The control DLNACastManager.connectDevice hands out. It runs the renderer's AVTransport and
 * RenderingControl actions through the control point and reports their LastChange events to the
 * listener. Every callback reaches its caller on the main thread.
 */
class CastDeviceControl(
    private val controlPoint: ControlPoint?,
    val device: Device<*, *, *>,
    val listener: OnDeviceControlListener,
) : DeviceControl, AvTransportServiceAction, RendererServiceAction {

    private val TAG = "CastDeviceControl"

    /**
     * Every callback and listener call is posted here, so caller code runs on the main thread and
     * not on jupnp's threads.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Looked up once. It is null when the device has no AVTransport service; connect then reports
     * disconnected, and every AVTransport action fails with "service not available".
     */
    private val avTransport: Service<*, *>? = device.findService(UDAServiceType("AVTransport"))

    /**
     * Null on a renderer without RenderingControl. connect still succeeds, but getVolume and
     * setVolume fail and no volume or mute events arrive.
     */
    private val renderingControl: Service<*, *>? = device.findService(UDAServiceType("RenderingControl"))

    /**
     * Holds each subscription that connect opened so release can end it. Iteration reads a
     * snapshot, so an add from another thread cannot break release's loop.
     */
    private val subscriptions = CopyOnWriteArrayList<SubscriptionCallback>()

    /**
     * Subscribes to the events of both services and reports the device connected. A device without
     * AVTransport, or no running UPnP service, is reported disconnected instead.
     */
    fun connect() {
        // Both are required because subscriptions run through the control point and AVTransport is
        // the service this control cannot work without. onDisconnected is posted like every other
        // listener call, so it arrives on the main thread.
        if (controlPoint == null || avTransport == null) {
            handler.post { listener.onDisconnected(device) }
            return
        }
        subscribe(avTransport)
        renderingControl?.let { subscribe(it) }
        handler.post { listener.onConnected(device) }
    }

    /** Ends the event subscriptions. */
    fun release() {
        // Ends each subscription, then empties the list, so a second release does nothing and a
        // later connect starts from an empty list.
        subscriptions.forEach { it.end() }
        subscriptions.clear()
    }

    /**
     * Every action follows the same pattern: success or received maps to succeed, and failure maps
     * to fail with jupnp's default message.
     */
    override fun setAVTransportURI(uri: String, title: String, callback: ServiceActionCallback<Unit>?) =
        execute(avTransport, callback) {
            object : SetAVTransportURI(it, uri, metadata(title)) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    /**
     * Goes through the local SetNextAVTransportURI class, because that action's invocation is
     * built by hand.
     */
    override fun setNextAVTransportURI(uri: String, title: String, callback: ServiceActionCallback<Unit>?) =
        execute(avTransport, callback) {
            object : SetNextAVTransportURI(it, uri, metadata(title)) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun getPositionInfo(callback: ServiceActionCallback<PositionInfo>) =
        execute(avTransport, callback) {
            object : GetPositionInfo(it) {
                override fun received(invocation: ActionInvocation<*>?, positionInfo: PositionInfo) =
                    succeed(callback, positionInfo)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun getVolume(callback: ServiceActionCallback<Int>) =
        execute(renderingControl, callback) {
            object : GetVolume(it) {
                override fun received(actionInvocation: ActionInvocation<*>?, currentVolume: Int) =
                    succeed(callback, currentVolume)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun setVolume(volume: Int, callback: ServiceActionCallback<Unit>?) =
        execute(renderingControl, callback) {
            // jupnp's SetVolume takes a long, and the Int widens without loss.
            object : SetVolume(it, volume.toLong()) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun play(speed: String, callback: ServiceActionCallback<Unit>?) =
        execute(avTransport, callback) {
            object : Play(it, speed) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun pause(callback: ServiceActionCallback<Unit>?) =
        execute(avTransport, callback) {
            object : Pause(it) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun stop(callback: ServiceActionCallback<Unit>?) =
        execute(avTransport, callback) {
            object : Stop(it) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    override fun seek(millis: Long, callback: ServiceActionCallback<Unit>?) =
        execute(avTransport, callback) {
            // Seconds are truncated before formatting: 65500 ms gives 65 s, which
            // ModelUtil.toTimeString turns into "00:01:05", the REL_TIME target.
            object : Seek(it, ModelUtil.toTimeString(millis / 1000)) {
                override fun success(invocation: ActionInvocation<*>?) = succeed(callback, Unit)
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) =
                    fail(callback, defaultMsg)
            }
        }

    /**
     * The lambda builds the callback subclass for the resolved service, and only then does the
     * control point run it.
     */
    private fun execute(service: Service<*, *>?, callback: ServiceActionCallback<*>?, action: (Service<*, *>) -> ActionCallback) {
        // A null service or control point never reaches jupnp; return fail(...) yields Unit and
        // ends the call after the failure is posted.
        if (service == null || controlPoint == null) return fail(callback, "service not available")
        try {
            controlPoint.execute(action(service))
        } catch (e: Exception) {
            fail(callback, e.toString())
        }
    }

    private fun <T> succeed(callback: ServiceActionCallback<T>?, result: T) {
        // With a null callback the result is dropped. Otherwise onSuccess runs later on the main
        // thread, not inside this call.
        callback?.let { handler.post { it.onSuccess(result) } }
    }

    private fun fail(callback: ServiceActionCallback<*>?, msg: String?) {
        // Logged even when no callback is given. A null jupnp message becomes "action failed".
        LogUtil.d(TAG, "action failed: $msg")
        callback?.let { handler.post { it.onFailure(msg ?: "action failed") } }
    }

    /** DIDL-Lite with the title as dc:title; the command URIs carry their argument this way. */
    private fun metadata(title: String): String =
        DIDLParser().generate(DIDLContent().addItem(Item("0", "-1", title, "", DIDLObject.Class("object.item"))))

    private fun subscribe(service: Service<*, *>) {
        val callback = object : SubscriptionCallback(service) {
            // Establishment, end and missed events are ignored, so a renderer that drops the
            // subscription stops sending state without any listener call.
            override fun established(subscription: GENASubscription<*>?) {}

            override fun ended(subscription: GENASubscription<*>?, reason: CancelReason?, responseStatus: UpnpResponse?) {}

            override fun eventsMissed(subscription: GENASubscription<*>?, numberOfMissedEvents: Int) {}

            override fun failed(
                subscription: GENASubscription<*>?, responseStatus: UpnpResponse?, exception: Exception?, defaultMsg: String?
            ) {
                // Only logged; the listener is not told, and actions do not depend on the
                // subscription.
                LogUtil.d(TAG, "subscription failed: $defaultMsg")
            }

            override fun eventReceived(subscription: GENASubscription<*>) {
                // Only the LastChange variable is read. A missing or empty value produces no call.
                val xml = subscription.currentValues["LastChange"]?.value?.toString()
                if (!xml.isNullOrEmpty()) onLastChange(service, xml)
            }
        }
        // Added before execute, so release ends the subscription even if it was never established.
        subscriptions.add(callback)
        controlPoint?.execute(callback)
    }

    private fun onLastChange(service: Service<*, *>, xml: String) {
        try {
            // The parser is chosen by which service sent the event. Any other service is treated
            // as RenderingControl, the only other one subscribed.
            if (service == avTransport) {
                // Reads TransportState of instance 0; an event without it produces no call.
                LastChange(AVTransportLastChangeParser(), xml)
                    .getEventedValue(0, AVTransportVariable.TransportState::class.java)?.value
                    ?.let { handler.post { listener.onAvTransportStateChanged(it) } }
            } else {
                val lastChange = LastChange(RenderingControlLastChangeParser(), xml)
                // Volume and Mute are read independently from the same event, so one event can
                // produce both calls, either one, or neither.
                lastChange.getEventedValue(0, RenderingControlVariable.Volume::class.java)?.value?.volume
                    ?.let { handler.post { listener.onRendererVolumeChanged(it) } }
                lastChange.getEventedValue(0, RenderingControlVariable.Mute::class.java)?.value?.mute
                    ?.let { handler.post { listener.onRendererVolumeMuteChanged(it) } }
            }
        } catch (e: Exception) {
            // Malformed XML is logged and dropped, and the listener sees no change for that event.
            LogUtil.d(TAG, "LastChange not read: $e")
        }
    }

    /** SetNextAVTransportURI in the form of jupnp.support's callbacks, which have none for it. */
    @Suppress("UNCHECKED_CAST")
    private abstract class SetNextAVTransportURI(service: Service<*, *>, uri: String, metadata: String) :
        ActionCallback(ActionInvocation(service.getAction("SetNextAVTransportURI") as Action<Service<*, *>>)) {
        /**
         * Sets the three inputs the action takes. The action itself comes from the device
         * description, and the unchecked cast only adapts its generic type for ActionInvocation.
         */
        init {
            actionInvocation.setInput("InstanceID", UnsignedIntegerFourBytes(0))
            actionInvocation.setInput("NextURI", uri)
            actionInvocation.setInput("NextURIMetaData", metadata)
        }
    }
}
