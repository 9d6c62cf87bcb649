/*
 * NanoHTTPD-backed HttpServer that maps each request URI straight to an absolute file path. A file
 * is streamed only if it exists, is not a directory and passes Util.isCastable. Its MIME type
 * comes from the file extension.
 */
package com.ixnotia.dlna.core

import android.text.TextUtils

import fi.iki.elonen.NanoHTTPD

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

class NanoHttpServer(port: Int) : NanoHTTPD(port), HttpServer {

    /**
     * Keys are lowercase extensions; any extension not listed falls back to text/plain.
     */
    private val mimeType = mutableMapOf<String, String>().apply {
        put("jpg", "image/*")
        put("jpeg", "image/*")
        put("png", "image/*")
        put("mp3", "audio/*")
        put("mp4", "video/*")
        put("wav", "video/*")
    }

    private val textPlain = "text/plain"

    override fun serve(session: IHTTPSession): Response {
        println("uri: ${session.uri}")
        println("header: ${session.headers}")
        println("params: ${session.parms}")
        val uri = session.uri
        if (TextUtils.isEmpty(uri)) {
            return newChunkedResponse(Response.Status.BAD_REQUEST, textPlain, null)
        } else {
            // Only absolute paths are served; relative URIs get 400.
            if (uri.startsWith("/")) {
                val file = File(uri)
                if (file.exists() && !file.isDirectory && Util.isCastable(file)) {
                    val suffix = uri.substring((uri.lastIndexOf(".") + 1).coerceAtMost(uri.length))
                        .lowercase(Locale.ROOT)
                    var mime = mimeType[suffix]
                    if (TextUtils.isEmpty(mime)) mime = textPlain
                    return try {
                        newChunkedResponse(Response.Status.OK, mime, FileInputStream(file))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        // This covers a file that disappears or cannot be opened between the
                        // existence check and the open, which returns 503.
                        newChunkedResponse(Response.Status.SERVICE_UNAVAILABLE, mime, null)
                    }
                } else {
                    return newChunkedResponse(Response.Status.NOT_FOUND, textPlain, null)
                }
            } else {
                return newChunkedResponse(Response.Status.BAD_REQUEST, textPlain, null)
            }
        }
    }

    override fun startServer() {
        try {
            // The wasStarted guard makes repeated starts no-ops; an IOException such as a busy
            // port is printed and the server stays stopped.
            if (!wasStarted()) start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun stopServer() {
        stop()
    }

    override fun isRunning() = wasStarted()

}
