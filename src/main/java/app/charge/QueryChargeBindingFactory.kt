/*
 * Builds a QueryChargeBinding from the query-charge layout the same way as the add-charge factory:
 * it inflates once without a parent, then resolves each required child id under the root. Any
 * absent id throws NullPointerException with the resource name. The binding mixes ids named for
 * the add-charge screen with query-specific ones, so the query layout must declare all of them.
 */
package app.charge

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import app.binding3.QueryChargeBinding

object QueryChargeBindingFactory : (LayoutInflater) -> QueryChargeBinding {
    override fun invoke(inflater: LayoutInflater): QueryChargeBinding {
        // With no parent given, the XML layout params of the root are not applied here.
        val view = inflater.inflate(R.layout.activity_query_charge, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> required(id: Int): T {
            val found: View? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
            // Unchecked generic cast: the expected view class comes from the constructor
            // parameter, and a mismatch throws ClassCastException there.
            @Suppress("UNCHECKED_CAST")
            return found as T? ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // Argument order must follow QueryChargeBinding's constructor, and a root that is not a
        // LinearLayout throws ClassCastException.
        return QueryChargeBinding(
            view as LinearLayout,
            required(R.id.activity_add_charge_view),
            required(R.id.activity_add_charge_view2),
            required(R.id.activity_add_charge_view3),
            required(R.id.activity_add_charge_view4),
            required(R.id.activity_add_charge_view5),
            required(R.id.activity_query_charge_view),
            required(R.id.activity_add_charge_view6),
            required(R.id.activity_add_charge_view7),
            required(R.id.activity_query_charge_view2),
            required(R.id.activity_add_charge_view8),
            required(R.id.optionOne),
            required(R.id.activity_add_charge_view9),
            required(R.id.activity_query_charge_view3),
            required(R.id.activity_add_charge_view10),
            required(R.id.activity_add_charge_view12),
            required(R.id.activity_query_charge_view4),
            required(R.id.activity_add_charge_view13),
            required(R.id.activity_add_charge_view14),
            required(R.id.activity_query_charge_view5),
            required(R.id.activity_add_charge_view15),
            required(R.id.activity_add_charge_view16),
            required(R.id.activity_add_charge_view17),
            required(R.id.activity_add_charge_view19)
        )
    }
}
