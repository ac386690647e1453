package app.dispatch

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ActivityAroundCarsLatlngBinding

/**
 * Inflates the layout without a parent and checks every bound view. Any absent id throws
 * NullPointerException naming that resource, so a layout edit fails at inflation rather than
 * later. One text view is checked for presence but not passed to the binding. The root must be a
 * LinearLayout, or the final cast throws.
 */
val AroundCarsLatlngBindingInflater: (LayoutInflater) -> ActivityAroundCarsLatlngBinding = { inflater ->
    val view = inflater.inflate(2131558440, null, false)
    // Reports the first required view that the layout lacks
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val i00 = ViewBindings.findChildViewById<ImageView>(view, 2131362445)
        ?: missingView(2131362445)
    val i01 = ViewBindings.findChildViewById<ImageView>(view, 2131362446)
        ?: missingView(2131362446)
    val i02 = ViewBindings.findChildViewById<ImageView>(view, 2131362517)
        ?: missingView(2131362517)
    val i03 = ViewBindings.findChildViewById<ImageView>(view, 2131362518)
        ?: missingView(2131362518)
    val i04 = ViewBindings.findChildViewById<FrameLayout>(view, 2131362592)
        ?: missingView(2131362592)
    val i05 = ViewBindings.findChildViewById<RadioGroup>(view, 2131363328)
        ?: missingView(2131363328)
    val i06 = ViewBindings.findChildViewById<RadioButton>(view, 2131363329)
        ?: missingView(2131363329)
    val i07 = ViewBindings.findChildViewById<RadioButton>(view, 2131363330)
        ?: missingView(2131363330)
    val i08 = ViewBindings.findChildViewById<RadioButton>(view, 2131363331)
        ?: missingView(2131363331)
    val i09 = ViewBindings.findChildViewById<RadioButton>(view, 2131363332)
        ?: missingView(2131363332)
    val i10 = ViewBindings.findChildViewById<RadioButton>(view, 2131363333)
        ?: missingView(2131363333)
    val i11 = ViewBindings.findChildViewById<RadioButton>(view, 2131363334)
        ?: missingView(2131363334)
    val i12 = ViewBindings.findChildViewById<RecyclerView>(view, 2131363498)
        ?: missingView(2131363498)
    ViewBindings.findChildViewById<TextView>(view, 2131364164)
        ?: missingView(2131364164)
    val i13 = ViewBindings.findChildViewById<TextView>(view, 2131364165)
        ?: missingView(2131364165)
    ActivityAroundCarsLatlngBinding(view as LinearLayout, i00, i01, i02, i03, i04, i05, i06, i07, i08, i09, i10, i11, i12, i13)
}
