/*
 * Shows one StatsType's info list in a RecyclerView and routes item child clicks to
 * WeightDayChildClickListener. bindViews reads the plate and an int key from the arguments, looks
 * up the StatsType in DictionaryCache.revList and attaches the adapter. initView then uses that
 * stats value to pick the success or empty state and fill the adapter. loadRecords refills upItems
 * and downItems from JSON.
 */
package app.weight

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.WeightDayChildClickListener
import app.base.BaseLoadSirFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import app.locale.JsonUtils
import app.locale.Logger
import app.log.AdapterFactory
import app.ui.loadsir.EmptyStateCallback
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoAdapter

class WeightInfoFragment : BaseLoadSirFragment<IncludeRecyclerMathMBinding>(RecyclerMathBindingInflater) {
    lateinit var plate: String
    private var stats: StatsType? = null
    /**
     * The adapter is built lazily by AdapterFactory(6) and typed Any; getAdapter casts it to
     * WeightInfoAdapter on each use.
     */
    val adapter: Lazy<Any> = lazy(AdapterFactory(6))
    val upItems = ArrayList<ListInfo>()
    val downItems = ArrayList<ListInfo>()

    fun getAdapter(): WeightInfoAdapter {
        return adapter.value as WeightInfoAdapter
    }

    override fun initView() {
        val s = stats
        // A null stats value means the lookup in bindViews found nothing, so no load state is
        // shown and the adapter stays unfilled.
        if (s == null) return
        if (s.info.size > 0) {
            getLoadService().showSuccess()
        } else {
            // An empty info list still reaches setList below, so the adapter is cleared as well as
            // covered by the empty state.
            getLoadService().showCallback(EmptyStateCallback::class.java)
        }
        val adapter = getAdapter()
        adapter.unit = s.unit
        val adapter1 = getAdapter()
        adapter1.level = s.precision.toString()
        getAdapter().setList(s.info)
    }

    override fun loadData() {
        getAdapter().setOnItemChildClickListener(WeightDayChildClickListener(this))
    }

    override fun bindViews(view: View) {
        val arguments = getArguments()
        plate = arguments?.getString("plate") ?: ""
        arguments?.getString("carId")
        val unit = arguments?.getInt("other") ?: 0
        // With no arguments the key defaults to 0; a null revList leaves stats null.
        stats = DictionaryCache.revList?.get(unit) as StatsType?
        val binding: IncludeRecyclerMathMBinding = this.binding
        val llm = LinearLayoutManager(requireContext())
        binding.recyclerView.setLayoutManager(llm)
        this.binding.recyclerView.setAdapter(getAdapter())
    }

    // splits the parsed records into up ("U") and down ("D") entries
    fun loadRecords(it: String) {
        Logger.log("加载=====================" + it)
        val responseData = JsonUtils.fromJsonList(it, ListInfo::class.java)
        // Both lists are cleared first, so each call replaces the earlier records instead of
        // adding to them.
        upItems.clear()
        downItems.clear()
        for (data in responseData as ArrayList<ListInfo>) {
            val title = data.t
            // Records with any other title are dropped; for example, titles U, D and X give one up
            // item and one down item.
            if (title == "U") upItems.add(data) else if (title == "D") downItems.add(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the list that WeightListResultConsumer stores before it starts
        // WeightChartActivity.
        DictionaryCache.vehicleList = null
    }
}
