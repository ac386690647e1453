package app.realvideo

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ActivityRegistry
import android.content.Intent

/**
 * RealPlayFragment's buttons. kind 0/1: a tap on the PTZ or split panel closes it; 2/3: the grid
 * scrolls by columns or by rows; 4: stop; 5: the PTZ panel; 6: wiper; 7: refresh; 8: the audio
 * panel; 9: the full player (records); 10: light; 11: the split panel; 12/13/14: two, three or one
 * stream a row; 15: talk.
 */
class RealPlayClickListener(private val fragment: RealPlayFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val b = RealPlayFragment.requireBinding(fragment)
        val viewModel = fragment.playViewModel
        val grid = b.rvVideos.layoutManager as GridLayoutManager
        when (kind) {
            0 -> b.llPtz.visibility = View.GONE
            1 -> b.llSplit.visibility = View.GONE
            2 -> grid.orientation = RecyclerView.HORIZONTAL
            3 -> grid.orientation = RecyclerView.VERTICAL
            4 -> fragment.stopPlayback()
            5 -> b.llPtz.visibility = if (b.llPtz.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Commands 3 (wiper) and 4 (light) switch the current state over; the reply updates it.
            6 -> viewModel.sendCtrlCommand(3, 1 - viewModel.currentAction().wiper)
            7 -> {
                fragment.adapter?.releaseAll()
                viewModel.parsePass(viewModel.lastPassJson)
            }
            8 -> {
                val open = b.llAudio.visibility != View.VISIBLE
                b.llAudio.visibility = if (open) View.VISIBLE else View.GONE
                b.tvAudioPanel.isSelected = open
            }
            9 -> {
                val clazz = ActivityRegistry.getInstance().find("RealPlayerActivity")
                val intent = Intent(fragment.requireContext(), clazz)
                intent.putExtra("carId", fragment.adapter?.carId ?: "")
                fragment.startActivity(intent)
            }
            10 -> viewModel.sendCtrlCommand(4, 1 - viewModel.currentAction().light)
            11 -> b.llSplit.visibility = if (b.llSplit.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            12 -> grid.spanCount = 2
            13 -> grid.spanCount = 3
            14 -> grid.spanCount = 1
            else -> {
                if (b.tvTalk.isSelected) {
                    TalkManager.stopTalk()
                } else {
                    val carId = fragment.adapter?.carId ?: ""
                    val channel = viewModel.videoList.firstOrNull()?.videoPass ?: "1"
                    TalkManager.startTalk(fragment.requireContext(), carId, channel, false)
                }
            }
        }
    }
}
