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
object AppSession {
    /** Host of the server in use; set by the server setting, the saved "ip" or the login. */
    @JvmField
    var host: String = ViewBindings.serverHost

    /** Port of the server in use. */
    @JvmField
    var port: String = ViewBindings.serverPort

    /** Account (user id) of the login. */
    @JvmField
    var account: String = ""

    /** Password as typed. */
    @JvmField
    var password: String = ""

    /** Password digest sent to the server. */
    @JvmField
    var encryptedPassword: String = ""

    /** Car id of a car login. */
    @JvmField
    var carId: String? = ""

    /** Video channels of a car login. */
    @JvmField
    var videoChannels: String? = ""

    /** Company id. */
    @JvmField
    var companyId: String = ""

    /** Number of cars of the account. */
    @JvmField
    var carCount: Int = 0

    /** Session id of the login. */
    @JvmField
    var sessionId: String = ""

    /** Right to real-time video. */
    @JvmField
    var hasRealVideo: Boolean = false

    /** Right to history video. */
    @JvmField
    var hasHistoryVideo: Boolean = false

    /** Right to listen in on video. */
    @JvmField
    var hasVideoListen: Boolean = false

    /** The home data page is among the menus. */
    @JvmField
    var hasHomeData: Boolean = false

    /** The server is reached over https. */
    @JvmField
    var https: Boolean = false

    /** Set by the home mode "3" (location only): talk and video functions are left out. */
    @JvmField
    var locationOnly: Boolean = false

    /** Login type: "user" or "car". */
    @JvmField
    var loginType: String = "user"

    /** Server version date (yyyyMMdd). */
    @JvmField
    var serverVersionDate: Int = 20240829

    /** Features of servers from 2025-01-09, 2024-12-19 and 2025-04-22 on. */
    @JvmField
    var serverFrom20250109: Boolean = false

    @JvmField
    var serverFrom20241219: Boolean = false

    @JvmField
    var serverFrom20250422: Boolean = false

    /** Due date of the account. */
    @JvmField
    var dueDate: String = ""

    /** Push client id. */
    @JvmField
    var pushClientId: String = ""

    /** Links of the three home adverts. */
    @JvmField
    var adLink1: String = ""

    @JvmField
    var adLink2: String = ""

    @JvmField
    var adLink3: String = ""

    /** The saved server list and the selected entry. */
    @JvmStatic
    fun userSession(): UserSession = UserSession.lock.value

    @JvmStatic
    fun shareHelper(): WeChatShareHelper = WeChatShareHelper.lazyInstance.value

    @JvmStatic
    fun showToast(resId: Int, context: Context) = MToast.showShortToast(context, context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, resId: Int) = MToast.showShortToast(context, context.getString(resId))

    @JvmStatic
    fun showToast(context: Context, message: String) = MToast.showShortToast(context, message)

    @JvmStatic
    fun showToast(message: String, context: Context) = MToast.showShortToast(context, message)

    @JvmStatic
    fun showToastOf(context: Context, message: Any?) = MToast.showShortToast(context, message.toString())

    /** Reports success to the screen that started this one. */
    @JvmStatic
    fun setResultOk(activity: Activity) = activity.setResult(Activity.RESULT_OK)

    /** Rethrows errors that must not be caught (VirtualMachineError, ThreadDeath, LinkageError). */
    @JvmStatic
    fun throwIfFatal(error: Throwable) = Exceptions.throwIfFatal(error)

    /** Degrees of a Surface rotation constant. */
    @JvmStatic
    fun rotationDegrees(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }

    /** context + other: other's elements replace those with the same key, the interceptor stays last. */
    @JvmStatic
    fun plusContext(context: CoroutineContext, other: CoroutineContext): CoroutineContext {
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
