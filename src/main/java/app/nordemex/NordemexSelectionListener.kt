/*
 * Takes the results of the key-value picker and the time picker for NordemexActivity.
 * onItemSelected routes a choice by the pageIndex that the click listener stored, saving the index
 * in the view model and the label in the matching row. onTick formats the picked time and writes
 * it to the start or end row according to startSelected.
 */
package app.nordemex

import app.dialog.KeyValueSelectListener
import app.locale.Logger
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import picker.TimeListener

internal class NordemexSelectionListener(private val activity: NordemexActivity) :
    TimeListener, KeyValueSelectListener {
    override fun onItemSelected(entity: KeyValue, index: Int) {
        // A pageIndex outside 0 to 3 makes the selection do nothing.
        when (activity.viewModel.pageIndex) {
            0 -> {
                activity.viewModel.dataOffset = index
                // Only the offset choice also keeps its key, which HistoryVideoConsumer compares
                // with "0" to decide whether to pass the key values.
                activity.viewModel.timeOffset = entity.key
                activity.carVideoBinding.firstRow.setRightText(entity.value)
            }

            1 -> {
                activity.viewModel.channelNo = index
                activity.carVideoBinding.secondRow.setRightText(entity.value)
            }

            2 -> {
                activity.viewModel.streamIndex = index
                activity.carVideoBinding.fourthRow.setRightText(entity.value)
            }

            3 -> {
                activity.viewModel.clipIndex = index
                activity.carVideoBinding.thirdRow.setRightText(entity.value)
            }
        }
    }

    override fun onTick(timestamp: Long) {
        // Before the picked time is written, timeAdapter.selectedIndex is reset to -1 and the list
        // is redrawn.
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val time = Logger.formatTime(timestamp, true)
        if (activity.viewModel.startSelected) {
            (activity.timeBinding.firstText as LeftRightTextView).setRightText(time)
        } else {
            (activity.timeBinding.secondText as LeftRightTextView).setRightText(time)
        }
    }
}
