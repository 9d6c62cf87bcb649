/*
 * Picks an HttpServer backend (Jetty by default, on port 8192), delegates start, stop and status
 * to it, and exposes the Wi-Fi base URL.
 */
package com.ixnotia.dlna.core

import android.content.Context

class LocalServer(
    context: Context,
    private val port: Int = 8192,
    jetty: Boolean = true,
    httpServer: HttpServer = if (jetty) JettyHttpServer(port) else NanoHttpServer(port)
) : HttpServer by httpServer {

    val ip = Util.getWiFiIpAddress(context)

    val baseUrl = "http://$ip:$port"
}
