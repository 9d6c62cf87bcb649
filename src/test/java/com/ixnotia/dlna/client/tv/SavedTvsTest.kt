/*
 * Robolectric tests of the saved-TV list that Home's device card opens. Each test saves an offline
 * entry alongside the box that TvSteps connects, then opens DeviceAdminActivity from the intent
 * Home sent. It renames, switches to and deletes rows, and after each step checks the list, Home's
 * card, the connection and the histories JSON kept in MMKV. The first test walks the entries
 * through a rename, a switch away, a switch back and a rename after a delete. The second deletes
 * both entries and expects a disconnect, a stop sent to the box and the add-device screen.
 */
package com.ixnotia.dlna.client.tv

import android.view.View
import android.widget.EditText
import com.ixnotia.dlna.client.activity.DeviceAddActivity
import com.ixnotia.dlna.client.activity.DeviceAdminActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.tv.TvSteps.box
import com.ixnotia.dlna.client.tv.TvSteps.boxName
import com.ixnotia.dlna.client.tv.TvSteps.idle
import com.ixnotia.dlna.client.tv.TvSteps.nextScreen
import com.ixnotia.dlna.client.tv.TvSteps.row
import com.ixnotia.dlna.client.tv.TvSteps.string
import com.ixnotia.dlna.client.tv.TvSteps.text
import com.ixnotia.dlna.client.tv.TvSteps.until
import com.ixnotia.res.R
import com.lanrerio.base.utils.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.ixnotia.dlna.client.R as ClientR
import com.lanrerio.dialog.R as DialogR

/** Saved TVs on DeviceAdminActivity: online state, rename, switch, delete, against stubs/tvbox. */
@RunWith(RobolectricTestRunner::class)
class SavedTvsTest {
    @Before
    fun setUp() = TvSteps.begin()

    @After
    fun tearDown() = TvSteps.end()

    @Test
    fun savedTvsShowTheirStateAndAreRenamedSwitchedAndDeleted() {
        AumiCast.addHistory(DeviceBean("Bedroom TV", "bedroom-tv")) // connected once, now off
        TvSteps.connectBox()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            idle()
            val card = main.get().window.decorView
            var admin = openAdmin(card)
            // A lambda, not a value: admin is replaced after each close, and list() must read the
            // recycler of the screen that is open now.
            val list = { admin.get().binding.rvDevices }
            until("both TVs are listed") { row(list(), boxName) != null && row(list(), "Bedroom TV") != null }
            assertEquals(string(R.string.device_online), text(row(list(), boxName)!!, ClientR.id.tv_device_state))
            assertEquals(string(R.string.device_offline), text(row(list(), "Bedroom TV")!!, ClientR.id.tv_device_state))

            row(list(), boxName)!!.findViewById<View>(ClientR.id.tv_rename)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<EditText>(DialogR.id.et_input)!!.setText("Living room")
            ShadowDialog.getLatestDialog().findViewById<View>(DialogR.id.btn_okay)!!.performClick()
            idle()
            assertTrue(row(list(), "Living room") != null)
            assertEquals("Living room", text(card, ClientR.id.tv_device_name))
            // The quotes make this match a whole JSON string value, so a name that merely contains
            // the text would not pass.
            assertTrue(MMKVUtil.decodeString(AumiCast.SP_HISTORIES)!!.contains("\"Living room\""))

            row(list(), "Bedroom TV")!!.performClick()
            // Picking another TV closes the list at once; the card then shows that TV as offline,
            // and nothing is connected.
            assertTrue(admin.get().isFinishing)
            idle()
            assertEquals("Bedroom TV", text(card, ClientR.id.tv_device_name))
            assertEquals(string(R.string.device_offline), text(card, ClientR.id.tv_device_state))
            assertFalse(AumiCast.isConnected())

            admin.close()
            admin = openAdmin(card)
            // Polls because the row may not read online as soon as the screen opens.
            until("the box is online") { row(list(), "Living room")?.let { text(it, ClientR.id.tv_device_state) } == string(R.string.device_online) }
            row(list(), "Living room")!!.performClick()
            until("Home shows the box connected") { text(card, ClientR.id.tv_device_state) == string(R.string.device_online) }
            assertEquals(box["uuid"], AumiCast.currDevice?.uuid)

            admin.close()
            admin = openAdmin(card)
            delete(row(list(), "Bedroom TV")!!)
            assertNull(row(list(), "Bedroom TV"))
            // No quotes here: the name must be gone from the stored JSON entirely, while the box
            // stays connected.
            assertFalse(MMKVUtil.decodeString(AumiCast.SP_HISTORIES)!!.contains("Bedroom TV"))
            assertTrue(AumiCast.isConnected())
            // A rename right after a deletion must still act on the tapped row's TV, so "Den" is
            // expected both in the list and in the saved history.
            row(list(), "Living room")!!.findViewById<View>(ClientR.id.tv_rename)!!.performClick() // the row below the deleted one
            ShadowDialog.getLatestDialog().findViewById<EditText>(DialogR.id.et_input)!!.setText("Den")
            ShadowDialog.getLatestDialog().findViewById<View>(DialogR.id.btn_okay)!!.performClick()
            idle()
            assertTrue(row(list(), "Den") != null)
            assertTrue(MMKVUtil.decodeString(AumiCast.SP_HISTORIES)!!.contains("\"Den\""))
            admin.close()
        }
    }

    @Test
    fun deletingEverySavedTvDisconnectsAndAsksToAddOne() {
        AumiCast.addHistory(DeviceBean("Bedroom TV", "bedroom-tv"))
        TvSteps.connectBox()
        Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            idle()
            val admin = openAdmin(main.get().window.decorView)
            val list = admin.get().binding.rvDevices
            until("both TVs are listed") { row(list, boxName) != null && row(list, "Bedroom TV") != null }
            // Counted before deleting, so the later wait needs a new stop line rather than one the
            // box logged earlier.
            val stops = TvSteps.boxLog("[tvbox] stop")
            delete(row(list, "Bedroom TV")!!)
            delete(row(list, boxName)!!)
            // Deleting the connected box as the last entry must empty the list, store an empty
            // JSON array and disconnect.
            assertEquals(0, list.adapter!!.itemCount)
            assertEquals("[]", MMKVUtil.decodeString(AumiCast.SP_HISTORIES))
            assertFalse(AumiCast.isConnected())
            until("the box is told to stop") { TvSteps.boxLog("[tvbox] stop") > stops }
            assertEquals(DeviceAddActivity::class.java.name, nextScreen().component!!.className)
            admin.close()
        }
    }

    /** Home's "manage devices" entry. */
    private fun openAdmin(card: View): ActivityController<DeviceAdminActivity> {
        Thread.sleep(300) // Home opens one screen per 300 ms
        card.findViewById<View>(ClientR.id.rl_device_admin)!!.performClick()
        // The admin screen is built from the intent Home actually started, so whatever Home put in
        // it reaches the screen.
        return Robolectric.buildActivity(DeviceAdminActivity::class.java, nextScreen()).setup()
    }

    /**
     * Taps the row's delete, confirms in the latest dialog, then idles so that the removal and its
     * saving have run before the caller checks.
     */
    private fun delete(row: View) {
        row.findViewById<View>(ClientR.id.tv_delete)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(DialogR.id.btn_okay)!!.performClick()
        idle()
    }
}
