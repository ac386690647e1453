/*
 * Handles the stop-video screen's events for one activity, with kind choosing the event: 0 a
 * channel pick, 1 the channel button, 2 back, 3 a stream error, and any other value a player state
 * code.
 */
package app.realvideo

import android.view.View
import app.core.ServerUrls
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.videos.StopVideoActivity

class StopVideoCallback(
    val activity: StopVideoActivity,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // A new channel switches streamType and the label, then rebuilds the URL and restarts
            // playback from the view model's seekTime.
            0 -> { val kv = p1 as KeyValue
                activity.viewModel.streamType = kv.key
                activity.binding.tvChannel.text = kv.value
                activity.releasePlayer()
                activity.binding.player.setUp(activity.viewModel.buildUrl(activity.viewModel.seekTime), false, "")
                activity.binding.player.startPlayLogic()
            }
            1 -> { p1 as View
                // The channel popup opens only when there is more than one video, the activity is
                // not finishing and the popup is not already shown.
                if (activity.viewModel.videoList.size > 1 && !activity.isFinishing) {
                    if (!activity.popup.isShowing) {
                        activity.popup.showAsDropDown(activity.binding.tvChannel)
                    }
                }
            }
            2 -> { p1 as View
                activity.finish()
            }
            3 -> { p1 as String?
                activity.binding.player.hideLoading()
                // A null error code is looked up under "88". The player is released and its start
                // button hidden.
                activity.binding.tvStopError.text = ServerUrls.getErrorCodeNames().get(if (p1 == null) "88" else p1!!) as CharSequence?
                activity.binding.player.release()
                activity.binding.tvStopError.visibility = View.VISIBLE
                activity.binding.player.startPlay.visibility = View.GONE
            }
            else -> { p1 as Int?
                if (p1 != null) {
                    if (p1 == 1) {
                        activity.binding.player.gsyVideoManager.player.pause()
                    } else if (p1 == 5) {
                        activity.binding.player.gsyVideoManager.player.start()
                        activity.viewModel.offset = 1
                    }
                }
            }
        }
        return Unit
    }
}
