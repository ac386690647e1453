package app.choose

import android.view.View
import app.monitor.list.MonitorListFragment

/** Follows the monitor list's search text (CallbackHandler case 14). */
class MonitorSearchHandler(val target: MonitorListFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        target.apply {
            // An empty query restores the full item list. A non-empty query leaves the
            // list as it is here.
            if (text.isEmpty()) {
                adapter.setList(items)
            }
            binding.clearButton.visibility =
                if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
}
