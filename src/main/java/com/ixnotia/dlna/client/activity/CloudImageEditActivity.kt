/*
 * Lets the user pan and zoom each photo from the "photos" intent extra, then uploads the whole
 * list. The upload goes through EnvManager over the LAN channel when logged in there, and through
 * the OSS client otherwise. The lists mediaInfos and mImageMatrixes are parallel and are both
 * indexed by currImgIndex. Each gesture on tivEdit updates the current matrix, and resetMediaInfo
 * turns that matrix into center and top-left values stored on the MediaInfo. Upload progress,
 * channel replies and connection or login loss arrive through the three listener interfaces, which
 * are registered in onResume and dropped in onDestroy, and all of them drive setUploadUi. The
 * global EnvConsts.uploading flag blocks reselection and resubmission while a transfer runs.
 */
package com.ixnotia.dlna.client.activity

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.awss3.EnvOssClient
import com.lanrerio.base.awss3.IUploadListener
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
import com.lanrerio.netty.bean.MediaInfo
import com.lanrerio.netty.bean.NettyException
import com.lanrerio.netty.listener.IChannelListener
import com.lanrerio.netty.listener.IConnectListener
import com.ixnotia.dlna.client.adapter.CloudGalleryEditAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityGalleryEditBinding
import com.ixnotia.res.R
import java.io.File

/**
 * Acts as its own upload, channel and connection listener, so EnvManager calls straight back into
 * this screen.
 */
class CloudImageEditActivity : BaseBindingActivity<ActivityGalleryEditBinding>(ActivityGalleryEditBinding::inflate),
    IChannelListener, IConnectListener,
    IUploadListener {
    /**
     * Set once in init from the intent; its order is the order of the thumbnails, the upload and
     * mImageMatrixes.
     */
    private lateinit var mediaInfos: ArrayList<MediaInfo>
    private var galleryEditAdapter: CloudGalleryEditAdapter? = null
    private var TAG = "CloudImageEditActivity"
    /**
     * Index of the shown image into both mediaInfos and mImageMatrixes.
     */
    private var currImgIndex = 0
    /**
     * -1 when no upload is pending, 0 for the LAN path and 1 for the OSS path; unConnectOrLogin
     * compares it with the connection type constants.
     */
    private var uploadType = -1
    /**
     * One 9-value array per image in android.graphics.Matrix.getValues order, so index 0 is the x
     * scale, 2 the x translation and 5 the y translation; it is filled only after layout, inside
     * initImageMatrixes.
     */
    val mImageMatrixes: MutableList<FloatArray> = ArrayList()

    override fun init() {
        initTitleBar(getString(R.string.cloud_gallery))
        // The !! makes a missing "photos" extra throw here, before any view is set up.
        mediaInfos = intent.getParcelableArrayListExtra("photos")!!
        galleryEditAdapter = CloudGalleryEditAdapter(this, mediaInfos)
        binding.hlvImgs.adapter = galleryEditAdapter
        if (mediaInfos.isNotEmpty()) {
            currImgIndex = 0
            mediaInfos.forEachIndexed { index, mediaInfo ->
                val time = System.currentTimeMillis()
                mediaInfo.userId = AumiCast.loginBean?.userId.toString()
                mediaInfo.taskId = AumiCast.loginBean?.userId.toString() + time
                mediaInfo.addtime = time
                mediaInfos[index] = mediaInfo
            }
            // Only a non-empty list gets matrices, so with no photos mImageMatrixes stays empty.
            initImageMatrixes()
        }

        binding.hlvImgs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Selection is ignored while an upload runs, so currImgIndex stays fixed during a
                // transfer.
                if (EnvConsts.uploading) {
                    return
                }
                currImgIndex = position
                galleryEditAdapter?.setSelected(position)
                // Reloads the newly selected file and reapplies its stored matrix.
                setImageMatrix()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.tvSubmit.setOnClickListener {
            uploadType = 0
            if (EnvConsts.uploading) {
                ToastUtil.showLong(R.string.confirm_uploading)
                return@setOnClickListener
            }

            // A logged-in LAN session sends the file info over the channel; otherwise the files go
            // through the OSS client.
            if(EnvManager.instance.isLanLogin()) {
                uploadType = 0
                setUploadUi(1)
                EnvManager.instance.uploadFileInfo(mediaInfos, uploadType)
            } else {
                // When OSS is not ready, the tap fails with a toast and only starts OSS
                // initialization, so the user must tap again once it is up.
                if (!EnvOssClient.getInstance().inited()) {
                    ToastUtil.showLong(R.string.upload_failed)
                    EnvManager.instance.initOss()
                    return@setOnClickListener
                }
                uploadType = 1
                setUploadUi(1)
                EnvManager.instance.startUpload(mediaInfos, uploadType)
            }
        }

        binding.tivEdit.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            LogUtil.d(
                TAG,
                "onScaleChange---$scaleFactor---$focusX---$focusY"
            )
            // The library's current scale is kept on the MediaInfo so setImageMatrix can restore
            // it when this image is shown again.
            mediaInfos[currImgIndex].touched = true
            mediaInfos[currImgIndex].scale = binding.tivEdit.scale
            resetMediaInfo()
        }

        binding.tivEdit.setOnMatrixChangeListener {
            LogUtil.d(
                TAG,
                "onMatrixChanged---$it"
            )
            // A fresh array replaces the slot and is then filled from the view's supp matrix, so
            // the entry holds the matrix as it stands after this change.
            mImageMatrixes[currImgIndex] = FloatArray(9)
            binding.tivEdit.attacher.suppMatrix.getValues(mImageMatrixes[currImgIndex])
            resetMediaInfo()
        }

        binding.tivEdit.setOnViewDragListener { dx, dy ->
            LogUtil.d(
                TAG,
                "onDrag---$dx---$dy"
            )
            // Drag and tap only mark the image touched; the matrix listener records the actual
            // movement.
            mediaInfos[currImgIndex].touched = true
            resetMediaInfo()
        }

        binding.tivEdit.setOnViewTapListener { view, x, y ->
            LogUtil.d(
                TAG,
                "onViewTap---$x---$y"
            )
            mediaInfos[currImgIndex].touched = true
            resetMediaInfo()
        }
    }

    // Builds, for every image, an initial supp matrix that scales it to fill the view and centers it
    private fun initImageMatrixes() {
        // Posted so the view has its laid-out width and height. Example: a 1000x1000 view and a
        // 2000x1000 image give ratio 2 > 1, scale = 1000*2/1000 = 2, and both translations
        // -(1000*2-1000)/2 = -500.
        binding.tivEdit.post {
            for (i in mediaInfos.indices) {
                val mediaInfo = mediaInfos[i]
                val bitmapRatio = mediaInfo.width.toFloat() / mediaInfo.height.toFloat()
                if (bitmapRatio > binding.tivEdit.width.toFloat() / binding.tivEdit.height.toFloat()) {
                    val scale = binding.tivEdit.height * (bitmapRatio) / binding.tivEdit.width
                    mImageMatrixes.add(
                        floatArrayOf(
                            scale, 0f,
                            -(binding.tivEdit.width * scale - binding.tivEdit.width) / 2, 0f,
                            scale,  -(binding.tivEdit.height * scale - binding.tivEdit.height) / 2,
                            0f, 0f, 1f
                        )
                    )
                } else {
                    val scale: Float = binding.tivEdit.width / (binding.tivEdit.height * bitmapRatio)
                    mImageMatrixes.add(
                        floatArrayOf(
                            scale, 0f, -(binding.tivEdit.width * scale - binding.tivEdit.width) / 2,
                            0f, scale, -(binding.tivEdit.height * scale - binding.tivEdit.height) / 2,
                            0f, 0f, 1f
                        )
                    )
                }
            }
            // The first image is shown only once every matrix exists, since setImageMatrix and
            // resetMediaInfo index into the list.
            setImageMatrix()
        }
    }

    private fun setImageMatrix() {
        binding.tivEdit.post(Runnable {
            // Hidden while loading so the previous image is not seen with the new matrix.
            binding.tivEdit.visibility = View.INVISIBLE
            val mediaInfo = mediaInfos[currImgIndex]
            val filePath = mediaInfo.filePath
            // submit() loads without a view target, so the listener is what puts the drawable into
            // tivEdit; returning false in both callbacks leaves Glide's own handling unchanged.
            Glide.with(this)
                .asDrawable()
                .load(File(filePath))
                .centerInside()
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Nothing is done to the view once the activity is destroyed.
                        if (isDestroyed) {
                            return false
                        }
                        // As in onResourceReady, the view is changed on the main thread.
                        runOnUiThread { binding.tivEdit.visibility = View.VISIBLE }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (isDestroyed) {
                            return false
                        }
                        // The scale is set first and the stored supp matrix last, so the stored
                        // matrix is the transform left in place; resetMediaInfo then records
                        // values for the shown image.
                        runOnUiThread {
                            binding.tivEdit.setImageDrawable(resource)
                            binding.tivEdit.attacher.setScale(mediaInfo.scale, true)
                            binding.tivEdit.visibility = View.VISIBLE
                            binding.tivEdit.setSuppMatrix(Matrix().apply {
                                setValues(mImageMatrixes[currImgIndex])
                            })
                            resetMediaInfo()
                        }
                        return false
                    }
                })
                .submit()
        })
    }

    /**
     * Called after every gesture and every load. It rebuilds the placement fields of the current
     * MediaInfo from its matrix, gives it a fresh addtime and taskId, and zeroes the duration and
     * size fields each time.
     */
    fun resetMediaInfo() {
        val mediaInfo = mediaInfos[currImgIndex]
        val currentTime = System.currentTimeMillis()
        mediaInfo.addtime = currentTime
        // The 0.001 nudge keeps values just below the computed point, and a negative result falls
        // back to the middle, 0.5; for the centered example matrix the center is 0.5, stored as
        // 0.499.
        val centerX = centerPoint(currImgIndex).x - 0.001f
        val centerY = centerPoint(currImgIndex).y - 0.001f
        mediaInfo.centerX = if (centerX < 0) 0.5f else centerX
        mediaInfo.centerY = if (centerY < 0) 0.5f else centerY
        mediaInfo.duration = 0L
        mediaInfo.sizeByte = 0L
        mediaInfo.sizeMB = 0f
        mediaInfo.x = topLeftPoint(currImgIndex).x
        mediaInfo.y = topLeftPoint(currImgIndex).y
        mediaInfo.taskId = "" + AumiCast.loginBean?.userId + currentTime
        LogUtil.d(TAG, "resetMediaInfo: $mediaInfo")
    }

    // Center of the visible area, relative to the image size (0..1)
    private fun centerPoint(index: Int): PointF {
        val mediaInfo = mediaInfos[index]
        val scale = mImageMatrixes[index][0]
        val width = binding.tivEdit.width
        val height = binding.tivEdit.height
        val bitmapRatio = mediaInfo.width.toFloat() / mediaInfo.height.toFloat()
        var centerX = 0.5f
        var centerY = 0.5f
        // Wide images always get x measured, but y is measured only when the scale makes the image
        // at least as tall as the view. Example: a 1000x1000 view, ratio 2, scale 2 and
        // translations -500 give bmpHeightScale 500 and centerX = (500+500)/2000 = 0.5. Since 2 >=
        // 1000/500, centerY = (500 - 500 + 500)/1000 = 0.5.
        if (bitmapRatio > width.toFloat() / height.toFloat()) {
            val bmpHeightScale = width / bitmapRatio
            centerX = (-mImageMatrixes[index][2] + (width / 2.0f)) / (width * scale)
            if (scale >= height.toFloat() / bmpHeightScale) {
                centerY = ((-mImageMatrixes[index][5]) -
                        (height - bmpHeightScale) / 2.0f * scale +
                        height / 2.0f) / (bmpHeightScale * scale)
            }
        } else {
            // Tall images mirror the wide case with x and y swapped; below the fill scale, centerX
            // stays 0.5.
            val bmpWidthScale = height * bitmapRatio
            centerY = (-mImageMatrixes[index][5] + (height / 2.0f)) / (height * scale)
            if (scale >= width.toFloat() / bmpWidthScale) {
                centerX = ((-mImageMatrixes[index][2]) -
                        (width - bmpWidthScale) / 2.0f * scale +
                        width / 2.0f) / (bmpWidthScale * scale)
            }
        }
        return PointF(centerX, centerY)
    }

    // Top-left offset in image pixels, corrected by the aspect ratio of the current device
    private fun topLeftPoint(index: Int): PointF {
        val mediaInfo = mediaInfos[index]
        val bitmapRatio = mediaInfo.width.toFloat() / mediaInfo.height.toFloat()
        val viewRatio = binding.tivEdit.width.toFloat() / binding.tivEdit.height.toFloat()
        val scale = mImageMatrixes[index][0]
        var topLeftX = 0.0f
        var topLeftY = 0.0f
        // Only one axis gets an offset: wide images get x with y fixed at 0, and tall images get
        // y, clamped at 0, with x fixed at 0.
        if (bitmapRatio > viewRatio) {
            // The shown width: the fitted view width times the current scale.
            val tmpWidth = binding.tivEdit.width * scale
            // This is the part cut off on the left, as a fraction of the scaled width. Example:
            // scale 2 on a 1000-wide view gives tmpWidth 2000, and a -500 translation gives 0.25.
            // For a 2000x1000 image, topLeftX = 500 + 1000*r/2 - 500, where r is
            // withAgency/heightAgency.
            val tmpScale = -mImageMatrixes[index][2] / tmpWidth
            // The !! here throws if EnvConsts.currEnv or either agency field is null.
            topLeftX = mediaInfo.width * tmpScale + (mediaInfo.height *
                    (EnvConsts.currEnv?.withAgency!!.toFloat() / EnvConsts.currEnv?.heightAgency!!.toFloat()) / 2.0f) -
                    mediaInfo.height / 2.0f
            topLeftY = 0.0f
        } else {
            val tmpHeight = binding.tivEdit.height * scale
            val tmpScale = (-mImageMatrixes[index][5]) / tmpHeight
            topLeftY =
                mediaInfo.height * tmpScale + (mediaInfo.width * (EnvConsts.currEnv?.heightAgency!!.toFloat() /
                        EnvConsts.currEnv?.withAgency!!.toFloat()) / 2.0f) - mediaInfo.width / 2.0f
            if (topLeftY < 0) {
                topLeftY = 0.0f
            }
        }
        return PointF(topLeftX, topLeftY)
    }

    /**
     * Listeners are registered on every resume but removed only in onDestroy. The LAN link is then
     * brought up one step at a time: connect first, and log in only once connected.
     */
    override fun onResume() {
        super.onResume()
        EnvManager.instance.setUploadListener(this)
        EnvManager.instance.registerChannel(this)
        EnvManager.instance.registerListener(this)
        EnvManager.instance.initOss()
        if (!EnvManager.instance.isLanConnected()) {
            EnvManager.instance.doConnect(EnvConsts.CONN_LAN, AumiCast.deviceIp)
        } else if (!EnvManager.instance.isLanLogin()) {
            EnvManager.instance.doLanLogin()
        }
    }

    override fun onSuccess(cmd: Int, data: Any) {
        when (cmd) {
            // Command 110028 reports success by showing the loading state.
            110028 -> {
                setUploadUi(1)
            }
            EnvConsts.AEEZO_PUSH_MEDIA_RECV -> {
                // The screen closes, with its whole task, only after EnvManager reports every item
                // uploaded.
                if (EnvManager.instance.isUploadAll() ) {
                    ToastUtil.showLong(R.string.confirm_uploaded)
                    finishAffinity()
                }
            }
        }
    }

    override fun onFailure(cmd: Int, error: NettyException) {
        when (cmd) {
            // Any failure of these commands ends the upload UI with a toast.
            110027,
            110028,
            EnvConsts.AEEZO_PUSH_MEDIA_RECV -> {
                ToastUtil.showLong(R.string.upload_failed)
                setUploadUi(-1)
            }
        }
    }

    override fun onConnect(type: Int, state: Int, msg: Any) {
        // A lost connection and a lost login are handled the same way.
        if (state == EnvConsts.CONN_UN) {
            unConnectOrLogin(type)
        }
    }

    override fun onLogin(type: Int, state: Int, msg: Any) {
        if (state == EnvConsts.LOGIN_UN) {
            unConnectOrLogin(type)
        }
    }

    fun unConnectOrLogin(type: Int) {
        if (EnvConsts.uploading) {
            ToastUtil.showLong(R.string.upload_failed)
        }
        // The UI is reset only if the lost link is the one this upload used; either way the
        // pending upload type is cleared.
        if (type == EnvConsts.CONN_LAN && uploadType == type) {
            setUploadUi(-1)
        } else if (type == EnvConsts.CONN_WLAN && uploadType == type) {
            setUploadUi(-1)
        }
        uploadType = -1
    }

    /**
     * On success the counter shows N/N and the bar 100. Only the LAN path (type 0) finishes here;
     * the only other finish is in onSuccess.
     */
    override fun onCompleted(success: Boolean) {
        if (success) {
            runOnUiThread {
                val size = mediaInfos.size
                binding.tvProgress.text = "$size/$size"
                binding.pbLoading.progress = 100
            }
            if (uploadType == 0) {
                setUploadUi(-1)
                finishAffinity()
            }
        } else {
            setUploadUi(-1)
            ToastUtil.showLong(R.string.upload_failed)
        }
    }

    /**
     * index is zero-based, so item 2 at 512 of 1024 bytes shows "3/N" and 50.
     */
    override fun onProgress(index: Int, bytesCurrent: Long, bytesTotal: Long) {
        runOnUiThread {
            // The first progress event opens the progress panel.
            if (binding.flProgressbar.visibility != View.VISIBLE) {
                setUploadUi(0)
            }
            binding.tvProgress.text = "${index + 1}/${mediaInfos.size}"
            binding.pbLoading.progress = (bytesCurrent.toFloat() / bytesTotal * 100).toInt()
        }
    }

    /**
     * Runs on the UI thread so listener callbacks from any thread can use it. State 0 opens the
     * progress panel at 1/N, 1 shows the loading dialog, and any other value (-1 in every call
     * here) clears and hides everything.
     */
    fun setUploadUi(state: Int) {
        runOnUiThread {
            when (state) {
                0 -> {
                    binding.flProgressbar.visibility = View.VISIBLE
                    binding.tvSubmit.visibility = View.VISIBLE
                    binding.pbLoading.progress = 1
                    binding.tvProgress.text = "1/${mediaInfos.size}"
                }
                1 -> {
                    showLoading(R.string.confirm_uploading)
                }
                else -> {
                    binding.tvProgress.text = ""
                    binding.pbLoading.progress = 0
                    binding.flProgressbar.visibility = View.GONE
                    binding.tvSubmit.visibility = View.VISIBLE
                    hideLoading()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        EnvManager.instance.setUploadListener(null)
        EnvManager.instance.unregisterChannel()
        EnvManager.instance.unregisterListener(this)
        // The LAN connection is released only when no upload is running, so an ongoing transfer
        // keeps its link after this screen closes.
        if(!EnvConsts.uploading) {
            EnvManager.instance.release(EnvConsts.CONN_LAN)
        }
    }
}
