/*
 * Turns strings into lowercase hexadecimal digests: genUniqueString uses SHA-256 and getMD5 uses
 * MD5, both over the UTF-8 bytes of the input.
 */
package com.lanrerio.base.utils

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object MD5Util {
    /**
     * Output is always 64 hex characters, two per byte of the 32-byte digest, and equal inputs
     * give equal strings.
     */
    fun genUniqueString(link: String): String {
        val digest = MessageDigest.getInstance("SHA-256") // SHA-256算法的哈希结果长度为256位
        val hash = digest.digest(link.toByteArray(StandardCharsets.UTF_8))
        val builder = StringBuilder()
        for (b in hash) {
            builder.append(String.format("%02x", b)) // %02x表示将字节转换为2位16进制数，如果不足2位则补0。
        }
        return builder.toString()
    }

    private val sHexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    /**
     * 获取MD5码方法
     *
     * @param source 要加密的内容
     * @return 加密之后的16进制字符串
     */
    fun getMD5(source: String): String? {
        // Any exception is only logged and null is returned. Otherwise the result is 32 hex
        // characters.
        var s: String? = null
        try {
            val btInput = source.toByteArray()

            // 获得MD5摘要算法的 MessageDigest 对象
            val mdInst = MessageDigest.getInstance("MD5")
            // 使用指定的字节更新摘要
            mdInst.update(btInput)
            // 获得密文
            val md = mdInst.digest()
            // 把密文转换成十六进制的字符串形式
            val j = md.size
            val str = CharArray(j * 2)
            var k = 0
            for (b in md) {
                // b.toInt() sign-extends, so each nibble is masked with 0xf. The high nibble is
                // written first, so byte 0x3c gives "3c".
                str[k++] = sHexDigits[b.toInt().ushr(4) and 0xf]
                str[k++] = sHexDigits[b.toInt() and 0xf]
            }
            s = String(str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return s
    }
}
