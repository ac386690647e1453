package app.ui.listener

import android.view.View
import android.widget.PopupWindow

/**
 * Closes the popup whose close button was tapped (ClickRouter kinds 15 to 17, ClickDispatcher
 * kinds 19 and 25, DispatchClickListener kind 4).
 */
class PopupCloseListener(private val popup: PopupWindow) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
    }
}
