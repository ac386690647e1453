package app.log

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.AddModifyTeamBinding

/**
 * The layout is inflated without a parent, and its root must be a LinearLayout.
 */
object AddModifyBindingInflater : (LayoutInflater) -> AddModifyTeamBinding {
    override operator fun invoke(inflater: LayoutInflater): AddModifyTeamBinding {
        val view = inflater
            .inflate(2131558431, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131361940
        val id = ViewBindings.findChildViewById<Button>(view, 2131361940)
        if (id != null) {
            missingId = 2131362164
            val id2 = ViewBindings.findChildViewById<EditText>(view, 2131362164)
            if (id2 != null) {
                missingId = 2131364114
                val id3 = ViewBindings.findChildViewById<TextView>(view, 2131364114)
                if (id3 != null) {
                    return AddModifyTeamBinding(view as LinearLayout, id, id2, id3)
                }
            }
        }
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
