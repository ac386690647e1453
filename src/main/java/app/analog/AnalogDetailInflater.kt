/*
 * Inflates the analog detail layout and returns a ChartBinding2 that holds the root LinearLayout
 * and its line chart. The constructor is private, so the one shared instance comes from the
 * companion.
 */
package app.analog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.ViewFinder
import com.github.mikephil.charting.charts.LineChart
import app.binding3.ChartBinding2
import com.qc31.gd_gps.R

internal class AnalogDetailInflater private constructor() : (LayoutInflater) -> ChartBinding2 {

    companion object {
        public final val inflater: AnalogDetailInflater = AnalogDetailInflater()
    }

    public override fun invoke(inflater: LayoutInflater): ChartBinding2 {
        val root: View = inflater.inflate(R.layout.activity_analog_detail, null, false)
        val id: Int = R.id.analogLineChart
        val chart: LineChart? = ViewFinder.findChildViewById(id, root) as LineChart?
        if (chart == null) {
            // A layout without the chart fails at once, with the missing view's resource name in
            // the message.
            val resName: kotlin.String = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resName)
        } else return ChartBinding2(root as LinearLayout, chart)
    }
}
