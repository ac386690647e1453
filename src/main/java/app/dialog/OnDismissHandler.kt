package app.dialog

import app.analytics.LoadingDialogHelper
import app.util2.AppUtils

/**
 * Mode 0 expects a ProgressDialog and any other mode the LoadingDialogHelper. Another type throws
 * ClassCastException.
 */
class OnDismissHandler(val callback: Any, val mode: Int) : android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: android.content.DialogInterface?) {
        when (mode) {
            0 -> {
                val ivProgress = (callback as ProgressDialog).binding.ivProgress
                // Clearing busy lets the next activation restart the rotation.
                AppUtils.busy = false
                ivProgress.clearAnimation()
            }

            else -> {
                (callback as LoadingDialogHelper).alertDialog = null
            }
        }
    }
}
