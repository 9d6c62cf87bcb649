package com.ixnotia.dlna.client.launch

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixnotia.dlna.client.Phone
import com.ixnotia.dlna.client.Stubs
import com.ixnotia.dlna.client.activity.SplashActivity
import com.lanrerio.switchbtn.SwitchButton
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.tvbox.BoxBluetooth
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlin.system.exitProcess

/**
 * The start (README): the host's part only. Robolectric creates AumiTVApp; this hands it a real
 * DLNACastService, gives it the phone of [Phone] (Wi-Fi, Bluetooth with the TV box near, shared storage),
 * starts SplashActivity, then runs the main looper with the clock kept at real time, follows the
 * activities and services the app starts and prints the screen in front (activity, visible texts, a
 * dialog or the system's prompt on top, toasts) whenever it changes, until stopped. Commands on stdin:
 * see [command]. Not a test: Surefire's name patterns skip it.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [TaskShadow::class])
class AppSession {
    private class Screen(val controller: ActivityController<out Activity>, val forResult: Boolean) {
        val activity: Activity get() = controller.get()
    }

    /** A system screen that asks the user for something on behalf of [activity]; `allow` / `deny` answers it. */
    private class Prompt(val activity: Activity, val question: String, val answer: (Boolean) -> Unit)

    private val screens = ArrayList<Screen>()
    private var resumed: Activity? = null
    private val commands = LinkedBlockingQueue<String>()
    private val prompts = ArrayList<Prompt>()
    private val services = HashMap<String, ServiceController<out Service>>()
    private lateinit var storage: File
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        Stubs.bindCastService(app)
        Phone.radios()
        Phone.wifi(true)
        storage = Phone.storage()
        Phone.allFilesAccess(AppOpsManager.MODE_DEFAULT) // not given yet, as on a new phone
        println("The phone's shared storage (copy photos, videos, audio and documents here): $storage")
        try {
            println("Over Bluetooth the phone sees ${BoxBluetooth.start(File("target/stubs/tvbox")).name}")
        } catch (e: IOException) {
            println("No TV box near the phone's Bluetooth (stubs/start.sh starts it): $e")
        }
        start()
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
                    println("  (toast) ${ShadowToast.getTextOfLatestToast() ?: textOf(ShadowToast.getLatestToast().view)}")
                }
                Thread.sleep(100)
                val now = System.currentTimeMillis()
                looper.idleFor(Duration.ofMillis(now - time))
                time = now
                // Robolectric draws no frames: advance the scrolls (a pager turning) as each drawn frame does
                screens.lastOrNull()?.let { views(it.activity.window.decorView).forEach(View::computeScroll) }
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

    private fun start() {
        screens += Screen(Robolectric.buildActivity(SplashActivity::class.java).setup(), false)
        resumed = screens.last().activity
    }

    /**
     * Builds each activity the app started (in front), drops finished ones, resumes the one that comes back;
     * runs and stops the services it starts and stops; a system screen that asks the user becomes a prompt.
     */
    private fun follow(app: Application) {
        val forResult = screens.lastOrNull()?.let { top ->
            generateSequence { shadowOf(top.activity).nextStartedActivityForResult?.intent }.toList()
        }.orEmpty()
        for (intent in generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()) {
            val name = intent.component?.className
            if (intent.component?.packageName != app.packageName) {
                screens.lastOrNull()?.let { ask(it.activity, intent) } ?: println("  (started outside the app) $intent")
                continue
            }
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
        // finishAffinity also finishes the screens below in the task, as on a phone
        screens.take(screens.indexOfLast { task(it.activity).affinityFinished }.coerceAtLeast(0)).forEach { it.activity.finish() }
        val finished = screens.filter { it.activity.isFinishing }
        // what the app posted before it finished runs before the destroy, as on a phone; the top one goes first,
        // as on a phone it outlives what the destroys below it post (a phone destroys it last, much later)
        if (finished.isNotEmpty()) shadowOf(Looper.getMainLooper()).idle()
        for (screen in finished.asReversed()) {
            val below = screens.getOrNull(screens.indexOf(screen) - 1)
            if (screen.activity === resumed) screen.controller.pause()
            screen.controller.stop().destroy()
            screens.remove(screen)
            if (screen.forResult && below != null) shadowOf(below.activity).receiveResult(screen.controller.intent,
                shadowOf(screen.activity).resultCode, shadowOf(screen.activity).resultIntent)
        }
        for (intent in generateSequence { shadowOf(app).nextStartedService }) {
            val name = intent.component!!.className
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), intent).create() }
            service.withIntent(intent).startCommand(0, 1)
        }
        for (intent in generateSequence { shadowOf(app).nextStoppedService }) services.remove(intent.component?.className)?.destroy()
        prompts.removeAll { it.activity.isDestroyed }
        val top = screens.lastOrNull() ?: return
        if (task(top.activity).movedToBack) {
            if (top.activity === resumed) top.controller.pause().stop()
            resumed = null
        } else if (top.activity !== resumed) {
            top.controller.restart().resume()
            resumed = top.activity
        }
    }

    /** The prompt for a system screen that [activity] started to ask the user: permissions, all files access, screen capture. */
    private fun ask(activity: Activity, intent: Intent): Prompt? = when (intent.action) {
        PackageManager.ACTION_REQUEST_PERMISSIONS -> Prompt(activity,
            "allow ${intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty().joinToString { it.substringAfterLast('.') }}?"
        ) { Phone.answerPermissions(activity, intent, it) }
        Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION -> Prompt(activity, "allow access to all files?") {
            Phone.allFilesAccess(if (it) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_DEFAULT)
            shadowOf(activity).receiveResult(intent, if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        }
        else -> if (intent.component?.className?.contains("MediaProjectionPermission") != true) null
            else Prompt(activity, "start recording or casting the screen?") {
                shadowOf(activity).receiveResult(intent, if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (it) Phone.screenCapture() else null)
            }
    }?.also { prompts += it }

    /** A dialog showing on top of the front activity, if any. */
    private fun dialog(): Dialog? = screens.lastOrNull()?.activity?.let { activity ->
        ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
        }
    }

    private fun describe(): String = buildString {
        val activity = screens.lastOrNull()?.activity ?: return "== (no activity: the app closed)"
        if (task(activity).movedToBack) return "== (no activity in front: the app is in the background)"
        append("== ${activity.javaClass.simpleName}\n")
        texts(activity.window.decorView)
        dialog()?.let { append("  -- dialog ${it.javaClass.simpleName}\n"); texts(it.window!!.decorView) }
        prompts.firstOrNull()?.let { append("  -- system: ${it.question} (allow / deny)\n") }
    }

    private fun StringBuilder.texts(root: View) = views(root).forEach { v ->
        when {
            v is EditText -> append("  [${name(v)}: ${v.text.ifEmpty { "(${v.hint ?: ""})" }}]\n")
            v is Checkable || v is SwitchButton -> append("  [${if ((v as? Checkable)?.isChecked ?: (v as SwitchButton).isChecked) "x" else " "}]" +
                "${(v as? TextView)?.text?.let { " $it" }.orEmpty()} <${name(v)}>\n")
            v is TextView -> if (v.text.isNotBlank()) append("  ${v.text.toString().replace('\n', ' ')}\n")
            v.id != View.NO_ID && (v.isClickable || v is SeekBar || shadowOf(v).onTouchListener != null) &&
                (v !is ViewGroup || views(v).none { it is TextView && it.text.isNotBlank() }) -> append("  <${name(v)}>\n")
        }
    }

    /** The texts of a view that is not shown in a window (a toast's own view). */
    private fun textOf(v: View?): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).joinToString(" ") { textOf(v.getChildAt(it)) }.trim()
        else -> ""
    }

    private fun name(v: View) = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    /** The views shown, of a pager only its current page. */
    private fun views(v: View): Sequence<View> = if (!v.isShown) emptySequence() else sequenceOf(v) +
        if (v is ViewGroup) (0 until v.childCount).asSequence().map { v.getChildAt(it) }
            .filter { v !is ViewPager || (it.layoutParams as ViewPager.LayoutParams).let { p -> p.isDecor || page.getInt(p) == v.currentItem } }
            .flatMap { views(it) } else emptySequence()

    private fun task(activity: Activity) = Shadow.extract<TaskShadow>(activity)

    private val page = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }

    /**
     * `tap <visible text or view id> [n]` (the n-th shown), `touch <view id> [x%]`, `swipe left|right`,
     * `type <view id> <text>`, `back`; `allow` / `deny` (the system's prompt);
     * `open <file>` / `share <file>` (another app hands the app a file of the shared storage); `wifi on|off`;
     * `locale <tag>` (the system's language); `start` (the app again, after it closed).
     */
    private fun command(line: String) {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "")
        val dialog = dialog()
        val window by lazy { dialog?.window?.decorView ?: screens.lastOrNull()?.activity?.window?.decorView ?: error("no window") }
        when (verb) {
            "tap" -> {
                fun shown(key: String) = views(window).filter { name(it) == key || (it as? TextView)?.text?.toString() == key }.toList()
                val n = rest.substringAfterLast(' ').toIntOrNull()
                val found = shown(rest)
                var v = (if (found.isEmpty() && n != null) shown(rest.substringBeforeLast(' ')).getOrNull(n - 1)
                    else found.firstOrNull { it.isClickable } ?: found.firstOrNull()) ?: error("no view '$rest'")
                while (!v.isClickable && v.parent is View && v.parent !is AdapterView<*>) v = v.parent as View
                val list = v.parent as? AdapterView<*>
                if (v.isClickable || list == null) v.performClick()
                else list.getPositionForView(v).let { list.performItemClick(v, it, list.getItemIdAtPosition(it)) }
            }
            "touch" -> {
                val v = views(window).firstOrNull { name(it) == rest.substringBefore(' ') } ?: error("no view '$rest'")
                Phone.touch(v, rest.substringAfter(' ', "").removeSuffix("%").toFloatOrNull()?.div(100) ?: 0.5f)
            }
            "swipe" -> {
                val pager = views(window).firstOrNull { it is ViewPager } ?: error("no pager")
                val at = IntArray(2).also { pager.getLocationInWindow(it) }
                val y = at[1] + pager.height / 2f
                val across = if (rest == "left") listOf(0.8f, 0.65f, 0.5f, 0.35f, 0.2f) else listOf(0.2f, 0.35f, 0.5f, 0.65f, 0.8f)
                Phone.finger(window, *across.map { at[0] + pager.width * it to y }.toTypedArray())
            }
            "type" -> (views(window).firstOrNull { name(it) == rest.substringBefore(' ') } as? EditText ?: error("no field '$rest'"))
                .setText(rest.substringAfter(' ', ""))
            "back" -> for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                val key = KeyEvent(action, KeyEvent.KEYCODE_BACK)
                dialog?.dispatchKeyEvent(key) ?: screens.last().activity.dispatchKeyEvent(key)
            }
            "allow", "deny" -> prompts.removeFirstOrNull()?.answer?.invoke(verb == "allow") ?: error("nothing asks")
            "open", "share" -> {
                val file = File(rest).takeIf { it.isAbsolute } ?: File(storage, rest)
                check(file.isFile) { "no file $file" }
                val uri = Uri.parse("content://com.example.files/${Uri.encode(file.name)}")
                shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
                val intent = if (verb == "open") Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    else Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
                app.startActivity(Phone.resolve(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            "wifi" -> Phone.wifi(rest == "on")
            "locale" -> app.onConfigurationChanged(Configuration(app.resources.configuration).apply { setLocale(Locale.forLanguageTag(rest)) })
            "start" -> when {
                screens.isEmpty() -> start()
                task(screens.last().activity).movedToBack -> task(screens.last().activity).movedToBack = false
                else -> error("the app runs")
            }
            "" -> {}
            else -> println("commands: tap <text|view id> [n], touch <view id> [x%], swipe left|right, type <view id> <text>, back, " +
                "allow, deny, open <file>, share <file>, wifi on|off, locale <tag>, start")
        }
    }
}

/** An activity as its task sees it: Robolectric's finishAffinity only finishes the caller and keeps no record of it or of moveTaskToBack. */
@Implements(Activity::class)
class TaskShadow : ShadowActivity() {
    var affinityFinished = false
    var movedToBack = false

    @Implementation
    override fun finishAffinity() {
        affinityFinished = true
        super.finishAffinity()
    }

    @Implementation
    override fun moveTaskToBack(nonRoot: Boolean) = super.moveTaskToBack(nonRoot).also { movedToBack = it }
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
