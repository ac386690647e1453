/*
 * Handles clicks on SystemSetActivity's options, choosing the action by mode. Modes 0 and 1 switch
 * the floating menu setting. Mode 2 shows the refresh time popup. Modes 3 and 4 pick stream type
 * "0" or "1". Any other mode opens LanguageActivity.
 */
package app.binding.inflate

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.ui.main.menu.LanguageActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity
import app.config.AppSettings
import app.dialog.RefreshTimePopup
import app.storage.MmkvHolder

class SystemSetClickListener(private val activity: SystemSetActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(action: View) {
        val currentActivity = activity
        when (mode) {
            0 -> {
                AppSettings.updateMenuFloat(true)
                // Both options of the pair are set on every click, so exactly one appears selected
                // whatever state they were in before.
                currentActivity.binding.floatOnOption.setSelected(true)
                currentActivity.binding.floatOffOption.setSelected(false)
            }
            1 -> {
                AppSettings.updateMenuFloat(false)
                currentActivity.binding.floatOffOption.setSelected(true)
                currentActivity.binding.floatOnOption.setSelected(false)
            }
            2 -> {
                // timePopup.value must yield a RefreshTimePopup or the cast throws. The window's
                // decor view is passed to show.
                val popup = currentActivity.timePopup.value as RefreshTimePopup
                popup.show(currentActivity.getWindow().getDecorView())
            }
            3 -> {
                // Writing the value to MmkvHolder and to AppSettings.streamType together keeps the
                // stored value and the in-memory value the same.
                MmkvHolder.putString("0", "streamType")
                AppSettings.streamType = "0"
                currentActivity.binding.streamOptionA.setSelected(true)
                currentActivity.binding.streamOptionB.setSelected(false)
            }
            4 -> {
                MmkvHolder.putString("1", "streamType")
                AppSettings.streamType = "1"
                currentActivity.binding.streamOptionA.setSelected(false)
                currentActivity.binding.streamOptionB.setSelected(true)
            }
            else -> {
                val intent = Intent(currentActivity, LanguageActivity::class.java)
                currentActivity.startActivity(intent)
            }
        }
    }
}
