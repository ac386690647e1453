/*
 * Lists the POIs fetched when the device location changes, beside a map. initViews binds the list,
 * toolbar and status bar, sets the map SDK privacy flags and links the view model's label updates
 * and results to the adapter. Each location change clears allPois and requests the POI list
 * through the API client. When the response is still the newest, it is added to allPois and
 * filterPois is called with an empty query to rebuild the results the adapter shows.
 */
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
import app.di.ViewUtils
import app.popup.LocationPoiAdapter
import labelbinding.NonReceiverActivityAmapLabelBinding
import app.map2.LocationMapActivity
import app.api.ResponseMappers
import app.rx.ScopedObservable
import app.api.ApiSchedulers
import app.scope.ScopeSource
import app.search.PoiSearchViewModel
import app.ui.listener.ClickRouter

class LabelActivity :
    LocationMapActivity<NonReceiverActivityAmapLabelBinding>(NonReceiverActivityAmapLabelBinding::inflate) {
    private lateinit var recyclerBinding: DualRecyclerBinding
    private val adapter: LocationPoiAdapter by lazy { LocationPoiAdapter(this) }

    val viewModel: PoiSearchViewModel by viewModels()

    var lastLatLng: LatLng? = null

    /**
     * Counts location-driven requests; a response is kept only while the number it captured still
     * equals this field.
     */
    private var poiRequestSeq = 0

    override fun initViews() {
        recyclerBinding = DualRecyclerBinding.bind(binding.contentLayout)
        val string = getString(R.string.get_information)
        findViewById<MToolbar>(R.id.toolbar).setTitle(string)
        // The toolbar's action searches the list with the text in editText (ClickRouter id 21).
        findViewById<MToolbar>(R.id.toolbar).setActionTitle(R.string.search).setRightClickListener(ClickRouter(this, 21))
        // Marks the map SDK's privacy notice as shown and agreed, which that SDK checks before its
        // map and location services run.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        val toolbarBinding = MultiViewBinding.bindToolbar(binding.contentLayout)
        val bar = ImmersionBar.with(this, false)
        // titleBar offsets the toolbar view by the status bar height, so it is not drawn under the
        // immersive status bar.
        bar.titleBar(toolbarBinding.contentView)
        bar.init()
        initRecyclerView()
        val converter = AppUtils.autoDisposable(scopeProvider)
        // Each labelUpdates emission only redraws the current rows; the rows themselves come from
        // resultsView below.
        ScopedObservable(viewModel.labelUpdates(), converter.scope, 1).subscribe {
            adapter.notifyDataSetChanged()
        }
        viewModel.resultsView.observe(this) { adapter.setList(it) }
    }
    override fun initData() {
        binding.backButton.setOnClickListener { finish() }
        // Redraws the list from the adapter's current data without sending a new request.
        ViewUtils.onClick(binding.refreshButton) { adapter.notifyDataSetChanged() }
    }

    override fun onMyLocationChange(location: Location) {
        lastLatLng = LatLng(location.latitude, location.longitude)
        with(viewModel) {
            // Cleared before the request is sent, so the list source stays empty until the newest
            // response arrives.
            allPois.clear()
            val requestSeq = ++this@LabelActivity.poiRequestSeq
            // Every location change sends a new monitors request; only the latest one fills the list.
            val monitors = AppUtils.apiClient().api.getPois()
            val mapped = ApiSchedulers.applySchedulers(monitors, monitors).map(ResponseMappers.dataMapper)
            val converter = AppUtils.autoDisposable(this)
            ScopedObservable(mapped, converter.scope, 5).subscribe(
                {
                    // If two locations arrive quickly, the calls take numbers 1 and 2; a late
                    // response for 1 then fails this check and is dropped, so its items never mix
                    // with those of 2.
                    if (requestSeq == this@LabelActivity.poiRequestSeq) {
                        allPois.addAll(it); filterPois("")
                    }
                },
                getErrorHandler()
            )
        }
    }

    private fun initRecyclerView(){
        recyclerBinding.listView.layoutManager =
            LinearLayoutManager(this)
        recyclerBinding.listView.adapter = adapter
    }
}
