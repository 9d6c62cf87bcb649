package com.ixnotia.dlna.client.account

import android.content.res.Configuration
import android.os.Looper
import com.hjq.language.MultiLanguages
import com.ixnotia.dlna.client.activity.AboutusActivity
import com.ixnotia.dlna.client.activity.SplashActivity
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
        val locale = Locale.getDefault()
        try {
            val about = Robolectric.buildActivity(AboutusActivity::class.java).setup().get()
            // what the system tells the application when the user picks another language
            app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.GERMANY) })
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(about.isFinishing)
            assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            assertEquals(Locale.GERMANY, MultiLanguages.getAppLanguage(app))
            assertEquals("de", MMKVUtil.decodeString("language"))
        } finally {
            MMKVUtil.removeKey("language")
            Locale.setDefault(locale)
        }
    }
}
