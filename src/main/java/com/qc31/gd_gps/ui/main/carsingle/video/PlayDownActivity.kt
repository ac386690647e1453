/*
 * Plays one video in a full-screen, immersive GSY player, taking the path or URL from the "data"
 * extra and the title from "title". initViews configures and builds the player, and the lifecycle
 * overrides pause it on onPause, resume it on onResume and release it after onDestroy. Back first
 * tries to leave window full-screen before closing the screen.
 */
package com.qc31.gd_gps.ui.main.carsingle.video

import android.view.View
import app.base.BaseActivity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import app.binding3.DownPlayerBinding as ActivityPlayDownBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 播放视频
 * [PlayDownActivity]
 */
class PlayDownActivity : BaseActivity<ActivityPlayDownBinding>(ActivityPlayDownBinding::inflate) {
    /**
     * Becomes true once the player reports onPrepared.
     */
    var isPlay = false

    override fun initViews() {
        // May be null when the extra is missing; it is handed to setUrl unchanged.
        val urlPath = intent.getStringExtra("data")
        val title = intent.getStringExtra("title") ?: ""
        binding.player.titleTextView.visibility = View.VISIBLE
        binding.player.backButton.visibility = View.VISIBLE

        GSYVideoType.setShowType(1)
        // The options take effect only on build(binding.player); setCacheWithPlay caches the
        // stream while it plays and setNeedLockFull adds a lock button whose click listener does
        // nothing here.
        GSYVideoOptionBuilder().setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(urlPath)
            .setCacheWithPlay(true)
            .setVideoTitle(title)
            .setNeedOrientationUtils(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    isPlay = true
                }
            }).setLockClickListener { _, _ ->
            }.build(binding.player)
        //设置返回按键功能
        binding.player.backButton.setOnClickListener { onBackPressed() }
    }
    override fun initData() {

    }
    companion object {
        private const val DEFAULT_FLAG = 0

    }

    /**
     * 设置沉浸式状态栏的属性
     * @param hasFocus Boolean
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied on every focus change, so the status and navigation bars are hidden again
        // after a dialog or another window takes focus; sticky immersive mode lets a swipe show
        // them only briefly.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onBackPressed() {
        // Returns true when it has just taken the player out of window full-screen; the activity
        // then stays open and a second back press closes it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }
    override fun onPause() {
        // The video is paused before super.onPause.
        binding.player.currentPlayer.onVideoPause()
        super.onPause()
    }
    override fun onResume() {
        binding.player.currentPlayer.onVideoResume(false)
        super.onResume()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Player resources are freed after super.onDestroy has run.
        binding.player.currentPlayer.release()
    }
}
