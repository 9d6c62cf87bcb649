/*
 * Mirrors the phone screen to a cast target. init registers for EventBus, builds the intent naming
 * ScreenRecordService and, when no mirroring is running, asks for permissions and then the system
 * screen-capture consent; onActivityResult starts the service with the granted data or closes the
 * page. The finish button stops the service and casting and returns to MainActivity. Each
 * RefreshEvent triggers a burst of delayed layout passes, and onDestroy undoes the EventBus
 * registration.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.event.RefreshEvent
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityScreenRecordBinding
import com.ixnotia.dlna.client.service.ScreenRecordService
import com.ixnotia.permission.PermissionUtil
import com.ixnotia.res.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//手机屏幕录制投屏页面
class ScreenRecordActivity :
    BaseBindingActivity<ActivityScreenRecordBinding>({ ActivityScreenRecordBinding.inflate(it) }) {
    private var recordIntent: Intent? = null

    override fun init() {
        // 全面屏（全面屏）
        setFullScreen()

        // Must happen before a RefreshEvent is posted for refreshUI to receive it; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        // Kept in a field so the finish button can stop ScreenRecordService with it.
        recordIntent = Intent(BaseApp.getInstance(), ScreenRecordService::class.java)

        // When mirroring is already running, neither permissions nor capture consent are asked for
        // again.
        if (!AumiCast.isMirroring()) {
            val permissions = PermissionUtil.MEDIA_PROJECTION_PERMISSIONS
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions.plus("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION")
            }
            PermissionUtil.requestPermissions(this, permissions) { _, granted ->
                if (granted) {
                    val mediaProjectionManager =
                        getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                    val intent = mediaProjectionManager.createScreenCaptureIntent()
                    // The user's answer comes back in onActivityResult under REQ_SCREEN_RECORD.
                    startActivityForResult(intent, PermissionUtil.REQ_SCREEN_RECORD)
                } else {
                    ToastUtil.showLong(R.string.permission_recording_camera)
                }
            }
        }

        binding.rlFinish.setOnClickListener {
            runOnUiThread {
                showLoading()

                //停止录屏服务
                stopService(recordIntent)
                //停止投屏
                AumiCast.stopControl()

                // 返回主页面
                openActivity(MainActivity::class.java)
                // Removes this page from the stack once MainActivity has been opened.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.d("DeviceAddActivity onActivityResult", requestCode)
        if (requestCode == PermissionUtil.REQ_SCREEN_RECORD) {
            // The returned data holds the capture consent and is passed to the service; a refusal
            // or cancel closes this page instead.
            if (resultCode == RESULT_OK) {
                //启动录屏服务
                ScreenRecordService.start(BaseApp.getInstance(), data);
            } else {
                finish()
            }
        }
    }

    //循环刷新布局
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUI(event: RefreshEvent) {
        LogUtil.d("refreshUI", event)
        try {
            // Posted 100 ms apart over 10 s, so the main thread is never blocked.
            val root = binding.root
            for (i in 0..100) {
                // i runs from 0 to 100 inclusive, so 101 layout requests are queued, the last at
                // 100 * 100 = 10000 ms.
                root.postDelayed({ root.requestLayout() }, i * 100L)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this EventBus would keep a reference to the destroyed activity and go on calling
        // refreshUI.
        EventBus.getDefault().unregister(this)
    }
}
