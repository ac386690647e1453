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
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Inflates the chart layout and binds each required child, failing if any one of them is absent.
 */
object WaterChartBindingInflater : Function1<LayoutInflater, ActivitySensorWaterChartBinding> {
    override fun invoke(inflater: LayoutInflater): ActivitySensorWaterChartBinding {
        // The layout is inflated with no parent, so its root is not attached anywhere here.
        val root = inflater.inflate(2131558537, null, false)
        // Id of the first required view that is not found
        var missingId = 2131362518
        // missingId is set before each lookup, so when the chain stops it holds the ID of the
        // first view that was not found.
        val btn_back = ViewBindings.findChildViewById(2131362518, root) as ImageView?
        if (btn_back != null) {
            missingId = 2131362719
            val ll_water_state = ViewBindings.findChildViewById(2131362719, root) as LinearLayout?
            if (ll_water_state != null) {
                missingId = 2131362862
                val state_row_1 = ViewBindings.findChildViewById(2131362862, root) as LeftRightTextView?
                if (state_row_1 != null) {
                    missingId = 2131362863
                    val state_row_2 = ViewBindings.findChildViewById(2131362863, root) as LeftRightTextView?
                    if (state_row_2 != null) {
                        missingId = 2131362864
                        val state_row_3 = ViewBindings.findChildViewById(2131362864, root) as LeftRightTextView?
                        if (state_row_3 != null) {
                            missingId = 2131362865
                            val state_row_4 = ViewBindings.findChildViewById(2131362865, root) as LeftRightTextView?
                            if (state_row_4 != null) {
                                missingId = 2131363275
                                val chart = ViewBindings.findChildViewById(2131363275, root) as LineChart?
                                if (chart != null) {
                                    missingId = 2131363534
                                    val rg_churn = ViewBindings.findChildViewById(2131363534, root) as RelativeLayout?
                                    if (rg_churn != null) {
                                        missingId = 2131363923
                                        val rb_speed = ViewBindings.findChildViewById(2131363923, root) as RadioButton?
                                        if (rb_speed != null) {
                                            missingId = 2131363924
                                            val rb_normal = ViewBindings.findChildViewById(2131363924, root) as RadioButton?
                                            if (rb_normal != null) {
                                                missingId = 2131364164
                                                val toggle_text = ViewBindings.findChildViewById(2131364164, root) as TextView?
                                                if (toggle_text != null) {
                                                    missingId = 2131364165
                                                    val hint_text = ViewBindings.findChildViewById(2131364165, root) as TextView?
                                                    if (hint_text != null) {
                                                        missingId = 2131364224
                                                        val toggle_button = ViewBindings.findChildViewById(2131364224, root) as TextView?
                                                        if (toggle_button != null) {
                                                            // This is reached only when all thirteen views
                                                            // exist. The cast throws if the layout root is not a
                                                            // LinearLayout.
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
        // The ID is turned into its resource name so the message is readable.
        val missingName = root.resources.getResourceName(missingId)
        // Throwing here means no binding is ever returned with a null field.
        throw NullPointerException("Missing required view with ID: " + missingName)
    }
}
