package app.dispatch

import android.content.Context
import android.content.Intent
import android.view.View
import app.historyline.map.StopFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.amap.NaviActivity
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.adapter.StopLineAdapter
import com.qc31.gd_gps.ui.videos.StopVideoActivity

/**
 * Row actions of the stop list (ListenerDispatcher kind 17): navigate to the stop, or open the
 * videos recorded during it.
 */
class StopLineClickListener(val target: StopFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val stopAdapter = target.stopAdapter.value as StopLineAdapter
        val data = stopAdapter.data[position] as HistoryLine.StopData
        val childId = view.id
        val plate = target.carName
        // The navigation screen receives both coordinate pairs, glat/glng as "e" and
        // blat/blng as "b", plus the plate.
        if (childId == com.qc31.gd_gps.R.id.tvAddr) {
            val requireContext: Context = target.requireContext()
            Intent(requireContext, NaviActivity::class.java).apply {
                putExtra("plate", plate)
                putExtra("eLat", data.glat)
                putExtra("eLng", data.glng)
                putExtra("bLat", data.blat)
                putExtra("bLng", data.blng)
            }.also { it: Intent? -> requireContext.startActivity(it) }
        } else if (childId == com.qc31.gd_gps.R.id.ivShowLine) {
            val requireContext: Context = target.requireContext()
            Intent(requireContext, StopVideoActivity::class.java).apply {
                putExtra("startTime", data.startTime)
                putExtra("endTime", data.endTime)
                putExtra("plate", plate)
                putExtra("carId", target.carId)
                // The videos key the fragment was opened with, held by its adapter.
                putExtra("videos", stopAdapter.lineKey)
            }.also { it: Intent? -> requireContext.startActivity(it) }
        }
    }
}
