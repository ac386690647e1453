/*
 * Inflates the add/modify layout without a parent and builds its binding, checking each required
 * child in turn and throwing on the first one that is absent.
 */
package app.log

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.AddModifyTeamBinding
import com.qc31.gd_gps.R

object AddModifyBindingInflater : (LayoutInflater) -> AddModifyTeamBinding {
    override operator fun invoke(inflater: LayoutInflater): AddModifyTeamBinding {
        val view = inflater
            .inflate(R.layout.add_modify, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.add_modify_button
        val id = ViewBindings.findChildViewById<Button>(view, R.id.add_modify_button)
        if (id != null) {
            missingId = R.id.add_modify_edit_text
            val id2 = ViewBindings.findChildViewById<EditText>(view, R.id.add_modify_edit_text)
            if (id2 != null) {
                missingId = R.id.add_modify_text_view
                val id3 = ViewBindings.findChildViewById<TextView>(view, R.id.add_modify_text_view)
                if (id3 != null) {
                    // The root is cast to LinearLayout; any other root type throws
                    // ClassCastException.
                    return AddModifyTeamBinding(view as LinearLayout, id, id2, id3)
                }
            }
        }
        // Reached only when a lookup returned null. The message holds the full resource name.
        throw NullPointerException(
            StringBuilder("Missing required view with ID: ").append(
                view.resources.getResourceName(
                    missingId
                )
            )
                .toString()
        )
    }
}
