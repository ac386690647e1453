/*
 * Acts as a callback bound to the platform activity, and kind selects its job. Kind 0 ignores its
 * argument and opens FastCodeActivity. Other kinds take a Boolean loading flag: true shows the
 * loading dialog with the view model's progressText, and false dismisses it and clears the loading
 * state that AppUtils keeps in shared fields. Every path returns Unit.
 */
package app.login

import android.content.Intent
import android.view.View
import app.util2.AppUtils
import app.locale.Logger
import com.qc31.gd_gps.ui.login.PlatFromActivity
import com.qc31.gd_gps.ui.main.home.host.FastCodeActivity

class PlatformDialogCallback(
    private val activity: PlatFromActivity,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                PlatFromActivity.DEFAULT_CODE
                activity.startActivity(Intent(activity, FastCodeActivity::class.java))
                return Unit
            }
            else -> {
                // The argument must be a Boolean; null or any other type throws here.
                val isLoading = argument as Boolean
                if (isLoading) {
                    PlatFromActivity.DEFAULT_CODE
                    // progressText is read when the flag turns true, so it must be set first, as
                    // the port lookup does.
                    AppUtils.showLoading(activity, activity.viewModel.progressText)
                } else {
                    val shownDialog = AppUtils.loadingDialog
                    if (shownDialog != null && shownDialog.isShowing) {
                        shownDialog.dismiss()
                    }
                    Logger.log("\u4e0a\u4e0b\u6587   clear     ")
                    // Dismiss and release everything held by the loading dialog
                    val dialog = AppUtils.loadingDialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // Each shared field is cleared and then set to null, so no dialog, context
                    // reference or animator is kept after this call.
                    AppUtils.loadingDialog = null
                    val contextRef = AppUtils.contextRef
                    contextRef?.clear()
                    AppUtils.contextRef = null
                    val animator = AppUtils.loadingAnimator
                    animator?.cancel()
                    AppUtils.loadingAnimator = null
                }
                return Unit
            }
        }
    }
}
