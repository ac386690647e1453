package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.view.Surface
import app.coroutine.context.CombinedContext
import app.coroutine.context.EmptyContext
import app.login.UserSession
import app.util.ViewBindings
import app.util2.WeChatShareHelper
import com.qc31.baselibrary.custom.MToast
import io.reactivex.rxjava3.exceptions.Exceptions
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The app's session (server, account and the rights sent at login) and its toast helpers. It
 * lives in Glide's package only because the build moved it there.
 */
object c_2 {
    /** Host of the server in use; set by the server setting, the saved "ip" or the login. */
    @JvmField
    var a: String = ViewBindings.serverHost

    /** Port of the server in use. */
    @JvmField
    var b: String = ViewBindings.serverPort

    /** Account (user id) of the login. */
    @JvmField
    var c: String = ""

    /** Password as typed. */
    @JvmField
    var d: String = ""

    /** Password digest sent to the server. */
    @JvmField
    var e: String = ""

    /** Car id of a car login. */
    @JvmField
    var f: String? = ""

    /** Video channels of a car login. */
    @JvmField
    var g: String? = ""

    /** Company id. */
    @JvmField
    var h: String = ""

    /** Number of cars of the account. */
    @JvmField
    var i: Int = 0

    /** Session id of the login. */
    @JvmField
    var j: String = ""

    /** Right to real-time video. */
    @JvmField
    var k: Boolean = false

    /** Right to history video. */
    @JvmField
    var l: Boolean = false

    /** Right to listen in on video. */
    @JvmField
    var m: Boolean = false

    /** The home data page is among the menus. */
    @JvmField
    var n: Boolean = false

    /** The server is reached over https. */
    @JvmField
    var o_3: Boolean = false

    /** Set by the home mode "3" (location only): talk and video functions are left out. */
    @JvmField
    var p: Boolean = false

    /** Login type: "user" or "car". */
    @JvmField
    var q: String = "user"

    /** Server version date (yyyyMMdd). */
    @JvmField
    var r: Int = 20240829

    /** Features of servers from 2025-01-09, 2024-12-19 and 2025-04-22 on. */
    @JvmField
    var s: Boolean = false

    @JvmField
    var t: Boolean = false

    @JvmField
    var u: Boolean = false

    /** Due date of the account. */
    @JvmField
    var v: String = ""

    /** Push client id. */
    @JvmField
    var w: String = ""

    /** Links of the three home adverts. */
    @JvmField
    var x: String = ""

    @JvmField
    var y: String = ""

    @JvmField
    var z: String = ""

    /** The saved server list and the selected entry. */
    @JvmStatic
    fun i(): UserSession = UserSession.lock.value

    @JvmStatic
    fun h(): WeChatShareHelper = WeChatShareHelper.lazyInstance.value

    @JvmStatic
    fun B(resId: Int, context: Context) = MToast.showShortToast(context, context.getString(resId))

    @JvmStatic
    fun C(context: Context, resId: Int) = MToast.showShortToast(context, context.getString(resId))

    @JvmStatic
    fun D(context: Context, message: String) = MToast.showShortToast(context, message)

    @JvmStatic
    fun E(message: String, context: Context) = MToast.showShortToast(context, message)

    @JvmStatic
    fun F(context: Context, message: Any?) = MToast.showShortToast(context, message.toString())

    @JvmStatic
    fun v(resId: Int, context: Context) = MToast.showShortToast(context, context.getString(resId))

    @JvmStatic
    fun w(resId: Int, context: Context) = MToast.showShortToast(context, context.getString(resId))

    @JvmStatic
    fun x(context: Context, message: String) = MToast.showShortToast(context, message)

    /** Reports success to the screen that started this one. */
    @JvmStatic
    fun u(activity: Activity) = activity.setResult(Activity.RESULT_OK)

    /** Rethrows errors that must not be caught (VirtualMachineError, ThreadDeath, LinkageError). */
    @JvmStatic
    fun A(error: Throwable) = Exceptions.throwIfFatal(error)

    /** Degrees of a Surface rotation constant. */
    @JvmStatic
    fun z(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }

    /** context + other: other's elements replace those with the same key, the interceptor stays last. */
    @JvmStatic
    fun s(context: CoroutineContext, other: CoroutineContext): CoroutineContext {
        if (other === EmptyContext) return context
        return other.fold(context) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyContext) {
                element
            } else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(removed, element)
                } else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor)
                }
            }
        }
    }
}
