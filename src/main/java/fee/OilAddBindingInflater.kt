/*
 * Inflates the oil-add screen layout with no parent and wraps its root and four child views in an
 * ActivityOilAddBinding. Each lookup throws a NullPointerException that names the missing
 * resource, so a layout without a required view fails at inflation and not later when the view is
 * used.
 */
package fee

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import databinding.ActivityOilAddBinding

class OilAddBindingInflater : Function1<LayoutInflater, ActivityOilAddBinding> {

    override fun invoke(p1: LayoutInflater): ActivityOilAddBinding {
        // With a null parent and attachToRoot false, the root comes back detached, and its own
        // layout params are not resolved against any container.
        val view = p1.inflate(R.layout.activity_oil_add, null, false)
        val id = R.id.btnSubmit
        val btnSubmit = view.findViewById<LinearLayout>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        // Required by the layout but not kept in the binding
        val id2 = R.id.llContent
        view.findViewById<LinearLayout>(id2)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id2)
            )
        val id3 = R.id.llForm
        val llForm = view.findViewById<LinearLayout>(id3)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id3)
            )
        val id4 = R.id.tvChooseBrand
        val tvChooseBrand = view.findViewById<TextView>(id4)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id4)
            )
        val id5 = R.id.tvDate
        val tvDate = view.findViewById<TextView>(id5)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id5)
            )
        // The unchecked cast needs the layout's top element to be a LinearLayout. Any other root
        // throws ClassCastException here.
        return ActivityOilAddBinding(
            view as LinearLayout,
            btnSubmit,
            llForm,
            tvChooseBrand,
            tvDate
        )
    }
}
