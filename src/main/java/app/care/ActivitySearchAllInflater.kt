/*
 * Inflates the search screen layout with no parent and gathers its edit field, two image views,
 * right-hand linear layout and recycler view into a binding. The children are looked up one by one
 * in a fixed order. The binding is built around the root, cast to RelativeLayout, only when all
 * five are found. Otherwise a NullPointerException names the first missing child. The shared
 * INFLATER instance lets callers pass this inflater as a function without creating new objects.
 */
package app.care

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivitySearchAllBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

class ActivitySearchAllInflater : (LayoutInflater) -> ActivitySearchAllBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySearchAllBinding {
        val view: View = inflater.inflate(R.layout.activity_search_all, null, false)
        // id always holds the child being looked up, so after a failed lookup it still names that
        // child for the error message.
        var id = R.id.etKeyWord
        val etKeyWord = ViewBindings.findChildViewById(R.id.etKeyWord, view) as EditText?
        if (etKeyWord != null) {
            id = R.id.ivScan
            val ivScan = ViewBindings.findChildViewById(R.id.ivScan, view) as ImageView?
            if (ivScan != null) {
                id = R.id.ivSearch
                val ivSearch = ViewBindings.findChildViewById(R.id.ivSearch, view) as ImageView?
                if (ivSearch != null) {
                    id = R.id.llRight
                    val layoutSearchEdit = ViewBindings.findChildViewById(R.id.llRight, view) as LinearLayout?
                    if (layoutSearchEdit != null) {
                        id = R.id.rv
                        val rvSearch = ViewBindings.findChildViewById(R.id.rv, view) as RecyclerView?
                        if (rvSearch != null) {
                            return ActivitySearchAllBinding(
                                view as RelativeLayout,
                                etKeyWord,
                                ivScan,
                                ivSearch,
                                layoutSearchEdit,
                                rvSearch
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ivScan is absent, id equals
        // R.id.ivScan here.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INFLATER = ActivitySearchAllInflater()
    }
}
