package carset

import app.config.AppSettings
import app.dialog.IntListener
import app.holder.AppHolder
import app.storage.MmkvHolder
import app.ui.widget.ToggleListener
import app.util2.CarConfigSaver
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity

/**
 * The car-account settings' controls (SydeMexActivity). kind 0 is the refresh-cycle picker; the
 * others are switches: 1 line info, 2 online/offline cars, 4 tracking (push), 5 first-run guide,
 * 6 centred map, 7 voice.
 */
class CarSettingCallback(private val activity: SydeMexActivity, private val kind: Int) :
    IntListener, ToggleListener {

    override fun onSelected(which: Int) {
        AppSettings.pageSize = which
        // Shown as in SydeMexActivity.initViews: whole minutes above 60 seconds.
        if (which > 60) {
            activity.binding.cycleItem.setRightText("${which / 60} " + activity.getString(R.string.minute))
        } else {
            activity.binding.cycleItem.setRightText("$which " + activity.getString(R.string.second))
        }
        CarConfigSaver.uploadCarConfig()
    }

    override fun onToggled(checked: Boolean) {
        when (kind) {
            1 -> {
                activity.geofenceAlarm = checked
                AppSettings.updateLineInfoOpen(checked)
            }
            2 -> AppSettings.updateOnOffLine(checked)
            4 -> if (checked) {
                activity.setAlarmEnabled(true)
                val holder = AppHolder.current
                if (holder != null) {
                    val app = holder.value as AmapApp
                    app.timerEnabled = true
                    app.initPush()
                    PushManager.getInstance().turnOnPush(app)
                }
            } else {
                activity.alarmOn = false
                MmkvHolder.put(false, "setting_alarm")
                val holder = AppHolder.current
                if (holder != null) {
                    PushManager.getInstance().turnOffPush(holder.value as AmapApp)
                }
                activity.setAlarmEnabled(false)
            }
            5 -> {
                activity.tripReminder = checked
                AppSettings.isFirstRun = checked
                CarConfigSaver.uploadCarConfig()
            }
            6 -> {
                activity.speedWarning = checked
                AppSettings.isCenterMode = checked
                MmkvHolder.putValue(checked, "isCenter")
            }
            else -> {
                activity.overSpeedAlarm = checked
                AppSettings.isVoice = checked
                MmkvHolder.putValue(checked, "isVoice")
            }
        }
    }
}
