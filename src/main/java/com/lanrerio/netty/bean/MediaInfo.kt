/*
 * Holds the metadata of one picture or video item, such as its size, position, scale, location and
 * timing, and lets Android pass it between components as a Parcelable. writeToParcel writes fields
 * in a fixed order, the parcel constructor reads them back in that same order, and CREATOR is what
 * the platform calls to rebuild instances. The @Transient fields userId, taskId, touched and
 * blocks are never written to the parcel, so a rebuilt copy holds their defaults.
 */
package com.lanrerio.netty.bean

import android.os.Parcel
import android.os.Parcelable

class MediaInfo() : Parcelable {

    /**
     * The Int code is what the type field stores, so PICTURE is 1 and VIDEO is 2.
     */
    enum class MediaType(val type: Int, val typeStr: String) {
        PICTURE(1, "PICTURE"),
        VIDEO(2, "VIDEO")
    }

    /**
     * Left out of the parcel, so an unparceled copy has touched = false.
     */
    @Transient
    var touched = false

    @Transient
    var userId: String = ""

    @Transient
    var taskId: String = ""

    var filename: String = ""

    /**
     * Defaults to the creation time in milliseconds; the parcel constructor overwrites it with the
     * written value.
     */
    var publishDate: Long = System.currentTimeMillis()

    /**
     * Holds a MediaType code and not the enum itself, so any Int can be assigned without a check.
     */
    var type: Int = MediaType.PICTURE.type

    var title: String = ""

    var index: Int = 0

    var addtime: Long = 0

    var width: Int = 0

    var height: Int = 0

    var x: Float = 0F

    var y: Float = 0F

    var scale: Float = 1F

    var duration: Long = 0

    var latitude: Double = 0.0

    var longitude: Double = 0.0

    var sizeByte: Long = 0

    var sizeMB: Float = 0f

    var centerX: Float = 0f

    var centerY: Float = 0f

    var filePath: String = ""

    /**
     * Not parceled, so a rebuilt instance starts with an empty list.
     */
    @Transient
    var blocks: MutableList<ByteArray> = arrayListOf()

    /**
     * Reads must follow writeToParcel's order exactly, because one read out of step shifts every
     * later field. A null string comes back as "".
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString() ?: ""
        filename = parcel.readString() ?: ""
        index = parcel.readInt()
        addtime = parcel.readLong()
        width = parcel.readInt()
        height = parcel.readInt()
        x = parcel.readFloat()
        y = parcel.readFloat()
        duration = parcel.readLong()
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        sizeMB = parcel.readFloat()
        centerX = parcel.readFloat()
        centerY = parcel.readFloat()
        scale = parcel.readFloat()
        sizeByte = parcel.readLong()
        publishDate = parcel.readLong()
        type = parcel.readInt()
        filePath = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new field needs a write here and a read at the same position in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(filename)
        parcel.writeInt(index)
        parcel.writeLong(addtime)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeLong(duration)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(sizeMB)
        parcel.writeFloat(centerX)
        parcel.writeFloat(centerY)
        parcel.writeFloat(scale)
        parcel.writeLong(sizeByte)
        parcel.writeLong(publishDate)
        parcel.writeInt(type)
        parcel.writeString(filePath)
    }

    /**
     * Each ByteArray in blocks prints as its type and hash, not its bytes.
     */
    override fun toString(): String {
        return "MediaInfo(userId='$userId', taskId='$taskId', title='$title', filename='$filename', index=$index, addtime=$addtime, width=$width, height=$height, x=$x, y=$y, duration=$duration, latitude=$latitude, longitude=$longitude, sizeMB=$sizeMB, centerX=$centerX, centerY=$centerY, scale=$scale, sizeByte=$sizeByte, publishDate=$publishDate, type=$type, filePath='$filePath', blocks=$blocks, touched=$touched)"
    }


    /**
     * The platform finds this companion through its CREATOR name; newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }


}
