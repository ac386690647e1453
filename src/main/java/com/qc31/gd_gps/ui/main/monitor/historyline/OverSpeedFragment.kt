/*
 * Lists the overspeed records of the history line shared through the activity-scoped
 * LineInfoViewModel. On every change of that data it attaches a new adapter built with argument 2
 * and either fills it or shows the empty view when the list is null or empty.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine

class OverSpeedFragment : LazyFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerMathMBinding::inflate) {
    private val mActivityVM by activityViewModels<LineInfoViewModel>()
    /**
     * Inflated once with the RecyclerView as parent but not attached to it, then reused by each
     * new adapter.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        mActivityVM.data.observe(this) {
            val checkAdapter = DataAdapter<HistoryLine.OverspeedData>(2)
            binding.recyclerView.adapter = checkAdapter

            if (it.overspeedData==null||it.overspeedData.isEmpty()){
                checkAdapter.setEmptyView(emptyView)
            }else{
                val overDataList = ArrayList<HistoryLine.OverspeedData>()
                // Copies each record into a new list, replacing a null endAddr with an empty
                // string while the other fields pass through unchanged.
                it.overspeedData.mapTo(overDataList) { o -> HistoryLine.OverspeedData(o.blat, o.blng, o.endAddr ?: "", o.endTime, o.glat, o.glng, o.lat, o.lng, o.longX, o.maxSpeed, o.mile, o.startAddr, o.startTime) }
                checkAdapter.setList(overDataList)
            }
        }
    }

    override fun initEvent() {

    }


}
