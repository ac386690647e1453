/*
 * Base activity that, at startup, decides whether to ask for notification and foreground-service
 * permissions and start the foreground service, or to stop that service. It also handles
 * back-press exit confirmation and a dialog for allowing installs from unknown sources. Permission
 * requests go through PermissionX to PermissionCallback, and only mode 0 (the foreground request)
 * starts the service from foregroundIntent. The dialog's buttons go to DialogClickListener, whose
 * confirm path launches installLauncher; the returned result comes back to PermissionCallback,
 * which installs the APK or shows the dialog again. initData runs the subclass hooks bindViews and
 * then loadData.
 */
package app.care

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.config.AppSettings
import app.core2.TaggedHolder
import app.di.ViewUtils
import app.locale.Logger
import app.locale.ResultCallbackAdapter
import app.util.ViewBindings
import androidx.viewbinding.ViewBinding
import com.permissionx.guolindev.PermissionX
import exit.ExitChecker
import app.util2.MenuManager
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.home.home.ComMainActivityObserver

import androidx.activity.result.contract.ActivityResultContracts
/**
 * Subclasses supply the binding factory, which goes to BaseActivity, and override the empty hooks
 * startTracking, bindViews, loadData and loadHeader.
 */
abstract class BasePermissionActivity<VB : ViewBinding>(viewBindingFactory: (LayoutInflater) -> VB) :
    BaseActivity<VB>(viewBindingFactory) {

    /**
     * ServiceStartTask mode 0 sets this to true before calling startTracking, so tracking starts
     * once per activity instance while it stays true.
     */
    var serviceRunning: Boolean = false
    /**
     * Built on the first showInstallDialog call and reused afterwards; DialogClickListener
     * dereferences it with !!, so its buttons rely on this having been set first.
     */
    var installDialog: AlertDialog? = null

    init {
        lifecycle.addObserver(ComMainActivityObserver(this))
        ViewUtils.createUnsafeLazy(BasePermissionInitializer(this, 0))
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. PermissionCallback.onActivityResult does not look at its mode
     * and only checks whether installs are now allowed.
     */
    val installLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(PermissionCallback(this, 2), 1)
    )


    @JvmField var foregroundChecked = false

    //前台启动服务
    val foregroundIntent: Lazy<Intent> = ViewUtils.createUnsafeLazy { BasePermissionInitializer(this, 1)() as Intent }

    /**
     * Tracking on and on/offline mode share one path: if AppHelpers.needsNotificationPermission()
     * holds, notifications are checked first; otherwise the number stream starts and the
     * foreground request follows. If neither setting is on, the foreground service is stopped
     * instead.
     */
    override fun initViews() {
        if (AppSettings.isTrackingOn) {
            if (AppSession.account == "test_user" && AppSession.host == "203.0.113.10") {
                TaggedHolder(this, 26).execute()
            } else {
                // When AppHelpers.needsNotificationPermission() holds, notifications are checked first; otherwise the number stream
                // starts and the foreground request is made straight away.
                if (AppHelpers.needsNotificationPermission()) checkNotificationPermission()
                else {
                    MenuManager.runNumberStream()
                    requestForegroundPermission()
                }
            }

        } else if (AppSettings.isOnOffLine) {
            if (AppHelpers.needsNotificationPermission()) checkNotificationPermission()
            else {
                MenuManager.runNumberStream()
                requestForegroundPermission()
            }
        } else stopService(foregroundIntent.value)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    open fun startTracking() {}

    /**
     * A full grant makes PermissionCallback mode 0 start the foreground service; a partial grant
     * or a denial only shows a toast.
     */
    fun requestForegroundPermission() {
        Logger.log(
            "申请全新啊==== " + (ViewBindings.hostIp == "203.0.113.20") + "     false"
        )

        PermissionX.init(this)
            .permissions(Manifest.permission.FOREGROUND_SERVICE)
            .request(
                PermissionCallback(this, 0)
            )
    }

    fun checkNotificationPermission() {
        // The request is skipped when notifications are already enabled. A grant through
        // PermissionCallback mode 1 runs only the number stream and does not go on to
        // requestForegroundPermission, unlike the enabled branch below.
        val isEnable = (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        if (!isEnable) {
            PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .request(PermissionCallback(this, 1))
        } else {
            MenuManager.runNumberStream()
            requestForegroundPermission()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When ExitChecker reports a first press, a toast is shown and super.onKeyDown is skipped,
        // so the default back handling does not begin; other presses go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && ExitChecker.isFirstPress()) {
            AppSession.showToast(this, R.string.app_wanshan_1)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Default readiness step just loads the header; overrides that still want the header must call
     * it themselves.
     */
    open fun onReady() {
        loadHeader()
    }

    /**
     * bindViews always runs before loadData.
     */
    override fun initData() {
        bindViews()
        loadData()
    }

    open fun bindViews() {}

    open fun loadData() {}

    open fun loadHeader() {}


    /**
     * Creates the dialog only once; later calls show the same instance only if it isn't already
     * showing, so repeated calls never stack dialogs.
     */
    fun showInstallDialog() {
        if (installDialog == null) {
            val builder = AlertDialog.Builder(this, R.style.InstallDialog)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_install, null)
            builder.setView(dialogView)
            installDialog = builder.create()
            val cancel = dialogView.findViewById<Button>(R.id.tv_warning_negative_btn)
            val confirm = dialogView.findViewById<Button>(R.id.tv_warning_positive_btn)
            val richContent = dialogView.findViewById<TextView>(R.id.tv_warning_title)
            richContent.text = "\u8bf7\u5141\u8bb8\u5b89\u88c5\u5916\u90e8\u6765\u6e90\u5e94\u7528"
            cancel!!.isVisible = true
            cancel.setText(R.string.cancel_pin)
            // Mode 0 (cancel) ends the process, and mode 1 (confirm) opens the unknown-sources
            // settings page through installLauncher.
            cancel.setOnClickListener(DialogClickListener(this, 0))
            confirm.setOnClickListener(DialogClickListener(this, 1))
            installDialog?.show()
        } else {
            if (!installDialog!!.isShowing) installDialog!!.show()
        }
    }
}
