package com.lanrerio.base.exception

import android.util.Log

/**
 * Logs an uncaught exception, then hands it on to the handler that was the default when this one
 * was created. Install it with Thread.setDefaultUncaughtExceptionHandler.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.e("CrashHandler", "uncaught exception in " + t.name, e)
        if (previous != null && previous !== this) previous.uncaughtException(t, e)
    }
}
