package app.realvideo

import android.view.View
import app.core.ServerUrls
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.videos.StopVideoActivity

/**
 * One class serves several stop-video listeners. kind sets what p1 must be: 0 a KeyValue, 1 and 2
 * a View, 3 a String? error code, anything else an Int? play state. A wrong type makes the cast
 * throw.
 */
class StopVideoCallback(
    val activity: StopVideoActivity,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val b = activity
        when (kind) {
            0 -> { val kv = p1 as KeyValue
                b.viewModel.streamType = kv.key
                b.binding.tvChannel.text = kv.value
                // The current player is released before setUp, so the chosen stream type replaces
                // it and resumes from the view model's seekTime.
                b.releasePlayer()
                b.binding.player.setUp(b.viewModel.buildUrl(b.viewModel.seekTime), false, "")
                b.binding.player.startPlayLogic()
            }
            1 -> { p1 as View
                // The popup opens only when there is more than one video to choose from and the
                // activity is not finishing.
                if (b.viewModel.videoList.size > 1 && !b.isFinishing) {
                    if (!b.popup.isShowing) {
                        b.popup.showAsDropDown(b.binding.tvChannel)
                    }
                }
            }
            2 -> { p1 as View
                b.finish()
            }
            3 -> { p1 as String?
                b.binding.player.hideLoading()
                b.binding.tvStopError.text = ServerUrls.getErrorCodeNames().get(if (p1 == null) "88" else p1!!) as CharSequence?
                b.binding.player.release()
                b.binding.tvStopError.visibility = View.VISIBLE
                b.binding.player.startPlay.visibility = View.GONE
            }
            else -> { p1 as Int?
                if (p1 != null) {
                    // Only states 1 and 5 act. Null or any other value is ignored.
                    if (p1 == 1) {
                        b.binding.player.gsyVideoManager.player.pause()
                    } else if (p1 == 5) {
                        b.binding.player.gsyVideoManager.player.start()
                        // Resuming on state 5 also puts offset back to 1.
                        b.viewModel.offset = 1
                    }
                }
            }
        }
        return Unit
    }
}
