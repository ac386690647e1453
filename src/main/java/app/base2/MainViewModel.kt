package app.base2

import app.api.ApiConfig
import app.carinfo.ui.LazyInitializer
import app.history.ToastViewModel
import app.util2.AppUtils
import app.media.MediaFiles
import app.dalnobex.ObservableSubscriber
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.AppEnv
import com.qc31.gd_gps.entity.GuideBanner
import com.qc31.gd_gps.entity.Version
import java.util.concurrent.TimeUnit
import K5.EmptyPlaceholder
import app.storage.MmkvHolder

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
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
    val ticker = lazy(LazyInitializer(22))

    // ── SMS login state ──
    val smsLoginLiveData = MutableLiveData<Boolean>()

    // ── Startup guide banners ──
    init {
        MonitorSettings.setGuideBanners(
            GuideBanner(2131689675, 2131689672),
            GuideBanner(2131689676, 2131689673),
            GuideBanner(2131689677, 2131689674),
        )
    }

    // ── APK update state ──
    val versionLiveData = MutableLiveData<Version?>()
    val versionView: LiveData<Version?> = versionLiveData
    var latestVersionCode = 0
    var apkUrl: String? = ""
    val downloadLiveData = MutableLiveData<Any?>()

    val errorLiveData = MutableLiveData<Throwable?>()
    val errorView: LiveData<Throwable?> = errorLiveData

    /**
     * Logs in again with the credentials saved in storage.
     */
    fun loginWithSavedAccount() {
        setLoading(true)
        val userId = MmkvHolder.getString("userId", "")
        val loginType = MmkvHolder.getString("login_type", "user")
        val colorId = MmkvHolder.getString("color_id", "")
        login(loginType, userId, MmkvHolder.getString("password", ""), colorId, false, false)
    }

    /**
     * Downloads the APK update from the server.
     */
    fun downloadUpdate() {
        // Check whether the APK already on disk is at least as new
        val info = AppEnv.getContext().getPackageManager().getPackageArchiveInfo(MediaFiles.getGpsApkPath(), 1)
        val existingVersion = info?.versionName ?: ""
        if (parseVersionCode(existingVersion) >= latestVersionCode) {
            // Already downloaded — skip download
            AppUtils.getDefaultLoader().getChannel("UpdateVersion", Any::class.java).postValue(true)
            return
        }
        val url = apkUrl
        if (url != null) {
            val destDir = AppEnv.getDownloadDir(AppEnv.getContext())
            MediaFiles.startDownload(
                url,
                destDir.getPath(),
                "gps_temp.apk",
                ActionConsumer0(this, 5),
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
        val observable = ApiConfig.getInstance().getApi().loginCar(userId, loginType, colorId)
        val provider = AppUtils.wrapProvider(this)
        val resultConsumer = LoginResultConsumer(this, colorId, userId, password, loginType, rememberPassword, autoLogin)
        val errorConsumer = LoginErrorConsumer(colorId, userId, password, loginType, rememberPassword, autoLogin)
        observable.to(AutoDispose.autoDisposable(provider.getTarget() as CompletableSource)).subscribe(resultConsumer, errorConsumer)
    }

    // ── Countdown ticker ──

    fun startCountdown() {
        // Emit the current count, then tick every second on the main thread
        (ticker.value as EmptyPlaceholder).tick(countdownSeconds)
        timerDisposable = ObservableSubscriber(
            Observable.interval(1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()),
            AppUtils.wrapProvider(this).getTarget(),
            1,
        ).subscribe(ViewModelActionConsumer(this, 3))
    }

    companion object {
        /**
         * Parses a version string like "1.2.3" into an integer "123".
         * The numbers are packed without separators
         * (e.g. "2.0.1" → 201, "3.0.10" → 3010).
         */
        fun parseVersionCode(version: String?): Int {
            if (TextUtils.isEmpty(version)) return 0
            return Integer.parseInt(version!!.replace(".", ""))
        }
    }
}
