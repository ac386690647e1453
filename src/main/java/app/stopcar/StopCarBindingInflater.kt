package app.stopcar

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.qc31.gd_gps.databinding.ActivityStopCarBinding
import app.util.ViewLookup
import com.qc31.gd_gps.custom.LeftRightTextView

class StopCarBindingInflater : Function1<LayoutInflater, ActivityStopCarBinding> {
    /**
     * id is set before each lookup, so when one comes back null the exception below names exactly
     * that view.
     */
    override fun invoke(inflater: LayoutInflater): ActivityStopCarBinding {
        // Inflated with no parent and not attached. The root must be a LinearLayout or the binding
        // cast fails.
        val view = inflater.inflate(2131558551, null, false)
        // Id of the view currently being looked up, reported if it is missing.
        var id = 2131361810
        val spinner = ViewLookup.findView(2131361810, view) as Spinner?
        if (spinner != null) {
            id = 2131362159
            val durationText = ViewLookup.findView(2131362159, view) as EditText?
            if (durationText != null) {
                id = 2131362272
                val layout = ViewLookup.findView(2131362272, view) as FrameLayout?
                if (layout != null) {
                    id = 2131362507
                    val imageView = ViewLookup.findView(2131362507, view) as ImageView?
                    if (imageView != null) {
                        id = 2131363024
                        val endTimeView = ViewLookup.findView(2131363024, view) as LeftRightTextView?
                        if (endTimeView != null) {
                            id = 2131363061
                            val startTimeView = ViewLookup.findView(2131363061, view) as LeftRightTextView?
                            if (startTimeView != null) {
                                id = 2131363812
                                val nameView = ViewLookup.findView(2131363812, view) as TextView?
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
        // Reached only when one of the required lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every inflation.
         */
        val INFLATER = StopCarBindingInflater()
    }
}
