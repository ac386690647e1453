/*
 * Map settings screen with switches for traffic, compass, satellite and car location, a page size
 * label, and rows that restart LocationService or open RefreshPageActivity. As in
 * AlarmSetActivity, switch states are copied into fields, changed by the callbacks and written
 * back in finish. The location switch is the exception and writes AppSettings.mapCarOpen on every
 * toggle. The companion's saveSettings repeats AlarmSetActivity.applySwitches, taking the activity
 * for the permission request, the service intent and the scope.
 */
package com.qc31.gd_gps.ui.main.menu.set

import android.content.Intent
import app.api.ApiConfig
import app.base.ToolbarActivity
import app.binding3.MapSetBinding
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
import app.storage.MmkvHolder
import app.util2.UnitStrings
import com.bumptech.glide.AppSession
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.InfoSwitch

class MapSetActivity : ToolbarActivity<MapSetBinding>(MapSetBinding::inflate) {
    @JvmField var trafficEnabled = false
    @JvmField var compassEnabled = false
    @JvmField var satelliteEnabled = false
    /**
     * Used by the location row; serviceIntent is the AlarmService intent that saveSettings starts
     * and stops.
     */
    val locationIntent by lazy { Intent(this, LocationService::class.java) }
    val serviceIntent by lazy { Intent(this, AlarmService::class.java) }

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitleText(getString(R.string.map_config))

        trafficEnabled = AppSettings.isMapLoaded
        binding.trafficSwitch.setOpen(trafficEnabled)

        compassEnabled = AppSettings.isCenterMode
        binding.compassSwitch.setOpen(compassEnabled)

        satelliteEnabled = AppSettings.isTreeOpen
        binding.satelliteSwitch.setOpen(satelliteEnabled)

        binding.locationSwitch.setOpen(AppSettings.mapCarOpen)

        // pageSize is shown as seconds up to 60 and in whole minutes above: 150 shows "2" minutes
        // because integer division drops the 30 seconds, and 60 shows "60" seconds.
        AppSettings.pageSize.let {
            if (it > 60)
                binding.pageText.text = "${it / 60} ${getString(R.string.unit_min)}"
            else
                binding.pageText.text = "$it ${UnitStrings.second}"
        }
    }

    override fun initData() {
        binding.back.setOnClickListener { finish() }

        binding.locationRow.click {
            stopService(locationIntent)
            // Stops the service and then starts it again as a foreground service.
            startForegroundService(locationIntent)
        }
        binding.pageRow.click { startActivity(Intent(this, RefreshPageActivity::class.java)) }

        binding.trafficSwitch.setCallback { checked ->
            trafficEnabled = checked
        }
        binding.compassSwitch.setCallback { checked ->
            compassEnabled = checked
        }
        binding.satelliteSwitch.setCallback { checked ->
            satelliteEnabled = checked
        }
        binding.locationSwitch.setCallback { checked ->
            AppSettings.mapCarOpen = checked
        }
    }

    /** The switches are kept when the screen closes, then sent on with the other settings. */
    override fun finish() {
        AppSettings.isMapLoaded = trafficEnabled
        AppSettings.isCenterMode = compassEnabled
        // Compass and satellite states are also stored in MMKV under "isCenter" and "isTreeOpen",
        // besides AppSettings.
        MmkvHolder.putValue(compassEnabled, "isCenter")
        AppSettings.isTreeOpen = satelliteEnabled
        MmkvHolder.putValue(satelliteEnabled, "isTreeOpen")
        AppSettings.setMapInfoOpen(AppSettings.mapCarOpen)
        // Runs after the writes above so the InfoSwitch snapshot includes the new isCenterMode and
        // isTreeOpen values.
        saveSettings(this)
        super.finish()
    }

    companion object {
        const val defaultIndex = 0
        /**
         * JvmStatic lets Java call it as MapSetActivity.saveSettings.
         */
        @JvmStatic
        fun saveSettings(activity: MapSetActivity) {
            val switch = AppSettings.run { JsonUtils.toJson(InfoSwitch(isFirstRun, isTrackingOn, isNightMode, pageSize.toString(), isCenterMode, isOnOffLine, isTreeOpen)) }
            CarConfigSaver.saveConfigItem(0, switch, true)

            // Same branches as AlarmSetActivity.applySwitches: restart AlarmService after
            // FOREGROUND_SERVICE is granted, or shut down the timer and push, notify the server
            // and stop the service.
            if (AppSettings.isTrackingOn || AppSettings.isNightMode || AppSettings.isOnOffLine) {
                Logger.log("=================" + (AppUtils.host == "203.0.113.10") + "   false")
                PermissionX.init(activity).permissions("android.permission.FOREGROUND_SERVICE").request { granted, _, _ ->
                    if (granted) {
                        activity.stopService(activity.serviceIntent)
                        activity.startService(activity.serviceIntent)
                    }
                }
            } else {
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
                ScopedObservable(request, autoDisposable(activity.scopeProvider).scope as ScopeSource, 5)
                    .subscribe({ }, { })
                activity.stopService(activity.serviceIntent)
            }
        }
    }
}
