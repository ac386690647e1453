/*
 * Audio player view that does all its playback through the custom manager that RealVideoManager
 * returns for KEY, not through the default shared manager. setPlayTag registers the player as a
 * mute observer and unmutes that manager, and releaseVideos detaches it and releases the same
 * keyed manager. Prepared and error events from the video callback, and a request to mute, are
 * passed on to the AudioCallBack set through setAudioCallBack.
 */
package com.qc31.gd_gps.ui.video

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.ui.main.monitor.realvideo.SimpleVideoCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class AudioPlayer : StandardGSYVideoPlayer, NeedMutesObserver {
    /**
     * The same key is used for the observer registration and for every manager lookup, so all of
     * them must keep using this one value.
     */
    val KEY = "audio_key"
    private var callback: AudioCallBack? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Only a change to true ends the talk. A change to false is ignored.
     */
    override fun changeNeedMutes(isNeedMutes: Boolean) {
        if (isNeedMutes) {
            callback?.finishTalk()
        }
    }

    override fun setPlayTag(playTag: String?) {
        super.setPlayTag(playTag)
        NeedMutesUtil.instance.attachObserver(KEY, this)
        RealVideoManager.getCustomManager(KEY).setNeedMute(false)
        MLog.e("------${RealVideoManager.getCustomManager(KEY).isNeedMute}")
    }

    override fun init(context: Context?) {
        super.init(context)
        setRotateViewAuto(true)
        setIsTouchWigetFull(false)
        setLockLand(true)
        // Replaces the inherited focus listener with one that does nothing, so audio-focus changes
        // are ignored here.
        onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }
        setVideoAllCallBack(object : SimpleVideoCallBack {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                callback?.success()
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                callback?.failure()
            }
        })
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext runs on every lookup, always with the application context.
        RealVideoManager.getCustomManager(KEY).initContext(context.applicationContext)
        return RealVideoManager.getCustomManager(KEY)
    }

    override fun backFromFull(context: Context): Boolean {
        return RealVideoManager.backFromWindowFull(context, KEY)
    }

    /**
     * Undoes what setPlayTag set up: the observer and the manager for the same key.
     */
    override fun releaseVideos() {
        NeedMutesUtil.instance.detachObserver(KEY)
        RealVideoManager.releaseAllVideos(KEY)
    }

    fun setAudioCallBack(back: AudioCallBack) {
        this.callback = back
    }

    /**
     * Callbacks arrive only after setAudioCallBack. Until then every event is dropped.
     */
    interface AudioCallBack {
        fun success()
        fun failure()
        fun finishTalk()
    }

}
