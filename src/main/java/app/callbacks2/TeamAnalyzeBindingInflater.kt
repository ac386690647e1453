/*
 * Builds the team-analysis screen's view binding from a LayoutInflater. It inflates the layout
 * without a parent, then looks up five required child views one after another and packs them with
 * the root into an ActivityBindingTeam. Each lookup runs only after the previous one succeeded,
 * and the first miss ends the chain with a NullPointerException that names that view's resource.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityBindingTeam
import app.util.ViewBindings
import com.qc31.gd_gps.R

object TeamAnalyzeBindingInflater : Function1<LayoutInflater, ActivityBindingTeam> {

    override fun invoke(inflater: LayoutInflater): ActivityBindingTeam {
        // A null parent with attachToRoot false returns the layout's own root, not yet attached to
        // anything.
        val root = inflater.inflate(R.layout.activity_team_analyze, null, false)
        // id is reassigned before every lookup so that, on failure, the exception message names
        // exactly the view that was missing.
        var id = R.id.ll_team
        val backButton = ViewBindings.findChildViewById(id, root) as LinearLayout?
        if (backButton != null) {
            id = R.id.rv_team
            val recyclerView = ViewBindings.findChildViewById(id, root) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.iv_clear
                val clearButton = ViewBindings.findChildViewById(id, root) as ImageView?
                if (clearButton != null) {
                    id = R.id.iv_action
                    val actionButton = ViewBindings.findChildViewById(id, root) as ImageView?
                    if (actionButton != null) {
                        id = R.id.tv_title
                        val titleView = ViewBindings.findChildViewById(id, root) as TextView?
                        if (titleView != null) {
                            // The root is cast to LinearLayout here, so a layout with another root
                            // type fails with a ClassCastException instead of the
                            // NullPointerException below.
                            return ActivityBindingTeam(
                                root as LinearLayout,
                                backButton, recyclerView, clearButton,
                                actionButton, titleView
                            )
                        }
                    }
                }
            }
        }
        // id now holds the first view that could not be found
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
    }
}
