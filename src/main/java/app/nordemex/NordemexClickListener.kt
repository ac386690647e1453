/*
 * One listener class serves every clickable control on NordemexActivity, and the type fixed at
 * construction chooses the action. Picker actions record in the view model which field is being
 * edited, then open the shared picker with the stored index so NordemexSelectionListener can write
 * the choice back. The time rows record which end is being edited and open the time picker with
 * the row's current text. The row toggles set useHQuery and the visibility of rows two to four
 * together, and the query action reads the text of both time rows.
 */
package app.nordemex

import android.content.Intent
import android.view.View
import app.util2.AppFlags as ComparatorFactory
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity

internal class NordemexClickListener : View.OnClickListener {
    private val activity: NordemexActivity
    /**
     * The type is fixed per instance, so each control gets its own listener.
     */
    private val type: Int

    constructor(activity: NordemexActivity, type: Int) {
        this.activity = activity
        this.type = type
    }

    /**
     * Type codes: 0 stream, 1 record mode, 2 show extra rows, 3 hide them, 4 pick a car, 5 run the
     * query, 6 time offset, 8 start time, 9 end time, anything else channel.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                streamID()
            }

            1 -> {
                modeID()
            }

            2 -> {
                showExtraRows()
            }

            3 -> {
                listID()
            }

            4 -> {
                chooseCar()
            }

            5 -> {
                // The displayed start and end strings are passed as they are; both rows must be
                // LeftRightTextView, or the cast throws ClassCastException.
                activity.viewModel.queryVideos(
                    (activity.timeBinding.firstText as LeftRightTextView).rightText,
                    (activity.timeBinding.secondText as LeftRightTextView).rightText
                )
            }

            6 -> {
                offsetID()
            }

            8, 9 -> {
                // Types 8 and 9 share this branch: type == 8 gives true for the start time. Type 7
                // has no branch of its own and falls through to the channel picker.
                pickTime(type == 8)
            }

            else -> {
                viewID()
            }
        }
    }

    /**
     * Each picker first sets pageIndex so NordemexSelectionListener sends the choice to the right
     * field and row: 0 offset/first row, 1 channel/second, 2 stream/fourth, 3 clip/third.
     */
    private fun offsetID() {
        activity.viewModel.pageIndex = 0
        // The last argument is the index that onItemSelected stored for the previous offset
        // choice.
        activity.playerHolder.value.showWithTitle(
            activity.window.decorView,
            activity.getString(R.string.public_video_clock), activity.viewModel.keyValues,
            activity.viewModel.dataOffset
        )
    }

    /** startSelected tells NordemexSelectionListener.onTick which row gets the picked time. */
    private fun pickTime(start: Boolean) {
        // This flag must be set before the picker opens, because onTick reads it when the time
        // arrives.
        activity.viewModel.startSelected = start
        val row = if (start) activity.timeBinding.firstText else activity.timeBinding.secondText
        activity.timePicker.show((row as LeftRightTextView).rightText)
    }

    private fun viewID() {
        activity.viewModel.pageIndex = 1
        // The channel options come from DictionaryCache.getStatusOptions, and channelNo is the
        // index stored by the last channel choice.
        activity.playerHolder.value.showWithTitle(
            activity.window.decorView,
            activity.getString(R.string.video_channel_number),
            DictionaryCache.getStatusOptions(
                activity
            ), activity.viewModel.channelNo
        )
    }

    private fun streamID() {
        activity.viewModel.pageIndex = 2
        activity.playerHolder.value.showWithTitle(
            activity.window.decorView,
            activity.getString(R.string.video_stream_type),
            DictionaryCache.getLevelOptions(
                activity
            ), activity.viewModel.streamIndex
        )
    }

    private fun modeID() {
        activity.viewModel.pageIndex = 3
        activity.playerHolder.value.showWithTitle(
            activity.window.decorView,
            activity.getString(R.string.video_record_type),
            DictionaryCache.getModeOptions(
                activity
            ), activity.viewModel.clipIndex
        )
    }

    private fun listID() {
        // useHQuery is cleared together with hiding the rows, so the isTmn extra sent by
        // HistoryVideoConsumer matches what is on screen.
        activity.viewModel.useHQuery = false
        activity.carVideoBinding.fourthRow.visibility = View.GONE
        activity.carVideoBinding.thirdRow.visibility = View.GONE
        activity.carVideoBinding.secondRow.visibility = View.GONE
    }

    private fun chooseCar() {
        // The global flag picks the team-car screen or the single car list. Both are launched
        // through resultLauncher with isVideo true, so the chosen car comes back to the activity.
        if (ComparatorFactory.useTeamCars) {
            val intent = Intent(activity, TeamsCarsActivity::class.java)
            intent.putExtra("isVideo", true)
            activity.resultLauncher.launch(intent)
        } else {
            val intent = Intent(activity, ChooseCarActivity::class.java)
            intent.putExtra("isVideo", true)
            activity.resultLauncher.launch(intent)
        }
    }

    private fun showExtraRows() {
        // This mirrors listID: it sets useHQuery and shows the same three rows, so the flag and
        // the visibility never drift apart.
        activity.viewModel.useHQuery = true
        activity.carVideoBinding.fourthRow.visibility = View.VISIBLE
        activity.carVideoBinding.thirdRow.visibility = View.VISIBLE
        activity.carVideoBinding.secondRow.visibility = View.VISIBLE
    }
}
