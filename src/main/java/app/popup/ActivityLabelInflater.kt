/*
 * Inflates R.layout.activity_label with no parent and wraps it in an ActivityLabelBinding once the
 * search field, the result list and a third text view are all found. Each lookup runs only after
 * the one before it succeeds, so the first missing view stops the work with a NullPointerException
 * naming its resource ID.
 */
package app.popup

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityLabelBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R

object ActivityLabelInflater : Function1<LayoutInflater, ActivityLabelBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityLabelBinding {
        val root = inflater.inflate(R.layout.activity_label, null, false)
        // viewId is reassigned before each lookup, so the shared error message always names the ID
        // that failed. The root must be a LinearLayout or the final cast fails.
        var viewId = R.id.etSearch
        val etSearch = ViewLookup.findChildViewById(viewId, root) as EditText?
        return if (etSearch != null) {
            viewId = R.id.rvList
            val rvList = ViewLookup.findChildViewById(viewId, root) as RecyclerView?
            if (rvList != null) {
                viewId = R.id.tvContentLeft
                val tvCancel = ViewLookup.findChildViewById(viewId, root) as TextView?
                if (tvCancel != null) {
                    ActivityLabelBinding(root as LinearLayout, etSearch, rvList, tvCancel)
                } else {
                    throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(viewId)}")
                }
            } else {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(viewId)}")
            }
        } else {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(viewId)}")
        }
    }
}
