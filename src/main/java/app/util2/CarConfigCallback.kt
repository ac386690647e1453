/*
 * An RxJava Consumer that applies a car configuration result to AppSettings. Mode 0 takes a
 * CarConfig and copies its fields, using defaults where they are null; any other mode takes a
 * Throwable and restores the values from MMKV storage. Both paths call MenuManager.requestInfo
 * with the tag and set StateFlag.configLoaded to true or false.
 */
package app.util2

import app.config.AppSettings
import app.locale.StateFlag
import app.storage.MmkvHolder
import com.qc31.baselibrary.entity.CarConfig

import io.reactivex.rxjava3.functions.Consumer
class CarConfigCallback(val tag: String, val callbackMode: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (callbackMode) {
            0 -> {
                // The cast is unchecked, so mode 0 with a value that is not a CarConfig throws
                // ClassCastException.
                val carConfig = t as CarConfig
                AppSettings.isTrackingOn = carConfig.alarms
                AppSettings.isCenterMode = carConfig.fixCenter ?: false
                AppSettings.isFirstRun = carConfig.arrears
                AppSettings.selectedMarker = carConfig.mapMarker
                AppSettings.isOnOffLine = carConfig.onlineNotice ?: false
                AppSettings.isMapLoaded = carConfig.arrearsAuth ?: true
                val mapRefreshTime = carConfig.mapRefreshTime
                // A null refresh time falls back to the stored int, or 5 if none is stored; a
                // value of 30 gives pageSize 30.
                if (mapRefreshTime == null) {
                    AppSettings.pageSize = MmkvHolder.defaultMMKV.decodeInt("app_arrears_auth", 5)
                } else {
                    AppSettings.pageSize = mapRefreshTime.toInt()
                }
                StateFlag.configLoaded.e(true)
                MenuManager.requestInfo(tag)
            }
            else -> {
                // Unlike mode 0, this path calls requestInfo before restoring settings, and it
                // also sets isNightMode.
                val it = t as Throwable
                MenuManager.requestInfo(tag)
                AppSettings.isTrackingOn = MmkvHolder.getBoolean("setting_alarm", false)
                AppSettings.isNightMode = MmkvHolder.getBoolean("setting_alarm_show", false)
                AppSettings.isFirstRun =MmkvHolder.getBoolean("setting_arrears", true)
                AppSettings.pageSize = MmkvHolder.getPageSize()
                AppSettings.isCenterMode = MmkvHolder.getFlag("isCenter", false)
                AppSettings.isOnOffLine = MmkvHolder.getFlag("isOnOffLineCar", false)
                AppSettings.isMapLoaded = true
                StateFlag.configLoaded.e(false)
            }
        }
    }
}
