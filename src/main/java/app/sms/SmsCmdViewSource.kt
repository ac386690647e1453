/*
 * Builds the SMS-command screen's objects on demand, chosen by kind: 0 gives the command popup, 1
 * gives the list adapter, and any other value gives the empty-state view. Each call builds a new
 * instance.
 */
package app.sms

import android.widget.ImageView
import app.binding3.ActivitySmsCmd2Binding
import app.di.ViewUtils
import app.ui.listeners.TwoArgAction
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdAdapter
import com.qc31.gd_gps.ui.popup.SMSCmdPopup

class SmsCmdViewSource(
    @JvmField
    val activity: SmsCmdActivity,
    @JvmField
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        val exitCode = SmsCmdActivity.DEFAULT_SORT
        when (kind) {
            0 -> {
                return SMSCmdPopup(activity)
            }

            1 -> {
                // The adapter's callback is a TwoArgAction bound to this activity, with operator
                // 1.
                return SmsCmdAdapter(TwoArgAction(activity, 1))
            }

            else -> {
                val view = activity
                    .layoutInflater
                    .inflate(R.layout.view_empty_layout,
                        (activity.binding as ActivitySmsCmd2Binding).recyclerView,
                        false)
                val ivImage = view.findViewById<ImageView>(R.id.img_empty_icon)
                view.apply {
                    ViewUtils.loadResourceImage(ivImage, activity, R.mipmap.ic_default_order_transparent)
                }
                return view
            }
        }
    }
}
