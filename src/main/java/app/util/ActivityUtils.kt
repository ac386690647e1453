package app.util

import android.app.Activity
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * Activity helpers of the alarm media page (MediaInfoActivity): the video player's fullscreen and
 * its shared player state.
 */
object ActivityUtils {
    /** Leaves the player's fullscreen when it is showing; true when it did, so the page stays. */
    fun isOrientationLocked(activity: Activity?): Boolean = GSYVideoManager.backFromWindowFull(activity)

    /** Releases a player left playing by an earlier page before this page starts its own. */
    fun init() {
        GSYVideoManager.releaseAllVideos()
    }
}
