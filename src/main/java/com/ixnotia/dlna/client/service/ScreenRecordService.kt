package com.ixnotia.dlna.client.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import com.lanrerio.base.event.RefreshEvent
import com.lanrerio.base.utils.LogUtil
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.res.R
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * Mirrors the phone's screen to the connected TV: the MediaProjection renders into a VirtualDisplay
 * read by an ImageReader, and every FRAME_INTERVAL the newest frame is written as a JPEG to the
 * cache dir and cast through AumiCast.doCasting (its ?millis suffix makes the TV fetch it again).
 */
class ScreenRecordService : Service() {

    companion object {
        private const val TAG = "ScreenRecordService"
        private const val CHANNEL_ID = "screen_record"
        private const val NOTIFY_ID = 1000
        private const val FRAME_INTERVAL = 500L

        /** [data] is the screen-capture consent returned to ScreenRecordActivity with RESULT_OK. */
        @JvmStatic
        fun start(context: Context, data: Intent?) {
            val intent = Intent(context, ScreenRecordService::class.java).putExtra("data", data)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
            else context.startService(intent)
        }
    }

    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var imageReader: ImageReader? = null
    private var thread: HandlerThread? = null
    @Volatile private var handler: Handler? = null

    private val frameTask = object : Runnable {
        override fun run() {
            castFrame()
            handler?.postDelayed(this, FRAME_INTERVAL)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        val data: Intent? = intent?.getParcelableExtra("data")
        if (projection != null) return START_NOT_STICKY
        val manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mp = data?.let { manager.getMediaProjection(Activity.RESULT_OK, it) }
        if (mp == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        projection = mp
        DLNACastManager.startLocalHttpServer()

        // Half the screen size keeps each JPEG small enough to fetch twice a second.
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels / 2
        val height = metrics.heightPixels / 2
        thread = HandlerThread(TAG).also { it.start() }
        handler = Handler(thread!!.looper)
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        mp.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() {
                stopSelf()
            }
        }, handler)
        virtualDisplay = mp.createVirtualDisplay(
            "AumiMirror", width, height, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader!!.surface, null, handler
        )
        handler?.postDelayed(frameTask, FRAME_INTERVAL)
        AumiCast.setMirrorState(true)
        EventBus.getDefault().post(RefreshEvent())
        return START_NOT_STICKY
    }

    private fun startForeground() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.mirror_cast), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            Notification.Builder(this)
        }
        val notification = builder.setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle(getString(R.string.screen_casting))
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFY_ID, notification)
        }
    }

    /** Writes the newest frame, if the screen changed since the last one, and casts it. */
    private fun castFrame() {
        val image = imageReader?.acquireLatestImage() ?: return
        try {
            val plane = image.planes[0]
            val rowWidth = plane.rowStride / plane.pixelStride
            val bitmap = Bitmap.createBitmap(rowWidth, image.height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(plane.buffer)
            val frame = Bitmap.createBitmap(bitmap, 0, 0, image.width, image.height)
            // Written aside and renamed, so the TV never fetches a half-written file.
            val tmp = File(cacheDir, "mirror.tmp")
            FileOutputStream(tmp).use { frame.compress(Bitmap.CompressFormat.JPEG, 70, it) }
            val file = File(cacheDir, "mirror.jpg")
            tmp.renameTo(file)
            if (AumiCast.isConnected()) AumiCast.doCasting(file.absolutePath)
        } catch (e: Exception) {
            LogUtil.d(TAG, "castFrame failed: " + e.message)
        } finally {
            image.close()
        }
    }

    override fun onDestroy() {
        // Released on the frame thread, after a frame being written there.
        val h = handler
        handler = null
        h?.removeCallbacks(frameTask)
        h?.post {
            virtualDisplay?.release()
            imageReader?.close()
        }
        projection?.let {
            projection = null
            it.stop()
        }
        thread?.quitSafely()
        AumiCast.setMirrorState(false)
        EventBus.getDefault().post(RefreshEvent())
        super.onDestroy()
    }
}
