/*
 * Serves local files through Jetty's default servlet by treating each request path directly as an
 * absolute filesystem path, exposing a file only if it exists and Util.isCastable accepts it.
 */
package com.ixnotia.dlna.core

import java.io.File

import org.eclipse.jetty.servlet.DefaultServlet
import org.eclipse.jetty.util.resource.PathResource
import org.eclipse.jetty.util.resource.Resource

open class ContentResourceServlet : DefaultServlet() {

    override fun getResource(pathInContext: String): Resource? {
        var ret: Resource? = null
        try {
            // A null result, including after a caught exception, makes DefaultServlet answer not
            // found.
            val file: File? = File(pathInContext).run { if (exists() && Util.isCastable(this)) this else null }
            file?.let { ret = PathResource.newResource(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * These subclasses change no behaviour.
     */
    class VideoResourceServlet : ContentResourceServlet()

    class AudioResourceServlet : ContentResourceServlet()
}
