package app.dispatch2

import android.content.Intent
import android.widget.TextView
import app.analytics.ToolbarCallback
import app.util2.AppUtils
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

/**
 * The real-time alarm screen's toolbar action: opens the sub-alarm choice with the alarm types
 * (ActionDispatcher kind 27).
 */
class SubAlarmToolbarCallback(val activity: RealAlarmActivity) : ToolbarCallback {
    override fun onRightClick(view: TextView) {
        // Taps that isFastClick reports as too quick are dropped, so repeated taps do not act twice.
        if (!AppUtils.isFastClick()) {
            val launcher = activity.subLauncher
            val intent = Intent(activity, SubAlarmActivity2::class.java)
            intent.putParcelableArrayListExtra("data", activity.alarmTypes)
            launcher.launch(intent)
        }
    }
}
