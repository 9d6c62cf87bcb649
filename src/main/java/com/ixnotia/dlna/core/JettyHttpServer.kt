/*
 * Jetty-backed HttpServer that serves local files through ContentResourceServlet mounted at the
 * root path. The Server and its connector are built once in init, while the servlet handler is
 * rebuilt on each start. Start and stop are synchronized and guarded by lifecycle checks, so
 * repeated or concurrent calls do not double-start or double-stop.
 */
package com.ixnotia.dlna.core

import com.lanrerio.base.utils.LogUtil

import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.eclipse.jetty.servlet.ServletContextHandler

class JettyHttpServer(port: Int) : HttpServer {

    private val server = Server(port)

    private val TAG = "JettyHttpServer"

    init {

        // Gives a graceful stop up to 1000 ms before it is forced.
        server.stopTimeout = 1000

        val connector = ServerConnector(server)

        // An idle connection is closed after 120000 ms, which is two minutes.
        connector.idleTimeout = 120000

        server.addConnector(connector)

    }

    @Synchronized
    override fun startServer() {
        if (!server.isStarted && !server.isStarting) {
            val handler = ServletContextHandler()
            handler.contextPath = "/"
            // Gzip is turned off, so files are sent as stored.
            handler.setInitParameter("org.eclipse.jetty.servlet.Default.gzip", "false")
            handler.addServlet(ContentResourceServlet::class.java, "/")
            server.handler = handler
            LogUtil.d(TAG, "startServer.")
            try {
                // If start fails, the method returns before the join thread is created.
                server.start()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.d(TAG, "startServer error. $e")
                return
            }
            // join blocks until the server stops, so it runs on its own thread and startServer
            // returns at once.
            Thread {
                try {
                    server.join()
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.d(TAG, "startServer error. $e")
                } finally {
                    LogUtil.d(TAG, "startServer complete")
                }
            }.start()
        }
    }

    @Synchronized
    override fun stopServer() {
        if (!server.isStopped && !server.isStopping) {
            try {
                server.stop()
            } catch (e: Exception) {
                LogUtil.d(TAG, "stopServer error. $e")
                e.printStackTrace()
            } finally {
                LogUtil.d(TAG, "stopServer complete")
            }
        }
    }

    override fun isRunning() = server.isRunning
}
