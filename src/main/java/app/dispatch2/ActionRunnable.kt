/*
 * Runs one deferred UI action picked by an integer kind against a target object. run casts the
 * target to the type that kind expects, then starts a helper task that wraps it, scrolls a list,
 * resets a play icon, dismisses a map helper or releases video players. A kind that no branch
 * lists does nothing, because the when has no else branch.
 */
package app.dispatch2

import app.historyline.map.SlowSmoothScroller
import app.historyline.map.TrackPlaybackFragment
import com.qc31.gd_gps.R
import playback.PlaybackHolder as VideoManagerHolder
import fee.CarFeeFragment
import app.realvideo.RealPlayFragment
import com.qc31.amap.ui.historyline.HistoryLineInfoActivity
import com.qc31.amap.ui.historyline.RunLineRunFragment
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity
import com.qc31.gd_gps.ui.main.monitor.simplemonitor.SimpleMonitorActivity
import com.qc31.gd_gps.ui.videos.PlatPlayerActivity
import com.qc31.gd_gps.ui.videos.TmnPlayerActivity

/**
 * One Runnable type whose behaviour depends on kind. The target must have the type that kind casts
 * to, or run throws ClassCastException.
 */
class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val t = target
        when (kind) {
            2 -> SelfInfoLoadTask(t as AboutUsActivity).run()
            8 -> {
                val activity = t as HistoryLineInfoActivity
                // The adapter and, further down, the layout manager are asserted with !!, so a
                // recycler view without either throws NullPointerException here.
                val adapter = activity.binding.recyclerView.adapter!!
                // The last index is itemCount - 1. For example, 10 items give 9, and an empty
                // adapter gives -1.
                activity.lastPosition = adapter.itemCount - 1
                val position = activity.lastPosition
                // A SlowSmoothScroller aimed at that index is handed to the layout manager, which
                // animates the list down to its final row.
                val scroller = SlowSmoothScroller(activity)
                scroller.targetPosition = position
                val layoutManager = activity.binding.recyclerView.layoutManager!!
                layoutManager.startSmoothScroll(scroller)
            }
            // Resets the track playback button to its play image.
            9 -> (t as TrackPlaybackFragment).binding.playIcon.setImageResource(R.mipmap.ic_track_play)
            10 -> (t as RunLineRunFragment).binding.playIcon.setImageResource(R.mipmap.ic_track_play)
            13 -> ArrearsNoticeTask(t as OnlyLocationActivity).run()
            17 -> AlarmMediaLoadTask(t as MediaInfoActivity).run()
            18 -> (t as SingleMapActivity).mapHelper.dismiss()
            20 -> SimpleMonitorTipTask(t as SimpleMonitorActivity).run()
            // The monitor fragment of this kind was folded into SimpleMonitorActivity (no fragment
            // class remains), so its one-time tip is the activity's (kind 20).
            22 -> SimpleMonitorTipTask(t as SimpleMonitorActivity).run()
            24 -> (t as PlatPlayerActivity).binding.player.release()
            25 -> RealPlayFragment.releasePlayer(t as RealPlayFragment)
            26 -> {
                (t as TmnPlayerActivity).binding.player.release()
                // After the view's own player is released, the media player held by the shared
                // VideoManagerHolder instance is released as well.
                VideoManagerHolder.instance().releaseMediaPlayer()
            }
            28 -> FeeSummaryReloadTask(t as CarFeeFragment).run()
        }
    }
}
