/*
 * Builds a full-width confirm dialog whose text is set later. The constructor inflates the layout,
 * wires the confirm and exit views to click wrappers, and sizes the window. showMessage then swaps
 * in the text and shows the dialog.
 */
package app.analytics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.alvafen.DispatchClickListener
import app.ui.listeners.ClickHandler
import com.qc31.gd_gps.R

class MessageDialog(context: Context, listener: View.OnClickListener?, flag: Int) :
    AlertDialog(context, R.style.PrimaryDialog) {
    @JvmField
    val mMessage: TextView

    init {
        var textId = R.string.common_msg
        // When flag has bit 0x4 set, textId becomes 0 and the confirm button keeps the layout's
        // own text. For example, flag 5 skips the override and flag 1 sets common_msg.
        if ((flag and 0x4) != 0) {
            textId = 0
        }
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_picture, null)
        val ifExit = view.findViewById<View>(R.id.tvExit) as TextView
        mMessage = view.findViewById(R.id.tvMessage)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener(ClickHandler(this, listener, 3))
        setCanceledOnTouchOutside(false)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the screen width and its
        // height fits the content.
        params?.width = -1
        params?.height = -2
        window?.attributes = params
        setView(view)
        if (textId != 0) {
            tvConfirm.setText(textId)
        }
        ifExit.setOnClickListener(DispatchClickListener(this, 3))
    }

    fun showMessage(message: String?) {
        mMessage.setText(message)
        // When the dialog is already visible, a second call only replaces the text.
        if (!isShowing) {
            show()
        }
    }

}
