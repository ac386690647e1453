/*
 * Builds the list page's search binding: it inflates fragment_list, attaches it to the parent only
 * when asked, and looks up the search box, clear icon and search button, failing with the missing
 * view's resource name if any is absent.
 */
package app.monitor.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.SearchBinding
import app.util.ViewFinder
import com.qc31.gd_gps.R

object FragmentListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SearchBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchBinding {
        // The layout is inflated with attach set to false so the view is added exactly once by
        // hand below; with attachToParent true, a null parent throws at the !! call.
        val view = inflater.inflate(R.layout.fragment_list, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        val editText = ViewFinder.findChildView(R.id.et_search, view) as EditText?
        val etSearch = editText ?: let {
            val resourceName = view.resources.getResourceName(R.id.et_search)
            // Lookups run in the order search box, clear icon, search button, so only the first
            // missing ID is reported.
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val imageView = ViewFinder.findChildView(R.id.iv_clean, view) as ImageView?
        val ivClean = imageView ?: let {
            val resourceName2 = view.resources.getResourceName(R.id.iv_clean)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName2))
        }
        val textView = ViewFinder.findChildView(R.id.tv_search, view) as TextView?
        return if (textView != null) {
            SearchBinding(view as LinearLayout, etSearch, ivClean, textView)
        } else {
            val resourceName3 = view.resources.getResourceName(R.id.tv_search)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName3))
        }
    }
}
