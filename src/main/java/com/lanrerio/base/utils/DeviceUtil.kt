/*
 * Gathers device queries and controls in one object: navigation-bar detection, top-activity
 * checks, torch and music volume, hardware identifiers, app version, system properties, CPU
 * serial, uptime and a numeric language code. Most methods fetch a system service or read a value
 * on each call and return it directly, keeping no state between calls. The property getters reach
 * the hidden android.os.SystemProperties.get(String) by reflection and return null when that
 * fails. Package details come from the BaseApp instance rather than any passed context, so BaseApp
 * must be set up before the version methods run.
 */
package com.lanrerio.base.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import com.lanrerio.base.BaseApp
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.util.Locale

object DeviceUtil {
    private val TAG = "DeviceUtil"
    /**
     * 以太网Mac地址
     */
    private const val ETH0_MAC_ADDRESS = "/sys/class/net/eth0/address"

    var streamVolume = -1

    /**
     * 检查nabigationbar是否显示了
     */
    fun checkNavigationBarShow(context: Context, window: Window): Boolean {
        var show = false
        // getRealSize gives the full panel size including system bars; the checks below compare it
        // with the space the window actually gets.
        val display = window.windowManager.defaultDisplay
        val point = Point()
        display.getRealSize(point)
        val decorView = window.decorView
        val conf = context.resources.configuration
        // Landscape: a side bar makes the content view narrower than the real width. Before layout
        // the content width is 0, so this returns true. Portrait: a bottom bar lifts the visible
        // frame's bottom above the real height; e.g. real height 2400 and frame bottom 2280 gives
        // true.
        if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
            val contentView = decorView.findViewById<View>(android.R.id.content)
            show = if (point.x != contentView.width) true else false
        } else {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            show = if (rect.bottom != point.y) true else false
        }
        return show
    }

    /**
     * A null context throws NullPointerException at the menu-key lookup.
     */
    fun checkDeviceHasNavigationBar(context: Context?): Boolean {

        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        val haveMenuKey = ViewConfiguration.get(context!!).hasPermanentMenuKey()
        val haveBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)


        // A bar is assumed only when the device reports neither a permanent menu key nor a
        // hardware back key.
        return !haveMenuKey && !haveBackKey
    }

    /**
     * 判断指定activity是否在任务栈顶
     */
    fun isActivityRunning(context: Context, activityName: String?): Boolean {
        val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // appTasks lists only the calling app's own tasks, so only this app's activities can
        // match. activityName must be the fully qualified class name, since it is compared with
        // className.
        val runningTaskInfos: List<ActivityManager.AppTask> = activityManager
                .appTasks

        for (taskInfo in runningTaskInfos) {//AppTask
            var topActivity = taskInfo.taskInfo.topActivity
            if (topActivity != null) {
                LogUtil.d("isActivityRunning", topActivity.packageName + "---" + topActivity.className)
                if (topActivity.className == activityName)
                    return true
            }
        }
        return false
    }


    @Throws(CameraAccessException::class)
    fun flashLight(ctx: Context, enable: Boolean) {
        val cm = ctx.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        var cameraID: String? = null
        var characteristics: CameraCharacteristics?
        for (ID in cm.cameraIdList) {
            characteristics = cm.getCameraCharacteristics(ID)
            // Takes the first back-facing camera that reports a flash; a camera that omits
            // FLASH_INFO_AVAILABLE makes this assertion throw.
            val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)!!
            if (flashAvailable) {
                val lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (lensDirection != null) {
                    if (CameraCharacteristics.LENS_FACING_BACK == lensDirection) {//后置摄像头
                        cameraID = ID
                        break
                    }
                }
            }
        }
        // With no back camera that has a flash, the method returns without touching the torch;
        // otherwise setTorchMode may throw the declared CameraAccessException.
        cm.setTorchMode(cameraID ?: return, enable)
    }


    //声音键的代码
    fun adjustStreamVolumeMetu(context: Context) {
        // Mutes the music stream and asks for a feedback sound. A null service throws at the
        // assertion.
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mAudioManager!!.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, AudioManager.FLAG_PLAY_SOUND)
    }

    fun adjustStreamVolumeUnMetu(context: Context) {
        // Unmuting uses flag 0, so no sound is played.
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        mAudioManager!!.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)//不显示controls
    }


    /**
     * 返回设备标识符IMEI
     */
    fun getIMEI(context: Context?): String {
        val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var imei: String
        // Uses imei on API R and above and deviceId below. Both reads are permission-guarded and
        // throw SecurityException when the caller lacks access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imei = tm.imei
        } else {
            imei = tm.deviceId
        }
        return imei
    }

    /**
     * baby版本号
     */
    fun getVersionName(): String {
        // getPackageInfo returns null on failure, so a lookup error surfaces here as
        // NullPointerException.
        var packageInfo = getPackageInfo()!!
        return packageInfo.versionName!!
    }

    fun getVersionCode(context: Context): Int {
        var packageInfo = getPackageInfo()!!
        // Reads the int versionCode of the BaseApp package, whatever context is passed.
        return packageInfo.versionCode
    }

    private fun getPackageInfo(): PackageInfo? {
        var pi: PackageInfo? = null
        try {
            // The package is looked up by the application's own name. Any exception is printed and
            // yields null.
            pi = BaseApp.getInstance().packageManager.getPackageInfo(BaseApp.getInstance().packageName,
                    PackageManager.GET_CONFIGURATIONS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pi
    }

    fun setLanguage(context: Context, lang: String?) {
        val locale = context.resources.configuration.locale
        val resources = context.resources
        val config = resources.configuration
        val dm = resources.displayMetrics
    }

    fun getMacAddress(context: Context): String {
        // Only the Wi-Fi address is returned; the Ethernet address comes from
        // getEthernetMacAddress.
        return getWifiMacAddress(context)
    }

    fun getWifiMacAddress(context: Context): String {
        var wifi = context
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
        var info = wifi.getConnectionInfo()
        // Returns whatever WifiInfo reports, which on newer platform releases can be a placeholder
        // instead of the hardware address.
        return info.getMacAddress()
    }

    fun getEthernetMacAddress(): String {
        var mac: String
        try {
            // An IOException gives "unknown", while a null read result throws from the assertion
            // instead.
            mac = FileUtil.readFileToString(File(ETH0_MAC_ADDRESS))!!
        } catch (e: IOException) {
            e.printStackTrace()
            mac = "unknown"
        }
        return mac
    }

    fun getSerialNumberCustom(): String? {
        var devIDS: String? = null
        try {
            // SystemProperties is hidden from the SDK, so it is loaded by name. get is static, so
            // the receiver passed to invoke is ignored. Any failure, including a missing class, is
            // printed and leaves null.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            devIDS = get.invoke(c, "ro.serialnocustom") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return devIDS
    }

    /**
     * 测试版本
     */

    fun getTestVersion(): String? {
        // Reads a property the same reflective way as getSerialNumberCustom; null means the
        // reflective call failed, not that the property is absent.
        var testVersion: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            testVersion = get.invoke(c, "sys.yhk.apptest") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return testVersion
    }

    /**
     * 头部马达
     */
    fun getHeadMotor(): String? {
        // The result is the raw property text or null, and callers must interpret it themselves.
        var hasHead: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            hasHead = get.invoke(c, "ro.head") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasHead
    }

    /**
     * 脚（下半身）部马达
     */
    fun getFeetMotor(): String? {
        var hasFeet: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            hasFeet = get.invoke(c, "ro.feet") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasFeet
    }

    /**
     * ro.product.model
     */
    fun getDevicemodel(): String? {
        var model: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            model=get.invoke(c, "ro.product.model") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }


    /**
     * 是否支持app的升级
     */
    fun getAPPcanUpate(): String? {
        // The returned text is the property's value as stored; nothing here converts it to a
        // boolean.
        var hasAppUpate: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            hasAppUpate = get.invoke(c, "ro.yhk.app.update") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hasAppUpate
    }

    /**
     * 摄像头类型 ro.yhk.babycamera.type
     */
    fun getCameraType(): String? {
        var type: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            type = get.invoke(c, "ro.yhk.babycamera.type") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return type
    }


    /**
     * 是否有摄像头 ro.yhk.baby.hascamera
     */
    fun getHasCamera(): String? {
        var type: String? = null;
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            type = get.invoke(c, "ro.yhk.baby.hascamera") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return type
    }

    /**
     * 获取CPU序列号
     *
     * @return CPU序列号，读取失败为null
     */
    fun getCpuNum(): String? {
        try {
            //读取CPU信息
            val pp = Runtime.getRuntime().exec("cat /proc/cpuinfo")
            val ir = InputStreamReader(pp.inputStream)
            val input = LineNumberReader(ir)
            //查找CPU序列号
            var i = 1
            while (i < 100) {
                val str = input.readLine() ?: break
                // Takes the text after the first colon and trims it; e.g. "Serial : 00ab" gives
                // "00ab". A matching line without a colon comes back whole and trimmed, since
                // indexOf gives -1 and the substring starts at 0.
                if (str.indexOf("Serial") > -1) {
                    //查找到序列号所在行
                    //提取序列号

                    return str.substring(str.indexOf(":") + 1,
                            str.length).trim { it <= ' ' }
                }
                i++
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }

        // Reached when no Serial line appears within the scanned lines, the output ends first, or
        // an IOException occurs.
        return null
    }

    fun getBootTimeString(): String {
        // Whole seconds since boot, including deep sleep. The result is hours:minutes without zero
        // padding; e.g. 3725 s gives "1:2".
        val UPTIME = SystemClock.elapsedRealtime() / 1000
        return (UPTIME / 3600).toInt().toString() + ":" + (UPTIME / 60 % 60).toInt()
    }

    // 多语言：英文，简体中文，繁体 ...
    fun getLocalLang(): Int {
        // The language comes from the app resources' locale, while the Traditional Chinese check
        // uses the default locale string. So zh with default zh_TW gives 11, while zh_CN, zh_HK or
        // a script-tagged string such as zh_TW_#Hant gives 1. Any unlisted language falls back to
        // 2, the same as English.
        val locale = BaseApp.getInstance().resources.configuration.locale
        val language = locale.language
        val local = Locale.getDefault().toString()
        Log.d("language", "language $language local $local")
        return when (language) {
            "zh" -> {
                if (local == "zh_TW") 11 /* 繁体 */ else 1 /* 简体中文 */
            }
            "en" -> {
                2 // 英语
            }
            "ja" -> {
                4 // 日语
            }
            "ko" -> {
                3 // 韩语
            }
            "es" -> {
                5 // 西班牙语
            }
            "pt" -> {
                6 // 葡萄牙语
            }
            "ru" -> {
                7 // 俄语
            }
            "de" -> {
                8 // 德语
            }
            "it" -> {
                9 // 意大利语
            }
            "pl" -> {
                12 // 波兰语
            }
            else -> 2
        }

    }

}
