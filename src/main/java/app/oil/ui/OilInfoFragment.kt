/*
 * A fragment that lists one oil statistics entry. bindViews reads the arguments, picks a StatsType
 * from DictionaryCache.revList and creates mAdapter. initView and loadData use mAdapter, so they
 * must run after bindViews. plate and teamName are later read by ResultConsumer. parseRecords
 * sorts JSON records into two lists by type.
 */
package app.oil.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.OilInfoDayClickListener
import app.base.BaseLoadSirFragment
import app.locale.JsonUtils
import app.ui.loadsir.EmptyStateCallback
import app.util2.DictionaryCache
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.oil.OilInfoAdapter

class OilInfoFragment : BaseLoadSirFragment<IncludeRecyclerMathMBinding>(InflateFunction) {
    /**
     * ResultConsumer reads these when it builds the chart screen's intent extras.
     */
    lateinit var plate: String
    lateinit var teamName: String
    private var statsType: StatsType? = null
    lateinit var mAdapter: OilInfoAdapter
    /** The list's adapter once the view is bound, null before. */
    val adapter: OilInfoAdapter? get() = if (::mAdapter.isInitialized) mAdapter else null
    val uRecords = mutableListOf<ListInfo>()
    val lRecords = mutableListOf<ListInfo>()
    override fun bindViews(view: View) {
        plate = arguments?.getString("plate")?:""
        arguments?.getString("carId")
        teamName = arguments?.getString("teamName")?:""
        val index = arguments?.getInt("other")?:0
        // If revList is null, statsType stays null. An index out of range, or an element that is
        // not a StatsType, throws here.
        statsType = DictionaryCache.revList?.let {
            it[index] as StatsType
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = OilInfoAdapter(teamName)
        binding.recyclerView.adapter = mAdapter

    }

    override fun initView() {
        // A null statsType skips everything here, so neither the success state nor the empty state
        // is shown.
        statsType?.let {
            if (it.info.isNotEmpty()) {
                getLoadService().showSuccess()
            } else {
                getLoadService().showCallback(EmptyStateCallback::class.java)
            }
            mAdapter.unitText = it.unit
            mAdapter.setList(it.info)
        }
    }

    override fun loadData() {
        mAdapter.setOnItemChildClickListener(OilInfoDayClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the vehicle list that ResultConsumer stores before it opens the chart screen.
        DictionaryCache.vehicleList = null
    }

    /**
     * Clears both lists first, so each call replaces the earlier result. Example: records with t
     * "U", "L" and "X" give one entry in uRecords, one in lRecords, and "X" is dropped.
     */
    fun parseRecords(recordsStr: String) {
        val records = JsonUtils.fromJsonList(recordsStr, ListInfo::class.java)
        uRecords.clear()
        lRecords.clear()
        records.forEach {
            when (it.t) {
                "U" -> uRecords.add(it)
                "L" -> lRecords.add(it)

            }
        }
    }
}
