/*
 * Shows one oil stats type as a list. bindViews reads the plate, the team name and the index
 * "other" from the arguments, takes that entry from DictionaryCache.revList and creates the
 * adapter. initView needs that adapter, so bindViews must have run first. initView fills the
 * adapter and shows either the list or the empty state, and loadData sends item child clicks to a
 * listener holding this fragment.
 */
package app.oil

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.RecentOilDayClickListener
import app.base.BaseLoadSirFragment
import app.binding.SingleRecyclerBinding
import app.locale.JsonUtils
import app.ui.loadsir.EmptyStateCallback
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilInfoAdapter

class RecentOilFragment : BaseLoadSirFragment<SingleRecyclerBinding>(IncludeRecyclerInflater) {
    lateinit var plate: String

    lateinit var teamName: String
    var statsType: StatsType? = null
    lateinit var mAdapter: RecentOilInfoAdapter

    val upRecords = ArrayList<ListInfo>()
    val lowRecords = ArrayList<ListInfo>()
    override fun initView() {
        statsType?.apply {
            if (this.info.size > 0) {
                getLoadService().showSuccess()
            } else {
                getLoadService().showCallback(EmptyStateCallback::class.java)
            }
            val unit = this.unit
            mAdapter.unit = unit

            mAdapter.setList(this.info)
        }
    }

    override fun loadData() {
        mAdapter.setOnItemChildClickListener(RecentOilDayClickListener(this))
    }

    override fun bindViews(view: View) {
        val arguments = this.arguments
        plate = arguments?.getString("plate") ?: ""
        arguments?.getString("carId")
        teamName = arguments?.getString("teamName") ?: ""
        val other = arguments?.getInt("other") ?: 0
        // A missing index falls back to 0, and a null revList leaves statsType null, so initView
        // then changes nothing.
        statsType = DictionaryCache.revList?.get(other) as StatsType?


        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        mAdapter = RecentOilInfoAdapter(teamName)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * This drops the vehicle list that OilChartConsumer stored before opening the chart.
     */
    override fun onDestroy() {
        super.onDestroy()
        //释放数据
        DictionaryCache.vehicleList = null
    }

    /**
     * Both lists are cleared first, so each call replaces the previous split. Records with t "U"
     * go to upRecords and "L" to lowRecords, and any other value is dropped.
     */
    fun splitRecords(info: String) {
        val recordList = JsonUtils.fromJsonList(info, ListInfo::class.java)

        upRecords.clear()
        lowRecords.clear()
        for (r in recordList) {
            if (r.t == "U") {
                upRecords.add(r)
            } else if (r.t == "L") {
                lowRecords.add(r)
            }

        }
    }
}
