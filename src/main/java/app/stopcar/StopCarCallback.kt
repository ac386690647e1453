/*
 * Routes the stop-car screen's events through one callable whose kind fixes the argument type.
 * Kind 0 takes a list for the time adapter, 1 a success flag, 2 and 3 a clicked view, and any
 * other kind the duration field's text. Kind 2 opens a car or team picker, and kind 3 validates
 * the form and starts the query whose result goes to StopStatsConsumer. A wrong argument type
 * throws ClassCastException at the cast.
 */
package app.stopcar

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.api.ResponseMapper2
import app.autodispose.AutoDisposeHelper
import app.observable.RxSource
import app.prefs.PrefsStore
import app.api.ApiSchedulers
import app.scope.ScopeSource
import app.util2.AppFlags
import app.util2.AppUtils
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopStatisActivity

// Shared callback for the stop-car screen; `kind` selects which event is handled.
class StopCarCallback(val activity: StopCarActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as List<*>
                // Clearing the selection before setList means no row of the new list starts
                // highlighted.
                activity.getTimeAdapter().selectedPosition = -1
                activity.getTimeAdapter().setList(list)
            }
            1 -> {
                val isSuccess = p1 as Boolean
                // Nothing happens on false. On true, the statistics screen gets both time texts
                // plus the view model's other and duration values as extras.
                if (isSuccess) {
                    val intent = Intent(activity, StopStatisActivity::class.java)
                    intent.putExtra("start_time", activity.getBinding().lrvStartTime.getRightText())
                    intent.putExtra("end_time", activity.getBinding().lrvEndTime.getRightText())
                    intent.putExtra("other", activity.getViewModel().other)
                    intent.putExtra("duration", activity.getViewModel().duration)
                    activity.startActivity(intent)
                }
            }
            2 -> {
                val view = p1 as View
                // Car mode launches through resultLauncher and team mode through pickerLauncher.
                // Each picks a teams screen or a plain chooser by AppFlags.isTeamsMode, and the
                // team screens also get isStatis set to true.
                if (activity.getViewModel().isCarMode) {
                    if (AppFlags.isTeamsMode) activity.resultLauncher.launch(Intent(activity, TeamsCarsActivity::class.java)) else activity.resultLauncher.launch(
                        Intent(
                            activity,
                            ChooseCarActivity::class.java
                        )
                    )
                } else {
                    if (AppFlags.isTeamsMode) activity.pickerLauncher.launch(
                        Intent(activity, TeamsActivity::class.java).apply {
                            putExtra("isStatis", true)
                        }) else activity.pickerLauncher.launch(
                        Intent(activity, ChooseTeamActivity::class.java).apply {
                            putExtra("isStatis", true)
                        })
                }
            }
            3 -> {
                val view = p1 as View
                if (AppUtils.instance.isThrottled()) return Unit
                val startTime = activity.getBinding().lrvStartTime.getRightText()
                val endTime = activity.getBinding().lrvEndTime.getRightText()
                activity.getViewModel().run {
                    // An empty duration becomes "0" so the later toInt calls do not throw
                    // NumberFormatException on it.
                    if (duration.isEmpty()) {
                        duration = "0"
                    }
                    // The id for the current mode must already be chosen. A missing id shows a tip
                    // and stops here, as does an invalid time range.
                    if (isCarMode) {
                        if (carId.isEmpty()) {
                            showMessage(R.string.select_er_tips)
                            return Unit
                        }
                    } else if (teamId.isEmpty()) {
                        showMessage(R.string.select_team_tips)
                        return Unit
                    }
                    if (isInvalidTimeRange(startTime, endTime)) return Unit
                    if (isCarMode) {
                        setLoading(true)
                        // Duration is entered in minutes and sent as seconds, so "30" becomes 30 *
                        // 60 = 1800 before formatting.
                        val stats = ApiConfig.apiClient.queryTrackHistory(
                            carId = carId,
                            startTime = DateTimeUtil.toCompactStartTime(startTime),
                            endTime = DateTimeUtil.toCompactEndTime(endTime),
                            seconds = DateTimeUtil.formatIntSecondsHms(duration.toInt() * 60),
                            diffType = other
                        )
                        val converter = AutoDisposeHelper.autoDisposable(this)
                        RxSource(stats, converter.scope as ScopeSource, 5)
                            .subscribe(StopStatsConsumer(this, 0), errorConsumer())

                        // Only the car branch saves other and duration, joined by '#' into one
                        // preference value.
                        PrefsStore.put("${other}#${duration}", "ParamsStopCarTime")
                    } else {
                        setLoading(true)
                        // The team query takes full timestamps, so the start gets ":00" and the
                        // end ":59". This makes the last minute of the range count in full.
                        val startFull = "$startTime:00"
                        val endFull = "$endTime:59"
                        val seconds = DateTimeUtil.formatIntSecondsHms(duration.toInt() * 60)
                        val records = ApiConfig.apiClient.service.queryStopStatis(
                            teamId,
                            startFull,
                            endFull,
                            seconds,
                            other
                        )
                        // The mapped stream is what StopStatsConsumer kind 1 receives and casts to
                        // a list.
                        val stats = ApiSchedulers.transform(records, records)
                            .map(ResponseMapper2.STOP_STATIS)
                        val converter = AutoDisposeHelper.autoDisposable(this)
                        RxSource(stats, converter.scope as ScopeSource, 5)
                            .subscribe(StopStatsConsumer(this, 1), errorConsumer())
                    }
                }
            }
            else -> {
                val s = p1 as String
                // The stop duration is capped at 600 minutes.
                if (s.isNotEmpty() && s.toInt() > 600) {
                    // The cursor is moved to the end of the replaced text. An empty text never
                    // reaches toInt because the && short-circuits.
                    activity.getBinding().etDuration.setText("600")
                    activity.getBinding().etDuration.setSelection(activity.getBinding().etDuration.text.length)
                }
                activity.getViewModel().duration = s.toString()
            }
        }
        return Unit
    }
}
