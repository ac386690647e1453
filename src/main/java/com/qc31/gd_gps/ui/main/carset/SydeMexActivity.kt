/*
 * Settings screen that copies stored values from AppSettings into switches and items at start,
 * then sends user events to callbacks that each carry an integer code. initViews also sets up the
 * push SDK and turns push off. It turns push back on, with the app's timer, when tracking is
 * stored as on. setAlarmEnabled writes the tracking flag back and uploads the car configuration.
 */
package com.qc31.gd_gps.ui.main.carset

import android.view.View
import app.base.ToolbarActivity
import app.binding3.CarSetBinding
import sydemex.CarSetBindingInflater
import carset.CarSettingCallback
import sydemex.SydeMexClickHandler
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.locale.Logger
import app.config.AppSettings
import app.error.mapper.MapInfoToggleListener
import app.holder.AppHolder
import app.ui.listener.ClickRouter
import provider.CarSettingProvider
import app.util2.CarConfigSaver
import app.storage.MmkvHolder
import app.ui.widget.AlertHelper

class SydeMexActivity : ToolbarActivity<CarSetBinding>(CarSetBindingInflater.inflater) {
    val lazyBinding = AlertHelper.lazyOf(CarSettingProvider(this, 8))
    /**
     * initViews fills these five fields from AppSettings: geofenceAlarm from lineInfoOpen, alarmOn
     * from isTrackingOn, tripReminder from isFirstRun, speedWarning from isCenterMode, and
     * overSpeedAlarm from isVoice.
     */
    var geofenceAlarm = false
    var alarmOn = false
    var tripReminder = false
    var speedWarning = false
    var overSpeedAlarm = false

    override fun initViews() {
        val appHolder = AppHolder.holder
        // Push setup runs only when the app holder is set. The app is cast to AmapApp, so any
        // other type throws.
        if (appHolder != null) {
            val pushManager = PushManager.getInstance()
            val app = appHolder.app as AmapApp
            pushManager.initialize(app)
            PushManager.getInstance().turnOffPush(app)
        }
        val title = getString(R.string.setting)
        this.findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        overSpeedAlarm = AppSettings.isVoice
        binding.voiceSwitch.setOpen(overSpeedAlarm)
        alarmOn = AppSettings.isTrackingOn
        Logger.log("+++++++++++++++++++++++" + alarmOn)
        binding.trackingSwitch.setOpen(alarmOn)
        // When tracking is stored as on and the holder exists, this undoes the turnOffPush above.
        // It enables the app's timer, initialises push through the app and turns push on again.
        if (alarmOn) {
            val holder = AppHolder.holder
            if (holder != null) {
                val app = holder.app as AmapApp
                app.timerEnabled = true
                app.initPush()
                PushManager.getInstance().turnOnPush(app)
                Logger.log("=====================\u5f00\u542f")
            }
        }
        tripReminder = AppSettings.isFirstRun
        binding.firstRunSwitch.setOpen(tripReminder)
        speedWarning = AppSettings.isCenterMode
        binding.centerModeSwitch.setOpen(speedWarning)
        geofenceAlarm = AppSettings.lineInfoOpen
        binding.lineInfoSwitch.setOpen(geofenceAlarm)
        binding.mapCarSwitch.setOpen(AppSettings.mapCarOpen)
        // The upload item is visible only while isUploading is set.
        binding.uploadItem.visibility = (if (AppSettings.isUploading) View.VISIBLE else View.GONE)

        // pageSize is shown as a cycle. Values above 60 show whole minutes by integer division, so
        // 150 shows "2" plus the minute string. Values of 60 or below show seconds, so 60 shows
        // "60" plus the second string.
        val cycle = AppSettings.pageSize
        if (cycle > 60) {
            val minute = cycle / 60
            binding.cycleItem.setRightText("$minute" + " " + getString(R.string.minute))
        } else {
            binding.cycleItem.setRightText("$cycle" + " " + getString(R.string.second))
        }
    }

    /**
     * Handlers are told apart by their codes: CarSettingCallback gets 1, 2, 4, 5, 6 and 7,
     * SydeMexClickHandler gets 0, 1 and 2, and the cycle item's ClickRouter gets 7. The map-car
     * switch uses MapInfoToggleListener, which is given no activity.
     */
    override fun initData() {
        binding.cycleItem.setOnClickListener(ClickRouter(this, 7))
        binding.trackingSwitch.setCallback(CarSettingCallback(this, 4))
        binding.firstRunSwitch.setCallback(CarSettingCallback(this, 5))
        binding.centerModeSwitch.setCallback(CarSettingCallback(this, 6))
        AlertHelper.setOnClick(binding.uploadItem, SydeMexClickHandler(this, 0))
        AlertHelper.setOnClick(binding.secondItem, SydeMexClickHandler(this, 1))
        AlertHelper.setOnClick(binding.thirdItem, SydeMexClickHandler(this, 2))
        binding.voiceSwitch.setCallback(CarSettingCallback(this, 7))
        binding.mapCarSwitch.setCallback(MapInfoToggleListener())
        binding.lineInfoSwitch.setCallback(CarSettingCallback(this, 1))
        binding.extraSwitch.setCallback(CarSettingCallback(this, 2))
    }

    /**
     * Only enabling updates alarmOn, the tracking switch and the MMKV entry "setting_alarm".
     * Disabling only writes false to AppSettings.isTrackingOn. Both paths then upload the car
     * configuration.
     */
    fun setAlarmEnabled(enabled: Boolean) {
        if (enabled) {
            alarmOn = true
            binding.trackingSwitch.setOpen(true)
            MmkvHolder.put(alarmOn, "setting_alarm")
        }
        AppSettings.isTrackingOn = enabled
        CarConfigSaver.uploadCarConfig()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
