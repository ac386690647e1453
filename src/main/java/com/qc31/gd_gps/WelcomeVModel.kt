/*
 * Drives the welcome screen: it points networking at a saved or default server, runs a countdown,
 * logs in automatically or with a fixed demo account, and checks for a newer APK. Login results go
 * to loginSub, and observers read them through loginObserver(). A failed automatic login is also
 * sent there, as an empty LoginEntity. The timer, login and version streams are tied to this
 * ViewModel's lifetime through AutoDispose. saveParams copies the login response into Constants
 * and the cache, and the login paths run it before they emit.
 */
package com.qc31.gd_gps

import android.text.TextUtils
import autodispose2.AutoDispose
import autodispose2.SingleSubscribeProxy
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.BuildConfigs
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.MD5Utils
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.getApkPath
import com.qc31.baselibrary.utils.getVersionNameFromApk
import com.qc31.gd_gps.common.BaseApp
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.net.NetHelper
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.AlarmDataUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class WelcomeVModel(private val repository: ServiceRepository) :
    AutoDisposeViewModel() {
    /**
     * Countdown value; it is decremented after each emission and stops at 0.
     */
    private var time = 3
    /**
     * The same file that downApk writes to: the APK directory plus the name gps.apk.
     */
    val path = getApkPath(BaseApp.application) + "/gps.apk"
    private var subscribe: Disposable? = null
    /**
     * Emits the countdown once per second, starting one second after startTimer: 3, 2, 1, 0, and
     * then 0 again on every tick until stopTimer.
     */
    val timeSub: PublishSubject<Int> by lazy { PublishSubject.create() }

    private val loginSub: PublishSubject<LoginEntity> by lazy { PublishSubject.create() }
    fun loginObserver(): Observable<LoginEntity> {
        return loginSub.hide()
    }

    /**
     * Replaces the server address only when the resolved ip is non-empty, so an empty saved value
     * leaves the current host as it is.
     */
    fun initIpPort() {
        val ip = CacheMMKV.decodeStringSave("ip", BuildConfigs.IP)
        if (ip.isNotEmpty()) {
            val port = CacheMMKV.decodeStringSave("port", BuildConfigs.PORT)
            Constants.ip = ip
            Constants.port = port
            NetHelper.changeUrl()
            ServiceHelper.instance.repository.changeHost()
        }
    }

    fun startTimer() {
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(this))
            .subscribe {
                timeSub.onNext(time)
                if (time != 0) {
                    time--
                }
            }
    }

    fun stopTimer() {
        // The handle is cleared only when it was still active, so one that is already disposed
        // stays referenced.
        if (subscribe?.isDisposed == false) {
            subscribe?.dispose()
            subscribe = null
        }

    }

    /**
     * Login errors do not reach subscribers as errors; an empty LoginEntity is emitted instead, so
     * loginSub never terminates.
     */
    fun autoLogin() {
        toastLoading(true)
        val userId = CacheMMKV.decodeStringSave("userId")
        val loginType = CacheMMKV.decodeStringSave("login_type", "user")
        val colorId = CacheMMKV.decodeStringSave("color_id")
        val pwd = CacheMMKV.decodeStringSave("password")
        Constants.userId = userId
        Constants.colorId = colorId
        Constants.loginType = loginType
        // The server receives the MD5 digest of the cached password, while the plain value is kept
        // in Constants.pwd.
        Constants.md5Pwd = MD5Utils.getmd5(pwd)
        Constants.pwd = pwd
        repository.login(userId, Constants.md5Pwd, loginType, colorId)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ loginEntity ->
                toastLoading(false)
                // Runs before the emission, so observers of loginSub see Constants already filled
                // in.
                saveParams(loginEntity)
                thread { AlarmDataUtil.instance.init() }
                loginSub.onNext(loginEntity)
            }, {
                toastLoading(false)
                loginSub.onNext(LoginEntity())
            })
    }

    fun saveParams(loginEntity: LoginEntity) {
        Constants.videohost = loginEntity.videoHost
        Constants.sessionId = loginEntity.sessionId
        Constants.carNum = loginEntity.carNum
        Constants.carId = loginEntity.carId
        Constants.cmpId = loginEntity.cmpId
        // A null pwdConvert is stored as false.
        Constants.pwdConvert = loginEntity.pwdConvert ?: false
        CacheMMKV.encode("cmpId", loginEntity.cmpId)
        ServiceHelper.instance.repository.changeVideoHost()
        // The videos cache is only overwritten when the response carries a value, so an earlier
        // value survives a null.
        if (loginEntity.videos != null) {
            val json = loginEntity.videos!!
            CacheMMKV.encode("videos", json)
        }
        DataHandle.get().initMenuItems(loginEntity.menuIds, loginEntity.extmenus)
    }

    /**
     * Switches to a fixed server and demo account, rebuilds the host, and then logs in with the
     * "user" login type.
     */
    fun experience() {
        Constants.ip = "203.0.113.10"
        Constants.port = "9999"
        Constants.userId = "demo_admin"
        Constants.pwd = "DEMO_PASSWORD_PLACEHOLDER"
        Constants.md5Pwd = MD5Utils.getmd5(Constants.pwd)
        Constants.loginType = "user"
        NetHelper.changeUrl()
        ServiceHelper.instance.repository.changeHost()

        toastLoading(true)
        repository.login(Constants.userId, Constants.md5Pwd, "user")
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ loginEntity ->
                toastLoading(false)
                thread { saveParams(loginEntity) }
                thread { AlarmDataUtil.instance.init() }
                loginSub.onNext(loginEntity)
            }, error)
    }

    /**
     * Emits true only when the server version is newer and the APK already at path is at least
     * that version. In every other case it emits false, and a download starts when the local APK
     * is older.
     */
    fun getVersion(): SingleSubscribeProxy<Boolean> {
        return repository.getVersion()
            .flatMap { result ->
                val newVersion = result.version
                val packVersion = BuildConfigs.VERSION_NAME
                // 有新版本时：本地已下载的安装包够新则可直接安装，否则下载
                when {
                    compareVersion(newVersion, packVersion) > 0 -> {
                        val apkVersion = getVersionNameFromApk(BaseApp.application, path)
                        if (compareVersion(apkVersion, newVersion) >= 0) {
                            return@flatMap Single.just(true)
                        } else {
                            // The download runs on its own, and this branch still falls through to
                            // emit false.
                            downApk(result.url)
                        }
                    }
                }
                return@flatMap Single.just(false)
            }
            .to(AutoDispose.autoDisposable(this))
    }

    private fun getVersionInt(version: String?): Int {
        return if (TextUtils.isEmpty(version)) 0 else version!!.replace(".", "").toInt()
    }

    /**
     * Compares dot-separated versions one part at a time after removing non-digits. Missing or
     * empty parts count as 0. For example, "1.10" against "1.9" gives [1,10] against [1,9], which
     * is positive at index 1, and "2.0" against "2" gives 0.
     */
    private fun compareVersion(a: String?, b: String?): Int {
        val x = a.orEmpty().split(".").map { s -> s.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        val y = b.orEmpty().split(".").map { s -> s.filter { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    /**
     * Progress callbacks come at most once per second over 3 connections. An already completed
     * task is passed over instead of being downloaded again. Every callback only logs.
     */
    private fun downApk(url: String?) {
        DownloadTask.Builder(url, getApkPath(BaseApp.application))
            .setMinIntervalMillisCallbackProcess(1000)
            .setConnectionCount(3)
            .setFilename("gps.apk")
            .setPassIfAlreadyCompleted(true)
            .build()
            .enqueue(object : DownloadListener1() {
                override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                    MLog.e("开始下载 ${task.id}  ${task.file} ${model.totalLength}")
                }

                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
                    MLog.e("结束下载 ${task.id}  ${model.totalLength}")
                }

                override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                    MLog.e("下载中  ${task.id}   $currentOffset  $totalLength")
                }

                override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                    MLog.e("下载链接     ${task.id}  $blockCount  $currentOffset  $totalLength")
                }

                override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                    MLog.e("准备  retry    ${task.id}  ${cause.name}")
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        MLog.e("model 生命周期结束")
    }
}
