package app.storage

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.Rational
import androidx.appcompat.content.res.AppCompatResources
import app.menu.MenuRouter
import com.tencent.mmkv.MMKV

/**
 * The app's two key-value stores, opened by BaseApplication: defaultKv for settings and cacheKv
 * ("save_key") for what outlives a logout (server, account, login flags). Each key lives in one
 * store; the write and read helpers below pick it by key.
 */
object MmkvHolder {
    @JvmField
    var defaultKv: MMKV? = null

    @JvmField
    var cacheKv: MMKV? = null

    /** Keys kept in cacheKv; every other key is in defaultKv. */
    private val SAVED_KEYS = hashSetOf(
        "ip", "port", "HTTPS", "userId", "password", "login_type", "color_id", "login_index",
        "login_users", "loginInfo", "setHost", "isAuto", "isAgree", "isAgrees", "isAgreed",
        "isAgreeLogin", "isChecked", "fastTitle", "isSplash", "isMainPopup", "isMenuReal",
        "isShowMulti", "isShowClear", "isShowGuide", "isShowCarBase", "isShowLinePopup",
        "isSimpleMonitor", "isLineCarOpen", "isLineInfoOpen", "isMapCarOpen", "isMapInfoOpen",
        "GSYVideoType", "info_first"
    )

    @JvmStatic
    val defaultMMKV: MMKV
        get() = defaultKv ?: throw IllegalStateException("MMKV not initialized")

    @JvmStatic
    val defaultMmkv: MMKV
        get() = defaultMMKV

    @JvmStatic
    val saveMMKV: MMKV
        get() = cacheKv ?: throw IllegalStateException("MMKV not initialized")

    @JvmStatic
    val saveMmkv: MMKV
        get() = saveMMKV

    private fun store(key: String): MMKV = if (key in SAVED_KEYS) saveMMKV else defaultMMKV

    /** Writes a String, Boolean, Int, Long, Float, Double, ByteArray or Parcelable; null removes the key. */
    @JvmStatic
    fun put(value: Any?, key: String) {
        val kv = store(key)
        when (value) {
            null -> kv.removeValueForKey(key)
            is String -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is ByteArray -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    @JvmStatic
    fun save(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun encode(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun putValue(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun putSetting(value: Any?, key: String) = put(value, key)

    @JvmStatic
    fun putBoolean(value: Boolean, key: String) = put(value, key)

    @JvmStatic
    fun saveBool(value: Boolean, key: String) = put(value, key)

    @JvmStatic
    fun putString(value: String?, key: String) = put(value, key)

    @JvmStatic
    fun saveString(value: String?, key: String) = put(value, key)

    @JvmStatic
    fun encodeString(value: String?, key: String) = put(value, key)

    @JvmStatic
    fun putInt(value: Int, key: String) = put(value, key)

    @JvmStatic
    fun saveInt(value: Int, key: String) = put(value, key)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String =
        store(key).decodeString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store(key).decodeBool(key, defaultValue)

    @JvmStatic
    fun readSetting(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun readFlag(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun getFlag(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun getInt(key: String): Int = store(key).decodeInt(key, 0)

    /** Refresh period of the map markers in seconds, 10 when never set. */
    @JvmStatic
    fun getMapRefreshTimeSetting(): Int = defaultMMKV.decodeInt("refresh_time", 10)

    @JvmStatic
    fun getPageSize(): Int = getMapRefreshTimeSetting()

    /** The saved server entries, as written by saveLoginUsers. */
    @JvmStatic
    fun <T : Parcelable> getObject(type: Class<T>): T? = saveMMKV.decodeParcelable("login_users", type)

    @JvmStatic
    fun saveLoginUsers(users: Parcelable) = put(users, "login_users")

    @JvmStatic
    fun setUserList(users: Parcelable) = saveLoginUsers(users)

    /** The screen a menu key opens. */
    @JvmStatic
    fun activityClassOf(key: String): Class<out Activity> = MenuRouter.activityClassOf(key)

    @JvmStatic
    fun activityClassFor(key: String): Class<out Activity> = activityClassOf(key)

    @JvmStatic
    fun parseKey(key: String): Class<out Activity> = activityClassOf(key)

    @JvmStatic
    fun funType(key: String): Class<out Activity> = activityClassOf(key)

    /** Seconds of a Cache-Control value; a bad number gives -1, a huge one Int.MAX_VALUE. */
    @JvmStatic
    fun parseSeconds(value: String): Int {
        return try {
            val seconds = value.toLong()
            when {
                seconds > Int.MAX_VALUE -> Int.MAX_VALUE
                seconds < 0 -> 0
                else -> seconds.toInt()
            }
        } catch (e: NumberFormatException) {
            -1
        }
    }

    /** The aspect ratio as seen after turning by the given degrees. */
    @JvmStatic
    fun rotateByDegrees(degrees: Int, ratio: Rational?): Rational? {
        if (ratio == null) return null
        return if (degrees == 90 || degrees == 270) Rational(ratio.denominator, ratio.numerator)
        else Rational(ratio.numerator, ratio.denominator)
    }

    @JvmStatic
    fun checkNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    /** Which columns of the car list are shown, as saved by ListMonitorClickHandler. */
    @JvmField
    val settings = ListColumns()

    class ListColumns {
        val flagSeven: Boolean get() = getBoolean("isTimeShow", true)
        val flagSix: Boolean get() = getBoolean("isStateShow", true)
        val flagFive: Boolean get() = getBoolean("isSpeedShow", true)
        val flagTwo: Boolean get() = getBoolean("isDriverShow", true)
        val flagThree: Boolean get() = getBoolean("isMileShow", true)
        val flagFour: Boolean get() = getBoolean("isRunStopShow", true)
        val flagNine: Boolean get() = getBoolean("isOilShow", true)
        val flagEleven: Boolean get() = getBoolean("isWaterShow", true)
        val flagTen: Boolean get() = getBoolean("isTempShow", true)
        val flagOne: Boolean get() = getBoolean("isDempShow", true)
        val flagEight: Boolean get() = getBoolean("isLoadShow", true)
    }
}
