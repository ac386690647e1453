/*
 * Lists the StatsType entry selected from DictionaryCache.revList in a vertical RecyclerView
 * inflated through IncludeRecyclerBindingInflater. bindViews reads the arguments, resolves
 * statsType, and attaches the layout manager and adapter. initView fills the adapter and picks the
 * success or empty state, and loadData registers the child click listener. All three reach the
 * same lazily created adapter through getAdapter.
 */
package app.sensor.water

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.ui.WaterDayChildClickListener
import app.base.BaseLoadSirFragment
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding
import app.di.ViewUtils
import app.log.AdapterFactory
import app.ui.loadsir.EmptyStateCallback
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.StatsType
import com.qc31.gd_gps.ui.main.sensor.water.WaterInfoAdapter

class WaterInfoFragment : BaseLoadSirFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerBindingInflater) {
    lateinit var plate: String
    var statsType: StatsType? = null
    /**
     * The adapter is built on first access from AdapterFactory(2); getAdapter casts it to
     * WaterInfoAdapter.
     */
    val adapterLazy = ViewUtils.createUnsafeLazy(AdapterFactory(2))
    val infoItems = ArrayList<Any>()

    override fun initView() {
        // Without a resolved statsType the method returns before touching the load service or the
        // adapter.
        val stats = statsType ?: return
        // An empty info list shows EmptyStateCallback, yet the adapter still receives the unit,
        // the precision and the empty list below.
        if (stats.info.size > 0) getLoadService().showSuccess() else getLoadService().showCallback(EmptyStateCallback::class.java)
        getAdapter().unit = stats.unit
        // The precision is handed over as text; for example, 2 becomes "2".
        getAdapter().precision = stats.precision.toString()
        getAdapter().setList(stats.info)
    }

    override fun loadData() {
        getAdapter().setOnItemChildClickListener(WaterDayChildClickListener(this))
    }

    override fun bindViews(view: View) {
        // A missing plate argument becomes an empty string, so the lateinit property is always
        // initialized after this line.
        plate = arguments?.getString("plate") ?: ""
        arguments?.getString("carId")
        // A missing "other" argument defaults to 0, which selects the first revList entry; a null
        // revList leaves statsType null.
        val other = arguments?.getInt("other") ?: 0
        statsType = DictionaryCache.revList?.get(other) as StatsType?
        val c = binding as IncludeRecyclerMathMBinding
        val layoutManager = LinearLayoutManager(requireContext())
        c.recyclerView.layoutManager = layoutManager
        val binding2 = binding as IncludeRecyclerMathMBinding
        binding2.recyclerView.adapter = getAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the shared vehicleList that WaterInfoResultConsumer fills before opening
        // WaterChartActivity.
        DictionaryCache.vehicleList = null
    }

    fun getAdapter(): WaterInfoAdapter = adapterLazy.value as WaterInfoAdapter
}
