/*
 * Holds login-screen state as LiveData: list results, a busy flag and a status text.
 * loginDefaultAccount points the session at a fixed server, registers a built-in account with
 * MenuManager and loads plate colours. connectWithHost raises the loading state and then runs a
 * HostConnectTask on its own thread.
 */
package app.handlers

import app.locale.LanguageManager
import app.concurrent.TaskThread
import app.locale.CacheManager
import app.core.Services
import rx.RxHelper
import app.util2.MenuManager
import app.map.PlateColorCallbacks
import app.net.ApiMapper
import app.util2.AppUtils

import androidx.lifecycle.MutableLiveData
class LoginViewModel : app.history.ToastViewModel() {
    val loginData = MutableLiveData<Int>()
    /**
     * Refers to the same object as loginData rather than a read-only copy. Observers of either
     * property see every posted value; the same holds for listState and busyState.
     */
    val loginState = loginData
    val listData = MutableLiveData<Any>()
    val listState = listData
    val busyData = MutableLiveData<Boolean>()
    val busyState = busyData
    var statusText = ""

    /**
     * Returns the stored agreement flag, or false when it was never saved.
     */
    fun isAgreedToTerms() = CacheManager.saveMMKV.decodeBool("isAgreed", false)

    fun loginDefaultAccount() {
        val gpsHost = "203.0.113.10"
        com.bumptech.glide.AppSession.host = gpsHost
        val gpsPort = "9999"
        com.bumptech.glide.AppSession.port = gpsPort
        com.bumptech.glide.AppSession.https = false
        AppUtils.resetNetwork()
        Services.api().reset()
        setLoading(true)
        val userName = "demo_user"
        val userPwd = "PASSWORD_PLACEHOLDER"
        val restServerUrl = "user"
        val token = ""
        MenuManager.setAccount(
            gpsHost, gpsPort, userName, userPwd, restServerUrl, token, false,
            false
        )
        // Fetches the plate-colour dictionary in the current language. The result is mapped by
        // ApiMapper.plateColor and delivered to PlateColorCallbacks.
        val plateColors = Services.api().service.dictionary("PLATE_COLOR", false, LanguageManager.language)
        RxHelper.ioToMain(plateColors, plateColors).map(ApiMapper.plateColor)
            .subscribe(PlateColorCallbacks.onSuccess, PlateColorCallbacks.onError)
    }

    fun connectWithHost(newAccount: String, newPassword: String, newPrivacyAccepted: Boolean) {
        setLoading(true)
        TaskThread(
            HostConnectTask(newAccount, newPassword, this, newPrivacyAccepted)
        ).start()
    }
}
