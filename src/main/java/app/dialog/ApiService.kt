package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * The intercom status dialog: shows the talk state (showStatus); cancelling it runs onClose (a
 * Function0) to end the talk.
 */
class ApiService @JvmOverloads constructor(context: Context, val onClose: Any? = null) : Dialog(context) {
    private val statusText = TextView(context)

    init {
        setContentView(statusText)
        setOnCancelListener { (onClose as? Function0<*>)?.invoke() }
    }

    /** Shows the dialog with the state text resId. */
    fun showStatus(resId: Int) {
        statusText.setText(resId)
        if (!isShowing) show()
    }

    /** The talk states under the names the map screens' talk handlers use. */
    fun setStatus(resId: Int) = showStatus(resId)

    fun showMessage(resId: Int) = showStatus(resId)

    /** Shows the dialog; parent is the screen it belongs to. */
    fun showAt(parent: android.view.View) {
        if (!isShowing) show()
    }

    /** Shows the talk channel, or a tip text from the talk session. */
    fun bindChannel(channel: String) {
        statusText.text = channel
    }

    fun showTip(text: String) = bindChannel(text)

    /** Shows the talk level the session reports. */
    fun update(level: Int) {
        statusText.text = level.toString()
    }

    fun updateProgress(level: Int) = update(level)
}
