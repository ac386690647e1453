package app.binding.inflate

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.SystemSetBinding
import app.util.ViewLookup
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.SwitchView

/**
 * Each call inflates a new, parentless view tree and returns it wrapped in a SystemSetBinding. The
 * caller must attach the root view itself.
 */
object SystemSetBindingInflater : (LayoutInflater) -> SystemSetBinding {
    override fun invoke(inflater: LayoutInflater): SystemSetBinding {
        // A null parent with attachToRoot false means no parent layout params are applied while
        // inflating.
        val view = inflater.inflate(2131558555, null, false)

        // Fails on the first child view the inflated layout does not contain.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups run in this order and stop at the first absent ID, so later IDs go unchecked. A
        // view of the wrong type fails the cast with ClassCastException rather than the
        // missing-view error.
        val editText = ViewLookup.findChildView(2131362170, view) as EditText? ?: missing(2131362170)
        val firstLayout = ViewLookup.findChildView(2131362677, view) as LinearLayout? ?: missing(2131362677)
        val secondLayout = ViewLookup.findChildView(2131362701, view) as LinearLayout? ?: missing(2131362701)
        val leftRightTextView =
            ViewLookup.findChildView(2131363031, view) as LeftRightTextView? ?: missing(2131363031)
        // The eight switches use consecutive IDs. The order here must match the binding
        // constructor's parameter order, because all of them share the same type.
        val firstSwitch = ViewLookup.findChildView(2131363690, view) as SwitchView? ?: missing(2131363690)
        val secondSwitch = ViewLookup.findChildView(2131363691, view) as SwitchView? ?: missing(2131363691)
        val thirdSwitch = ViewLookup.findChildView(2131363692, view) as SwitchView? ?: missing(2131363692)
        val fourthSwitch = ViewLookup.findChildView(2131363693, view) as SwitchView? ?: missing(2131363693)
        val fifthSwitch = ViewLookup.findChildView(2131363694, view) as SwitchView? ?: missing(2131363694)
        val sixthSwitch = ViewLookup.findChildView(2131363695, view) as SwitchView? ?: missing(2131363695)
        val seventhSwitch = ViewLookup.findChildView(2131363696, view) as SwitchView? ?: missing(2131363696)
        val eighthSwitch = ViewLookup.findChildView(2131363697, view) as SwitchView? ?: missing(2131363697)
        val firstText = ViewLookup.findChildView(2131363789, view) as TextView? ?: missing(2131363789)
        val secondText = ViewLookup.findChildView(2131363844, view) as TextView? ?: missing(2131363844)
        val thirdText = ViewLookup.findChildView(2131363848, view) as TextView? ?: missing(2131363848)
        val fourthText = ViewLookup.findChildView(2131363884, view) as TextView? ?: missing(2131363884)
        val fifthText = ViewLookup.findChildView(2131364044, view) as TextView? ?: missing(2131364044)
        val sixthText = ViewLookup.findChildView(2131364073, view) as TextView? ?: missing(2131364073)
        val seventhText = ViewLookup.findChildView(2131364104, view) as TextView? ?: missing(2131364104)
        val eighthText = ViewLookup.findChildView(2131364105, view) as TextView? ?: missing(2131364105)
        // This cast requires the layout's top element to be a LinearLayout; any other root throws
        // here.
        return SystemSetBinding(
            view as LinearLayout, editText, firstLayout, secondLayout, leftRightTextView,
            firstSwitch, secondSwitch, thirdSwitch, fourthSwitch,
            fifthSwitch, sixthSwitch, seventhSwitch, eighthSwitch,
            firstText, secondText, thirdText, fourthText,
            fifthText, sixthText, seventhText, eighthText
        )
    }
}
