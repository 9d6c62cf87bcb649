/*
 * Holds the screen, host, connection-state, login-state and command constants, plus the shared
 * device list and the current device. The list is loaded from MMKV when the object is first
 * initialized, with the last entry chosen as current, and save() writes it back as JSON. Lookups,
 * binding checks and unbinding all match devices by deviceUid.
 */
package com.lanrerio.netty

import com.google.gson.reflect.TypeToken
import com.lanrerio.base.bean.LoginBean
import com.lanrerio.base.utils.GsonUtil
import com.lanrerio.base.utils.MMKVUtil
import com.lanrerio.netty.bean.EnvDevice

object EnvConsts {
    const val ENV_DEVICE_WIDTH = 1280
    const val ENV_DEVICE_HEIGHT = 800
    /**
     * 1280 / 800 = 1.6.
     */
    const val ENV_DEVICE_RATIO = 1.6f

    const val IMS_CONNECT_HOST_DEV = "imsconnect-test.example"
    const val IMS_CONNECT_HOST_PRD = "imsconnect.example"

    /**
     * CONN_PRE equals CONN_LAN (0) and CONN_ING equals CONN_WLAN (1), so a state and a type can
     * only be told apart by the field that holds them.
     */
    const val CONN_PRE = 0
    const val CONN_ING = 1
    const val CONN_ON = 2
    const val CONN_LAN = 0
    const val CONN_WLAN = 1
    const val CONN_UN = -1
    const val LOGIN_ING = 0 //登录中
    const val LOGIN_ON = 1  //已登录
    const val LOGIN_UN = -1  //未登录
    const val LOGIN_QUIT = -2  //强制下线


    //是否正在上传
    @Volatile
    @JvmField var uploading = false

    var loginBean: LoginBean? = null

    const val SP_ENV_DEVICES = "env_devices"

    @JvmField var envDevices = mutableListOf<EnvDevice>()
    @JvmField var currEnv: EnvDevice? = null  //当前设备

    fun getUploading() = uploading
    fun setUploading(uploading: Boolean) { this.uploading = uploading }
    fun getEnvDevices() = envDevices
    fun setEnvDevices(devices: MutableList<EnvDevice>) { envDevices = devices }
    fun getCurrEnv() = currEnv
    fun setCurrEnv(env: EnvDevice?) { currEnv = env }


    /**
     * With an empty list, a new EnvDevice holding only the uid becomes current but is not added to
     * the list; otherwise the last match wins, and with no match currEnv stays unchanged.
     */
    fun setCurrEnv(deviceUid: String) {
        if (envDevices.isEmpty()) {
            currEnv = EnvDevice(deviceUid = deviceUid)
        } else {
            for (env in envDevices) {
                if (deviceUid == env.deviceUid) {
                    currEnv = env
                }
            }
        }
    }

    /**
     * Returns the first match and also makes it current; with no match, currEnv stays unchanged.
     */
    fun getCurrEnv(deviceUid: String): EnvDevice? {
        for (env in envDevices) {
            if (deviceUid == env.deviceUid) {
                currEnv = env
                return env
            }
        }
        return null
    }

    @Synchronized
    fun isBind(): Boolean {
        if(currEnv == null)
            return false
        for (env in envDevices) {
            if (currEnv?.deviceUid == env.deviceUid && env.activated!!)
                return true
        }
        return false
    }

    @Synchronized
    fun isBind(deviceUid: String): Boolean {
        for (env in envDevices) {
            if (deviceUid == env.deviceUid && env.activated!!)
                return true
        }
        return false
    }

    /**
     * Removes only the last matching entry; the change is not persisted until save() is called.
     */
    fun unbind(deviceUid: String) {
        var devicesEnv: EnvDevice? = null
        for (env in envDevices) {
            if (deviceUid == env.deviceUid) {
                devicesEnv = env
            }
        }
        if (devicesEnv != null) {
            envDevices.remove(devicesEnv)
        }
    }


    /**
     * Runs when the object is first initialized; reading const values does not trigger it, because
     * they are inlined at compile time.
     */
    init {
        val type = object : TypeToken<List<EnvDevice>>() {

        }.type
        envDevices = MMKVUtil.getBeans(SP_ENV_DEVICES, type) as MutableList<EnvDevice>
        if (envDevices.isNotEmpty())
            // The last stored entry, the one appended most recently, becomes the current device.
            currEnv = envDevices.last()
    }

    fun save() {
        // Serializes the whole list and overwrites the value stored under SP_ENV_DEVICES.
        val json = GsonUtil.getInstance().toJson(envDevices)
        MMKVUtil.encode(SP_ENV_DEVICES, json)
    }

    /**
     * Every *_RECV id is its request id plus one, for example 160000 and 160001.
     */
    const val AEEZO_HERAT = 160000
    const val AEEZO_HERAT_RECV = 160001
    const val AEEZO_BIND = 160002
    const val AEEZO_BIND_RECV = 160003
    const val AEEZO_PUSH_MEDIA = 160004
    const val AEEZO_PUSH_MEDIA_RECV = 160005
    const val AEEZO_SHARE = 160006
    const val AEEZO_SHARE_RECV = 160007
    const val AEEZO_SENDVOLUME = 160008
    const val AEEZO_SLEEPSTART = 160010
    const val AEEZO_SLEEPSTOP = 160012
    const val AEEZO_INFORMALLUSER = 160014
    const val AEEZO_P2P_PUSH = 160016
    const val AEEZO_P2P_PUSH_RECV = 160017
    const val AEEZO_REMOTE = 160018
    const val AEEZO_LIGHT = 160020
    const val AEEZO_P2P_PUSH_MEIDA = 160022
    const val AEEZO_P2P_PUSH_MEIDA_RECV = 160023
    const val AEEZO_WIFIP2P = 160024
    const val AEEZO_WIFIP2P_RECV = 160025
    const val AEEZO_WIFIP2PPUSH_MEIDA = 160026

    const val AEEZO_LAMP_STATUS_ASK = 160024
    const val AEEZO_LAMP_STATUS_ANSWER = 160025
}
