/*
 * Inflates the activity_massage_info layout with no parent and confirms that four required child
 * views exist before binding it. The lookups are nested and stop at the first view that is
 * missing. Before each lookup, missingId is set to the id being checked, so a null result falls
 * through to the throw with that id.
 */
package app.massage

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.NoScrollViewPager
import com.qc31.gd_gps.databinding.ActivityMassageInfoBinding

object MassageInfoActivityInflater : Function1<LayoutInflater, ActivityMassageInfoBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityMassageInfoBinding {
        val root = inflater.inflate(R.layout.activity_massage_info, null, false)
        // Id of the child being looked up, reported if it is missing
        var missingId = R.id.icon_ib
        val iconIb = ViewLookup.findChildViewById(R.id.icon_ib, root) as ImageView?
        if (iconIb != null) {
            missingId = R.id.vp
            val vp = ViewLookup.findChildViewById(R.id.vp, root) as NoScrollViewPager?
            if (vp != null) {
                missingId = R.id.rb_all
                val rbAll = ViewLookup.findChildViewById(R.id.rb_all, root) as RadioButton?
                if (rbAll != null) {
                    missingId = R.id.rb_read
                    val rbRead = ViewLookup.findChildViewById(R.id.rb_read, root) as RadioButton?
                    if (rbRead != null) {
                        return ActivityMassageInfoBinding.bind(root)
                    }
                }
            }
        }
        // Turns the recorded numeric id into its resource name for the message; if icon_ib is
        // found but vp is not, the message names vp.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
