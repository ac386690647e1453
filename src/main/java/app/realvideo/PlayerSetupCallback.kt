/*
 * Consumes the result of a play-address request for AlarmPlayerFragment. Type 0 receives the
 * response and starts playback; other types receive the error and show it as a toast.
 */
package app.realvideo

import app.rx.Consumer2
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean

/**
 * 播放器设置回调
 * 处理播放地址返回和错误
 */
class PlayerSetupCallback(
    private val owner: AlarmPlayerFragment,
    private val type: Int
) : Consumer2<Any> {

    override fun accept(t: Any) {
        when (type) {
            0 -> {
                val result = t as HBaseBean
                owner.binding.player.setUp(
                    "${result.result}", false, owner.playUrl
                )
                owner.binding.player.startPlayLogic()
                owner.prepared = true
            }
            else -> {
                val error = t as Throwable
                // prepared becomes true on either path, so it marks that the request finished, not
                // that playback works.
                owner.prepared = true
                val msg = error.message ?: owner.getString(R.string.str_84b7)
                AppSession.showToast(msg, owner.requireContext())
            }
        }
    }
}
