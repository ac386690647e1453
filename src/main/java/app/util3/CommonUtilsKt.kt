/*
 * Small shared helpers: string concatenators and builders, Parcel read and write steps, image
 * animation, Rx scheduling and stage-number mapping. Some helpers throw NullPointerException or
 * ClassCastException under fixed conditions. Several take a caller's StringBuilder and return its
 * whole content, so earlier text stays in the result. The rest are thin wrappers, and the
 * receiver-style overloads get separate JVM names.
 */
@file:JvmName("CommonUtilsKt")

package app.util3

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.locale.JsonUtils
import app.locale.Logger
import app.api.ApiSchedulers
import com.qc31.gd_gps.entity.HBaseBean
import kotlin.jvm.internal.Intrinsics
import org.conscrypt.OpenSSLProvider
import java.util.ArrayList

import io.reactivex.rxjava3.core.Observable
/**
 * Only stages 4 and 5 give true, and 1 to 3 give false. Any other value, 6 included, throws
 * NullPointerException.
 */
fun Int.isSourceStage(): Boolean {
    when (this) {
        1 -> return false
        2 -> return false
        3 -> return false
        4 -> return true
        5 -> return true
        else -> throw NullPointerException()
    }
}
/** The request on the io scheduler, its result on the main thread (receiver is the same source). */
fun <T : Any> combineSources(receiver: Observable<*>, source: Observable<T>): Observable<T> =
    ApiSchedulers.applySchedulers(source)
fun concatTwo(a: String, b: String): String = a.plus(b)
fun concatThree(a: String, b: String, c: String): String = a.plus(b).plus(c)

fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
    a.plus(b).plus(c).plus(d).plus(e)

/**
 * The count is written first. The caller then writes each element from the returned iterator, so a
 * reader can read the count and then that many items.
 */
fun writeSizeAndIterator(list: List<*>, parcel: Parcel): Iterator<*> {
    parcel.writeInt(list.size)
    return list.iterator()
}

fun playAnimation(view: ImageView, animRes: Int, fillAfter: Boolean) {
    val animation = AnimationUtils.loadAnimation(view.context, animRes)
    animation.fillAfter = fillAfter
    view.startAnimation(animation)
}
/**
 * The null check applies to context, with parameterName in the message, but the intent is built
 * from context1.
 */
fun newIntent(context: Context?, parameterName: String, context1: Context, c: Class<*>): Intent {
    Intrinsics.checkNotNullExpressionValue(context, parameterName)
    return Intent(context1, c)
}

/**
 * The result wraps on overflow. For example, f = 0f (hash 0), i = 3 and i1 = 31 give (3 + 0) * 31
 * = 93.
 */
fun hashFloat(f: Float, i: Int, i1: Int): Int = (i + f.hashCode()) * i1

fun hashDouble(i: Int, i1: Int, d: Double): Int = (i + d.hashCode()) * i1

/**
 * Reads one element with the creator, appends it to the list and returns i + i1 as the next loop
 * index.
 */
fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, i: Int, i1: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return i + i1
}

/** The result of this answer, a JSON array, as a list of [c]. */
fun <T> HBaseBean.parseResultList(c: Class<T>): ArrayList<T> =
    JsonUtils.fromJsonList("$result", c)

/** The values of [source] without its subject side (receiver is the same source). */
fun <T : Any> createMapper(receiver: Observable<*>, source: Observable<T>): Observable<T> = source.hide()

/**
 * The order is s, i, s1, i1, s2, so (1, "x=", 2, ", y=", "") gives "x=1, y=2".
 */
fun buildMessage(i: Int, s: String, i1: Int, s1: String, s2: String): String =
    StringBuilder(s).append(i).append(s1).append(i1).append(s2).toString()

fun throwIfZero(i: Int) {
    if (i != 0)
        return
    throw NullPointerException()
}

/**
 * The flag sits between the two texts, so ("on=", ")", true) logs "on=true)".
 */
fun logMessage(s: String, s1: String, flag: Boolean) {
    Logger.log(StringBuilder(s).append(flag).append(s1).toString())
}

fun appendTwoStrings(s: String, s1: String, builder: StringBuilder): String {
    builder.append(s)
    builder.append(s1)
    return builder.toString()
}

fun appendIntAndString(builder: StringBuilder, i: Int, s: String): String {
    builder.append(i)
    builder.append(s)
    return builder.toString()
}

/**
 * Only i == 0 throws. The method skips the stack frames up to and through the Intrinsics ones and
 * names the next frame's method in the message. With no such frame, the message names just the
 * parameter.
 */
fun throwParameterNull(i: Int, s: String) {
    if (i == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        val name = Intrinsics::class.java.name
        var index = 0
        while (index < stackTrace.size && stackTrace[index].className != name) index++
        while (index < stackTrace.size && stackTrace[index].className == name) index++
        val element = stackTrace.getOrNull(index)
            ?: throw NullPointerException("Parameter specified as non-null is null: parameter " + s)
        throw NullPointerException(
            "Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter " + s
        )
    }
}

/**
 * The provider entry under s2 gets the builder's whole content after s and s1 are added.
 */
fun appendAndPut(builder: StringBuilder, s: String, s1: String, provider: OpenSSLProvider, s2: String) {
    builder.append(s)
    builder.append(s1)
    provider.put(s2, builder.toString())
}

fun appendObjectAndString(builder: StringBuilder, value: Any?, s: String): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

/**
 * A null value passes; any non-null value throws ClassCastException.
 */
fun checkCast(value: Any?) {
    if (value == null) return
    throw ClassCastException()
}

/**
 * Stores two key/value pairs and returns a new empty builder, not one that holds them.
 */
fun putTwoPairs(provider: OpenSSLProvider, s: String, s1: String, s2: String, s3: String): StringBuilder {
    provider.put(s, s1)
    provider.put(s2, s3)
    return StringBuilder()
}

/**
 * Values outside 1–6 give the text "null", not a null reference.
 */
fun stageName(i: Int): String = when (i) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

/** The request on the io scheduler, its result on the main thread. */
fun <T : Any> Observable<T>.io2Main(): Observable<T> =
    subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

/** playAnimation on this view. */
@JvmName("playAnimationOn")
fun ImageView.playAnimation(animRes: Int, fillAfter: Boolean) = playAnimation(this, animRes, fillAfter)

/** logMessage with this text first. */
@JvmName("logMessageOf")
fun String.logMessage(s1: String, flag: Boolean) = logMessage(this, s1, flag)

/** concatThree with this text first. */
@JvmName("concatThreeOf")
fun String.concatThree(b: String, c: String): String = concatThree(this, b, c)

/** concatFive with this text first. */
@JvmName("concatFiveOf")
fun String.concatFive(b: String, c: String, d: String, e: String): String = concatFive(this, b, c, d, e)
