/*
 * Runs the launch screen: it registers activity classes and the video player, restores the saved
 * server address, and then asks a fixed version endpoint for the app version. Several streams
 * (view model next and version events, login events and the enter button) all lead into
 * jumpToNext. jumpToNext either opens the login screen or, for a saved account, listens for the
 * menu, status and toast results and requests location permission. A separate install stream
 * checks the unknown-sources permission, shows a reusable dialog that opens system settings, and
 * installs the downloaded APK once the permission is granted. When the built-in default address
 * matches a literal pair, a custom launch parameter can log a matching user in directly.
 */
package com.qc31.amap.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.api.GpsApi
import autodispose2.AutoDispose
import app.base.BaseActivity
import client.RetrofitManager
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.amap.R
import com.qc31.amap.maplib.LocationDialogActivity
import com.qc31.amap.maplib.navigation.NavigationActivity
import com.qc31.amap.ui.around.AroundCarsActivity
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.amap.ui.caruser.CarUserActivity
import com.qc31.amap.fortify.FortifyActivity
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.amap.ui.historyline.MapMakerActivity
import com.qc31.amap.ui.historyline.RunMapLineActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.amap.ui.push.MGTIntentService
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.amap.ui.repairs.RepairsActivity
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.IntentParam
import com.qc31.gd_gps.entity.UserJson
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import app.core.ActivityRegistry
import app.core.ServerUrls
import app.binding3.BannerCardBinding
import event.AppEvents
import app.holder.AppHolder
import app.api.ApiSchedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.media.MediaFiles
import app.di.ApiProvider
import network.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.status.AppStatusManager
import app.storage.MmkvHolder
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.di.ViewUtils
import app.base2.MainViewModel
import java.util.ArrayList
import kotlin.concurrent.thread

/**
 * 欢迎页
 */
class WelcomeActivity : BaseActivity<BannerCardBinding>(BannerCardBinding::inflate) {
    /**
     * Becomes true only when the launch parameter contains "custom" inside the default-address
     * branch of initViews.
     */
    var isCustomLaunch = false

    val viewModel: MainViewModel by viewModels()


    /**
     * The dialog is created at most once, reused on later requests, and dismissed and cleared in
     * onDestroy.
     */
    private var installDialog: AlertDialog? = null
    /**
     * Read from the launch intent on first access and defaults to false when the extra is absent.
     */
    private val isFeatureEnabled by lazy { intent.getBooleanExtra("isFeatureEnabled", false) }
    override fun initViews() {
        // Any language code other than these three keeps the banner background from the layout.
        when (LanguageManager.currentCode) {
            "zh_TW" -> binding.banner.setBackgroundResource(R.drawable.bg_welcome_tw)
            "zh_CN" -> binding.banner.setBackgroundResource(R.drawable.bg_welcome_zh_cn)
            "en_US" -> binding.banner.setBackgroundResource(R.drawable.bg_welcome_en)
        }
        // Only when setting_alarm is stored as true and the application reference exists is push
        // initialized and then immediately turned off.
        val mmkvData = MmkvHolder.defaultMMKV
        val value = mmkvData.decodeBool("setting_alarm", false)
        if (value){
            val appReference = AppHolder.appReference
            if (appReference != null) {
                val application = appReference.application as AmapApp
                PushManager.getInstance().initialize(application)
                PushManager.getInstance().turnOffPush(application)
            }
        }
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        // Later lookups go by these string keys, and a key need not match its class:
        // ZalleNoActivity resolves to MultiVehicleActivity.
        ActivityRegistry.getInstance().classMap["IPushService"] = MGTIntentService::class.java
        ActivityRegistry.getInstance().classMap["SimpleModeActivity"] = SimpleModeActivity::class.java
        ActivityRegistry.getInstance().classMap["CarsModeActivity"] = CarsModeActivity::class.java
        ActivityRegistry.getInstance().classMap["OnlyLocationActivity"] = OnlyLocationActivity::class.java
        ActivityRegistry.getInstance().classMap["ZalleNoActivity"] = MultiVehicleActivity::class.java
        ActivityRegistry.getInstance().classMap["NavigationActivity"] = NavigationActivity::class.java
        ActivityRegistry.getInstance().classMap["CarMonitorActivity"] = CarMonitorActivity::class.java
        ActivityRegistry.getInstance().classMap["CarUserActivity"] = CarUserActivity::class.java
        ActivityRegistry.getInstance().classMap["FortifyActivity"] = FortifyActivity::class.java
        ActivityRegistry.getInstance().classMap["HistoryLineInfoActivity"] = HistoryLineInfoActivity::class.java
        ActivityRegistry.getInstance().classMap["MapMakerActivity"] = MapMakerActivity::class.java
        ActivityRegistry.getInstance().classMap["SingleMapActivity"] = SingleMapActivity::class.java
        ActivityRegistry.getInstance().classMap["PopupActivity"] = PopupActivity::class.java
        ActivityRegistry.getInstance().classMap["RegionMapActivity"] = RegionMapActivity::class.java
        ActivityRegistry.getInstance().classMap["LocationDialogActivity"] = LocationDialogActivity::class.java
        ActivityRegistry.getInstance().classMap["LabelActivity"] = LabelActivity::class.java
        ActivityRegistry.getInstance().classMap["RepairsActivity"] = RepairsActivity::class.java
        ActivityRegistry.getInstance().classMap["RealPlayerActivity"] = RealPlayerActivity::class.java
        ActivityRegistry.getInstance().classMap["RunMapLineActivity"] = RunMapLineActivity::class.java
        ActivityRegistry.getInstance().classMap["AroundCarsActivity"] = AroundCarsActivity::class.java
        AppHelpers.homeActivity = MainActivity::class.java
        // Each subscription is tied to the activity's scope, so it is disposed along with the
        // activity.
        viewModel.observeToast()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { showToast(it) }
        viewModel.errorLiveData.observe(this) {
            Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
        }
        // The next, version and login events, and the enter button, each call jumpToNext, so it
        // can run more than once during one launch.
        viewModel.nextSubject.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { jumpToNext() }
        viewModel.versionObservable()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { jumpToNext() }
        AppEvents.loginSubject.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { jumpToNext() }
        viewModel.finishLiveData.observe(this) {
            finish()
        }
        AppEvents.exitSubject().hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { finish() }
        // Reading the lazy property evaluates it here, so the extra is read from the intent during
        // initViews.
        isFeatureEnabled
        // Handled on the main thread because checkInstallPermission can show a dialog or start the
        // installer.
        AppEvents.installSubject().hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { checkInstallPermission() }

        // A stored empty ip leaves AppSession untouched and skips the API refresh; otherwise the
        // host, port and scheme are assigned before the API objects are fetched and refreshBaseUrl
        // is called.
        val ip = MmkvHolder.getString("ip", GpsApi.DEFAULT_IP)
        if (ip.isNotEmpty()) {
            val port = MmkvHolder.getString("port", GpsApi.DEFAULT_PORT)
            val isHttps = MmkvHolder.getBoolean("HTTPS", false)
            AppSession.host = ip
            AppSession.port = port
            AppSession.https = isHttps
            ApiSchedulers.getApiInstance()
            ApiProvider.getInstance().refreshBaseUrl()
        }

        // Both agreement flags are written as true on every launch, whatever they held before.
        MmkvHolder.putBoolean(true, "isAgree")
        MmkvHolder.putBoolean(true, "isAgreeLogin")

        // The base URL is built from the default IP and port, not the stored ones, and ends in a
        // slash, which Retrofit requires of a base URL.
        val versionUrl = ServerUrls.baseUrl + GpsApi.DEFAULT_IP + ":" + GpsApi.DEFAULT_PORT + "/gps-web/app/"
        // Retrofit 实例按 url 与接口类名缓存
        val retrofitManager = RetrofitManager.getInstance()
        val retrofitMap = retrofitManager.retrofitMap
        val retrofit: Retrofit
        // The key is the URL plus ApiService's class name, so a later launch with the same URL
        // reuses the cached instance instead of building a second one.
        if (retrofitMap[versionUrl + ApiService::class.java.name] != null) {
            retrofit = retrofitMap[versionUrl + ApiService::class.java.name] as Retrofit
        } else {
            retrofit = Retrofit.Builder()
                .baseUrl(versionUrl)
                .client(retrofitManager.okHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
            retrofitMap[versionUrl + ApiService::class.java.name] = retrofit
        }
        // The request runs on the IO scheduler and reports on the main thread: a success goes to
        // handleAppVersion and a failure to handleError, with disposal tied to the view model
        // rather than the activity.
        val versionSingle: Single<HBaseBean> =
            retrofit.create(ApiService::class.java).getAppVersion("android", "android")
        versionSingle.hide()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(viewModel))
            .subscribe({ viewModel.handleAppVersion(it) }, { viewModel.handleError(it) })

        // The download runs on a plain background thread that does not stop when the activity is
        // destroyed.
        thread { MediaFiles.startDownload() }
        if (GpsApi.DEFAULT_IP == "203.0.113.10" && GpsApi.DEFAULT_PORT == "8956") {
            val intentParam = intent.getStringExtra("launchParam")
            // A null or empty parameter, or one without "custom", skips the direct login and
            // leaves isCustomLaunch false.
            if (!intentParam.isNullOrEmpty() && intentParam.contains("custom")) {
                isCustomLaunch = true
                val intentParamData = JsonUtils.gson.fromJson(intentParam, IntentParam::class.java)
                // When iscUuid is null in the parsed parameter, no user list is fetched.
                intentParamData.iscUuid?.let { uuid ->
                    val userInfoSingle: Single<ArrayList<UserJson>> = ApiProvider.getInstance().service
                        .fetchUserList("https://203.0.113.10:8956/gps-web/rs/userinfo.json").singleOrError()
                    // Every user whose iscUuid matches triggers doLogin, so duplicate matches log
                    // in more than once and userData ends up as the last match.
                    userInfoSingle.to(AutoDispose.autoDisposable(viewModel)).subscribe(
                        { users ->
                            users
                                .filter { it.iscUuid == uuid }
                                .forEach { jump ->
                                    viewModel.userStatus = false
                                    viewModel.userData = jump
                                    viewModel.doLogin(jump.userId, jump.password)
                                }
                        },
                        { throwable ->
                            viewModel.handleError(throwable)
                        }
                    )
                }
            }
            // This observer is registered only in the default-address branch; each emission opens
            // MainActivity and closes this screen.
            viewModel.guideLiveData.observe(this) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
    override fun initData() {
        binding.enterButton.setOnClickListener { jumpToNext() }
    }
    /**
     * Registered as a field initializer so it exists before the activity is started; on returning
     * from settings, the permission is checked again, which installs or shows the dialog again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkInstallPermission()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the status is already set while the base class's
        // creation runs.
        AppStatusManager.instance.appStatus = 2
        super.onCreate(savedInstanceState)
        // Launching this activity into a task that already has a root closes it straight away,
        // after the base onCreate has run and before the status bar is styled.
        if (!isTaskRoot) {
            finish()
            return
        }
        ImmersionBar.with(this).navigationBarColor(R.color.black_25).init()
    }

    /**
     * 销毁时
     * */
    override fun onDestroy() {
        super.onDestroy()
        // The view model's timer is disposed and cleared only when it exists and is still active.
        val timerDisposable = viewModel.timerDisposable
        if (timerDisposable != null && !timerDisposable.isDisposed) {
            viewModel.timerDisposable?.dispose()
            viewModel.timerDisposable = null
        }

        if (installDialog != null) {
            installDialog!!.dismiss()
            installDialog = null
        }
    }

    /**
     * When the permission is granted, the APK at gpsApkPath goes to the installer and this screen
     * closes; otherwise the user is sent to the dialog.
     */
    private fun checkInstallPermission() {
        // 检查是否有安装未知应用的权限
        if (!packageManager.canRequestPackageInstalls()) {
            // 引导用户开启权限
            showInstallPermissionDialog()
        } else {
            // 已有权限，执行安装任务
            AppHelpers.installApk(this@WelcomeActivity, MediaFiles.gpsApkPath)
            finish()
        }
    }

    fun showInstallPermissionDialog() {
        // A dialog that exists is shown again if it is hidden, and left alone if it is already
        // showing, so repeated requests never stack dialogs.
        if (installDialog != null) {
            // 如果 Dialog 不为空且未显示，直接显示
            if (!installDialog!!.isShowing) {
                installDialog!!.show()
                return
            }
            // 已创建且正在显示时不处理
            return
        }

        // 创建 AlertDialog.Builder
        val builder = AlertDialog.Builder(this, R.style.CustomDialog)

        // 加载布局
        val inflater = LayoutInflater.from(this)
        // Inflated with no parent because the dialog attaches the view itself through setView.
        val view = inflater.inflate(R.layout.make_sure_dialog, null)
        builder.setView(view)

        // 初始化 Dialog
        installDialog = builder.create()

        // 获取布局中的控件
        val btnSure = view.findViewById<Button>(R.id.btn_sure)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val tvTips = view.findViewById<TextView>(R.id.tv_tips)

        // 设置提示文本
        tvTips.text = "请允许安装外部来源应用"
        btnSure.visibility = View.VISIBLE
        btnSure.setText(R.string.go_open)

        // 设置点击事件
        btnSure.setOnClickListener {
            // The settings page is opened for this package only, and the launcher's callback
            // re-runs the permission check on return.
            permissionLauncher.launch(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName"))
            )
        }
        // Cancel only hides the dialog; it is kept for reuse, so a later request shows it again.
        btnCancel.setOnClickListener { installDialog?.dismiss() }
        // 显示 Dialog
        installDialog?.show()
    }

    override fun onStart() {
        super.onStart()
        val mmkv = MmkvHolder.defaultMMKV
        var cmpId = mmkv.decodeString("cmpId", "")
        // With no stored company id, neither the remote nor the cached welcome image is loaded.
        if (!cmpId.isNullOrEmpty()) {
            AppSession.companyId = cmpId
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val `in` = cm.activeNetworkInfo
            // When a network is available, the stored WelcomeBg URL is loaded, with an empty
            // string if none was saved; offline, the cached file is used instead.
            if (`in` != null && `in`.isAvailable) {
                val welcomeBg = MmkvHolder.defaultMMKV.decodeString("WelcomeBg", "")
                ViewUtils.loadUrlFromActivity(binding.welcomeImage, this@WelcomeActivity, welcomeBg ?: "")
            } else {
                val bm = BitmapFactory.decodeFile(MediaFiles.bgWelcomePath)
                // A missing or unreadable file decodes to null and leaves the image view as it
                // was.
                if (null != bm) {
                    binding.welcomeImage.setImageBitmap(bm)
                }
            }
        }
    }

    fun jumpToNext() {
        // The isAuto flag comes from saveMMKV, not the default store; when it is false, the login
        // screen opens and this activity finishes.
        if (MmkvHolder.saveMMKV.decodeBool("isAuto", false)) {
            // The subscriptions and the permission request run on the main thread 200 ms after
            // this call, through the banner view's message queue.
            binding.banner.postDelayed({
                // The saved account's login: the server's message, a refusal (login screen) and the home mode.
                app.util2.MenuManager.toastViewModel.hide().observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(viewModel)).subscribe(app.popup.WelcomeEventConsumer(this, 1))
                app.util2.MenuManager.menuViewModel.hide().observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(viewModel)).subscribe(app.popup.WelcomeEventConsumer(this, 2))
                app.util2.MenuManager.statusViewModel.hide().observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(viewModel)).subscribe(app.popup.WelcomeEventConsumer(this, 3))
                // The callback receives the outcome of the fine and coarse location request made
                // after the three subscriptions are in place.
                app.util2.AppUtils.permissions(this).permissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION).request(app.popup.WelcomePermissionCallback(this))
            }, 200)
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
    companion object{
        const val DEFAULT_STATE = 0
    }

}
