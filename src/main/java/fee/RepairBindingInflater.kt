/*
 * Builds a FragmentRepairBinding from the repair layout. It inflates the layout, attaches it to
 * the parent only when asked, then looks up one LeftRightTextView and eight UnitEditText children
 * in a fixed order. The first child that is missing stops the build and raises an exception naming
 * that child's resource.
 */
package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.util.ViewLookup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText
import com.qc31.gd_gps.databinding.FragmentRepairBinding

class RepairBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRepairBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, root: Boolean): FragmentRepairBinding {
        // The view is inflated without attaching. It is then added by hand when root is true, so
        // parent must be non-null in that case.
        val view = inflater.inflate(R.layout.repair, parent, false)
        if (root) {
            parent!!.addView(view)
        }
        // id of the child being looked up, reported when it is missing
        var id = R.id.s
        val s = ViewLookup.findChildById(R.id.s, view) as LeftRightTextView?
        if (s != null) {
            // The root of the layout must be a NestedScrollView, or this cast throws.
            val nestedScrollView = view as NestedScrollView
            // id is reassigned before each lookup, so when a lookup fails, id holds exactly that
            // child's id for the error message. For example, if repair_unit_edit_text3 is missing,
            // id was set to it just before the lookup, and that name is reported.
            id = R.id.repair_unit_edit_text
            val unitEditText = ViewLookup.findChildById(R.id.repair_unit_edit_text, view) as UnitEditText?
            if (unitEditText != null) {
                id = R.id.activity_add_charge_view20
                val unitEditText2 = ViewLookup.findChildById(R.id.activity_add_charge_view20, view) as UnitEditText?
                if (unitEditText2 != null) {
                    id = R.id.repair_unit_edit_text2
                    val unitEditText3 = ViewLookup.findChildById(R.id.repair_unit_edit_text2, view) as UnitEditText?
                    if (unitEditText3 != null) {
                        id = R.id.repair_unit_edit_text3
                        val unitEditText4 = ViewLookup.findChildById(R.id.repair_unit_edit_text3, view) as UnitEditText?
                        if (unitEditText4 != null) {
                            id = R.id.repair_unit_edit_text4
                            val unitEditText5 = ViewLookup.findChildById(R.id.repair_unit_edit_text4, view) as UnitEditText?
                            if (unitEditText5 != null) {
                                id = R.id.repair_unit_edit_text5
                                val unitEditText6 = ViewLookup.findChildById(R.id.repair_unit_edit_text5, view) as UnitEditText?
                                if (unitEditText6 != null) {
                                    id = R.id.repair_unit_edit_text6
                                    val unitEditText7 = ViewLookup.findChildById(R.id.repair_unit_edit_text6, view) as UnitEditText?
                                    if (unitEditText7 != null) {
                                        id = R.id.repair_unit_edit_text7
                                        val unitEditText8 = ViewLookup.findChildById(R.id.repair_unit_edit_text7, view) as UnitEditText?
                                        if (unitEditText8 != null) {
                                            // The root NestedScrollView is passed twice: once as
                                            // the binding root and once as its own field.
                                            return FragmentRepairBinding(nestedScrollView, s, nestedScrollView, unitEditText, unitEditText2, unitEditText3, unitEditText4, unitEditText5, unitEditText6, unitEditText7, unitEditText8)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the nine lookups returned null. getResourceName
        // turns the failing id into a readable resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }

    companion object {
        /**
         * The class holds no state, so a single shared instance can serve every inflation.
         */
        @JvmField
        val INSTANCE = RepairBindingInflater()
    }
}
