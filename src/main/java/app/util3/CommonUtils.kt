package app.util3

import android.util.Log
import android.widget.ImageView
import app.api.GpsApi
import app.bus.LiveDataBus
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.util2.ScopeHolder
import autodispose2.AutoDisposeConverter
import io.reactivex.rxjava3.core.Observable
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * The shared helpers (services, scopes, Rx, text) under the object name that Kotlin and Java
 * callers reach them through.
 */
object CommonUtils {
    @JvmStatic
    fun createService(timeoutSeconds: Int): GpsApi = AppUtils.createService(timeoutSeconds)

    @JvmStatic
    fun createDefaultService(): GpsApi = AppUtils.createDefaultService()

    @JvmStatic
    fun scopeOf(owner: Any): ScopeHolder = ScopeHolder(owner)

    @JvmStatic
    fun autoDisposable(owner: Any): ScopeHolder = ScopeHolder(owner)

    @JvmStatic
    fun <T : Any> autoDispose(owner: Any): AutoDisposeConverter<T> = AppUtils.autoDispose(owner)

    @JvmStatic
    fun <T : Any> combineSources(receiver: Observable<*>, source: Observable<T>): Observable<T> =
        app.util3.combineSources(receiver, source)

    @JvmStatic
    fun <T : Any> createMapper(receiver: Observable<*>, source: Observable<T>): Observable<T> =
        app.util3.createMapper(receiver, source)

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String = app.util3.concatThree(a, b, c)

    @JvmStatic
    fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
        app.util3.concatFive(a, b, c, d, e)

    @JvmStatic
    fun logMessage(s: String, s1: String, flag: Boolean) = app.util3.logMessage(s, s1, flag)

    @JvmStatic
    fun playAnimation(view: ImageView, animRes: Int, fillAfter: Boolean) =
        app.util3.playAnimation(view, animRes, fillAfter)

    @JvmStatic
    fun dateTimeUtil(): DateTimeUtil = DateTimeUtil.lock.value

    @JvmStatic
    fun liveDataBus(): LiveDataBus = LiveDataBus.getInstance()

    @JvmStatic
    fun toMediaType(type: String): MediaType? = type.toMediaTypeOrNull()

    @JvmStatic
    fun logWarning(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }

    /** A time in ms as "yyyy-MM-dd HH:mm" with [withTime], else as "yyyy-MM-dd". */
    @JvmStatic
    fun formatTime(millis: Long, withTime: Boolean): String =
        if (withTime) dateTimeUtil().minuteFormat.format(millis) else dateTimeUtil().formatDateMillis(millis)
}
