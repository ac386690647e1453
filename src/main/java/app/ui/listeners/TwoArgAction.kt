/*
 * Adapts three callers to one two-argument function type: kind decides how p1 and p2 are cast and
 * which screen receives them, and every branch returns Unit. Kind 0 receives the unit type and
 * celsius flag from ClickHandler's tyre branch.
 */
package app.ui.listeners

import android.view.Gravity
import app.carline.HistoryLineFragment
import com.qc31.gd_gps.entity.SmsCmdInfo
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.popup.SMSCmdPopup
import kotlin.jvm.functions.Function2

class TwoArgAction(val target: Any, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val receiver = target
        when (kind) {
            0 -> { // TyreInfoActivity lambda
                // Both values are stored on the activity before loadTyreData, so the reload uses
                // the new units.
                val unitType = p1 as Int
                val celsius = p2 as Boolean
                val activity = receiver as TyreInfoActivity
                activity.unitType = unitType
                activity.celsius = celsius
                activity.loadTyreData()
                return Unit
            }
            1 -> { // SmsCmdActivity lambda
                // SmsCmdAdapter hands the tapped child first and its group second.
                val children = p1 as SmsCmdInfo.Children
                val title = (p2 as SmsCmdInfo).name
                val activity = receiver as SmsCmdActivity
                val popup = activity.dataLoader.value as SMSCmdPopup
                val parentView = activity.getWindow().getDecorView()
                val smsTitle = "$title---${children.name}"
                val list = children.children
                // The popup is shown first, then filled with its title, list and selection.
                popup.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
                val titleView = popup.titleView
                titleView?.text = smsTitle
                popup.adapter.setList(list)
                popup.adapter.selectedPosition = 0
                // The first command is preselected both in the adapter and as selectedCmd; an
                // empty children list makes list[0] throw.
                popup.selectedCmd = list[0]
                return Unit
            }
            else -> { // HistoryLineFragment lambda
                // Both times arrive as strings and are passed unchanged to queryDateRange.
                val startTime = p1 as String
                val endTime = p2 as String
                val viewModel = (receiver as HistoryLineFragment).viewModel
                viewModel.queryDateRange(startTime, endTime)
                return Unit
            }
        }
    }
}
