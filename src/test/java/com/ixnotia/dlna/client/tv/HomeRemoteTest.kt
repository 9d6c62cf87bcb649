/*
 * Robolectric tests that drive MainActivity's home screen and remote control against the box that
 * TvSteps connects, judging each step by the counts boxLog gives for a text. TvSteps.begin and end
 * bracket every test. Each test connects the box before building the activity, except the last,
 * which saves it with no current device first. Key taps that the remote may drop go through send,
 * which repeats the tap until the count rises. items flattens the app list's nested view groups so
 * that names and app can find icons by their tv_name text.
 */
package com.ixnotia.dlna.client.tv

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnotia.dlna.client.activity.DeviceSearchActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.tv.TvSteps.box
import com.ixnotia.dlna.client.tv.TvSteps.boxLog
import com.ixnotia.dlna.client.tv.TvSteps.boxName
import com.ixnotia.dlna.client.tv.TvSteps.idle
import com.ixnotia.dlna.client.tv.TvSteps.nextScreen
import com.ixnotia.dlna.client.tv.TvSteps.string
import com.ixnotia.dlna.client.tv.TvSteps.until
import com.ixnotia.res.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.ixnotia.dlna.client.R as ClientR

/** Home's apps of the box and the remote control, against stubs/tvbox. */
@RunWith(RobolectricTestRunner::class)
class HomeRemoteTest {
    @Before
    fun setUp() = TvSteps.begin()

    @After
    fun tearDown() = TvSteps.end()

    @Test
    fun homeShowsTheBoxAppsAndStartsOne() {
        TvSteps.connectBox()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            val apps = c.get().findViewById<View>(ClientR.id.dhv_applist)!!
            // The list fills only after the box answers, so this polls; comparing lists checks
            // order too, so the four names must appear in exactly this sequence.
            until("the box's apps are shown") { names(apps) == listOf("Aumi Player", "YouTube", "Netflix", "Settings") }
            app(apps, "YouTube").performClick()
            until("the box's answer is shown") { ShadowToast.showedToast("YouTube started") }
            // A count of exactly one shows that the single click started the app once, with the
            // box's own answer text logged beside the package.
            assertEquals(1, boxLog("start com.google.android.youtube.tv: YouTube started"))

            // With Wi-Fi off the tap must stop short of the box: the start count taken next must
            // be unchanged afterwards, and the latest toast must be the device_unconnected string.
            TvSteps.wifi(false)
            val starts = boxLog("start ")
            app(apps, "Netflix").performClick()
            idle()
            assertEquals(string(R.string.device_unconnected), ShadowToast.getTextOfLatestToast())
            assertEquals(starts, boxLog("start "))

            c.get().findViewById<View>(ClientR.id.iv_add)!!.performClick()
            assertEquals(DeviceSearchActivity::class.java.name, nextScreen().component!!.className)
        }
    }

    @Test
    fun anAppStartedJustBeforeLeavingHomeIsStarted() {
        TvSteps.connectBox()
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val apps = c.get().findViewById<View>(ClientR.id.dhv_applist)!!
        until("the box's apps are shown") { names(apps).contains("Settings") }
        val starts = boxLog("start ")
        app(apps, "Settings").performClick()
        c.pause().stop().destroy() // the user leaves before the box answers
        until("the box starts it") { boxLog("start ") > starts }
        // Half a second lets the box's reply come back before idle runs the main looper, so the
        // reply is handled after the activity is destroyed; the test has no assertion and passes
        // as long as that raises nothing.
        Thread.sleep(500)
        idle() // its answer comes back
    }

    @Test
    fun theRemoteSendsEachKeyAndTheDpadToTheBox() {
        TvSteps.connectBox()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            c.get().findViewById<View>(ClientR.id.rl_rever_control)!!.performClick()
            idle()
            for (id in KEYS) press(c.get(), id)
            val pad = c.get().findViewById<View>(ClientR.id.iv_directs)!!
            // Each triple is a touch point as a fraction of the pad's size, with the key expected;
            // on a 200 by 200 pad, (.1, .5) becomes x 20, y 100, left of centre, so TR_KEY_LEFT.
            for ((x, y, key) in listOf(Triple(.1f, .5f, "LEFT"), Triple(.9f, .5f, "RIGHT"), Triple(.5f, .1f, "UP"),
                Triple(.5f, .9f, "DOWN"), Triple(.5f, .5f, "OK"))) {
                send("TR_KEY_$key") { pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * pad.width, y * pad.height, 0)) }
            }
        }
    }

    @Test
    fun aKeyPressedBeforeTheTvConnectsDoesNotStopTheRemote() {
        // The box is in history but no device is current, so the home key is tapped while nothing
        // is connected; a later home press must still reach the box.
        AumiCast.addHistory(DeviceBean(boxName, box["uuid"]))
        AumiCast.currDevice = null
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            c.get().findViewById<View>(ClientR.id.rl_rever_control)!!.performClick()
            c.get().findViewById<View>(ClientR.id.ibtn_home)!!.performClick()
            TvSteps.connectBox()
            press(c.get(), ClientR.id.ibtn_home)
        }
    }

    /** Taps the key [id] until its code, the view's tag, reaches the box. */
    private fun press(screen: Activity, id: Int) = screen.findViewById<View>(id)!!.let { key -> send(key.tag.toString()) { key.performClick() } }

    /**
     * Does [tap] until [code] reaches the box: the remote drops a tap while the key before it is
     * still in flight (until the box's answer is back), so a user taps again.
     */
    private fun send(code: String, tap: () -> Unit) {
        // This count is the baseline, so earlier presses of the same key can't satisfy the wait.
        val sent = boxLog("remote control key $code")
        var waits = 0
        until("$code reaches the box") {
            // Taps on checks 0, 10, 20 and so on: nine checks pass between taps, giving a key
            // still in flight time to be answered.
            if (waits++ % 10 == 0) tap()
            boxLog("remote control key $code") > sent
        }
    }

    /** The app icons: DynamicHorizontalView holds one column of rows of items. */
    private fun items(apps: View): List<View> = (apps as ViewGroup).getChildAt(0).let { it as ViewGroup }.let { rows ->
        (0 until rows.childCount).flatMap { r -> (rows.getChildAt(r) as ViewGroup).let { row -> (0 until row.childCount).map { row.getChildAt(it) } } }
    }

    private fun names(apps: View) = items(apps).map { it.findViewById<TextView>(ClientR.id.tv_name)!!.text.toString() }

    private fun app(apps: View, name: String) = items(apps).first { it.findViewById<TextView>(ClientR.id.tv_name)!!.text == name }

    companion object {
        /**
         * The sixteen buttons that press sends one by one, including the separate arrow and OK
         * views; the D-pad image is driven by touch instead.
         */
        val KEYS = listOf(ClientR.id.ibtn_power, ClientR.id.ibtn_mute, ClientR.id.ibtn_mouse, ClientR.id.ibtn_back,
            ClientR.id.ibtn_home, ClientR.id.ibtn_menu, ClientR.id.ibtn_setting, ClientR.id.ibtn_vol_incr,
            ClientR.id.ibtn_vol_plus, ClientR.id.ibtn_page_up, ClientR.id.ibtn_page_down, ClientR.id.iv_up,
            ClientR.id.iv_down, ClientR.id.iv_left, ClientR.id.iv_right, ClientR.id.btn_okay)
    }
}
