package com.qc31.gd_gps.ui.video

/**
 *
 * describe :获取控件控制
 */
interface TmnVideoListener {
    //全屏
    fun onMultipleClickListener()

    //控制视频暂停和播放
    fun onPlayOperateClickListener()
}
