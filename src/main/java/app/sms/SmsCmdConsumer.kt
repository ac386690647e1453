/*
 * Receives stream values for the SMS-command screen. Operator 0 treats the value as the command
 * list and loads it into the adapter. Any other operator treats the value as a ToastEntity and
 * shows it.
 */
package app.sms

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.SmsCmdInfo
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import app.rx.Consumer2

class SmsCmdConsumer(@JvmField val activity: SmsCmdActivity, @JvmField val operator: Int) : Consumer2<Any?> {

    override fun accept(p: Any?) {
        when (operator) {
            0 -> {
                val list = p as List<SmsCmdInfo>
                // The empty view is registered before setList, so an empty list shows it straight
                // away.
                if (list.isEmpty()) {
                    val exitCode = SmsCmdActivity.DEFAULT_SORT
                    activity.adapter.setEmptyView(activity.emptyView)
                }
                val exitCode = SmsCmdActivity.DEFAULT_SORT
                activity.adapter.setList(list)
            }

            else -> {
                val toastEntity = p as ToastEntity
                activity.showToast(toastEntity)
            }
        }
    }

}
