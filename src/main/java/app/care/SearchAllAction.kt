/*
 * Routes search-screen events by kind: 0 closes the activity, 1 stores the new keyword text and
 * refilters, and any other kind refilters with the keyword already stored. In both filtering paths
 * the adapter's keyword is set before filterMenus runs.
 */
package app.care

import android.view.View
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity

class SearchAllAction(val activity: SearchAllActivity, val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                value as View
                activity.finish()
            }
            1 -> {
                val s = value as String
                activity.keyword = s
                activity.searchAdapter.keyword = activity.keyword
                activity.filterMenus(activity.keyword)
            }
            else -> {
                value as View
                activity.searchAdapter.keyword = activity.keyword
                activity.filterMenus(activity.keyword)
            }
        }
    }

}
