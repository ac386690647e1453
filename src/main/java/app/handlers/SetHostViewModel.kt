/*
 * Holds host-setup state: the host typed into account, the port into password, and privacyAccepted
 * as the HTTPS choice, plus a list, a busy flag and a login event. login checks those inputs and
 * probes the entered server. loginDefaultAccount switches to a fixed server and built-in account
 * and loads plate colours. loginEvent is created on first access.
 */
package app.handlers

import app.locale.LanguageManager
import app.locale.CacheManager
import app.event.StateEvent
import rx.RxHelper
import app.util2.MenuManager
import app.api.ApiClient
import app.api.EntityMapper2
import app.util2.AppUtils
import app.util2.ResultConsumer
import autodispose2.autoDispose
import com.qc31.gd_gps.R

import androidx.lifecycle.MutableLiveData
class SetHostViewModel : app.history.ToastViewModel() {
    val listData = MutableLiveData<Any>()
    val listState = listData
    @JvmField val busyData = MutableLiveData<Boolean>()
    val busyState = busyData
    @JvmField var account = ""
    var password = ""
    val loginEvent by lazy { StateEvent<Int>() }
    @JvmField var privacyAccepted = false

    fun isAgreedToTerms() = CacheManager.saveMMKV.decodeBool("isAgreed", false)

    fun loginDefaultAccount() {
        val gpsHost = "203.0.113.10"
        com.bumptech.glide.AppSession.host = gpsHost
        val gpsPort = "9999"
        com.bumptech.glide.AppSession.port = gpsPort
        com.bumptech.glide.AppSession.https = false
        AppUtils.resetNetwork()
        AppUtils.apiClient().initServices()
        setLoading(true)
        val userName = "demo_user"
        val userPwd = "PASSWORD_PLACEHOLDER"
        val restServerUrl = "user"
        val token = ""

        MenuManager.login(
            gpsHost, gpsPort, userName, userPwd, restServerUrl, token, false,
            isRememberPwd = false
        )
        // Goes through AppUtils.apiClient(), where LoginViewModel uses Services.api(). Results go
        // to the ResultConsumer constants for plate colours and error messages.
        val plateColors = AppUtils.apiClient().api.getDictionary("PLATE_COLOR", false, LanguageManager.language)
        RxHelper.ioToMain(plateColors, plateColors).map(EntityMapper2.dictionary)
            .subscribe(ResultConsumer.PLATE_COLOR_LOADED, ResultConsumer.ERROR_MESSAGE)
    }

    /**
     * Host (account) and port (password) must be filled and the terms accepted, in that order;
     * then the server there is asked for its plate colours. An answer keeps it as the server
     * (SetHostLoadCallback kind 4), an error shows the no-effect toast (kind 5).
     */
    fun login(agreed: Boolean) {
        // Each failed check returns showToastRes's result, so only the first missing input is
        // reported and loading is not raised.
        if (account.isEmpty()) return showToastRes(R.string.PLEASE_CHECK_THE_HOST_INPUT)
        if (password.isEmpty()) return showToastRes(R.string.PLEASE_ENTER_THE_LOGIN_PASSWORD)
        if (!agreed) return showToastRes(R.string.PLEASE_READ_AND_ACCEPT_APP_TERMS)
        setLoading(true)
        val url = (if (privacyAccepted) "https://" else "http://") + account + ":" + password +
                "/gps-web/app/query/sys/getDictionary?types=PLATE_COLOR&validate=false&loginLang=zh_CN"
        ApiClient.fetchByUrl(url).autoDispose(this)
            .subscribe(SetHostLoadCallback(this, 4), SetHostLoadCallback(this, 5))
    }

}
