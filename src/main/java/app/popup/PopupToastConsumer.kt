/*
 * Consumes values for PopupActivity. Mode 0 shows a ToastEntity. Any other mode takes a number,
 * restarts the ivLightMode icon animation when the number is 1, and writes the number as a
 * duration into the title text.
 */
package app.popup

import app.util2.AppUtils
import app.util3.logMessage
import app.util3.playAnimation
import app.dispatch.StringUtils
import com.qc31.amap.ui.PopupActivity
import com.qc31.baselibrary.entity.ToastEntity
import app.rx.Consumer2
import com.qc31.gd_gps.R

class PopupToastConsumer(
    val owner: PopupActivity,
    val mode: Int
) : Consumer2<Any?> {

    override fun accept(p1: Any?) {
        when (mode) {
            0 -> {
                val message = p1 as ToastEntity
                owner.showToast(message)
            }

            else -> {
                val speed = p1 as Int?
                if (speed != null && speed == 1) {
                    // For the value 1, the icon's running animation is cleared and busy is reset
                    // to false before the check below. That reset lets the check start
                    // anim_unrotate and set busy to true again.
                    val imageView = owner.binding.ivLightMode
                    AppUtils.busy = false
                    imageView.clearAnimation()
                    var speedImageView =  owner.binding.ivLightMode
                    val DEBUG_MARKER = "***************   "
                    val tag4 = "    ************"
                    logMessage(DEBUG_MARKER, tag4, AppUtils.busy)
                    if (!AppUtils.busy) {
                        playAnimation(speedImageView, com.qc31.amap.R.anim.anim_unrotate, false)
                        AppUtils.busy = true
                    }
                }
                // A null value throws at this assertion. Values of 3600 or more and values of 60
                // or more both show whole minutes: 7200 gives formatDuration(120), 90 gives
                // formatDuration(1), and 45 shows "45" followed by unit_minute_2.
                val SECONDS_PER_MINUTE = speed!! / 3600
                if (SECONDS_PER_MINUTE > 0) {
                    owner.binding.tvTitle.setText(StringUtils.
                        formatDuration(speed / 60,
                            owner.getString(R.string.unit_minute))
                    )
                } else if (speed / 60 > 0) {
                    owner.binding.tvTitle.setText(StringUtils.
                    formatDuration(speed / 60, owner.getString(R.string.unit_minute))
                    )
                } else {
                    owner.binding.tvTitle.setText(speed.toString() + owner.getString(R.string.unit_minute_2))
                }
            }
        }
    }
}
