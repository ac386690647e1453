/*
 * Handles video state answers for PlaybackViewModel, posting to playState or messageState
 * according to kind. Kind 0 parses a VideoState body. Kind 2 separates a state of "0" from other
 * answers. The remaining kinds only post the "66" fallback, and only when the owner's mode is
 * non-zero.
 */
package app.realvideo

import app.rx.Consumer2
import app.locale.JsonUtils
import com.qc31.gd_gps.entity.VideoState

class VideoStateCallback(
	val owner: PlaybackViewModel,
	val kind: Int
) : Consumer2<Any> {

	override fun accept(value: Any) {
		when (kind) {
			1 -> {
				if (owner.mode != 0) {
					owner.playState.postValue("66")
				}
			}

			2 -> {
				val answerJson = value as String
				val parsed = JsonUtils.gson.fromJson(
					answerJson,
					VideoState::class.java
				)
				val isLogin = "0" == parsed?.state
				// A state of "0" posts the owner's mode to messageState. Anything else, including
				// a null parse result, posts the raw answer to playState.
				if (isLogin) {
					owner.messageState.postValue(owner.mode)
				} else {
					owner.playState.postValue(answerJson)
				}
			}

			0 -> {
				val json = value as String
				if (json.isEmpty()) {
					owner.playState.postValue("66")
				} else {
					// The response may arrive without its closing brace
					val body = if (json.endsWith("}")) json else "$json}"
					val state = JsonUtils.gson
						.fromJson(body, VideoState::class.java)
					if (state == null) {
						owner.playState.postValue("66")
					} else {
						owner.playState.postValue(state.state ?: "66")
					}
				}
			}

			else -> {
				if (owner.mode != 0) {
					owner.playState.postValue("66")
				}
			}
		}
	}
}
