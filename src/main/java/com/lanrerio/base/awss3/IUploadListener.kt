/*
 * Callback for per-index upload byte progress and a final success flag.
 */
package com.lanrerio.base.awss3

interface IUploadListener {
    fun onProgress(index: Int, bytesCurrent: Long, bytesTotal: Long)
    fun onCompleted(success: Boolean)
}
