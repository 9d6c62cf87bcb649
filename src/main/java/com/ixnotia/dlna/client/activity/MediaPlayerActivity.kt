/*
 * Controls playback of local media files on a connected DLNA renderer and mirrors the renderer's
 * state on screen. init chooses the playlist entry: a viewed or shared file is copied locally and
 * becomes the only item, or else a "position" extra indexes the existing AumiCast.mediaFiles.
 * startPlay wires the controls, and doPlay sends the file's URL on the local HTTP server to the
 * renderer. A one-second positionHandler loop then reads the shared AumiCast transport state and
 * polls position info to drive the play icon, seek bar and time labels, and it advances to the
 * next file when a track ends. The loop is stopped before each new URI is set, and the HTTP server
 * runs from init or onResume until onStop.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.SeekBar
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileNameUtil
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityMediaPlayerBinding
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.dlna.dmc.control.AvTransportServiceAction
import com.ixnotia.dlna.dmc.control.RendererServiceAction
import com.ixnotia.dlna.dmc.control.ServiceActionCallback
import java.io.File
import java.util.Formatter
import java.util.Locale
import org.jupnp.support.model.PositionInfo
import org.jupnp.support.model.TransportState

class MediaPlayerActivity : BaseBindingActivity<ActivityMediaPlayerBinding>(ActivityMediaPlayerBinding::inflate) {


    override fun init() {
        setFullScreen()
        //开启文件播放服务端口
        DLNACastManager.startLocalHttpServer()
        val action = intent.action
        if (intent.type != null && (Intent.ACTION_VIEW == action || Intent.ACTION_SEND == action)) {
            // ACTION_VIEW carries the content in the intent data, while ACTION_SEND carries it in
            // EXTRA_STREAM, which is checked as a fallback.
            var mUri = intent.data
            if (mUri == null) {
                mUri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
            try {
                val sourcePath = FileUtil.getFilePath(this, mUri)
                val desFile = FileUtil.copyFileFromUri(this, mUri, sourcePath)
                // copyFileFromUri reports a failed copy by a missing file, not by throwing.
                if (!desFile.exists()) throw java.io.FileNotFoundException(sourcePath)
                if (desFile.exists()) {
                    // The shared playlist is replaced by this single copied file, so index 0 is
                    // the only valid position.
                    currPosition = 0
                    AumiCast.mediaFiles.clear()
                    AumiCast.mediaFiles.add(FileEntity(desFile.name,desFile.absolutePath))
                }
            } catch (e: Exception) {
                // On failure no listeners are attached and playback never starts, leaving a screen
                // with inert controls.
                ToastUtil.showShort(com.ixnotia.res.R.string.screen_faild)
                return
            }
        } else {
            // This must be a valid index into AumiCast.mediaFiles, which is read directly below
            // without a bounds check.
            currPosition = intent.getIntExtra("position", 0)
        }
        // Stops control on the renderer only when it has media, then stops polling before the
        // screen closes.
        binding.ivDoback.setOnClickListener {
            if (AumiCast.transportState != TransportState.NO_MEDIA_PRESENT) {
                AumiCast.stopControl()
            }
            stopLoop()
            finish()
        }

        binding.sbProgress.setOnSeekBarChangeListener(seekBarChangeListener)

        val playname = AumiCast.mediaFiles[currPosition].filePath
        startPlay(playname)
    }

    /**
     * Index into AumiCast.mediaFiles of the file being cast; prev and next move it without
     * wrapping.
     */
    private var currPosition = 0
    var elapsedSeconds: Long = 0
    var totalSeconds: Long = 0
    /**
     * The local belief about whether the renderer is playing; the play button and the polling loop
     * both update it.
     */
    private var playing = true

    /**
     * Set while a getVolume round trip is pending, so repeated volume presses don't stack
     * requests.
     */
    @Volatile
    var queryVolume: Boolean = false

    /**
     * The URL last sent to the renderer; position polls that report another non-empty track URI
     * end the loop.
     */
    var currentURI: String = ""

    /**
     * 启动播放
     */
    private fun startPlay(mediaFile: String) {
        binding.ivType.setImageResource(if (FileUtil.isAudioFormat(mediaFile)) R.mipmap.ic_audio else R.mipmap.ic_video)
        binding.tvType.text = getString(if (FileUtil.isAudioFormat(mediaFile)) com.ixnotia.res.R.string.playing_audio else com.ixnotia.res.R.string.playing_video)
        binding.rlNext.setOnClickListener {
            doNext()
        }
        binding.rlPrev.setOnClickListener {
            // Stays on the first file rather than wrapping to the end.
            if (currPosition > 0) {
                --currPosition
                doPlay()
            }
        }
        // false lowers the volume by one step and true raises it.
        binding.ivVolumeIncr.setOnClickListener {
            setVolume(false)
        }
        binding.ivVolumePlus.setOnClickListener {
            setVolume(true)
        }
        binding.ivPlayPause.setOnClickListener {
            LogUtil.d("ivPlayPause OnClickListener", AumiCast.transportState.name)
            // Once the renderer has stopped, the button restarts the current file through doPlay
            // instead of resuming. Otherwise it toggles pause and play, flipping the flag and icon
            // without waiting for the renderer's reply.
            if (AumiCast.transportState.name != TransportState.STOPPED.name) {
                if (playing) {
                    playing = false
                    (AumiCast.deviceControl as AvTransportServiceAction?)?.pause()
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_pause_selector)
                } else {
                    playing = true
                    (AumiCast.deviceControl as AvTransportServiceAction?)?.play()
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_playing_selector)
                }
            } else {
                doPlay()
            }
        }
        doPlay()
    }


    fun doNext() {
        // Posted to the UI thread because the position callback calls this and then touches views.
        runOnUiThread {
            if (currPosition + 1 < AumiCast.mediaFiles.size) {
                ++currPosition
                doPlay()
            }
        }
    }

    private fun doPlay() {
        val playName = AumiCast.mediaFiles[currPosition].filePath
        // For example, position 0 in a three-file list shows "1/3".
        binding.tvIndicator.text = (currPosition + 1).toString() + "/" + AumiCast.mediaFiles.size
        binding.tvTitle.text = File(playName!!).name
        LogUtil.d("doPlay", currPosition)
        // The early return leaves any running poll loop untouched and sends nothing to the
        // renderer.
        if (!AumiCast.isConnected()) {
            ToastUtil.showShort(com.ixnotia.res.R.string.device_unconnected)
            playing = false
            return
        }
        // Polling stops before the new URI is set, so old-track position results can't trigger
        // doNext or URI checks. It restarts only when setAVTransportURI succeeds.
        stopLoop()
        LogUtil.d("doPlay", "$currPosition---$playName")
        // The renderer fetches the file from the local HTTP server started in init and onResume.
        // The path is encoded, and this exact string is later compared with the renderer's track URI.
        currentURI = DLNACastManager.getLocalServer()?.baseUrl + Uri.encode(playName, "/")
        AumiCast.deviceControl?.setAVTransportURI(currentURI, FileNameUtil.getName(playName), object : ServiceActionCallback<Unit> {
            override fun onSuccess(result: Unit) {
                LogUtil.d("doPlay onSuccess", result)
                playing = true
                positionHandler.start()
                binding.ivPlayPause.setImageResource(R.drawable.d_player_playing_selector)
            }

            override fun onFailure(msg: String) {
                LogUtil.d("doPlay onFailure", msg)
                playing = false
                binding.ivPlayPause.setImageResource(R.drawable.d_player_pause_selector)
                ToastUtil.showText(msg)
            }
        })
    }


    /**
     * Splits milliseconds into hours, minutes and seconds; 125000 gives "02:05" and 3725000 gives
     * "01:02:05". The local totalSeconds shadows the field of the same name.
     */
    fun getStringTime(timeMs: Long): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.US)
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        return if (hours == 0L)
            formatter.format("%02d:%02d", minutes, seconds).toString()
        else
            formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    override fun onResume() {
        super.onResume()
        // onStop stopped the local file server; the renderer fetches the files from it.
        DLNACastManager.startLocalHttpServer()
        // Polling resumes only with a connected renderer; doPlay starts it otherwise.
        if (AumiCast.isConnected()) {
            positionHandler.start()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Pressing home or switching apps ends control of the renderer, not just this screen.
        AumiCast.stopControl()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Volume keys adjust the renderer instead of the phone, and returning true stops
                // the system volume change.
                setVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
                return true
            }

            KeyEvent.KEYCODE_BACK -> {
                // Falls through to return false, so the system still handles back after finish.
                finish()
            }
        }
        return false
    }

    private fun setVolume(plus: Boolean) {
        // Only one getVolume round trip runs at a time, and presses made while one is pending are
        // dropped. The flag is cleared on both success and failure. Without a device control no
        // round trip starts, so the flag is left clear.
        if (queryVolume) {
            return
        }
        val control = AumiCast.deviceControl ?: return
        queryVolume = true
        control.getVolume(
            object : ServiceActionCallback<Int> {
                override fun onSuccess(result: Int) {
                    AumiCast.currVolume = result
                    if (!plus) {
                        // Volume is clamped to the range 0 to 100. At 0, a decrease sends no
                        // request, and at 100 an increase sends none.
                        if (AumiCast.currVolume > 0) {
                            AumiCast.currVolume--
                            (AumiCast.deviceControl as RendererServiceAction?)?.setVolume(AumiCast.currVolume)
                        }
                    } else {
                        if (AumiCast.currVolume < 100) {
                            AumiCast.currVolume++
                            (AumiCast.deviceControl as RendererServiceAction?)?.setVolume(AumiCast.currVolume)
                        }
                    }
                    queryVolume = false
                }

                override fun onFailure(msg: String) {
                    queryVolume = false
                }
            }
        )
    }

    /**
     * 进度条定时器
     */
    val positionHandler: CircleMessageHandler = CircleMessageHandler(1000L) {
        // Each tick reads the state cached in AumiCast, updates the play icon and flag, then asks
        // the renderer for position info. Exceptions are printed so one failed tick doesn't end
        // the loop.
        try {
            if (!AumiCast.isConnected()) {
                return@CircleMessageHandler
            }
            LogUtil.d("positionHandler", AumiCast.transportState.name)
            when (AumiCast.transportState?.name) {
                TransportState.TRANSITIONING.name -> {
                    (AumiCast.deviceControl as AvTransportServiceAction?)?.play("1")
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_pause_selector)
                }
                TransportState.PLAYING.name -> {
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_playing_selector)
                    playing = true
                }
                TransportState.PAUSED_PLAYBACK.name -> {
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_pause_selector)
                    playing = false
                }
                TransportState.STOPPED.name -> {
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_pause_selector)
                    playing = false
                }
                TransportState.NO_MEDIA_PRESENT.name -> {
                    binding.ivPlayPause.setImageResource(R.drawable.d_player_pause_selector)
                    playing = false
                }
            }
            AumiCast.deviceControl?.getPositionInfo(
                object : ServiceActionCallback<PositionInfo> {
                    override fun onSuccess(result: PositionInfo) {
                        // Replies can arrive after the activity is gone, and touching views then
                        // is skipped.
                        if (isDestroyed) {
                            return
                        }
                        LogUtil.d("getPositionInfo", result.getTrackElapsedSeconds().toString() + "---" + result.getTrackDurationSeconds())
                        // An empty track URI is still accepted, so renderers that leave it blank
                        // keep the progress updating.
                        if (!TextUtils.isEmpty(result.getTrackURI()) && (result.getTrackURI() != currentURI)) {
                            stopLoop()
                            return
                        }
                        elapsedSeconds = result.getTrackElapsedSeconds()
                        // totalSeconds follows the track length of every poll, also when polling
                        // begins mid-track. Seeking scales by it.
                        totalSeconds = result.getTrackDurationSeconds()
                        // A track one second short of its end is shown as finished. With 239 of
                        // 240 seconds, the bar goes to 100 and elapsedSeconds becomes 240, which
                        // triggers doNext below.
                        if (elapsedSeconds + 1 == result.getTrackDurationSeconds()) {
                            binding.sbProgress.progress = 100
                            elapsedSeconds = result.getTrackDurationSeconds()
                        } else {
                            binding.sbProgress.progress = result.getElapsedPercent()
                        }
                        binding.tvCurrPosition.text =
                            String.format("%s", getStringTime(elapsedSeconds * 1000))
                        binding.tvTotalPosition.text =
                            String.format("%s", getStringTime(result.getTrackDurationSeconds() * 1000))
                        // A zero duration, as with no track loaded, never advances the playlist.
                        if (result.getTrackDurationSeconds() != 0L && elapsedSeconds == result.getTrackDurationSeconds()) {
                            doNext()
                        }
                    }

                    override fun onFailure(msg: String) {
                        if (isDestroyed) {
                            return
                        }
                        // A failed poll blanks both times but keeps the loop running.
                        binding.tvCurrPosition.text = "--:--"
                        binding.tvTotalPosition.text = "--:--"
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭定时器
     */
    fun stopLoop() {
        positionHandler.stop()
    }

    private val seekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A seek is sent only when the finger is released, and only while the renderer is
            // playing, paused or stopped. Drags while transitioning or with no media are ignored.
            if (AumiCast.isConnected() && (AumiCast.transportState.name == TransportState.PLAYING.name || AumiCast.transportState.name == TransportState.PAUSED_PLAYBACK.name || AumiCast.transportState.name == TransportState.STOPPED.name)) {
                // Converts the bar fraction to milliseconds. With progress 50, max 100 and
                // totalSeconds 240, the seek target is 120000.
                val position = seekBar.progress.toFloat() / seekBar.max * totalSeconds * 1000
                (AumiCast.deviceControl as AvTransportServiceAction?)?.seek(position.toLong())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Polling stops first, so no ticks query the renderer while the screen is hidden.
        stopLoop()
        // The renderer loses access to local files once the server stops here, until onResume.
        DLNACastManager.stopLocalHttpServer()
    }

}
