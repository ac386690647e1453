/*
 * Applies stream results to the care info screen, with the constructor id choosing the case: 0
 * takes a CarInfo, 1 an integer duration, and any other id a GpsDetail that may be null. Case 0
 * also restarts the refresh cycle, replacing any running timer with a one-second Flowable whose
 * ticks go to a countdown CareInfoConsumer. The timer's disposable is stored on the view model so
 * the next CarInfo can dispose it first. AutoDispose ends the timer when the view model's scope
 * completes.
 */
package app.care

import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.home.home.CareInfoActivity
import app.dispatch.StringUtils
import app.config.AppSettings
import app.util2.DateTimeUtil
import app.util2.UnitStrings
import java.util.concurrent.TimeUnit

import autodispose2.AutoDispose
import autodispose2.Scopes
import io.reactivex.rxjava3.core.Flowable
class CareInfoHandler(val activity: CareInfoActivity, val id: Int) : Function1<Any?, Unit> {

    override operator fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val info = value as CarInfo
                activity.binding.tvTeamName.text = info.teamName
                val model = activity.viewModel
                model.timerDisposable?.dispose()
                model.countdown = AppSettings.pageSize
                model.countdownData.postValue(model.countdown)
                // The first detail load waits for a car id; with an empty carId only the countdown
                // starts.
                if (model.carId.length > 0) {
                    model.loadDetail()
                }
                // tick once a second, the consumer counts down and reloads
                val interval = Flowable.interval(1L, TimeUnit.SECONDS)
                val scope = Scopes.completableOf(model)
                model.timerDisposable = interval.to(AutoDispose.autoDisposable(scope)).subscribe(CareInfoConsumer(model, 2))
            }
            1 -> {
                val duration = value as Int
                // Both of the first two branches show whole minutes followed by the driving
                // string, so 3700 shows 61 and 90 shows 1; below 60 the raw value is shown with
                // the minute string, so 45 shows 45.
                if (duration / 3600 > 0) {
                    activity.binding.tvDuration.text = "${duration / 60}" + activity.getString(R.string.driving)
                } else if (duration / 60 > 0) {
                    activity.binding.tvDuration.text = "${duration / 60}" + activity.getString(R.string.driving)
                } else {
                    activity.binding.tvDuration.text = duration.toString() + activity.getString(R.string.miniute)
                }
                // The progress circle takes the raw value, not the minutes shown in the text.
                activity.binding.circleProgressbar.setProgress(duration.toFloat())
            }
            else -> {
                val detail = value as GpsDetail?
                if (detail == null) {
                    activity.setToggleState(true, false)
                    activity.setToggleState(false, false)
                } else {
                    val runStopTimeSecond = detail.runStopTimeSecond
                    // Null or empty becomes 0; any other non-numeric text makes toLong throw
                    // NumberFormatException.
                    val stopSeconds = if (runStopTimeSecond != null && runStopTimeSecond.length != 0) {
                        runStopTimeSecond.toLong()
                    } else {
                        0L
                    }
                    val preMile = detail.preMile
                    val mileage = (if (preMile.length == 0) "0" else preMile).toFloat()
                    // More than 1200 stop seconds sets the true toggle and a mileage above 600
                    // sets the false one, so 1201 and 600.5 turn both on.
                    activity.setToggleState(true, stopSeconds > 1200L)
                    activity.setToggleState(false, mileage > 600.0f)
                    activity.binding.tvState.text = detail.stateCn
                    activity.binding.tvCarPlate.text = detail.carPlate
                    val stopped = detail.speed.toFloat() <= 0
                    activity.binding.tvRunning.visibility = if (!stopped) View.VISIBLE else View.GONE
                    activity.binding.layoutStop.visibility = if (stopped) View.VISIBLE else View.GONE
                    if (stopped) {
                        activity.binding.tvStopTime.text = DateTimeUtil.instance.formatDuration(stopSeconds.toInt())
                        activity.binding.pbTime.progress = stopSeconds.toInt()
                    } else {
                        activity.binding.pbTime.progress = 0
                    }
                    val state = detail.state
                    // Only states 2, 3 and 4 show an offline duration, with a dash when it is
                    // empty.
                    if (state != "2" && state != "3" && state != "4") {
                        activity.binding.tvOfflineDuration.text = "—"
                    } else {
                        val offlineDuration = detail.offlineDuration
                        activity.binding.tvOfflineDuration.text =
                            if (offlineDuration != null && offlineDuration.length != 0) offlineDuration else "—"
                    }
                    val accTimeParts = detail.accTime.split(":")
                    // Only the part after the first colon is shown, so "a:b" shows "b" and text
                    // with no colon shows nothing.
                    activity.binding.tvAccTime.text = if (accTimeParts.size > 1) accTimeParts[1] else ""
                    activity.binding.tvTodayRun.text = DateTimeUtil.instance.formatDuration((detail.todayRun ?: 0L).toInt())
                    val unit = UnitStrings.distanceUnit
                    activity.binding.tvMileage.text = "$mileage $unit"
                    activity.binding.pbDistance.progress = mileage.toInt()
                    val mileLng = StringUtils.getExtValue(detail.exts, "mileLng")
                    // An empty mileLng ext shows a dash instead of a number with the unit.
                    activity.binding.tvTotalMileage.text = if (mileLng.length != 0) mileLng + " " + unit else "—"
                }
            }
        }
    }

}
