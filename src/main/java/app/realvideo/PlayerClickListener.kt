/*
 * Handles the alarm player's own buttons: type 0 restores portrait and leaves window fullscreen,
 * and any other type enters window fullscreen.
 */
package app.realvideo

import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 播放器点击监听器
 * 处理全屏/返回按钮点击
 */
class PlayerClickListener(
    private val owner: AlarmPlayerFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                owner.orientationUtils.backToProtVideo()
                GSYVideoManager.backFromWindowFull(owner.activity)
            }
            else -> {
                owner.binding.player.startWindowFullscreen(
                    owner.requireContext(), false, true
                )
            }
        }
    }
}
