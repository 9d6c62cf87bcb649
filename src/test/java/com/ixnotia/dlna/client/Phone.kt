package com.ixnotia.dlna.client

import android.app.Activity
import android.app.AppOpsManager
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.lang.reflect.Proxy

/**
 * The phone around the app, for the tests and the launcher alike: its Wi-Fi, Bluetooth and shared
 * storage, and the system's side of the app's prompts (runtime permissions, all files access, the
 * screen capture consent) and of files that other apps open or share with it.
 */
object Phone {
    const val SSID = "AumiHome"
    const val BSSID = "6c:5a:b0:11:42:7e"
    private val app get() = RuntimeEnvironment.getApplication()

    /** The phone is on the Wi-Fi [SSID] (connection info and scan results) with Bluetooth on. */
    fun radios() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val wifi = app.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(SSID)
            shadowOf(it).setBSSID(BSSID)
        })
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply {
            SSID = Phone.SSID
            BSSID = Phone.BSSID
            level = -48
            capabilities = "[WPA2-PSK-CCMP][ESS]"
        }))
    }

    /** What the system broadcasts when the Wi-Fi comes up or drops. */
    fun wifi(on: Boolean) {
        val state = if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info))
    }

    /**
     * Adds the shared storage volume, with the public folders (DCIM, Pictures, Movies, Music, Documents) in it as on
     * a phone; gives the folder where the user's photos, videos, audio and documents lie.
     */
    fun storage(): File {
        ShadowEnvironment.addExternalDir("emulated/0")
        return Environment.getExternalStorageDirectory().also { ShadowEnvironment.setExternalStoragePublicDirectory(it.toPath()) }
    }

    /** The permission dialog's answer to [request] (REQUEST_PERMISSIONS from [activity]): all allowed or all denied. */
    fun answerPermissions(activity: Activity, request: Intent, allow: Boolean) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
    }

    /** What the user allows for "all files access" in the system settings. */
    fun allFilesAccess(mode: Int) =
        app.getSystemService(AppOpsManager::class.java)!!.setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, mode)

    /** What the system's screen capture consent hands back: a token for a projection of the screen. */
    fun screenCapture(): Intent {
        val token = Binder()
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
            when (method.name) {
                "asBinder" -> token
                "applyVirtualDisplayFlags" -> args[0]
                "isValid", "canProjectVideo" -> true
                "toString" -> "screen projection"
                else -> when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    else -> null
                }
            }
        } as IMediaProjection
        token.attachInterface(projection, IMediaProjection.Stub.DESCRIPTOR)
        return Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token) })
    }

    /** A finger on [window]: down at the first point, moving through the others, up at the last (the window's coordinates). */
    fun finger(window: View, vararg points: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, action, x, y, 0))
        }
    }

    /** A finger presses and lifts on [view], [across] its content (a seek bar's track), half-way down; through its window. */
    fun touch(view: View, across: Float = 0.5f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val point = at[0] + view.paddingLeft + (view.width - view.paddingLeft - view.paddingRight) * across to at[1] + view.height / 2f
        finger(view.rootView, point, point)
    }

    /** The one screen of the app that the system offers for [intent], by the manifest's filters. */
    fun resolve(intent: Intent): Intent {
        val found = app.packageManager.queryIntentActivities(intent, 0).filter { it.activityInfo.packageName == app.packageName }
        check(found.size == 1) { "${found.size} screens for $intent" }
        return Intent(intent).setClassName(app, found[0].activityInfo.name)
    }
}
