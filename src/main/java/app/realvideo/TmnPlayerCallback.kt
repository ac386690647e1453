/*
 * Handles TMN player events for one activity. Kind 0 receives a stream error code, and any other
 * kind receives a player state code.
 */
package app.realvideo

import android.view.View
import app.core.ServerUrls
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity

class TmnPlayerCallback(
    val activity: TmnPlayerActivity,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { p1 as String?
                activity.binding.player.hideLoading()
                // A null code is looked up under "88". Unlike the stop-video screen, the start
                // button is made visible here.
                activity.binding.tvTmnError.text = ServerUrls.getErrorCodeNames().get(if (p1 == null) "88" else p1!!) as CharSequence?
                activity.binding.player.release()
                activity.binding.tvTmnError.visibility = View.VISIBLE
                activity.binding.player.startPlay.visibility = View.VISIBLE
            }
            else -> { p1 as Int?
                if (p1 != null && p1 == 1) {
                    activity.binding.player.setPlayState(false)
                    activity.binding.player.gsyVideoManager.player.pause()
                } else if (p1 != null && p1 == 2) {
                    activity.binding.player.setPlayState(false)
                    activity.binding.player.tvTmnMultiple.visibility = View.VISIBLE
                } else if (p1 != null && p1 == 3) {
                    activity.binding.player.setPlayState(false)
                    activity.binding.player.tvTmnMultiple.visibility = View.VISIBLE
                } else if (p1 != null && p1 == 4) {
                    activity.binding.player.setPlayState(false)
                } else if (p1 != null && p1 == 5) {
                    activity.binding.player.gsyVideoManager.player.start()
                    activity.binding.player.setPlayState(true)
                    activity.binding.player.tvTmnMultiple.visibility = View.GONE
                    activity.binding.player.setMultipleSpeed(1, true)
                    activity.viewModel.sequence = 1
                }
            }
        }
        return Unit
    }
}
