/*
 * Applies stream values on the SMS-send screen. Operator 0 shows a ToastEntity as a toast. Any
 * other operator writes the string into the content field.
 */
package app.sms

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.other.sms.SMSSendActivity
import app.rx.Consumer2
import app.binding3.ActivitySmsSendBinding

class SmsSendConsumer(@JvmField val activity: SMSSendActivity, @JvmField val operator: Int) : Consumer2<Any?> {

    override fun accept(value: Any?) {
        when (operator) {
            0 -> {
                val toastEntity = value as ToastEntity
                activity.showToast(toastEntity)
            }

            else -> {
                val str = value as String
                val activityCmdBinding = activity.binding as ActivitySmsSendBinding
                // setText replaces the whole current content rather than appending to it.
                activityCmdBinding.etContent.setText(str)
            }
        }
    }

}
