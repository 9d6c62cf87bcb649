/*
 * Robolectric tests that drive the phone screens which find a box over Bluetooth and send it Wi-Fi
 * credentials. A stub box records every JSON payload in `given` and answers with a scripted reply.
 * Screens open through show and next, which follow started-activity intents. Waits go through
 * until, which pumps the main looper because Bluetooth callbacks also arrive on other threads.
 * phone() resets the BTContext singleton, grants permissions and snapshots AumiCast's histories
 * and current device, and forget() closes screens and restores that snapshot. Each test installs
 * the stub box before opening the screen that talks to it.
 */
package com.ixnotia.dlna.client.setup

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.BTDeviceSearchActivity
import com.ixnotia.dlna.client.activity.DeviceSearchActivity
import com.ixnotia.dlna.client.activity.DeviceSetupActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.adapter.BTDeviceSearchAdapter
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.bluetooth.BTContext
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import com.lanrerio.base.utils.MMKVUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.tvbox.BoxBluetooth
import stubs.tvbox.BoxBluetooth.reply
import java.io.File
import java.time.Duration
import java.util.Properties

/**
 * Putting a TV box on Wi-Fi over Bluetooth: the search for boxes, the setup screen and the box's
 * answer. The phone is on the Wi-Fi "AumiHome"; the box answers as the stubs/tvbox box would.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSetupTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the default adapter that is current at that moment rather
     * than one captured when the test object was built.
     */
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()
    /** What the box was given over Bluetooth. */
    private val given = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()
    /**
     * These two hold AumiCast's global state as phone() found it, so forget() can put it back
     * after the setup test adds a history entry and changes the current device.
     */
    private val histories = mutableListOf<DeviceBean>()
    private var current: DeviceBean? = null
    /**
     * Every controller opened through show(), kept so forget() can close them.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun phone() {
        // BTContext keeps the adapter it was made with, and Robolectric gives each test a new one
        BTContext::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // Grants the whole Bluetooth permission array so the screens find these permissions
        // already held.
        shadowOf(app).grantPermissions(*PermissionUtil.PERMISSION_BLUETOOTH_ARRAY)
        Phone.radios()
        // Clears any password saved under the SSID, so checks of decodeString(SSID, "") start from
        // "".
        MMKVUtil.removeKey(SSID)
        histories.addAll(AumiCast.histories)
        current = AumiCast.currDevice
        // nextStartedActivity removes the intent it returns, so this drains intents left from
        // setup and next() sees only those this test starts.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    @After
    fun forget() {
        // Newest screen first; runCatching lets one failing close leave the remaining closes and
        // the restore below to run.
        screens.reversed().forEach { runCatching { it.close() } }
        MMKVUtil.removeKey(SSID)
        // Clears the list and re-adds the saved entries in their old order.
        AumiCast.histories.clear()
        histories.forEach { AumiCast.addHistory(it) }
        AumiCast.currDevice = current
    }

    @Test
    fun networkSetupPutsTheBoxOnTheWifiAndMakesItCurrent() {
        val box = tvbox()
        val device = BoxBluetooth.advertise(box.getProperty("name"))
        box(device) { reply(0, "Connecting to ${it.getString("name")}", box) }

        val search = show(DeviceSearchActivity::class.java)
        search.binding.tvSetupnet.performClick()
        val bt = next(BTDeviceSearchActivity::class.java)
        // RecyclerView binds rows only after layout passes, so this polls until position 0 has a
        // holder.
        val row = until("the box is listed") { bt.binding.recyclerView.findViewHolderForAdapterPosition(0) }
        assertEquals(box.getProperty("name"), (row as BTDeviceSearchAdapter.TVDeviceHolder).binding.tvDeviceName.text)
        row.binding.tvDoconnect.performClick()

        val setup = next(DeviceSetupActivity::class.java)
        assertEquals(SSID, setup.binding.etAccount.text.toString())
        setup.binding.etPassword.setText("blue-door-42")
        assertEquals("Connecting to AumiHome", toastAfter { setup.binding.btnOkay.performClick() })
        // single() fails if the phone sent the box no payload or more than one.
        val wifi = given.single()
        assertEquals(listOf(SSID, BSSID, "blue-door-42"), listOf(wifi["name"], wifi["bsssid"], wifi["password"]))
        assertEquals("blue-door-42", MMKVUtil.decodeString(SSID, ""))

        // Advances one second of looper time, then checks that the box's uuid and sn from its
        // reply became the current device and latest history, and that MainActivity was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(box.getProperty("uuid"), AumiCast.currDevice?.uuid)
        assertEquals(box.getProperty("sn"), AumiCast.histories.last().sn)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutBleAdvertisingTheBoxIsFoundByNameAndSetOverItsSocket() {
        // With multiple advertisement unsupported, the search finds the box through classic
        // discovery instead of BLE.
        shadowOf(adapter).setIsMultipleAdvertisementSupported(false)
        val box = tvbox()
        val device = adapter.getRemoteDevice(MAC).also { shadowOf(it).setName(box.getProperty("name")) }
        // A second device with another name, to show that only the box is listed (itemCount 1
        // below).
        val headset = adapter.getRemoteDevice("5C:EB:68:10:22:9A").also { shadowOf(it).setName("Headset") }
        socketBox(device, reply(0, "Connecting", box))

        val bt = show(BTDeviceSearchActivity::class.java)
        // ACTION_FOUND is broadcast only after the screen has started discovery.
        until("the discovery") { adapter.isDiscovering.takeIf { it } }
        // The headset is found first, so it is kept out of the list by its name and not by
        // arriving later.
        for (found in listOf(headset, device)) {
            app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        }
        val row = until("the box is listed") { bt.binding.recyclerView.findViewHolderForAdapterPosition(0) }
        assertEquals(1, bt.binding.recyclerView.adapter!!.itemCount)
        (row as BTDeviceSearchAdapter.TVDeviceHolder).binding.tvDoconnect.performClick()

        val setup = next(DeviceSetupActivity::class.java)
        setup.binding.etPassword.setText("blue-door-42")
        assertEquals("Connecting", toastAfter { setup.binding.btnOkay.performClick() })
        assertEquals("blue-door-42", given.single()["password"])
        assertEquals("blue-door-42", MMKVUtil.decodeString(SSID, ""))
    }

    @Test
    fun aRefusalOrNoAnswerFromTheBoxIsShown() {
        val device = adapter.getRemoteDevice(MAC)
        // Code 1 is a refusal and carries no identity, so the toast shows the box's message.
        box(device) { reply(1, "Wrong password for ${it.getString("name")}", null) }
        setupScreen().use { c ->
            c.get().binding.etPassword.setText("red-door")
            assertEquals("Wrong password for AumiHome", toastAfter { c.get().binding.btnOkay.performClick() })
            // The progress dialog is dismissed after the refusal.
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        assertEquals("", MMKVUtil.decodeString(SSID, ""))
        // Drains the main looper after the first screen closes, before the second attempt.
        shadowOf(Looper.getMainLooper()).idle()

        // The box now sends no answer at all.
        box(device) { null }
        setupScreen().use { c ->
            c.get().binding.etPassword.setText("blue-door-42")
            c.get().binding.btnOkay.performClick()
            // Index 1 is the second payload; index 0 came from the refused attempt above.
            until("the box was given the Wi-Fi") { given.getOrNull(1) }
            // Advances 31 s of looper time, after which the no-answer path has toasted
            // bluetooth_unknown and closed the dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            assertEquals(app.getString(R.string.bluetooth_unknown), ShadowToast.getTextOfLatestToast())
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun aSecondTryAfterARefusalClosesTheFirstLink() {
        val device = adapter.getRemoteDevice(MAC)
        box(device) { reply(1, "Wrong password for ${it.getString("name")}", null) }
        setupScreen().use { c ->
            c.get().binding.etPassword.setText("red-door")
            assertEquals("Wrong password for AumiHome", toastAfter { c.get().binding.btnOkay.performClick() })
            c.get().binding.etPassword.setText("blue-door-42")
            c.get().binding.btnOkay.performClick()
            until("the box was given the second password") { given.getOrNull(1) }
            // The first try's GATT link is the first in the device's list, and it is closed once
            // the second try has reached the box.
            assertTrue(shadowOf(shadowOf(device).bluetoothGatts.first()).isClosed)
        }
    }

    @Test
    fun theSetupNeedsAnSsidAndAPassword() {
        setupScreen().use { c ->
            val b = c.get().binding
            b.etPassword.setText("")
            // performClick calls the listener even on a disabled button, so the toast tells which
            // field is missing.
            assertFalse(b.btnOkay.isEnabled)
            assertEquals(app.getString(R.string.please_input_pwd), toastAfter { b.btnOkay.performClick() })
            b.etAccount.setText("")
            b.etPassword.setText("blue-door-42")
            assertFalse(b.btnOkay.isEnabled)
            assertEquals(app.getString(R.string.please_input), toastAfter { b.btnOkay.performClick() })
        }
        // No GATT connection was opened, so validation stops the setup before any Bluetooth work.
        assertTrue(shadowOf(adapter.getRemoteDevice(MAC)).bluetoothGatts.isEmpty())
    }

    @Test
    fun withBluetoothOffTheSearchSaysSoAndStops() {
        shadowOf(adapter).setEnabled(false)
        val bt = show(BTDeviceSearchActivity::class.java)
        until("the toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.bluetooth_unopened) } }
        // The pull-to-refresh returns to RefreshState.None once the search gives up.
        until("the refresh to end") { bt.binding.refreshLayout.state.takeIf { it == RefreshState.None } }
    }

    @Test
    fun bluetoothSwitchedOffDuringTheSearchLetsTheUserLeaveIt() {
        // use closes the screen after Bluetooth goes off mid-discovery; the test passes if neither
        // the block nor that close throws.
        Robolectric.buildActivity(BTDeviceSearchActivity::class.java).setup().use {
            until("the discovery") { adapter.isDiscovering.takeIf { it } }
            // Android's adapter, once off, reports no multiple advertisement support
            shadowOf(adapter).setEnabled(false)
            shadowOf(adapter).setIsMultipleAdvertisementSupported(false)
        }
    }

    /**
     * Opens the setup screen for the box's MAC. It is not added to screens, so callers close it
     * with use.
     */
    private fun setupScreen() = Robolectric.buildActivity(DeviceSetupActivity::class.java,
        Intent(app, DeviceSetupActivity::class.java).putExtra("mac", MAC)).setup()

    /** The identity of the stubs/tvbox box, as it would tell it: name, uuid (its UPnP UDN), sn, vcode. */
    private fun tvbox(): Properties {
        Stubs.tvbox()
        return BoxBluetooth.identity(File("target/stubs/tvbox"))
    }

    /** The box's Bluetooth LE side (stubs/tvbox) on [device], noting what it is given. */
    private fun box(device: BluetoothDevice, answer: (JSONObject) -> String?) = BoxBluetooth.gatt(device) { given.add(it); answer(it) }

    /** The box's classic side: on its serial socket it takes the Wi-Fi and writes [reply]. */
    private fun socketBox(device: BluetoothDevice, reply: String) = BoxBluetooth.serial(device) { given.add(it); reply }

    /**
     * Waits for the next started intent, checks it targets the expected screen, and opens the
     * screen with that same intent so its extras carry over.
     */
    private fun <T : Activity> next(screen: Class<T>): T {
        val intent = until("the next screen") { shadowOf(app).nextStartedActivity }
        assertEquals(screen.name, intent.component!!.className)
        return show(screen, intent)
    }

    /** Opens [screen]; [forget] closes it, as the user leaving it would (it unregisters from EventBus). */
    private fun <T : Activity> show(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().get()

    private fun toastAfter(action: () -> Unit): String {
        // Counts toasts first so an older toast is never returned. With before = 2, this waits
        // until a third toast is shown.
        val before = ShadowToast.shownToastCount()
        action()
        return until("a toast") { if (ShadowToast.shownToastCount() > before) ShadowToast.getTextOfLatestToast() else null }
    }

    /** Runs the main looper until [value] gives something (Bluetooth and the box answer on other threads too). */
    private fun <T : Any> until(what: String, value: () -> T?): T {
        // 20 s of wall-clock time. Each round runs 50 ms of looper time and then sleeps 20 ms so
        // other threads can deliver. Callers turn false into null with takeIf, because only null
        // means keep waiting.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what within 20 s" }
            Thread.sleep(20)
        }
    }

    companion object {
        /**
         * Shared with Phone's Wi-Fi and BoxBluetooth's stub address, so the expected values match
         * what the stubs report.
         */
        const val SSID = Phone.SSID
        const val BSSID = Phone.BSSID
        const val MAC = BoxBluetooth.MAC
    }
}
