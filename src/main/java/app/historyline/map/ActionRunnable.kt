/*
 * Applies one of three UI updates, chosen by kind, to a target, and is meant to be posted with
 * runOnUiThread as MapCallback does. Kinds 0 and 1 move a playback fragment's seek bar to argument
 * and, when that fragment's flag is set, show the location at that index. Kind 5 sets the bottom
 * margin of a popup's content layout to argument. The target is cast according to kind, so a
 * mismatched pair throws ClassCastException, and any other kind does nothing.
 */
package app.historyline.map

import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.popup.LoginPopup

class ActionRunnable(
    val target: Any,
    val argument: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                var owner = target as TrackPlaybackFragment
                var bar = owner.binding.seekBar
                // Setting progress in code also reaches the bar's change listener, with fromUser
                // false.
                bar.progress = argument
                if (owner.isPlaying) {
                    var owner1 = target as TrackPlaybackFragment
                    var owner2 = target as TrackPlaybackFragment
                    // argument is used as an index here, so it must lie inside locations, and
                    // locations must be non-null while playing.
                    var list = owner2.locations!!
                    var obj = list.get(argument)
                    owner1.showLocation(obj as HistoryLine.Location)
                }
            }
            1 -> {
                var owner = target as RunLineRunFragment
                var bar = owner.binding.seekBar
                bar.progress = argument
                // For this fragment the point is shown while paused rather than while playing.
                if (owner.isPaused) {
                    var owner1 = target as RunLineRunFragment
                    var owner2 = target as RunLineRunFragment
                    var list = owner2.locationList!!
                    var obj = list.get(argument)
                    owner1.showLocation(obj as HistoryLine.Location)
                }
            }
            5 -> {
                var smartCamera = target as LoginPopup
                var lp = ((smartCamera.binding.llContent as LinearLayout).layoutParams) as RelativeLayout.LayoutParams
                // Margins are in pixels, and only the bottom changes; left, top and right are
                // forced to 0. Reassigning the params below makes the layout apply the change.
                lp.setMargins(0, 0, 0, argument)
                (smartCamera.binding.llContent as LinearLayout).setLayoutParams(lp)
            }
        }
    }
}
