package app.util

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.login.UserSession
import app.permission.PermissionRequest
import app.storage.MmkvHolder
import com.tencent.mmkv.MMKV
import kotlin.reflect.KClass

/**
 * Build settings of the app (set once by AmapApp.onCreate before anything reads them) and the
 * small view, list, storage and permission helpers that share this class.
 */
object ViewBindings {
    @JvmField
    var versionCode: Int = 0

    @JvmField
    var versionName: String = ""

    /** Default server host and port; the one in use is com.bumptech.glide.AppSession.host / port. */
    @JvmField
    var serverHost: String = ""

    @JvmField
    var serverPort: String = ""

    @JvmField
    var debugMode: Boolean = false

    @JvmField
    var language: String = ""

    @JvmField
    var loggingEnabled: Boolean = false

    @JvmField
    var buildDate: String = ""

    @JvmStatic
    val isDebug: Boolean
        get() = debugMode

    /** The version name, sent to the server as the app version. */
    @JvmStatic
    val appVersion: String
        get() = versionName

    /** Sent as the "version" field of the login request. */
    @JvmStatic
    val channel: String
        get() = versionName

    /** Sent as the "version" field of the login check request. */
    @JvmStatic
    val deviceId: String
        get() = versionName

    /** Host of the server in use. */
    @JvmStatic
    val hostIp: String
        get() = com.bumptech.glide.AppSession.host

    /** Platform name of the selected server entry. */
    @JvmStatic
    val hostName: String
        get() {
            val session = UserSession.lock.value
            return session.users.getOrNull(session.loginIndex)?.platform ?: ""
        }

    /** The store kept across logins. */
    @JvmStatic
    val saveMMKV: MMKV
        get() = MmkvHolder.saveMMKV

    @JvmStatic
    fun SaveInt(value: Int, key: String) {
        saveMMKV.encode(key, value)
    }

    @JvmStatic
    fun GetInt(key: String): Int = saveMMKV.decodeInt(key, 0)

    /** The view with the given id inside root, or null. */
    @JvmStatic
    fun findChildViewById(@IdRes id: Int, root: View?): View? {
        if (root == null) return null
        return root.findViewById(id)
    }

    @JvmStatic
    fun j(@IdRes id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1

    @JvmStatic
    fun toArrayList(array: Array<String>): ArrayList<String> = arrayListOf(*array)

    @JvmStatic
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): Lazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

    /** A runtime permission request for an activity. */
    @JvmStatic
    fun permissionRequest(activity: Activity): PermissionRequest = PermissionRequest(activity, null)

    @JvmStatic
    fun permissionRequest(fragment: Fragment): PermissionRequest =
        PermissionRequest(fragment.requireActivity(), fragment)

    @JvmStatic
    fun permissions(activity: Activity): PermissionRequest = permissionRequest(activity)

    @JvmStatic
    fun permissions(fragment: Fragment): PermissionRequest = permissionRequest(fragment)

    @JvmStatic
    fun init(activity: Activity): PermissionRequest = permissionRequest(activity)

    @JvmStatic
    fun initPermissions(activity: Activity): PermissionRequest = permissionRequest(activity)

    @JvmStatic
    fun initPermissions(fragment: Fragment): PermissionRequest = permissionRequest(fragment)
}
