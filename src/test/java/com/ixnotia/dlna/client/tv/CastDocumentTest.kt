/*
 * Robolectric tests that put files in shared storage, connect to the stub box and drive the
 * document, image and media screens, checking each outcome in the box's log. Each test notes the
 * log's length before acting, and box(from) returns only what was written after that mark, so
 * older output cannot satisfy a wait. Screens are opened, tapped and built through helpers from
 * CastMediaTest's companion, and leave() closes them after each test. All-files access is switched
 * through Phone.allFilesAccess, and the settings request and its result are played back through
 * the activity's shadow.
 */
package com.ixnotia.dlna.client.tv

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.DocControllerActivity
import com.ixnotia.dlna.client.activity.DocDirActivity
import com.ixnotia.dlna.client.activity.DocFileListActivity
import com.ixnotia.dlna.client.activity.ImagePreviewActivity
import com.ixnotia.dlna.client.activity.MediaPlayerActivity
import com.ixnotia.dlna.client.activity.ResourceCastActivity
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.box
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.build
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.closeScreens
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.connectToBox
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.idle
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.jpeg
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.lastScreen
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.open
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.storage
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.tap
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.until
import com.ixnotia.dlna.client.tv.CastMediaTest.Companion.wav
import com.lanrerio.base.view.RecyclerLayout
import android.widget.TextView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File

/** Casting documents, and files opened or shared from other apps, to the TV box stand-in. */
@RunWith(RobolectricTestRunner::class)
class CastDocumentTest {
    /**
     * Taken when JUnit builds the test object, which happens once per test method.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun sharedStorage() {
        Phone.storage()
    }

    @After
    fun leave() = closeScreens()

    @Test
    fun castADocumentByTypeAndTurnItsPages() {
        File(storage("Documents"), "report.pdf").writeText(PDF)
        File(storage("Documents/Notes"), "todo.txt").writeText("1. cast the report\n")
        File(storage("Download"), "minutes.pdf").writeText(PDF)
        connectToBox()
        // With access left at the default, opening the type list starts the all-files-access
        // settings screen for a result.
        Phone.allFilesAccess(AppOpsManager.MODE_DEFAULT)

        val types = open(ResourceCastActivity::class.java, 3) as DocDirActivity
        val settings = shadowOf(types).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        Phone.allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(types).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // counts maps each shown label to its count text, and the exact map also checks the three
        // types that have no files.
        until("the types are counted") { counts(types) == mapOf("DOC" to "0项", "PDF" to "2项", "PPT" to "0项", "XLS" to "0项", "TXT" to "1项") }

        val pdfs = tap(types.binding.recycler.dataView, 1, 0) as DocFileListActivity
        until("the PDFs are listed") { pdfs.binding.recycler.dataView.adapter!!.itemCount == 2 }
        // The log's length marks where this screen's output starts.
        val from = Stubs.log("tvbox").length
        val doc = tap(pdfs.binding.recycler.dataView, 0, 0) as DocControllerActivity
        val name = doc.binding.tvName.text.toString()
        // The byte count equals PDF.length because the text is all ASCII.
        until("the box shows the document") { box(from).contains(Regex("fetched \\S+/$name: HTTP 200, ${PDF.length} bytes, application/pdf")) }

        val b = doc.binding
        for (arrow in listOf(b.ivDoleft, b.ivDotop, b.ivDoright, b.ivDobottom)) {
            val turns = Regex("document page turn").findAll(box(from)).count()
            Phone.touch(arrow) // its middle, through the screen's window as a finger does
            idle()
            until("the box turns the page") { Regex("document page turn").findAll(box(from)).count() > turns }
        }
        assertEquals(listOf("left", "up", "right", "down"), Regex("document page turn (\\w+)").findAll(box(from)).map { it.groupValues[1] }.toList())
    }

    @Test
    fun aDocumentWithReservedCharactersInItsNameIsCastAgainWhenItsScreenComesBack() {
        val plan = File(storage("Documents"), "Plan #2.pdf").apply { writeText(PDF) }
        connectToBox()
        val from = Stubs.log("tvbox").length
        build(Intent(app, DocControllerActivity::class.java).putExtra("docFile", plan.absolutePath).putExtra("fileType", "Pdf"))
        // The space and '#' in "Plan #2.pdf" are URL-encoded as %20 and %23.
        val shown = Regex("fetched \\S+/Plan%20%232.pdf\\S*: HTTP 200, ${PDF.length} bytes")
        until("the box shows the document") { shown.containsMatchIn(box(from)) }
        // Pausing and stopping, as when the user presses Home, makes the box log a stop.
        lastScreen().pause().stop() // Home
        until("the box stops") { box(from).contains("[tvbox] stop") }
        // A fresh mark, so the first fetch cannot satisfy the check for the second.
        val back = Stubs.log("tvbox").length
        lastScreen().restart().resume()
        until("the box shows the document again") { shown.containsMatchIn(box(back)) }
    }

    @Test
    fun anEmptyTypeIsNotOpenedAndRefusedAccessSaysSo() {
        // Only one .xls file, so XLS counts 1 and every other type counts 0.
        File(storage("Documents"), "sheet.xls").writeText("a\tb\n")
        Phone.allFilesAccess(AppOpsManager.MODE_DEFAULT)
        val types = open(ResourceCastActivity::class.java, 3) as DocDirActivity
        val refused = shadowOf(types).nextStartedActivityForResult
        // Cancelling the settings screen leads to the req_allfile_failed toast. That toast uses
        // its own view, so the text is read from its first child.
        shadowOf(types).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        idle()
        val toast = ShadowToast.getLatestToast().view as ViewGroup
        assertEquals(app.getString(com.ixnotia.res.R.string.req_allfile_failed), (toast.getChildAt(0) as TextView).text.toString())

        // Pausing and resuming asks for access again through another settings request.
        lastScreen().pause().resume()
        val settings = shadowOf(types).nextStartedActivityForResult
        Phone.allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(types).receiveResult(settings.intent, Activity.RESULT_OK, null)
        until("the types are counted") { counts(types)["XLS"] == "1项" }
        while (shadowOf(types).nextStartedActivity != null) Unit // the settings screens already seen
        // Position 2 is a type with no files here, so tapping it starts nothing; position 3 is
        // XLS, whose list opens with fileType "Xls".
        types.binding.recycler.dataView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertNull(shadowOf(types).nextStartedActivity)
        types.binding.recycler.dataView.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals("Xls", shadowOf(types).nextStartedActivity.getStringExtra("fileType"))
    }

    @Test
    fun openAndShareFilesFromOtherApps() {
        connectToBox()
        val from = Stubs.log("tvbox").length
        val pdf = Uri.parse("content://com.example.files/shared/agenda.pdf")
        // The resolver now serves the PDF text for this content URI.
        shadowOf(app.contentResolver).registerInputStream(pdf, ByteArrayInputStream(PDF.toByteArray()))
        val doc = build(Phone.resolve(Intent(Intent.ACTION_VIEW).setDataAndType(pdf, "application/pdf"))) as DocControllerActivity
        assertEquals("agenda.pdf", doc.binding.tvName.text.toString())
        until("the box shows the document") { box(from).contains(Regex("fetched \\S+/agenda.pdf: HTTP 200, ${PDF.length} bytes, application/pdf")) }

        val photo = File(storage("DCIM"), "party.jpg").also { jpeg(it) }
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        val preview = build(Phone.resolve(send)) as ImagePreviewActivity
        assertEquals("1/1", preview.binding.tvIndicator.text.toString())
        // The photo's URL carries a numeric query after the file name.
        until("the box shows the photo") { box(from).contains(Regex("fetched \\S+/party.jpg\\?\\d+: HTTP 200, \\d+ bytes, image/jpeg")) }

        val song = Uri.parse("content://com.example.music/tracks/tune.wav")
        val wav = File(app.cacheDir, "tune.wav").also { wav(it, 5) }
        shadowOf(app.contentResolver).registerInputStream(song, wav.inputStream())
        val player = build(Phone.resolve(Intent(Intent.ACTION_VIEW).setDataAndType(song, "audio/x-wav"))) as MediaPlayerActivity
        assertEquals("tune.wav", player.binding.tvTitle.text.toString())
        assertEquals("1/1", player.binding.tvIndicator.text.toString())
        // The song is served from a temp path, and its byte count is the length of the written
        // file.
        until("the box plays the song") { box(from).contains(Regex("fetched \\S+/temp/tune.wav: HTTP 200, ${wav.length()} bytes, audio/\\S+")) }
        until("the player follows the song") { player.binding.tvTotalPosition.text.toString() == "00:05" }
    }

    @Test
    fun aShareThatCannotBeReadSaysSo() {
        connectToBox()
        val from = Stubs.log("tvbox").length
        val gone = Uri.parse("content://com.example.files/gone/lost.jpg")
        // No stream is registered for this URI, so reading the share fails and the
        // mirroring-failed toast appears.
        build(Phone.resolve(Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, gone)))
        idle()
        assertEquals("Screen mirroring failed", ShadowToast.getTextOfLatestToast())
        // Clears toasts so the next check cannot match the first one.
        ShadowToast.reset()
        build(Phone.resolve(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://com.example.music/gone/lost.mp3"), "audio/mpeg")))
        idle()
        assertEquals("Screen mirroring failed", ShadowToast.getTextOfLatestToast())
        // Gives the box's threads a real second before checking that it logged no cast.
        Thread.sleep(1000)
        assertFalse(box(from).contains("cast "))
    }

    /**
     * Reads only rows that currently have a view holder; mapNotNull drops rows that are not bound.
     */
    private fun counts(types: DocDirActivity): Map<String, String> {
        val list = types.findViewById<RecyclerLayout>(R.id.recycler)!!.dataView
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .associate { it.findViewById<TextView>(R.id.tv_name)!!.text.toString() to it.findViewById<TextView>(R.id.tv_count)!!.text.toString() }
    }

    companion object {
        /**
         * A minimal one-page PDF, all ASCII, so its length is also its size in bytes in the log
         * patterns.
         */
        const val PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
            "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
    }
}
