package app.choose

import android.view.View
import app.util2.AppUtils
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

/** Follows the sub-alarm search text: the clear icon, and the section and subscriptions back once it is empty (CallbackHandler case 17). */
class SubAlarmSearchHandler(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        (target as SubAlarmActivity2).apply {
            binding.icon.visibility =
                if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
            // Unlike case 15, this always restores the primary subscriptions.
            if (text.isEmpty()) {
                binding.section.visibility = View.VISIBLE
                adapter.setList(AppUtils.getDefaultClient().primarySubs)
            }
        }
    }
}
