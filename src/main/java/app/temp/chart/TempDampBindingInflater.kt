/*
 * Builds the chart screen's view binding by inflating temp_damp_chart without a parent, looking up
 * each child view by id and handing them all to TempDampChartBinding. Every lookup goes through
 * findChildViewById and falls back to missingId, so a layout lacking any listed id fails at
 * inflation with that id's resource name instead of leaving a null view. The shared id variable
 * holds the last id tried, which is the one reported.
 */
package app.temp.chart

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.TempDampChartBinding
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CircleView

object TempDampBindingInflater: (@JvmSuppressWildcards LayoutInflater) -> TempDampChartBinding {
  override fun invoke(inflater: LayoutInflater): TempDampChartBinding {
    // With no parent and attachToRoot false, the root comes back unattached and its layout params
    // are not resolved against a container; the caller attaches it.
    val root = inflater.inflate(R.layout.temp_damp_chart, null, false)
    var id : Int
    val view_broad_cast_indicator = root.let {
      id = R.id.broad_cast_indicator
      // Each block sets id before searching, so the elvis on the next line reports this id if the
      // search returns null.
      ViewBindings.findChildViewById<CircleView>(it, id)
    } ?: root.missingId(id)
    val view_charts = root.let {
      id = R.id.charts
      ViewBindings.findChildViewById<FrameLayout>(it, id)
    } ?: root.missingId(id)
    val view_customReturnIcon = root.let {
      id = R.id.customReturnIcon
      ViewBindings.findChildViewById<ImageView>(it, id)
    } ?: root.missingId(id)
    val view_displayId = root.let {
      id = R.id.displayId
      ViewBindings.findChildViewById<ImageView>(it, id)
    } ?: root.missingId(id)
    val view_editId = root.let {
      id = R.id.editId
      ViewBindings.findChildViewById<ImageView>(it, id)
    } ?: root.missingId(id)
    val view_line = root.let {
      id = R.id.line
      // LineChart is MPAndroidChart's line chart view.
      ViewBindings.findChildViewById<LineChart>(it, id)
    } ?: root.missingId(id)
    val view_lineLayout = root.let {
      id = R.id.lineLayout
      ViewBindings.findChildViewById<LinearLayout>(it, id)
    } ?: root.missingId(id)
    val view_llServer = root.let {
      id = R.id.ll_server
      ViewBindings.findChildViewById<LinearLayout>(it, id)
    } ?: root.missingId(id)
    // ll_top must be present, but its view is not stored in the binding.
    root.let {
      id = R.id.ll_top
      ViewBindings.findChildViewById<LinearLayout>(it, id)
    } ?: root.missingId(id)
    val view_llVehicle = root.let {
      id = R.id.ll_vehicle
      ViewBindings.findChildViewById<LinearLayout>(it, id)
    } ?: root.missingId(id)
    val view_rbListChart = root.let {
      id = R.id.rb_list_chart
      ViewBindings.findChildViewById<RadioButton>(it, id)
    } ?: root.missingId(id)
    val view_rbListSetting = root.let {
      id = R.id.rb_list_setting
      ViewBindings.findChildViewById<RadioButton>(it, id)
    } ?: root.missingId(id)
    val view_recyChartType = root.let {
      id = R.id.recy_chart_type
      ViewBindings.findChildViewById<RecyclerView>(it, id)
    } ?: root.missingId(id)
    val view_recyItems = root.let {
      id = R.id.recyItems
      ViewBindings.findChildViewById<RecyclerView>(it, id)
    } ?: root.missingId(id)
    val view_recycler = root.let {
      id = R.id.recycler
      ViewBindings.findChildViewById<RecyclerView>(it, id)
    } ?: root.missingId(id)
    val view_recycler2 = root.let {
      id = R.id.recycler2
      ViewBindings.findChildViewById<RecyclerView>(it, id)
    } ?: root.missingId(id)
    val view_recyclerType = root.let {
      id = R.id.recycler_type
      ViewBindings.findChildViewById<RecyclerView>(it, id)
    } ?: root.missingId(id)
    val view_txtEndDate = root.let {
      id = R.id.txtEndDate
      ViewBindings.findChildViewById<TextView>(it, id)
    } ?: root.missingId(id)
    val view_txtStartDate = root.let {
      id = R.id.txtStartDate
      ViewBindings.findChildViewById<TextView>(it, id)
    } ?: root.missingId(id)
    val view_txtType = root.let {
      id = R.id.txtType
      ViewBindings.findChildViewById<TextView>(it, id)
    } ?: root.missingId(id)
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return TempDampChartBinding(
      rootView = root as LinearLayout,
      broadCastIndicator = view_broad_cast_indicator,
      charts = view_charts,
      customReturnIcon = view_customReturnIcon,
      displayId = view_displayId,
      editId = view_editId,
      line = view_line,
      lineLayout = view_lineLayout,
      llServer = view_llServer,
      llVehicle = view_llVehicle,
      rbListChart = view_rbListChart,
      rbListSetting = view_rbListSetting,
      recyChartType = view_recyChartType,
      recyItems = view_recyItems,
      recycler = view_recycler,
      recycler2 = view_recycler2,
      recyclerType = view_recyclerType,
      txtEndDate = view_txtEndDate,
      txtStartDate = view_txtStartDate,
      txtType = view_txtType,
    )
  }

  /**
   * Returning Nothing lets each elvis expression keep the non-null view type. getResourceName
   * gives the id in package:type/name form and itself throws Resources.NotFoundException for an id
   * the resources don't know.
   */
  private fun View.missingId(missingId: Int): Nothing {
    throw NullPointerException("Missing required view with ID: "
    .plus(resources.getResourceName(missingId)))
  }
}
