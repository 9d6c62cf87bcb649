/*
 * Holds one device's settings and state, and carries them between Android components as a
 * Parcelable. Display width and height start unset. withAgency and heightAgency fill them from the
 * "W*H" resolution string and cache what they parse. getRatio builds on those getters, while
 * getRatioHorizontal reads only the cached fields. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so a field added or moved must change in both places
 * together.
 */
package com.lanrerio.netty.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor values are the first ten written to the parcel, and resolution defaults to the
 * W*H form that the size getters parse.
 */
class EnvDevice(
    var id: Long = 0,
    var callType: Int = 0,
    var deviceUid: String? = "",
    var friendlyName: String? = "",
    var icon: String = "",
    var location: String? = "",
    var modeId: Int = 0,
    var modeName: String? = "",
    var categories: String? = "",
    var resolution: String? = "1280*800"
) : Parcelable {

    /** 用户ID */
    var userId: String? = null

    /** 是否本人设备（心跳判断） */
    var isAeezoHeart: Boolean = false

    /** 是否本人下的设备 */
    var isAeezoBindDevice: Boolean = false

    /** 是否在线 */
    @Volatile
    var isOnline: Boolean = false

    /** 设备显示名称 */
    var NickName: String? = null

    /** 设备头像 */
    var HeadIcon: String? = null

    /** 分辨率 */
    var with: Int? = null
    /**
     * Like with, this stays null until it is set directly or heightAgency parses it from
     * resolution.
     */
    var height: Int? = null

    /** 是否远程控制 */
    var RemoteControl: Boolean = false

    /** 文件服务   */
    @Deprecated(message = "无用的字段,但不能删除,否则sql找不到字段,如要删除,需要Room做版本升级工作")
    var SupportSendFile: Boolean = false

    /** 云存储开关功能 */
    var isSupportS3: Boolean = false

    /** 最大音量 */
    var VolumeMax: Int? = null

    /** 亮度 */
    var Light: Int? = null

    /** 默认休眠关闭时间 */
    var DormancyClosingTime: String? = null

    /** 默认休眠启动时间 */
    var DormancyStartTime: String? = null

    /** 音量 */
    var Volume: Int? = null

    /** 是否支持离线任务 */
    var SupportOfflineTasks: Boolean = false

    /** 是否竖向显示 */
    var IsVertical: Boolean = false

    /** 是否支持缩放 */
    var SupportScale: Boolean = false

    /** 主机 */
    var Host: String? = null

    /** 系统功能开关 */
    var Switch: Int? = null

    /** 系统版本 */
    var osVersion: String? = null

    /**
     * Although nullable, a null here is written to the parcel as 0 and so reads back as false.
     */
    var activated: Boolean? = false

    /** 是否支持环境光 */
    var supportSmartLight: Boolean? = false

    /**
     * Callers get an empty string instead of null when no host is set.
     */
    fun getHostAgency(): String {
        if (Host != null) {
            return Host!!
        }
        return ""
    }

    /**
     * A null index is parceled as -1, so a copy read back from a parcel holds -1 rather than null.
     */
    var index: Int? = null

    /**
     * Takes the part before the first *, so 1280*800 caches and returns 1280. A part that is not
     * an integer makes toInt throw NumberFormatException.
     */
    val withAgency: Int get() {
        if (with != null) {
            return with!!
        }
        // 当靠resolution获取分辨率的时候, 缓存宽高起来,
        if (!resolution.isNullOrBlank()) {
            return resolution!!.split("*").let {
                with = it.first().toInt()
                with!!
            }
        } else {
            return 1280
        }
    }

    /**
     * Takes the part after the first *, so 1280*800 caches 800. A resolution without * has no
     * second part, and it[1] then throws. A null or blank resolution yields 1280, the same
     * fallback as the width.
     */
    val heightAgency: Int get() {
        if (height != null) {
            return height!!
        }
        if (!resolution.isNullOrBlank()) {
            resolution!!.split("*").let {
                height = it[1].toInt()
                return height!!
            }
        } else {
            return 1280
        }
    }

    /**
     * Sizes not set yet come from the resolution, as withAgency and heightAgency give them. A
     * vertical 800*1280 device gives 1.6, and devices neither heartbeat-owned nor bound get a
     * fixed 1.6.
     */
    fun getRatio(): Float {
        if (IsVertical) {
            return heightAgency / withAgency.toFloat()
        } else if (isAeezoHeart || isAeezoBindDevice) {
            return withAgency / heightAgency.toFloat()
        } else {
            return 1.6f
        }
    }

    /**
     * Only the cached with and height are used, never resolution, so this stays 1.6 until both are
     * set or parsed. The zero checks keep the division from giving Infinity or NaN.
     */
    fun getRatioHorizontal(): Float {
        if (with != null && height != null && height != 0 && with != 0) {
            return with!!.toFloat() / height!!
        }
        return 1.6f
    }

    /**
     * A null read for any of the first four strings becomes an empty string, while modeName,
     * categories and resolution keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
        userId = parcel.readString()
        // Each boolean travels as one byte, 1 or 0, matching writeByte in writeToParcel.
        isAeezoHeart = parcel.readByte() != 0.toByte()
        isAeezoBindDevice = parcel.readByte() != 0.toByte()
        isOnline = parcel.readByte() != 0.toByte()
        NickName = parcel.readString()
        HeadIcon = parcel.readString()
        // Pairing readValue with writeValue keeps a null Int as null, which readInt could not do.
        with = parcel.readValue(Int::class.java.classLoader) as? Int
        height = parcel.readValue(Int::class.java.classLoader) as? Int
        RemoteControl = parcel.readByte() != 0.toByte()
        SupportSendFile = parcel.readByte() != 0.toByte()
        isSupportS3 = parcel.readByte() != 0.toByte()
        VolumeMax = parcel.readValue(Int::class.java.classLoader) as? Int
        Light = parcel.readValue(Int::class.java.classLoader) as? Int
        DormancyClosingTime = parcel.readString()
        DormancyStartTime = parcel.readString()
        Volume = parcel.readValue(Int::class.java.classLoader) as? Int
        SupportOfflineTasks = parcel.readByte() != 0.toByte()
        IsVertical = parcel.readByte() != 0.toByte()
        SupportScale = parcel.readByte() != 0.toByte()
        Host = parcel.readString()
        Switch = parcel.readValue(Int::class.java.classLoader) as? Int
        osVersion = parcel.readString()
        activated = parcel.readByte() != 0.toByte()
        supportSmartLight = parcel.readByte() != 0.toByte()
        // An index written from null comes back as -1.
        index = parcel.readInt()
    }

    /**
     * Null strings survive here, but the first four are read back as "" while modeName,
     * categories and resolution stay null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(callType)
        parcel.writeString(deviceUid)
        parcel.writeString(friendlyName)
        parcel.writeString(icon)
        parcel.writeString(location)
        parcel.writeInt(modeId)
        parcel.writeString(modeName)
        parcel.writeString(categories)
        parcel.writeString(resolution)
        parcel.writeString(userId)
        parcel.writeByte(if (isAeezoHeart) 1 else 0)
        parcel.writeByte(if (isAeezoBindDevice) 1 else 0)
        parcel.writeByte(if (isOnline) 1 else 0)
        parcel.writeString(NickName)
        parcel.writeString(HeadIcon)
        parcel.writeValue(with)
        parcel.writeValue(height)
        parcel.writeByte(if (RemoteControl) 1 else 0)
        parcel.writeByte(if (SupportSendFile) 1 else 0)
        parcel.writeByte(if (isSupportS3) 1 else 0)
        parcel.writeValue(VolumeMax)
        parcel.writeValue(Light)
        parcel.writeString(DormancyClosingTime)
        parcel.writeString(DormancyStartTime)
        parcel.writeValue(Volume)
        parcel.writeByte(if (SupportOfflineTasks) 1 else 0)
        parcel.writeByte(if (IsVertical) 1 else 0)
        parcel.writeByte(if (SupportScale) 1 else 0)
        parcel.writeString(Host)
        parcel.writeValue(Switch)
        parcel.writeString(osVersion)
        parcel.writeByte(if (activated == true) 1 else 0)
        parcel.writeByte(if (supportSmartLight == true) 1 else 0)
        parcel.writeInt(index ?: -1)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild an EnvDevice from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<EnvDevice> {
        override fun createFromParcel(parcel: Parcel): EnvDevice = EnvDevice(parcel)

        override fun newArray(size: Int): Array<EnvDevice?> = arrayOfNulls(size)
    }
}
