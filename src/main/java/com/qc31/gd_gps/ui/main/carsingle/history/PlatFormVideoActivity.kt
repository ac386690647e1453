/*
 * Plays a recording stored on the platform in a full-screen player. It builds the stream URL from
 * Constants.videoHost, the car id and the title, and it passes the known duration to the player.
 * The player and CustomVideoManager are paused, resumed and released alongside the activity's
 * lifecycle.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import android.os.Bundle
import android.view.View
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.databinding.ActivityPlatformVideoBinding
import com.qc31.gd_gps.ui.video.CustomVideoManager

class PlatFormVideoActivity : BaseActivity<ActivityPlatformVideoBinding>(ActivityPlatformVideoBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // With IMMERSIVE_STICKY, a swipe shows the bars for a moment and they then hide again
        // without the app handling it.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val carId = intent.getStringExtra("carId")
        val title = intent.getStringExtra("title")
        // If the extra is absent, the duration passed to the player is 0.
        val long = intent.getLongExtra("other",0)
        // For example, car id "12" and title "a.mp4" give videoHost + "/phone.splay.12.a.mp4". A
        // null title appears in the URL as "null".
        val url = Constants.videoHost +"/phone.splay.$carId.$title"
        binding.pfVideo.titleTextView.text = title
        binding.pfVideo.setUpLazy(url,false,null,null,title)
        binding.pfVideo.setDurationT(long)
        binding.pfVideo.titleTextView.visibility = View.VISIBLE
        binding.pfVideo.backButton.visibility = View.VISIBLE
    }

    override fun setListener() {
        // The back button frees every video in CustomVideoManager before it closes the screen.
        binding.pfVideo.backButton.setOnClickListener {
            CustomVideoManager.instance.releaseAllVideos()
            finish()
        }
    }

    override fun onBackPressed() {
        // The player's callback is cleared before leaving the screen, so no callback reaches this
        // activity while it closes.
        binding.pfVideo.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses both in the view and in the shared manager.
        binding.pfVideo.onVideoPause()
        CustomVideoManager.instance.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.pfVideo.onVideoResume()
        CustomVideoManager.instance.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view and all videos held by the manager are released.
        binding.pfVideo.release()
        CustomVideoManager.instance.releaseAllVideos()
    }
}
