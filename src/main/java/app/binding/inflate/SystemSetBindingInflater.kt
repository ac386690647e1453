/*
 * Inflates the system_set layout with no parent and gathers its children into one
 * SystemSetBinding: an edit text, two linear layouts, a LeftRightTextView, eight SwitchView
 * children and eight TextView children. Lookups run in source order through ViewLookup. The first
 * absent id throws a NullPointerException with its resource name, and later ids are never checked.
 */
package app.binding.inflate

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.SystemSetBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.SwitchView

object SystemSetBindingInflater : (LayoutInflater) -> SystemSetBinding {
    override fun invoke(inflater: LayoutInflater): SystemSetBinding {
        // With no parent and attachToRoot false, inflate returns the layout's own root, which the
        // binding then holds; attaching it to a parent is left to the caller.
        val view = inflater.inflate(R.layout.system_set, null, false)

        // Fails on the first child view the inflated layout does not contain.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A view that exists but has another type fails the nullable cast with ClassCastException
        // rather than reaching missing.
        val editText = ViewLookup.findChildView(R.id.btnTime, view) as EditText? ?: missing(R.id.btnTime)
        val firstLayout = ViewLookup.findChildView(R.id.backLl, view) as LinearLayout? ?: missing(R.id.backLl)
        val secondLayout = ViewLookup.findChildView(R.id.dd, view) as LinearLayout? ?: missing(R.id.dd)
        val leftRightTextView =
            ViewLookup.findChildView(R.id.system_set_left_right_text_view, view) as LeftRightTextView? ?: missing(R.id.system_set_left_right_text_view)
        val firstSwitch = ViewLookup.findChildView(R.id.dfb, view) as SwitchView? ?: missing(R.id.dfb)
        val secondSwitch = ViewLookup.findChildView(R.id.secondSwitch, view) as SwitchView? ?: missing(R.id.secondSwitch)
        val thirdSwitch = ViewLookup.findChildView(R.id.dp, view) as SwitchView? ?: missing(R.id.dp)
        val fourthSwitch = ViewLookup.findChildView(R.id.hb, view) as SwitchView? ?: missing(R.id.hb)
        val fifthSwitch = ViewLookup.findChildView(R.id.fifthSwitch, view) as SwitchView? ?: missing(R.id.fifthSwitch)
        val sixthSwitch = ViewLookup.findChildView(R.id.sixthSwitch, view) as SwitchView? ?: missing(R.id.sixthSwitch)
        val seventhSwitch = ViewLookup.findChildView(R.id.hzb, view) as SwitchView? ?: missing(R.id.hzb)
        val eighthSwitch = ViewLookup.findChildView(R.id.lb, view) as SwitchView? ?: missing(R.id.lb)
        // The set_video inflater uses some of these same id names, but each lookup here searches
        // only this inflated tree.
        val firstText = ViewLookup.findChildView(R.id.set_video_text_view, view) as TextView? ?: missing(R.id.set_video_text_view)
        val secondText = ViewLookup.findChildView(R.id.nameStatue, view) as TextView? ?: missing(R.id.nameStatue)
        val thirdText = ViewLookup.findChildView(R.id.record, view) as TextView? ?: missing(R.id.record)
        val fourthText = ViewLookup.findChildView(R.id.fourthText, view) as TextView? ?: missing(R.id.fourthText)
        val fifthText = ViewLookup.findChildView(R.id.fifthText, view) as TextView? ?: missing(R.id.fifthText)
        val sixthText = ViewLookup.findChildView(R.id.sixthText, view) as TextView? ?: missing(R.id.sixthText)
        val seventhText = ViewLookup.findChildView(R.id.seventhText, view) as TextView? ?: missing(R.id.seventhText)
        val eighthText = ViewLookup.findChildView(R.id.eighthText, view) as TextView? ?: missing(R.id.eighthText)
        // Argument order must match the SystemSetBinding constructor exactly. Many parameters
        // share a type, so a swap would still compile but would bind the wrong view. The root must
        // be a LinearLayout or the cast throws.
        return SystemSetBinding(
            view as LinearLayout, editText, firstLayout, secondLayout, leftRightTextView,
            firstSwitch, secondSwitch, thirdSwitch, fourthSwitch,
            fifthSwitch, sixthSwitch, seventhSwitch, eighthSwitch,
            firstText, secondText, thirdText, fourthText,
            fifthText, sixthText, seventhText, eighthText
        )
    }
}
