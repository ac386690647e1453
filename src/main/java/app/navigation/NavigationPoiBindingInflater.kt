package app.navigation

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewLookup
import databinding.ActivityNavigationPoiBinding

object NavigationPoiBindingInflater : Function1<LayoutInflater, ActivityNavigationPoiBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityNavigationPoiBinding {
        val root = inflater.inflate(2131558498, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = 2131363328
        // Lookups run in a fixed order: the group, then six buttons, then the list. The first null
        // stops the chain.
        var idText = ViewLookup.findView(2131363328, root)
        if (idText != null) {
            // A view of the wrong type throws ClassCastException here, not the missing-view
            // exception.
            val radioGroup = idText as RadioGroup
            missingId = 2131363329
            idText = ViewLookup.findView(2131363329, root)
            if (idText != null) {
                val btnText = idText as RadioButton
                missingId = 2131363330
                idText= ViewLookup.findView(2131363330, root)
                if (idText != null) {
                    val btnSecond = idText as RadioButton
                    missingId = 2131363331
                    idText = ViewLookup.findView(2131363331, root)
                    if (idText != null) {
                        val btnThird = idText as RadioButton
                        missingId = 2131363332
                        idText= ViewLookup.findView(2131363332, root)
                        if (idText != null) {
                            val btnCinema = idText as RadioButton
                            missingId = 2131363333
                            idText = ViewLookup.findView(2131363333, root)
                            if (idText != null) {
                                val btnFifth = idText as RadioButton
                                missingId = 2131363334
                                idText = ViewLookup.findView(2131363334, root)
                                if (idText != null) {
                                    val btnSixth = idText as RadioButton
                                    missingId = 2131363498
                                    idText = ViewLookup.findView(2131363498, root)
                                    if (idText != null) {
                                        val recyclerView = idText as RecyclerView
                                        // Reached only when all eight views were found.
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

        // Every failed lookup falls through to here with missingId still holding that view's id.
        val resourceName = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
