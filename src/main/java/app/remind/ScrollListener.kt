package app.remind

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qc31.baselibrary.R

/**
 * Shows a list screen's back-to-top button (the my_recycler_view text of
 * activity_toolbar_recycler_top) once the list has scrolled past its first item, and hides it at
 * the top. kind names the screen for the callers' form.
 */
class ScrollListener(private val host: Activity, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val topView = host.findViewById<View>(R.id.my_recycler_view) ?: return
        topView.visibility = if (manager.findFirstVisibleItemPosition() > 0) View.VISIBLE else View.GONE
    }
}

/** The same listener under the names other report screens use. */
typealias ScrollDispatcher = ScrollListener
typealias DriversScrollListener = ScrollListener
