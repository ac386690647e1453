/*
 * Starts a screen from SystemSetActivity when invoked with a clicked View, then returns Unit. Mode
 * 0 opens ModifyPwdActivity, and mode 1 opens the class ActivityRegistry gives for
 * MapMakerActivity. Any other mode opens InfoSet2Activity, so this differs from MapSetClickHandler
 * only by the password screen and its host activity.
 */
package app.binding.inflate

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity
import app.core.ActivityRegistry

class SystemSetNavHandler(private val activity: SystemSetActivity, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val action = p1 as View
        if (mode == 0) {
            val intent = Intent(activity, ModifyPwdActivity::class.java)
            activity.startActivity(intent)
            return Unit
        }
        if (mode == 1) {
            val intent = Intent(activity, ActivityRegistry.getInstance().getActivityClass("MapMakerActivity"))
            activity.startActivity(intent)
            return Unit
        }
        val intent = Intent(activity, InfoSet2Activity::class.java)
        activity.startActivity(intent)
        return Unit
    }
}
