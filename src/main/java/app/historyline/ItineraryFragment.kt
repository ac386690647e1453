/*
 * Shows the itinerary rows stored in DictionaryCache.historyLineA in a vertical list, or an empty
 * view when there are none. The adapter and the empty view are each created lazily on first use.
 * bindViews connects the list to its data, and loadData attaches the action-bar click handler.
 */
package app.historyline

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.util2.DictionaryCache
import app.choose.HistoryEmptyViewSupplier
import app.click.AutoLoadClickListener
import com.qc31.gd_gps.ui.main.monitor.historyline.ItineraryAdapter
import app.binding3.ItineraryBinding
import app.di.ViewUtils.createUnsafeLazy
import app.dispatch.ItineraryClickListener
import app.vehicle.LazyInstanceFactory

class ItineraryFragment(val carName: String, val carId: String) :
    BaseBindingFragment<ItineraryBinding>(ItineraryBindingInflater) {
    var autoLoad = true
    val adapterLazy = createUnsafeLazy(LazyInstanceFactory(22))
    val emptyViewLazy = createUnsafeLazy(HistoryEmptyViewSupplier(this, 20))

    /**
     * Casts the lazy value on every access, so factory 22 must produce an ItineraryAdapter.
     */
    val adapter: ItineraryAdapter
        get() = adapterLazy.value as ItineraryAdapter

    override fun initView() {
    }

    override fun loadData() {
        binding.llAction.setOnClickListener(AutoLoadClickListener(this))
    }

    override fun bindViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        val entity = DictionaryCache.historyLineA
        val itinerary = entity?.itinerary
        if (itinerary.isNullOrEmpty()) {
            adapter.setEmptyView(emptyViewLazy.value as View)
        } else {
            adapter.setList(itinerary)
            // The item-child click handler is attached only when rows exist.
            adapter.setOnItemChildClickListener(ItineraryClickListener(this))
        }
    }
}
