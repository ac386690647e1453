/*
 * Inflates the add-charge layout and wraps its root and every required child view into an
 * AddChargeBinding in one invoke call. A local helper looks up each id under the root and throws
 * NullPointerException naming the missing resource, so a layout that lacks any listed id fails at
 * inflation rather than later.
 */
package app.charge

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import app.binding3.AddChargeBinding

object AddChargeBindingFactory : (LayoutInflater) -> AddChargeBinding {
    override fun invoke(inflater: LayoutInflater): AddChargeBinding {
        // Inflated with no parent and not attached, so the caller must attach the returned root
        // itself.
        val view = inflater.inflate(R.layout.activity_add_charge, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> required(id: Int): T {
            val found: View? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
            // The cast to T is unchecked, so a view of the wrong class surfaces as
            // ClassCastException where the result reaches the constructor.
            @Suppress("UNCHECKED_CAST")
            return found as T? ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // The root must be a LinearLayout, and the ids are passed in the order of the
        // constructor's parameters.
        return AddChargeBinding(
            view as LinearLayout,
            required(R.id.activity_add_charge_view),
            required(R.id.activity_add_charge_view2),
            required(R.id.activity_add_charge_view3),
            required(R.id.activity_add_charge_view4),
            required(R.id.activity_add_charge_view5),
            required(R.id.activity_add_charge_view6),
            required(R.id.activity_add_charge_view7),
            required(R.id.activity_add_charge_view8),
            required(R.id.optionOne),
            required(R.id.activity_add_charge_view9),
            required(R.id.activity_add_charge_view10),
            required(R.id.activity_add_charge_view11),
            required(R.id.activity_add_charge_view12),
            required(R.id.activity_add_charge_view13),
            required(R.id.activity_add_charge_view14),
            required(R.id.activity_add_charge_view15),
            required(R.id.activity_add_charge_view16),
            required(R.id.activity_add_charge_view17),
            required(R.id.activity_add_charge_view18),
            required(R.id.activity_add_charge_view19),
            required(R.id.activity_add_charge_view20)
        )
    }
}
