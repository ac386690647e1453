/*
 * Single lazily created player manager built on GSYVideoBaseManager that uses ijkplayer. Creating
 * it runs the base init, installs a fixed list of player options and starts muted. The public
 * helpers act on the shared instance: they hand pause, resume and completion to its current
 * listener, take the player back from fullscreen, and release the media player. Each
 * getPlayManager call returns a new IjkPlayerManager.
 */
package com.qc31.gd_gps.ui.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class CustomVideoManager : GSYVideoBaseManager() {

    companion object {

        /**
         * SYNCHRONIZED means that if several threads touch it first at the same time, only one
         * manager is created.
         */
        val instance: CustomVideoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CustomVideoManager()
        }
    }

    /**
     * The base init runs first, then options are set, then mute. Playback stays muted until
     * something calls setNeedMute(false).
     */
    init {
        init()
        initVideoOption()
        setNeedMute(true)
    }

    /**
     * The new list replaces any earlier option list as a whole. Each value is passed to ijkplayer
     * under its category exactly as written.
     */
    private fun initVideoOption() {
        val videoOptionModelList: MutableList<VideoOptionModel> = ArrayList()
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "buffer_size", 10240))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp"))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 10240))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_timeout", -1))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 3))
        videoOptionModelList.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0))
        optionModelList = videoOptionModelList
    }

    /**
     * Returns true only when the activity's content view holds a view with
     * RealVideoManager.FULLSCREEN_ID. In that case it hides the navigation keys and tells the last
     * listener to leave fullscreen. With no such view it returns false and does nothing else.
     */
    fun backFromWindowFull(context: Context): Boolean {
        var backFrom = false
        val vp = CommonUtil.scanForActivity(context).findViewById<View>(android.R.id.content) as ViewGroup
        val oldF = vp.findViewById<View>(RealVideoManager.FULLSCREEN_ID)
        if (oldF != null) {
            backFrom = true
            CommonUtil.hideNavKey(context)
            if (instance.lastListener() != null) {
                instance.lastListener().onBackFullscreen()
            }
        }
        return backFrom
    }


    /**
     * Every helper here uses the shared instance, whichever object it is called on.
     */
    fun releaseAllVideos() {
        if (instance.listener() != null) {
            // The listener hears about completion before the player is released.
            instance.listener().onCompletion()
        }
        // Mute is set back to true so the next playback starts muted, as it does after
        // construction.
        instance.setNeedMute(true)
        instance.releaseMediaPlayer()
    }

    /**
     * When there is no listener, pause and both resume helpers do nothing.
     */
    fun onPause() {
        if (instance.listener() != null) {
            instance.listener().onVideoPause()
        }
    }

    fun onResume() {
        if (instance.listener() != null) {
            instance.listener().onVideoResume()
        }
    }

    fun onResume(seek: Boolean) {
        if (instance.listener() != null) {
            // The seek flag is passed on to the listener unchanged.
            instance.listener().onVideoResume(seek)
        }
    }

    /**
     * A new player manager is built on every call, and none is cached.
     */
    override fun getPlayManager(): IPlayerManager {
        return IjkPlayerManager()
    }
}
