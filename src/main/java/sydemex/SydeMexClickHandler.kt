/*
 * Opens a screen from SydeMexActivity when a view is clicked, chosen by type. Type 0 opens the
 * password-change screen, 1 opens an activity class looked up by name in the activity registry,
 * and any other value opens InfoSet2Activity.
 */
package sydemex

import android.content.Intent
import android.view.View
import app.listener2.AppContextHolder
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity
import com.qc31.gd_gps.ui.main.menu.modify.ModifyPwdActivity

class SydeMexClickHandler(
    val activity: SydeMexActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> activity.startActivity(Intent(activity, ModifyPwdActivity::class.java))
            1 -> {
                // The target class is resolved from its name string on every click instead of
                // being referenced directly.
                val cls: Class<*> = AppContextHolder.getActivityRegistry().findClass("MapMakerActivity")
                val intent = Intent(activity, cls)
                activity.startActivity(intent)
            }
            else -> activity.startActivity(
                Intent(
                    activity,
                    InfoSet2Activity::class.java
                )
            )
        }
    }
}
