/*
 * Turns replies from playback requests into LiveData updates on PlaybackViewModel2. Types 0 and 2
 * parse a reply string as VideoState, and types 1 and 3 handle errors. Missing or unreadable data
 * becomes the state string "66".
 */
package app.realvideo

import app.locale.JsonUtils
import app.rx.Consumer2
import com.google.gson.JsonParseException
import com.qc31.gd_gps.entity.VideoState

/**
 * 播放状态回调
 * 处理视频状态变化
 */
class StateCallback(
    private val owner: PlaybackViewModel2,
    private val type: Int
) : Consumer2<Any> {

    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val json = t as String
                if (json.isEmpty()) {
                    owner.stateData.postValue("66")
                    return
                }
                // Adds a closing brace when it is missing, so {"state":"1" becomes {"state":"1"}.
                val jsonSuffix = if (!json.endsWith("}")) "${json}}" else json
                val state = JsonUtils.gson.fromJson(jsonSuffix, VideoState::class.java)
                if (state == null) {
                    owner.stateData.postValue("66")
                } else {
                    owner.stateData.postValue(state.state ?: "66")
                }
            }
            1 -> {
                // Errors are reported only while playMode is not 0.
                if (owner.playMode != 0) {
                    owner.stateData.postValue("66")
                }
            }
            2 -> {
                val json = t as String
                val state = try {
                    JsonUtils.gson.fromJson(json, VideoState::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // State "0" counts as success and posts playMode to seekResultData; any other
                // reply, including text that fails to parse, goes to stateData unchanged.
                if ("0" == state?.state) {
                    owner.seekResultData.postValue(owner.playMode)
                } else {
                    owner.stateData.postValue(json)
                }
            }
            else -> {
                if (owner.playMode != 0) {
                    owner.stateData.postValue("66")
                }
            }
        }
    }
}
