/*
 * Handles both option-popup selections and time-picker results for the fragment. pageIndex, set by
 * the tab that opened the popup, decides which query field and row an item selection updates,
 * while startSelected decides whether a picked time goes to the start or the end row.
 */
package app.privira

import app.dialog.KeyValueSelectListener
import app.locale.Logger
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import picker.AnalysisAdapter2
import picker.TimeListener

internal class TimeAndOptionCallback(private val owner: LiveVideoFragment) : TimeListener, KeyValueSelectListener {
    override fun onItemSelected(entity: KeyValue, index: Int) {
        Logger.log("通道=============       $entity  $index")
        // For example, pageIndex 1 with index 2 stores channelNo = 2 and shows that item's value
        // on the lrTvRes row; a pageIndex outside 0..3 changes nothing.
        when (owner.queryModel.pageIndex) {
            0 -> {
                owner.queryModel.dataOffset = index
                owner.queryModel.timeOffset = entity.key
                owner.binding.lrTvPass.setRightText(entity.value)
            }
            1 -> {
                owner.queryModel.channelNo = index
                owner.binding.lrTvRes.setRightText(entity.value)
            }
            2 -> {
                owner.queryModel.streamIndex = index
                owner.binding.lrTvStream.setRightText(entity.value)
            }
            3 -> {
                owner.queryModel.clipIndex = index
                owner.binding.lrTvStorage.setRightText(entity.value)
            }
        }
    }
    /**
     * Resets the time adapter's selection to -1 and refreshes it, then writes the formatted time
     * to one row and dismisses the picker.
     */
    override fun onTick(millis: Long) {
        (owner.timeAdapter.value as ChooseTimeAdapter).selectedIndex = -1
        (owner.timeAdapter.value as ChooseTimeAdapter).notifyDataSetChanged()
        val pickedTime = Logger.formatTime(millis, true)
        if (owner.queryModel.startSelected) {
            owner.binding.lrvStartTime.setRightText(pickedTime)
        } else {
            owner.binding.lrvEndTime.setRightText(pickedTime)
        }
        (owner.lazyLoading.value as AnalysisAdapter2).dismiss()
    }
}
