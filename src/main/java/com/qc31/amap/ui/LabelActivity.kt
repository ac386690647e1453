package com.qc31.amap.ui

import com.qc31.amap.R

import android.location.Location
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MToolbar
import app.util2.AppUtils
import app.binding.DualRecyclerBinding
import app.binding.MultiViewBinding
import ext.AppExt
import app.popup.LocationPoiAdapter
import labelbinding.NonReceiverActivityAmapLabelBinding
import app.map2.LocationMapActivity
import network.ResponseMappers
import app.rx.ScopedObservable
import operators.OperatorObservable
import rxutil.RxExt
import app.scope.ScopeSource
import app.search.PoiSearchViewModel

/**
 * Screen that lists POIs in a recycler view and reloads them from monitor data whenever the
 * location changes.
 */
class LabelActivity :
    LocationMapActivity<NonReceiverActivityAmapLabelBinding>(NonReceiverActivityAmapLabelBinding::inflate) {
    private lateinit var recyclerBinding: DualRecyclerBinding
    private val adapter: LocationPoiAdapter by lazy { LocationPoiAdapter() }

    private val viewModel: PoiSearchViewModel by viewModels()

    private var lastLatLng: LatLng? = null

    override fun initViews() {
        recyclerBinding = DualRecyclerBinding.bind(viewBinding.contentLayout)
        val string = getString(R.string.get_information)
        findViewById<MToolbar>(2131363102).setTitle(string)
        // Both privacy flags are reported to the map SDK as shown and agreed.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        val toolbarBinding = MultiViewBinding.bind(viewBinding.contentLayout)
        val bar = ImmersionBar.with(this, false)
        bar.titleBar(toolbarBinding.toolbar)
        bar.init()
        initRecyclerView()
        val converter = AppUtils.autoDispose(scopeProvider)
        // Tied to the activity's scope, so it is disposed with the activity; each emission redraws
        // the whole list.
        ScopedObservable(viewModel.labelUpdates(), converter.scope as ScopeSource, 1).subscribe {
            adapter.notifyDataSetChanged()
        }
        viewModel.resultsView.observe(this) { adapter.notifyDataSetChanged() }
    }
    override fun initData() {
        viewBinding.backButton.setOnClickListener { finish() }
        // Refresh only redraws the current list; it sends no new request.
        AppExt.onClick(viewBinding.refreshButton) { adapter.notifyDataSetChanged() }
    }

    override fun onMyLocationChange(location: Location) {
        lastLatLng = LatLng(location.latitude, location.longitude)
        with(viewModel) {
            // The list is emptied before the request, so it stays empty until a response arrives,
            // and also after an error.
            allPois.clear()
            // Every location change sends a new monitors request.
            val monitors = AppExt.apiClient().service.getMonitors()
            val mapped = RxExt.applySchedulers(monitors, monitors).map(ResponseMappers.dataMapper)
            // Here this is the view model, so the request is disposed with the view model, not
            // with the activity.
            val converter = AppUtils.autoDispose(this)
            OperatorObservable(mapped, converter.scope as ScopeSource, 5).subscribe(
                { allPois.addAll(it) },
                errorHandler()
            )
        }
    }

    private fun initRecyclerView(){
        recyclerBinding.recyclerView.layoutManager =
            LinearLayoutManager(this)
        recyclerBinding.recyclerView.adapter = adapter
    }
}
