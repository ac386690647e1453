/*
 * Styling helpers for MPAndroidChart line, bar and pie charts, gathered in one singleton. The
 * config and init functions set up a chart's axes, legend, hole, offsets and animation.
 * getLineData builds line data sets and returns them to the caller. initBarChart, setPieData and
 * setPieDataA wrap entries in a styled data set, attach it to the chart and redraw it. Bar value
 * labels all share the mutable mFormat, and both palettes are resolved again from resources on
 * every call.
 */
package com.qc31.gd_gps.utils

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.BaseApp

import java.text.DecimalFormat
import kotlin.math.max
import kotlin.math.min

object MPChartUtils {

    /**
     * Shared by every bar chart built through initBarChart, so reassigning it changes all later
     * bar value labels. The pattern keeps one decimal with thousands grouping, e.g. 1234.56
     * becomes "1,234.6".
     */
    var mFormat = DecimalFormat("###,###,##0.0")

    /***********************************************************LineChart 线型图 *******************************************************************/

    /**
     * 初始化LineChart
     *
     * @param mChart LineChart
     */
    fun configChart(mChart: LineChart, mLabels: List<String>?) {
        // One blue used for both the axis lines and the axis label text on both axes.
        val textColor=Color.parseColor("#3791E9")
        mChart.run {
            setDrawGridBackground(false)
            setDrawBorders(false)
            setScaleEnabled(false)
            setDragEnabled(true)
            // Empty no-data text makes a chart without data draw nothing instead of the library's
            // default message.
            setNoDataText("")


            description.isEnabled = false

            axisRight.isEnabled = false


            legend.isEnabled = false

            xAxis.apply {
                setDrawAxisLine(true)
                axisLineColor = textColor
                setDrawGridLines(true)
                position = XAxis.XAxisPosition.BOTTOM//设置X轴的显示位置
                textSize = 10f
                // The label formatter is installed only when labels are given; otherwise the X
                // axis shows the raw numeric values.
                mLabels?.let {
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // The axis value is truncated to an index, e.g. 2.7 maps to label 2.
                            // Values outside the list, such as -1 or size, get an empty label
                            // rather than an exception.
                            val index = value.toInt()
                            return if (index in mLabels.indices) {
                                mLabels[index]
                            } else {
                                ""
                            }
                        }
                    }
                }
                yOffset = 5f
                setTextColor(textColor)
            }
            axisLeft.apply {
                // Fixing the minimum at 0 keeps the baseline at zero, so negative values fall
                // below the visible range.
                axisMinimum = 0f // 设置Y轴的最小值
                setDrawAxisLine(true)
                axisLineColor = textColor
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(true)//绘制 Y轴上的网格线


                this.setDrawZeroLine(true)//绘制0刻度线，绘制轴后才有效。
                setTextColor(textColor)
                textSize = 10f

                // Left-axis labels are whole numbers with grouping, e.g. 12345.6 shows as
                // "12,346". A new DecimalFormat is created for each label drawn.
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                    return   DecimalFormat("###,###,##0").format(value)
                    }
                }


            }


            // X animates over 1000 ms and Y over 2000 ms.
            animateXY(1000, 2000)
        }
    }





    /**
     * Differs from the labelled overload: dragging is off, both grid-line sets follow isDrawLine,
     * extra top and bottom padding is added, and no X label formatter is set. A call with only the
     * chart resolves here because of the default, while passing null as the second argument picks
     * the List overload.
     */
    fun configChart(mChart: LineChart, isDrawLine: Boolean = true) {
        val textColor=Color.parseColor("#3791E9")
        mChart.run {
            setDrawGridBackground(false)
            setDrawBorders(false)
            setScaleEnabled(false)
            setDragEnabled(false)
            setNoDataText("")
            // The extra offsets give the rotated or offset axis labels room at the top and bottom
            // edges.
            setExtraBottomOffset(10F)
            setExtraTopOffset(10f)

            description.isEnabled = false
            axisRight.isEnabled = false
            legend.isEnabled = false

            xAxis.apply {
                setDrawAxisLine(true)
                axisLineColor = textColor
                setDrawGridLines(isDrawLine)
                position = XAxis.XAxisPosition.BOTTOM//设置X轴的显示位置
                textSize = 10f


                yOffset = 5f
                setTextColor(textColor)
            }
            axisLeft.apply {
                axisMinimum = 0f // 设置Y轴的最小值
                setDrawAxisLine(true)
                axisLineColor = textColor
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setDrawGridLines(isDrawLine)//是否绘制 Y轴上的网格线
                this.setDrawZeroLine(true)//绘制0刻度线，绘制轴后才有效。
                setTextColor(textColor)
                textSize = 10f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return   DecimalFormat("###,###,##0").format(value)
                    }
                }

            }


            // Only the X direction animates, over 500 ms.
            animateX(500)
        }
    }


    /**
     * 获取曲线样式
     */
    fun getLineData(
        entries: List<Entry>?,
        label: String?,
         textColor: Int,lineColor:Int,isFill:Boolean
    ): LineDataSet {
        // Full-featured series with a label, value text, solid circles in the line colour and an
        // optional fill. It is returned unattached, so the caller must add it to LineData and set
        // it on a chart.
        return LineDataSet(entries, label).apply {
            color = lineColor
            valueTextColor=textColor

            // Horizontal bezier smooths the line between points without overshooting horizontally.
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER // 曲线
            setDrawValues(true)
            setDrawCircles(true)
            setDrawCircleHole(false)
            setCircleColor(lineColor)
            circleRadius = 3.5f
            lineWidth = 1f
            setDrawFilled(isFill)

            // The gradient drawable is loaded from the application context on API 18 and above,
            // and older devices fall back to a flat black fill. Either one is shown only when
            // isFill is true, because setDrawFilled controls drawing.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                fillDrawable = ContextCompat.getDrawable(BaseApp.application,R.drawable.chart_fade_349)
            } else {
                fillColor = Color.BLACK
            }
        }
    }

    /**
     * 获取曲线样式
     */
    fun getLineData(entries: List<Entry>?, lineColor: Int): LineDataSet {
        // Bare variant for a plain smoothed line with no label, value text, point circles or fill.
        return LineDataSet(entries, "").apply {
            this.color = lineColor
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER // 曲线
            setDrawValues(false)
            setDrawCircles(false)
            setDrawCircleHole(false)
            lineWidth = 1f
            setDrawFilled(false)

        }
    }

    /********************************************************** BarChart 条形图 *********************************************************************/

     fun configBarChart(barChart: BarChart, xLabels: Array<String>?) {
        barChart.apply {
            description.isEnabled = false // 关闭描述
            setPinchZoom(false) // 设置按比例放缩柱状图
            setScaleEnabled(false) // 缩放
            setDragEnabled(true) // 拖拽
            setNoDataText("")
            // The animation is started during configuration, so the data should be set soon after
            // for it to be visible.
            animateXY(1400, 1400)
            axisRight.isEnabled = false
            legend.isEnabled = false
            setExtraBottomOffset(10f)
            setExtraTopOffset(10f)

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM // 设置x轴显示在底部
                setDrawGridLines(false) // 不绘制网格线
                // A granularity of 1 keeps axis steps at whole numbers, so each step lands on
                // exactly one label index.
                granularity = 1f // 设置为1确保每个标签都显示
                xLabels?.let {
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String {
                            // The index is clamped into 0..size-1, so -1 shows the first label and
                            // 9 with five labels shows the last. This differs from the line chart,
                            // which blanks out-of-range values.
                            return xLabels[min(
                                max(
                                    value.toInt(),
                                    0
                                ), xLabels.size - 1
                            )]
                        }
                    }
                    // Asking for one label per entry tries to show every category name under its
                    // bar.
                    labelCount =  xLabels.size// 标签数量等于标签个数
                }
                textSize = 10f // 设置标签文本大小为10

            }

            axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) // 设置y轴标签显示在图表外部
                axisMinimum = 0f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                       return   DecimalFormat("###,###,##0").format(value)
                    }
                }
            }
        }
    }

    /**
     * Same setup as the Array overload, but the labels are required, so the formatter and label
     * count are always applied. The formatter reads the list when it draws, so later changes to
     * the list show up on the next redraw.
     */
    fun configBarChart(barChart: BarChart, xLabels: ArrayList<String>) {
        barChart.apply {
            description.isEnabled = false // 关闭描述
            setPinchZoom(false) // 设置按比例放缩柱状图
            setScaleEnabled(false) // 缩放
            setDragEnabled(true) // 拖拽
            setNoDataText("")
            animateXY(1400, 1400)
            axisRight.isEnabled = false
            legend.isEnabled = false
            setExtraBottomOffset(10f)
            setExtraTopOffset(10f)

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM // 设置x轴显示在底部
                setDrawGridLines(false) // 不绘制网格线
                granularity = 1f // 设置为1确保每个标签都显示
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return xLabels[min(
                            max(
                                value.toInt(),
                                0
                            ), xLabels.size - 1
                        )]
                    }
                }
                labelCount = xLabels.size // 标签数量等于标签个数
                textSize = 10f // 设置标签文本大小为10
            }

            axisLeft.apply {
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) // 设置y轴标签显示在图表外部
                axisMinimum = 0f
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                       return   DecimalFormat("###,###,##0").format(value)
                    }
                }
            }
        }
    }


    /**
     * Builds a single data set from the entries and attaches it. The default colours come from the
     * chart's own context when the call is made. The title is the data-set label, which is hidden
     * when the legend is disabled by configBarChart.
     */
    fun initBarChart(
        chart: BarChart,
        entries: List<BarEntry>,
        title: String,
        colors: ArrayList<Int> = getColors(chart.context),
        barWidth:Float=0.3f
    ) {


        val dataSet = BarDataSet(entries, title).apply {
            // With several colours the library colours bars by entry index and wraps around, so
            // the 21st bar reuses the first of the 20 defaults.
            this.colors = colors
        }

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet)

        val data = BarData(dataSets).apply {
            setValueTextSize(10f)
            // Bar width is in X-axis units, so 0.3 fills 30% of the one-unit gap between
            // neighbouring bars.
            this.barWidth = barWidth

            // Value text uses the same colour list as the bars, so each number matches the colour
            // of its bar.
            this.setValueTextColors(colors)
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return mFormat.format(value.toDouble())
                }
            })

        }

        // invalidate forces a redraw so the new data appears without waiting for another layout
        // pass.
        chart.setData(data)
        chart.invalidate()
    }



    /**
     * Twenty colours in a fixed order, resolved against the given context. A new list is created
     * on each call, so callers can change it without affecting other charts.
     */
    private fun getColors(context: Context): ArrayList<Int> {
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(context, R.color.color_F7E))
        colors.add(ContextCompat.getColor(context, R.color.color_FDB))
        colors.add(ContextCompat.getColor(context, R.color.color_F36))
        colors.add(ContextCompat.getColor(context, R.color.color_70A))
        colors.add(ContextCompat.getColor(context, R.color.color_8DB))
        colors.add(ContextCompat.getColor(context, R.color.color_D6B))
        colors.add(ContextCompat.getColor(context, R.color.color_6B6))
        colors.add(ContextCompat.getColor(context, R.color.color_8DA))
        colors.add(ContextCompat.getColor(context, R.color.color_A7D))
        colors.add(ContextCompat.getColor(context, R.color.color_C8E))
        colors.add(ContextCompat.getColor(context, R.color.color_798))
        colors.add(ContextCompat.getColor(context, R.color.color_AFD))
        colors.add(ContextCompat.getColor(context, R.color.color_C8B))
        colors.add(ContextCompat.getColor(context, R.color.color_E6C))
        colors.add(ContextCompat.getColor(context, R.color.color_FBB))
        colors.add(ContextCompat.getColor(context, R.color.color_A1C))
        colors.add(ContextCompat.getColor(context, R.color.color_A5B))
        colors.add(ContextCompat.getColor(context, R.color.color_8AC))
        colors.add(ContextCompat.getColor(context, R.color.color_F28))
        colors.add(ContextCompat.getColor(context, R.color.color_F95))
        return colors
    }

    /**
     * Three-colour palette, chosen by getPieDataSet when isColor is false and used by setPieDataA.
     */
    private fun getOfflineColors(context: Context): ArrayList<Int> {
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(context, R.color.color_4FB))
        colors.add(ContextCompat.getColor(context, R.color.color_ff5))
        colors.add(ContextCompat.getColor(context, R.color.color_379))

        return colors
    }

    /********************************************************** PieChart 饼图 *********************************************************************/



    fun initPieChart(pieChart: PieChart) {
        // Shows raw values rather than percentages, with no centre text. The 70% hole is ringed by
        // a translucent grey band reaching to 76% of the radius.
        with(pieChart) {
            setUsePercentValues(false)
            setHoleColor(Color.WHITE)
            setDrawSlicesUnderHole(true)
            setDrawHoleEnabled(true) // 显示中间的空心圆
            setDrawCenterText(false)
            holeRadius = 70f
            setTransparentCircleColor(Color.GRAY)
            setTransparentCircleRadius(76f)
            setTransparentCircleAlpha(100)
            maxAngle = 360f
            animateXY(1400, 1400)

            description = null
            // Slice labels are turned off, so only values and the legend identify slices; the
            // entry label colour set next applies only if labels are turned back on.
            setDrawEntryLabels(false)
            setEntryLabelColor(Color.BLACK)
            dragDecelerationFrictionCoef = 0.95f
            // 30 units of padding on the left and right leave space for value lines drawn outside
            // the slices.
            setExtraOffsets(30f, 0f, 30f, 0f)
        }
    }

    /**
     * A call with only the chart picks the overload above, because Kotlin prefers the candidate
     * that needs no default arguments. This one is reached only when a centre title is passed. It
     * switches on percentage values, which the PercentFormatter in setPieData expects.
     */
    fun initPieChart(pieChart: PieChart, centerTitle: String="") {
        with(pieChart) {
            setUsePercentValues(true)
            setHoleColor(Color.WHITE)
            setDrawSlicesUnderHole(true)
            setDrawHoleEnabled(true) // 显示中间的空心圆
            setCenterText(centerTitle)
            setDrawCenterText(true)
            holeRadius = 70f
            setTransparentCircleColor(Color.GRAY)
            setTransparentCircleRadius(55f)
            setTransparentCircleAlpha(100)
            maxAngle = 360f
            animateXY(1400, 1400)

            description = null
            setDrawEntryLabels(false)
            // Only right-side padding is added, leaving room for the vertical top-right legend
            // used when isBottom is false.
            setExtraOffsets(0f, 0f, 30f, 0f)
        }
    }

    private fun setLegend(legend: Legend,isBottom:Boolean=true) {
        // The bottom layout is a centred horizontal row with wide spacing between entries. The
        // alternative is a tight vertical column in the top-right corner.
        if (isBottom){
            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL

                xEntrySpace = 20f

            }
        }else{
            legend.apply {
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                orientation = Legend.LegendOrientation.VERTICAL
                xEntrySpace = 5f
                yEntrySpace = 0f

            }
        }

        // These settings apply to both layouts; word wrap keeps a long bottom row from running off
        // the chart.
        legend.apply {
            isWordWrapEnabled = true
            setDrawInside(false)
            textSize = 10f
            yOffset = 2f
        }

    }

    /**
     * 饼图数据集
     *
     * @param entries
     */
    private fun getPieDataSet(
        context: Context,
        entries: List<PieEntry>,
        isColor:Boolean=true,
        isBottom:Boolean=true
    ): PieDataSet {
        return PieDataSet(entries, "  ").apply {
            // 常用设置
            setDrawIcons(false)
            sliceSpace = 2f
            iconsOffset = MPPointF(0f, 20f)
            selectionShift = 5f
            // Slices take palette colours by index and wrap when there are more slices than
            // colours.
            colors =if (isColor) getColors(context) else getOfflineColors(context)
            // 特殊值--显示在饼图外面
            if (isBottom){
                valueLineColor = Color.parseColor("#a1a1a1")
                valueLinePart1Length = 0.3f
                valueLinePart2Length = 0.5f
                yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                // The leader line starts 80% of the way out from the centre of each slice.
                valueLinePart1OffsetPercentage = 80f
            }

        }
    }



    /*填充数据*/
    fun setPieData(
        pieChart: PieChart,
        entries: List<PieEntry>,
        isBottom:Boolean=true
    ) {
        val context=pieChart.context
        // The full 20-colour palette is always used here because isColor is left at its default.
        val pieDataSet = getPieDataSet(context,entries,isBottom = isBottom)
        val pieData = PieData(pieDataSet).apply {
            // Percent suffixes are added only in the top-right legend layout; the bottom layout
            // keeps the library's default value format.
            if (!isBottom)setValueFormatter(PercentFormatter())
            setValueTextSize(10f)
            setValueTextColor(Color.BLACK)
        }
        val legend = pieChart.legend
        setLegend(legend,isBottom)
        pieChart.data = pieData
        // undo all highlights
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    /**
     * Fixed variant of setPieData that always uses the three-colour palette, outside-slice values
     * with leader lines, the bottom legend and whole-number values with grouping, e.g. 1500.4
     * shows as "1,500".
     */
    fun setPieDataA(
        pieChart: PieChart,
        entries: List<PieEntry>
    ) {
        val context=pieChart.context

        val pieDataSet = getPieDataSet(context,entries,false,true)
        val pieData = PieData(pieDataSet)
        pieData.apply {
            setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return   DecimalFormat("###,###,##0").format(value)
                }
            })
            setValueTextSize(10f)
            setValueTextColor(Color.BLACK)
        }

        val legend = pieChart.legend
        setLegend(legend)

        pieChart.data = pieData
        // undo all highlights
        pieChart.highlightValues(null)
        pieChart.invalidate()

    }


}
