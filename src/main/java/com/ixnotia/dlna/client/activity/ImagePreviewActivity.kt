/*
 * Shows a swipeable gallery of the shared AumiCast.mediaFiles list and casts whichever photo is on
 * screen. init either imports one file shared in from another app, replacing the list with it, or
 * takes a start position from the caller. It then clamps that position, builds the pager and
 * casts. Each page change, and each return to the screen, compresses the current photo again and
 * hands it to AumiCast.doCasting, cancelling the attempt before it. currPosition is the state that
 * the pager listener, doCasting and the lifecycle callbacks share.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.bean.FileEntity
import com.lanrerio.base.utils.FileUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.adapter.ImagePreviewAdapter
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityImagePreviewBinding
import com.ixnotia.dlna.dmc.DLNACastManager
import com.ixnotia.res.R
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewActivity: BaseBindingActivity<ActivityImagePreviewBinding>({ ActivityImagePreviewBinding.inflate(it) }) {

    //默认从第一张开始投屏
    private var currPosition = 0

    // The running compress-and-cast job; a newer one, or leaving the screen, cancels it.
    private var castJob: Job? = null

    override fun init() {
        // The local HTTP server started here is stopped again in onStop, and started again in
        // onRestart.
        DLNACastManager.startLocalHttpServer()
        setFullScreen()

        //先判断是否是第三方跳转
        val action = intent.action
        val type = intent.type
        // A VIEW or SEND intent that carries a MIME type is treated as a file shared in, and -1
        // marks failure until the copy is found on disk.
        if (type != null  && (Intent.ACTION_VIEW == action || Intent.ACTION_SEND == action)) {
            currPosition = -1
            var uri = intent.data
            if (uri == null) {
                // SEND intents carry the content URI in EXTRA_STREAM, not in data.
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)
            }
            val targetPath: String = FileUtil.getFilePath(this, uri)
            val file: File = FileUtil.copyFileFromUri(this, uri, targetPath)
            if (file.exists()) {
                currPosition = 0
                // The shared list is replaced, so the pager shows only the imported file, at
                // position 0.
                AumiCast.mediaFiles.clear()
                AumiCast.mediaFiles.add(FileEntity(file.name, file.absolutePath))
            }
        } else {
            currPosition = intent.getIntExtra("position", 0)
        }

        if (currPosition == -1) {
            ToastUtil.showShort(R.string.screen_faild)
            return
        }
        // Clamps a position past the end; for example, position 5 with 3 files becomes 2.
        if (currPosition > AumiCast.mediaFiles.size - 1) {
            currPosition = AumiCast.mediaFiles.size - 1
        }
        initView()
        doCasting()
    }

    private fun initView(){
        //viewpager
        val pagerAdapter = ImagePreviewAdapter(AumiCast.mediaFiles, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setCurrentItem(currPosition, true)

        // The indicator counts from one, so position 0 of 4 files shows 1/4.
        binding.tvIndicator.text = "${ currPosition+1 }/${ AumiCast.mediaFiles.size }"

        //轮播改变监听
        binding.viewPager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // currPosition is updated before doCasting, so the cast follows the page swiped
                // to.
                currPosition = position
                binding.tvIndicator.text = "${ currPosition+1 }/${ AumiCast.mediaFiles.size }"
                doCasting()
            }
        })
        binding.ivDoback.setOnClickListener {
            AumiCast.stopControl()
            finish()
        }
    }

    fun doCasting() {
        showLoading()
        // Compression runs on the IO dispatcher, and UI work goes back to the main thread, where
        // a job cancelled meanwhile does no more.
        castJob?.cancel()
        castJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                // The index is read inside the coroutine, so it uses currPosition as it stands
                // when the job runs.
                val originPhoto = AumiCast.mediaFiles[currPosition].filePath
                val compressFile =
                    Compressor.compress(this@ImagePreviewActivity, File(originPhoto), Dispatchers.IO) {
                        // A compressed copy at quality 75 is cast, not the original file.
                        quality(75)
                    }
                withContext(Dispatchers.Main) {
                    hideLoading()
                    // A missing result is reported as a failed cast, and nothing is cast.
                    if (compressFile != null && compressFile.exists()) {
                        AumiCast.doCasting(compressFile.absolutePath)
                    } else {
                        ToastUtil.showShort(R.string.screen_faild)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideLoading()
                    ToastUtil.showShort(R.string.screen_faild)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen stops casting control, a cast on its way and the local server.
        AumiCast.stopControl()
        castJob?.cancel()
        DLNACastManager.stopLocalHttpServer()
    }

    // Coming back starts the local server again and casts the photo shown.
    override fun onRestart() {
        super.onRestart()
        DLNACastManager.startLocalHttpServer()
        // -1 means init could not import a shared file, so there is nothing to cast.
        if (currPosition != -1) doCasting()
    }
}
