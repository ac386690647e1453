/*
 * Lists the stop records of one history track, taken from the activity-scoped LineInfoViewModel
 * shared with sibling fragments. Each data emission rebuilds the RecyclerView adapter and shows
 * either the stop rows or an empty placeholder.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine

class StopLineFragment : LazyFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerMathMBinding::inflate) {

    private val mActivityVM: LineInfoViewModel by activityViewModels()

    /**
     * Inflated once on first use and reused across emissions; attachToRoot is false so the
     * adapter, not the RecyclerView, owns the view.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
    }


    override fun initData() {
        mActivityVM.data.observe(this) {
            // A new adapter replaces the old one on every emission, so earlier rows or the
            // placeholder are dropped rather than updated.
            val adapter = DataAdapter<HistoryLine.StopData>(0)
            binding.recyclerView.adapter = adapter
            if (it.stopData == null || it.stopData.isEmpty()) {
                adapter.setEmptyView(emptyView)
            } else {
                val list = ArrayList<HistoryLine.StopData>()
                // Each stop is copied field by field into a new StopData, so the adapter gets its
                // own list.
                it.stopData.mapTo(list) { s -> HistoryLine.StopData(s.add, s.blat, s.blng, s.dmile, s.endTime, s.glat, s.glng, s.lat, s.lng, s.longX, s.mile, s.startTime) }
                adapter.setList(list)
            }
        }
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initEvent() {
    }

}
