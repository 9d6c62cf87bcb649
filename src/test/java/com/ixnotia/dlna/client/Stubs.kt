package com.ixnotia.dlna.client

import android.app.Application
import android.content.ComponentName
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.dlna.dmc.DLNACastService
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Starts the stand-ins of stubs/ for the tests that need them: the cloud on loopback and the TV box
 * in its network namespace (stubs/tvbox/netns.sh, as root), each once per test JVM and in its own
 * JVM, unless stubs/start.sh already runs them. Their logs are target/stubs/{cloud,tvbox}.log.
 */
object Stubs {
    private val out = File("target/stubs").absoluteFile
    private val classPath = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")

    @Synchronized
    fun cloud() {
        if (listening("127.0.0.1", 7806)) return
        start("cloud", "netty relay listening", "java", "-Djdk.net.hosts.file=${File("stubs/hosts").absolutePath}",
            "-Dcloud.home=$out", "-Dstubs.frames=$out/frames", "-cp", classPath, "stubs.cloud.CloudServer")
    }

    @Synchronized
    fun tvbox() {
        check(ProcessBuilder("bash", "stubs/tvbox/netns.sh", "up").inheritIO().start().waitFor() == 0) { "netns" }
        if (listening("10.77.7.2", 16888)) return
        start("tvbox", "UPnP renderer", "ip", "netns", "exec", "aumibox", "java", "-Dorg.jupnp.network.useInterfaces=aumi1",
            "-Dtvbox.home=$out/tvbox", "-Dstubs.frames=$out/frames", "-cp", classPath, "stubs.tvbox.TvBox")
    }

    fun log(name: String): String = File(out, "$name.log").readText()

    private var castService: ServiceController<DLNACastService>? = null

    /**
     * Robolectric answers bindService with no binder: hand the app a new DLNACastService, then bind.
     * The one before is let go and ended first, as the system ends a service nothing binds any more.
     */
    fun bindCastService(app: Application) {
        DLNACastManager.unbindCastService(app)
        castService?.destroy()
        val service = Robolectric.buildService(DLNACastService::class.java).create().also { castService = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DLNACastService::class.java), service.onBind(null))
        DLNACastManager.bindCastService(app)
    }

    private fun listening(host: String, port: Int) = try {
        Socket().use { it.connect(InetSocketAddress(host, port), 300) }
        true
    } catch (e: Exception) {
        false
    }

    private fun start(name: String, ready: String, vararg command: String) {
        out.mkdirs()
        val log = File(out, "$name.log")
        val process = ProcessBuilder(*command).redirectErrorStream(true).redirectOutput(log).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (!log.readText().contains(ready)) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "$name did not start: ${log.readText()}" }
            Thread.sleep(200)
        }
    }
}
