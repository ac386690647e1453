/*
 * Serves several events of the alarm page through one callback type, with actionId choosing the
 * behaviour. Branches 0 and the default store the duration and speed text typed by the user.
 * Branch 1 opens the alarm type picker, branch 2 opens the statistics screen when passed true, and
 * branch 3 opens a car or team picker. Branch 4 validates the form and runs the query. The query
 * reads carId, teamId and alarmIds, fields that ActivityResultHandler fills from picker results,
 * so validation passes only once the matching picks were made. Both query paths bind their
 * subscription to the view model through autoDispose and send errors to its error consumer.
 */
package app.alarm3

import android.content.Intent
import app.api.ApiConfig
import app.api.EntityMapper
import app.locale.Logger
import app.util2.AppFlags
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.util3.combineSources
import autodispose2.autoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisActivity
import io.reactivex.rxjava3.core.Observable

/**
 * Input, click and query callbacks of the alarm page, selected by [actionId].
 */
class AlarmPageClickHandler(
    private val actionId: Int,
    private val owner: AlarmBaseActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                // Stored as typed. The query branch turns an empty value into "0" and converts the
                // value with toInt as minutes.
                owner.viewModel.duration = value as String
            }
            1 -> {
                // The current alarmIds and the add-mode flag go to the picker as the extras "data"
                // and "other".
                owner.timeLauncher.launch(
                    Intent(owner, AlarmChooseActivity2::class.java)
                        .putExtra("other", owner.isAddMode())
                        .putExtra("data", owner.viewModel.alarmIds)
                )
            }
            2 -> {
                val shouldQuery = value as Boolean
                // Only true opens the statistics screen; false does nothing.
                if (!shouldQuery) return
                // No validation or defaulting happens on this path: speed, duration and the row
                // times are passed on as they currently are.
                val intent = Intent(owner, AlarmStatisActivity::class.java)
                    .putExtra("other", owner.isAddMode())
                    .putExtra("data", owner.viewModel.alarmIds)
                    .putExtra("speed", owner.viewModel.speed)
                    .putExtra("duration", owner.viewModel.duration)
                    .putExtra("start_time", owner.binding.thirdRow.rightText)
                    .putExtra("end_time", owner.binding.secondRow.rightText)
                owner.startActivity(intent)
            }
            3 -> {
                // Car mode launches through carPickLauncher and team mode through plateLauncher.
                // sSupportTeamAuth swaps in the team-aware picker screens in both modes.
                if (owner.viewModel.isCarMode) {
                    if (AppFlags.sSupportTeamAuth) {
                        owner.carPickLauncher.launch(Intent(owner, TeamsCarsActivity::class.java))
                    } else {
                        owner.carPickLauncher.launch(Intent(owner, ChooseCarActivity::class.java))
                    }
                } else {
                    if (AppFlags.sSupportTeamAuth) {
                        owner.plateLauncher.launch(Intent(owner, TeamsActivity::class.java))
                    } else {
                        owner.plateLauncher.launch(Intent(owner, ChooseTeamActivity::class.java))
                    }
                }
            }
            4 -> {
                // When isThrottled returns true, the whole branch is skipped, including the
                // selection save at the end.
                if (!AppUtils.isThrottled()) {
                    val startTime = owner.binding.thirdRow.rightText
                    val endTime = owner.binding.secondRow.rightText
                    val viewModel = owner.viewModel
                    // Validates the selection, then queries car or team alarms
                    run query@{
                        if (viewModel.isCarMode) {
                            if (viewModel.carId.length == 0) {
                                viewModel.toast(R.string.alarm_hint_set_car_msg)
                                return@query
                            }
                        } else if (viewModel.teamId.length == 0) {
                            viewModel.toast(R.string.alarm_hint_set_fleet_msg)
                            return@query
                        }

                        if (viewModel.alarmIds.length == 0) {
                            viewModel.toast(R.string.alarm_hint_set_alarm_msg)
                            return@query
                        }

                        // Empty speed and duration are written back into the view model as "0", so
                        // later reads and the save see "0".
                        if (viewModel.speed.length == 0) {
                            viewModel.speed = "0"
                        }
                        if (viewModel.duration.length == 0) {
                            viewModel.duration = "0"
                        }
                        // A true result from checkTimeError stops before loading is shown or any
                        // request is made.
                        if (viewModel.checkTimeError(startTime, endTime)) return@query
                        viewModel.showLoading(true)

                        if (viewModel.isCarMode) {
                            ApiConfig.instance
                                .queryCarAlarms(
                                    viewModel.carId,
                                    DateTimeUtil.instance.toCompactStartTime(startTime),
                                    DateTimeUtil.instance.toCompactEndTime(endTime),
                                    viewModel.alarmIds,
                                    viewModel.speed,
                                    DateTimeUtil.instance.formatIntSecondsHms(viewModel.duration.toInt() * 60),
                                )
                                .autoDispose(viewModel)
                                .subscribe(
                                    AlarmResultConsumer(viewModel, 0),
                                    viewModel.errorConsumer()
                                )
                        } else {
                            // The team path computes the same converted arguments as the car path,
                            // but it calls timedApi.getAlarmsByTeam directly.
                            val repository = ApiConfig.instance
                            val start = DateTimeUtil.instance.toCompactStartTime(startTime)
                            val end = DateTimeUtil.instance.toCompactEndTime(endTime)
                            val duration = DateTimeUtil.instance.formatIntSecondsHms(viewModel.duration.toInt() * 60)
                            Logger.log("fsdhfksdfhsdfjsdfh     $duration")
                            val source: Observable<HBaseBean> = repository.timedApi.getAlarmsByTeam(
                                viewModel.teamId,
                                start,
                                end,
                                viewModel.alarmIds,
                                viewModel.speed,
                                duration,
                            )
                            // The same source is given twice to combineSources. The combined
                            // stream is mapped with EntityMapper.alarmStatis and then reaches
                            // AlarmResultConsumer with id 1.
                            combineSources(source, source).map(EntityMapper.alarmStatis)
                                .autoDispose(viewModel)
                                .subscribe(
                                    AlarmResultConsumer(viewModel, 1),
                                    viewModel.errorConsumer()
                                )
                        }
                    }
                    // This check sits outside the query block. saveSelection runs whenever carId
                    // and alarmIds are non-empty, whether or not a request was sent.
                    if (owner.viewModel.carId.length > 0 && owner.viewModel.alarmIds.length > 0) {
                        owner.saveSelection()
                    }
                }
            }
            else -> {
                // Every actionId other than 0 to 4 lands here and stores the value as the speed
                // text.
                owner.viewModel.speed = value as String
            }
        }
    }
}
