package com.qc31.gd_gps.ui.videos.players

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Player of a downloaded recording file (a local path), with the standard controls; its
 * fullscreen picture opens the fullscreen copy.
 */
class DownPlayer : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        fullscreenButton.setOnClickListener { startWindowFullscreen(context, true, true) }
    }
}
