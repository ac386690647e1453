package app.dialog

import android.app.Dialog
import android.content.Context
import android.text.format.DateUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.realvideo.TalkManager
import com.qc31.gd_gps.R

/**
 * The intercom status dialog: the talk's channel, its state or running time, and Cancel; cancelling
 * it (Cancel, back or a touch outside) runs onClose (a Function0) to end the talk.
 */
class ApiService @JvmOverloads constructor(context: Context, val onClose: Any? = null) : Dialog(context) {
    private val channelText = TextView(context)
    private val statusText = TextView(context)

    init {
        val dp = context.resources.displayMetrics.density
        val cancelText = TextView(context).apply {
            setText(R.string.cancel)
            gravity = Gravity.CENTER
            minHeight = (48 * dp).toInt()
            setOnClickListener { cancel() }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((24 * dp).toInt(), (16 * dp).toInt(), (24 * dp).toInt(), 0)
            addView(channelText)
            addView(statusText)
            addView(cancelText)
        })
        setOnCancelListener { (onClose as? Function0<*>)?.invoke() }
    }

    /** Shows the talk state resId. */
    fun showStatus(resId: Int) {
        statusText.setText(resId)
    }

    /** The talk states under the names the map screens' talk handlers use. */
    fun setStatus(resId: Int) = showStatus(resId)

    fun showMessage(resId: Int) = showStatus(resId)

    fun showToastRes(resId: Int) = showStatus(resId)

    /** Shows the dialog with the talk's channel; parent is the screen it belongs to. */
    fun showAt(parent: android.view.View) {
        bindChannel(TalkManager.channelSuffix)
        if (!isShowing) show()
    }

    /** Shows the talk channel. */
    fun bindChannel(channel: String) {
        channelText.text = context.getString(R.string.channel_prefix) + channel
    }

    /** Shows a tip text from the talk session. */
    fun showTip(text: String) {
        statusText.text = text
    }

    /** Shows the running talk's time, in seconds. */
    fun update(seconds: Int) {
        statusText.text = DateUtils.formatElapsedTime(seconds.toLong())
    }

    fun updateProgress(seconds: Int) = update(seconds)

    fun showToast(seconds: Int) = update(seconds)
}
