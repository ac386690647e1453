/*
 * Builds the binding for the around_cars_latlng layout by inflating it with no parent, so the
 * returned root is unattached. It then looks up each required child by id. Lookups run in a fixed
 * order, and the first one that is absent throws a NullPointerException naming that id's resource
 * name. The toggle_text view is checked for presence but is not passed to the binding. The root is
 * cast to LinearLayout, so a layout with another root type throws ClassCastException.
 */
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
import com.qc31.gd_gps.R
import databinding.ActivityAroundCarsLatlngBinding

/**
 * Each found view is passed to the binding constructor in lookup order, i00 through i13, so the
 * argument order must match the constructor's parameters.
 */
val AroundCarsLatlngBindingInflater: (LayoutInflater) -> ActivityAroundCarsLatlngBinding = { inflater ->
    val view = inflater.inflate(R.layout.around_cars_latlng, null, false)
    // Reports the first required view that the layout lacks
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val i00 = ViewBindings.findChildViewById<ImageView>(view, R.id.linChe)
        ?: missingView(R.id.linChe)
    val i01 = ViewBindings.findChildViewById<ImageView>(view, R.id.i01)
        ?: missingView(R.id.i01)
    val i02 = ViewBindings.findChildViewById<ImageView>(view, R.id.leftIcon)
        ?: missingView(R.id.leftIcon)
    val i03 = ViewBindings.findChildViewById<ImageView>(view, R.id.rightIcon)
        ?: missingView(R.id.rightIcon)
    val i04 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.contentFrame)
        ?: missingView(R.id.contentFrame)
    val i05 = ViewBindings.findChildViewById<RadioGroup>(view, R.id.i05)
        ?: missingView(R.id.i05)
    val i06 = ViewBindings.findChildViewById<RadioButton>(view, R.id.i06)
        ?: missingView(R.id.i06)
    val i07 = ViewBindings.findChildViewById<RadioButton>(view, R.id.i07)
        ?: missingView(R.id.i07)
    val i08 = ViewBindings.findChildViewById<RadioButton>(view, R.id.i08)
        ?: missingView(R.id.i08)
    val i09 = ViewBindings.findChildViewById<RadioButton>(view, R.id.i09)
        ?: missingView(R.id.i09)
    val i10 = ViewBindings.findChildViewById<RadioButton>(view, R.id.i10)
        ?: missingView(R.id.i10)
    val i11 = ViewBindings.findChildViewById<RadioButton>(view, R.id.i11)
        ?: missingView(R.id.i11)
    val i12 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.i12)
        ?: missingView(R.id.i12)
    ViewBindings.findChildViewById<TextView>(view, R.id.toggle_text)
        ?: missingView(R.id.toggle_text)
    val i13 = ViewBindings.findChildViewById<TextView>(view, R.id.i13)
        ?: missingView(R.id.i13)
    ActivityAroundCarsLatlngBinding(view as LinearLayout, i00, i01, i02, i03, i04, i05, i06, i07, i08, i09, i10, i11, i12, i13)
}
