/*
 * Runs the real-time player screen's actions, picked by type: choosing a vehicle, starting talk,
 * switching tabs, filling the channel list and storing a token. Most tab cases require checkParams
 * to return false, then record the tab in pendingIndex before calling onTabSelected, so other
 * callbacks can tell which tab was requested. Implementing Function1 lets one instance be passed
 * where a Kotlin lambda is expected, and the return is always Unit.
 */
package app.realvideo

import android.content.Intent
import app.alarm2.ChannelFragment
import app.click.TalkPermissionCallback
import app.ui.loadsir.EmptyStateCallback
import app.util.ViewBindings
import app.util2.AppFlags
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.databinding.ActivityRealplayerBinding as RealVideoBinding2

/**
 * 播放器构建回调
 * case 0 - 选择车辆按钮点击
 * case 1 - 对讲按钮点击（权限请求回调）
 * case 2 - Tab1 点击
 * case 3 - Tab2 点击
 * case 4 - Tab4 点击
 * case 5 - Tab5 点击
 * case 6 - 通道列表数据加载完成
 * case 7 - Token 获取回调
 */
class RealPlayerCallback(
    private val owner: RealPlayerBaseActivity,
    private val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // Team mode picks vehicles through the team screen; both screens get isVideo=true.
                if (AppFlags.teamMode) {
                    owner.chooseCarLauncher.launch(Intent(owner, TeamsCarsActivity::class.java).apply {
                        putExtra("isVideo", true)
                    })
                } else {
                    owner.chooseCarLauncher.launch(Intent(owner, ChooseCarActivity::class.java).apply {
                        putExtra("isVideo", true)
                    })
                }
                val binding = owner.binding as RealVideoBinding2
                // After 100 ms, runs RealVideoRunnable type 4 on the tab5 view.
                binding.tab5.postDelayed(RealVideoRunnable(owner, 4), 100)
            }
            1 -> {
                // Talk needs checkParams to return false and a non-empty passKey; the RECORD_AUDIO
                // result goes to TalkPermissionCallback with the talk button.
                if (!owner.viewModel.checkParams() && owner.viewModel.passKey.length != 0) {
                    // Set before the asynchronous permission request, so it already holds 0 when
                    // TalkPermissionCallback runs.
                    owner.pendingIndex = 0
                    val talkButton = owner.binding.talkButton
                    ViewBindings.permissions(owner)
                        .permissions("android.permission.RECORD_AUDIO")
                        .request(TalkPermissionCallback(owner, talkButton))
                }
            }
            2 -> {
                val viewModel = owner.viewModel
                // Tab 1 checks only the device id, not checkParams; an empty id shows a toast and
                // the tab does not switch.
                if (viewModel.deviceId.length == 0) {
                    viewModel.showToastRes(R.string.str_9009_58cb)
                } else {
                    owner.pendingIndex = 1
                    val index = owner.pendingIndex
                    owner.onTabSelected(owner.binding.tab1, index)
                }
            }
            3 -> {
                if (!owner.viewModel.checkParams()) {
                    owner.pendingIndex = 2
                    owner.onTabSelected(owner.binding.tab2, 2)
                }
            }
            4 -> {
                if (!owner.viewModel.checkParams()) {
                    owner.pendingIndex = 4
                    owner.onTabSelected(owner.binding.tab4, 4)
                }
            }
            5 -> {
                if (!owner.viewModel.checkParams()) {
                    owner.pendingIndex = 5
                    owner.onTabSelected(owner.binding.tab5, 5)
                }
            }
            6 -> {
                // Receives the loaded channel list.
                val list = p1 as List<Nothing>

                // Four or more channels use two columns, three or fewer use one: size 3 gives 1
                // and size 4 gives 2.
                if (list.size > 3) {
                    owner.layoutManager?.spanCount = 2
                } else {
                    owner.layoutManager?.spanCount = 1
                }

                (owner.fragment4.value as ChannelFragment).getAdapter().setList(list)
                // The channel fragment and the screen's own adapter get the same list.
                owner.adapter.setList(list)

                // loadService may be null, and then no state page is shown.
                if (list.isEmpty()) {
                    owner.loadService?.showCallback(EmptyStateCallback::class.java)
                } else {
                    owner.loadService?.showSuccess()
                }
            }
            else -> {
                val token = p1 as String
                // The token is always stored as streamType, and also as passKey while videoToken
                // is empty.
                owner.viewModel.streamType = token
                val viewModel = owner.viewModel
                if (viewModel.videoToken.length <= 0) {
                    viewModel.passKey = token
                }
            }
        }

        return Unit
    }
}
