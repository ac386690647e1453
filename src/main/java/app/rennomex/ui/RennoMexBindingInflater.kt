/*
 * Inflates the activity_fwd_rev layout by hand and wraps it in an ActivityRennoMexBinding once it
 * has found the three required check boxes in turn.
 */
package app.rennomex.ui

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import app.binding3.ActivityRennoMexBinding
import com.qc31.gd_gps.R

class RennoMexBindingInflater : Function1<LayoutInflater, ActivityRennoMexBinding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivityRennoMexBinding {
        val view = layoutInflater.inflate(R.layout.activity_fwd_rev, null, false)
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names the missing view.
        var id = R.id.box
        val box = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.box) as CheckBox?
        if (box != null) {
            id = R.id.box1
            val box1 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.box1) as CheckBox?
            if (box1 != null) {
                id = R.id.box2
                val box2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.box2) as CheckBox?
                if (box2 != null) {
                    // Reached only when all three boxes exist; a root view that is not a
                    // LinearLayout throws ClassCastException here.
                    return ActivityRennoMexBinding(view as LinearLayout, box, box1, box2)
                }
            }
        }
        val resourceName = view.getResources()
            .getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    companion object {
        /**
         * One shared instance, so callers do not build a new inflater each time.
         */
        val inflater = RennoMexBindingInflater()
    }
}
