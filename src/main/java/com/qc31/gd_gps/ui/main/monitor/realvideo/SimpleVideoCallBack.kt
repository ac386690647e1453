/*
 * Gives every VideoAllCallBack callback listed here a default body, so a player listener built on
 * it only overrides the events it needs. Load start, load success, start and stop clicks, both
 * kinds of playback end and play errors are logged through MLog at error level. The other
 * callbacks do nothing.
 */
package com.qc31.gd_gps.ui.main.monitor.realvideo

import com.qc31.baselibrary.utils.MLog
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * Kotlin interfaces can hold method bodies, so an implementing object inherits these defaults and
 * needs no abstract adapter class.
 */
interface SimpleVideoCallBack : VideoAllCallBack {
    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        MLog.e("video call back -------  开始加载")
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        MLog.e("video call back ------ - 加载成功")
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        MLog.e("video call back -------点击了开始按键播放")
    }

    /**
     * An empty body makes this callback a no-op unless an implementor overrides it; the same holds
     * for each other empty callback below.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        MLog.e("video call back -------点击了播放状态下的开始按键")
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    /**
     * This and onComplete log different messages, so a playback that ran to its end can be told
     * apart in the log from one that stopped early.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        MLog.e("video call back -------播放完了")
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        MLog.e("video call back -------非正常播放完了")
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }


    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    /**
     * A play error is only logged here; any recovery has to come from an override.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        MLog.e("video call back -------播放错误")
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }
}
