/*
 * Shows one status tab of the list monitor as a searchable car list. The inflater supplies the
 * search bar, and bindViews puts a RecyclerView with the lazily built ListMonitorAdapter and the
 * empty view under it. loadData wires the search controls and the adapter's popup listener.
 * setData keeps the full list in items, which the search button filters into the adapter, and
 * selectedCar is the car that the action row and openActivity act on.
 */
package app.monitor.list

import analysis.ui.ComponentFactory
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.binding.DualRecyclerBinding
import app.binding3.SearchBinding
import app.choose.CallbackHandler
import app.di.ViewUtils
import app.dispatch2.CarPopupListener
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.list.ListMonitorAdapter

class MonitorListFragment : BaseBindingFragment<SearchBinding>(FragmentListBindingInflater) {
    private val adapterLazy = ViewUtils.createUnsafeLazy(ComponentFactory(13))
    val headerLazy = ViewUtils.createUnsafeLazy(ListMonitorLazyFactory(this, 0))
    /**
     * Holds the full, unfiltered cars from the last setData call; search results are taken from
     * here, never from the adapter's rows.
     */
    val items = ArrayList<GpsDetail>()
    private val emptyViewLazy = ViewUtils.createUnsafeLazy(ListMonitorLazyFactory(this, 1))
    val clickHandler = ListClickHandler(this, 0)

    lateinit var rvBinding: DualRecyclerBinding

    public var selectedCar: GpsDetail? = null

    override fun initView() {
    }

    override fun loadData() {
        val searchBinding = binding!! as SearchBinding
        searchBinding.ivClean.setOnClickListener(ListClickHandler(this, 1))
        searchBinding.tvSearch.setOnClickListener(ListClickHandler(this, 2))

        ViewUtils.onTextChanged(searchBinding.etSearch, CallbackHandler(this, 14))
        adapter.apply {
            listener = CarPopupListener(this@MonitorListFragment)
        }
    }

    override fun bindViews(view: View) {
        val binding = binding!! as SearchBinding

        rvBinding = DualRecyclerBinding.bindFirstList(binding.root)
        rvBinding.listView.layoutManager = LinearLayoutManager(requireContext())
        rvBinding.listView.adapter = adapter

        adapter.setEmptyView(emptyViewLazy.value as View)
    }

    fun clearList() {
        // Clears only the adapter's rows. items keeps the last data, so a later search can show
        // those cars again.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.setEmptyView(emptyViewLazy.value as View)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.data.clear()
    }

    val adapter: ListMonitorAdapter
        get() = adapterLazy.value as ListMonitorAdapter

    fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces items with data. On empty data the empty view is set first, and the adapter then
     * gets the empty list.
     */
    fun setData(data: List<GpsDetail>) {
        items.clear()
        if (data.isEmpty()) {
            val _emptyView = emptyViewLazy.value as View;
            adapter.setEmptyView(_emptyView)
        } else {
            items.addAll(data)
        }
        adapter.setList(items)
    }

    fun setSearchByPlate(byPlate: Boolean) {
        // Chooses whether a search compares carPlate or carName.
        adapter.showCarPlate = byPlate
    }

    fun openActivity(activityClass: Class<*>) {
        // Needs a non-null selectedCar, or the !! throws. The car is passed to the screen as the
        // extras "carId" and "plate", with the plate going through AppHelpers.plateOrEmpty.
        startActivity(
            Intent(requireContext(), activityClass).putExtra("carId", selectedCar!!.carId)
                .putExtra(
                    "plate", AppHelpers.plateOrEmpty(selectedCar!!.carPlate)
                )
        )
    }

    companion object {
        /** The page of one status tab of the list monitor; tab is the tab's key. */
        fun newInstance(tab: String) = MonitorListFragment().apply {
            arguments = android.os.Bundle().apply { putString("tab", tab) }
        }
    }
}
