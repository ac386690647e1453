/*
 * Inflates the analog statistics layout into an ActivityAnalogStatsBinding made of the root
 * LinearLayout and its RecyclerView. Its shared companion instance is the inflater that
 * AnalogBaseActivity passes to its base class.
 */
package app.analog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityAnalogStatsBinding

internal class AnalogStatsInflater : (LayoutInflater) -> ActivityAnalogStatsBinding {

    public override fun invoke(inflater: LayoutInflater): ActivityAnalogStatsBinding {
        val root: View = inflater.inflate(R.layout.activity_analog_stats, null, false)
        val id: Int = R.id.analogRecycler
        val list: RecyclerView? = ViewFinder.findChildViewById(id, root) as RecyclerView?
        if (list == null) {
            // If the layout has no analogRecycler, inflation throws with that view's resource name
            // instead of returning a partial binding.
            val resName: kotlin.String = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resName)
        } else return ActivityAnalogStatsBinding(root as LinearLayout, list)
    }

    companion object {
        public final val inflater: AnalogStatsInflater = AnalogStatsInflater()
    }
}
