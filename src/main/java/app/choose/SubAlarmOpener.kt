package app.choose

import alarm.ui.AlarmFragment
import android.content.Intent
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

/** Opens the sub-alarm choice from the alarm tab (CallbackHandler case 28). */
class SubAlarmOpener(val target: AlarmFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        target.apply {
            launcher.launch(Intent(requireContext(), SubAlarmActivity2::class.java).apply {
                // The current sub-alarm list is handed over as the "data" extra, and the
                // result comes back through launcher.
                putParcelableArrayListExtra("data", subAlarmList)
            })
        }
    }
}
