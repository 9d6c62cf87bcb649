/*
 * Stores simple key-value data in one MMKV instance that init opens in multi-process mode, and
 * every other method reads or writes through it. Before init, mmkv is null: the safe-call methods
 * do nothing or return null, while decodeInt, decodeBoolean and both decodeFloat overloads throw a
 * NullPointerException. getBeans and getBean read a JSON string saved under a key and parse it
 * with GsonUtil.
 */
package com.lanrerio.base.utils

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import java.util.Collections

/**
 * Description：MMKVUtil 用于 本地简单数据 存储
 */
object MMKVUtil {
    private var mmkv: MMKV? = null

    /**
     * 初始化MMKV
     */
    fun init(context: Context) {
        // Must run before any other call; calling it again replaces the shared instance.
        mmkv = MMKV.mmkvWithID("mymmkv", MMKV.MULTI_PROCESS_MODE, MMKV.initialize(context))
    }

    /**
     * 动态类型，根据 value 的类型，自动编码
     */
    fun encode(key: String, value: Any?) {
        Log.d("lanrerio", "encode：$key===$value")
        // Only the listed types are written; a null value or any other type, such as a Parcelable
        // or a Set, stores nothing, so use encodeParcelable or encodeSet for those.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            is Void -> {}
        }
    }

    /**
     * 编码 可序列化对象
     */
    fun <T : Parcelable> encodeParcelable(key: String, t: T?) {
        // A null value leaves any existing entry untouched; removeKey is needed to delete it.
        if (t == null) {
            return
        }
        mmkv?.encode(key, t)
    }

    /**
     * 编码Set类型数据
     */
    fun encodeSet(key: String, sets: Set<String>?) {
        if (sets == null) {
            return
        }
        mmkv?.encode(key, sets)
    }

    /**
     * Returns defaultValue, -1 unless given, when the key is absent.
     */
    fun decodeInt(key: String, defaultValue: Int = -1): Int {
        return mmkv!!.decodeInt(key, defaultValue)
    }

    fun decodeDouble(key: String): Double? {
        return mmkv?.decodeDouble(key, 0.0)
    }

    fun decodeLong(key: String, defaultValue: Long = -1): Long? {
        return mmkv?.decodeLong(key, defaultValue)
    }

    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv!!.decodeBool(key, defaultValue)
    }

    fun decodeFloat(key: String): Float {
        return mmkv!!.decodeFloat(key, 0f)
    }

    fun decodeFloat(key: String, defaultValue: Float): Float {
        return mmkv!!.decodeFloat(key, defaultValue)
    }

    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }


    /**
     * 解码字符串
     */
    fun decodeString(key: String, defaultValue: String = ""): String? {
        return mmkv?.decodeString(key, defaultValue)
    }

    /**
     * 解码可序列化实体类信息
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    /**
     * A missing or empty string, malformed JSON, or a parsed result that is not a Collection all
     * yield an empty list, since the cast failure is caught too.
     */
    fun getBeans(key: String, typeOfT: Type): MutableList<Any> {
        val s = decodeString(key)
        if (TextUtils.isEmpty(s)) return mutableListOf()
        return try {
            (GsonUtil.getInstance().fromJson<Any>(s, typeOfT) as Collection<Any>).toMutableList()
        } catch (exception: Exception) {
            exception.printStackTrace()
            mutableListOf()
        }
    }

    fun getBean(key: String, typeOfT: Type): Any? {
        // Unlike getBeans, parse errors are not caught here and reach the caller.
        val s = decodeString(key)
        return if (TextUtils.isEmpty(s)) null else GsonUtil.getInstance().fromJson<Any>(s, typeOfT)
    }

    /**
     * 解码Set类型数据
     */
    fun decodeStringSet(key: String): Set<String>? {
        return mmkv?.decodeStringSet(key, Collections.emptySet())
    }

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }

    /**
     * 移除除了指定的key外所有数据
     */
    fun clearAllExcludeKey(vararg args: String) {
        // Removes keys one by one; for keys a, b, c and args "b", a and c are deleted, and with no
        // args every key goes.
        val keys = mmkv?.allKeys()
        val list = keys?.filter { it !in args }
        list?.forEach {
            removeKey(it)
        }
    }
}
