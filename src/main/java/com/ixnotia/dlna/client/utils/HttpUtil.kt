package com.ixnotia.dlna.client.utils

import android.content.Intent
import android.util.ArrayMap
import com.lanrerio.base.BaseApp
import com.lanrerio.base.activity.BaseActivity
import com.lanrerio.base.awss3.AwsS3Bean
import com.lanrerio.base.awss3.AwsS3Client
import com.lanrerio.base.bean.LoginBean
import com.lanrerio.base.utils.LogUtil
import com.lanrerio.base.utils.MD5Util
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.base.utils.MyCountDownTimer
import com.lanrerio.base.utils.StringUtil
import com.lanrerio.base.utils.ToastUtil
import com.lanrerio.http.api.ApiConst
import com.lanrerio.http.okhttp.HttpManager
import com.lanrerio.http.okhttp.ResultCallback
import com.lanrerio.http.response.SingleResp
import com.lanrerio.http.response.StringResp
import com.lanrerio.netty.EnvConsts
import com.lanrerio.netty.EnvManager
import com.ixnotia.dlna.client.activity.DeviceAddActivity
import com.ixnotia.dlna.client.activity.MainActivity
import com.ixnotia.dlna.client.cast.AumiCast
import com.ixnotia.dlna.client.utils.listener.IHttp
import kotlin.concurrent.thread

/**
 * Account requests of the app: log in, refresh the token, e-mail codes and the S3 keys. Requests
 * follow RegisterActivity: an ArrayMap body and an "&"-joined sign string. Callbacks arrive on the
 * UI thread (HttpManager posts them to uiHandler).
 */
object HttpUtil {
    private const val TAG = "HttpUtil"
    private const val CHANNEL_ID = "2024-0008-0008"

    /** Callbacks of the refresh in flight; a second caller only waits for the same answer. */
    private val refreshWaiters = mutableListOf<IHttp>()

    /**
     * Logs in with the account and password. The nine trailing values are the third-party
     * fields (open id, its token, profile); they are sent only when not empty.
     */
    fun login(
        activity: BaseActivity, loginType: Int, account: String, password: String, clientVersion: String,
        openId: String, accessToken: String, idToken: String, nickName: String, headPicUrl: String,
        sex: String, email: String, mobile: String, country: String
    ) {
        val passwordMd5 = MD5Util.getMD5(password + "YOUR_PASSWORD_SALT")
        val map = ArrayMap<String, Any>()
        map["account"] = account
        map["accountType"] = loginType
        map["password"] = passwordMd5
        map["channelId"] = CHANNEL_ID
        map["imei"] = account
        map["os"] = "android"
        map["clientVersion"] = clientVersion
        val extras = arrayOf("openId" to openId, "accessToken" to accessToken, "idToken" to idToken,
            "nickName" to nickName, "headPicUrl" to headPicUrl, "sex" to sex, "email" to email,
            "mobile" to mobile, "country" to country)
        for ((key, value) in extras) if (value.isNotEmpty()) map[key] = value

        //签名
        val sign = "$account&$loginType&$passwordMd5&YOUR_APP_ID&$CHANNEL_ID&${StringUtil.getTimestamp()}"
        HttpManager.getInstance().postByJson(ApiConst.USER_LOGIN(), map, sign,
            object : ResultCallback<SingleResp<LoginBean>>(activity.javaClass) {
                override fun onError(e: Exception) {
                    activity.hideLoading()
                    ToastUtil.showText(e.message ?: "")
                }

                override fun onResponse(response: SingleResp<LoginBean>) {
                    val bean = response.data
                    if (!response.isSuccess || bean == null || bean.token.isNullOrEmpty()) {
                        activity.hideLoading()
                        ToastUtil.showText(response.msg ?: "")
                        return
                    }
                    bean.loginType = loginType
                    saveUser(bean)
                    AumiCast.startMonitor() // a logout stopped it
                    // 后台进行WLAN登录; a link released by a logout is connected again, and
                    // EnvManager logs in once it is up.
                    thread {
                        if (EnvManager.getInstance().isWlanConnected()) EnvManager.getInstance().doWlanLogin()
                        else EnvManager.getInstance().doConnect(EnvConsts.CONN_WLAN, "service.example")
                    }
                    // The next screen as SplashActivity.jump chooses it; Login and what lies
                    // below it in the task close.
                    activity.hideLoading()
                    val next = if (AumiCast.histories.isEmpty() && !AumiCast.isGuestDevice())
                        DeviceAddActivity::class.java else MainActivity::class.java
                    activity.startActivity(Intent(activity, next))
                    activity.finishAffinity()
                }
            })
    }

    /**
     * Trades the saved token for a new one and then calls [callback]. When the server refuses or
     * cannot be reached, the user is logged out and has to log in again.
     */
    fun refreshToken(callback: IHttp) {
        val bean = AumiCast.loginBean
        if (bean?.token.isNullOrEmpty()) {
            // On the main thread, where the screens close (a netty thread calls this too); a user
            // already cleared is being logged out there.
            if (bean != null) BaseApp.getInstance().uiHandler.post { AumiCast.logout() }
            return
        }
        synchronized(refreshWaiters) {
            refreshWaiters.add(callback)
            if (refreshWaiters.size > 1) return
        }
        val oldToken = bean!!.token!!
        val map = ArrayMap<String, Any>()
        map["token"] = oldToken
        map["channelId"] = CHANNEL_ID
        // "token=" makes HttpManager send the old token as the header (its own copy is cleared on
        // a 401).
        val sign = "token=$oldToken&$CHANNEL_ID&${StringUtil.getTimestamp()}&YOUR_API_SALT"
        HttpManager.getInstance().postByJson(ApiConst.REFRESH_TOKEN(), map, sign,
            object : ResultCallback<StringResp>(HttpUtil::class.java) {
                override fun onError(e: Exception) {
                    LogUtil.d(TAG, "refreshToken onError：" + e.message)
                    finishRefresh(null)
                }

                override fun onResponse(response: StringResp) {
                    LogUtil.d(TAG, "refreshToken onResponse：" + response.code)
                    finishRefresh(if (response.isSuccess) response.data else null)
                }
            })
    }

    private fun finishRefresh(newToken: String?) {
        val waiters = synchronized(refreshWaiters) {
            refreshWaiters.toList().also { refreshWaiters.clear() }
        }
        val bean = AumiCast.loginBean
        if (newToken.isNullOrEmpty() || bean == null) {
            AumiCast.logout()
            return
        }
        bean.token = newToken
        saveUser(bean)
        waiters.forEach { it.onSuccess() }
    }

    /** Keeps the user where AumiTVApp.onCreate puts it at start, and in MMKV "user_info". */
    private fun saveUser(bean: LoginBean) {
        MMKVUtil.encodeParcelable(AumiCast.SP_USER_INFO, bean)
        AumiCast.loginBean = bean
        EnvConsts.loginBean = bean
        HttpManager.getInstance().token = bean.token
    }

    /** Sends a verification code to [email]; the countdown starts once the server accepted it. */
    fun sendCode(activity: BaseActivity, email: String, timer: MyCountDownTimer) {
        val map = ArrayMap<String, Any>()
        map["email"] = email
        map["channelId"] = CHANNEL_ID
        val sign = "$email&$CHANNEL_ID&${StringUtil.getTimestamp()}&${ApiConst.EMAILKEY}"
        HttpManager.getInstance().postByJson(ApiConst.GET_EMAIL_VERIFY_CODE(), map, sign,
            object : ResultCallback<StringResp>(activity.javaClass) {
                override fun onError(e: Exception) {
                    ToastUtil.showText(e.message ?: "")
                }

                override fun onResponse(response: StringResp) {
                    if (!response.isSuccess) {
                        ToastUtil.showText(response.msg ?: "")
                        return
                    }
                    timer.start()
                }
            })
    }

    /** Fetches the app's S3 keys and hands them to AwsS3Client. */
    fun initAwsS3() {
        val map = ArrayMap<String, Any>()
        map["ossType"] = "S3"
        map["channelId"] = CHANNEL_ID
        HttpManager.getInstance().postByJson(ApiConst.GET_AWSS3(), map, "",
            object : ResultCallback<SingleResp<AwsS3Bean>>(AwsS3Client::class.java) {
                override fun onError(e: Exception) {
                    LogUtil.d(TAG, "initAwsS3 onError：" + e.message)
                }

                override fun onResponse(response: SingleResp<AwsS3Bean>) {
                    if (response.isSuccess && response.data != null) {
                        AwsS3Client.getInstance().init(BaseApp.getInstance(), response.data)
                    }
                }
            })
    }
}
