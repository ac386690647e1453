package app.addcar

import app.rx.Consumer2
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.login.PlatFromActivity

// Shows the platform screen's toasts and closes its popup; kind 29 of this package's merged
// result consumer hands on here.
class PlatformToastConsumer(private val activity: PlatFromActivity) : Consumer2<Any?> {

    override fun accept(item: Any?) {
        with(activity) {
            item as ToastEntity
            // A toastId of 1 is not shown as a message. It closes the popup and returns before
            // the other checks.
            if (item.toastId == 1) {
                platformPopup?.dismiss()
                return@with
            }
            if (item.toast.isNotEmpty()) {
                AppSession.showToast(this, item.toast)
            }
            if (item.toastId != 0) {
                AppSession.showToast(this, item.toastId)
            }
            // These two ids also close the popup, after their message is shown.
            if (item.toastId == R.string.car_submit_ok || item.toastId == R.string.platform_saved) {
                platformPopup?.dismiss()
            }
        }
    }
}
