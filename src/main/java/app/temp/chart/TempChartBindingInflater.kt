/*
 * Builds a TempChartBinding by inflating activity_temp_chart and resolving fifteen required child
 * views, one nested null check per view, so the first missing view ends the chain. The lookup
 * order is button, button1, charts, charts1, chart, date, distance, empty1, textView, textView2,
 * endTime, hint, textView1, textView3, hint1. The variable i tracks the ID under lookup, and every
 * failure branch reports it by resource name in a NullPointerException. A view of the wrong type
 * fails its cast with ClassCastException instead.
 */
package app.temp.chart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.TempChartBinding
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.R
import app.util.ViewLookup

internal object TempChartBindingInflater : (LayoutInflater) -> TempChartBinding {
    override fun invoke(inflater: LayoutInflater): TempChartBinding {
        // Inflated without a parent and not attached; the layout's root element must be a
        // LinearLayout for this cast to succeed.
        val root = inflater.inflate(R.layout.activity_temp_chart, null as ViewGroup?, false) as LinearLayout
        // i is updated before each lookup because the matching else branch reads it; if button is
        // absent, the message names R.id.button.
        var i = R.id.button
        val button = ViewLookup.findChildViewById(R.id.button, root) as ImageView?
        return if (button != null) {
            // button1 must be a RelativeLayout, and button above must be an ImageView.
            i = R.id.button1
            val button1 = ViewLookup.findChildViewById(R.id.button1, root) as RelativeLayout?
            if (button1 != null) {
                // charts and charts1 must be RecyclerViews and are required in the same way as the
                // plain views.
                i = R.id.charts
                val charts = ViewLookup.findChildViewById(R.id.charts, root) as RecyclerView?
                if (charts != null) {
                    // charts1 is checked only after charts is found, so when both are missing the
                    // message names charts.
                    i = R.id.charts1
                    val charts1 = ViewLookup.findChildViewById(R.id.charts1, root) as RecyclerView?
                    if (charts1 != null) {
                        // chart is the LineChart that TempChartDataUpdater and
                        // TempChartClickListener later reach through getBinding() to draw and
                        // redraw.
                        i = R.id.chart
                        val chart = ViewLookup.findChildViewById(R.id.chart, root) as LineChart?
                        if (chart != null) {
                            // date and distance are the two RadioButtons that
                            // TempChartClickListener checks when switching chart modes.
                            i = R.id.date
                            val date = ViewLookup.findChildViewById(R.id.date, root) as RadioButton?
                            if (date != null) {
                                i = R.id.distance
                                val distance = ViewLookup.findChildViewById(R.id.distance, root) as RadioButton?
                                if (distance != null) {
                                    // Example: if every view up to distance is found but empty1 is
                                    // not, i equals R.id.empty1 here and the exception message
                                    // ends with the resource name of empty1.
                                    i = R.id.empty1
                                    val empty1 = ViewLookup.findChildViewById(R.id.empty1, root) as TextView?
                                    if (empty1 != null) {
                                        // textView and textView2 are looked up before endTime and,
                                        // in the same order, passed before endTime to the
                                        // constructor.
                                        i = R.id.textView
                                        val textView = ViewLookup.findChildViewById(R.id.textView, root) as TextView?
                                        if (textView != null) {
                                            i = R.id.textView2
                                            val textView2 = ViewLookup.findChildViewById(R.id.textView2, root) as TextView?
                                            if (textView2 != null) {
                                                // endTime and hint must be TextViews; another widget
                                                // type under these IDs throws ClassCastException at
                                                // the cast rather than the NullPointerException
                                                // below.
                                                i = R.id.endTime
                                                val endTime = ViewLookup.findChildViewById(R.id.endTime, root) as TextView?
                                                if (endTime != null) {
                                                    i = R.id.hint
                                                    val hint = ViewLookup.findChildViewById(R.id.hint, root) as TextView?
                                                    if (hint != null) {
                                                        // textView1 and textView3 are resolved after hint;
                                                        // in the constructor call, textView3 sits between
                                                        // hint and hint1.
                                                        i = R.id.textView1
                                                        val textView1 = ViewLookup.findChildViewById(R.id.textView1, root) as TextView?
                                                        if (textView1 != null) {
                                                            i = R.id.textView3
                                                            val textView3 = ViewLookup.findChildViewById(R.id.textView3, root) as TextView?
                                                            if (textView3 != null) {
                                                                // Last lookup; TempChartBinding is built only when
                                                                // all fifteen views are non-null. Root comes first
                                                                // and the rest follow the constructor's parameter
                                                                // order, which differs from lookup order, so
                                                                // reordering lookups leaves the arguments unchanged.
                                                                i = R.id.hint1
                                                                val hint1 = ViewLookup.findChildViewById(R.id.hint1, root) as TextView?
                                                                if (hint1 != null) TempChartBinding(
                                                                    root, button, button1,
                                                                    charts, charts1, chart, date, distance, textView, textView2, endTime, hint, textView3, hint1
                                                                )
                                                                else throw NullPointerException(
                                                                    "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                                                )
                                                            } else throw NullPointerException(
                                                                "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                                            )
                                                        } else throw NullPointerException(
                                                            "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                                        )
                                                    } else throw NullPointerException(
                                                        "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                                    )
                                                } else throw NullPointerException(
                                                    "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                                )
                                            } else throw NullPointerException(
                                                "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                            )
                                        } else throw NullPointerException(
                                            "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                        )
                                    } else throw NullPointerException(
                                        "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                    )
                                } else throw NullPointerException(
                                    "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                                )
                            } else throw NullPointerException(
                                "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                            )
                        } else throw NullPointerException(
                            "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                        )
                    } else throw NullPointerException(
                        "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                    )
                } else throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(i))
                )
            } else throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(i))
            )
        } else throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(i))
        )
    }
}
