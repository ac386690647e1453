package login

import androidx.lifecycle.MutableLiveData
import app.util2.MenuManager
import app.util2.PlateColors
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * State of the login screen. A login goes out through [MenuManager.login]; its success is handled
 * by LoginResultConsumer (session, saved account, menus, home mode), and a failure comes back on
 * MenuManager's toast event with the server's message, which is passed on to [errorMessageBus].
 */
class LoginViewModel : AutoDisposeViewModel() {

    /** Messages shown in an alert: the server's answer to a failed login. */
    val errorMessageBus: PublishSubject<String> = PublishSubject.create()

    /** The selected platform entry, now and on each change. */
    val userInfoObservable: Observable<UserInfo> get() = AppSession.userSession().b()

    /** "user" or "car". */
    var loginType = "user"

    val saveListBus = MutableLiveData<MutableList<UserInfo>>()
    val regionsBus: PublishSubject<Any> = PublishSubject.create()
    val deleteBus: PublishSubject<Boolean> = PublishSubject.create()
    val authorizationBus: PublishSubject<Any> = PublishSubject.create()

    /** A form check that refused the login (string resource). */
    val messageBus = MutableLiveData<Int>()

    var userAuthorized = false
    var carAuthorized = false

    /** Plate colour of a car login: dictionary id, name and its background colour code. */
    var colorId = ""
    var plateColor = ""
    var plateColorCode = ""
    var isColorSelected = false

    var disposable: Disposable? = null
    var timerDisposable: Disposable? = null

    /** The quick-login switch (login without the password row). */
    var switchOn = false

    init {
        disposable = MenuManager.toastViewModel
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val message = (it as? ToastEntity)?.toast ?: ""
                if (message.isNotEmpty()) errorMessageBus.onNext(message)
            }
        // The server's plate colours (dictionary PLATE_COLOR) that a car login picks from.
        app.report.LazyFactory(20).invoke()
    }

    fun isSwitchOn(): Boolean = switchOn

    fun toColorCode(colorId: String): String = PlateColors.colorCodes[colorId] ?: ""

    /**
     * Checks run in this order: account, then password; the first one missing is reported and no
     * request is sent.
     */
    fun loginByPassword(
        ip: String, port: String, userId: String, pwd: String,
        isRemember: Boolean, isAuto: Boolean
    ) {
        if (userId.isEmpty()) {
            messageBus.value = if (loginType == "user") R.string.app_lhc_042 else R.string.app_lhc_040
            return
        }
        if (pwd.isEmpty()) {
            messageBus.value = R.string.app_lhc_041
            return
        }
        MenuManager.login(
            ip, port, userId, pwd, loginType, if (loginType == "car") colorId else "",
            false, "", plateColor, isRemember, isAuto, true
        )
    }

    /** Login without the password row: the account (and, for a car, its plate colour id) only. */
    fun quickLogin(userId: String, colorId: String) {
        if (userId.isEmpty()) {
            messageBus.value = if (loginType == "user") R.string.app_lhc_042 else R.string.app_lhc_040
            return
        }
        MenuManager.login(AppSession.host, AppSession.port, userId, "", loginType, colorId, false, "", plateColor)
    }

    override fun onCleared() {
        disposable?.dispose()
        timerDisposable?.dispose()
        super.onCleared()
    }
}
