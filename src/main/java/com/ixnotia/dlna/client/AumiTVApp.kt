/*
 * Sets up the application process: it binds the cast service, restores the saved login into the
 * shared login holders and starts the WLAN server connection, then installs a system-locale
 * listener. Network changes drive the rest. Losing Wi-Fi tears down the server connection, the
 * cast binding and screen recording through stopAllService. Wi-Fi coming back rebinds the cast
 * service and, once, registers lifecycle callbacks that keep the activity count. Token refresh and
 * logout are handed to HttpUtil and AumiCast, and stopAllService is synchronized because both
 * network loss and process termination call it.
 */
package com.ixnotia.dlna.client

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.hjq.language.MultiLanguages
import com.hjq.language.OnLanguageListener
import com.lanrerio.base.BaseApp
import com.lanrerio.base.bean.LoginBean
import com.lanrerio.base.receiver.NetStateReceiver
import com.lanrerio.base.utils.LanguageUtil
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
import com.ixnotia.dlna.client.activity.SplashActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.service.ScreenRecordService
import com.ixnotia.dlna.client.utils.HttpUtil
import com.ixnotia.dlna.dmc.DLNACastManager
import java.util.Locale

class AumiTVApp : BaseApp() {
    /**
     * Guards the lifecycle-callback registration so it happens at most once per process.
     */
    private var activityCallbacksRegistered = false

    override fun onCreate() {
        super.onCreate()
        // 初始化引擎服务
        DLNACastManager.bindCastService(this)

        // 初始化参数配置
        if (MMKVUtil.decodeBoolean(AumiCast.SP_FIRST_USE, false)) {
            MMKVUtil.encode(AumiCast.SP_FIRST_USE, false)
            MMKVUtil.encode(AumiCast.SP_AUTOCONNECT, true)
        }

        // 连接服务器
        AumiCast.loginBean = MMKVUtil.decodeParcelable(AumiCast.SP_USER_INFO, LoginBean::class.java)
        // The restored login, which may be null, is copied into EnvConsts and its token into
        // HttpManager before doConnect is called.
        EnvConsts.loginBean = AumiCast.loginBean
        HttpManager.getInstance().token = AumiCast.loginBean?.token
        EnvManager.getInstance().doConnect(EnvConsts.CONN_WLAN, "service.example")

        // 应用语种监听
        try {
            MultiLanguages.setOnLanguageListener(object : OnLanguageListener {

                override fun onAppLocaleChange(oldLocale: Locale, newLocale: Locale) {
                    Log.d("lanrerio", "监听到应用切换了语种，旧语种：" + oldLocale.language + "，新语种：" + newLocale.language)
                }

                override fun onSystemLocaleChange(oldLocale: Locale, newLocale: Locale) {
                    Log.d(
                        "lanrerio",
                        "监听到系统切换了语种，旧语种：" + oldLocale.language + "，新语种：" + newLocale.language
                    )
                    // 如果当前没有跟随系统，但设置的语言和当前系统的语言一致时，则不需要重启 Activity
                    if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(this@AumiTVApp), newLocale)) return

                    // Otherwise the short name of the new system language is persisted under
                    // SP_LANG before LanguageUtil.convert runs.
                    MMKVUtil.encode(AumiCast.SP_LANG, LanguageUtil.getLangShortName(newLocale));
                    // 切换当前应用预设的语言
                    LanguageUtil.convert(newLocale, SplashActivity::class.java)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNetChanged(netType: Int, signalLevel: Int) {
        LogUtil.d("lanrerio", "onNetChanged111 $netType---$signalLevel")
        super.onNetChanged(netType, signalLevel) // Home and the other screens that listen

        // 如果网络断开
        if (!NetStateReceiver.isWifiConnected) {
            stopAllService(false)
        } else {
            // 重新连接服务
            DLNACastManager.bindCastService(this)
            // The callback that adjusts the activity count is registered on the first network
            // change with Wi-Fi up only, so a reconnect adds no second one.
            if (activityCallbacksRegistered) return
            activityCallbacksRegistered = true
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    LogUtil.d("lanrerio", "onActivityCreated")
                }

                override fun onActivityStarted(activity: Activity) {
                }

                // The shared activity count goes up by one on each resume and down by one on each
                // stop, and isAppBackground is read right after the decrement.
                override fun onActivityResumed(activity: Activity) {
                    LogUtil.d("lanrerio", "onActivityResumed")
                    getInstance().updateActivityCount(1)
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                    LogUtil.d("lanrerio", "onActivityStopped")
                    getInstance().updateActivityCount(-1)
                    if (getInstance().isAppBackground && !AumiCast.isMirroring()) {
                        LogUtil.d("lanrerio", "onActivityStopped appBackground")
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }
            })
        }
    }

    override fun refreshToken() {
        // refresh token
        HttpUtil.refreshToken { EnvManager.getInstance().doWlanLogin() }
    }

    override fun doLogout() {
        AumiCast.logout()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Passes true, while the network-loss path passes false.
        stopAllService(true)
    }

    /**
     * Synchronized on the application instance so that a network-loss call and an onTerminate call
     * cannot interleave the teardown: the server disconnects first, then the cast service is
     * unbound, then the recording service is stopped.
     */
    @Synchronized
    fun stopAllService(isExit: Boolean) {
        // 停止服务器
        AumiCast.disconnect(isExit)

        // 解绑投屏服务
        DLNACastManager.unbindCastService(this)

        // 停止屏幕录制服务
        val intent = Intent(this, ScreenRecordService::class.java)
        intent.action = "com.ixnotia.dlna.client.STOP"
        stopService(intent)
    }
}
