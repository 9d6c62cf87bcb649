/*
 * Covers the feedback screen in two tests. In the first, a logged-in user attaches photos through
 * the picker, removes one, and submits text and an e-mail. The test then reads the request body
 * the cloud stub logged and fetches each attachment URL to compare the stored bytes with the files
 * on the phone. The second test submits with missing or malformed input and checks the toast for
 * each case in turn. Helpers from ProfileTest log in a fresh user, place photos and open the Mine
 * tab, and tearDown forgets the user so later test classes start logged out.
 */
package com.ixnotia.dlna.client.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.FeedBackActivity
import com.lanrerio.base.awss3.AwsS3Client
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @After
    fun tearDown() = forgetUser()

    @Test
    @Config(instrumentedPackages = ["com.ixnotia.dlna.client.utils"]) // the app's clock stands still while the uploads start, as on a fast phone
    fun feedbackWithPhotosReachesTheStoreAndTheCloud() {
        val email = loginNewUser("Fay")
        val photos = photosOnPhone("bug1.jpg", "bug2.jpg", "bug3.jpg")
        val main = mineTab()
        main.get().findViewById<View>(R.id.rl_feedback)!!.performClick()
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java,
            shadowOf(main.get()).nextStartedActivity).setup().get()
        // Uploads need the S3 client's keys, which arrive asynchronously, so the test waits for
        // them before choosing photos.
        waitUntil("S3 keys") { AwsS3Client.getInstance().inited() }

        // "+" opens the picker; the three chosen photos show in the grid
        val grid = feedback.binding.nplImages
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pickPhotos(feedback, 3)
        // The three chosen photos plus the cell that opened the picker make four items.
        assertEquals(4, grid.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // the delete mark on the third takes it off the grid and out of the feedback
        (grid.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup).getChildAt(1).performClick()
        assertEquals(3, grid.adapter!!.itemCount)

        feedback.binding.etContent.setText("The remote stops after a while")
        feedback.binding.etContact.setText(email)
        feedback.binding.tvSubmit.performClick()
        waitUntil("feedback sent") { feedback.isFinishing }

        // The cloud stub logs each feedback body as JSON after this prefix; the last matching line
        // is this submission.
        val line = Stubs.log("cloud").lines().last { it.contains("feedback from $email: ") }
        val sent = JsonParser.parseString(line.substringAfter("feedback from $email: ")).asJsonObject
        assertEquals("The remote stops after a while", sent["desc"].asString)
        assertEquals(email, sent["email"].asString)
        // The attachment field is itself a JSON string, holding an object with a pictures array of
        // URLs.
        val urls = JsonParser.parseString(sent["attachment"].asString).asJsonObject["pictures"].asJsonArray.map { it.asString }
        // each photo left is in the store under its own key
        val stored = urls.map { url -> OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() } }
        // Each photo has a different width, so their bytes differ; two distinct byte arrays mean
        // both photos left after the deletion were stored, under separate keys.
        assertEquals(2, stored.map { it.toList() }.toSet().size)
        assertTrue(photos.map { it.readBytes().toList() }.containsAll(stored.map { it.toList() }))
    }

    @Test
    fun contentAndEmailAreCheckedBeforeAnythingIsSent() {
        Stubs.cloud()
        val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        val b = feedback.binding
        // Taps submit, runs the looper so the toast is posted, and checks that the latest toast is
        // the given string.
        fun submitSays(id: Int) {
            b.tvSubmit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(res.getString(id), ShadowToast.getTextOfLatestToast())
        }
        submitSays(com.ixnotia.res.R.string.feedback_problem_tip)
        b.etContent.setText("x".repeat(510))
        // The content field holds at most 500 characters: typing 510 keeps 500, and the counter
        // reads 500/500.
        assertEquals(500, b.etContent.text.length)
        assertEquals("500/500", b.tvLimit.text.toString())
        submitSays(com.ixnotia.res.R.string.please_input_email)
        b.etContact.setText("not-an-address")
        submitSays(com.ixnotia.res.R.string.invalid_email)
        // None of the three refusals closes the screen.
        assertFalse(feedback.isFinishing)
    }
}
