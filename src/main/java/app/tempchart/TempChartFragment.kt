/*
 * Shows a temperature statistics list for one vehicle, picked from DictionaryCache.revList by the
 * index in the "other" argument. bindViews reads plate, team name and the stats entry from the
 * arguments and attaches the lazily built adapter. initView then fills the adapter and switches
 * the load state between success and empty. groupByType separately splits a JSON list into up and
 * down rows, and leaving the fragment clears the shared vehicle list cache.
 */
package app.tempchart

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.TempDayChildClickListener
import app.base.BaseLoadSirFragment
import app.binding.SingleRecyclerBinding
import app.locale.JsonUtils
import app.ui.loadsir.EmptyStateCallback
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempInfoAdapter

class TempChartFragment : BaseLoadSirFragment<SingleRecyclerBinding>(SingleRecyclerBinding::inflate) {

    override fun bindViews(view: View) {
        // plate and teamName are lateinit, and both the adapter and TempChartResultHandler read
        // them, so they must be set here first.
        plate = arguments?.getString("plate") ?: ""
        arguments?.getString("carId") ?: ""
        teamName = arguments?.getString("teamName") ?: ""
        val index = arguments?.getInt("other") ?: 0
        // A missing revList leaves statsType null, and initView then does nothing; an index beyond
        // the list throws.
        statsType = DictionaryCache.revList?.get(index)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }


    lateinit var plate: String

    lateinit var teamName: String

    var statsType: StatsType?=null

    /**
     * The adapter is built on first use, so teamName must already be assigned; bindViews assigns
     * it before touching the adapter.
     */
    val adapter by lazy {
        TempInfoAdapter(teamName)
    }

    val upItems = ArrayList<ListInfo>()
    val downItems = ArrayList<ListInfo>()
    override fun loadData() {

        // A row's chart and leak buttons are handled by ActionDispatcher kind 11.
        adapter.setOnItemChildClickListener(TempDayChildClickListener(this))
    }

    // 数据分类
    fun groupByType(json:String) {
        // 反序列化
        val typeList: List<ListInfo> = JsonUtils.fromJsonList(json, ListInfo::class.java)
        // 清空之前的数据
        upItems.clear()
        // Both lists are cleared first so that repeated calls do not accumulate rows.
        downItems.clear()

        // 遍历数据，根据 type 分类
        for (item in typeList) {
            // Rows whose t is neither "U" nor "D" are dropped.
            when (item.t) {
                "U" -> upItems.add(item)
                "D" -> downItems.add(item)
            }
        }
    }

    override fun initView() {
        statsType?.let {
            // Success is shown only when info has entries, but the list is still handed to the
            // adapter either way.
            if (it.info.isNotEmpty()) {
                getLoadService().showSuccess()
            }else{
                getLoadService().showCallback(EmptyStateCallback::class.java)
            }
            adapter.unit = it.unit
            adapter.precision = it.precision.toString()
            adapter.setList(it.info)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the list that TempChartResultHandler stored before opening
        // TempChartActivity.
        DictionaryCache.vehicleList = null
    }
}
