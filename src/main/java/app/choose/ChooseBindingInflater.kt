/*
 * Inflates the simple-choose layout with no parent and wraps it in a SimpleChooseBinding, but only
 * when both count text views exist. The two views are looked up in order, and i is moved forward
 * before each lookup so that the thrown error names the first view that was missing.
 */
package app.choose

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.SimpleChooseBinding
import com.qc31.gd_gps.R

object ChooseBindingInflater : (LayoutInflater) -> SimpleChooseBinding {

    override fun invoke(inflater: LayoutInflater): SimpleChooseBinding {
        // With a null parent and attachToRoot false, the root comes back detached and the caller
        // must place it in a window.
        val root = inflater.inflate(R.layout.activity_simple_choose, null, false)
        // id of the view that is checked, named in the error when it is missing
        var i = R.id.tv_count_all

        val tvCountAll = ViewBindings.findChildViewById<TextView>(root, R.id.tv_count_all)
        if (tvCountAll != null) {
            // This is advanced before the second lookup, so a failure there reports
            // tv_count_current instead of tv_count_all.
            i = R.id.tv_count_current

            val tvCountCurrent = ViewBindings.findChildViewById<TextView>(root, R.id.tv_count_current)
            if (tvCountCurrent != null) {
                // The root is cast to LinearLayout, so a layout whose root is another view type
                // throws ClassCastException here.
                return SimpleChooseBinding(
                    root as LinearLayout,
                    tvCountAll,
                    tvCountCurrent
                )
            }
        }

        // Reached only after a lookup returned null.
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
