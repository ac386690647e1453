package app.listener2

import android.app.Application
import android.content.Context
import app.core.ActivityRegistry
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * The application context (set when the application starts, see TaskInvoker kind 4), the screen
 * registry and the global error report.
 */
object AppContextHolder {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var application: Application? = null

    @JvmStatic
    val context: Context?
        get() = appContext

    @JvmStatic
    fun getString(resId: Int): String =
        (appContext ?: throw Exception("appContext  not initialized")).getString(resId)

    @JvmStatic
    fun i(resId: Int): String = getString(resId)

    /** Hands an error nobody can take to the global RxJava error handler. */
    @JvmStatic
    fun onError(error: Throwable) = RxJavaPlugins.onError(error)

    @JvmStatic
    fun reportError(error: Throwable) = onError(error)

    /** The registry of screens looked up by name. */
    @JvmStatic
    fun getInstance(): ActivityRegistry = (ActivityRegistry.lock as Lazy<*>).value as ActivityRegistry

    @JvmStatic
    fun getActivityRegistry(): ActivityRegistry = getInstance()

    @JvmStatic
    val activityRegistry: ActivityRegistry
        @JvmName("activityRegistryValue") get() = getInstance()
}
