package app.choose

import android.view.View
import app.util2.AppUtils
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2

/** Follows the alarm choice search text: the clear icon, and the section and full list back once it is empty (CallbackHandler case 15). */
class AlarmChooseSearchHandler(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val text = p1 as String
        (target as AlarmChooseActivity2).apply {
            binding.icon.visibility =
                if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
            // Clearing the text brings back the section. isOther chooses between the
            // secondary and primary subscriptions.
            if (text.isEmpty()) {
                binding.section.visibility = View.VISIBLE
                val client = AppUtils.getDefaultClient()
                adapter.setList(if (isOther) client.adasTypeNames else client.primarySubs)
            }
        }
    }
}
