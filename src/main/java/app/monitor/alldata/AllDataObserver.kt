/*
 * Pushes one kind of loaded result into the all-data screen, with the kind fixed by the type given
 * at construction. The value arrives as Any? and is cast to what that branch expects. Types 0 and
 * 3 fill the two adapters. Type 1 updates the three alarm tab counts and their fragments. Type 2
 * rebuilds the pie chart, and type 4 draws the alarm trend line with its max, average and min. Any
 * other type writes an integer followed by a unit suffix.
 */
package app.monitor.alldata

import android.graphics.Color
import app.chart.ChartHelper
import app.chart.ListValueFormatter
import app.chart.NumberAxisFormatter
import compat.ColorCompat
import app.util2.UnitStrings
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AllData
import com.qc31.gd_gps.entity.StaticData
import com.qc31.gd_gps.ui.main.monitor.alldata.AllDataActivity

class AllDataObserver(
  private val activity: AllDataActivity,
  private val type: Int
) : (Any?) -> Unit {
  override fun invoke(v: Any?) {
    when (type) {
      // Generic casts check only that v is a List. Elements of the wrong class fail later, when
      // the adapter reads them.
      0 -> activity.allDataAdapter.setList(v as List<StaticData>?)
      1 -> {
        // A non-nullable cast, so a null value throws here before any view changes.
        val result = v as AllData.AlarmGroups
        with(activity.binding) {
          // Each tab label is followed by its group size in parentheses, e.g. three normal alarms
          // add "(3)".
          normalCount.text = "${activity.getString(R.string.normal)}(${result.normals.size})"
          adasCount.text = "${activity.getString(R.string.adas_warning)}(${result.adass.size})"
          videoCount.text = "${activity.getString(R.string.video_warning)}(${result.videos.size})"
        }
        // Each fragment shows its empty state when its group has no entries.
        activity.firstFragment.showList(result.normals)
        activity.secondFragment.showList(result.adass)
        activity.thirdFragment.showList(result.videos)
      }
      2 -> {
        val values = v as List<PieEntry>
        val decimalFormat = ChartHelper.decimalFormat
        activity.binding.mPieChartState.apply {
          val mDataSet = PieDataSet(values, "  ")
          mDataSet.setDrawIcons(false)
          mDataSet.iconsOffset = MPPointF(0f, 20f)
          mDataSet.selectionShift = 5f
          // Four slice colours; MPAndroidChart picks colours by index modulo the list size, so a
          // fifth entry reuses the first colour.
          val colors = ArrayList<Int>()
          colors.add(ColorCompat.getColor(context, R.color.online_state0))
          colors.add(ColorCompat.getColor(context, R.color.online_state1))
          colors.add(ColorCompat.getColor(context, R.color.online_state2))
          colors.add(ColorCompat.getColor(context, R.color.online_state3))
          mDataSet.setColors(colors)
          mDataSet.valueLineColor = Color.parseColor("#a1a1a1")
          mDataSet.valueLinePart1Length = 0.3f
          mDataSet.valueLinePart2Length = 0.5f
          mDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
          mDataSet.valueLinePart1OffsetPercentage = 80f
          val mData = PieData(mDataSet)
          mData.setValueFormatter(NumberAxisFormatter(5))
          mData.setValueTextSize(10f)
          mData.setValueTextColor(Color.BLACK)
          legend.isEnabled = false
          // The new data replaces the old set, then invalidate forces the redraw.
          data = mData
          // undo all highlights
          highlightValues(null)
          invalidate()
        }
      }
      3 -> activity.offlineAdapter.setList(v as List<OfflineItem>?)
      4 -> {
        val trends = v as List<AllData.AlarmTrend>
        // An empty list leaves the chart and the three summary texts unchanged. It also keeps
        // maxBy and minBy below from running on an empty list.
        if (trends.isNotEmpty()) {
          var sum = 0f
          with(activity.binding) {
            dayText.text = trends[0].day
            val xAxisValue = arrayListOf<String>()
            var i = 0
            val values = arrayListOf<Entry>()
            for (trend in trends) {
              sum += trend.nums
              // X values are the indexes 0, 1, 2 and so on, which ListValueFormatter maps back to
              // the day labels in xAxisValue.
              values.add(Entry(i.toFloat(), trend.nums))
              // Drops the first five characters of the day string. A day shorter than five
              // characters throws StringIndexOutOfBoundsException.
              xAxisValue.add(trend.day.substring(5))
              i++
            }
            val decimalFormat = ChartHelper.decimalFormat
            lineChart.apply {

              //绘制背景网格
              setDrawGridBackground(false)
              //绘制图表边框线
              setDrawBorders(false)
              //设置是否可以缩放
              setScaleEnabled(false)
              isDragEnabled = true
              //设置的列表数据为空的字符串提示
              setNoDataText("")
              //设置此图表的描述文本。
              description.isEnabled = false
              axisRight.isEnabled = false
              legend.isEnabled = false
              val xAxis = xAxis
              //显示线
              xAxis.setDrawAxisLine(true)
              //设置线颜色
              xAxis.axisLineColor = Color.parseColor("#2461f7")
              xAxis.setDrawGridLines(true)
              xAxis.position = XAxis.XAxisPosition.BOTTOM
              xAxis.textSize = 10f
              xAxis.valueFormatter = ListValueFormatter(id = 1,
                xAxisValue)
              //y轴上的距离
              xAxis.yOffset = 5f
              //设置轴的颜色和字体大小
              xAxis.textColor = Color.parseColor("#2461f7")
              val yAxis = axisLeft
              //设置Y轴的最小值
              yAxis.axisMinimum = 0f
              //显示线
              yAxis.setDrawAxisLine(true)
              //设置线颜色
              yAxis.axisLineColor = Color.parseColor("#2461f7")
              //设置Y轴显示的位置
              yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
              //显示格网线
              yAxis.setDrawGridLines(true)
              //是否画零轴
              yAxis.setDrawZeroLine(true)
              //设置轴的颜色
              yAxis.textColor = Color.parseColor("#2461f7")
              //设置Y轴显示文本的大小
              yAxis.textSize = 10f
              yAxis.valueFormatter = NumberAxisFormatter(2)
              animateXY(1000, 2000)
              val strokeColor = Color.parseColor("#2461f7")
              val set1 = LineDataSet(values, "")
              //设置折线的颜色
              set1.color = strokeColor
              set1.valueTextColor = Color.RED

              //设置折线的样式，CUBIC_BEZIER是圆滑曲线，LINEAR是锯齿状曲线
              set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
              //设置是否显示数据点文本
              set1.setDrawValues(true)
              //设置是否显示数据点圆点
              set1.setDrawCircles(true)
              set1.setDrawCircleHole(false)
              set1.lineWidth = 1f
              //设置圆点的半径
              set1.circleRadius = 3.5f
              //设置圆点的颜色
              set1.setCircleColor(strokeColor)
              set1.setDrawFilled(true)

              // create a data object with the data sets
              val data = LineData(set1)
              // On SDK 18 and above the area under the line is filled with the fade_blue drawable.
              // Older versions get a solid black fill.
              if (Utils.getSDKInt() >= 18) {
                val drawable = ColorCompat.getDrawable(com.bumptech.glide.AppHelpers.appContext(),
                  R.drawable.fade_blue)
                set1.fillDrawable = drawable
              }
              else {
                set1.fillColor = Color.BLACK
              }
              this.data = data
              invalidate()
            }
            // On ties, maxBy and minBy return the first matching trend.
            val maxAlarmTrend = trends.maxBy {
              it.nums
            }
            val minAlarmTrend = trends.minBy {
              it.nums
            }
            maxText.text = "${(maxAlarmTrend.nums.toInt())}"
            // The average is truncated toward zero: nums 3, 4 and 4 sum to 11, and 11 / 3 = 3.67
            // is shown as 3.
            averageText.text = "${(sum / trends.size).toInt()}"
            minText.text = "${(minAlarmTrend.nums.toInt())}"
          }
        }
      }
      else -> activity.binding.valueText.text = "${v as Int?}${UnitStrings.unitSuffix}"
    }
  }
}
