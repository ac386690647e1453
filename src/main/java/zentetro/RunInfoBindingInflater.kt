/*
 * Inflates the run-info layout and builds its binding from six LeftRightTextView children, looked
 * up one after another so that each lookup runs only once the one before it has found its view.
 * The id variable always holds the lookup in progress. When a lookup returns null, control falls
 * out of the nesting with id still naming that view, and the thrown error reports it.
 */
package zentetro

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityRunInfoBinding
import app.util.ViewFinder

object RunInfoBindingInflater : (LayoutInflater) -> ActivityRunInfoBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityRunInfoBinding {
        // The root is inflated with no parent and without attaching, so it comes back detached for
        // the caller to place.
        val inflate = layoutInflater.inflate(R.layout.activity_run_info, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.lrtAvgSpeed
        // id is set again before each lookup. For example, if lrtMileage is absent, id still
        // equals R.id.lrtMileage when control reaches the throw.
        val findViewById = ViewFinder.findChildViewById(R.id.lrtAvgSpeed, inflate) as LeftRightTextView?
        if (findViewById != null) {
            id = R.id.lrtDuration
            val findViewById2 = ViewFinder.findChildViewById(R.id.lrtDuration, inflate) as LeftRightTextView?
            if (findViewById2 != null) {
                id = R.id.lrtMaxSpeed
                val findViewById3 = ViewFinder.findChildViewById(R.id.lrtMaxSpeed, inflate) as LeftRightTextView?
                if (findViewById3 != null) {
                    id = R.id.lrtMileage
                    val findViewById4 = ViewFinder.findChildViewById(R.id.lrtMileage, inflate) as LeftRightTextView?
                    if (findViewById4 != null) {
                        id = R.id.lrtTeam
                        val findViewById5 = ViewFinder.findChildViewById(R.id.lrtTeam, inflate) as LeftRightTextView?
                        if (findViewById5 != null) {
                            id = R.id.lrtTime
                            val findViewById6 = ViewFinder.findChildViewById(R.id.lrtTime, inflate) as LeftRightTextView?
                            if (findViewById6 != null) {
                                // The root is cast to LinearLayout, so any other root type fails
                                // here with a ClassCastException. The argument order has to match
                                // the binding's constructor.
                                return ActivityRunInfoBinding(inflate as LinearLayout, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when some lookup returned null. getResourceName turns the id
        // into a readable resource name for the message.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
