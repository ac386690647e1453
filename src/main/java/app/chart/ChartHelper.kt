/*
 * Sets up and fills MPAndroidChart line and bar charts from one shared singleton that holds four
 * line data sets and three hex colour strings. The usual order is: setupLineChart or
 * setupLabeledLineChart stores the colours, setupMarkerView2 builds the four stored series from
 * them, and showLineData draws one left series with one right series. setupMarkerView3 returns its
 * four series as a list instead of storing them, and setCombinedData reads that list by index.
 * clearDataSets empties and drops the stored series, and showBarChart and the styling helpers work
 * on their own.
 */
package app.chart

import android.graphics.Color
import androidx.core.content.ContextCompat
import app.util2.UnitStrings
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.qc31.gd_gps.R
import com.qc31.gd_gps.utils.chart.MChartMarker2
import com.qc31.gd_gps.utils.chart.MChartMarker3
import java.text.DecimalFormat

/**
 * A Kotlin object, so the series and colour fields below are shared by every caller and chart in
 * the process, and the last writer wins.
 */
object ChartHelper {

    /** DecimalFormat的定义，保证一个小数位 */
    val decimalFormat = DecimalFormat("###,###,##0.0")

    /** 左轴数据集1 */
    var leftSeries1: LineDataSet? = null
    /** 左轴数据集2 */
    var leftSeries2: LineDataSet? = null
    /** 右轴数据集1 */
    var rightSeries1: LineDataSet? = null
    /** 右轴数据集2 */
    var rightSeries2: LineDataSet? = null


    /** 数据集的颜色值1 */
    var leftColor = ""
    /** 数据集的颜色值2 */
    var rightColor1 = ""
    /** 数据集的颜色值3 */
    var rightColor2 = ""


    /** 显示图表数据 */
    fun showLineData(chart: LineChart, showVal: Boolean, isMore: Boolean) {//是否多单位
        /** 先取出左轴数据集 */
        val series1 = if (showVal) leftSeries2 else leftSeries1
        // isMore picks which stored right series is drawn, and that choice also sets the right
        // axis colour, unit text and floor: true takes rightSeries1 with rightColor1 and unit1,
        // false takes rightSeries2 with rightColor2 and unit2.
        val series2: LineDataSet?
        if (isMore) {
            /** 右轴数据集 */
            val axisRight = chart.axisRight
            val rightMin = rightSeries1?.yMin ?: 0f
            styleYAxis(axisRight, rightColor1, UnitStrings.unit1, rightMin)
            series2 = rightSeries1
        } else {
            /** 右轴数据集 */
            val axisRight = chart.axisRight
            val rightMin = rightSeries2?.yMin ?: 0f
            styleYAxis(axisRight, rightColor2, UnitStrings.unit2, rightMin)
            series2 = rightSeries2
        }
        // The left floor follows the chosen series only when it dips below zero: a yMin of -3.5
        // starts the axis at -3.5, while 12 or a null series starts it at 0.
        val leftMin = series1?.yMin ?: 0f //左轴数据集中的最小值
        if (leftMin < 0) {//小于0的情况
            chart.axisLeft.axisMinimum = leftMin
        } else {
            chart.axisLeft.axisMinimum = 0f
        }
        // 生成LineData（图表数据）
        val lineData = LineData(series1, series2)
        lineData.setValueTextColor(Color.BLACK)
        lineData.setValueTextSize(9f)
        // 给图表设置数据
        chart.data = lineData
        // Without invalidate the chart keeps showing its previous frame until something else
        // redraws it.
        chart.invalidate()
    }

    /** 清空左轴数据集和右轴数据集 */
    fun clearDataSets() {
        // Each set is emptied of its entries before the field is cleared, so any LineData already
        // given to a chart by showLineData loses those entries too, because it holds the same set
        // objects.
        if (leftSeries1 != null) {
            leftSeries1!!.clear()
            leftSeries1 = null
        }
        if (leftSeries2 != null) {
            leftSeries2!!.clear()
            leftSeries2 = null
        }
        if (rightSeries1 != null) {
            rightSeries1!!.clear()
            rightSeries1 = null
        }
        if (rightSeries2 != null) {
            rightSeries2!!.clear()
            rightSeries2 = null
        }
    }

    /**
     * dataSets2 must have at least four items in the order setupMarkerView3 returns, and items 2
     * and 3 must be LineDataSet, or indexing or the cast throws. The right axis floor is taken
     * from the stored rightSeries1 or rightSeries2, not from the list items that are drawn.
     */
    fun setCombinedData(chart: LineChart, dataSets2: ArrayList<ILineDataSet>, showVal: Boolean) {
        val lineData3: LineDataSet
        if (showVal) {
            val rightSeries = rightSeries1
            val axisRight = chart.axisRight
            val leftMin = rightSeries?.yMin ?: 0f
            styleYAxis(axisRight, rightColor1, UnitStrings.unit1, leftMin)
            lineData3 = dataSets2[2] as LineDataSet
        } else {
            val rightSeries = rightSeries2
            val axisRight = chart.axisRight
            val leftMin = rightSeries?.yMin ?: 0f
            styleYAxis(axisRight, rightColor2, UnitStrings.unit2, leftMin)
            lineData3 = dataSets2[3] as LineDataSet
        }
        val data2 = LineData(dataSets2[0], dataSets2[1], lineData3)
        data2.setValueTextColor(Color.BLACK)
        data2.setValueTextSize(9f)
        chart.data = data2
        chart.invalidate()
    }

    /**
     * Gives a fixed, non-interactive look: scaling and dragging are off and the right axis is
     * hidden, so every series should depend on the left axis.
     */
    fun styleLineChart(chart: LineChart, isGrid: Boolean, isMinZero: Boolean) {
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)
        chart.setScaleEnabled(false)
        chart.setDragEnabled(false)
        chart.setNoDataText("")
        chart.setExtraBottomOffset(10f)
        chart.setExtraTopOffset(10f)
        val description = chart.description
        description.isEnabled = false
        val axisRight = chart.axisRight
        axisRight.isEnabled = false
        val legend = chart.legend
        legend.setEnabled(false)
        val xAxis2 = chart.xAxis
        xAxis2.setDrawAxisLine(true)
        xAxis2.setAxisLineColor(Color.parseColor("#2461f7"))
        xAxis2.setDrawGridLines(isGrid)
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis2.setTextSize(10f)
        xAxis2.setYOffset(5f)
        xAxis2.setTextColor(Color.parseColor("#2461f7"))
        val axisLeft = chart.axisLeft
        // isMinZero true pins the left axis at 0, and false lets the library work out the floor
        // from the data.
        if (isMinZero) {
            axisLeft.axisMinimum = 0f
        } else {
            axisLeft.setStartAtZero(false)
        }
        axisLeft.setDrawAxisLine(true)
        axisLeft.setAxisLineColor(Color.parseColor("#2461f7"))
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisLeft.setDrawGridLines(isGrid)
        axisLeft.setDrawZeroLine(true)
        axisLeft.setTextColor(Color.parseColor("#2461f7"))
        axisLeft.setTextSize(10f)
        axisLeft.setValueFormatter(NumberAxisFormatter(3))
        // The X animation runs for 500 ms each time the chart is styled.
        chart.animateX(500)
    }

    /**
     * The set has an empty label and no point circles, and its line colour is parsed from the hex
     * string when the set is built, so a later change to the colour fields does not recolour it.
     */
    fun createLineDataSet(data: ArrayList<Entry>, axis: YAxis.AxisDependency, lineColor: String): LineDataSet {
        val lineData = LineDataSet(data, "")
        lineData.axisDependency = axis
        lineData.setLineWidth(2.0f)
        lineData.setDrawCircles(false)
        lineData.setColor(ColorTemplate.rgb(lineColor))
        return lineData
    }

    /**
     * All bars share one data set, and the 20 colours are applied to its bars in turn. The same
     * list is used for value text, so each value label matches its bar.
     */
    fun showBarChart(barChart: BarChart, barData: ArrayList<BarEntry>, name: String, keep:Int) {
        val context = barChart.context
        // 柱形图各柱的颜色资源
        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(context, R.color.chart_color_17))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_20))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_16))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_2))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_6))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_13))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_1))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_5))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_9))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_12))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_3))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_10))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_11))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_14))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_19))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_7))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_8))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_4))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_15))
        colors.add(ContextCompat.getColor(context, R.color.chart_color_18))
        var barWidth = 0.7f
        // Only one bit of keep is tested: keep = 18 has it set and gives thin 0.3 bars, while keep
        // = 15 does not and keeps 0.7.
        if (keep and 16 != 0) {
            barWidth = 0.3f
        }
        val barDataSet = BarDataSet(barData, name)
        barDataSet.colors = colors
        // 添加柱形图数据集
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(barDataSet)
        // 创建BarData，设置宽度
        val barDatas = BarData(dataSets)
        barDatas.setValueTextSize(10f)
        barDatas.barWidth = barWidth
        barDatas.setValueTextColors(colors)
        barDatas.setValueFormatter(NumberAxisFormatter(4))
        // 给柱状图设置数据
        barChart.data = barDatas
        // 刷新图表
        barChart.invalidate()
    }

    /**
     * Besides setting up touch, X-only zoom and a 1500 ms animation, this stores both right-side
     * colours that setupMarkerView2 and setupMarkerView3 read later. The left axis gets a fixed
     * grey and a floor of 0, because min is passed as 0.
     */
    fun setupLineChart(chart: LineChart, unitName: String) {
        chart.setDrawGridBackground(false)
        val description = chart.description
        description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setScaleYEnabled(false)
        chart.setScaleXEnabled(true)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        chart.setDragDecelerationFrictionCoef(0.9f)
        chart.setHighlightPerDragEnabled(true)
        chart.animateX(1500)
        val legend = chart.legend
        legend.isEnabled = false
        rightColor1 = "#00618C"
        rightColor2 = "#FAC958"
        val axisLeft = chart.axisLeft
        styleYAxis(axisLeft, "#333333", unitName, 0f)
    }

    /**
     * Same setup as setupLineChart, but s is stored as leftColor and also styles the left axis,
     * and rightColor2 gets a different value. leftColor is assigned only here, so call this before
     * setupMarkerView2.
     */
    fun setupLabeledLineChart(chart: LineChart, s: String, unitName: String) {
        chart.setDrawGridBackground(false)
        val description = chart.description
        description.isEnabled = false
        chart.setTouchEnabled(true)
        chart.setScaleYEnabled(false)
        chart.setScaleXEnabled(true)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        chart.setDragDecelerationFrictionCoef(0.9f)
        chart.setHighlightPerDragEnabled(true)
        chart.animateX(1500)
        val legend = chart.legend
        legend.isEnabled = false
        leftColor = s
        rightColor1 = "#00618C"
        rightColor2 = "#5A6B01"
        val axisLeft = chart.axisLeft
        styleYAxis(axisLeft, leftColor, unitName, 0f)
    }

    /**
     * IndexAxisValueFormatter uses each x value as an index into list, so entries must use x = 0,
     * 1, 2 and so on. Granularity 1 stops labels from being drawn between indices, and an x
     * outside the list gets a blank label.
     */
    fun setXAxisLabels(chart: LineChart, list: ArrayList<String>) {
        val xAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.granularity = 1f //1个时间单位表示一列
        xAxis.setLabelCount(7)
        xAxis.valueFormatter = IndexAxisValueFormatter(list)
    }

    /**
     * Same as setXAxisLabels, but with fewer labels and a fixed 10 text size for narrow charts.
     */
    fun setXAxisCompactLabels(chart: LineChart, list: ArrayList<String>) {
        val xAxis = chart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.enableGridDashedLine(10f, 10f, 0f)
        xAxis.granularity = 1f //1个时间单位表示一列
        xAxis.setLabelCount(5)
        xAxis.setTextSize(10f)
        xAxis.valueFormatter = IndexAxisValueFormatter(list)
    }

    /**
     * The line and text share one parsed colour. min only matters when it is negative, so data
     * from 5 to 40 still gets an axis starting at 0.
     */
    fun styleYAxis(yAxis: YAxis, lineColor: String, unitName: String, min: Float) {
        yAxis.enableGridDashedLine(10f, 10f, 0f)
        yAxis.setGranularityEnabled(true)
        yAxis.setAxisLineColor(ColorTemplate.rgb(lineColor))
        yAxis.setTextColor(ColorTemplate.rgb(lineColor))
        yAxis.valueFormatter = AxisLabelFormatter(unitName)
        if (min < 0) {//小于0的情况
            yAxis.axisMinimum = min
        } else {
            yAxis.axisMinimum = 0f
        }
    }

    /**
     * Replaces all four shared series. Both left series use leftColor, and the right series use
     * the two right colours, so one of the setup methods must run first. xVals goes only to the
     * marker, not into the data sets.
     */
    fun setupMarkerView2(chart: LineChart, xVals: ArrayList<com.qc31.gd_gps.entity.OilPoint>, vals1: ArrayList<Entry>, vals2: ArrayList<Entry>, vals3: ArrayList<Entry>, vals4: ArrayList<Entry>, name1: String, name2: String): MChartMarker2 {
        leftSeries1 = createLineDataSet(vals1, YAxis.AxisDependency.LEFT, leftColor)
        leftSeries2 = createLineDataSet(vals2, YAxis.AxisDependency.LEFT, leftColor)
        rightSeries1 = createLineDataSet(vals3, YAxis.AxisDependency.RIGHT, rightColor1)
        rightSeries2 = createLineDataSet(vals4, YAxis.AxisDependency.RIGHT, rightColor2)
        val mv = MChartMarker2(chart.context, xVals, name1, name2)
        // Set the marker to the chart
        mv.chartView = chart
        chart.marker = mv
        return mv
    }

    /**
     * Leaves the shared fields untouched. The two left series use fixed colours, and the returned
     * list keeps the order left, left, right 1, right 2 that setCombinedData depends on.
     */
    fun setupMarkerView3(chart: LineChart, name1: String, name2: String, xVals: ArrayList<com.qc31.gd_gps.entity.TempData>, vals1: ArrayList<Entry>, vals2: ArrayList<Entry>, vals3: ArrayList<Entry>, vals4: ArrayList<Entry>, name: String): ArrayList<ILineDataSet> {
        val dataSets = ArrayList<ILineDataSet>()
        val leftView1 = createLineDataSet(vals1, YAxis.AxisDependency.LEFT, "#1890FF")
        val leftView2 = createLineDataSet(vals2, YAxis.AxisDependency.LEFT, "#90CB73")
        val rightView1 = createLineDataSet(vals3, YAxis.AxisDependency.RIGHT, rightColor1)
        val rightView2 = createLineDataSet(vals4, YAxis.AxisDependency.RIGHT, rightColor2)
        dataSets.add(leftView1)
        dataSets.add(leftView2)
        dataSets.add(rightView1)
        dataSets.add(rightView2)
        val mv3 = MChartMarker3(chart.context, xVals, name1, name2, name)
        // Set the marker to the chart
        mv3.chartView = chart
        chart.marker = mv3
        return dataSets
    }
}
