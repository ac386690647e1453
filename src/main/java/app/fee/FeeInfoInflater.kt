/*
 * Inflates the fee info layout, requires its bar chart child, and builds the binding from the root
 * and the chart.
 */
package app.fee

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.github.mikephil.charting.charts.BarChart
import com.qc31.gd_gps.R

import app.binding3.ActivityFeeInfoBinding
import app.util.ViewFinder

object FeeInfoInflater : (LayoutInflater) -> ActivityFeeInfoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityFeeInfoBinding {
        val rootView = inflater.inflate(R.layout.activity_fee_info, null, false) as LinearLayout
        val idChart  = R.id.chart
        // The nullable cast lets a missing view reach the check below, where it throws with the
        // resource name instead of failing inside the cast.
        val chart = ViewFinder.findChildViewById(idChart, rootView) as BarChart?
        if (chart == null) {
            // The ID's resource name is looked up only on failure, so the error message names the
            // missing view.
            val resourceName = rootView.resources.getResourceName(idChart)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ActivityFeeInfoBinding(rootView, chart)
    }
}
