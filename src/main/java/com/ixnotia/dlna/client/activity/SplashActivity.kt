/*
 * Decides where the app goes at launch from the stored login state. States -1 and 0 send the user
 * to LoginActivity, an expired token is refreshed first, and a valid login goes straight on. After
 * a successful login, a WLAN login runs on a background thread. jump() then picks the next screen
 * after a one-second delay and finishes this activity.
 */
package com.ixnotia.dlna.client.activity

import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseBindingActivity
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.netty.EnvManager
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.databinding.ActivitySplashBinding
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.dlna.client.utils.JwtUtil
import kotlin.concurrent.thread

class SplashActivity :
    BaseBindingActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun init() {
        setFullScreen()
    }

    /**
     * tryLogin runs on every resume, not just once in init, so returning to this screen repeats
     * the whole check.
     */
    override fun onResume() {
        super.onResume()
        tryLogin()
    }

    private fun tryLogin() {
        val loginState: Int = JwtUtil.getLoginState()
        LogUtil.d("SplashActivity", "tryLogin：$loginState")
        when (loginState) {
            -1 -> openActivity(LoginActivity::class.java)

            0 -> openActivity(LoginActivity::class.java)

            /**Token已过期*/
            1 -> {
                showLoading()
                HttpUtil.refreshToken {
                    if (isDestroyed && !isFinishing) {
                    } else {
                        // hideLoading is posted to the UI thread so it runs there whatever thread
                        // the refresh callback arrives on.
                        runOnUiThread { hideLoading() }
                        //后台进行WLAN登录
                        thread { EnvManager.getInstance().doWlanLogin() }
                        jump()
                    }
                }
            }

            /**正常登录*/
            2 -> {
                //后台进行WLAN登录
                thread { EnvManager.getInstance().doWlanLogin() }
                jump()
            }
        }
    }

    fun jump() {
        // With no histories, a guest device goes to MainActivity and any other device to
        // DeviceAddActivity. With histories, an active mirroring session goes to
        // ScreenRecordActivity, otherwise MainActivity.
        BaseApp.getInstance().mHandler.postDelayed({
            if (AumiCast.histories.isEmpty()) {
                if (!AumiCast.isGuestDevice())
                    BaseApp.getInstance()
                        .openActivity(DeviceAddActivity::class.java)
                else
                    BaseApp.getInstance().openActivity(MainActivity::class.java)
            } else {
                if (AumiCast.isMirroring())
                    openActivity(ScreenRecordActivity::class.java)
                else
                    openActivity(MainActivity::class.java)
            }
            finish()
        }, 1000)
    }
}
