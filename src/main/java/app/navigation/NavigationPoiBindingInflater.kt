/*
 * Inflates the POI screen layout and collects its radio group, six radio buttons and recycler view
 * into an ActivityNavigationPoiBinding. Views are looked up one by one in a fixed order, each
 * lookup nested inside the success of the previous one, and missingId is updated just before each
 * lookup. The first absent view therefore ends the search and falls through to a single throw
 * naming that view.
 */
package app.navigation

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewLookup
import com.qc31.gd_gps.R
import databinding.ActivityNavigationPoiBinding

object NavigationPoiBindingInflater : Function1<LayoutInflater, ActivityNavigationPoiBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityNavigationPoiBinding {
        val root = inflater.inflate(R.layout.activity_navigation_poi, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.i05
        // Lookup order is i05 through i12; a later view is only searched once every earlier one
        // was found.
        var idText = ViewLookup.findView(R.id.i05, root)
        if (idText != null) {
            // Each cast throws ClassCastException if a view with that id exists but has another
            // type, before any later id is tried.
            val radioGroup = idText as RadioGroup
            missingId = R.id.i06
            idText = ViewLookup.findView(R.id.i06, root)
            if (idText != null) {
                val btnText = idText as RadioButton
                missingId = R.id.i07
                idText= ViewLookup.findView(R.id.i07, root)
                if (idText != null) {
                    val btnSecond = idText as RadioButton
                    missingId = R.id.i08
                    idText = ViewLookup.findView(R.id.i08, root)
                    if (idText != null) {
                        val btnThird = idText as RadioButton
                        missingId = R.id.i09
                        idText= ViewLookup.findView(R.id.i09, root)
                        if (idText != null) {
                            val btnCinema = idText as RadioButton
                            missingId = R.id.i10
                            idText = ViewLookup.findView(R.id.i10, root)
                            if (idText != null) {
                                val btnFifth = idText as RadioButton
                                missingId = R.id.i11
                                idText = ViewLookup.findView(R.id.i11, root)
                                if (idText != null) {
                                    val btnSixth = idText as RadioButton
                                    missingId = R.id.i12
                                    idText = ViewLookup.findView(R.id.i12, root)
                                    if (idText != null) {
                                        val recyclerView = idText as RecyclerView
                                        // Reached only when all eight views were found; the root
                                        // itself must be a LinearLayout or this cast fails.
                                        return ActivityNavigationPoiBinding(
                                            root as LinearLayout,
                                            radioGroup,
                                            btnText,
                                            btnSecond,
                                            btnThird,
                                            btnCinema,
                                            btnFifth,
                                            btnSixth,
                                            recyclerView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: i05 to i08 are found and i09 is absent, so missingId still holds i09 and the
        // message names i09; i10 to i12 are never looked up.
        val resourceName = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
