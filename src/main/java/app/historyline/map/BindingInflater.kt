/*
 * Inflates the historyline_map layout without attaching it and wraps its root in the binding;
 * INFLATER is one shared instance of this function.
 */
package app.historyline.map

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import databinding.RunMapLineBinding as ActivityRunMapLineBinding

class BindingInflater : Function1<LayoutInflater, ActivityRunMapLineBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityRunMapLineBinding {
        val rootView = inflater.inflate(R.layout.historyline_map, null, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // The root must be a LinearLayout, or this cast throws.
        return ActivityRunMapLineBinding(rootView as LinearLayout)
    }

    companion object {
        val INFLATER: BindingInflater = BindingInflater()
    }
}
