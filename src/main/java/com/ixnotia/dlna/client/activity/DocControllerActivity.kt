/*
 * Casts one document to a DLNA renderer and then works as a four-way remote for it. init takes the
 * file either from an incoming VIEW or SEND intent, copying its content to a local file, or from
 * the "docFile" and "fileType" extras. It then starts the local HTTP server and sets the
 * renderer's transport URI to the file's URL on that server. Touches on the arrow pad are
 * hit-tested by getDirection: a press lights the arrow, and a release restores it and sends the
 * direction word through setNextAVTransportURI. onStop stops the control and the server, and
 * onRestart starts the server again.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.graphics.RectF
import android.net.Uri
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.FileNameUtil
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityDocControllerBinding
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.dlna.dmc.control.ServiceActionCallback

/**
 * The activity is the single touch listener for all four arrows, so onTouch decides by screen
 * position rather than by which view got the event.
 */
class DocControllerActivity : BaseBindingActivity<ActivityDocControllerBinding>({ ActivityDocControllerBinding.inflate(it) }), View.OnTouchListener {

    private var vibrator: Vibrator? = null
    // The document cast, cast again when the screen comes back.
    private var docFilePath: String? = null

    override fun init() {
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        val action = intent.action
        val docType: String
        // Only an intent with a MIME type and a VIEW or SEND action counts as an external share.
        // Otherwise the "fileType" extra must be present, or the !! throws.
        if (intent.type != null
                && (Intent.ACTION_VIEW == action || Intent.ACTION_SEND == action)
        ) {
            var dataUri = intent.data
            if (dataUri == null) {
                // A SEND intent carries its Uri in EXTRA_STREAM rather than in data.
                dataUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
            // The shared content is copied to a local file because the cast URL is built from a
            // filesystem path.
            val tempFilePath = FileUtil.getFilePath(this, dataUri)
            val tempFile = FileUtil.copyFileFromUri(this, dataUri, tempFilePath)
            if (tempFile.exists()) {
                docFilePath = tempFile.absolutePath
                docType = FileNameUtil.getExtension(docFilePath)
            } else {
                // Empty values make getDocIcon fall back to its default icon and make onRestart
                // skip recasting.
                docFilePath = ""
                docType = ""
            }
        } else {
            docType = intent.getStringExtra("fileType")!!
            docFilePath = intent.getStringExtra("docFile")
        }
        initTitleBar(docType)
        binding.tvName.text = FileNameUtil.getName(docFilePath)
        binding.ivType.setImageResource(getDocIcon(docType))

        // The server has to be started before the URL is built, since its baseUrl comes from
        // getLocalServer.
        DLNACastManager.startLocalHttpServer()
        // The cast URL is the local server's base URL followed by the absolute file path, encoded.
        AumiCast.deviceControl?.setAVTransportURI(
            "${DLNACastManager.getLocalServer()?.baseUrl}${Uri.encode(docFilePath, "/")}", FileNameUtil.getName(docFilePath), object : ServiceActionCallback<Unit> {
                // Failures are logged and shown as a toast, and success needs no action.
                override fun onFailure(errorMsg: String) {
                    LogUtil.d("init onFailure", errorMsg)
                    ToastUtil.showText(errorMsg)
                }

                override fun onSuccess(result: Unit) {
                }
            }
        )
        binding.ivDoleft.setOnTouchListener(this)
        binding.ivDoright.setOnTouchListener(this)
        binding.ivDotop.setOnTouchListener(this)
        binding.ivDobottom.setOnTouchListener(this)
        // The title bar's left button closes the screen.
        setLeftListener { finish() }
    }

    @DrawableRes
    private fun getDocIcon(type: String): Int {
        // Matching ignores case, so "PDF" gives ic_pdf, while an empty or unknown type gives
        // ic_photo_bg.
        return when (type.lowercase()) {
            "ppt" -> R.mipmap.ic_ppt
            "txt" -> R.mipmap.ic_txt
            "pdf" -> R.mipmap.ic_pdf
            "xls" -> R.mipmap.ic_xls
            "doc" -> R.mipmap.ic_doc
            else -> R.mipmap.ic_photo_bg
        }
    }

    override fun onStop() {
        super.onStop()
        // Any exception from stopping is swallowed so that super.onStop has already run and the
        // activity still stops.
        try {
            AumiCast.stopControl()
            DLNACastManager.stopLocalHttpServer()
        }catch (e:Exception){}
    }

    // Coming back starts the local server again and casts the document again.
    override fun onRestart() {
        super.onRestart()
        DLNACastManager.startLocalHttpServer()
        // Recasting goes through doCasting with the stored path rather than repeating init's
        // setAVTransportURI call.
        if (!docFilePath.isNullOrEmpty()) AumiCast.doCasting(docFilePath!!)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Raw coordinates are screen coordinates, the same space as getLocationOnScreen in
        // getDirection.
        val nX = event.rawX
        val nY = event.rawY

        val type = getDirection(nX, nY)
        LogUtil.d("onTouch", "$nX---$nY---$type")
        if (type != -1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    vibrator?.vibrate(100)
                    when (type) {
                        0 -> binding.ivDoleft.setImageResource(R.drawable.ic_left_on)
                        1 -> binding.ivDotop.setImageResource(R.drawable.ic_top_on)
                        2 -> binding.ivDoright.setImageResource(R.drawable.ic_right_on)
                        3 -> binding.ivDobottom.setImageResource(R.drawable.ic_bottom_on)
                    }
                    // Returning true on DOWN is needed for the matching UP to reach this listener.
                    return true
                }

                // The direction is computed again from the release point, so the command follows
                // where the finger lifts, not where it pressed.
                MotionEvent.ACTION_UP -> {
                    when (type) {
                        0 -> {
                            binding.ivDoleft.setImageResource(R.drawable.ic_left)
                            AumiCast.deviceControl?.setNextAVTransportURI("cmd://document", "left")
                        }
                        1 -> {
                            binding.ivDotop.setImageResource(R.drawable.ic_top)
                            AumiCast.deviceControl?.setNextAVTransportURI("cmd://document", "up")
                        }
                        2 -> {
                            binding.ivDoright.setImageResource(R.drawable.ic_right)
                            AumiCast.deviceControl?.setNextAVTransportURI("cmd://document", "right")
                        }
                        3 -> {
                            binding.ivDobottom.setImageResource(R.drawable.ic_bottom)
                            AumiCast.deviceControl?.setNextAVTransportURI("cmd://document", "down")
                        }
                    }
                    return true
                }
            }
        }
        // MOVE, CANCEL and touches outside every zone fall through to the activity's onTouchEvent.
        return super.onTouchEvent(event)
    }

    // Each zone is a quarter of the panel's width and height, placed around the centre. For a
    // 400×400 panel at (100,200), left spans x 150–250 and y 350–450, so a touch at (200,400)
    // returns 0.
    private fun getDirection(nX: Float, nY: Float): Int {
        val loc = IntArray(2)
        binding.flPanel.getLocationOnScreen(loc)
        val leftRect = RectF(
            loc[0] + binding.flPanel.width * 0.125f, loc[1] + binding.flPanel.height * 0.375f,
            loc[0] + binding.flPanel.width * 0.375f, loc[1] + binding.flPanel.height * 0.625f
        )
        val topRect = RectF(
            loc[0] + binding.flPanel.width * 0.375f, loc[1] + binding.flPanel.height * 0.125f,
            loc[0] + binding.flPanel.width * 0.625f, loc[1] + binding.flPanel.height * 0.375f
        )
        val rightRect = RectF(
            loc[0] + binding.flPanel.width * 0.625f, loc[1] + binding.flPanel.height * 0.375f,
            loc[0] + binding.flPanel.width * 0.875f, loc[1] + binding.flPanel.height * 0.625f
        )
        val bottomRect = RectF(
            loc[0] + binding.flPanel.width * 0.375f, loc[1] + binding.flPanel.height * 0.625f,
            loc[0] + binding.flPanel.width * 0.625f, loc[1] + binding.flPanel.height * 0.875f
        )
        // RectF.contains is half-open and the zones only meet at corners, so no point is in two
        // zones and the check order does not change the result.
        if (leftRect.contains(nX, nY)) {
            return 0
        }
        if (topRect.contains(nX, nY)) {
            return 1
        }
        if (rightRect.contains(nX, nY)) {
            return 2
        }
        return if (bottomRect.contains(nX, nY)) 3 else -1
    }

}
