package app.alarm.ui

import android.view.View
import app.util2.AlarmSelector
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.AlarmSub
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2

/**
 * A tap on a row of the alarm subscription list of SubAlarmActivity2 (the alarm ui dispatcher's kind 2):
 * toggles the alarm type, or a whole group when the row is a parent.
 */
class AlarmSubItemClickListener(
    val target: Any,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetActivity = target as SubAlarmActivity2
        val item = targetActivity.adapter.data[position] as AlarmSub
        val flipped = !item.isChoose
        item.isChoose = flipped
        // Rows of itemType 1 are parents, so toggling one sets all of its children to the
        // same state. Any other row is a child, so its parent's state is recomputed from
        // the siblings.
        if (item.itemType == 1) {
            AlarmSelector.instance.setChildrenChosen(item.id, false, item.isChoose)
        } else {
            AlarmSelector.instance.updateParentChosen(item.pid, false)
        }
        targetActivity.binding.title
            .setSelected(AlarmSelector.instance.allChosen(false))
        targetActivity.binding.subtitle
            .setSelected(AlarmSelector.instance.noneChosen(false))
        // The whole list is redrawn, because one tap can change the parent row and all of
        // its child rows at once.
        adapter.notifyDataSetChanged()
    }
}
