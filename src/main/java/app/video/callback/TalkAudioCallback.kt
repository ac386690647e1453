package app.video.callback

import app.api.ApiClient
import app.core.VideoHostPool
import app.locale.Logger
import app.realvideo.PopupState
import app.realvideo.TalkState
import app.realvideo.TalkManager as IntercomManager
import com.qc31.gd_gps.ui.videos.players.AudioPlayer
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * The talk player's playback events (MultiTargetListener mode 24): once the talk stream plays,
 * the microphone is connected; on an error the stream state is fetched and the talk restarted.
 */
class TalkAudioCallback(@JvmField val target: AudioPlayer) : GSYSampleCallBack() {

    override fun onStartPrepared(s: String?, vararg os: Any?) {
        Logger.d("video call back -------  开始加载")
    }

    override fun onPrepared(s: String?, vararg os: Any?) {
        Logger.d("video call back ------ - 加载成功")
        // Everything below runs only while the AudioPlayer has a host.
        if (target.host != null) {
            val videoPlayer = IntercomManager.talkSession
            if (videoPlayer != null) {
                val mic =
                    VideoHostPool.buildHostUrl(IntercomManager.videoHost) + "/microphone." + IntercomManager.talkId
                Logger.d("---------".plus(mic))
                // The error count is reset before the connect and AudioRunnable tasks are queued
                // on the streamer's executor. Example: streamId 7 gives
                // "<baseUrl>/microphone.7".
                videoPlayer.retryCount = 0
                videoPlayer.getExecutor()
                    .execute { videoPlayer.connect(mic) }
                videoPlayer.getExecutor().execute(audio.AudioRunnable(videoPlayer, 0))
                videoPlayer.getExecutor().execute(audio.AudioRunnable(videoPlayer, 1))
                videoPlayer.getExecutor().execute(audio.AudioRunnable(videoPlayer, 2))
            }
            // Video talk and plain talk keep separate states, and only the active one is
            // marked open.
            if (IntercomManager.useSecondary) {
                IntercomManager.relayState.onNext(PopupState.OPEN)
            } else {
                IntercomManager.primaryState.onNext(PopupState.OPEN)
            }
            IntercomManager.talkState.onNext(TalkState.TALKING)
        }
    }

    override fun onClickStartIcon(s: String?, vararg os: Any?) {
        Logger.d("video call back -------点击了开始按键播放")
    }

    override fun onClickStop(s: String?, vararg os: Any?) {
        Logger.d("video call back -------点击了播放状态下的开始按键")
    }

    override fun onAutoComplete(s: String?, vararg os: Any?) {
        Logger.d("video call back -------播放完了")
    }

    override fun onComplete(s: String?, vararg os: Any?) {
        Logger.d("video call back -------非正常播放完了")
    }

    override fun onPlayError(s: String?, vararg os: Any?) {
        Logger.d("video call back -------播放错误")
        if (target.host != null) {
            val streamId = IntercomManager.talkId
            val url =
                VideoHostPool.buildHostUrl(IntercomManager.videoHost) + "/httpflv.state." + streamId
            // Any earlier state subscription is disposed before a new one is stored, so
            // only one httpflv.state request is tracked at a time.
            val disposable = IntercomManager.stateDisposable
            if (disposable != null) {
                disposable.dispose()
            }
            IntercomManager.stateDisposable =
                ApiClient.fetchUrl(url).subscribe({ IntercomManager.tipText = it }, { IntercomManager.errorMessage = it.message ?: "" })
            IntercomManager.startTalk(false)
        }
    }
}
