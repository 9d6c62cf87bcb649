/*
 * Robolectric tests of app start. The first drives SplashActivity through setup and checks its
 * application, its data binding and the screen it starts next. The second checks that resource ids
 * from the app's R class and from other modules' R classes all resolve to names under the app's
 * package in the merged resource table.
 */
package com.ixnotia.dlna.client

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.activity.SplashActivity
import com.ixnotia.dlna.client.databinding.ActivitySplashBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndSplashShowsItsLayoutThenLogin() {
        // setup takes the activity to a resumed, visible state, and use closes the controller once
        // the block ends.
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertTrue(activity.application is AumiTVApp)
            // the binding came from the committed mapper, keyed on the layout root's tag
            assertTrue(activity.binding is ActivitySplashBindingImpl)
            // getBinding on the root returns the binding attached to that view, so equality shows
            // the activity's binding is the one bound to its layout.
            assertEquals(activity.binding, DataBindingUtil.getBinding(activity.binding.root))
            // Runs the work queued on the main looper, so any start the splash posted has happened
            // before the started activity is read.
            shadowOf(Looper.getMainLooper()).idle()
            // nobody is logged in: the splash routes to login
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
        }
    }

    @Test
    fun committedIdsAreTheResourceTableIds() {
        val res = RuntimeEnvironment.getApplication().resources
        val pinned = mapOf(
            R.layout.activity_splash to "layout/activity_splash",
            R.id.tv_name to "id/tv_name",
            R.drawable.ic_device to "drawable/ic_device",
            R.mipmap.ic_video to "mipmap/ic_video",
            com.ixnotia.res.R.string.login to "string/login",
            com.ixnotia.res.R.color.text_color to "color/text_color",
            com.ixnotia.res.R.array.lang_names to "array/lang_names",
            com.ixnotia.base.R.id.tv_title to "id/tv_title",
            com.ixnotia.base.R.layout.titlebar_back to "layout/titlebar_back",
            com.lanrerio.dialog.R.layout.dialog_choice to "layout/dialog_choice",
            com.lanrerio.dialog.R.id.btn_okay to "id/btn_okay",
            com.lanrerio.dialog.R.style.CustomDialog to "style/CustomDialog",
        )
        for ((id, name) in pinned) {
            // getResourceName returns package:type/name. Every id, including the dialog module's,
            // must resolve under the app's package, as in
            // "com.ixnotia.dlna.client:layout/dialog_choice".
            assertEquals("com.ixnotia.dlna.client:$name", res.getResourceName(id))
        }
    }
}
