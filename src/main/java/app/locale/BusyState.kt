package app.locale

import app.util2.AppUtils

/** Whether the shared loading dialog is up (a request is running). */
object BusyState {
    fun isBusy(): Boolean = AppUtils.dialog?.isShowing == true
}
