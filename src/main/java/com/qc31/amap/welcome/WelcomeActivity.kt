/*
 * Shows a splash screen that leads, when a timer reaches zero or the user taps the skip label, to
 * host setup, the login screen or an automatic login whose result picks the first screen. The flow
 * splits on Constants.isCompany. In one branch it loads IP/port and checks for a new version, and
 * the timer starts only after that check. In the other branch it first requests storage permission
 * and starts the timer from that result. Each path calls initViewModel before startTimer, and
 * every subscription is bound to scopeProvider. On Android O and later, a pending APK install
 * loops through a dialog and the unknown-sources settings screen until the permission is granted
 * or the user exits.
 */
package com.qc31.amap.welcome

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import autodispose2.AutoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.ClassHandle
import com.qc31.amap.R
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.base.ToastEntity
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.baselibrary.utils.installApk
import com.qc31.baselibrary.utils.loadStringNoneImg
import com.qc31.baselibrary.utils.setZClass
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.WelcomeVModel
import com.qc31.gd_gps.WelcomeVModelFactory
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.ActivityWelcomeBinding
import com.qc31.gd_gps.entity.login.LoginEntity
import com.qc31.gd_gps.entity.main.MainEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.utils.NetDataUtil
import com.qc31.gd_gps.utils.ToolsUtil
import kotlin.concurrent.thread
import kotlin.system.exitProcess

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::inflate) {

    /**
     * Created lazily through the factory from ServiceHelper's repository; viewModels keeps the
     * same instance across configuration changes.
     */
    private val mModelView: WelcomeVModel by viewModels {
        WelcomeVModelFactory.getInstance(ServiceHelper.instance.repository)
    }

    /**
     * Kept so showPermission reuses one dialog across repeated denials; onDestroy dismisses it and
     * clears the reference.
     */
    private var dialog: AlertDialog? = null

    /**
     * Lazy, so RxPermissions is only created in the branch that requests storage permissions.
     */
    private val permission: RxPermissions by lazy { RxPermissions(this@WelcomeActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
    }

    override fun initView() {
        ToolsUtil.initPushPlayer(this)
        ClassHandle.initActivity()
        setZClass(MainActivity::class.java)
        if (!Constants.isCompany) {
            mModelView.initIpPort()
            initViewModel()
            // On this path isAgree is stored as true with no prompt.
            CacheMMKV.encodeSave("isAgree", true)
            // No startTimer call here, because getVersion starts the timer itself when no install
            // is needed or the check fails.
            getVersion()
            thread { NetDataUtil.getColor() }
        } else {
            // 如果是公版，需要先去设置 IP和域名
            if (Constants.isCompany && !CacheMMKV.decodeBooleanSave("setHost")) {
                // Clears the company id both in storage and in Constants before sending the user
                // to host setup; the return skips the permission request below.
                CacheMMKV.encode("cmpId", "")
                Constants.cmpId = ""
                startActivity(Intent(this@WelcomeActivity, SetHostActivity::class.java))
                finish()
                return
            }
            permission.request(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ).subscribe {
                // A denial only shows a toast; the flow still goes on to the timer.
                if (!it) {
                    toast(this@WelcomeActivity, R.string.toast_no_has_permission_down)
                }
                if (!CacheMMKV.decodeBooleanSave("setHost")) {
                    initViewModel()
                    mModelView.startTimer()
                    return@subscribe
                }
                mModelView.initIpPort()
                thread { NetDataUtil.getColor() }
                initViewModel()
                mModelView.startTimer()
            }
        }
    }

    override fun setListener() {
        // The timer is stopped first so a zero tick cannot start a second navigation; the rest
        // repeats the zero-tick decision in initViewModel.
        binding.tvJump.setOnClickListener {
            mModelView.stopTimer()
            if (Constants.isCompany && !CacheMMKV.decodeBooleanSave("setHost")) {
                CacheMMKV.encode("cmpId", "")
                Constants.cmpId = ""
                startActivity(Intent(this@WelcomeActivity, SetHostActivity::class.java))
                finish()
                return@setOnClickListener
            }
            if (CacheMMKV.decodeBooleanSave("isAuto")) {
                mModelView.autoLogin()
            } else {
                startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Subscribes to the timer, toast and login streams; auto-login results and ticks only reach
     * this screen through these subscriptions.
     */
    private fun initViewModel() {
        // 跳过...
        mModelView.timeSub.hide().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { integer: Int? ->
                if (integer == null || integer != 0) {
                    binding.tvJump.text = "$integer S"
                } else {
                    mModelView.stopTimer()
                    if (Constants.isCompany && !CacheMMKV.decodeBooleanSave("setHost")) {
                        CacheMMKV.encode("cmpId", "")
                        Constants.cmpId = ""
                        startActivity(Intent(this@WelcomeActivity, SetHostActivity::class.java))
                        finish()
                        return@subscribe
                    }
                    // The saved isAuto flag chooses between logging in with stored data and
                    // showing the login screen.
                    if (CacheMMKV.decodeBooleanSave("isAuto")) {
                        mModelView.autoLogin()
                    } else {
                        startActivity(Intent(this@WelcomeActivity, LoginActivity::class.java))
                        finish()
                    }
                }
            }
        // 自动登录Toast
        mModelView.toastObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { toastEntity: ToastEntity ->
                toastObserver(toastEntity)
            }
        // 自动登录
        mModelView.loginObserver().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { entity: LoginEntity ->
                if (entity.videos.isNullOrEmpty() && entity.sessionId.isNullOrEmpty()) {
                    startActivity(
                        Intent(
                            this@WelcomeActivity,
                            LoginActivity::class.java
                        )
                    )
                    finish()
                    return@subscribe
                }
                // For "user" logins, the first screen comes from the cached HomeSet entry. If it
                // is missing or its key is "homeset", MainActivity opens. Otherwise its clazz
                // opens, with title and link extras only when urlLink is non-empty, and isHome is
                // true in both cases.
                if (Constants.loginType == "user") {
                    val homeData =
                        CacheMMKV.decodeParcelable("HomeSet", MainEntity.ListEntity::class.java)
                    if (homeData == null || homeData.key == "homeset") {
                        startActivity(Intent(this, MainActivity::class.java))
                    } else {
                        if (homeData.urlLink.isEmpty()) {
                            startActivity(
                                Intent(this, homeData.clazz)
                                    .putExtra("isHome", true)
                            )
                        } else {
                            startActivity(
                                Intent(this, homeData.clazz)
                                    .putExtra("title", homeData.title)
                                    .putExtra("other", homeData.urlLink)
                                    .putExtra("isHome", true)
                            )
                        }
                    }
                } else {
                    // Other login types open the activity that DataHandle maps to
                    // "CarUserActivity", passing Constants.userId as carName.
                    startActivity(
                        Intent(this, DataHandle.get().getActivity("CarUserActivity")).apply {
                            putExtra("carId", entity.carId)
                            putExtra("carName", Constants.userId)
                            putExtra("videos", entity.videos)
                        }
                    )
                }
                // Alarm and push setup run after any successful route, just before this screen
                // finishes.
                ToolsUtil.isAlarm(this)
                ToolsUtil.setPush(this)
                finish()
            }
    }

    private fun getVersion() {
        // A true result leads to installing the file at mModelView.path; false starts the
        // countdown. An error shows a toast and still starts the countdown, so the splash never
        // stalls on a failed check.
        mModelView.getVersion().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(
            {
                if (it) {
                    // From O on, the install first goes through the unknown-sources dialog; older
                    // versions install directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        showPermission()
                    } else {
                        installApk(this, mModelView.path)
                    }
                } else {
                    // 开始倒计时
                    mModelView.startTimer()
                }
            }
        ) {
            toast(this@WelcomeActivity, "获取新版本失败")
            // 开始倒计时
            mModelView.startTimer()
        }
    }

    /**
     * Builds the dialog once; later calls only show it again if it is hidden.
     */
    private fun showPermission() {
        if (dialog == null) {
            val dialogBuilder =
                AlertDialog.Builder(this@WelcomeActivity, R.style.GspTheme_Dialog)
            val mView =
                LayoutInflater.from(this@WelcomeActivity).inflate(R.layout.dialog_news, null)
            dialogBuilder.setView(mView)
            dialog = dialogBuilder.create()
            val btnNegative = mView.findViewById<Button>(R.id.btnNegative)
            val btnPositive = mView.findViewById<Button>(R.id.btnPositive)
            val tvMessage = mView.findViewById<TextView>(R.id.tvMessage)
            tvMessage.text = "请允许安装外部来源应用"
    
            btnNegative.visibility = View.VISIBLE
            btnNegative.text = getString(R.string.desc_exit)
            btnNegative.setOnClickListener {
                dialog!!.dismiss()
                // Exit ends the whole process with code 0 instead of finishing the activity.
                exitProcess(0)
            }
            btnPositive.setOnClickListener {
                dialog!!.dismiss()
                // 跳转请求权限页
                startActivityForResult(
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:$packageName")), 1001
                )
            }
            dialog!!.show()
        } else {
            if (!dialog!!.isShowing) {
                dialog!!.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from settings, the app installs if the permission is now granted, or
        // shows the dialog again otherwise. The user can therefore only install or exit.
        if (requestCode == 1001) {
            // canRequestPackageInstalls needs API 26; this request code is only sent from the
            // O-and-later path.
            if (packageManager.canRequestPackageInstalls()) {
                toast(this, "未知应用来源已打开，可以安装应用了")
                installApk(this, mModelView.path)
            } else {
                showPermission()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible. With an empty cached company id, the
        // welcome image is not loaded. Otherwise Constants.cmpId is set before welcomeUrl is read.
        val cmpId = CacheMMKV.decodeString("cmpId")
        if (cmpId.isEmpty()) {
            return
        }
        Constants.cmpId = cmpId
        binding.ivWelcome.loadStringNoneImg(this, Constants.welcomeUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the timer keeps a late tick from navigating after destruction; dismissing the
        // dialog avoids a leaked window.
        mModelView.stopTimer()
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
    }
}
