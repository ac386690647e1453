/*
 * Inflates the temporary layout without a parent and looks up its seven required child views by
 * ID. Each lookup is nested so that it runs only after the earlier lookups succeeded. When every
 * view is found, the root, cast to LinearLayout, and the views together build the binding and
 * return at once. If any lookup comes back null, control falls through to the exception.
 */
package temporary

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import app.binding3.TemporaryBinding
import com.qc31.gd_gps.R

/**
 * A [Function1] implementation that takes a [LayoutInflater] and returns an instance of
 * [TemporaryBinding].
 */
internal val TemporaryBindingInflater: (LayoutInflater) -> TemporaryBinding = inflate@{ layoutInflater ->
    val result = layoutInflater.inflate(R.layout.temporary, null, false)
    // Reassigned before each lookup, so it always holds the ID being searched and the error names
    // the first view that is missing.
    var id = R.id.temporary_edit_text
    (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_edit_text) as EditText?)?.let { timeInput ->
        id = R.id.temporary_edit_text2
        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_edit_text2) as EditText?)?.let { durationInput ->
            id = R.id.temporary_linear_layout
            (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_linear_layout) as LinearLayout?)?.let { firstLayout ->
                id = R.id.temporary_linear_layout2
                (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_linear_layout2) as LinearLayout?)?.let { secondLayout ->
                    id = R.id.temporary_radio_button
                    (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_radio_button) as RadioButton?)?.let { firstRadio ->
                        id = R.id.temporary_radio_button2
                        (androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_radio_button2) as RadioButton?)?.let { secondRadio ->
                            id = R.id.temporary_view
                            androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(result, R.id.temporary_view)?.let {
                                // The root view itself must be a LinearLayout for this cast to
                                // succeed.
                                return@inflate TemporaryBinding(result as LinearLayout, timeInput, durationInput, firstLayout, secondLayout, firstRadio, secondRadio, it)
                            }
                        }
                    }
                }
            }
        }
    }
    // Reached only when a lookup returned null. For example, if the second edit text is absent, id
    // still holds temporary_edit_text2 and that resource name is reported.
    throw NullPointerException("Missing required view with ID: ${result.resources.getResourceName(id)}")
}
