/*
 * Handles the text response of a stream request for one video. The response is parsed as JSON into
 * a VideoState with Gson, and when its state is "0" and the action was SWITCH, the stream field of
 * the RealVideoInfo held here is flipped in place. Both response types run the same steps.
 */
package app.alvafen

import app.locale.JsonUtils
import app.realvideo.RealVideoAction
import app.rx.Consumer2
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.entity.VideoState

class VideoSwitchCallback(action: RealVideoAction, info: RealVideoInfo, responseType: Int) : Consumer2<Any> {

    val action: RealVideoAction

    val info: RealVideoInfo

    val responseType: Int

    init {
        this.action = action
        this.info = info
        this.responseType = responseType
    }

    override fun accept(value: Any) {
        when(responseType) {
            0 -> {
                val response: String = value as String
                // A non-String value throws ClassCastException, and malformed JSON makes Gson
                // throw JsonSyntaxException before any field changes.
                var videoState: VideoState = JsonUtils.gson.fromJson(response, VideoState::class.java)
                // A successful switch toggles the stream between "0" and "1".
                if(videoState.state == "0") {
                    if(this.action == RealVideoAction.SWITCH) {
                        // Example: stream "1" becomes "0", and any other value, not only "0",
                        // becomes "1".
                        if(this.info.videoStream.equals("1")) {
                            this.info.videoStream = "0"
                        } else {
                            this.info.videoStream = "1"
                        }
                    }
                }
            }
            else -> {
                val response: String = value as String
                var videoState: VideoState = JsonUtils.gson.fromJson(response, VideoState::class.java)
                if(videoState.state == "0") {
                    if(this.action == RealVideoAction.SWITCH) {
                        if(this.info.videoStream.equals("1")) {
                            this.info.videoStream = "0"
                        } else {
                            this.info.videoStream = "1"
                        }
                    }
                }
            }
        }
    }

}
