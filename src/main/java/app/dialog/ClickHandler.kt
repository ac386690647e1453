/*
 * Routes a click to an OptionsDialog: in mode 0 an ordinal of 10 runs backCallback, 11 or 12 runs
 * onDismiss and any other value runs onConfirm; any other mode just dismisses the dialog.
 */
package app.dialog

class ClickHandler(val callback: OptionsDialog, val mode: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (mode) {
            0 -> {
                // The state's ordinal selects which callback runs
                when (callback.state.ordinal) {
                    10 -> callback.backCallback.invoke()
                    11, 12 -> callback.onDismiss.invoke()
                    else -> callback.onConfirm.invoke()
                }
            }

            else -> {
                callback.dismiss()
            }
        }
    }
}
