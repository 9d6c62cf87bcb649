/*
 * Repeats a task on the main looper, running it and then rescheduling every duration milliseconds
 * until stop removes the message.
 */
package com.ixnotia.dlna.client.activity

import android.os.Handler
import android.os.Looper
import android.os.Message

class CircleMessageHandler(private val duration: Long, private val runnable: Runnable) :
    Handler(Looper.getMainLooper()) {
    companion object {
        private const val MSG = 0x03E9
    }

    override fun handleMessage(msg: Message) {
        runnable.run()
        sendEmptyMessageDelayed(MSG, duration)
    }

    fun start(delay: Long = 0L) {
        // Clearing first leaves one loop after repeated starts.
        stop()
        sendEmptyMessageDelayed(MSG, delay)
    }

    fun stop() {
        removeMessages(MSG)
    }
}
