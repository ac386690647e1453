/*
 * Audio talk view whose media bridge is a ManagedVideoPlayer entry keyed by getKey. The entry is
 * created in init, bound to this view in getGSYVideoManager and released by the same key in
 * releaseVideos. A talk callback set through setAudioCallBack lets setVoiceEnabled close the
 * current talk.
 */
package com.qc31.gd_gps.ui.videos.players

import android.content.Context
import android.util.AttributeSet
import app.player.ManagedVideoPlayer
import app.player.VideoPlayerView
import app.player.ui.AudioCallBack
import app.player.ui.AudioFocusListener
import app.realvideo.PopupState
import app.realvideo.TalkManager
import app.video.callback.MultiTargetListener
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class AudioPlayer : StandardGSYVideoPlayer, VideoPlayerView {

    private var callBack: AudioCallBack? = null

    /** The screen's talk callback; the talk stream is connected only while one is set. */
    val host: AudioCallBack? get() = callBack

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?)  : super(context, attrs)

    override fun setVoiceEnabled(enabled: Boolean) {
        // Only an enable call with a callback set does anything. It closes the current talk and
        // posts CLOSE to the relay or primary state, chosen by useSecondary. Disabling does
        // nothing.
        if (!enabled || callBack == null) {
            return
        }

        var talkId=TalkManager.talkId;
        TalkManager.closeTalk(talkId)

        //更新通道
        if (TalkManager.useSecondary) {
            TalkManager.relayState.onNext(PopupState.CLOSE)
        } else {
            TalkManager.primaryState.onNext(PopupState.CLOSE)
        }
        //更新通道 end
    }

    override fun setPassFlag(flag: Boolean) {
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        val key = getKey()
        val player = ManagedVideoPlayer.utils.getOrCreatePlayer(key)
        player.initContext(context.applicationContext)
        // Binding player to this view on each call keeps the keyed entry pointing at the view that
        // asked last.
        player.player = this
        return player
    }

    fun getKey(): String {
        // Position 3 gives "audio_key_player3". A change to mPlayPosition after init makes later
        // calls reach a different entry.
        return "audio_key_player" + mPlayPosition
    }

    override fun init(context: Context?) {
        super.init(context)
        isRotateViewAuto = true
        //全屏禁止touch
        setIsTouchWigetFull(false)
        setLockLand(true)
        val key = getKey()
        ManagedVideoPlayer.utils.getOrCreatePlayer(key)
        ManagedVideoPlayer.applyPlayState(key, false)
        onAudioFocusChangeListener = AudioFocusListener(TYPE_AUDIO)
        //设置标准事件下的回调
        setVideoAllCallBack(MultiTargetListener(this, 24))
    }

    override fun releaseVideos() {
        ManagedVideoPlayer.utils.releasePlayer(getKey())
    }

    fun setAudioCallBack(back: AudioCallBack) {
        callBack = back
    }

    companion object {
        const val TYPE_AUDIO=0
    }
}
