package com.ixnotia.dlna.client.launch

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlin.system.exitProcess

/**
 * The start (README): the host's part only. Robolectric creates AumiTVApp; this hands it a real
 * DLNACastService, reports the phone's Wi-Fi as connected, starts SplashActivity, then runs the main
 * looper with the clock kept at real time, follows the activities the app starts and prints the screen
 * in front (activity, visible texts, a dialog on top, toasts) whenever it changes, until stopped.
 * Commands on stdin: `tap <visible text or view id>`, `type <view id> <text>`, `back`.
 * Not a test: Surefire's name patterns skip it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppSession {
    private class Screen(val controller: ActivityController<out Activity>, val forResult: Boolean) {
        val activity: Activity get() = controller.get()
    }

    private val screens = ArrayList<Screen>()
    private var resumed: Activity? = null
    private val commands = LinkedBlockingQueue<String>()

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        Stubs.bindCastService(app)
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED)))
        screens += Screen(Robolectric.buildActivity(SplashActivity::class.java).setup(), false)
        resumed = screens.last().activity
        thread(isDaemon = true) { generateSequence(::readLine).forEach(commands::put) }
        val looper = shadowOf(Looper.getMainLooper())
        var shown = ""
        var toasts = 0
        var time = System.currentTimeMillis()
        while (true) {
            try {
                val screen = describe()
                if (screen != shown) println(screen)
                shown = screen
                while (toasts < ShadowToast.shownToastCount()) {
                    toasts = ShadowToast.shownToastCount()
                    println("  (toast) ${ShadowToast.getTextOfLatestToast()}")
                }
                Thread.sleep(100)
                val now = System.currentTimeMillis()
                looper.idleFor(Duration.ofMillis(now - time))
                time = now
                commands.poll()?.let { line ->
                    println("> $line")
                    try { command(line.trim()) } catch (e: Exception) { println("! $e") }
                    looper.idle()
                }
                follow(app)
            } catch (e: Throwable) {
                println("! the app threw on the main thread:")
                e.printStackTrace(System.out)
            }
        }
    }

    /** Builds each activity the app started (in front), drops finished ones, resumes the one that comes back. */
    private fun follow(app: Application) {
        val forResult = screens.lastOrNull()?.let { top ->
            generateSequence { shadowOf(top.activity).nextStartedActivityForResult?.intent }.toList()
        }.orEmpty()
        for (intent in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
            val name = intent.component?.className
            if (name == null) { println("  (started outside the app) $intent"); continue }
            val type = Class.forName(name).asSubclass(Activity::class.java)
            val top = screens.lastOrNull()
            if (top != null && top.activity.javaClass == type && intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                top.controller.newIntent(intent)
                continue
            }
            if (top != null && top.activity === resumed) top.controller.pause().stop()
            screens += Screen(Robolectric.buildActivity(type, intent).setup(), forResult.any { it === intent })
            resumed = screens.last().activity
        }
        for (screen in screens.filter { it.activity.isFinishing }) {
            val below = screens.getOrNull(screens.indexOf(screen) - 1)
            if (screen.activity === resumed) screen.controller.pause()
            screen.controller.stop().destroy()
            screens.remove(screen)
            if (screen.forResult && below != null) shadowOf(below.activity).receiveResult(screen.controller.intent,
                shadowOf(screen.activity).resultCode, shadowOf(screen.activity).resultIntent)
        }
        val top = screens.lastOrNull() ?: return
        if (top.activity !== resumed) {
            top.controller.restart().resume()
            resumed = top.activity
        }
    }

    /** A dialog showing on top of the front activity, if any. */
    private fun dialog(): Dialog? = screens.lastOrNull()?.activity?.let { activity ->
        ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }
    }

    private fun describe(): String = buildString {
        val activity = screens.lastOrNull()?.activity ?: return "== (no activity: the app closed)"
        append("== ${activity.javaClass.simpleName}\n")
        texts(activity.window.decorView)
        dialog()?.let { append("  -- dialog ${it.javaClass.simpleName}\n"); texts(it.window!!.decorView) }
    }

    private fun StringBuilder.texts(root: View) = views(root).forEach { v ->
        when {
            v is EditText -> append("  [${name(v)}: ${v.text.ifEmpty { "(${v.hint ?: ""})" }}]\n")
            v is CompoundButton -> append("  [${if (v.isChecked) "x" else " "}] ${v.text} <${name(v)}>\n")
            v is TextView -> if (v.text.isNotBlank()) append("  ${v.text.toString().replace('\n', ' ')}\n")
            v !is ViewGroup && v.isClickable && v.id != View.NO_ID -> append("  <${name(v)}>\n")
        }
    }

    private fun name(v: View) = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun views(v: View): Sequence<View> = if (!v.isShown) emptySequence() else sequenceOf(v) +
        if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    private fun command(line: String) {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        val dialog = dialog()
        val window = dialog?.window?.decorView ?: screens.lastOrNull()?.activity?.window?.decorView ?: error("no window")
        when (verb) {
            "tap" -> {
                val found = views(window).filter { name(it) == rest || (it as? TextView)?.text?.toString() == rest }.toList()
                var v = found.firstOrNull { it.isClickable } ?: found.firstOrNull() ?: error("no view '$rest'")
                while (!v.isClickable && v.parent is View) v = v.parent as View
                v.performClick()
            }
            "type" -> (views(window).firstOrNull { name(it) == rest.substringBefore(' ') } as? EditText ?: error("no field '$rest'"))
                .setText(rest.substringAfter(' ', ""))
            "back" -> for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                val key = KeyEvent(action, KeyEvent.KEYCODE_BACK)
                dialog?.dispatchKeyEvent(key) ?: screens.last().activity.dispatchKeyEvent(key)
            }
            "" -> {}
            else -> println("commands: tap <text|view id>, type <view id> <text>, back")
        }
    }
}

/** `main` through JUnitCore (no Surefire): runs [AppSession] until the process is stopped (Ctrl-C). */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore().run(AppSession::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
