/*
 * Inflates the repair form layout and checks that its four required views exist before building
 * ActivityUpRepairBinding. It is used as the binding's inflate function reference.
 */
package app.repair.submit

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityUpRepairBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/** ActivityUpRepairBinding::inflate */
internal class RepairBindingInflater(i: Int, c: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, c, s, s1, i1), (LayoutInflater) -> ActivityUpRepairBinding {
    override fun invoke(inflater: LayoutInflater): ActivityUpRepairBinding {
        // No parent is given, so the caller has to attach the returned root itself.
        val root = inflater.inflate(/* resId = */ R.layout.activity_up_repair, /* root = */ null, /* attachToRoot = */ false)
        // id always holds the view being looked up, so when a lookup returns null the message
        // names that first missing view; for example, a missing edPhone reports its resource name.
        var id = R.id.edContact
        val edContact =
            ViewLookup.findChildView(id, root) as EditText?
        if (edContact != null) {
            id = R.id.edPhone
            val edPhone =
                ViewLookup.findChildView(id, root) as EditText?
            if (edPhone != null) {
                id = R.id.et_details
                val etDetails =
                    ViewLookup.findChildView(id, root) as EditText?
                if (etDetails != null) {
                    id = R.id.tvChooseCar
                    val tvChooseCar =
                        ViewLookup.findChildView(id, root) as LeftRightTextView?
                    if (tvChooseCar != null) {
                        // The root must be a LinearLayout, or the cast throws.
                        return ActivityUpRepairBinding(root as LinearLayout, edContact, edPhone, etDetails, tvChooseCar)
                    }
                }
            }
        }
        val missingId =
            root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    companion object {
        /**
         * One shared instance serves wherever a (LayoutInflater) -> ActivityUpRepairBinding is
         * expected.
         */
        val INFLATE = RepairBindingInflater(1, ActivityUpRepairBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/qc31/gd_gps/databinding/ActivityUpRepairBinding;", 0)
    }
}
