package app.choose

import app.historyline.MathRecyclerFragment
import app.historyline.RecyclerListFragment
import app.historyline.RecyclerListFragmentAlt
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.main.monitor.historyline.DataAdapter

/**
 * Fills a history-track list page with its part of the track result: 9 the alarms
 * (MathRecyclerFragment), 11 the overspeed rows (RecyclerListFragment), other cases the run rows
 * (RecyclerListFragmentAlt); CallbackHandler cases 9, 11 and 12.
 */
class HistoryListFiller(val target: Any, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            9 -> {
                val data = p1 as HistoryLine
                (target as MathRecyclerFragment).apply {
                    binding.recyclerView.setAdapter(adapter)
                    if (data.alarmData.isNullOrEmpty().not()) {
                        // ArrayList(collection) copies only references. Setting teamName below
                        // also changes the items held in data.alarmData.
                        val temp = ArrayList(data.alarmData)
                        // Before the list is shown, every media item's teamName is overwritten
                        // with viewModel.startDate.
                        temp.forEach { alarm ->
                            alarm.mediaDetail?.forEach { media ->
                                media.mediaList.forEach { item ->
                                    item.teamName = viewModel.startDate
                                }
                            }
                        }
                        adapter.setList(temp)
                    } else adapter.setEmptyView(emptyView)
                }
            }

            11 -> {
                val data = p1 as HistoryLine
                // A new adapter is built and attached on every call, so rows from an earlier
                // result never carry over.
                val adapter = DataAdapter<Any>(2)
                (target as RecyclerListFragment).apply {
                    binding.recyclerView.setAdapter(adapter)
                    if (data.overspeedData.isNullOrEmpty().not()) {
                        val temp = ArrayList(data.overspeedData)
                        adapter.setList(temp)
                    } else adapter.setEmptyView(emptyView)

                }
            }

            else -> {
                val data = p1 as HistoryLine
                val adapter = DataAdapter<Any>(3)
                (target as RecyclerListFragmentAlt).apply {
                    binding.recyclerView.setAdapter(adapter)
                    if (data.runData.isNullOrEmpty().not()) {
                        val temp = ArrayList(data.runData)
                        adapter.setList(temp)
                    } else adapter.setEmptyView(emptyView)
                }
            }
        }
    }
}
