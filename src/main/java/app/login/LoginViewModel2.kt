/*
 * Holds the login screen's state and starts login requests, while LoginCallback instances update
 * its fields as results and countdown ticks arrive. attemptLogin validates input in a fixed order
 * and then hands off to MenuManager.login. login and autoLogin instead call ApiClient.loginCar
 * directly and route outcomes to numbered LoginCallback branches. Each of the two countdowns pairs
 * a counter starting at 60, a finished flag, a lazily created emitter and the Disposable of its
 * running interval.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.util2.MenuManager
import app.util2.AppFlags
import app.util.ViewBindings
import app.di.ViewUtils
import app.subject.EmptyPlaceholder
import app.gps.detail.ActionConsumer
import app.history.ToastViewModel
import app.util2.AppUtils
import app.report.LazyFactory
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import app.storage.MmkvHolder
import io.reactivex.rxjava3.disposables.Disposable
import app.locale.Logger
import com.bumptech.glide.loginHost
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Dictionary
import com.qc31.gd_gps.entity.LoginPre
import com.qc31.gd_gps.entity.UserInfo

class LoginViewModel2 : ToastViewModel() {
    var selectedPosition: Int = 0
    var checked: Boolean = false
    /**
     * Set when LoginCallback branch 6 starts the interval; nulled when the countdown ends, is
     * reset or the view model is cleared.
     */
    var smsCountdownTask: Disposable? = null
    /**
     * Set from the server's loginSms flag after login; while it is true, attemptLogin refuses to
     * continue without smsCode.
     */
    var smsRequired: Boolean = false
    var userInfoLoginPending: Boolean = false
    var resendCountdownTask: Disposable? = null
    var loginType: String = "user"
    var validateCode: String = ""
    var plateColor: String = ""
    val userList = ArrayList<Any>()

    // Emits false when the login agreement still has to be accepted
    val agreeLoginEvent = ViewUtils.createUnsafeLazy(LazyFactory(21))
    /**
     * Decremented once per tick and restored to 60 whenever the countdown ends or is reset.
     */
    var smsCountdown: Int = 60
    val smsCountdownLiveData = ViewUtils.createUnsafeLazy(LazyFactory(22))
    var smsCountdownFinished: Boolean = true
    var smsCode: String = ""
    val loginResultLiveData = MutableLiveData<LoginPre>()
    var resendCountdown: Int = 60
    val resendCountdownLiveData =
        ViewUtils.createUnsafeLazy(LazyFactory(23))
    var resendCountdownFinished: Boolean = true
    val toastLiveData = ViewUtils.createUnsafeLazy(LazyFactory(24))
    var checkResult: String = ""
    val stateLiveData = MutableLiveData<Any>()

    companion object {
        // Linear search by plate colour id. It returns 0 when the first entry matches, when
        // nothing matches and when the list is null, so these three cases give the same answer.
        fun indexOfPlateColor(colorId: String): Int {
            val plateColors = AppFlags.plateColors
            if (plateColors != null) {
                for ((index, item) in plateColors.withIndex()) {
                    if ((item as Dictionary.PlateColor).id == colorId) {
                        return index
                    }
                }
            }
            return 0
        }

        // Reads the stored agreement flag; a missing value counts as not agreed.
        fun isAgreeLogin(): Boolean {
            return MmkvHolder.saveMMKV.decodeBool("isAgreeLogin", false)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        this.smsCountdownTask?.dispose()
        this.smsCountdownTask = null
        this.resendCountdownTask?.dispose()
        this.resendCountdownTask = null
    }

    @Suppress("UNCHECKED_CAST")
    fun getToastLiveData(): EmptyPlaceholder<Any> = toastLiveData.value as EmptyPlaceholder<Any>

    /**
     * Auto-login sends an empty plate colour; success goes to ActionConsumer with the saved user
     * info, failure to LoginCallback branch 0.
     */
    fun autoLogin(userinfo: UserInfo) {
        this.userInfoLoginPending = false
        @Suppress("UNCHECKED_CAST")
        (ApiClient.loginCar(userinfo.userName, this.loginType, "") as Observable<Any>)
            .to(AutoDispose.autoDisposable(this)).subscribe(
            ActionConsumer(
                this,
                userinfo,
                10
            ), LoginCallback(this, 0)
        )
    }

    /**
     * Loading is switched on before the request; LoginCallback branches 1 and 2 switch it off on
     * success and on error.
     */
    fun login(
        userId: String,
        plateColor: String
    ) {
        setLoading(true)
        @Suppress("UNCHECKED_CAST")
        (ApiClient.loginCar(userId, loginType, plateColor) as Observable<Any>)
            .to(AutoDispose.autoDisposable(this)).subscribe(LoginCallback(this, 1), LoginCallback(this, 2))
    }

    fun attemptLogin(
        address: String?,
        port: String?,
        userId: String,
        pwd: String,
        rememberPwd: Boolean,
        isAutoLogin: Boolean
    ) {
        // Checks stop at the first failure, in this order: empty user id, empty password, missing
        // SMS code when one is required, then the agreement check.
        if (userId.isEmpty()) {
            showToastRes(if (loginType == "user") R.string.app_lhc_042 else R.string.app_lhc_040)
            return
        }
        if (pwd.isEmpty()) {
            showToastRes(R.string.app_lhc_041)
            return
        }
        if (smsRequired &&
            smsCode.isEmpty()
        ) {
            showToastRes(R.string.app_lhc_043)
            return
        }
        // For the two compared hosts, login waits for the agreement: agreeLoginEvent emits false
        // and no request is sent.
        if (("203.0.113.1" == loginHost || "203.0.113.2" == ViewBindings.serverHost) &&
            !isAgreeLogin()
        ) {
            (agreeLoginEvent.value as EmptyPlaceholder<Any>).emit(false)
            return
        }
        setLoading(true)
        Logger.log("show  toastLoading==========true")
        // A null address or port becomes an empty string before the hand-off.
        MenuManager.login(
            address ?: "", port ?: "", userId, pwd, loginType, validateCode, smsRequired, smsCode, plateColor,
            rememberPwd, isAutoLogin, true
        )
    }

    /**
     * Emits -1 rather than the 0 emitted at a natural end, so an explicit reset can be told apart
     * from a finished countdown.
     */
    fun resetSmsCountdown() {
        (smsCountdownLiveData.value as EmptyPlaceholder<Any>).emit(-1)
        smsCountdownFinished = true
        smsCountdown = 60
        smsCountdownTask?.dispose()
        smsCountdownTask = null
    }

    /**
     * Resend counterpart of resetSmsCountdown, called from LoginCallback branch 8.
     */
    fun resetResendCountdown() {
        (resendCountdownLiveData.value as EmptyPlaceholder<Any>).emit(-1)
        resendCountdownFinished = true
        resendCountdown = 60
        resendCountdownTask?.dispose()
        resendCountdownTask = null
    }
}
