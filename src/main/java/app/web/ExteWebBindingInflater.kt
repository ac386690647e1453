/*
 * Inflates the external web page layout, whose root is a LinearLayout, and binds its seek bar.
 */
package app.web

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSeekBar
import app.binding3.ActivityExteWebBinding
import app.util.ViewLookup

class ExteWebBindingInflater : Function1<LayoutInflater, ActivityExteWebBinding> {
    override fun invoke(layoutInflater: LayoutInflater): ActivityExteWebBinding {
        val root = layoutInflater.inflate(R.layout.activity_exte_web, null, false)
        // The lookup happens before the casts so that a missing seek bar fails with its resource
        // name rather than a cast error.
        val seekBar = ViewLookup.findChildViewById(R.id.seekbar, root)
        if (seekBar == null) {
            val name = root.resources.getResourceName(R.id.seekbar)
            throw NullPointerException("Missing required view with ID: $name")
        }
        return ActivityExteWebBinding(root as LinearLayout, seekBar as AppCompatSeekBar)
    }
}
