/*
 * Inflates the sensor weight chart layout and builds an ActivitySensorWeightChartBinding from its
 * root and twelve child views. The views are looked up one by one inside a run block, and id is
 * updated before each lookup. The first lookup that yields null leaves the block, so the
 * constructor is reached only when all twelve views exist. Otherwise the last id tried becomes a
 * resource name in a NullPointerException.
 */
package app.weight

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.ActivitySensorWeightChartBinding
import app.util.ViewFinder
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

internal object ActivitySensorWeightChartBindingInflater : (LayoutInflater) -> ActivitySensorWeightChartBinding {
    override operator fun invoke(inflater: LayoutInflater): ActivitySensorWeightChartBinding {
        // The layout is inflated without a parent and is not attached, so the returned binding
        // holds this detached root.
        val view = inflater.inflate(R.layout.activity_sensor_weight_chart, null, false)
        // id of the view looked up last; reported when that view is missing
        var id = R.id.btnBack
        run {
            // The nullable cast lets a missing view end the block through return@run, but a view
            // of another type still throws ClassCastException.
            val btnBack = ViewFinder.findView(id, view) as ImageView? ?: return@run
            id = R.id.llWaterState
            val llWaterState = ViewFinder.findView(id, view) as LinearLayout? ?: return@run
            id = R.id.leftRightDir
            val leftRightDir = ViewFinder.findView(id, view) as LeftRightTextView? ?: return@run
            id = R.id.leftRightTeam
            val leftRightTeam = ViewFinder.findView(id, view) as LeftRightTextView? ?: return@run
            id = R.id.leftRightWeight
            val leftRightWeight = ViewFinder.findView(id, view) as LeftRightTextView? ?: return@run
            id = R.id.line_chart
            val lineChart = ViewFinder.findView(id, view) as LineChart? ?: return@run
            id = R.id.empty_view
            val emptyView = ViewFinder.findView(id, view) as RelativeLayout? ?: return@run
            id = R.id.rbButton
            val rbButton = ViewFinder.findView(id, view) as RadioButton? ?: return@run
            id = R.id.rbButton1
            val rbButton1 = ViewFinder.findView(id, view) as RadioButton? ?: return@run
            id = R.id.tvWaterState
            val tvWaterState = ViewFinder.findView(id, view) as TextView? ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewFinder.findView(id, view) as TextView? ?: return@run
            id = R.id.tvOther
            val tvOther = ViewFinder.findView(id, view) as TextView? ?: return@run
            // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
            return ActivitySensorWeightChartBinding(view as LinearLayout, btnBack, llWaterState, leftRightDir, leftRightTeam, leftRightWeight, lineChart, emptyView, rbButton, rbButton1, tvWaterState, tvTitle, tvOther)
        }
        // For example, if rbButton1 is absent, id still holds R.id.rbButton1, and the message
        // names that entry in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
