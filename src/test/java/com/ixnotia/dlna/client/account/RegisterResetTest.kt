/*
 * Exercises registration and password reset from the Login screen against the cloud stub, covering
 * both the checks each form makes locally and the refusals the cloud sends back. AccountSteps
 * holds the user's steps. Before each test it starts the stub and clears pending screens, and
 * after each test it clears the agreement and any login. It reads codes from the stub's log and
 * waits on the main looper for toasts and started screens that come from other threads. A test
 * either drives a form by hand to reach a refusal, or calls signUp to create an account to act on.
 */
package com.ixnotia.dlna.client.account

import android.content.Intent
import android.os.Looper
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.ForgetPasswordActivity
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.activity.RegisterActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.res.R
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.netty.EnvConsts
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Register and reset password against stubs/cloud, from the Login screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterResetTest {

    @Before
    fun setUp() = AccountSteps.begin()

    @After
    fun tearDown() = AccountSteps.end()

    @Test
    fun registerFromLoginWithTheCodeFromTheEmail() {
        val email = AccountSteps.freshEmail()
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { login ->
            login.get().binding.tvGoReg.performClick()
            // Login's register link starts Register; signUp builds that screen from the started
            // intent and returns the toast it ends with.
            assertEquals(AccountSteps.string(R.string.register_success), AccountSteps.signUp(email, "secret1", AccountSteps.nextScreen()))
        }
        // The stub logs each new registration with this line.
        assertTrue(Stubs.log("cloud").contains("registered $email as user"))
    }

    @Test
    fun registerChecksEveryFieldBeforeAsking() {
        val email = AccountSteps.freshEmail()
        Robolectric.buildActivity(RegisterActivity::class.java).setup().use { c ->
            val b = c.get().binding
            // a code needs a well-formed address
            AccountSteps.expectToast(R.string.please_input_email) { b.btnRegGetCode.performClick() }
            b.etRegEmail.setText("ann.mail.example")
            AccountSteps.expectToast(R.string.invalid_email) { b.btnRegGetCode.performClick() }
            // registering needs every field, the address well-formed
            AccountSteps.expectToast(R.string.please_input_nickname) { b.tvRegister.performClick() }
            b.etRegNickname.setText("Ann")
            AccountSteps.expectToast(R.string.invalid_email) { b.tvRegister.performClick() }
            b.etRegEmail.setText(email)
            AccountSteps.expectToast(R.string.input_sms_code) { b.tvRegister.performClick() }
            b.etRegCode.setText("123456")
            AccountSteps.expectToast(R.string.login_pw_input_hint) { b.tvRegister.performClick() }
            assertFalse(c.get().isFinishing)
        }
        // None of these refusals reached the cloud, whose log never mentions the address.
        assertFalse(Stubs.log("cloud").contains(email))
    }

    @Test
    fun registerShowsTheServersRefusal() {
        val taken = AccountSteps.freshEmail()
        // The account is registered first, so the address is already taken.
        AccountSteps.signUp(taken, "secret1")
        Robolectric.buildActivity(RegisterActivity::class.java).setup().use { c ->
            val b = c.get().binding
            b.etRegNickname.setText("Ann")
            b.etRegCode.setText("123456")
            b.etRegPassword.setText("secret1")
            b.etRegEmail.setText(taken)
            // The code 123456 was never sent for this address, yet the test expects the
            // taken-address refusal, so the cloud must check the address before the code.
            assertEquals("this e-mail is already registered", AccountSteps.toastAfter { b.tvRegister.performClick() })
            // a code that was never sent
            b.etRegEmail.setText(AccountSteps.freshEmail())
            // A fresh address moves the refusal on to the code.
            assertEquals("wrong verification code", AccountSteps.toastAfter { b.tvRegister.performClick() })
            assertFalse(c.get().isFinishing)
        }
    }

    @Test
    fun resetPasswordFromLoginThenLogInWithTheNewOne() {
        val email = AccountSteps.freshEmail()
        AccountSteps.signUp(email, "secret1")
        Robolectric.buildActivity(LoginActivity::class.java).setup().use { login ->
            login.get().binding.tvForgetPassword.performClick()
            Robolectric.buildActivity(ForgetPasswordActivity::class.java, AccountSteps.nextScreen()).setup().use { c ->
                val b = c.get().binding
                b.etForgetEmail.setText(email)
                // The code is the one the stub logs after the get-code tap, typed in as the user
                // copies it from the e-mail.
                b.etForgetCode.setText(AccountSteps.codeAfter(email) { b.btnForgetGetCode.performClick() })
                b.etForgetPassword.setText("secret2")
                // A successful reset shows this toast and closes the form, returning to Login.
                AccountSteps.expectToast(R.string.reset_success) { b.tvForgetpwd.performClick() }
                assertTrue(c.get().isFinishing)
            }
            AccountSteps.fillLogin(login.get(), email, "secret2")
            login.get().binding.tvLogin.performClick()
            // Waits for the screen Login starts after success; by then the logged-in user is set.
            AccountSteps.nextScreen()
            assertEquals(email, AumiCast.loginBean?.email)
        }
        // The stub logs each reset with this line.
        assertTrue(Stubs.log("cloud").contains("password of $email reset"))
    }

    @Test
    fun resetChecksItsFieldsAndShowsTheServersRefusal() {
        val email = AccountSteps.freshEmail()
        AccountSteps.signUp(email, "secret1")
        Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().use { c ->
            val b = c.get().binding
            AccountSteps.expectToast(R.string.please_input_email) { b.btnForgetGetCode.performClick() }
            b.etForgetEmail.setText("ann.mail.example")
            // Submitting checks the address first, then the code, then the new password.
            AccountSteps.expectToast(R.string.invalid_email) { b.tvForgetpwd.performClick() }
            b.etForgetEmail.setText(AccountSteps.freshEmail())
            AccountSteps.expectToast(R.string.input_sms_code) { b.tvForgetpwd.performClick() }
            b.etForgetCode.setText("123456")
            AccountSteps.expectToast(R.string.login_pw_input_hint1) { b.tvForgetpwd.performClick() }
            b.etForgetPassword.setText("secret2")
            // With every field well formed, the cloud refuses an unknown address before it looks
            // at the code.
            assertEquals("no such account", AccountSteps.toastAfter { b.tvForgetpwd.performClick() })
            b.etForgetEmail.setText(email)
            assertEquals("wrong verification code", AccountSteps.toastAfter { b.tvForgetpwd.performClick() })
            assertFalse(c.get().isFinishing)
        }
        // Neither refusal changed the password.
        assertFalse(Stubs.log("cloud").contains("password of $email reset"))
    }
}

/** What a user does and sees on the account screens; shared by the account tests. */
internal object AccountSteps {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The cloud runs, the agreement was accepted before, no screen is pending. */
    fun begin() {
        Stubs.cloud()
        MMKVUtil.encode("protocol", true)
        // Empties the queue of started intents, so nextScreen later returns only screens that a
        // test opens.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Forgets what the tests set: the agreement and any logged-in user. */
    fun end() {
        // Clears the same keys and fields as forgetUser, so these tests also leave the next one
        // logged out.
        MMKVUtil.removeKey("protocol")
        MMKVUtil.removeKey(AumiCast.SP_USER_INFO)
        AumiCast.loginBean = null
        EnvConsts.loginBean = null
        HttpManager.getInstance().token = null
    }

    /**
     * The nanosecond clock keeps addresses distinct across all tests in one JVM.
     */
    fun freshEmail() = "u${System.nanoTime()}@mail.example"

    fun string(id: Int): String = app.getString(id)

    /** Runs the main looper, 50 ms of its clock at a time, until [done] gives a value (answers come on other threads). */
    fun <T : Any> waitFor(what: String, done: () -> T?): T {
        // Each round advances the looper's clock by 50 ms and then sleeps 50 ms of real time, for
        // up to 20 s of wall time; the first non-null value is returned.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "no $what within 20 s (last toast: ${ShadowToast.getTextOfLatestToast()})" }
            Thread.sleep(50)
        }
    }

    fun nextScreen(): Intent = waitFor("next screen") { shadowOf(app).nextStartedActivity }

    /** The text of the toast that [action] leads to. */
    fun toastAfter(action: () -> Unit): String {
        // Counting toasts, instead of reading the latest text, keeps an earlier toast with the
        // same text from passing as the new one.
        val before = ShadowToast.shownToastCount()
        action()
        return waitFor("toast") { if (ShadowToast.shownToastCount() > before) ShadowToast.getTextOfLatestToast() else null }
    }

    fun expectToast(id: Int, action: () -> Unit) = assertEquals(string(id), toastAfter(action))

    /** The verification code that [action] has the cloud e-mail to [email], read from the cloud's log. */
    fun codeAfter(email: String, action: () -> Unit): String {
        // Re-reads the whole log on each call, finding the codes in the order the stub wrote them.
        val codes = { Regex("verification code for ${Regex.escape(email)}: (\\d{6})").findAll(Stubs.log("cloud")).toList() }
        val before = codes().size
        action()
        // The code at index before is the first one logged after the action: with one earlier code
        // for this address, index 1 is taken.
        return waitFor("code for $email") { codes().getOrNull(before)?.groupValues?.get(1) }
    }

    /** Registers [email] on the Register screen ([from] as Login opens it); returns the toast it ends with. */
    fun signUp(email: String, password: String, from: Intent = Intent(app, RegisterActivity::class.java)): String =
        Robolectric.buildActivity(RegisterActivity::class.java, from).setup().use { c ->
            val b = c.get().binding
            // The form gets a code the stub actually sent, so the cloud accepts the registration.
            b.etRegEmail.setText(email)
            b.etRegCode.setText(codeAfter(email) { b.btnRegGetCode.performClick() })
            b.etRegNickname.setText("Tester")
            b.etRegPassword.setText(password)
            // A successful registration closes Register, so the screen must be finishing.
            toastAfter { b.tvRegister.performClick() }.also { assertTrue(c.get().isFinishing) }
        }

    fun fillLogin(login: LoginActivity, email: String, password: String) {
        // Fills in Login without tapping it, so the caller chooses when to submit.
        login.binding.cbArgee.isChecked = true
        login.binding.etLoginAccount.setText(email)
        login.binding.etLoginPassword.setText(password)
    }
}
