/*
 * Common start, stop and status contract implemented by both the Jetty and the NanoHTTPD backends.
 */
package com.ixnotia.dlna.core

interface HttpServer {

    fun startServer()

    fun stopServer()

    fun isRunning(): Boolean

}
