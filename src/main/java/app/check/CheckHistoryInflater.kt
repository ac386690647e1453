/*
 * Inflates the check history layout and wraps its root in the generated binding class.
 */
package app.check

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.qc31.gd_gps.R

import com.qc31.gd_gps.databinding.ActivityHistoryCheckBinding
object CheckHistoryInflater : (LayoutInflater) -> ActivityHistoryCheckBinding {
    override fun invoke(inflater: LayoutInflater): ActivityHistoryCheckBinding {
        // With no parent, the root's layout parameters from the XML are not applied, and the root
        // is returned without being attached to anything.
        val rootView = inflater.inflate(R.layout.activity_history_check, null, false)
            ?: throw NullPointerException("rootView")
        return ActivityHistoryCheckBinding(rootView as LinearLayout)
    }
}
