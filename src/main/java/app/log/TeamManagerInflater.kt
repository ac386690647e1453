/*
 * Inflates the team manager layout without a parent and binds its recycler view and three text
 * views. Each child is looked up in turn, and the first missing one stops the chain. When all four
 * are found, the binding is built. Otherwise the code throws, naming the resource that was
 * missing.
 */
package app.log

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import app.binding3.ActivityTeamManagerBinding
import com.qc31.gd_gps.R

object TeamManagerInflater : (LayoutInflater) -> ActivityTeamManagerBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityTeamManagerBinding {
        val layout = layoutInflater.inflate(R.layout.team_manager, null, false)
        // missingId always holds the id currently being looked up. After a failed lookup, it names
        // that missing view.
        var missingId = R.id.team_manager_recycler_view
        val recyclerView = ViewBindings.findChildViewById(R.id.team_manager_recycler_view, layout) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.team_manager_text_view
            val firstText = ViewBindings.findChildViewById(R.id.team_manager_text_view, layout) as TextView?
            if (firstText != null) {
                missingId = R.id.team_manager_text_view2
                val secondText = ViewBindings.findChildViewById(R.id.team_manager_text_view2, layout) as TextView?
                if (secondText != null) {
                    missingId = R.id.team_manager_text_view3
                    val thirdText = ViewBindings.findChildViewById(R.id.team_manager_text_view3, layout) as TextView?
                    if (thirdText != null) {
                        // The root is cast to LinearLayout, so a layout with a different root type
                        // fails here with a ClassCastException.
                        return ActivityTeamManagerBinding(layout as LinearLayout, recyclerView, firstText, secondText, thirdText)
                    }
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        // The exception is thrown only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
