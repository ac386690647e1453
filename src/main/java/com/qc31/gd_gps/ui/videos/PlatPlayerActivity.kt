/*
 * Full-screen player for one car's stream. initViews picks a host for the car and makes a new
 * session id, then builds the httpflv URL from these, the car id and the "data" extra; initData
 * wires the back and start buttons. Pause and resume are passed on to the player. onDestroy asks
 * the server to close the session, then releases GSY players.
 */
package com.qc31.gd_gps.ui.videos

import app.api.ApiClient
import app.base.BaseActivity
import app.core.VideoHostPool

import android.view.View

import autodispose2.AutoDispose

import app.binding3.TapePlayerBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager

import java.util.UUID

class PlatPlayerActivity : BaseActivity<TapePlayerBinding>(TapePlayerBinding::inflate) {

    private var encodedCarId = ""
    private var sessionId = ""

    override fun initViews() {
        // Throws if the starting intent has no carId extra.
        val carId = intent.getStringExtra("carId")!!
        val title = intent.getStringExtra("title")
        val data = intent.getStringExtra("data")
        val duration = intent.getLongExtra("other", 0)

        val serverIndex = VideoHostPool.getHostForCar(carId)
        val hostPath = VideoHostPool.buildHostUrl(serverIndex)
        encodedCarId = hostPath
        // The same id goes into both the play URL and the close URL. With host H, id S, car C and
        // data D, the play URL is H/httpflv.splay.S.C.D.
        sessionId = UUID.randomUUID()
            .toString()
        val videoUrl = hostPath + "/httpflv.splay." + sessionId + "." + carId + "." + data
        binding.player.setUp(videoUrl, false, title)
        binding.player.setDuration(duration)
        binding.player.titleTextView
            .visibility = View.VISIBLE
        binding.player.backButton
            .visibility = View.VISIBLE

    }

    override fun initData() {
        binding.player.backButton.setOnClickListener {
            finish()
        }
        binding.player.startButton.setOnClickListener {
            binding.player.startPlayLogic()
        }

    }

    override fun onPause() {
        super.onPause()

        binding.player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()

        binding.player.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        val closePath = encodedCarId + "/httpflv.close." + sessionId
        // Both the result and any error are ignored.
        ApiClient.fetchUrl(closePath)
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ }, { })
        // Waits 100 ms, then releases the players only if GSYVideoManager still has a listener.
        binding.frame.postDelayed({
            if (GSYVideoManager.instance()
                    .lastListener() != null
            ) {
                binding.player.onCompletion()
                GSYVideoManager.onPause()
                GSYVideoManager.releaseAllVideos()
            }
        }, 100)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // immersive full screen: hide the status and navigation bars
        window.decorView.systemUiVisibility = 0x1706
    }
}
