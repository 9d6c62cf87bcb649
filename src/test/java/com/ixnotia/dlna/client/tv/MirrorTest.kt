/*
 * Robolectric tests of starting and stopping screen mirroring from ScreenRecordActivity. The
 * activity asks for capture consent by starting an activity for result, and the tests answer it:
 * with Phone.screenCapture's data on consent, or with nothing on refusal. On consent, the service
 * intent that the screen started is built and run by hand. The finish button must then stop the
 * service, the mirroring flag must be clear once the service is destroyed, and the screen must
 * return to MainActivity. After each test, closeScreens and stopLocalHttpServer reset what the run
 * left behind.
 */
package com.ixnotia.dlna.client.tv

import android.Manifest
import android.app.Activity
import android.hardware.display.VirtualDisplay
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.activity.ScreenRecordActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.service.ScreenRecordService
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.closeScreens
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.connectToBox
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.idle
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.permission.PermissionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Mirroring the phone's screen to the TV box stand-in. The host has no MediaProjection service, so
 * this test plays the consent screen, which hands back a projection token. It has no compositor
 * either, and its ImageReader gives no pixels (natively it never runs dry, otherwise its images have
 * no planes), so the frames themselves are not followed here.
 */
@RunWith(RobolectricTestRunner::class)
class MirrorTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun leave() {
        closeScreens()
        DLNACastManager.stopLocalHttpServer()
    }

    @Test
    fun mirroringStartsOnConsentAndStopsFromItsScreen() {
        connectToBox()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(ScreenRecordActivity::class.java).setup().get()
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PermissionUtil.REQ_SCREEN_RECORD, capture.requestCode)
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, Phone.screenCapture())

        val service = Robolectric.buildService(ScreenRecordService::class.java, started()).create()
        val began = System.currentTimeMillis()
        service.startCommand(0, 1)
        // startCommand runs on the test thread, so two seconds or more means the service blocked
        // it while setting up the capture.
        assertTrue("the screen froze", System.currentTimeMillis() - began < 2000)
        assertTrue(AumiCast.isMirroring())
        // virtualDisplay is private, so it is read by reflection; renaming the field breaks this
        // line.
        val display = ScreenRecordService::class.java.getDeclaredField("virtualDisplay").apply { isAccessible = true }.get(service.get()) as VirtualDisplay
        assertNotNull(display.surface)

        screen.binding.rlFinish.performClick()
        idle()
        assertEquals(ScreenRecordService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Robolectric only records the stop request; destroy runs the service's teardown, after
        // which isMirroring must be false.
        service.destroy()
        assertFalse(AumiCast.isMirroring())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedConsentClosesTheScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(ScreenRecordActivity::class.java).setup().get()
        val capture = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_CANCELED, null)
        assertTrue(screen.isFinishing)
        assertNull(started())
    }

    /**
     * Pops started-service intents until one names ScreenRecordService, dropping any others; the
     * sequence ends, giving null, when none are left.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == ScreenRecordService::class.java.name }
}
