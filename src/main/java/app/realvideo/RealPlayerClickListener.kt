/*
 * Handles the real-time player screen's buttons by type: closing the small panel, opening the more
 * menu, opening tab 3 and leaving the screen.
 */
package app.realvideo

import android.view.Gravity
import android.view.View
import app.player.ManagedVideoPlayer
import com.qc31.gd_gps.databinding.ActivityRealplayerBinding as RealVideoBinding2

/**
 * 播放器UI点击监听器
 * 处理以下点击：
 * 0 - 小窗口关闭按钮
 * 1 - 更多菜单按钮
 * 2 - 跳转到第3个Tab
 * 其他 - 返回按钮（首页跳转或退出）
 */
class RealPlayerClickListener(
    private val owner: RealPlayerBaseActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val binding = owner.binding as RealVideoBinding2
                // The panel is hidden only when the requested tab is the one shown; the tab
                // highlight and the close button are cleared either way.
                if (owner.pendingIndex == owner.selectedIndex) {
                    owner.selectedIndex = -1
                    binding.container.visibility = View.GONE
                }
                owner.currentTab?.isSelected = false
                binding.ivClose.visibility = View.GONE
            }
            1 -> {
                val binding = owner.binding as RealVideoBinding2
                // INVISIBLE keeps the button's space in the layout while the popup is open.
                binding.moreButton.visibility = View.INVISIBLE
                owner.popupWindow.value.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
            }
            2 -> {
                if (!owner.viewModel.checkParams()) {
                    // Tab 3 follows the same rule as the other tabs: checkParams must return
                    // false, and pendingIndex is set before onTabSelected.
                    owner.pendingIndex = 3
                    owner.onTabSelected(owner.binding.tab3, 3)
                }
            }
            else -> {
                // From the home screen this goes to the launcher; otherwise all players and talk
                // are stopped before the activity finishes.
                if (owner.isHome) {
                    owner.navigateToLauncher()
                } else {
                    owner.adapter?.releaseAll()
                    ManagedVideoPlayer.utils.releaseAll()
                    TalkManager.stopTalk()
                    owner.finish()
                }
            }
        }
    }
}
