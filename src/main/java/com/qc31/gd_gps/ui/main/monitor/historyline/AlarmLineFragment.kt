/*
 * Lists the alarm records of the history line held by an activity-scoped LineInfoViewModel, so
 * each fragment under the same activity reads the same data. Each time that data changes, a fresh
 * adapter is attached and then either filled or given the empty view when there are no alarms.
 */
package com.qc31.gd_gps.ui.main.monitor.historyline

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine

class AlarmLineFragment : LazyFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerMathMBinding::inflate) {
    private val mActivityVM by activityViewModels<LineInfoViewModel>()

    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.layout_empty_view, binding.recyclerView, false)
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        mActivityVM.data.observe(this) {
            // A new adapter is built on every emission, so rows from the previous data set are
            // never kept.
            val checkAdapter = DataAdapter<HistoryLine.AlarmData>(1)
            binding.recyclerView.adapter = checkAdapter
            if (it.alarmData == null || it.alarmData.isEmpty()) {
                checkAdapter.setEmptyView(emptyView)
            } else {
                val alarmDataList = ArrayList<HistoryLine.AlarmData>()
                // Copies each record into a new list, turning a null solveTime into an empty
                // string and passing null as the last constructor argument.
                it.alarmData.mapTo(alarmDataList) { a -> HistoryLine.AlarmData(a.addr, a.alarmType, a.blat, a.blng, a.glat, a.glng, a.lat, a.lng, a.longX, a.solveTime ?: "", a.speed, a.startTime, null) }
                checkAdapter.setList(alarmDataList)
                checkAdapter.setOnItemClickListener { _, _, _ ->
                }
            }
        }
    }

    override fun initEvent() {

    }

}
