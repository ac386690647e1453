/*
 * Opens one of four settings screens from SystemSet2Activity when invoked with a clicked View,
 * then returns Unit. Mode 0 starts VideoSetActivity, 1 AlarmSetActivity and 2 MapSetActivity. Any
 * other value starts NormalSetActivity, so an unexpected mode lands on that screen rather than
 * failing.
 */
package app.binding.inflate

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.ui.main.menu.set.AlarmSetActivity
import com.qc31.gd_gps.ui.main.menu.set.MapSetActivity
import com.qc31.gd_gps.ui.main.menu.set.NormalSetActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity
import com.qc31.gd_gps.ui.main.menu.set.VideoSetActivity

class SystemSet2ClickHandler(private val activity: SystemSet2Activity, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // The argument must be a non-null View, or this cast throws before any screen starts.
        val action = p1 as View
        if (mode == 0) {
            val intent = Intent(activity, VideoSetActivity::class.java)
            activity.startActivity(intent)
            return Unit
        }
        if (mode == 1) {
            val intent = Intent(activity, AlarmSetActivity::class.java)
            activity.startActivity(intent)
            return Unit
        }
        if (mode == 2) {
            val intent = Intent(activity, MapSetActivity::class.java)
            activity.startActivity(intent)
            return Unit
        }
        val intent = Intent(activity, NormalSetActivity::class.java)
        activity.startActivity(intent)
        return Unit
    }
}
