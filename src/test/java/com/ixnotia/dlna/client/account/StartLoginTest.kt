/*
 * Drives the login, splash, about and agreement screens under Robolectric against the stub cloud,
 * checking what is saved, which token the HTTP client holds and which screen opens next. Each test
 * is bracketed by AccountSteps.begin and end, and runs with AumiCast.histories emptied; setUp sets
 * the prior entries aside and tearDown restores them. Splash tests share logInAndRestart, which
 * logs in through the screen, may alter the saved user, then drops every in-memory login and
 * reruns app.onCreate. splashOpens, phoneClockPast and refreshes then read the next screen, move
 * the clock past the token's expiry and count refresh calls in the cloud log.
 */
package com.ixnotia.dlna.client.account

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.ixnotia.dlna.client.AumiTVApp
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.AboutusActivity
import com.ixnotia.dlna.client.activity.DeviceAddActivity
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.activity.SplashActivity
import com.ixnotia.dlna.client.activity.UseProtocolActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.bean.DeviceBean
import com.ixnotia.res.R
import com.lanrerio.base.bean.LoginBean
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.netty.EnvConsts
import org.json.JSONObject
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.net.URL
import java.time.Duration
import java.util.Base64
import com.lanrerio.dialog.R as DialogR

/**
 * App start, log in and the agreements against stubs/cloud. JwtUtil reads the phone's
 * clock through Robolectric here, so a test can move it past a token's expiry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ixnotia.dlna.client.utils.JwtUtil"])
class StartLoginTest {
    /**
     * Resolved on each read and cast to AumiTVApp so restartApp can call its onCreate again.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AumiTVApp
    /**
     * Holds the entries AumiCast.histories had before the test, so that a test starts with an
     * empty shared list and later ones get it back.
     */
    private val histories = mutableListOf<DeviceBean>()

    @Before
    fun setUp() {
        AccountSteps.begin()
        // Copied before the clear below, otherwise the earlier entries would be lost.
        histories.addAll(AumiCast.histories)
        AumiCast.histories.clear()
    }

    @After
    fun tearDown() {
        // Cleared first so entries a test added, such as the box in the splash test, do not stay
        // beside the restored ones.
        AumiCast.histories.clear()
        AumiCast.histories.addAll(histories)
        AccountSteps.end()
    }

    @Test
    fun logInSavesTheUserAndOpensAddingATv() {
        val email = AccountSteps.freshEmail()
        AccountSteps.signUp(email, "secret1")
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { c ->
            AccountSteps.fillLogin(c.get(), email, "secret1")
            c.get().binding.tvLogin.performClick()
            assertEquals(DeviceAddActivity::class.java.name, AccountSteps.nextScreen().component!!.className)
            assertTrue(c.get().isFinishing)
        }
        // Read back from MMKV rather than memory, so the check covers what a restarted app would
        // find.
        val saved = MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java)!!
        assertEquals(email, saved.email)
        // The HTTP client carries the same token that was saved, so later requests use it.
        assertEquals(saved.token, HttpManager.getInstance().token)
        // The trailing "(" pins the log line of this address's login, not one of a longer address.
        assertTrue(Stubs.log("cloud").contains("login $email ("))
    }

    @Test
    fun loginChecksItsFormAndShowsTheServersRefusal() {
        val email = AccountSteps.freshEmail()
        AccountSteps.signUp(email, "secret1")
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { c ->
            val b = c.get().binding
            b.etLoginAccount.setText(email)
            b.etLoginPassword.setText("secret1")
            // With the agreement box unticked, the click only toasts even though both fields are
            // filled.
            AccountSteps.expectToast(R.string.user_privacy_agree) { b.tvLogin.performClick() }
            b.cbArgee.isChecked = true
            // A blank address is refused as missing, so the check runs on more than an empty
            // field.
            b.etLoginAccount.setText(" ")
            AccountSteps.expectToast(R.string.please_input_email) { b.tvLogin.performClick() }
            b.etLoginAccount.setText(email)
            b.etLoginPassword.setText("")
            AccountSteps.expectToast(R.string.login_pw_input_hint) { b.tvLogin.performClick() }
            b.etLoginPassword.setText("wrong1")
            // The server's refusal text is shown unchanged as the toast.
            assertEquals("wrong account or password", AccountSteps.toastAfter { b.tvLogin.performClick() })
            assertFalse(c.get().isFinishing)
            assertNull(shadowOf(app).nextStartedActivity)
        }
        // Neither memory nor the cloud log holds a login for this address after the refusal.
        assertNull(AumiCast.loginBean)
        assertFalse(Stubs.log("cloud").contains("login $email ("))
    }

    @Test
    fun firstLaunchAsksForTheAgreement() {
        // Removing the stored flag makes the screen behave as on a first launch.
        MMKVUtil.removeKey("protocol")
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { c ->
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(DialogR.id.btn_cancel)!!.performClick()
            assertTrue(c.get().isFinishing)
        }
        // Cancelling closes the screen and leaves the flag unset, so the dialog comes back on the
        // next launch.
        assertFalse(MMKVUtil.decodeBoolean("protocol", false))
        Robolectric.buildActivity(LoginActivity::class.java).setup().use {
            ShadowDialog.getLatestDialog().findViewById<View>(DialogR.id.btn_okay)!!.performClick()
            assertFalse(it.get().isFinishing)
        }
        assertTrue(MMKVUtil.decodeBoolean("protocol", false))
        // Dialogs shown so far; the third launch must add none once the agreement is stored.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(LoginActivity::class.java).setup().use {
            assertEquals(shown, ShadowDialog.getShownDialogs().size)
        }
    }

    @Test
    fun splashTakesASavedUserToAddingATvOrToTheMainScreen() {
        // After the restart, app.onCreate has restored the user from MMKV into AumiCast.loginBean.
        val email = logInAndRestart()
        assertEquals(email, AumiCast.loginBean?.email)
        assertEquals(DeviceAddActivity::class.java.name, splashOpens())
        // With one known TV, splash goes to the main screen instead of adding a TV.
        AumiCast.histories.add(DeviceBean("Aumi TV Box", "uuid:box-1"))
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    @Test
    fun splashRefreshesAnExpiredToken() {
        val email = logInAndRestart()
        phoneClockPast(AumiCast.loginBean!!.token!!)
        val refreshes = refreshes()
        assertEquals(DeviceAddActivity::class.java.name, splashOpens())
        // Exactly one refresh request is sent, and the saved user survives it.
        assertEquals(refreshes + 1, refreshes())
        assertEquals(email, MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java)?.email)
    }

    @Test
    fun splashSendsARefusedTokenToLogin() {
        // a token the cloud no longer accepts (signed with another key), past its expiry
        logInAndRestart { it.token = it.token!!.substringBeforeLast('.') + ".c2lnbmVkIGVsc2V3aGVyZQ" }
        phoneClockPast(AumiCast.loginBean!!.token!!)
        val refreshes = refreshes()
        // The refresh is tried once and refused; the user is then cleared from memory and storage
        // and login opens.
        assertEquals(LoginActivity::class.java.name, splashOpens())
        assertEquals(refreshes + 1, refreshes())
        assertNull(AumiCast.loginBean)
        assertNull(MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java))
    }

    @Test
    fun aTokenTheRelayRefusesSendsTheUserToLogin() {
        // signed elsewhere, not yet past its expiry: the app's start logs in on the relay with it
        val refused = { Regex("relay login \\S+ from \\S+: refused").findAll(Stubs.log("cloud")).count() }
        // Counted before, since the shared cloud log also holds entries of earlier tests.
        val before = refused()
        logInAndRestart { it.token = it.token!!.substringBeforeLast('.') + ".c2lnbmVkIGVsc2V3aGVyZQ" }
        // No splash is built here: the rerun onCreate alone leads to the login screen.
        assertEquals(LoginActivity::class.java.name, AccountSteps.nextScreen().component!!.className)
        assertNull(AumiCast.loginBean)
        // The pause gives any repeated relay logins time to reach the log before counting.
        Thread.sleep(1000)
        assertTrue(refused() - before in 1..2) // no login sent again and again with the refused token
    }

    @Test
    fun agreementsOpenFromLoginAndAbout() {
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { c ->
            c.get().binding.userProtocol.performClick()
            showsAgreement(R.string.user_agreement, ApiConst.USER_AGREEMENT)
            c.get().binding.privacyProtocol.performClick()
            showsAgreement(R.string.privacy_agreement, ApiConst.PRIVACY_AGREEMENT)
        }
        Robolectric.buildActivity(AboutusActivity::class.java).setup().use { c ->
            c.get().binding.rlUserAgreement.performClick()
            showsAgreement(R.string.user_agreement, ApiConst.USER_AGREEMENT)
            Thread.sleep(300) // About opens one screen per 300 ms
            c.get().binding.rlPrivacyAgreement.performClick()
            showsAgreement(R.string.privacy_agreement, ApiConst.PRIVACY_AGREEMENT)
        }
    }

    /** The agreement screen just opened shows [title] and loads [address], a page the cloud serves. */
    private fun showsAgreement(title: Int, address: String) {
        // Built from the intent the link started, so the screen gets the title and address it was
        // passed.
        Robolectric.buildActivity(UseProtocolActivity::class.java, AccountSteps.nextScreen()).setup().use { c ->
            assertEquals(AccountSteps.string(title), c.get().findViewById<TextView>(com.ixnotia.base.R.id.tv_title)!!.text.toString())
            assertEquals(address, shadowOf(c.get().binding.webView).lastLoadedUrl)
        }
        // Fetches the address for real from the cloud stub, which must serve a page with a
        // heading.
        assertTrue(URL(address).readText().contains("</h1>"))
    }

    /**
     * Registers and logs in on the screens, lets [alter] change the saved user, then starts the app
     * process again; returns the e-mail.
     */
    private fun logInAndRestart(alter: (LoginBean) -> Unit = {}): String {
        val email = AccountSteps.freshEmail()
        AccountSteps.signUp(email, "secret1")
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { c ->
            AccountSteps.fillLogin(c.get(), email, "secret1")
            c.get().binding.tvLogin.performClick()
            AccountSteps.nextScreen()
        }
        // alter changes the bean read back, which is then written again so the restart reads the
        // altered copy.
        val saved = MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java)!!.also(alter)
        MMKVUtil.encodeParcelable(AumiCast.SP_USER_INFO, saved)
        restartApp()
        return email
    }

    /** A new process: nothing in memory, the app starts from what it saved. */
    private fun restartApp() {
        // All three in-memory copies of the login are cleared, so onCreate can only restore from
        // MMKV.
        AumiCast.loginBean = null
        EnvConsts.loginBean = null
        HttpManager.getInstance().token = null
        app.onCreate()
    }

    /** Starts the app's first screen; returns the screen it goes on to, once it has closed. */
    private fun splashOpens(): String = Robolectric.buildActivity(SplashActivity::class.java).setup().use { c ->
        val next = AccountSteps.nextScreen().component!!.className
        AccountSteps.waitFor("splash to close") { c.get().isFinishing.takeIf { it } }
        next
    }

    /** Moves the phone's clock a minute past the token's "exp". */
    private fun phoneClockPast(token: String) {
        // The token's middle segment is base64url JSON whose "exp" counts seconds; for exp 1000
        // and an uptime of 200000 ms the clock advances 860000 ms, to 1060000 ms.
        val exp = JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1]))).getLong("exp")
        ShadowSystemClock.advanceBy(Duration.ofMillis((exp + 60) * 1000 - SystemClock.uptimeMillis()))
    }

    /**
     * Counts every refresh request in the cloud log so far; tests compare the count before and
     * after.
     */
    private fun refreshes() = Regex("/user/refreshToken").findAll(Stubs.log("cloud")).count()
}
