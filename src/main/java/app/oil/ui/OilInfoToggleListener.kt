package app.oil.ui

import app.storage.persist
import android.view.View
import com.qc31.gd_gps.ui.main.sensor.oil.OilInfoActivity

/**
 * Flags 0 to 8, plus else, each toggle one display option and its label.
 */
class OilInfoToggleListener(
    private val activity: OilInfoActivity,
    private val flag: Int,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (flag) {
            0 -> {
                val b = activity
                // The view is set to the opposite of the stored flag. The flag is then read back
                // from the view, so the two cannot disagree.
                b.binding.speedText.isSelected = !isRun
                isRun = activity.binding.speedText.isSelected
                // The value is saved under the variable's own name. This happens before the
                // refresh, so the saved value matches the display.
                isRun.persist("isRun")
                // Adapters are refreshed after every toggle so the lists re-render with the new
                // option.
                activity.refreshAdapters()
            }

            1 -> {
                val b = activity
                b.binding.latitudeText.isSelected = !isSpeed
                isSpeed = activity.binding.latitudeText.isSelected
                isSpeed.persist("isSpeed")
                activity.refreshAdapters()

            }

            2 -> {
                val b = activity
                b.binding.distanceText.isSelected = !isMile
                isMile = activity.binding.distanceText.isSelected
                isMile.persist("isMile")
                activity.refreshAdapters()

            }

            3 -> {
                val b = activity
                b.binding.altitudeText.isSelected = !isRun100
                isRun100 = activity.binding.altitudeText.isSelected
                isRun100.persist("isRun100")
                activity.refreshAdapters()

            }

            4 -> {
                val b = activity
                b.binding.statusText.isSelected = !isTotal100
                isTotal100 = activity.binding.statusText.isSelected
                isTotal100.persist("isTotal100")
                activity.refreshAdapters()

            }

            5 -> {
                val b = activity
                b.binding.subtitleText.isSelected = !isDate
                isDate = activity.binding.subtitleText.isSelected
                isDate.persist("isDate")
                activity.refreshAdapters()
            }

            6 -> {
                val b = activity
                b.binding.longitudeText.isSelected = !isTeam
                isTeam = activity.binding.longitudeText.isSelected
                isTeam.persist("isTeam")
                activity.refreshAdapters()

            }

            7 -> {
                val b = activity
                b.binding.titleText.isSelected = !isUp
                isUp = activity.binding.titleText.isSelected
                isUp.persist("isUp")
                activity.refreshAdapters()

            }

            8 -> {
                val b = activity
                b.binding.timeText.isSelected = !isLeak
                isLeak = activity.binding.timeText.isSelected
                isLeak.persist("isLeak")
                activity.refreshAdapters()
            }

            else -> {
                val b = activity
                b.binding.dateText.isSelected = !isDown
                isDown = activity.binding.dateText.isSelected
                isDown.persist("isDown")
                activity.refreshAdapters()
            }
        }
    }
}
