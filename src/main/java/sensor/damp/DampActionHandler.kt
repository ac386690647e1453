/*
 * Serves as a one-argument callback for the damp screen, with the role picked by kind. With kind 0
 * it opens the chart screen and passes along the selected device, names and the start–end range.
 * With any other kind the argument is the clicked view: it checks the chosen device and time
 * range, then starts a record query. Results of that query go to a ResultDispatcher and errors to
 * the view model's error handler. Both roles read the range from the activity's start and end time
 * rows.
 */
package sensor.damp

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.callbacks2.ResultDispatcher
import app.util2.AppUtils
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity
import app.rx.ScopedObservable

class DampActionHandler(
	val activity: DampActivity,
	val kind: Int,
) : (Any?) -> Unit {

	override fun invoke(any: Any?): Unit =
		when (kind) {
			0 -> {
				val confirm = any as Boolean
				val start = (activity.mChooseVB.startTimeView as LeftRightTextView).rightText
				val end =
					(activity.mChooseVB.endTimeView as LeftRightTextView).rightText

				val intent = Intent(activity, TempDampChartActivity::class.java)
				intent.putExtra("title", activity.viewModel.title)
				intent.putExtra("other", activity.viewModel.deviceId)
				intent.putExtra("teamName", activity.viewModel.teamName)
				intent.putExtra("type", "%rh")
				intent.putExtra(
					"data",
					"$start ~ $end"
				)
				activity.startActivity(intent)
				Unit
			}

			else -> run {
				val vv = any as View
				// A throttled tap returns here and starts no query.
				if (AppUtils.instance.isThrottled()) return@run Unit

				val startTime = (activity.mChooseVB.startTimeView as LeftRightTextView).rightText
				val endTime =
					(activity.mChooseVB.endTimeView as LeftRightTextView).rightText

				val model = activity.viewModel
				when {
					model.deviceId.isEmpty()        -> model.showToastRes(
						R.string.chose_vehicle
					)

					else                           -> {
						// 时间校验
						val diff =
							DateTimeUtil.instance.durationBetween(startTime, endTime, true)
						if (diff < 0L) {
							model.showToastRes(R.string.end_gt_start)
						} else if (diff > 7 * 24 * 3600000L) {
							model.showToastRes(R.string.time_exceed)
						} else {
							val deviceId = model.deviceId
							model.setLoading(true)
							// Only the first 10 characters of each time text are sent; a text
							// shorter than 10 characters makes substring throw.
							val source = ApiConfig.service.queryTypeRecords(
								4,
								deviceId,
								startTime.substring(0, 10),
								endTime.substring(0, 10)
							)
							val scopeHolder = AppUtils.autoDisposable(model)
							val dispatcher = ResultDispatcher(model, 9)
							val onError = model.getErrorHandler()
							ScopedObservable(source, scopeHolder.scope, 5).subscribe(
								dispatcher,
								onError
							)
						}
					}
				}
				Unit
			}
		}
}
