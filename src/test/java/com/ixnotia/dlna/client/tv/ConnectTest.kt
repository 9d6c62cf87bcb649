/*
 * Checks finding, connecting and staying connected to the TV box, through DeviceAddActivity,
 * DeviceSearchActivity, MainActivity and direct AumiCast calls. TvSteps holds the shared steps:
 * begin starts the box, turns Wi-Fi on, binds the cast service, clears saved and current devices
 * and logs a fresh user in; end undoes the login and auto-connect and turns Wi-Fi back on. The
 * box's name and uuid come from its startup line in the log, and its identity from box.properties,
 * so the UI is compared with what the box itself reports. waitFor and until alternate 50 ms of
 * main-looper time with 50 ms of real sleep while the box answers on other threads.
 */
package com.ixnotia.dlna.client.tv

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.account.AccountSteps
import com.ixnotia.dlna.client.activity.DeviceAddActivity
import com.ixnotia.dlna.client.activity.DeviceSearchActivity
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.dlna.client.tv.TvSteps.begin
import com.ixnotia.dlna.client.tv.TvSteps.box
import com.ixnotia.dlna.client.tv.TvSteps.boxLog
import com.ixnotia.dlna.client.tv.TvSteps.boxName
import com.ixnotia.dlna.client.tv.TvSteps.connectBox
import com.ixnotia.dlna.client.tv.TvSteps.end
import com.ixnotia.dlna.client.tv.TvSteps.idle
import com.ixnotia.dlna.client.tv.TvSteps.nextScreen
import com.ixnotia.dlna.client.tv.TvSteps.row
import com.ixnotia.dlna.client.tv.TvSteps.string
import com.ixnotia.dlna.client.tv.TvSteps.text
import com.ixnotia.dlna.client.tv.TvSteps.until
import com.ixnotia.dlna.client.tv.TvSteps.waitFor
import com.ixnotia.dlna.client.tv.TvSteps.wifi
import com.ixnotia.res.R
import com.lanrerio.base.BaseApp
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.netty.EnvConsts
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Properties
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import com.ixnotia.dlna.client.R as ClientR

/** Find and connect a TV and stay connected, against stubs/tvbox. */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * Every test starts from the same state: box up, Wi-Fi on, service bound, a user logged in, no
     * TV saved or connected.
     */
    @Before
    fun setUp() = begin()

    @After
    fun tearDown() = end()

    @Test
    fun addingATvListsTheBoxAndConnectsIt() {
        val add = Robolectric.buildActivity(DeviceAddActivity::class.java).setup().get()
        add.binding.btnSearch.performClick()
        val opened = shadowOf(add).nextStartedActivityForResult
        // The search screen must be opened for a result under request code 1007.
        assertEquals(1007, opened.requestCode)
        assertSame(opened.intent, shadowOf(add).nextStartedActivity) // taken from both lists of starts: nextScreen waits for the next one
        // The search screen is built from the intent the Add screen started, so it gets the same
        // extras.
        Robolectric.buildActivity(DeviceSearchActivity::class.java, opened.intent).setup().use { c ->
            val b = c.get().binding
            until("the box is listed") { b.rvDevices.isShown && row(b.rvDevices, boxName) != null }
            // Counts M-SEARCH lines before the re-search; a higher count afterwards proves the
            // button sent a new search.
            val searches = boxLog("SSDP M-SEARCH")
            b.tvReseach.performClick()
            until("the box is searched and listed again") {
                boxLog("SSDP M-SEARCH") > searches && b.rvDevices.isShown && row(b.rvDevices, boxName) != null
            }
            row(b.rvDevices, boxName)!!.performClick()
            // A successful connect moves on to MainActivity.
            assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        }
        assertTrue(ShadowToast.showedToast(string(R.string.device_connected)))
        assertFalse(ShadowToast.showedToast(string(R.string.connect_device_failed)))
        // The Home card must show the box's name, the online state, and the sn and vcode from
        // box.properties put into the app's format strings.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            idle()
            val card = c.get().window.decorView
            assertEquals(boxName, text(card, ClientR.id.tv_device_name))
            assertEquals(string(R.string.device_online), text(card, ClientR.id.tv_device_state))
            assertEquals(string(R.string.product_sn).format(box["sn"]), text(card, ClientR.id.tv_device_sn))
            assertEquals(string(R.string.product_vcode).format(box["vcode"]), text(card, ClientR.id.tv_device_vcode))
        }
    }

    @Test
    fun aTapThatCannotConnectSaysSo() {
        Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().use { c ->
            val b = c.get().binding
            until("the box is listed") { row(b.rvDevices, boxName) != null }
            wifi(false) // the app lets the DLNA service go
            // A tap after Wi-Fi is lost must show the failure toast, keep the search screen open
            // and start no other screen.
            row(b.rvDevices, boxName)!!.performClick()
            until("the failure is shown") { ShadowToast.showedToast(string(R.string.connect_device_failed)) }
            assertFalse(AumiCast.isConnected())
            assertFalse(c.get().isFinishing)
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }

    @Test
    fun aTvRemovedBeforeItsConnectRunsLeavesItIdleAndConnectsLater() {
        AumiCast.doDeviceSearch(null, true)
        val bean = waitFor("the box is found") { AumiCast.onlines.find { it.uuid == box["uuid"] && it.device != null } }
        val hold = CountDownLatch(1)
        BaseApp.getInstance().mHandler.post { hold.await() } // the connect task waits behind this
        AumiCast.connect(bean)
        // The device is removed before the held connect task runs; afterwards the state must fall
        // back to STATE_IDLE and a normal connect must still work.
        AumiCast.onDeviceRemoved(bean.device!!)
        hold.countDown()
        until("the attempt ends") { AumiCast.state.get() == AumiCast.STATE_IDLE }
        connectBox()
    }

    @Test
    fun aSearchStartedWhileTheMonitorWaitsEndsInTime() {
        val tick = thread { AumiCast.doDeviceSearch() } // as the monitor does: it waits 3 s first
        AumiCast.doDeviceSearch(null, true)
        tick.join()
        // Advancing the looper by SEARCH_TIMEOUT must end both searches, the threaded one and the
        // forced one; searching false shows neither is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AumiCast.SEARCH_TIMEOUT))
        assertFalse(AumiCast.searching)
    }

    @Test
    fun aTapAnsweredAfterTheSearchEndsIsShown() {
        Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().use { c ->
            val b = c.get().binding
            until("the box is listed") { b.rvDevices.isShown && row(b.rvDevices, boxName) != null }
            row(b.rvDevices, boxName)!!.performClick()
            AumiCast.run() // the search's 30 s end before the box answers
            assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        }
        assertTrue(ShadowToast.showedToast(string(R.string.device_connected)))
    }

    @Test
    fun aSearchLeftAndReturnedToStillEnds() {
        wifi(false)
        // With Wi-Fi off and onlines empty, the search can only end in "no device found".
        AumiCast.onlines.clear() // no TV around
        Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().use { c ->
            val b = c.get().binding
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(string(R.string.searching), b.tvSearchState.text.toString())
            // The screen is stopped for 40 s and then resumed; the 31 s that follow exceed the 30
            // s a search lasts, so it must reach no_device_found rather than stay at searching.
            c.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
            c.restart().resume()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
            assertEquals(string(R.string.no_device_found), b.tvSearchState.text.toString())
        }
    }

    @Test
    fun theConnectedRowDoesNotSwitchToTheTvItsRowShowedBefore() {
        connectBox()
        // An extra entry without a device goes first in onlines, so the box's row is not the top
        // row.
        val bedroom = DeviceBean("Bedroom TV", "bedroom-tv")
        AumiCast.onlines.add(0, bedroom)
        Robolectric.buildActivity(DeviceSearchActivity::class.java).setup().use { c ->
            val b = c.get().binding
            until("both TVs are listed") { row(b.rvDevices, "Bedroom TV") != null && row(b.rvDevices, boxName) != null }
            AumiCast.onlines.remove(bedroom) // it goes away
            c.get().run() // the search ends and lists the box alone
            // The tap goes to the row now showing boxName; the device connected must carry the
            // box's uuid, not the Bedroom TV that row showed before.
            row(b.rvDevices, boxName)!!.performClick()
            idle()
            assertTrue(AumiCast.isConnected())
            assertEquals(box["uuid"], AumiCast.currDevice?.uuid)
        }
    }

    @Test
    fun theMonitorBeatsAndReconnectsAfterWifiDrops() {
        connectBox()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            val card = c.get().window.decorView
            // Counts the heartbeat lines so far; only a later, higher count proves the monitor is
            // beating.
            var beats = boxLog("heartbeat from the phone")
            until("a heartbeat reaches the box") { boxLog("heartbeat from the phone") > beats }
            wifi(false)
            until("Home shows the TV offline") { text(card, ClientR.id.tv_device_state) == string(R.string.device_offline) }
            wifi(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)) // the last search ends
            until("the monitor reconnects") { AumiCast.isConnected() }
            assertEquals(string(R.string.device_online), text(card, ClientR.id.tv_device_state))
            // Counted again after reconnecting, so only heartbeats sent after the Wi-Fi drop
            // count.
            beats = boxLog("heartbeat from the phone")
            until("heartbeats follow") { boxLog("heartbeat from the phone") > beats }
        }
    }

    @Test
    fun autoConnectOnMineConnectsTheOnlineSavedTv() {
        // The box is saved in the history under its uuid, the entry auto connect should pick.
        AumiCast.addHistory(DeviceBean(boxName, box["uuid"]))
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            idle()
            c.get().findViewById<View>(ClientR.id.rb_mine)!!.performClick()
            idle()
            c.get().findViewById<View>(ClientR.id.sbtn_connect)!!.performClick()
            // Default false, so a missing key fails; the first press must have stored true.
            assertTrue(MMKVUtil.decodeBoolean(AumiCast.SP_AUTOCONNECT, false))
            until("the saved TV is connected") { AumiCast.isConnected() }
            assertEquals(box["uuid"], AumiCast.currDevice?.uuid)
            c.get().findViewById<View>(ClientR.id.sbtn_connect)!!.performClick()
            // Default true, so only a stored false passes after the second press.
            assertFalse(MMKVUtil.decodeBoolean(AumiCast.SP_AUTOCONNECT, true))
            assertFalse(AumiCast.auto_connect)
        }
    }
}

/** What the TV tests share: the box, Wi-Fi, the DLNA service, a logged-in user, waiting. */
internal object TvSteps {
    /**
     * Read on every use rather than kept, since Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captures the name from "Aumi TV Box" up to the next space and the uuid up to the comma;
     * parsed on first use, and the !! throws if the log has no such line.
     */
    private val upLine by lazy { Regex("(Aumi TV Box \\S+) up on .*UPnP renderer uuid:(\\S+),").find(Stubs.log("tvbox"))!! }
    val boxName get() = upLine.groupValues[1]

    /** The box's identity (box.properties: sn, vcode, deviceUid, shareCode) and its UPnP uuid. */
    val box: Map<String, String> by lazy {
        // The path is relative, so it resolves from the working directory of the test run.
        val p = Properties().apply { File("target/stubs/tvbox/box.properties").inputStream().use { load(it) } }
        // The properties become a plain map plus a "uuid" entry from the log line; with +, that
        // entry wins over any uuid key in the file.
        p.stringPropertyNames().associateWith { p.getProperty(it) } + ("uuid" to upLine.groupValues[2])
    }

    /**
     * The box runs, Wi-Fi is up, the DLNA service bound and a user logged in (which starts the
     * monitor again after a logout elsewhere); no TV is saved, current or connected.
     */
    fun begin() {
        Stubs.tvbox()
        wifi(true)
        Stubs.bindCastService(app)
        idle()
        // Reset runs after the service is bound and the looper drained, and login comes last.
        reset()
        logIn()
    }

    fun end() {
        reset()
        // Login data is cleared in each place it is held: AumiCast, EnvConsts, the HTTP token and
        // the stored user info.
        AumiCast.loginBean = null
        EnvConsts.loginBean = null
        HttpManager.getInstance().token = null
        MMKVUtil.removeKey(AumiCast.SP_USER_INFO)
        AumiCast.setAutoConnect(false)
        // A test may leave Wi-Fi off, so it is turned back on for the next one.
        wifi(true)
    }

    private fun reset() {
        AumiCast.disconnect()
        AumiCast.currDevice = null
        AumiCast.histories.clear()
        MMKVUtil.removeKey(AumiCast.SP_HISTORIES)
        // Sticky events are removed so that screens built later do not receive state from an
        // earlier test.
        EventBus.getDefault().removeAllStickyEvents()
        // Drains recorded activity starts, so nextScreen and the null checks see only starts made
        // by the current test.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    fun wifi(on: Boolean) {
        Phone.wifi(on)
        idle()
    }

    /** Registers on the Register screen and logs in through HttpUtil as LoginActivity does. */
    private fun logIn() {
        Stubs.cloud()
        // nanoTime gives a new address every run, so signUp never meets an existing account.
        val email = "tv${System.nanoTime()}@mail.example"
        AccountSteps.signUp(email, "secret1")
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { c ->
            HttpUtil.login(c.get(), AumiCast.LOGIN_ACCOUNT_EMAIL, email, "secret1", "1.0", "", "", "", "", "", "", "", "", "")
            until("logged in") { AumiCast.loginBean != null }
        }
        // Drains any screens the login started.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Finds the box and connects it as a tap on the search screen does. */
    fun connectBox() {
        AumiCast.doDeviceSearch(null, true)
        // Waits for the entry carrying the box's uuid together with a device.
        val bean = waitFor("the box is found") { AumiCast.onlines.find { it.uuid == box["uuid"] && it.device != null } }
        AumiCast.connect(bean)
        until("the box is connected") { AumiCast.isConnected() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun string(id: Int): String = app.getString(id)

    /** How many lines of the box's log contain [text]. */
    fun boxLog(text: String) = Stubs.log("tvbox").lines().count { it.contains(text) }

    /** The row of [list] whose tv_device_name is [name]. */
    fun row(list: RecyclerView, name: String): View? {
        // Measures and lays out at a fixed 1080x1920 so the RecyclerView creates child rows
        // without a window; only rows fitting that area can be found.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }.find { TvSteps.text(it, ClientR.id.tv_device_name) == name }
    }

    /**
     * Throws if the view has no TextView with that id.
     */
    fun text(view: View, id: Int): String = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * Waits until an activity start is recorded and returns its intent, consuming it.
     */
    fun nextScreen(): Intent = waitFor("the next screen") { shadowOf(app).nextStartedActivity }

    /**
     * Maps true to a value and false to null, so waitFor keeps trying until done holds.
     */
    fun until(what: String, done: () -> Boolean) = waitFor(what) { if (done()) true else null }

    /** Runs the main looper, 50 ms of its clock at a time, until [done] gives a value. */
    fun <T : Any> waitFor(what: String, done: () -> T?): T {
        // Each turn runs the looper, then checks, then tests the deadline, then sleeps; a result
        // produced by the first 50 ms returns without sleeping, and check raises
        // IllegalStateException after 30 s.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what within 30 s" }
            Thread.sleep(50)
        }
    }
}
