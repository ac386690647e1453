/*
 * Applies popup-state, progress and toast events to the region map activity, choosing the branch
 * by kind. Kind 0 maps each PopupState to panel messages and to opening or closing the ApiService
 * dialog. Kind 1 stops TalkManager and closes the dialog, and kind 2 passes a progress value to
 * the panel. Kind 3 shows a text toast, and any other kind shows a ToastEntity.
 */
package app.region.map

import com.qc31.gd_gps.R

import app.dialog.ApiService
import app.realvideo.PopupState
import app.realvideo.TalkManager
import com.qc31.amap.ui.region.RegionMapActivity
import regionmap.RegionMapDelayedRunnable
import com.qc31.baselibrary.entity.ToastEntity

import io.reactivex.rxjava3.functions.Consumer
internal class RegionMapConsumer(private val activity: RegionMapActivity, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        val b = activity
        when (kind) {
            0 -> {
                val v = t as PopupState?
                when (v) {
                    // Reading markerLazy.value creates the dialog on first access, so CLOSE can
                    // create it only to dismiss it.
                    PopupState.CLOSE -> {
                        RegionMapActivity.getPanelBinding(b).showMessage(R.string.driver_begin_alarm)
                        (b.markerLazy.value as ApiService).dismiss()
                        return
                    }
                    PopupState.OPEN -> {
                        RegionMapActivity.getPanelBinding(b).showAt(b.window.decorView)
                        (b.markerLazy.value as ApiService).showMessage(R.string.region_alarm_push_start)
                        return
                    }
                    PopupState.SUCCESS -> {
                        RegionMapActivity.getPanelBinding(b).showMessage(R.string.region_alarm_push_ask)
                        return
                    }
                    // On failure the tip text is shown, and RegionMapDelayedRunnable is posted on
                    // listView2 to run 3000 ms later.
                    PopupState.FAILURE -> {
                        RegionMapActivity.getPanelBinding(b).showTip(TalkManager.tipText)
                        val threadPool = b.mInfoVB
                        threadPool.listView2.postDelayed(RegionMapDelayedRunnable(b, 1), 3000L)
                        return
                    }
                    else -> return
                }
            }
            1 -> {
                TalkManager.stop()
                (b.markerLazy.value as ApiService).dismiss()
                return
            }
            2 -> {
                val factor = t as Int
                RegionMapActivity.getPanelBinding(b).updateProgress(factor)
                return
            }
            3 -> {
                val path = t as String
                com.bumptech.glide.AppSession.showToast(b, path)
                return
            }
            else -> {
                val info = t as ToastEntity
                activity.showToast(info)
                return
            }
        }
    }
}
