/*
 * Converts objects to and from Java serialization bytes and renders bytes as bit strings.
 * objectToByte writes one object through ObjectOutputStream into an in-memory buffer, and
 * byteToObject reads one object back, so the two are inverses for Serializable values. Stream and
 * class errors propagate as exceptions.
 */
package com.lanrerio.base.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ByteUtil {
    @Throws(Exception::class)
    fun byteToObject(b: ByteArray?): Any {
        var o: Any? = null
        val bi = ByteArrayInputStream(b)
        val oi = ObjectInputStream(bi)

        oi.use {
            o = it.readObject()
        }
        // A serialized null reads back as null, so this assertion throws NullPointerException
        // instead of returning it.
        return o!!
    }

    @Throws(Exception::class)
    fun objectToByte(o: Any?): ByteArray {
        val buf = ByteArrayOutputStream()
        return ObjectOutputStream(buf).use { oos ->
            oos.writeObject(o)
            buf.toByteArray()
        }
    }

    // byte 转Bit二进制字符串
    fun byteToBit(bytes: ByteArray, sb: StringBuilder) {
        // Appends to the caller's builder rather than returning, so several arrays can be joined
        // into one string.
        var z: Int
        for (i in 0 until bytes.size * 8) {
            // Shifts the byte left by the bit index within it and masks 0x80, testing bits most
            // significant first; e.g. byte 0x05 appends 00000101.
            z = bytes[i / 8].toInt() shl i % 8 and 0x80
            sb.append(if (z == 0) '0' else '1')
        }
    }
    /**
     * Uses the same bit walk into a fresh builder; an empty array yields an empty string.
     */
    fun byteToBit(bytes: ByteArray): String {
        var z: Int
        val bit: StringBuilder = StringBuilder()
        for (i in 0 until bytes.size * 8) {
            z = bytes[i / 8].toInt() shl i % 8 and 0x80
            bit.append(if (z == 0) '0' else '1')
        }
        return bit.toString()
    }

}
