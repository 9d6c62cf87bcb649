/*
 * Drives the app shell through Robolectric: a system language change, how the application tracks
 * activities, the lifecycle callbacks it registers as Wi-Fi comes back, the Mine tab's links to
 * the help, tutorial and about screens, and the double back press on the main screen. Each test
 * builds activities with Robolectric controllers and runs the main looper until posted work is
 * done. It then reads the started intents that the application's shadow queues to learn which
 * screen comes next. State a test writes into MMKV, the default locale or the device history is
 * put back in finally blocks, so later tests start clean.
 */
package com.ixnotia.dlna.client.account

import android.content.res.Configuration
import android.os.Looper
import com.hjq.language.MultiLanguages
import android.view.View
import android.widget.TextView
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.activity.AboutusActivity
import com.ixnotia.dlna.client.activity.HelpCenterActivity
import com.ixnotia.dlna.client.activity.HelpCenterDetailActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.activity.SplashActivity
import com.ixnotia.dlna.client.activity.UseTutorialActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import com.ixnotia.res.R as ResR
import com.lanrerio.base.BaseApp
import com.lanrerio.base.utils.MMKVUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSystemLanguageChangeRestartsTheAppAtSplashInThatLanguage() {
        // The JVM default locale is saved because the language switch changes it for every later
        // test in this JVM; the finally block restores it along with the saved language key.
        val locale = Locale.getDefault()
        try {
            val about = Robolectric.buildActivity(AboutusActivity::class.java).setup().get()
            // what the system tells the application when the user picks another language
            app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.GERMANY) })
            // The restart at Splash is posted, so the looper has to run before the started intent
            // and the finishing state can be checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(about.isFinishing)
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertEquals(Locale.GERMANY, MultiLanguages.getAppLanguage(app))
            // The choice is expected under the "language" key as a two-letter code, so the German
            // locale is stored as "de".
            assertEquals("de", MMKVUtil.decodeString("language"))
        } finally {
            MMKVUtil.removeKey("language")
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aScreenReturnedToAndThenClosedIsNoLongerHeldByTheApp() {
        val c = Robolectric.buildActivity(AboutusActivity::class.java).setup()
        c.pause().stop().restart().start().resume() // back from another screen
        c.pause().stop().destroy()
        // monitors is a private field of BaseApp, read by reflection; after pause, stop, restart,
        // resume and a final destroy, the destroyed activity must not remain in it.
        val monitors = BaseApp::class.java.getDeclaredField("monitors").apply { isAccessible = true }.get(app) as List<*>
        assertFalse(monitors.contains(c.get()))
    }

    @Test
    fun wifiComingBackAgainKeepsOneActivityCounter() {
        // This is the live list of lifecycle callbacks the application holds, so comparing its
        // size before and after shows whether a callback was added again.
        val callbacks = ReflectionHelpers.getField<List<*>>(app, "mActivityLifecycleCallbacks")
        Phone.wifi(true)
        shadowOf(Looper.getMainLooper()).idle()
        // The baseline is taken once Wi-Fi is up, so the two off/on rounds that follow must leave
        // the count exactly as it was.
        val counted = callbacks.size
        repeat(2) { Phone.wifi(false); Phone.wifi(true) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(counted, callbacks.size)
    }

    @Test
    fun mineOpensTheHelpCentreAndItsAnswersTheTutorialAndAbout() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            val main = c.get()
            main.findViewById<View>(R.id.rb_mine)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Drains every intent queued so far, so the next one read belongs to the help-centre
            // click.
            while (shadowOf(app).nextStartedActivity != null) continue // Home's own first screen
            main.findViewById<View>(R.id.rl_helper)!!.performClick()
            // The help centre is built from the intent Mine started, as the system would start it;
            // clicking its third entry must show the third answer's text.
            Robolectric.buildActivity(HelpCenterActivity::class.java, next(HelpCenterActivity::class.java.name)).setup().use { help ->
                help.get().binding.rlHelper3.performClick()
                val answer = Robolectric.buildActivity(HelpCenterDetailActivity::class.java, next(HelpCenterDetailActivity::class.java.name)).setup().get()
                assertEquals(app.getString(ResR.string.helper_answer3), answer.binding.tvDetail.text.toString())
            }
            Thread.sleep(300) // Mine opens one screen per 300 ms
            main.findViewById<View>(R.id.rl_tutorial)!!.performClick()
            next(UseTutorialActivity::class.java.name)
            Thread.sleep(300)
            main.findViewById<View>(R.id.rl_aboutus)!!.performClick()
            val about = Robolectric.buildActivity(AboutusActivity::class.java, next(AboutusActivity::class.java.name)).setup().get()
            assertEquals("1.0", about.binding.tvVersionName.text.toString())
            assertEquals(app.getString(ResR.string.aboutus), about.findViewById<TextView>(com.ixnotia.base.R.id.tv_title)!!.text.toString())
        }
    }

    @Test
    fun backExitsMainOnlyWhenPressedTwice() {
        AumiCast.histories.add(DeviceBean("Aumi TV Box", "uuid:box-1")) // else Home goes on to adding a TV
        try {
            backTwice()
        } finally {
            AumiCast.histories.clear()
        }
    }

    private fun backTwice() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { c ->
            c.get().onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            // The first back press only shows the press-again toast and leaves Main running; the
            // second, with no looper run between them, finishes it.
            assertTrue(ShadowToast.showedToast(app.getString(ResR.string.click_again_exit)))
            assertFalse(c.get().isFinishing)
            c.get().onBackPressed()
            assertTrue(c.get().isFinishing)
        }
    }

    /**
     * Takes the next started intent off the application's queue, asserts that it targets the named
     * screen, and returns it so the caller can build that activity from it.
     */
    private fun next(screen: String) = shadowOf(app).nextStartedActivity.also { assertEquals(screen, it.component!!.className) }
}
