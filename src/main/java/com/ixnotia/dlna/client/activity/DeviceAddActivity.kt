/*
 * Entry screen for adding a device: a search button opens DeviceSearchActivity for a result, and a
 * scan button requests camera permission. The back arrow is visible only while AumiCast.histories
 * has entries. When tapped, it goes to MainActivity if there are histories; otherwise it closes
 * this task's activities of the same affinity. An OK result from the search request opens
 * MainActivity and closes this screen with finishAffinity.
 */
package com.ixnotia.dlna.client.activity

import android.content.Intent
import android.view.View

import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.ToastUtil
import com.ixnotia.dlna.client.R
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivityAddDeviceBinding
import com.ixnotia.permission.PermissionUtil

class DeviceAddActivity : BaseBindingActivity<ActivityAddDeviceBinding>(
    { layoutInflater -> ActivityAddDeviceBinding.inflate(layoutInflater) }) {
    private val TAG = "DeviceAddActivity"
    override fun init() {
        setFullScreen()
        // With stored histories the arrow leads to MainActivity. With none, finishAffinity ends
        // this activity and those below it in the task that share its affinity.
        binding.ivDoback.setOnClickListener { v ->
            if (AumiCast.histories != null && AumiCast.histories.isNotEmpty()) {
                openActivity(MainActivity::class.java)
            } else {
                finishAffinity()
            }
        }


        // REQ_CONN_DEVICE marks this request, so onActivityResult reacts only to the search
        // screen's answer.
        binding.btnSearch.setOnClickListener { v ->
            openActivity(
                Intent(this, DeviceSearchActivity::class.java),
                BaseActivity.REQ_CONN_DEVICE
            )
        }

        binding.btnScan.setOnClickListener { v ->
            doScanConnect()
        }
    }

    override fun onResume() {
        super.onResume()
        //没有绑定设备时，不显示后退
        binding.ivDoback.visibility =
            if (AumiCast.histories.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun doScanConnect() {
        // Requests the camera permission set. If any permission is refused, a toast shows the
        // denial text with "camera" filled into its placeholder.
        PermissionUtil.requestPermissions(this, PermissionUtil.PERMISSION_CAMERA_ARRAY) { list, allGrant ->
            if (!allGrant) {
                val msg = String.format(
                    getString(R.string.blue_permission_deny_tip),
                    "camera"
                )
                ToastUtil.showText(msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request REQ_CONN_DEVICE, the search screen opened above, leads to
        // MainActivity. Any other result leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == BaseActivity.REQ_CONN_DEVICE) {
            openActivity(MainActivity::class.java)
            finishAffinity()
        }
    }

    override fun onStop() {
        super.onStop()
        AumiCast.registryListener = null
    }
}
