/*
 * Handles taps and long presses on the lists of the info-settings screen, and the type given at
 * construction chooses the list. A tap flips a location or info item's switch, or toggles a
 * function item's choice, then marks the activity as modified and refreshes only that row. Edits
 * to the function or info lists also clear all three mode tabs and save every mode flag as false.
 */
package app.callbacks

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.menu.InfoSet2Activity

/** 表项监听类 */
class InfoSetItemListener(val activity: InfoSet2Activity, val type:Int)
    :OnItemLongClickListener,OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {

        when(type) {
            1 -> { // 定位信息开关
                val locationInfo = activity.locationAdapter.data[position]

                // 0 becomes 1, and any other value becomes 0.
                locationInfo.switch = if (locationInfo.switch == 0) 1 else 0

                adapter.notifyItemChanged(position)

                activity.modified = true
            }

            3 -> { // 功能项选择

                activity.binding.title.isSelected = false
                activity.binding.titleFun.isSelected = false
                activity.binding.titleLocation.isSelected = false

                InfoSet2Activity.saveDefault(false)
                InfoSet2Activity.saveModify(false)
                InfoSet2Activity.saveMonitor(false)

                val funInfo = activity.funAdapter.data[position]
                if (funInfo.isChoose) {
                    funInfo.isChoose = false
                    // selectedCount is the shared FunInfoRegistry counter, so it must change
                    // together with isChoose or the limit check goes out of step.
                    FunInfoRegistry.selectedCount--
                } else {
                    // 已选数量达到上限时只做提示
                    if (FunInfoRegistry.selectedCount > 11) {
                        com.bumptech.glide.AppSession.showToast(R.string.max_functions, activity)
                        return
                    }
                    funInfo.isChoose = true
                    FunInfoRegistry.selectedCount++
                }

                activity.modified = true

                adapter.notifyItemChanged(position)
            }

            else -> { // 信息列表开关
                val item = activity.infoSetAdapter.data[position]

                item.switch = if(item.switch == 0) 1 else 0

                adapter.notifyItemChanged(position)

                activity.modified = true

                activity.binding.title.isSelected = false
                activity.binding.titleFun.isSelected = false
                activity.binding.titleLocation.isSelected = false

                InfoSet2Activity.saveDefault(false)
                InfoSet2Activity.saveModify(false)
                InfoSet2Activity.saveMonitor(false)
            }
        }
    }

    /**
     * Every type only marks the activity as modified and returns false, so the long press is
     * reported as not handled.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) : Boolean {
        when(type) {
            0 -> {
                activity.modified = true
            }

            2 -> {
                activity.modified = true
            }

            else -> {
                activity.modified = true
            }
        }

        return false
    }
}
