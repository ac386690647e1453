/*
 * Wraps two MMKV key-value stores: a default store for everyday values and a second store for
 * values kept permanently, each with its own ID and crypt key. init must run first, because both
 * stores are lateinit fields and any read or write before it throws
 * UninitializedPropertyAccessException. Writes pick the matching MMKV encode overload from the
 * value's runtime type. Reads pass fixed or caller-supplied defaults for missing keys.
 */
package com.qc31.baselibrary.utils

import android.app.Application
import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

/**
 * 项目中常用数据保存管理类
 */
object CacheMMKV {

    /**
     * 默认的
     */
    private lateinit var defaultMMKV: MMKV
    /**
     * 需要永久性保存的
     */
    private lateinit var saveMMKV: MMKV

    fun init(application: Application) {
        // Both stores live in an mmkv_cache folder under the app's private files directory, and
        // initialize has to come before any mmkvWithID call.
        MMKV.initialize(application.filesDir.absolutePath + "/mmkv_cache")
        // The third argument is the crypt key, so this store is encrypted, and !! turns a null
        // result into a NullPointerException at startup.
        defaultMMKV = MMKV.mmkvWithID("default", MMKV.SINGLE_PROCESS_MODE, "default_key")!!
        saveMMKV = MMKV.mmkvWithID("cache", MMKV.SINGLE_PROCESS_MODE, "save_key")!!
    }

    // ---------------------------------------------------------- 下面是默认存储的数据 ------------------------------------------------

    /**
     * 存储各种数据类型的数据
     */
    fun encode(key: String, value: Any) {
        // Types not listed here, such as Short or List, match no branch and nothing is stored;
        // string sets go through the Set<String> overload instead.
        when (value) {
            is String -> defaultMMKV.encode(key, value)
            is Int -> defaultMMKV.encode(key, value)
            is Long -> defaultMMKV.encode(key, value)
            is Float -> defaultMMKV.encode(key, value)
            is Double -> defaultMMKV.encode(key, value)
            is Boolean -> defaultMMKV.encode(key, value)
            is ByteArray -> defaultMMKV.encode(key, value)
        }
    }

    fun encode(key: String, value: Set<String>?) {
        // A null set writes nothing and leaves any value already under the key untouched.
        value?.apply {
            defaultMMKV.encode(key, value)
        }
    }

    /**
     * 获取各种数据类型
     */
    fun decodeInt(key: String, defaultValue: Int = 0): Int {
        return defaultMMKV.decodeInt(key, defaultValue)
    }

    fun decodeDouble(key: String): Double {
        return defaultMMKV.decodeDouble(key, 0.0)
    }

    fun decodeLong(key: String): Long {
        return defaultMMKV.decodeLong(key, 0L)
    }

    fun decodeBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return defaultMMKV.decodeBool(key, defaultValue)
    }

    fun decodeFloat(key: String): Float {
        return defaultMMKV.decodeFloat(key, 0.0f)
    }

    fun decodeByteArray(key: String): ByteArray? {
        return defaultMMKV.decodeBytes(key)
    }

    fun decodeString(key: String, defaultValue: String= ""): String {
        // If MMKV returns null, the elvis fallback gives an empty string rather than defaultValue.
        return defaultMMKV.decodeString(key, defaultValue) ?: ""
    }

    fun decodeStringSet(key: String): Set<String>? {
        // A missing key returns the empty set passed as the default.
        return defaultMMKV.decodeStringSet(key, Collections.emptySet())
    }

    /**
     *  删除指定键值对应的数据
     */
    fun removeKey(key: String) {
        defaultMMKV.removeValueForKey(key)
    }

    /**
     *  清除默认存储的全部数据
     */
    fun clearDefAll() {
        // Only the default store is wiped, and saveMMKV keeps its data.
        defaultMMKV.clearAll()
    }

    /**
     *    存储自定义对象
     */
    fun <T : Parcelable> encodeParcelable(key: String, value: T) {
        defaultMMKV.encode(key, value)
    }

    /**
     *    获取自定义对象
     */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return defaultMMKV.decodeParcelable(key, tClass)
    }

    //------------------------------------------------------------以下是保存需要永久性存储的数据------------------------------------------------------------

    /**
     * 存储各种数据类型的数据
     */
    fun encodeSave(key: String, value: Any) {
        // Follows the same type dispatch as encode but writes to saveMMKV, so unlisted types are
        // also dropped here.
        when (value) {
            is String -> saveMMKV.encode(key, value)
            is Int -> saveMMKV.encode(key, value)
            is Long -> saveMMKV.encode(key, value)
            is Float -> saveMMKV.encode(key, value)
            is Double -> saveMMKV.encode(key, value)
            is Boolean -> saveMMKV.encode(key, value)
            is ByteArray -> saveMMKV.encode(key, value)
        }
    }

    /**
     * 获取各种数据类型
     */
    fun decodeIntSave(key: String): Int {
        return saveMMKV.decodeInt(key, 0)
    }

    fun decodeStringSave(key: String, defaultValue: String= ""): String {
        return saveMMKV.decodeString(key, defaultValue) ?: ""
    }

    fun decodeBooleanSave(key: String, defaultValue: Boolean = false): Boolean {
        return saveMMKV.decodeBool(key, defaultValue)
    }

    fun decodeFloatSave(key: String): Float {
        return saveMMKV.decodeFloat(key, 0.0f)
    }

    fun decodeByteArraySave(key: String): ByteArray? {
        return saveMMKV.decodeBytes(key)
    }

    /**
     *    存储自定义对象
     */
    fun <T : Parcelable> encodeParcelableSave(key: String, value: T) {
        MLog.e("key==$key"+" value="+value)
        saveMMKV.encode(key, value)
    }

    /**
     *    获取自定义对象
     */
    fun <T : Parcelable> decodeParcelableSave(key: String, tClass: Class<T>): T? {
        // The value is decoded once for the MLog.e call and again for the return.
        MLog.e("书水电费水电费积分===" + saveMMKV.decodeParcelable(key, tClass))
        return saveMMKV.decodeParcelable(key, tClass)
    }

    /**
     *  删除指定键值对应的数据
     */
    fun removeKeyS(key: String) {
        saveMMKV.removeValueForKey(key)
    }

    /**
     *  清除永久存储的全部数据
     */
    fun clearSaveAll() {
        // Only the permanent store is wiped, and defaultMMKV keeps its data.
        saveMMKV.clearAll()
    }
}
