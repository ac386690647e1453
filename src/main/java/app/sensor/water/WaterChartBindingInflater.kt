/*
 * Builds an ActivitySensorWaterChartBinding by inflating R.layout.water_chart and then looking up
 * each required child view by id. The lookups run in a fixed nested order. Before each one,
 * missingId is set to the id about to be searched, so when a lookup returns null, control falls
 * out of the nesting with missingId naming the first absent view. The binding is constructed only
 * when all thirteen child views are found; otherwise the method throws with that view's resource
 * name.
 */
package app.sensor.water

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding3.ActivitySensorWaterChartBinding
import app.util.ViewBindings
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

object WaterChartBindingInflater : Function1<LayoutInflater, ActivitySensorWaterChartBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySensorWaterChartBinding {
        // The layout is inflated with a null parent and attachToParent set to false, so the root
        // comes back unattached and gets no layout params from a parent.
        val root = inflater.inflate(R.layout.water_chart, null, false)
        // Id of the first required view that is not found
        var missingId = R.id.rightIcon
        // This is a cast to a nullable type. A view absent from the tree yields null and stops the
        // chain, but a view of a different class throws ClassCastException here instead.
        val btn_back = ViewBindings.findChildViewById(R.id.rightIcon, root) as ImageView?
        if (btn_back != null) {
            missingId = R.id.ll_water_state
            val ll_water_state = ViewBindings.findChildViewById(R.id.ll_water_state, root) as LinearLayout?
            if (ll_water_state != null) {
                missingId = R.id.state_row_1
                val state_row_1 = ViewBindings.findChildViewById(R.id.state_row_1, root) as LeftRightTextView?
                if (state_row_1 != null) {
                    missingId = R.id.state_row_2
                    val state_row_2 = ViewBindings.findChildViewById(R.id.state_row_2, root) as LeftRightTextView?
                    if (state_row_2 != null) {
                        missingId = R.id.state_row_3
                        val state_row_3 = ViewBindings.findChildViewById(R.id.state_row_3, root) as LeftRightTextView?
                        if (state_row_3 != null) {
                            missingId = R.id.state_row_4
                            val state_row_4 = ViewBindings.findChildViewById(R.id.state_row_4, root) as LeftRightTextView?
                            if (state_row_4 != null) {
                                missingId = R.id.chart
                                val chart = ViewBindings.findChildViewById(R.id.chart, root) as LineChart?
                                if (chart != null) {
                                    missingId = R.id.headerLayout
                                    // This slot is filled from R.id.headerLayout, not from an id
                                    // matching the variable name. The binding therefore receives
                                    // the header RelativeLayout in this position.
                                    val rg_churn = ViewBindings.findChildViewById(R.id.headerLayout, root) as RelativeLayout?
                                    if (rg_churn != null) {
                                        missingId = R.id.rb_speed
                                        val rb_speed = ViewBindings.findChildViewById(R.id.rb_speed, root) as RadioButton?
                                        if (rb_speed != null) {
                                            missingId = R.id.rb_normal
                                            val rb_normal = ViewBindings.findChildViewById(R.id.rb_normal, root) as RadioButton?
                                            if (rb_normal != null) {
                                                missingId = R.id.toggle_text
                                                val toggle_text = ViewBindings.findChildViewById(R.id.toggle_text, root) as TextView?
                                                if (toggle_text != null) {
                                                    missingId = R.id.i13
                                                    // This view is found under R.id.i13, and missingId
                                                    // is set to that same id, so a missing view is
                                                    // reported under that name.
                                                    val hint_text = ViewBindings.findChildViewById(R.id.i13, root) as TextView?
                                                    if (hint_text != null) {
                                                        missingId = R.id.toggle_button
                                                        val toggle_button = ViewBindings.findChildViewById(R.id.toggle_button, root) as TextView?
                                                        if (toggle_button != null) {
                                                            // The root is cast to LinearLayout without a check,
                                                            // so the layout's top-level element must be a
                                                            // LinearLayout or this throws ClassCastException.
                                                            // The arguments are positional and must follow the
                                                            // binding constructor's order.
                                                            return ActivitySensorWaterChartBinding(root as LinearLayout, btn_back, ll_water_state, state_row_1, state_row_2, state_row_3, state_row_4, chart, rg_churn, rb_speed, rb_normal, toggle_text, hint_text, toggle_button)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some lookup returned null. getResourceName turns the recorded
        // id into its full resource name; for example, if the chart were the first view not found,
        // the message names R.id.chart rather than a raw number.
        val missingName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + missingName)
    }
}
