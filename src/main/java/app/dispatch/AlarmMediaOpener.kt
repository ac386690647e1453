package app.dispatch

import android.content.Context
import android.content.Intent
import android.view.View
import app.historyline.MathRecyclerFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.main.monitor.realalarm.MediaInfoActivity

/** Opens the media of an alarm row on the track's alarm page (ListenerDispatcher kind 22). */
class AlarmMediaOpener(val target: MathRecyclerFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context: Context = target.requireContext()
        Intent(context, MediaInfoActivity::class.java).apply {
            // HistoryLineInfoActivity keeps the car's plate in endDate and its id in selectedDate.
            putExtra("title", target.viewModel.endDate)
            putExtra("carId", target.viewModel.selectedDate)
            putParcelableArrayListExtra(
                "data",
                (target.adapter.data[position] as HistoryLine.AlarmData).mediaDetail
            )
        }.also { it: Intent? -> context.startActivity(it) }
    }
}
