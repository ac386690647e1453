/*
 * Maps a control index to a VideoTypeFragment callback: indexes 0 to 3 confirm that video type and
 * log it, index 4 cancels with "1", and any other index cancels with "0".
 */
package app.alarm2

import android.view.View
import app.config.AppSettings

class ControllerClickListener(private val videoTypeFragment: VideoTypeFragment, private val index: Int) : (View)->Unit {
  override fun invoke(it: View) {
    when (index) {
      0 -> {
        videoTypeFragment.onConfirm.invoke(0)
        VideoTypeFragment.logVideoType(0)
      }
      1 -> {
        videoTypeFragment.onConfirm.invoke(1)
        VideoTypeFragment.logVideoType(1)
      }
      2 -> {
        videoTypeFragment.onConfirm.invoke(2)
        VideoTypeFragment.logVideoType(2)
      }
      3 -> {
        videoTypeFragment.onConfirm.invoke(3)
        VideoTypeFragment.logVideoType(3)
      }
      // Both cancel branches also store the same string in AppSettings.streamType, so the setting
      // matches what onCancel received.
      4 -> {
        videoTypeFragment.onCancel.invoke("1")
        AppSettings.streamType = "1"
      }
      else -> {
        videoTypeFragment.onCancel.invoke("0")
        AppSettings.streamType = "0"
      }
    }
  }
}
