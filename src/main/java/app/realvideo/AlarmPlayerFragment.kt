/*
 * Hosts an alarm's media view: a video player set to lock landscape and full screen, an image view
 * and a horizontal strip of media items. Click handling lives in PlayerClickListener and
 * MediaItemClickListener, which read this fragment's public fields and binding.
 * PlayerSetupCallback starts playback and sets prepared. The player's pause, resume and release
 * follow the fragment's lifecycle, and it shares the global video manager with any other player.
 */
package app.realvideo

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseLoadSirFragment
import app.clickaction.ClickAction
import ext.onClick
import app.video.callback.MultiTargetListener
import app.binding3.AlarmDetailBinding as FragmentAlarmPlayerBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager as VideoManager
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaAdapter
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class AlarmPlayerFragment : BaseLoadSirFragment<FragmentAlarmPlayerBinding>(FragmentAlarmPlayerBinding::inflate) {
    var deviceId: String = ""
    var mediaUrl: String = ""
    var playUrl: String = ""
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Lazy because it needs the activity and the bound player, so it must not be touched before
     * the view exists.
     */
    val orientationUtils by lazy { OrientationUtils(this.requireActivity(), this.binding.player) }
    /**
     * PlayerSetupCallback sets this to true after a successful setup and also after an error.
     */
    var prepared: Boolean = false
    val mediaAdapter by lazy { MediaAdapter() }

    override fun bindViews(view: View) {}

    override fun initView() {
        this.orientationUtils.setEnable(false)
        this.binding.player.titleTextView.isVisible = true
        this.binding.player.backButton.isVisible = false
        this.binding.player.setLockLand(true)
        this.binding.player.setNeedLockFull(true)
        this.binding.list.layoutManager = LinearLayoutManager(
            this.requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        this.binding.list.adapter = this.mediaAdapter
        this.binding.player.setVideoAllCallBack(MultiTargetListener(this, 16))
    }

    override fun loadData() {
        this.binding.player.backButton.setOnClickListener(PlayerClickListener(this, 0))
        this.binding.player.fullscreenButton.setOnClickListener(PlayerClickListener(this, 1))
        this.mediaAdapter.setOnItemClickListener(MediaItemClickListener(this))
        this.mediaAdapter.setOnItemChildClickListener(MediaItemClickListener(this))
        this.binding.caption.onClick(ClickAction(this, 2))
    }

    override fun onDestroy() {
        // Detached before teardown so the player stops calling back into this fragment.
        this.binding.player.setVideoAllCallBack(null)
        super.onDestroy()
        this.orientationUtils.releaseListener()
        // Releases every player held by the shared manager, not just this one.
        VideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super@AlarmPlayerFragment.onPause()
        this.binding.player.onVideoPause()
        // The shared manager may have no current listener; when it has one, that listener is
        // paused along with this player.
        if (VideoManager.instance().listener() != null) {
            VideoManager.instance().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super@AlarmPlayerFragment.onResume()
        this.binding.player.onVideoResume()
        // Mirrors onPause: the manager's current listener, if any, resumes too.
        if (VideoManager.instance().listener() != null) {
            VideoManager.instance().listener().onVideoResume()
        }
    }
}
