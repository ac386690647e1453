/*
 * Updates a history fragment's speed chart and summary text from observed values, chosen by mode.
 * Mode 0 takes a Float speed limit and adds a labelled limit line to the left axis. Any other mode
 * takes a HistoryLine and fills in the counts, times, point count and addresses. It then builds
 * the speed line chart from the locations, where each point becomes one entry with its index as x,
 * its speed as y and its time of day as the x label.
 */
package app.historyline

import android.graphics.Color
import android.view.View
import app.chart.ChartHelper
import app.locale.LanguageManager
import app.util2.UnitStrings
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.utils.chart.SpeedChartMaker
import java.util.Locale

class HistoryChartUpdater(
    private val activity: WholeFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                // Speed limit
                val limit = data as Float
                val line = LimitLine(
                    limit,
                    "${activity.getString(R.string.speed_limit)} $limit ${UnitStrings.speedUnit}"
                ).apply {
                    lineWidth = 2f
                    textSize = 10f
                }
                // addLimitLine appends, so every call adds another line and earlier limit lines
                // stay on the axis.
                activity.binding.lineChart.axisLeft.addLimitLine(line)
            }

            else -> {
                // HistoryLine
                val track = data as HistoryLine
                val binding = activity.binding

                // Count data
                val count = track.countData
                if (count != null) {
                    // The whole count block is skipped when countData is null, and the text views
                    // keep whatever they showed before.
                    binding.moveLongText.text = count.moveLong
                    binding.stopLongText.text = count.stopLong
                    // When the current language code is ar_AE the English locale is used for
                    // formatting, and any other language uses the default locale. "%s %s" joins
                    // the value and unit with one space, so a mile of 12.5 yields 12.5 followed by
                    // the km string.
                    val distanceFormat = String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%s %s", count.mile, activity.getString(R.string.km)
                    )
                    binding.mileText.text = distanceFormat
                    val maxSpeedFormat = String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%s %s", count.maxSpeed, activity.getString(R.string.speed_unit_short)
                    )
                    binding.maxSpeedText.text = maxSpeedFormat
                    val avgSpeedFormat = String.format(
                        if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                        "%s %s", count.avgSpeed, activity.getString(R.string.speed_unit_short)
                    )
                    binding.avgSpeedText.text = avgSpeedFormat
                    // A null totalLong hides both the total-duration row and the
                    // average-moving-speed row. A non-null totalLong shows them again.
                    if (count.totalLong == null) {
                        binding.totalLongLayout.visibility = View.GONE
                        binding.avgMoveLayout.visibility = View.GONE
                    } else {
                        binding.totalLongLayout.visibility = View.VISIBLE
                        binding.avgMoveLayout.visibility = View.VISIBLE
                        binding.totalLongText.text = count.totalLong
                        val avgMoveSpeedFormat = String.format(
                            if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                            "%s %s", count.avgMove, activity.getString(R.string.speed_unit_short)
                        )
                        binding.avgMoveText.text = avgMoveSpeedFormat
                    }
                }

                // Time range
                val startTime = "${activity.getString(R.string.start_time)}:${track.locations[0].time}"
                binding.startTimeText.text = startTime
                val endTime = "${activity.getString(R.string.end_time)}:${track.locations.last().time}"
                binding.endTimeText.text = endTime

                // Total points
                val totalPoints = "${track.locations.size} ${activity.getString(R.string.unit_dot)}"
                binding.pointCountText.text = totalPoints

                // Addresses
                binding.startAddrText.text = track.locations[0].addr
                binding.endAddrText.text = track.locations.last().addr

                // Chart setup
                val entities = track.locations
                val xValues = ArrayList<String>()
                val yValues = ArrayList<Entry>()
                for ((index, point) in entities.withIndex()) {
                    // Entry x is the list index, so the x labels in xValues line up with the
                    // entries. For example, the third point sits at x = 2 with label xValues[2].
                    val speedValue = point.speed.toFloat()
                    yValues.add(Entry(index.toFloat(), speedValue))
                    // substring(11) drops the first eleven characters, which leaves HH:mm:ss for a
                    // time in yyyy-MM-dd HH:mm:ss form. A time shorter than eleven characters
                    // throws.
                    val timePart = point.time.substring(11)
                    xValues.add(timePart)
                }

                val highLightFormat = ChartHelper.decimalFormat

                // Chart style config
                val speedChart = binding.lineChart
                speedChart.setDrawGridBackground(false)
                speedChart.description.isEnabled = false
                speedChart.setTouchEnabled(true)
                speedChart.isScaleYEnabled = false
                speedChart.isScaleXEnabled = true
                speedChart.setScaleEnabled(true)
                speedChart.setPinchZoom(true)
                // A friction of 0.9 lets a fling glide on after a drag, and animateX draws the
                // line in over 1500 ms.
                speedChart.setDragDecelerationFrictionCoef(0.9f)
                speedChart.setHighlightPerDragEnabled(true)
                speedChart.animateX(1500)
                speedChart.legend.isEnabled = false
                ChartHelper.setXAxisLabels(binding.lineChart, xValues)

                // Custom marker view
                val speedMarker = SpeedChartMaker(binding.lineChart.context, entities)
                speedMarker.setChartView(binding.lineChart)
                binding.lineChart.setMarker(speedMarker)

                // Line data setup
                val speedDataSet = ChartHelper.createLineDataSet(
                    yValues,
                    YAxis.AxisDependency.LEFT,
                    "#2461f7"
                )
                // The right axis gets the same colour and the speed unit, and the data set's
                // lowest speed is passed along with them.
                ChartHelper.styleYAxis(
                    binding.lineChart.axisRight,
                    "#2461f7",
                    UnitStrings.speedUnit.toString(),
                    speedDataSet.getYMin()
                )
                val data = LineData(speedDataSet)
                data.setValueTextColor(Color.BLACK)
                data.setValueTextSize(9f)
                // The new data is assigned before invalidate, so the redraw shows the new line.
                binding.lineChart.data = data
                binding.lineChart.invalidate()
            }
        }
    }
}
