/*
 * RxJava Consumer whose behaviour is chosen by the integer given at construction, with one shared
 * instance per type 0 to 8 in the companion. Types 0 and 1 only check the value's type, 2 shows a
 * toast, and 3 and 4 call RealVideoHelper.complete. Types 5 and 6 set channelSuffix and publish a
 * state, 7 reports a connection, and any other type maps an Int to an icon id.
 */
package app.realvideo

import app.api.ApiConfig
import app.listener2.AppContextHolder
import app.locale.JsonUtils
import app.locale.Logger
import audio.AudioStreamer
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.VideoState
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer(private val type: Int) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(obj: Any) {
        val realVideoState = RealVideoState.FAILURE
        when (type) {
            0 -> {
                // A bare cast: a value of another type throws ClassCastException, and otherwise
                // nothing happens.
                obj as String
                return
            }

            1 -> {
                obj as Throwable
                return
            }

            2 -> {
                obj as Throwable
                Logger.showToast(" 切换码流失败")
                return
            }

            3 -> {
                obj as String
                RealVideoHelper.complete()
                return
            }

            4 -> {
                obj as Throwable
                RealVideoHelper.complete()
                return
            }

            5 -> {
                val text = obj as String
                // An empty reply falls back to the stateMap entry for key "88", or to an empty
                // string when that entry is absent.
                if (text.length == 0) {
                    RealVideoHelper.channelSuffix = ApiConfig.stateMap()["88"] as String? ?: ""
                    if (RealVideoHelper.isRelayMode) RealVideoHelper.relayState.onNext(realVideoState)
                    else RealVideoHelper.primaryState.onNext(realVideoState)
                } else {
                    var state = text
                    // A reply missing its closing brace is completed before parsing, e.g.
                    // {"state":"1" becomes {"state":"1"}; a parsed null again falls back to key
                    // "88".
                    if (!text.endsWith("}")) state = "$text}"
                    val info = JsonUtils.gson.fromJson(state, VideoState::class.java)
                    RealVideoHelper.channelSuffix = if (info == null) {
                        ApiConfig.stateMap()["88"] as String? ?: ""
                    } else {
                        ApiConfig.stateMap()[info.state] as String? ?: ""
                    }
                    if (RealVideoHelper.isRelayMode) RealVideoHelper.relayState.onNext(realVideoState)
                    else RealVideoHelper.primaryState.onNext(realVideoState)
                }
                return
            }

            6 -> {
                obj as Throwable
                val context = AppContextHolder.appContext
                    ?: throw Exception("appContext  not initialized")
                RealVideoHelper.channelSuffix = context.getString(R.string.unknown)
                if (RealVideoHelper.isRelayMode) RealVideoHelper.relayState.onNext(realVideoState)
                else RealVideoHelper.primaryState.onNext(realVideoState)
                return
            }

            7 -> {
                obj as Boolean
                // The connection callback runs before true is published to ackState in relay mode,
                // or to secondaryState otherwise.
                RealVideoHelper.onConnected()
                if (RealVideoHelper.isRelayMode) RealVideoHelper.ackState.onNext(true)
                else RealVideoHelper.secondaryState.onNext(true)
                return
            }

            else -> {
                val intValue = obj as Int

                // Only values 1 to 9 publish iconIds[value]; for example, 0 or 10 publishes
                // nothing, which also keeps the index within 1 to 9.
                if (1 <= intValue && intValue < 10) {
                    if (RealVideoHelper.isRelayMode)
                        RealVideoHelper.stopState.onNext(AudioStreamer.iconIds[intValue])
                    else RealVideoHelper.clientState.onNext(AudioStreamer.iconIds[intValue])
                }
                return
            }
        }
    }

    companion object {
        val handler0 = ResultConsumer(0)
        val handler1 = ResultConsumer(1)
        val handler2 = ResultConsumer(2)
        val handler3 = ResultConsumer(3)
        val handler4 = ResultConsumer(4)
        val handler5 = ResultConsumer(5)
        val handler6 = ResultConsumer(6)
        val handler7 = ResultConsumer(7)
        val handler8 = ResultConsumer(8)
    }
}
