package app.charge

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import app.binding3.AddChargeBinding

object AddChargeBindingFactory : (LayoutInflater) -> AddChargeBinding {
    override fun invoke(inflater: LayoutInflater): AddChargeBinding {
        // The view is inflated without attaching it to a parent, so the caller decides where it
        // goes. The root must be a LinearLayout, or the cast below throws.
        val view = inflater.inflate(R.layout.activity_add_charge, null, false)

        // Looks up a child view that the layout must contain
        fun <T : View> required(id: Int): T {
            val found: View? = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, id)
            @Suppress("UNCHECKED_CAST")
            return found as T? ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }

        // The arguments follow the AddChargeBinding constructor order. If any one of the 21 ids is
        // missing, construction stops with a NullPointerException naming that resource.
        return AddChargeBinding(
            view as LinearLayout,
            required(2131362121),
            required(2131362125),
            required(2131362131),
            required(2131362143),
            required(2131362620),
            required(2131362991),
            required(2131362995),
            required(2131363005),
            required(2131363391),
            required(2131363418),
            required(2131363784),
            required(2131363831),
            required(2131363841),
            required(2131363921),
            required(2131363930),
            required(2131363993),
            required(2131364097),
            required(2131364098),
            required(2131364106),
            required(2131364221),
            required(2131364346)
        )
    }
}
