package app.handlers

import app.locale.LanguageManager
import app.locale.CacheManager
import app.core.Services
import app.event.StateEvent
import rx.RxHelper
import app.util2.MenuManager
import app.map.PlateColorCallbacks
import app.net.ApiMapper
import app.util2.AppUtils

import androidx.lifecycle.MutableLiveData
class SetHostViewModel : app.history.ToastViewModel() {
    val listData = MutableLiveData<Any>()
    /**
     * listState and busyState refer to the same objects as listData and busyData.
     */
    val listState = listData
    val busyData = MutableLiveData<Boolean>()
    val busyState = busyData
    /**
     * account, password and privacyAccepted are read by SetHostLoadCallback kinds 3 and 4.
     */
    var account = ""
    var password = ""
    /**
     * Created on first access.
     */
    val loginEvent by lazy { StateEvent<Int>() }
    var privacyAccepted = false

    fun isAgreedToTerms() = CacheManager.saveMMKV.decodeBool("isAgreed", false)

    /**
     * The fixed values are assigned before the network resets; after that it does the same steps
     * as LoginViewModel.loginDefaultAccount.
     */
    fun loginDefaultAccount() {
        val gpsHost = "203.0.113.10"
        com.bumptech.glide.c_2.a = gpsHost
        val gpsPort = "9999"
        com.bumptech.glide.c_2.b = gpsPort
        com.bumptech.glide.c_2.o_3 = false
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
        val plateColors = Services.api().service.dictionary("PLATE_COLOR", false, LanguageManager.language)
        RxHelper.ioToMain(plateColors, plateColors).map(ApiMapper.plateColor)
            .subscribe(PlateColorCallbacks.onSuccess, PlateColorCallbacks.onError)
    }

}
