/*
 * Dispatches on an index fixed at construction to handle one kind of event for the care-mode
 * activity. Indices 0 to 3, 6 and 7 open another activity for a clicked View, and 4 and 5 log out.
 * Index 8 renders a number of seconds, 9 fills the list adapter, and any other index renders a
 * GpsDetail. Each branch casts value to the type it expects, so an instance must only receive
 * values of that type, or the cast throws ClassCastException. Logout results go to consumers from
 * CareModeResultConsumer or CareModeUiConsumer, and all rendering writes into the activity's
 * binding.
 */
package app.care

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.bus.LiveDataBus
import app.callbacks.GpsColumnConfig
import app.holder.AppHolder
import app.dispatch.StringUtils
import app.rx.AliasUtil
import app.util2.AppUtils
import app.locale.CacheManager
import app.rx.ScopedObservable
import app.util2.UnitStrings
import app.util3.concatThree
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.home.AllAdapter
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.StudyActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity

/**
 * One instance is made per event kind. The same class serves callbacks that pass different
 * argument types, which is why the parameter is Any?.
 */
class CareModeClickHandler(
    val activity: CareModeActivity,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The cast only asserts that the argument is a View. A non-View argument throws
                // before any navigation starts.
                value as View
                activity.startActivity(Intent(activity, LoginHistoryActivity::class.java))
                return
            }
            1 -> {
                value as View
                activity.startActivity(Intent(activity, SystemSet2Activity::class.java))
                return
            }
            2 -> {
                value as View
                activity.startActivity(Intent(activity, ShareActivity::class.java))
                return
            }
            3 -> {
                value as View
                activity.startActivity(Intent(activity, AboutUsActivity::class.java))
                return
            }
            4 -> {
                value as View
                // Local session state is cleared before the logout request is sent. The
                // LiveDataBus map and the cache are cleared first, then, if a tagged holder
                // exists, the timer and push are turned off.
                LiveDataBus.get().map.clear()
                CacheManager.clear()
                val taggedHolder = AppHolder.taggedHolder
                if (taggedHolder != null) {
                    // taggedHolder.value must be an AmapApp, or the cast throws. The timer is
                    // disabled first, and then its subscription, if there is one, is disposed
                    // through AliasUtil.
                    val amap = (taggedHolder.value as AmapApp).apply {
                        timerEnabled = false
                        timerSubscription?.let { s ->
                            AliasUtil.disposeAlias(s)
                        }
                    }
                    PushManager.getInstance().turnOffPush(amap)
                }
                val logoutRequest = ApiConfig.service().logout()
                val converter = AppUtils.wrapProvider(activity.scopeProvider)
                // The request is bound to the activity's scope. Its outcome goes to
                // CareModeResultConsumer handlers and does not affect navigation.
                ScopedObservable(logoutRequest, converter.scope, 5).subscribe(
                    CareModeResultConsumer.hBaseBeanHandler,
                    CareModeResultConsumer.throwableHandler
                )
                // The login screen opens straight after subscribing, without waiting for the
                // response. finish() then closes this activity.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
                return
            }
            5 -> {
                value as View
                // Unlike index 4, this keeps local state. The UI consumers finish the activity,
                // reset the cache and open the login screen on either outcome.
                val logoutRequest = ApiConfig.service().logout()
                val converter = AppUtils.wrapProvider(activity.scopeProvider)
                ScopedObservable(logoutRequest, converter.scope, 5).subscribe(
                    CareModeUiConsumer(activity, 0), CareModeUiConsumer(activity, 1)
                )
                return
            }
            6 -> {
                value as View
                activity.startActivity(Intent(activity, StudyActivity::class.java))
                return
            }
            7 -> {
                value as View
                activity.startActivity(Intent(activity, MassageInfoActivity::class.java))
                return
            }
            8 -> {
                // For 4000, 4000/3600 is 1, so the first branch formats 4000/60 = 66 minutes. For
                // 90, only 90/60 = 1 is above 0, so it shows 1 minute. For 45 it shows 45 followed
                // by the seconds label. The hour and minute branches produce the same text, since
                // both pass whole minutes.
                val integer = value as Int
                if (integer / 3600 > 0) {
                    var formatted = StringUtils.formatMinutes(integer / 60, activity.getString(R.string.text_minute))
                    activity.binding.timerText.text = formatted
                } else if (integer / 60 > 0) {
                    var formatted = StringUtils.formatMinutes(integer / 60, activity.getString(R.string.text_minute))
                    activity.binding.timerText.text = formatted
                } else {
                    var formatted = "${integer}${activity.getString(R.string.text_second)}"
                    activity.binding.timerText.text = formatted
                }
                // The progress bar gets the raw seconds value as a float, whichever text branch
                // ran.
                activity.binding.timerProgress.setProgress(integer.toFloat())
                return
            }
            9 -> {
                // A null list is passed on to setList as null.
                val list = value as ArrayList<*>?
                (activity.adapterLazy.value as AllAdapter).setList(list as List<Nothing>?)
                return
            }
            else -> {
                // A null detail sets both toggles to false and leaves every text field as it was.
                val gpsDetail = value as GpsDetail?
                if (gpsDetail == null) {
                    activity.setToggleState(true, false)
                    activity.setToggleState(false, false)
                    return
                }
                val runStopTimeSecond = gpsDetail.runStopTimeSecond
                // Null or empty stop seconds count as 0. Non-numeric text makes toLong throw
                // NumberFormatException, and an empty preMile parses as 0.0f.
                val runStopSeconds = if (!runStopTimeSecond.isNullOrEmpty()) runStopTimeSecond.toLong() else 0L
                var preMile = gpsDetail.preMile
                val parseValue = if (preMile.isEmpty()) 0.0f else preMile.toFloat()
                // The first toggle turns on only when the stop time is above 1200 seconds, so 1201
                // turns it on and 1200 does not. The second turns on only when preMile is above
                // 600, so 600.5 turns it on.
                activity.setToggleState(true, runStopSeconds > 1200)
                activity.setToggleState(false, parseValue > 600.0f)
                activity.binding.stateText.text = gpsDetail.stateCn
                activity.binding.plateText.text = gpsDetail.carPlate
                // A speed of 0 or below counts as stopped. In that case the stop layout shows the
                // run-stop duration, and otherwise the stop progress is zeroed.
                val stopped = gpsDetail.speed.toFloat() <= 0
                activity.binding.runningText.setVisibility(if (stopped) View.GONE else View.VISIBLE)
                activity.binding.stopLayout.setVisibility(if (stopped) View.VISIBLE else View.GONE)
                if (stopped) {
                    var formatDuration = AppUtils.dateTimeUtil().formatDuration(runStopSeconds.toInt())
                    activity.binding.stopDurationText.text = formatDuration
                    activity.binding.stopProgress.setProgress(runStopSeconds.toInt())
                } else {
                    activity.binding.stopProgress.setProgress(0)
                }
                val state = gpsDetail.state
                // The offline duration is shown only for the state codes 2, 3 and 4. If the
                // duration is empty, a dash is shown instead.
                if (state == "2" || state == "3" || state == "4") {
                    activity.binding.offlineDurationText.text =
                        if (!gpsDetail.offlineDuration.isNullOrEmpty()) gpsDetail.offlineDuration else "—"
                } else {
                    activity.binding.offlineDurationText.text = "—"
                }
                val timeStr = gpsDetail.accTime
                // Only the part after the first colon is shown: "08:30:15" shows "30", and text
                // with no colon shows nothing.
                val split = timeStr.split(":")
                val timeStr2 = if (split.size > 1) split[1] else ""
                activity.binding.accTimeText.text = timeStr2
                // A null todayRun is formatted as 0. The Long is narrowed to Int before
                // formatting.
                var todayRun = AppUtils.dateTimeUtil().formatDuration((gpsDetail.todayRun ?: 0L).toInt())
                activity.binding.todayRunText.text = todayRun
                val kmUnit = UnitStrings.kmUnit
                // parseValue uses Float's default text form, so a mileage of 12 shows as "12.0"
                // before the unit.
                var mileText = "$parseValue $kmUnit"
                activity.binding.mileText.text = mileText
                // The mile progress uses the truncated value, so 12.7 gives 12.
                activity.binding.mileProgress.setProgress(parseValue.toInt())
                // mileLng is read from the exts field. An empty result shows a dash instead of a
                // number with the unit.
                val mileLng = GpsColumnConfig.extractJsonValue(gpsDetail.exts, "mileLng")
                var concatThree = if (mileLng.isNotEmpty()) concatThree(mileLng, " ", kmUnit) else "—"
                activity.binding.mileLngText.text = concatThree
            }
        }
    }
}
