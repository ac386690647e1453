package app.analog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.ViewFinder
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.databinding.ActivityAnalogDetailBinding

internal class AnalogDetailInflater private constructor() : (LayoutInflater) -> ActivityAnalogDetailBinding {

    companion object {
        /**
         * One shared stateless instance.
         */
        public final val inflater: AnalogDetailInflater = AnalogDetailInflater()
    }

    public override fun invoke(inflater: LayoutInflater): ActivityAnalogDetailBinding {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        val root: View = inflater.inflate(2131558436, null, false)
        val id: Int = 2131361889
        val chart: LineChart? = ViewFinder.findChildViewById(id, root) as LineChart?
        if (chart == null) {
            val resName: kotlin.String = root.getResources().getResourceName(id)
            // The chart is required. The message uses the resource name rather than the raw id.
            throw NullPointerException("Missing required view with ID: ".concat(resName))
        } else return ActivityAnalogDetailBinding(root as LinearLayout, chart)
    }
}
