package com.ixnotia.dlna.client.frame

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.account.AccountSteps
import com.ixnotia.dlna.client.activity.CloudGalleryActivity
import com.ixnotia.dlna.client.activity.CloudImageEditActivity
import com.ixnotia.dlna.client.activity.DeviceSearchActivity
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.adapter.CloudGalleryAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.lanrerio.base.awss3.EnvOssClient
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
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
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Random
import javax.imageio.ImageIO
import com.ixnotia.res.R as ResR

/**
 * The cloud photo frame: a user binds the frame of the box they connect (the share code over the
 * relay, then BIND_ENV), picks photos and sends them: over the LAN to the box (stubs/tvbox, which writes
 * the files), or to the S3 store with the frame told through the relay (stubs/cloud,
 * whose relay answers for the frame and fetches them from the store as the frame would).
 */
@RunWith(RobolectricTestRunner::class)
abstract class PhotoFrameSteps {
    protected val app get() = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun cloudAndBox() {
        Stubs.cloud()
        Stubs.tvbox()
        Stubs.bindCastService(app)
        // the phone is on Wi-Fi, as the system tells it; the agreement was accepted before
        Phone.wifi(true)
        MMKVUtil.encode("protocol", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) // what the gallery asks for
        AumiCast.logout() // whoever used the app before has left it, and its TV
        AumiCast.currDevice = null
        AumiCast.histories.clear()
        MMKVUtil.removeKey(AumiCast.SP_HISTORIES)
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    @After
    fun leave() {
        screens.reversed().forEach { runCatching { it.close() } }
        AumiCast.logout()
        MMKVUtil.removeKey("protocol")
    }

    /** A new user signs up, logs in and connects the box; Home then shows the frame entry. */
    protected fun boundToTheFrame(): Pair<MainActivity, View> {
        val email = "frame${System.nanoTime()}@mail.example"
        AccountSteps.signUp(email, "frame-pw1")
        show(LoginActivity::class.java).let { c ->
            AccountSteps.fillLogin(c, email, "frame-pw1")
            c.binding.tvLogin.performClick()
            until("the login on the relay") { EnvManager.getInstance().isWlanLogin().takeIf { it } }
        }
        while (shadowOf(app).nextStartedActivity != null) continue
        val search = show(DeviceSearchActivity::class.java)
        until("the box to be listed") { search.binding.rvDevices.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val main = next(MainActivity::class.java)
        val entry = main.findViewById<View>(R.id.rl_env_display)!!
        until("the frame entry") { entry.takeIf { it.visibility == View.VISIBLE } }
        assertTrue(EnvConsts.isBind(AumiCast.currDevice!!.deviceUid))
        return main to entry
    }

    /** Opens the frame's gallery from Home, ticks [photos] and goes on to the editor. */
    protected fun pick(entry: View, photos: List<File>): Pair<CloudGalleryActivity, CloudImageEditActivity> {
        entry.performClick()
        val gallery = next(CloudGalleryActivity::class.java)
        val rows = gallery.binding.recycler.dataView
        for (photo in photos) {
            val at = until("${photo.name} in the gallery") { gallery.allList.indexOfFirst { it.filePath == photo.path }.takeIf { it >= 0 } }
            (until("its row") { rows.findViewHolderForAdapterPosition(at) } as CloudGalleryAdapter.ViewHolder).binding.ivSelect.performClick()
        }
        gallery.binding.tvDofinish.performClick()
        return gallery to next(CloudImageEditActivity::class.java)
    }

    protected fun photo(name: String, width: Int, height: Int): File {
        val file = File(Environment.getExternalStorageDirectory(), "DCIM/Frame/$name-${System.nanoTime()}.png")
        file.parentFile!!.mkdirs()
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val random = Random(width.toLong())
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, random.nextInt())
        ImageIO.write(image, "png", file)
        return file
    }

    protected fun <T : Activity> next(screen: Class<T>): T {
        val intent = until("the next screen") { shadowOf(app).nextStartedActivity }
        assertEquals(screen.name, intent.component!!.className)
        return show(screen, intent)
    }

    /** Opens [screen]; [leave] closes it, as the user leaving it would (it unregisters its listeners). */
    protected fun <T : Activity> show(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().get()

    /** Runs the main looper until [value] gives something (the servers answer on other threads). */
    protected fun <T : Any> until(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what within 30 s" }
            Thread.sleep(20)
        }
    }
}

/** Each path in a process of its own (surefire forks per class), as the app's netty links outlive a test. */
class PhotoFrameLanTest : PhotoFrameSteps() {
    @Test
    fun photosPickedOnHomeReachTheFrameOverTheLan() {
        val (_, entry) = boundToTheFrame()
        val photos = listOf(photo("sea", 800, 600), photo("hill", 160, 120))
        val (_, edit) = pick(entry, photos)
        until("the LAN login on the box") { EnvManager.getInstance().isLanLogin().takeIf { it } }
        edit.binding.tvSubmit.performClick()

        for (photo in photos) until("${photo.name} written by the box") {
            File("target/stubs/tvbox/received", photo.name).takeIf { it.length() == photo.length() }
        }
        photos.forEach { assertTrue(File("target/stubs/tvbox/received", it.name).readBytes().contentEquals(it.readBytes())) }
        assertTrue(Stubs.log("tvbox").contains("LAN file block ${photos[0].name} 0..1048576 of ${photos[0].length()}"))
        until("the editor to close") { edit.isFinishing.takeIf { it } }
    }
}

class PhotoFrameS3Test : PhotoFrameSteps() {
    @Test
    fun withoutTheLanTheyGoThroughTheS3StoreAndTheRelay() {
        val (_, entry) = boundToTheFrame()
        val photos = listOf(photo("dune", 160, 120), photo("reef", 120, 160))
        val (_, edit) = pick(entry, photos)
        until("the frame's S3 keys") { EnvOssClient.getInstance().inited().takeIf { it } }
        EnvManager.getInstance().release(EnvConsts.CONN_LAN) // the LAN link to the box drops

        edit.binding.tvSubmit.performClick()
        until("the upload progress") { edit.binding.tvProgress.text.toString().takeIf { it == "2/2" } }
        until("uploaded") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(ResR.string.confirm_uploaded) } }
        val uid = AumiCast.currDevice!!.deviceUid
        for (photo in photos) {
            assertTrue(Stubs.log("cloud").contains(Regex("S3 PUT /aumitv-frames/\\d+-$uid/${photo.name} ${photo.length()} bytes")))
            assertTrue(Stubs.log("cloud").contains(Regex("frame $uid fetches \\S+/${photo.name} \\(\\d of \\d\\): ${photo.length()} bytes")))
        }
        until("the editor to close") { edit.isFinishing.takeIf { it } }
        assertFalse(EnvConsts.uploading) // the next photos may go
    }

    @Test
    fun theGalleryWakesTheFrameAgainAfterItsWakeUpTimedOut() {
        val (_, entry) = boundToTheFrame()
        val uid = AumiCast.currDevice!!.deviceUid
        val wakeUps = { Regex("wake-up of frame $uid by").findAll(Stubs.log("cloud")).count() }
        val before = wakeUps()
        entry.performClick()
        next(CloudGalleryActivity::class.java)
        until("the frame woken") { wakeUps().takeIf { it == before + 1 } }
        Thread.sleep(17_000) // the app's wake-up request has timed out (15 s), the frame's answer closes none
        entry.performClick()
        next(CloudGalleryActivity::class.java)
        until("the frame woken again") { wakeUps().takeIf { it == before + 2 } }
    }
}
