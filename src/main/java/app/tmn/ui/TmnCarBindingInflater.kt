/*
 * Builds an ActivityTmnCarBinding by hand. It inflates the tmn_car layout, then looks up the
 * search field, the results container and the tvContentLeft text view in that order. The first
 * view that is not found stops the build with a NullPointerException that names its resource name,
 * so the later lookups never run.
 */
package app.tmn.ui

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ViewBindings
import app.binding3.ActivityTmnCarBinding
import com.qc31.gd_gps.R

internal object TmnCarBindingInflater : Function1<LayoutInflater, ActivityTmnCarBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityTmnCarBinding {
        // No parent is given, so the root must itself be a LinearLayout for the cast in the
        // binding constructor to succeed.
        val rootView = inflater.inflate(R.layout.tmn_car, null, false)
        val id1 = R.id.etSearch
        val editText = ViewBindings.findChildViewById(id1, rootView) as EditText?
        if (editText != null) {
            val id2 = R.id.resultsContainer
            val resultsContainer = ViewBindings.findChildViewById(id2, rootView) as LinearLayout?
            if (resultsContainer != null) {
                val id3 = R.id.tvContentLeft
                val emptyText = ViewBindings.findChildViewById(id3, rootView) as TextView?
                if (emptyText != null) {
                    return ActivityTmnCarBinding(rootView as LinearLayout, editText, resultsContainer, emptyText)
                }
                val id = id3
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            }
            val id = id2
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        val id = id1
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
