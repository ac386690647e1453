/*
 * Routes the host-setting screen's UI events by an id fixed when the handler is built, so one
 * class can serve as many different listeners on the same activity. Ids 0 to 2 act only while the
 * toggle view is selected; otherwise they warn about an invalid host when the view model reports
 * bad input. Ids 3 to 5 run the agreement check or show popups anchored to the binding's
 * anchorView. The default branch reads its argument as a Boolean to show the loading dialog, or to
 * tear down the dialog, activity reference and animator held in AppUtils.
 */
package app.handlers

import android.content.Intent
import app.binding3.SetHostBinding
import app.util2.AppUtils
import app.locale.Logger
import app.storage.MmkvHolder
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.host.FastCodeActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity

// Ids 0-5 handle view clicks, 6 goes on to login, any other id shows or clears the loading dialog.
class SetHostActionHandler(
    private val activity: SetHostActivity,
    private val id: Int
) : (Any) -> Unit {
    /**
     * The argument is ignored except in the default branch, where it must be a Boolean or the cast
     * throws ClassCastException.
     */
    override fun invoke(obj: Any) {
        val host = this.activity
        when (this.id) {
            0 -> {
                // When the toggle is not selected and the input is valid, nothing happens at all;
                // ids 1 and 2 follow the same pattern.
                if ((host.getBinding() as SetHostBinding).toggleView.isSelected()) {
                    host.getViewModel().submit()
                } else if (host.getViewModel().isInvalidInput()) {
                    AppSession.showToast(host, R.string.invalid_host)
                }
            }
            1 -> {
                if ((host.getBinding() as SetHostBinding).toggleView.isSelected()) {
                    host.startActivity(Intent(host, FastCodeActivity::class.java))
                } else if (host.getViewModel().isInvalidInput()) {
                    AppSession.showToast(host, R.string.invalid_host)
                }
            }
            2 -> {
                if ((host.getBinding() as SetHostBinding).toggleView.isSelected()) {
                    // The popup is read from the holder's value each click, and the cast throws if
                    // that value is not a HostSettingsPopup.
                    val hostDialog: HostSettingsPopup = host.getHostDialogLazy().value as HostSettingsPopup
                    val anchorView = (host.getBinding() as SetHostBinding).anchorView
                    hostDialog.showAtLocation(anchorView, 0, 0, 0)
                } else if (host.getViewModel().isInvalidInput()) {
                    AppSession.showToast(host, R.string.invalid_host)
                }
            }
            3 -> {
                host.checkAgreement()
            }
            4 -> {
                val hostDialog2: OptionalActionPopup = host.getHostDialog().value as OptionalActionPopup
                val anchorView2 = (host.getBinding() as SetHostBinding).anchorView
                hostDialog2.showAtLocation(anchorView2, 0, 0, 0)
            }
            5 -> {
                val tipDialog: InfoPopup = host.getTipDialogLazy().value as InfoPopup
                val anchorView3 = (host.getBinding() as SetHostBinding).anchorView
                tipDialog.showAtLocation(anchorView3, 0, 0, 0)
            }
            6 -> {
                // Before finishing, the login screen is started and true is stored under the key
                // setHost, recording that this screen was completed.
                host.startActivity(Intent(host, LoginActivity::class.java))
                MmkvHolder.put(true, "setHost")
                host.finish()
            }
            else -> {
                // True shows the loading dialog with the view model's current message, and false
                // clears all loading state.
                if (obj as Boolean) {
                    AppUtils.showLoadingDialog(host, host.getViewModel().getLoadingMessage())
                } else {
                    // A dialog is dismissed only if it exists and is showing, so a false event
                    // with nothing shown does no harm.
                    val loadingDialog = AppUtils.getLoadingDialog()
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss()
                    }
                    Logger.log("\u4e0a\u4e0b\u6587   clear     ")
                    val loadingDialog2 = AppUtils.getLoadingDialog()
                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                        loadingDialog2.dismiss()
                    }
                    // After dismissal, the shared dialog, the activity reference and the rotate
                    // animator are each released and set to null, so none of them outlives this
                    // screen.
                    AppUtils.setLoadingDialog(null)
                    val reference = AppUtils.getActivityRef()
                    if (reference != null) {
                        reference.clear()
                    }
                    AppUtils.setActivityRef(null)
                    val animator = AppUtils.getRotateAnimator()
                    if (animator != null) {
                        animator.cancel()
                    }
                    AppUtils.setRotateAnimator(null)
                }
            }
        }
    }
}
