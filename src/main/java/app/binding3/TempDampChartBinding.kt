package app.binding3

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.custom.CircleView

/**
 * Views of layout/temp_damp_chart (built by app.temp.chart.TempDampBindingInflater), also under
 * the names TempDampChartActivity uses: the vehicle bar as title bar, the chart, the chart/list
 * switch, the date, type and chart-type lists, and the mile/speed choice.
 */
class TempDampChartBinding(
    val rootView: LinearLayout,
    val broadCastIndicator: CircleView,
    val charts: FrameLayout,
    val customReturnIcon: ImageView,
    val displayId: ImageView,
    val editId: ImageView,
    val line: LineChart,
    val lineLayout: LinearLayout,
    val llServer: LinearLayout,
    val llVehicle: LinearLayout,
    val rbListChart: RadioButton,
    val rbListSetting: RadioButton,
    val recyChartType: RecyclerView,
    val recyItems: RecyclerView,
    val recycler: RecyclerView,
    val recycler2: RecyclerView,
    val recyclerType: RecyclerView,
    val txtEndDate: TextView,
    val txtStartDate: TextView,
    val txtType: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    val titleBar: LinearLayout get() = llVehicle
    val tvTitle: TextView get() = txtType
    val ivBack: ImageView get() = customReturnIcon
    val ivSwitch: ImageView get() = displayId
    val tvConfirm: ImageView get() = editId
    val tvTime: TextView get() = txtStartDate
    val lineChart: LineChart get() = line
    val chartLayout: LinearLayout get() = lineLayout
    val listHeader: LinearLayout get() = llServer
    val rvType: RecyclerView get() = recyclerType
    val rvTime: RecyclerView get() = recycler2
    val rvChartType: RecyclerView get() = recyChartType
    val rvList: RecyclerView get() = recycler
    val tvMile: RadioButton get() = rbListChart
    val tvSpeed: RadioButton get() = rbListSetting
}
