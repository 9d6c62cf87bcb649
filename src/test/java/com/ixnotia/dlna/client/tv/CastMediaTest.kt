/*
 * Drives the real list, gallery, preview and player screens under Robolectric and checks, by
 * reading the box's log text, that each tap, swipe and player button reaches the TV box. Each test
 * writes media into the emulated external storage and connects with connectToBox. It then moves
 * between screens with open and tap, which build the next activity from the intent just started
 * and record its controller in screens. Progress is measured on the box log sliced from an offset
 * taken before the action, so lines from earlier steps or tests cannot satisfy a check.
 * closeScreens, run after every test, tears the recorded screens down newest first.
 */
package com.ixnotia.dlna.client.tv

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.AudioListActivity
import com.ixnotia.dlna.client.activity.GalleryActivity
import com.ixnotia.dlna.client.activity.ImagePreviewActivity
import com.ixnotia.dlna.client.activity.MediaPlayerActivity
import com.ixnotia.dlna.client.activity.ResourceCastActivity
import com.ixnotia.dlna.client.cast.AumiCast
import org.jupnp.support.model.TransportState
import com.ixnotia.dlna.client.dialog.FolderDialog
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.view.RecyclerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem

/** Casting photos, video and audio from the phone's storage to the TV box stand-in (stubs/tvbox). */
@RunWith(RobolectricTestRunner::class)
class CastMediaTest {

    /**
     * Runs after each test so that no activity from one test is still alive when the next one
     * connects.
     */
    @After
    fun leave() = closeScreens()

    @Test
    fun castPhotosOfAChosenFolderAndSwipe() {
        // Two photos in Trip and one in DCIM/Camera: the whole gallery lists 3, the Trip folder
        // row counts 2, and cat.jpg must never be fetched once the folder is chosen.
        val trip = storage("Pictures/Trip")
        jpeg(File(trip, "beach.jpg"))
        jpeg(File(trip, "hill.jpg"))
        jpeg(File(storage("DCIM/Camera"), "cat.jpg"))
        connectToBox()

        // Row 1 of the cast list opens the photo gallery, which the title "Photo" confirms.
        val gallery = open(ResourceCastActivity::class.java, 1) as GalleryActivity
        assertEquals("Photo", gallery.binding.cbTitle.text.toString())
        until("the photos are listed") { gallery.galleryAdapter!!.itemCount == 3 }
        // Tapping the title opens the FolderDialog, and idle lets it show before it is read back
        // through ShadowDialog.
        gallery.binding.cbTitle.performClick()
        idle()
        val folders = (ShadowDialog.getLatestDialog() as FolderDialog).findViewById<ListView>(R.id.lv_content)!!
        // The folder row is found by its name, since this test does not fix the order of the
        // dialog's folders.
        val tripRow = (0 until folders.count).first { row(folders, it, R.id.tv_name) == "Trip" }
        assertEquals("2", row(folders, tripRow, R.id.tv_count))
        folders.performItemClick(null, tripRow, 0)
        idle()
        assertEquals(2, gallery.galleryAdapter!!.itemCount)

        // Only box log lines written after this offset count for the photo checks.
        val from = Stubs.log("tvbox").length
        val preview = tap(gallery.binding.recycler.dataView, 0, R.id.iv_photo) as ImagePreviewActivity
        // Matches a fetch of either Trip photo; the number after '?' and the byte count vary, so
        // only the status and content type are pinned.
        val photo = Regex("fetched \\S+/(beach|hill).jpg\\?\\d+: HTTP 200, \\d+ bytes, image/jpeg")
        until("the box shows the tapped photo") { photo.containsMatchIn(box(from)) }
        assertEquals("1/2", preview.binding.tvIndicator.text.toString())
        val pager = preview.binding.viewPager
        pager.beginFakeDrag()
        // Dragging left by 0.6 of the page width passes the halfway point, so the pager settles on
        // the next page.
        pager.fakeDragBy(-0.6f * pager.width)
        pager.endFakeDrag()
        // The set of distinct names fetched reaches 2 only once both beach and hill have been
        // fetched, whichever one the tap showed first.
        until("the box shows the photo swiped to") { photo.findAll(box(from)).map { it.groupValues[1] }.toSet().size == 2 }
        assertEquals("2/2", preview.binding.tvIndicator.text.toString())
        assertFalse(box(from).contains("cat.jpg"))
    }

    @Test
    fun aPhotoSwipedToAfterComingBackToThePreviewIsCast() {
        // The name "hill #2.jpg" must reach the box percent-encoded, which the later pattern
        // hill%20%232 expects: the space becomes %20 and '#' becomes %23.
        val photos = listOf("beach.jpg", "hill #2.jpg").map { File(storage("Pictures"), it).also { file -> jpeg(file) } }
        connectToBox()
        // The preview is started without the gallery, so the list it pages through is filled here,
        // cleared first so files from earlier tests are not in it.
        AumiCast.mediaFiles.clear() // as the gallery does on a tap
        photos.forEach { AumiCast.mediaFiles.add(FileEntity(it.name, it.absolutePath)) }
        val from = Stubs.log("tvbox").length
        val preview = build(Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)) as ImagePreviewActivity
        until("the box shows the first photo") { box(from).contains(Regex("fetched \\S+/beach.jpg\\?\\d+: HTTP 200")) }
        // Stopping and then restarting the same controller stands for leaving and coming back; the
        // swipe made afterwards must still be cast.
        lastScreen().pause().stop() // Home
        lastScreen().restart().resume()
        val pager = preview.binding.viewPager
        pager.beginFakeDrag()
        pager.fakeDragBy(-0.6f * pager.width)
        pager.endFakeDrag()
        until("the box shows the photo swiped to") { box(from).contains(Regex("fetched \\S+/hill%20%232.jpg\\?\\d+: HTTP 200")) }
    }

    @Test
    fun castVideoThenAudioWithPlayerControls() {
        // A 4096-byte file of counting bytes; the box only has to serve it, and the log check pins
        // both the size and video/mp4.
        File(storage("Movies"), "clip.mp4").writeBytes(ByteArray(4096) { it.toByte() })
        // Two 40-second songs give a known total of 00:40 and a middle at 00:20 to seek to.
        wav(File(storage("Music"), "asong.wav"), 40)
        wav(File(storage("Music"), "bsong.wav"), 40)
        connectToBox()

        var from = Stubs.log("tvbox").length
        val videos = open(ResourceCastActivity::class.java, 0) as GalleryActivity
        assertEquals("Video", videos.binding.cbTitle.text.toString())
        until("the video is listed") { videos.galleryAdapter!!.itemCount == 1 }
        val video = tap(videos.binding.recycler.dataView, 0, R.id.iv_photo) as MediaPlayerActivity
        assertEquals("clip.mp4", video.binding.tvTitle.text.toString())
        until("the box plays the video") { box(from).contains(Regex("fetched \\S+/clip.mp4: HTTP 200, 4096 bytes, video/mp4")) }
        until("the app hears that it plays") { AumiCast.transportState != TransportState.NO_MEDIA_PRESENT } // back stops only then
        video.binding.ivDoback.performClick()
        until("the box stops") { box(from).contains("[tvbox] stop") }

        // A fresh offset, so the video's stop line cannot satisfy the song checks.
        from = Stubs.log("tvbox").length
        val songs = open(ResourceCastActivity::class.java, 2) as AudioListActivity
        until("the songs are listed") { songs.fileListAdapter!!.itemCount == 2 }
        // viewId 0 taps the whole row; the list order decides which song plays first, so the other
        // name is derived from the title shown.
        val player = tap(songs.binding.recycler.dataView, 0, 0) as MediaPlayerActivity
        val first = player.binding.tvTitle.text.toString()
        val second = if (first == "asong.wav") "bsong.wav" else "asong.wav"
        assertEquals("1/2", player.binding.tvIndicator.text.toString())
        until("the box plays the song") { box(from).contains(fetched(first)) }
        // Times are compared as "mm:ss" strings, which sort correctly while both sides keep the
        // same two-digit form.
        until("the position comes back") { player.binding.tvCurrPosition.text.toString() >= "00:02" }
        assertEquals("00:40", player.binding.tvTotalPosition.text.toString())

        player.binding.ivPlayPause.performClick()
        until("the box pauses") { box(from).contains("[tvbox] pause at") }
        player.binding.ivPlayPause.performClick()
        until("the box plays on") { box(from).contains("[tvbox] play at") }

        player.binding.ivVolumePlus.performClick()
        until("the box turns up") { Regex("\\[tvbox] volume (\\d+)").containsMatchIn(box(from)) }
        // The first volume line after the offset gives the level after the raise; pressing
        // ivVolumeIncr must then log one less, e.g. volume 21 followed by volume 20.
        val louder = Regex("\\[tvbox] volume (\\d+)").find(box(from))!!.groupValues[1].toInt()
        player.binding.ivVolumeIncr.performClick()
        until("the box turns down") { box(from).contains("[tvbox] volume ${louder - 1}") }

        until("the app hears that it plays") { AumiCast.transportState == TransportState.PLAYING } // a seek needs it
        // A touch at half the seek bar's width on a 40 s song asks the box for 00:00:20.
        Phone.touch(player.binding.sbProgress, 0.5f)
        until("the box seeks to the middle") { box(from).contains("[tvbox] seek REL_TIME 00:00:20") }
        until("the new position comes back") { player.binding.tvCurrPosition.text.toString() >= "00:20" }

        player.binding.rlNext.performClick()
        until("the box plays the next song") { box(from).contains(fetched(second)) }
        assertEquals("2/2", player.binding.tvIndicator.text.toString())
        assertEquals(second, player.binding.tvTitle.text.toString())
        // The second song starts from zero, so its position must lie past the first poll yet below
        // the 00:20 the first song was seeked to, showing the display follows the new track.
        until("the player follows the next song") { player.binding.tvCurrPosition.text.toString() in "00:02".."00:19" }
        // The offset is taken just before Prev, because the first song's fetch already appears
        // earlier in the log.
        val back = Stubs.log("tvbox").length
        player.binding.rlPrev.performClick()
        until("the box plays the first song again") { box(back).contains(fetched(first)) }
        assertEquals("1/2", player.binding.tvIndicator.text.toString())
        until("the player follows it from its start") { player.binding.tvCurrPosition.text.toString() < "00:02" }
    }

    @Test
    fun playerMovesOnAtTheEndOfATrack() {
        // Two 3-second songs: the first ends quickly, and the player must fetch the second without
        // any tap.
        wav(File(storage("Music"), "short song.wav"), 3)
        wav(File(storage("Music"), "zlast.wav"), 3)
        connectToBox()
        val from = Stubs.log("tvbox").length
        val songs = open(ResourceCastActivity::class.java, 2) as AudioListActivity
        until("the songs are listed") { songs.fileListAdapter!!.itemCount == 2 }
        val player = tap(songs.binding.recycler.dataView, 0, 0) as MediaPlayerActivity
        val first = player.binding.tvTitle.text.toString()
        val second = if (first == "short song.wav") "zlast.wav" else "short song.wav"
        until("the box plays the next song at the end") { box(from).contains(fetched(second)) }
        assertEquals("2/2", player.binding.tvIndicator.text.toString())
        // Right after the switch the bar still shows the finished track as full, until positions
        // for the new track arrive.
        assertEquals(100, player.binding.sbProgress.progress)
        until("the player follows the next song") { player.binding.sbProgress.progress < 100 }
    }

    @Test
    fun seekingGoesByTheSongsLengthWhenPollsBeginMidSong() {
        wav(File(storage("Music"), "asong.wav"), 40)
        connectToBox()
        val from = Stubs.log("tvbox").length
        val songs = open(ResourceCastActivity::class.java, 2) as AudioListActivity
        until("the song is listed") { songs.fileListAdapter!!.itemCount == 1 }
        // The row is clicked directly rather than through tap, so the player can be created
        // without being started.
        songs.binding.recycler.dataView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Only created: start and resume wait until the box is already past 2 s of the song.
        val screen = Robolectric.buildActivity(MediaPlayerActivity::class.java, shadowOf(songs).nextStartedActivity).create()
        screens.add(screen)
        // The main looper stands still until the box has played 2 s: the player's first poll comes mid-song.
        val deadline = System.currentTimeMillis() + 30_000
        // Only real time passes here and the looper is not run, so the player's posted work stays
        // queued while the box plays.
        while (!box(from).contains(fetched("asong.wav"))) {
            assertTrue("timed out: the box plays the song", System.currentTimeMillis() < deadline)
            Thread.sleep(100)
        }
        // 2.5 s of wall time puts the box past 00:02 before the player first asks for the
        // position.
        Thread.sleep(2500)
        val player = screen.start().resume().visible().get()
        until("the position comes back") { player.binding.tvCurrPosition.text.toString() >= "00:02" }
        until("the app hears that it plays") { AumiCast.transportState == TransportState.PLAYING } // a seek needs it
        // Even though polling began mid-song, the seek must land on 00:00:20, half of the song's
        // 40 s.
        Phone.touch(player.binding.sbProgress, 0.5f)
        until("the box seeks to the middle") { box(from).contains("[tvbox] seek REL_TIME 00:00:20") }
    }

    @Test
    fun playerComingBackToTheFrontPlaysItsSongAgain() {
        wav(File(storage("Music"), "asong.wav"), 40)
        connectToBox()
        val from = Stubs.log("tvbox").length
        val songs = open(ResourceCastActivity::class.java, 2) as AudioListActivity
        until("the song is listed") { songs.fileListAdapter!!.itemCount == 1 }
        val player = tap(songs.binding.recycler.dataView, 0, 0) as MediaPlayerActivity
        until("the box plays the song") { box(from).contains(fetched("asong.wav")) }
        lastScreen().userLeaving().pause().stop() // the user goes home, which stops the box
        until("the app hears that the box stopped") { AumiCast.transportState == TransportState.STOPPED }
        // The offset is taken before coming back, since the first fetch of the song is already
        // logged.
        val back = Stubs.log("tvbox").length
        lastScreen().restart().resume()
        // Play on a stopped box has to fetch the song again for the check below to pass.
        player.binding.ivPlayPause.performClick()
        until("the box plays the song again") { box(back).contains(fetched("asong.wav")) }
    }

    @Test
    fun volumeButtonsWorkAgainOnceTheTvIsBackAfterAPressWithoutIt() {
        wav(File(storage("Music"), "asong.wav"), 3)
        connectToBox()
        val songs = open(ResourceCastActivity::class.java, 2) as AudioListActivity
        until("the song is listed") { songs.fileListAdapter!!.itemCount == 1 }
        val player = tap(songs.binding.recycler.dataView, 0, 0) as MediaPlayerActivity
        AumiCast.disconnect() // the TV is lost
        // A press while no TV is connected must not leave the buttons blocked: once the box is
        // back, the next press has to reach it.
        player.binding.ivVolumePlus.performClick()
        AumiCast.doDeviceSearch(null, true) // the box found again is connected again
        until("the box is connected") { AumiCast.isConnected() }
        // Taken after reconnecting, so anything logged around the earlier press does not count.
        val from = Stubs.log("tvbox").length
        player.binding.ivVolumePlus.performClick()
        until("the box turns up") { box(from).contains("[tvbox] volume") }
    }

    @Test
    fun tappingAPhotoWithoutATvSaysSoAndStays() {
        jpeg(File(storage("DCIM"), "dog.jpg"))
        connectToBox()
        // Connecting first and then disconnecting leaves the service and Wi-Fi up with no device
        // connected.
        AumiCast.disconnect()
        val gallery = open(ResourceCastActivity::class.java, 1) as GalleryActivity
        until("the photo is listed") { gallery.galleryAdapter!!.itemCount == 1 }
        // Clicked directly rather than through tap, because no activity is expected to start.
        gallery.binding.recycler.dataView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_photo)!!.performClick()
        idle()
        assertEquals("No device connected", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(gallery).nextStartedActivity)
    }

    companion object {
        /**
         * Controllers of every activity built by build or open, in creation order, which
         * lastScreen and closeScreens rely on. Companion state outlives a single test, so
         * closeScreens must clear it.
         */
        private val screens = mutableListOf<ActivityController<out Activity>>()

        /**
         * Creates the folder under the emulated external storage when missing and returns it.
         */
        fun storage(dir: String) = File(Environment.getExternalStorageDirectory(), dir).apply { mkdirs() }

        /**
         * A 64x48 RGB image whose pixels start from the name's hash, so files with different names
         * encode to different bytes; e.g. pixel (3,4) is hash + 12.
         */
        fun jpeg(file: File) {
            val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, file.name.hashCode() + x * y)
            ImageIO.write(image, "jpg", file)
        }

        /** A mono 8 kHz WAV of [seconds] of a quiet ramp. */
        fun wav(file: File, seconds: Int) {
            // One signed 8-bit mono byte per sample at 8000 per second: 40 s gives 320000 bytes,
            // with values cycling from 0 to 63.
            val samples = ByteArray(8000 * seconds) { (it % 64).toByte() }
            AudioSystem.write(AudioInputStream(ByteArrayInputStream(samples), AudioFormat(8000f, 8, 1, true, false), samples.size.toLong()),
                AudioFileFormat.Type.WAVE, file)
        }

        /**
         * Spaces become %20 because the box logs the encoded path, e.g. "short song.wav" matches
         * short%20song.wav; any audio content type is accepted.
         */
        fun fetched(name: String) = Regex("fetched \\S+/${name.replace(" ", "%20")}: HTTP 200, \\d+ bytes, audio/\\S+")

        /** What the box logged since [from]. */
        fun box(from: Int) = Stubs.log("tvbox").substring(from)

        /**
         * Runs the main-looper tasks due now without advancing its clock.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper along with real time until [check] holds. */
        fun until(what: String, check: () -> Boolean) {
            // The deadline is 30 s of wall time. Each turn sleeps 100 ms for real and then
            // advances the looper clock by 100 ms, so delayed app tasks move at about the box's
            // pace; a check already true returns at once.
            val deadline = System.currentTimeMillis() + 30_000
            while (!check()) {
                assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        /**
         * The activity class comes from the intent's component name, so the intent must be
         * explicit or the !! throws; setup runs the activity through create, start, resume and
         * visible.
         */
        fun build(intent: Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()
        }

        /**
         * The newest controller; throws NoSuchElementException when none was built.
         */
        fun lastScreen() = screens.last()

        fun closeScreens() {
            // Newest first, like a back stack; runCatching ignores a controller that fails to tear
            // down so the rest still close, and idle then drains what teardown posted.
            screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            screens.clear()
            idle()
        }

        /** Starts the list screen [from], taps its [row] and follows to the screen it opens. */
        fun open(from: Class<out Activity>, row: Int): Activity {
            // The list tapped is the dataView of the screen's RecyclerLayout with id recycler, and
            // viewId 0 clicks the whole row.
            val screen = Robolectric.buildActivity(from).setup().also { screens.add(it) }.get()
            return tap(screen.findViewById<RecyclerLayout>(R.id.recycler)!!.dataView, row, 0)
        }

        /** Taps [row] of [list] (or the view [viewId] in it) and follows to the screen it opens. */
        fun tap(list: RecyclerView, row: Int, viewId: Int): Activity {
            // Lets the adapter bind its rows so a view holder exists for [row]; a row not laid out
            // has none, and the !! throws.
            idle()
            val item = list.findViewHolderForAdapterPosition(row)!!.itemView
            (if (viewId == 0) item else item.findViewById<View>(viewId)!!).performClick()
            // Follows the intent that the list's own activity recorded as started.
            return build(shadowOf(list.context as Activity).nextStartedActivity)
        }

        /**
         * Gets a freshly bound row view from the adapter instead of reading the shown children, so
         * rows outside the visible area can be read too.
         */
        fun row(list: ListView, position: Int, textId: Int) =
            list.adapter.getView(position, null, list).findViewById<TextView>(textId)!!.text.toString()

        /** Wi-Fi up, the box found by SSDP and connected, as DeviceSearchActivity does on a tap. */
        fun connectToBox() {
            Stubs.tvbox()
            val app = RuntimeEnvironment.getApplication()
            // Media and location permissions are granted up front so no screen stops to ask.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            Stubs.bindCastService(app)
            Phone.wifi(true)
            idle()
            // Disconnecting first means every test makes a new connection, even if an earlier test
            // left one open.
            AumiCast.disconnect()
            AumiCast.doDeviceSearch(null, true)
            // The search may connect by itself or only list the box; an entry counts as found once
            // it carries a device.
            until("the box is found") { AumiCast.isConnected() || AumiCast.onlines.any { it.device != null } }
            // Connects by hand only when the search has not already done so.
            if (!AumiCast.isConnected()) AumiCast.connect(AumiCast.onlines.first { it.device != null })
            until("the box is connected") { AumiCast.isConnected() }
        }
    }
}
