package app.ui.listeners

import android.view.View
import android.widget.PopupWindow

/** Closes the popup, then passes the tap on to the listener its caller gave, if any (ClickHandler kind 5). */
class DismissThenClickListener(
    private val popup: PopupWindow,
    private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popup.dismiss()
        listener?.onClick(v)
    }
}
