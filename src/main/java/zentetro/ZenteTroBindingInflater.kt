/*
 * Inflates the activity_run_car layout and builds ActivityZenteTroBinding from three EditText
 * children and one LeftRightTextView. Each lookup runs only after the one before it has succeeded.
 * id tracks the lookup in progress, so the exception thrown at the end names the first view that
 * was not found.
 */
package zentetro

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityZenteTroBinding
import app.util.ViewFinder

object ZenteTroBindingInflater : (LayoutInflater) -> ActivityZenteTroBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityZenteTroBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_run_car, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.activity_run_car_edit_text
        // If the found view is not an EditText, the cast throws a ClassCastException rather than
        // reaching the missing-view message.
        val id2: EditText? = ViewFinder.findChildViewById(R.id.activity_run_car_edit_text, inflate) as EditText?
        if (id2 != null) {
            id = R.id.findViewById
            val findViewById: EditText? = ViewFinder.findChildViewById(R.id.findViewById, inflate) as EditText?
            if (findViewById != null) {
                id = R.id.findViewById2
                val findViewById2: EditText? = ViewFinder.findChildViewById(R.id.findViewById2, inflate) as EditText?
                if (findViewById2 != null) {
                    id = R.id.findViewById3
                    val findViewById3: LeftRightTextView? = ViewFinder.findChildViewById(R.id.findViewById3, inflate) as LeftRightTextView?
                    if (findViewById3 != null) {
                        // This binding is built only when all four lookups succeed, and the root
                        // must be a LinearLayout.
                        return ActivityZenteTroBinding(inflate as LinearLayout, id2, findViewById, findViewById2, findViewById3)
                    }
                }
            }
        }
        // This line is reached only after a null lookup, with id still set to the view that was
        // missing.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
