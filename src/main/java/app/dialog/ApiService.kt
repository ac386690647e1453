package app.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView

/**
 * The intercom status dialog: shows the talk state (showStatus); cancelling it runs onClose (a
 * Function0) to end the talk.
 */
class ApiService @JvmOverloads constructor(context: Context, private val onClose: Any? = null) : Dialog(context) {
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
}
