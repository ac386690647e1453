/*
 * Turns a numeric kind into one action on a RealPlayerActivity, using the activity's adapter,
 * player map and view model as shared state. Kind 0 rebuilds the player grid from the checked
 * channels, and kind 1 routes popup taps by view id. Kind 2 pushes a show type to every bound
 * player, and any other kind pushes a stream quality to them. selectChannel flips one check mark
 * and then runs kind 0 over the whole channel list, so the grid follows the panel's check marks.
 */
package app.realvideo

import android.view.View
import app.click.TalkPermissionCallback
import app.di.ViewUtils
import app.gps.detail.ActionConsumer
import app.locale.Logger
import app.player.ManagedVideoPlayer
import app.util.ViewBindings
import app.video.callback.MultiTargetListener
import com.qc31.amap.ui.player.RealPlayerActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RealVideoInfo

/**
 * Handler chosen by index: 0 applies the checked channels, 1 handles the "more" popup's entries
 * (each opens the tab of the same index), 2 sets the show type on every player, any other value
 * switches stream quality.
 */
class RealVideoAction2(
    val owner: RealPlayerActivity,
    val index: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts data to the type its kind expects, so a value of another type throws
     * ClassCastException; every branch returns Unit.
     */
    override fun invoke(data: Any?): Any {
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = data as List<RealVideoInfo>
                // Keeps the checked channels in list order, so the grid shows them in the panel's
                // order.
                val checked = mutableListOf<RealVideoInfo>()
                for (info in items) {
                    val info2 = info
                    if (info2.isChecked) {
                        checked.add(info2)
                    }
                }

                // The old list and both player pools are released before the new list is set, so
                // no player bound to the previous channels is left running when rows are rebound.
                owner.adapter.setList(null)
                owner.adapter.releaseAll()
                ManagedVideoPlayer.utils.releaseAll()

                // Four or more channels go in two columns and three or fewer in one: 4 checked
                // gives spanCount 2, and 3 gives 1. With no layout manager the span stays as it
                // was.
                if (checked.size > 3) {
                    owner.layoutManager?.spanCount = 2
                } else {
                    owner.layoutManager?.spanCount = 1
                }

                owner.adapter.setList(checked)
                return Unit
            }

            1 -> {
                val view = data as View
                val id = view.id
                // In every branch except text2, a true checkParams() ends the tap; otherwise
                // pendingIndex records the chosen tab and that tab opens.
                if (id == R.id.text6) {
                    if (!owner.viewModel.checkParams()) {
                        // Without a passKey no permission is asked and pendingIndex is left
                        // unchanged.
                        if (owner.viewModel.passKey.isEmpty()) return Unit
                        owner.pendingIndex = 0
                        val tvTalk = owner.binding.tvTalk
                        // Talk proceeds only through TalkPermissionCallback once RECORD_AUDIO is
                        // requested.
                        ViewBindings.permissionRequest(owner)
                            .permissions("android.permission.RECORD_AUDIO")
                            .request(TalkPermissionCallback(owner, tvTalk))
                    }
                } else if (id == R.id.text1) {
                    if (!owner.viewModel.checkParams()) {
                        owner.pendingIndex = 2
                        owner.onTabSelected(owner.binding.tvAlarm, 2)
                    }
                } else if (id == R.id.text4) {
                    if (!owner.viewModel.checkParams()) {
                        owner.pendingIndex = 3
                        owner.onTabSelected(owner.binding.tvMonitor, 3)
                    }
                } else if (id == R.id.text5) {
                    if (!owner.viewModel.checkParams()) {
                        owner.pendingIndex = 4
                        owner.onTabSelected(owner.binding.tvChannel, 4)
                    }
                } else if (id == R.id.text3) {
                    if (!owner.viewModel.checkParams()) {
                        owner.pendingIndex = 5
                        owner.onTabSelected(owner.binding.tvRecord, 5)
                    }
                } else if (id == R.id.text2) {
                    // This entry needs a device: with an empty deviceId only a toast is shown and
                    // pendingIndex is kept.
                    val vm = owner.viewModel
                    if (vm.deviceId.isEmpty()) {
                        vm.showToastRes(R.string.txt_app_title)
                    } else {
                        owner.pendingIndex = 1
                        MultiTargetListener(owner, 17).onOpenDetail()
                    }
                }
                return Unit
            }

            2 -> {
                val mode = data as Int
                for (player in owner.adapter.playerMap.values) {
                    player.setShowType(mode)
                }
                return Unit
            }

            else -> {
                // The i-th player in playerMap is paired with the i-th row of adapter.data, so the
                // map's iteration order has to match the row order.
                val quality = data as String
                val players = owner.adapter.playerMap.values
                for ((i, player) in players.withIndex()) {
                    val adapter = owner.adapter
                    val info = owner.adapter.data[i]
                    // A null player only skips the label update; the switch request is still sent
                    // for its row.
                    if (player != null) {
                        player.streamState = (quality)
                        player.setStreamText(quality)
                    }
                    // For uuid abc and quality 1, the path after the adapter's baseUrl ends in
                    // /httpflv.rctr.switch.abc.1.
                    val request = ViewUtils.apiService().fetchUrl(adapter.baseUrl + "/httpflv.rctr.switch." + info.uuid + "." + quality)
                    val disposable = request.subscribe(ActionConsumer(info, quality, 2)) { Logger.log(it.message) }
                    // Errors are only logged; the subscription is stored in disposableMap under
                    // the row's videoPass.
                    adapter.disposableMap.put(info.videoPass, disposable)
                }
                return Unit
            }
        }
    }

    /**
     * A tap on the channel panel's row at position: toggles that channel and plays the checked
     * ones (kind 0). At least one channel stays checked, so the last checked row is not unchecked.
     */
    fun selectChannel(position: Int) {
        val channels = owner.fragment4.value.getAdapter()
        val info = channels.data[position]
        // With two checked rows, tapping a checked one unchecks it (count 2 > 1). With one checked
        // row, tapping it shows the toast. An unchecked row is always checked.
        val checkedCount = channels.data.count { it.isChecked }
        if (checkedCount > 1 || !info.isChecked) {
            info.isChecked = !info.isChecked
            channels.notifyItemChanged(position)
            // The full list is passed, since kind 0 does its own filtering by isChecked.
            RealVideoAction2(owner, 0).invoke(channels.data)
        } else {
            com.bumptech.glide.AppSession.showToast(R.string.can_not_jianhuo, owner)
        }
    }
}
