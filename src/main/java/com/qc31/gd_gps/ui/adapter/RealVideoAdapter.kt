/*
 * Shows a live video stream for each RealVideoEntity row, or only that row's toast text when the
 * text is not empty. Binding sets up the player and starts it at once if it is not already
 * playing. The play URL carries a fresh UUID, which is saved on the entity. Later state queries,
 * close commands and stream-switch commands reuse that UUID, so startPlay must run before any of
 * them. When playback fails, the server is asked for the channel state, and the reply is shown in
 * the toast through Constants.toastMap.
 */
package com.qc31.gd_gps.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.monitor.RealVideoEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.video.RealVideo
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import java.util.UUID

/**
 * carId is mutable and is read each time a URL or command is built, so changing it affects only
 * later requests.
 */
class RealVideoAdapter(private val userId: String, var carId: String) :
    BaseQuickAdapter<RealVideoEntity, BaseViewHolder>(R.layout.item_real_video, null) {
    private val TAG = this.javaClass.name
    /**
     * Empty until a fullscreen button is pressed; it then holds that player's key.
     */
    var fullKey = ""

    override fun convert(holder: BaseViewHolder, item: RealVideoEntity) {
        // The adapter position becomes the player's playPosition.
        initVideo(
            item,
            holder.getView(R.id.mRealVideo),
            holder.getView(R.id.tv_video_toast),
            holder.adapterPosition
        )
    }

    /**
     * 初始化GSYVideoPlayer
     */
    private fun initVideo(
        item: RealVideoEntity,
        realVideo: RealVideo,
        toast: TextView,
        position: Int
    ) {
        realVideo.setIsTouchWiget(false)
        realVideo.backButton.visibility = View.GONE

        //没有通道时展示提示信息
        if (item.toast.isNotEmpty()) {
            // Returning here leaves the player without listeners or a URL, so rows with a toast
            // never start playback.
            toast.visibility = View.VISIBLE
            toast.text = item.toast
            realVideo.startButton.visibility = View.GONE
            return
        }
        realVideo.playPosition = position
        // 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        realVideo.setRotateViewAuto(true)
        //全屏时锁定横屏
        realVideo.setLockLand(true)
        realVideo.setShowFullAnimation(true) //使用缩放动画
        //全屏时禁用手势调节
        realVideo.setIsTouchWigetFull(false)
        //列表播放标识
        realVideo.playTag = TAG
        // Views are reused between rows, so a toast left visible by an earlier row must be hidden
        // again.
        toast.visibility = View.GONE

        realVideo.fullscreenButton.setOnClickListener {
            // The key is saved before the fullscreen call, so it names the player that went
            // fullscreen.
            fullKey = realVideo.key
            realVideo.startWindowFullscreen(context, false, true)
        }
        realVideo.setOnStreamChangeListener(object : RealVideo.OnStreamChangeListener {
            override fun onChange(isMainStream: Boolean) {
                // Sends a switch command, not a close; videoStream flips only after the server
                // replies "0".
                changePlayState(item, realVideo, false)
            }
        })
        realVideo.startButton.setOnClickListener {
            // Toggles: when idle it starts a new session; when playing it releases the player and
            // sends the close command.
            if (!realVideo.isInPlayingState) {
                this.startPlay(item, realVideo)
            } else {
                realVideo.release()
                changePlayState(item, realVideo, true)
            }
        }
        realVideo.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPlayError(url: String?, vararg objects: Any?) {
                super.onPlayError(url, *objects)
                // Release and a hidden start button stop retries; the toast then shows the state
                // the server reports for this UUID.
                realVideo.release()
                realVideo.startButton.visibility = View.GONE
                getErrorState(item, toast, realVideo)
            }
        })
        // Playback starts on bind, so scrolling a row into view starts it again unless it is
        // already playing.
        if (!realVideo.isInPlayingState) {
            this.startPlay(item, realVideo)
        }
    }

    /**
     * 开始播放
     */
    private fun startPlay(item: RealVideoEntity, realVideo: RealVideo) {
        // The title is the channel caption string followed by the channel number.
        realVideo.setUp(
            getPlayParams(item),
            false,
            context.getString(R.string.desc_video_pass) + item.videoPass
        )
        realVideo.startPlayLogic()
    }

    /**
     * 开始播放时获取视频通道状态，错误需提示信息
     */
    fun getErrorState(entity: RealVideoEntity, toast: TextView, realVideo: RealVideo) {
        // The progress indicator stays on until one of the two callbacks turns it off.
        realVideo.showProgress(true)
        ServiceHelper.instance.repository.getVideoState(
            getVideoState(entity.uuid)
        ).subscribe(
            { s ->
                realVideo.showProgress(false)
                // The reply is used as a map key; a key that is not in the map sets null text.
                toast.text = Constants.toastMap[s]
                toast.visibility = View.VISIBLE
            }, { e ->
                realVideo.showProgress(false)
                // The error message is compared with a localized string: a match shows the "77"
                // entry, and anything else shows the "66" entry.
                if (e.message == context.getString(R.string.net_error_1006)) {
                    toast.text = Constants.toastMap["77"]
                } else {
                    toast.text = Constants.toastMap["66"]
                }
                toast.visibility = View.VISIBLE
            }
        )
    }

    /**
     * 更改播放状态
     */
    private fun changePlayState(item: RealVideoEntity, realVideo: RealVideo, isClose: Boolean) {
        ServiceHelper.instance.repository.getVideoState(
            getVideoParams(item, isClose)
        ).subscribe(
            { s ->
                if (s == null || s != "0") {
                    // Any reply but "0" only hides progress. A "0" reply to a switch flips
                    // videoStream, for example from "1" to "0", so the next switch asks for the
                    // other stream.
                    realVideo.showProgress(false)
                } else if (!isClose) {
                    if (item.videoStream == "1") {
                        item.videoStream = "0"
                    } else {
                        item.videoStream = "1"
                    }
                }
            }, {
                realVideo.showProgress(false)
            }
        )
    }

    /**
     * 结束播放或切换码流的命令
     */
    private fun getVideoParams(item: RealVideoEntity, isClose: Boolean): String {
        // A close uses ".0." with the current stream. A switch uses ".e." with the opposite
        // stream; for example, videoStream "1" ends in ".0".
        return if (isClose) {
            "phone.rcrt.0.${item.uuid}.${carId}.${item.videoPass}.${item.videoStream}"
        } else {
            val command = if (item.videoStream == "1") "0" else "1"
            "phone.rcrt.e.${item.uuid}.${carId}.${item.videoPass}.${command}"
        }
    }

    /**
     * 通道开始播放命令
     */
    private fun getPlayParams(entity: RealVideoEntity): String {
        // Each call overwrites entity.uuid, so later state and control commands refer to the
        // newest session.
        val uuid = UUID.randomUUID().toString()
        MLog.e("======================${Constants.videoHost}  ${userId}     ${carId}   ${entity.videoPass} ")
        entity.uuid = uuid
        return "${Constants.videoHost}/phone.rplay.0.${userId}.${carId}.${entity.videoPass}.${entity.videoStream}.${uuid}"
    }

    /**
     * 查询视频通道是否错误
     */
    private fun getVideoState(uuid: String?): String {
        // A null uuid becomes the text "null" in this string.
        return "phone.state.${uuid}"
    }

}
