/*
 * Handles two actions on the temperature query screen, chosen by kind. Kind 0 opens
 * TempDampChartActivity with the current time range and view model texts as extras. Any other kind
 * validates the chosen range, then starts a records query whose results reach the view model
 * through ResultDispatcher.
 */
package app.temp.chart

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.callbacks2.ResultDispatcher
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.sensor.temp.TempActivity
import com.qc31.gd_gps.ui.main.sensor.temp.TempDampChartActivity
import app.util2.AppUtils
import app.util2.DateTimeUtil
import app.rx.ScopedObservable

internal class TempActionHandler(private val activity: TempActivity, private val kind: Int) : (Any?) -> Unit {
    // 0：打开温湿度图表页；其余：校验时间范围后查询温度数据。
    override fun invoke(value: Any?) {
        val activity: TempActivity
        when (kind) {
            0 -> {
                val it = value as Boolean
                activity = this.activity

                // rightText is read at call time, so the intent carries whatever the start and end
                // views show at that moment, such as text set by TempTextConsumer.
                val start = (activity.chooseBinding.startTime as LeftRightTextView).rightText
                val end = (activity.chooseBinding.endTime as LeftRightTextView).rightText
                val intent = Intent(activity, TempDampChartActivity::class.java)
                intent.putExtra("title", activity.viewModel.endDateText)
                intent.putExtra("other", activity.viewModel.startDateText)
                intent.putExtra("teamName", activity.viewModel.typeText)
                intent.putExtra("type", "°C")
                // The range goes out as one string, start first, joined by " ~ ".
                intent.putExtra("data", StringBuilder().append(start).append(" ~ ").append(end).toString())
                activity.startActivity(intent)
            }

            else -> {
                val it = value as View
                activity = this.activity

                // While isThrottled returns true the click is dropped without any toast.
                if (!AppUtils.instance.isThrottled()) {
                    val start = (activity.chooseBinding.startTime as LeftRightTextView).rightText
                    val end = (activity.chooseBinding.endTime as LeftRightTextView).rightText
                    val viewModel = activity.viewModel
                    if (viewModel.startDateText.length == 0) {
                        viewModel.showToastRes(R.string.enter_car_id)
                    } else {
                        // A negative diff means start is after end. Above 604800000, which is 7 ×
                        // 24 × 3600 × 1000, is rejected, so a span of exactly seven days still
                        // passes.
                        val diff = DateTimeUtil.instance.durationBetween(start, end, true)
                        if (diff < 0L) {
                            viewModel.showToastRes(R.string.start_after_end)
                        } else if (diff > 604800000L) {
                            // 查询跨度最长 7 天
                            viewModel.showToastRes(R.string.max_seven_days)
                        } else {
                            val id = viewModel.startDateText
                            viewModel.setLoading(true)
                            // Both texts must be at least ten characters long or substring throws;
                            // only their first ten characters are sent, along with startDateText
                            // as the id.
                            val source = ApiConfig.service.queryTypeRecords(3, id, start.substring(0, 10), end.substring(0, 10))
                            // The subscription is bound to the scope from
                            // AppUtils.autoDisposable(viewModel); results go to ResultDispatcher
                            // and failures to the view model's error handler.
                            val scope = AppUtils.autoDisposable(viewModel)
                            ScopedObservable(source, scope.scope, 5)
                                .subscribe(ResultDispatcher(viewModel, 25), viewModel.getErrorHandler())
                        }
                    }
                }
            }
        }
    }
}
