/*
 * Inflates the insurance activity layout without a parent and builds its binding from the root
 * LinearLayout and the required item_name row.
 */
package app.insure

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityInsureBinding

class InsureBindingInflater : Function1<LayoutInflater, ActivityInsureBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityInsureBinding {
        val root = inflater.inflate(R.layout.activity_insure, null, false)
        val id = R.id.item_name
        // A missing item_name view throws NullPointerException naming the resource instead of
        // yielding a binding with a null row.
        val item_name = ViewBindings.findChildViewById<LeftRightTextView>(root, id) ?: throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(id)}"
        )
        return ActivityInsureBinding(root as LinearLayout, item_name)
    }
    companion object {
/**
 * The inflater keeps no state, so one shared instance serves every caller.
 */
val INFLATER = InsureBindingInflater()
}
}
