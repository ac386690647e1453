package fee

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.util.ViewLookup
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.UnitEditText
import com.qc31.gd_gps.databinding.FragmentRepairBinding

/**
 * Inflates the repair layout and builds its binding; if any required child is missing, the whole
 * call throws instead of returning.
 */
class RepairBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRepairBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, root: Boolean): FragmentRepairBinding {
        // Inflated without attaching so the root flag below decides; when root is true, parent
        // must be non-null or !! throws.
        val view = inflater.inflate(2131558688, parent, false)
        if (root) {
            parent!!.addView(view)
        }
        // id of the child being looked up, reported when it is missing
        var id = 2131363016
        // Each lookup is nested inside the previous success, so when a lookup fails, id still
        // names the child that was missing.
        val s = ViewLookup.findChildById(2131363016, view) as LeftRightTextView?
        if (s != null) {
            // The inflated root is itself the NestedScrollView and goes into the binding twice, as
            // root and as a named field.
            val nestedScrollView = view as NestedScrollView
            id = 2131364344
            val unitEditText = ViewLookup.findChildById(2131364344, view) as UnitEditText?
            if (unitEditText != null) {
                id = 2131364346
                val unitEditText2 = ViewLookup.findChildById(2131364346, view) as UnitEditText?
                if (unitEditText2 != null) {
                    id = 2131364349
                    val unitEditText3 = ViewLookup.findChildById(2131364349, view) as UnitEditText?
                    if (unitEditText3 != null) {
                        id = 2131364350
                        val unitEditText4 = ViewLookup.findChildById(2131364350, view) as UnitEditText?
                        if (unitEditText4 != null) {
                            id = 2131364353
                            val unitEditText5 = ViewLookup.findChildById(2131364353, view) as UnitEditText?
                            if (unitEditText5 != null) {
                                id = 2131364354
                                val unitEditText6 = ViewLookup.findChildById(2131364354, view) as UnitEditText?
                                if (unitEditText6 != null) {
                                    id = 2131364360
                                    val unitEditText7 = ViewLookup.findChildById(2131364360, view) as UnitEditText?
                                    if (unitEditText7 != null) {
                                        id = 2131364363
                                        val unitEditText8 = ViewLookup.findChildById(2131364363, view) as UnitEditText?
                                        if (unitEditText8 != null) {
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
        // Reached only after a null lookup; getResourceName turns the numeric id into its readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }

    companion object {
        /**
         * Holds no state, so one shared instance serves every inflation.
         */
        @JvmField
        val INSTANCE = RepairBindingInflater()
    }
}
