/*
 * Tracks one mute observer per key and, through a lazily created shared instance, mutes every
 * other observer when the audio key changes.
 */
package com.qc31.gd_gps.ui.video

import com.qc31.baselibrary.utils.MLog

import java.util.HashMap

import kotlin.LazyThreadSafetyMode

class NeedMutesUtil {

    private val observerHashMap = HashMap<String, NeedMutesObserver>()
    private var playKey = ""

    fun attachObserver(key: String, observer: NeedMutesObserver) {
        MLog.e("绑定声音 $key")
        // Attaching with a key already present replaces the earlier observer.
        observerHashMap[key] = observer
    }

    fun detachObserver(key: String) {
        observerHashMap.remove(key)
    }

    fun setAudioState(key: String, isNeedMute: Boolean) {
        // If A and B are attached and the key changes to B with false, A is forced muted and B
        // unmuted. A repeat call for B then only updates B.
        if (playKey.isNotEmpty() && key == playKey) {
            observerHashMap[playKey]?.changeNeedMutes(isNeedMute)
        } else {
            //其他播放状态
            observerHashMap.forEach {
                if (key == it.key) {
                    it.value.changeNeedMutes(isNeedMute)
                } else {
                    it.value.changeNeedMutes(true)
                }
            }
        }
        playKey = key
    }

    fun clearAll() {
        observerHashMap.clear()
    }

    companion object {
        val instance: NeedMutesUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NeedMutesUtil()
        }
    }
}
