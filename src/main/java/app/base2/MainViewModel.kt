package app.base2

import app.api.ApiClient
import app.locale.JsonUtils
import app.bus.LiveDataBus
import app.history.ToastViewModel
import app.util2.AppUtils
import app.media.MediaFiles
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.AppEnv
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GuideBanner
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.UserJson
import com.qc31.gd_gps.entity.Version
import java.util.concurrent.TimeUnit
import app.storage.MmkvHolder

import autodispose2.AutoDispose
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
/**
 * View model for the login screen.
 *
 * Responsibilities:
 * - Logs in with the credentials saved in storage
 * - Runs a three-second countdown
 * - Checks for and downloads APK updates
 */
class MainViewModel : ToastViewModel() {

    // ── Countdown timer state ──
    var timerDisposable: Disposable? = null
    var countdownSeconds = 3
    val ticker = lazy { PublishSubject.create<Int>() }

    /** Emits when the countdown has run out: the welcome screen goes on. */
    val nextSubject: PublishSubject<Any> = PublishSubject.create()

    /** Emits the version the server offers when it is newer than this app. */
    private val updateSubject: PublishSubject<Version> = PublishSubject.create()

    val finishLiveData = MutableLiveData<Any?>()
    val guideLiveData = MutableLiveData<Any?>()

    // ── Custom launch: the account the launching app named ──
    var userStatus = true
    var userData: UserJson? = null

    // ── SMS login state ──
    val smsLoginLiveData = MutableLiveData<Boolean>()

    // ── Startup guide banners ──
    init {
        MonitorSettings.setGuideBanners(
            GuideBanner(R.mipmap.guide_image_1, R.mipmap.guide_bg_1),
            GuideBanner(R.mipmap.guide_image_2, R.mipmap.guide_bg_2),
            GuideBanner(R.mipmap.guide_image_3, R.mipmap.guide_bg_3),
        )
    }

    // ── APK update state ──
    val versionLiveData = MutableLiveData<Version?>()
    val versionView: LiveData<Version?> = versionLiveData
    var latestVersionCode = 0L
    var apkUrl: String? = ""
    val downloadLiveData = MutableLiveData<Any?>()

    val errorLiveData = MutableLiveData<Any?>()
    val errorView: LiveData<Any?> = errorLiveData

    /**
     * Logs in again with the credentials saved in storage.
     */
    fun loginWithSavedAccount() {
        setLoading(true)
        val userId = MmkvHolder.getString("userId", "")
        val loginType = MmkvHolder.getString("login_type", "user")
        val colorId = MmkvHolder.getString("color_id", "")
        login(loginType, userId, MmkvHolder.getString("password", ""), colorId, false, true)
    }

    /**
     * Downloads the APK update from the server.
     */
    fun downloadUpdate() {
        // Check whether the APK already on disk is at least as new
        val info = AppEnv.getContext().getPackageManager().getPackageArchiveInfo(MediaFiles.gpsApkPath, 1)
        val existingVersion = info?.versionName ?: ""
        if (parseVersionCode(existingVersion) >= latestVersionCode) {
            // Already downloaded — skip download
            LiveDataBus.getInstance().with("UpdateVersion", Any::class.java).post(true)
            return
        }
        val url = apkUrl
        if (url != null) {
            val destDir = AppEnv.getDownloadDir(AppEnv.getContext())
            MediaFiles.startDownload(
                url,
                destDir.getPath(),
                "gps_temp.apk",
                app.compat.CompatWrapper(this, 5),
            )
        }
    }

    // ── Login flow ──

    fun login(
        loginType: String,
        userId: String,
        password: String,
        colorId: String,
        rememberPassword: Boolean,
        autoLogin: Boolean,
    ) {
        val observable = ApiClient.loginCar(userId, loginType, colorId)
        val provider = AppUtils.wrapProvider(this)
        val resultConsumer = LoginResultConsumer(this, colorId, userId, password, loginType, rememberPassword, autoLogin)
        val errorConsumer = LoginErrorConsumer(colorId, userId, password, loginType, rememberPassword, autoLogin)
        observable.to(AutoDispose.autoDisposable(provider.getTarget())).subscribe(resultConsumer, errorConsumer)
    }

    // ── Countdown ticker ──

    fun startCountdown() {
        // Emit the current count, then tick every second on the main thread
        ticker.value.onNext(countdownSeconds)
        timerDisposable = Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AppUtils.wrapProvider(this).getTarget()))
            .subscribe(ViewModelActionConsumer(this, 3))
    }

    // ── Version check of the welcome screen ──

    fun versionObservable(): Observable<Version> = updateSubject.hide()

    /**
     * A newer version with a download address is downloaded and offered; otherwise the countdown
     * starts.
     */
    fun handleAppVersion(bean: HBaseBean) {
        val version = JsonUtils.gson.fromJson(bean.result.toString(), Version::class.java)
        ViewModelActionConsumer(this, 1).accept(version)
        if (latestVersionCode > parseVersionCode(MonitorSettings.currentVersion) && !version.url.isNullOrEmpty()) {
            downloadUpdate()
            updateSubject.onNext(version)
        } else {
            startCountdown()
        }
    }

    /** A failed version check is shown, and the start goes on. */
    fun handleError(throwable: Throwable) {
        errorLiveData.postValue(throwable)
        startCountdown()
    }

    fun doLogin(userId: String?, password: String?) {
        login("user", userId.orEmpty(), password.orEmpty(), "", false, true)
    }

    companion object {
        /**
         * Parses a version string like "1.2.3" into a number that orders as the versions do.
         * Up to four parts of three places each, digits alone counted
         * (e.g. "2.0.1" → 2000001000, "3.0.10" → 3000010000).
         */
        fun parseVersionCode(version: String?): Long {
            if (TextUtils.isEmpty(version)) return 0
            return (version!!.split(".").map { s -> s.filter { it.isDigit() }.toLongOrNull() ?: 0L } + listOf(0L, 0L, 0L)).take(4).fold(0L) { code, part -> code * 1000 + part }
        }
    }
}
