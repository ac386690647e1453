package app.dispatch

import android.view.View
import app.util2.AlarmSelector
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.AlarmSub
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2

/**
 * Row tap in the alarm type chooser (ListenerDispatcher kind 29): flips the row and keeps its
 * parent or children and the select-all/none marks in step.
 */
class AlarmSubClickListener(val alarmChooseActivity2: AlarmChooseActivity2) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val sub = alarmChooseActivity2.adapter.data[position] as AlarmSub
        // The tapped item's flag is flipped before the selector is updated, so the selector reads
        // the new state.
        sub.isChoose = sub.isChoose.not()
        val isType1 = sub.itemType == 1
        // Items of type 1 push their new state to all their children. Any other item makes its
        // parent, found by pid, recompute its own state.
        if (isType1) {
            AlarmSelector.instance.setChildrenChosen(sub.id, alarmChooseActivity2.isOther, sub.isChoose)
        } else {
            AlarmSelector.instance.updateParentChosen(sub.pid, alarmChooseActivity2.isOther)
        }
        alarmChooseActivity2.binding.title.setSelected(
            AlarmSelector.instance.allChosen(alarmChooseActivity2.isOther)
        )
        alarmChooseActivity2.binding.subtitle.setSelected(
            AlarmSelector.instance.noneChosen(alarmChooseActivity2.isOther)
        )
        // The whole list is redrawn because parent and child rows may both have changed.
        adapter.notifyDataSetChanged()
    }
}
