/*
 * Builds the stop-car screen's binding by hand. It inflates the layout without a parent, looks up
 * each required child view in a fixed order, and passes them all to the binding constructor. The
 * lookup stops at the first missing view, and that view's resource name goes into the thrown
 * exception, so a layout edit that drops an id fails at inflation rather than later.
 */
package app.stopcar

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityStopCarBinding
import app.util.ViewLookup
import com.qc31.gd_gps.custom.LeftRightTextView

class StopCarBindingInflater : Function1<LayoutInflater, ActivityStopCarBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityStopCarBinding {
        // Passing null as parent with attachToRoot false returns the layout's own root, which the
        // binding later casts to LinearLayout.
        val view = inflater.inflate(R.layout.stop_car, null, false)
        // Id of the view currently being looked up, reported if it is missing.
        var id = R.id.spinner
        val spinner = ViewLookup.findView(R.id.spinner, view) as Spinner?
        if (spinner != null) {
            // Each id is set before its lookup, so if durationText is missing, id still names
            // durationText when the throw at the end runs.
            id = R.id.durationText
            val durationText = ViewLookup.findView(R.id.durationText, view) as EditText?
            if (durationText != null) {
                id = R.id.stop_car_frame_layout
                val layout = ViewLookup.findView(R.id.stop_car_frame_layout, view) as FrameLayout?
                if (layout != null) {
                    id = R.id.stop_car_image_view
                    val imageView = ViewLookup.findView(R.id.stop_car_image_view, view) as ImageView?
                    if (imageView != null) {
                        id = R.id.multi_layout_left_right_text_view3
                        val endTimeView = ViewLookup.findView(R.id.multi_layout_left_right_text_view3, view) as LeftRightTextView?
                        if (endTimeView != null) {
                            id = R.id.thirdRow
                            val startTimeView = ViewLookup.findView(R.id.thirdRow, view) as LeftRightTextView?
                            if (startTimeView != null) {
                                id = R.id.nameView
                                val nameView = ViewLookup.findView(R.id.nameView, view) as TextView?
                                if (nameView != null) {
                                    return ActivityStopCarBinding(
                                        view as LinearLayout, spinner, durationText, layout, imageView,
                                        endTimeView, startTimeView, nameView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName gives the full
        // package:type/name form of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        val INFLATER = StopCarBindingInflater()
    }
}
