/*
 * Routes values into LogCmdActivity by kind. Kind 0 sets the start field (secondView), kind 1 the
 * end field (firstView), kind 2 shows a toast, and any other kind opens LogOperaActivity. Each
 * kind casts its argument to the type it expects, so a value of the wrong type throws a
 * ClassCastException.
 */
package app.logcmd

import android.content.Intent
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.logcmd.LogCmdActivity
import com.qc31.gd_gps.ui.main.report.logcmd.LogOperaActivity
import java.util.ArrayList

import io.reactivex.rxjava3.functions.Consumer
/** Consumers for the time fields, toasts and the loaded log list of the host activity. */
internal class LogCmdConsumer(private val activity: LogCmdActivity, private val kind: Int) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        val activity = activity
        when (kind) {
            0 -> {
                val value = p1 as String
                (activity.mChooseVB.secondView as LeftRightTextView).rightText = value
            }
            1 -> {
                val value = p1 as String
                (activity.mChooseVB.firstView as LeftRightTextView).rightText = value
            }
            2 -> {
                val entity = p1 as ToastEntity
                activity.showToast(entity)
            }
            else -> {
                // Opens the result screen, passing the current search mode
                val value = p1 as ArrayList<*>
                // The intent carries only the mode string, as the "other" extra; the list is not
                // put into it.
                val intent = Intent(activity, LogOperaActivity::class.java)
                intent.putExtra("other", activity.viewModel.mode)
                activity.startActivity(intent)
            }
        }
    }
}
