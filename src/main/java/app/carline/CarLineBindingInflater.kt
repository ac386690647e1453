/*
 * Builds the car-line history screen's binding from fragment_car_line and checks that every
 * required child view exists. It inflates the layout, adds it to the parent only when asked, then
 * looks up each id in a fixed nested order. The first lookup that returns null stops the chain and
 * leads to one exception naming that id. Only some of the found views are handed to
 * HistoryLineBinding2; the rest are checked for presence only. INFLATER is a shared instance that
 * callers can reuse.
 */
package app.carline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import app.binding3.HistoryLineBinding2

class CarLineBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> HistoryLineBinding2 {
    companion object {
        val INFLATER = CarLineBindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): HistoryLineBinding2 {
        // Inflating with attachToRoot false lets the next step decide about attaching; when z is
        // true the parent must be non-null, or the !! throws before any lookup.
        val root = layoutInflater.inflate(R.layout.fragment_car_line, viewGroup, false)
        if (z) {
            viewGroup!!.addView(root)
        }
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.check_box
        // A view that has this id but another type fails the cast with ClassCastException, not the
        // missing-view error below.
        val sh = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.check_box) as CheckBox?
        if (sh != null) {
            missingId = R.id.check_box1
            val sh2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.check_box1) as CheckBox?
            if (sh2 != null) {
                missingId = R.id.check_box2
                val sh3 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.check_box2) as CheckBox?
                if (sh3 != null) {
                    missingId = R.id.speed
                    val sh4 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.speed) as EditText?
                    if (sh4 != null) {
                        missingId = R.id.duration
                        val sh5 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.duration) as EditText?
                        if (sh5 != null) {
                            missingId = R.id.back_button
                            val sh6 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.back_button) as ImageView?
                            if (sh6 != null) {
                                missingId = R.id.end
                                // The end and start views are only tested for presence; they are
                                // not passed to the binding.
                                if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.end) as LeftRightTextView?) != null) {
                                    missingId = R.id.start
                                    if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.start) as LeftRightTextView?) != null) {
                                        missingId = R.id.time_lines
                                        val sh9 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.time_lines) as RecyclerView?
                                        if (sh9 != null) {
                                            missingId = R.id.text
                                            // The text and text1 views are likewise required but
                                            // not kept.
                                            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.text) as TextView?) != null) {
                                                missingId = R.id.text1
                                                if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.text1) as TextView?) != null) {
                                                    // The constructor takes the root as a LinearLayout,
                                                    // the three checkboxes, speed, duration, the back
                                                    // button and the time list in that order; a root of
                                                    // another type fails this cast.
                                                    return HistoryLineBinding2(root as LinearLayout, sh, sh2, sh3, sh4, sh5, sh6, sh9)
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
        // Reached only when a lookup returned null; missingId is set before each lookup, so it
        // holds the failing id. If speed is absent, missingId is R.id.speed and the message shows
        // that resource's full name.
        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(missingId)}")
    }
}
