package app.dialog

import android.widget.PopupWindow

/**
 * Close button of a popup (ClickLambda kinds 11 and 16): dismisses it.
 */
class PopupDismissAction(val popup: PopupWindow) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        popup.dismiss()
        return Unit
    }
}
