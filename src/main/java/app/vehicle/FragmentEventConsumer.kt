/*
 * Routes stream events to the multi-vehicle fragment, one consumer per eventType, casting each
 * event to the type its channel carries. Channel 0 follows the talk popup's state and drives the
 * request dialog, 1 closes the talk and the dialog, 2 passes a number to the dialog's update, 3
 * and the default show toasts, and 4 and 5 finish the host activity and abort the cache manager.
 */
package app.vehicle

import app.locale.CacheManager
import app.dialog.ApiService
import app.rx.Consumer2
import app.realvideo.PopupState
import app.realvideo.TalkManager
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean

class FragmentEventConsumer(
    private val fragment: MultiVehicleFragment,
    private val eventType: Int
) : Consumer2<Any?> {

    override fun accept(event: Any?) {
        when (eventType) {
            // A null state maps to -1 and, like ordinal 0, matches no branch, so nothing happens.
            0 -> when ((event as PopupState?)?.ordinal ?: -1) {
                1 -> {
                    (fragment.requestDialog.value as ApiService).showStatus(R.string.transfer)
                    (fragment.requestDialog.value as ApiService).dismiss()
                }

                // The dialog is shown over the activity's decor view first, and only then is its
                // status text set.
                2 -> {
                    (fragment.requestDialog.value as ApiService)
                        .showAt(fragment.requireActivity().window.decorView)
                    (fragment.requestDialog.value as ApiService).showStatus(R.string.requesting_device)
                }

                3 -> (fragment.requestDialog.value as ApiService).showStatus(R.string.waiting_for_answer)
                // Ordinal 4 binds the dialog to the talk channel suffix and then schedules the
                // delayed scroll.
                4 -> {
                    (fragment.requestDialog.value as ApiService).bindChannel(TalkManager.channelSuffix)
                    // Scrolls listView2 to row 1 after 3 s, without animation.
                    fragment.mInfoVB.listView2.postDelayed({
                        fragment.mInfoVB.listView2.scrollToPosition(1)
                    }, 3000)
                }
            }

            1 -> {
                // The cast only checks the event's type; its value is never read.
                event as Boolean
                TalkManager.sendClose()
                (fragment.requestDialog.value as ApiService).dismiss()
            }

            2 -> {
                event as Int
                (fragment.requestDialog.value as ApiService).update(event)
            }

            3 -> {
                event as String
                fragment.showToast(event)
            }

            4 -> {
                // An HBaseBean on channel 4 and a Throwable on channel 5 lead to the same two
                // steps.
                event as HBaseBean
                fragment.requireActivity().finish()
                CacheManager.abort()
            }

            5 -> {
                event as Throwable
                fragment.requireActivity().finish()
                CacheManager.abort()
            }

            else -> {
                // Any eventType above 5, or any negative one, lands here and must carry a
                // ToastEntity. A wrong type on any channel throws a ClassCastException.
                event as ToastEntity
                fragment.handleToast(event)
            }
        }
    }
}
