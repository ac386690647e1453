/*
 * Switches the info-settings screen between its three modes when a mode tab is tapped, and the
 * type given at construction picks the mode, with any value above 1 meaning monitor. Each branch
 * selects only its own tab and saves its own mode flag as true and the other two as false. It then
 * marks the activity as modified and passes a shared mode-state instance to setMode.
 */
package app.callbacks

import android.view.View
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity

/** 模式选择按钮点击处理类 */
class InfoSetTabClickHandler(val activity:InfoSet2Activity, val type:Int) : (View) -> Unit {

    override fun invoke(view: View):Unit {
        when(type) {
            0 -> { // 默认

                activity.binding.title.isSelected = true
                activity.binding.titleFun.isSelected = false
                activity.binding.titleLocation.isSelected = false

                // The flags are saved before setMode runs, so the stored mode already matches when
                // the new state is applied.
                InfoSet2Activity.saveDefault(true)
                InfoSet2Activity.saveModify(false)
                InfoSet2Activity.saveMonitor(false)

                activity.modified = true
                activity.setMode(DefaultModeState.INSTANCE)

            }

            1 -> { // 修改

                activity.binding.title.isSelected = false
                activity.binding.titleFun.isSelected = true
                activity.binding.titleLocation.isSelected = false

                InfoSet2Activity.saveDefault(false)
                InfoSet2Activity.saveModify(true)
                InfoSet2Activity.saveMonitor(false)

                activity.modified = true
                activity.setMode(ModifyModeState.INSTANCE)
            }

            else -> {   // 监控

                activity.binding.title.isSelected = false
                activity.binding.titleFun.isSelected = false
                activity.binding.titleLocation.isSelected = true

                InfoSet2Activity.saveDefault(false)
                InfoSet2Activity.saveModify(false)
                InfoSet2Activity.saveMonitor(true)

                activity.modified = true
                activity.setMode(MonitorModeState.INSTANCE)

            }
        }
    }
}
