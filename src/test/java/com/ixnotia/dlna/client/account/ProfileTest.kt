/*
 * Provides the account helpers that the test classes share, and the profile tests built on them.
 * The helpers call the cloud stub over plain HTTP as another client would, read e-mailed codes
 * from its log, and drive Login, the photo picker and the Mine tab as a user does. Because network
 * answers arrive on other threads, they poll the main looper with waitUntil. A typical test logs
 * in a new user with loginNewUser, opens a screen, changes something through its dialogs and waits
 * for the screen to show it. It then checks the cloud, the user saved in MMKV, and Mine, and every
 * test ends with forgetUser so the next one starts logged out.
 */
package com.ixnotia.dlna.client.account

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.LoginActivity
import com.ixnotia.dlna.client.activity.LogoutActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.activity.PersonalInfoActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.lanrerio.base.bean.LoginBean
import com.lanrerio.base.utils.MD5Util
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.netty.EnvConsts
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Runs the main looper until [cond] holds; network answers arrive on other threads. */
internal fun waitUntil(what: String, cond: () -> Boolean) {
    // The wait allows twenty seconds of wall time in all; each round advances the looper's clock
    // by 50 ms, then sleeps 50 ms of real time so background threads can answer.
    val deadline = System.currentTimeMillis() + 20_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        // The failure message carries the latest toast and every log line tagged HttpManager or at
        // warning level and above.
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()}) " +
            org.robolectric.shadows.ShadowLog.getLogs().filter { it.tag == "HttpManager" || it.type >= 5 }.joinToString("\n") { it.tag + ": " + it.msg + " " + it.throwable } }
        Thread.sleep(50)
    }
}

/** Forgets the logged-in user, so that the next test (of any class) starts logged out. */
internal fun forgetUser() {
    // Each of these holds the login on its own: the saved user, the accepted-agreement flag, the
    // user kept in memory by AumiCast and by EnvConsts, and the HTTP client's token. Clearing only
    // some of them would leave the next test partly logged in.
    MMKVUtil.removeKey(AumiCast.SP_USER_INFO)
    MMKVUtil.removeKey("protocol")
    AumiCast.loginBean = null
    EnvConsts.loginBean = null
    HttpManager.getInstance().token = null
}

/** Calls the cloud directly (what another client of the account does), with the user's token if given. */
internal fun cloud(url: String, body: Map<String, Any>, token: String? = null): JsonObject {
    // Every value is sent as a JSON string through toString, so a number in the map reaches the
    // cloud as text.
    val request = Request.Builder().url(url).post(JsonObject().apply {
        body.forEach { (k, v) -> addProperty(k, v.toString()) }
    }.toString().toRequestBody("application/json".toMediaType()))
    if (token != null) request.header("token", token)
    // The response body is parsed and returned as a JSON object; an answer that is not a JSON
    // object makes the parse throw.
    OkHttpClient().newCall(request.build()).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** Types the account into the Login screen and taps login, as the user does. */
internal fun logIn(email: String, password: String): LoginActivity {
    // Returns as soon as login is tapped; callers wait for the result themselves.
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.binding.cbArgee.isChecked = true
    login.binding.etLoginAccount.setText(email)
    login.binding.etLoginPassword.setText(password)
    login.binding.tvLogin.performClick()
    return login
}

/** A new account on the cloud (its e-mail code read from the cloud's log), logged in through Login. */
internal fun loginNewUser(nick: String, password: String = "secret123"): String {
    Stubs.cloud()
    MMKVUtil.encode("protocol", true) // the agreement was accepted at an earlier start
    // The nanosecond clock makes each address new, so the cloud has no earlier account or code for
    // it, and the first code found in the log is this one.
    val email = "${nick.lowercase()}-${System.nanoTime()}@mail.example"
    assertEquals(0, cloud(ApiConst.GET_EMAIL_VERIFY_CODE(), mapOf("email" to email))["code"].asInt)
    // The stub logs every code it mails; this takes the six digits on this address's line.
    val code = Regex("verification code for ${Regex.escape(email)}: (\\d{6})").find(Stubs.log("cloud"))!!.groupValues[1]
    // Registration goes straight to the cloud with the MD5 of the password plus a fixed suffix,
    // while Login is typed the plain password, so the login succeeds only if the app derives the
    // same hash.
    val md5 = MD5Util.getMD5(password + "YOUR_PASSWORD_SALT")!!
    val reg = mapOf("account" to email, "verifiCode" to code, "nickname" to nick, "password" to md5)
    assertEquals(0, cloud(ApiConst.USER_REGISTER(), reg)["code"].asInt)
    logIn(email, password)
    // Login counts as done once AumiCast holds a user with this address.
    waitUntil("login of $email") { AumiCast.loginBean?.email == email }
    return email
}

/** The user has granted the storage/camera permissions and has copied photos into the phone's DCIM folder. */
internal fun photosOnPhone(vararg names: String): List<File> {
    val app = RuntimeEnvironment.getApplication()
    // Media, camera and storage permissions are all granted up front, covering both the newer
    // READ_MEDIA permissions and the older external-storage ones.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val dir = File(Phone.storage(), Environment.DIRECTORY_DCIM).apply { mkdirs() }
    // Each image is 64+i pixels wide and 48 high, so three names give widths 64, 65 and 66, and
    // files whose bytes differ.
    return names.mapIndexed { i, name ->
        File(dir, name).also { ImageIO.write(BufferedImage(64 + i, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }
    }
}

/** Follows [from]'s request to the photo picker, ticks the first [count] photos, and hands the answer back. */
internal fun pickPhotos(from: Activity, count: Int) {
    // The picker was started for a result; keeping that request lets the picker be built from its
    // intent and its answer go back to the same request.
    val request = shadowOf(from).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(BGAPhotoPickerActivity::class.java, request.intent).setup().get()
    // The picker's views are reached by position, a list first and then the confirm button, so a
    // change to that layout breaks these casts.
    val root = picker.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
    val list = root.getChildAt(0) as ListView
    // Clicking positions 0 to count-1 ticks the first count photos, in the order the picker lists
    // them.
    for (i in 0 until count) list.performItemClick(null, i, i.toLong())
    (root.getChildAt(1) as Button).performClick()
    // Hands the picker's result code and intent to the requesting activity, as the system does
    // when the picker finishes.
    shadowOf(from).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** Opens the Mine tab of the main screen. */
internal fun mineTab(): ActivityController<MainActivity> {
    EventBus.getDefault().removeAllStickyEvents() // no box state from an earlier test: Home would send the user to Add device
    val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Checking the Mine radio button switches tabs; the looper run lets the tab's posted work
    // finish before the caller reads the tab.
    main.get().binding.rbMine.isChecked = true
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val res = RuntimeEnvironment.getApplication().resources

    @After
    fun tearDown() = forgetUser()

    @Test
    fun profileChangesReachTheCloudThePersonalScreenAndMine() {
        val email = loginNewUser("Alice")
        photosOnPhone("me.jpg")
        val main = mineTab()
        assertEquals("Alice", main.get().findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        assertEquals(email, main.get().findViewById<TextView>(R.id.tv_email)!!.text.toString())

        main.get().findViewById<View>(R.id.rl_head)!!.performClick()
        val personal = Robolectric.buildActivity(PersonalInfoActivity::class.java,
            shadowOf(main.get()).nextStartedActivity).setup().get()
        // Main is paused and stopped while the personal screen is in front, so its later restart
        // and resume must refresh the nickname and avatar.
        main.pause().stop()
        val b = personal.binding
        assertEquals("Alice", b.tvPiNickname.text.toString())

        b.llPiNickname.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_mn_input)!!.setText("Bob")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fb_mn_sure)!!.performClick()
        // Each change goes to the cloud first, so the label updates only after an answer arrives
        // on another thread.
        waitUntil("new nickname") { b.tvPiNickname.text.toString() == "Bob" }

        b.llPiSex.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_male)!!.performClick()
        val boy = res.getString(com.ixnotia.res.R.string.gender_boy)
        waitUntil("new sex") { b.tvPiSex.text.toString() == boy }

        b.civPiHead.performClick()
        pickPhotos(personal, 1)
        // The upload counts as done once the user's head-picture URL points under /avatar/.
        waitUntil("avatar upload") { AumiCast.loginBean?.headPicUrl?.contains("/avatar/") == true }
        assertEquals(res.getString(com.ixnotia.res.R.string.update_success), ShadowToast.getTextOfLatestToast())
        val avatar = AumiCast.loginBean!!.headPicUrl!!

        // the cloud has them
        val info = cloud(ApiConst.GET_USER_INFO(), mapOf("x" to ""), AumiCast.loginBean!!.token)["data"].asJsonObject
        assertEquals("Bob", info["nickName"].asString)
        // Tapping male is stored by the cloud as sex 1.
        assertEquals(1, info["sex"].asInt)
        assertEquals(avatar, info["headPicUrl"].asString)
        // and so does the saved user the next start reads
        val saved = MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java)!!
        assertEquals("Bob" to avatar, saved.nickName to saved.headPicUrl)

        // back on Mine
        personal.finish()
        main.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bob", main.get().findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        val head = main.get().findViewById<View>(R.id.iv_head)!!
        // Glide keeps its request on the image view under this tag; if its text contains the
        // avatar URL, Mine loaded the new picture.
        assertTrue(head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains(avatar))
    }

    @Test
    fun logOutOpensLoginAndForgetsTheSavedUser() {
        loginNewUser("Lou")
        val personal = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        personal.binding.tvLogout.performClick()
        // Logout needs no network wait: a single looper run finishes the screen, starts Login, and
        // clears both the user in memory and the saved user.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(personal.isFinishing)
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertNull(AumiCast.loginBean)
        assertNull(MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java))
    }

    @Test
    fun deletingTheAccountMakesTheCloudForgetIt() {
        val email = loginNewUser("Dora")
        val personal = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        personal.binding.unregister.performClick()
        val logout = Robolectric.buildActivity(LogoutActivity::class.java, shadowOf(personal).nextStartedActivity)
            .setup().get()
        logout.binding.unregister.performClick()
        // The okay button of the confirmation dialog sends the deletion; the test then waits until
        // the user in memory is gone.
        ShadowDialog.getLatestDialog().findViewById<View>(com.lanrerio.dialog.R.id.btn_okay)!!.performClick()
        waitUntil("account deleted") { AumiCast.loginBean == null }
        assertTrue(logout.isFinishing)
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The cloud stub logs the address of each deleted account.
        assertTrue(Stubs.log("cloud").contains("account $email"))

        // a later login with the same account is refused with the cloud's message
        val login = logIn(email, "secret123")
        // The refusal text comes from the cloud and is shown as it is.
        waitUntil("login refused") { ShadowToast.getTextOfLatestToast() == "wrong account or password" }
        assertTrue(!login.isFinishing && AumiCast.loginBean == null)
    }

    @Test
    fun anEmptyNicknameIsNotSent() {
        val personal = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        val before = personal.binding.tvPiNickname.text.toString()
        personal.binding.llPiNickname.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_mn_input)!!.setText("   ")
        dialog.findViewById<View>(R.id.fb_mn_sure)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A nickname of only spaces counts as empty: the prompt toast appears, the dialog stays
        // open, and the label keeps its old value.
        assertEquals(res.getString(com.ixnotia.res.R.string.please_input_nickname), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(before, personal.binding.tvPiNickname.text.toString())
    }
}
