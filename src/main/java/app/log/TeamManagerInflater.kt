package app.log

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewBindings
import app.binding3.ActivityTeamManagerBinding

object TeamManagerInflater : (LayoutInflater) -> ActivityTeamManagerBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityTeamManagerBinding {
        // The view is inflated without a parent, so its root layout params apply only once it is
        // attached.
        val layout = layoutInflater.inflate(2131558558, null, false)
        // missingId follows the view being looked up, so the exception names the first required
        // child that is absent.
        var missingId = 2131363579
        val recyclerView = ViewBindings.findChildViewById(2131363579, layout) as RecyclerView?
        if (recyclerView != null) {
            missingId = 2131364138
            val firstText = ViewBindings.findChildViewById(2131364138, layout) as TextView?
            if (firstText != null) {
                missingId = 2131364141
                val secondText = ViewBindings.findChildViewById(2131364141, layout) as TextView?
                if (secondText != null) {
                    missingId = 2131364143
                    val thirdText = ViewBindings.findChildViewById(2131364143, layout) as TextView?
                    if (thirdText != null) {
                        // The root must be a LinearLayout, or this cast fails.
                        return ActivityTeamManagerBinding(layout as LinearLayout, recyclerView, firstText, secondText, thirdText)
                    }
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
