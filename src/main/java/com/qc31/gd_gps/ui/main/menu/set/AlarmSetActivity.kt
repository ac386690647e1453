/*
 * Alarm settings screen with switches for push, muted alarms and auto start. initViews copies
 * their states from AppSettings into fields, the switch callbacks change only those fields, and
 * finish writes them back before calling applySwitches. applySwitches saves a settings snapshot,
 * then either restarts AlarmService or shuts down the push timer, push and the service. On
 * opening, push is initialized and turned off, then turned back on if the stored push flag
 * AppSettings.isNightMode is set.
 */
package com.qc31.gd_gps.ui.main.menu.set

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.base.ToolbarActivity
import app.binding3.AlarmSetBinding
import app.config.AppSettings
import app.holder.AppHolder
import app.util2.AppUtils
import com.permissionx.guolindev.PermissionX
import app.ext.click
import app.dispose.DisposeHelper
import app.scope.ScopeSource
import app.rx.ScopedObservable
import app.rx.autoDisposable
import app.locale.JsonUtils
import app.locale.Logger
import app.util2.CarConfigSaver
import com.bumptech.glide.AppSession
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.InfoSwitch

class AlarmSetActivity : ToolbarActivity<AlarmSetBinding>(AlarmSetBinding::inflate) {
    /**
     * Push switch state; finish stores it in AppSettings.isNightMode.
     */
    @JvmField var pushOn = false
    /**
     * True means alarms are muted, so muteSwitch shows the inverse: an open switch means not
     * muted.
     */
    @JvmField var muteAlarm = false
    @JvmField var autoStart = false
    val serviceIntent by lazy { Intent(this, AlarmService::class.java) }
    /**
     * Chosen once at construction by comparing AppUtils.host with one fixed host, giving one of
     * two privacy pages.
     */
    @JvmField val privacyUrl = if (AppUtils.host == "203.0.113.10") "https://docs.example/privacy/notify_global.html" else "https://docs.example/privacy/notify_enterprise.html"

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitleText(getString(R.string.alarm_set))

        pushOn = AppSettings.isNightMode
        binding.voiceSwitch.setOpen(pushOn)
        muteAlarm = AppSettings.isMenuFloat
        binding.muteSwitch.setOpen(!muteAlarm)

        autoStart = AppSettings.isAutoStart
        binding.autoSwitch.setOpen(autoStart)

        val appRef = AppHolder.appRef
        if (appRef != null) {
            val app = appRef.app as AmapApp
            // When the app reference exists, push is initialized and turned off first, so the
            // branch below always turns it on from an off state.
            PushManager.getInstance().initialize(app)
            PushManager.getInstance().turnOffPush(app)
        }
        // The same enabling steps as enablePush, but without the notification check.
        if (AppSettings.isNightMode) {
            val pushRef = AppHolder.appRef
            if (pushRef != null) {
                val app = pushRef.app as AmapApp
                app.timerEnabled = true
                app.initPush()
                PushManager.getInstance().turnOnPush(app)
                Logger.log("=====================\u5f00\u542f")
            }
        }

        // The mute switch appears only when homeSetting is "0".
        binding.muteSwitch.visibility = if (AppSettings.homeSetting == "0") View.VISIBLE else View.GONE
    }

    override fun initData() {
        binding.pushLayout.visibility = View.VISIBLE

        // Tapping the push row enables push, then starts AlarmService only if the push switch is
        // on at the moment the delayed action runs.
        binding.pushLayout.click {
            enablePush {
                if (pushOn)
                    startService(serviceIntent)
            }
        }

        // Only the field changes here; nothing is stored until finish.
        binding.voiceSwitch.setCallback { isOpen ->
            pushOn = isOpen
        }
        binding.noticeSwitch.setCallback { }

        binding.voiceSwitch.setDescCallback { }
        binding.noticeSwitch.setDescCallback { }

        binding.muteSwitch.setCallback { isOpen ->
            muteAlarm = !isOpen
        }
        binding.autoSwitch.setCallback { isOpen ->
            autoStart = isOpen
        }
    }

    fun enablePush(action: () -> Unit) {
        // If notifications are off, asks for POST_NOTIFICATIONS and runs the action 300 ms after
        // any answer without turning push on here; otherwise it turns push on and then runs the
        // action after the same delay.
        if (!getSystemService(NotificationManager::class.java).areNotificationsEnabled()) {
            PermissionX.init(this).permissions("android.permission.POST_NOTIFICATIONS").request { granted, _, _ ->
                binding.root.postDelayed({
                    action()
                }, 300L)
            }
            return
        }
        val appRef = AppHolder.appRef
        if (appRef != null) {
            val app = appRef.app as AmapApp
            app.timerEnabled = true
            app.initPush()
            PushManager.getInstance().turnOnPush(app)
            Logger.log("=====================\u5f00\u542f")
        }
        binding.root.postDelayed({
            action()
        }, 300L)
    }

    /** The switches are kept when the screen closes, then sent on with the other settings. */
    override fun finish() {
        // These writes come before applySwitches because it reads isNightMode from AppSettings to
        // choose its branch.
        AppSettings.isNightMode = pushOn
        AppSettings.updateMenuFloat(muteAlarm)
        AppSettings.isAutoStart = autoStart
        applySwitches()
        super.finish()
    }

    fun applySwitches() {
        // Serializes seven AppSettings values as an InfoSwitch, with pageSize as a string, and
        // saves it as config item 0.
        val switch = AppSettings.run { JsonUtils.toJson(InfoSwitch(isFirstRun, isTrackingOn, isNightMode, pageSize.toString(), isCenterMode, isOnOffLine, isTreeOpen)) }
        CarConfigSaver.saveConfigItem(0, switch, true)

        // If tracking, push or the on/off-line flag is on, AlarmService is stopped and started
        // again once FOREGROUND_SERVICE is granted; if it is denied, nothing changes.
        if (AppSettings.isTrackingOn || AppSettings.isNightMode || AppSettings.isOnOffLine) {
            Logger.log("=================" + (AppUtils.host == "203.0.113.10") + "   false")
            PermissionX.init(this).permissions("android.permission.FOREGROUND_SERVICE").request { granted, _, _ ->
                if (granted) {
                    stopService(serviceIntent)
                    startService(serviceIntent)
                }
            }
        } else {
            // With all three flags off, the push timer is disabled and disposed, push is turned
            // off, the server gets queryStatus with false, and the service is stopped.
            val appRef = AppHolder.appRef
            if (appRef != null) {
                val app = appRef.app as AmapApp
                app.timerEnabled = false
                val pushTask = app.timerSubscription
                if (pushTask != null) {
                    DisposeHelper.dispose(pushTask)
                }
                PushManager.getInstance().turnOffPush(app)
            }
            val request = ApiConfig.getApi().queryStatus(AppSession.pushClientId, false)
            ScopedObservable(request, autoDisposable(scopeProvider).scope as ScopeSource, 5)
                .subscribe({ }, { })
            stopService(serviceIntent)
        }
    }

    companion object {
        // Read (and dropped) by the Java listeners before they touch this screen.
        const val defaultIndex = 0
    }
}
