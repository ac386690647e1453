/*
 * Shows places matching a keyword around the device's current position, both as a list and as map
 * markers. Each location fix is reverse geocoded to a city, and that result creates the list
 * adapter, marks and centres the position and starts the first search through NavigationViewModel.
 * The view model publishes result lists on poiItemSub, which onCreate subscribes to so it can
 * refill the adapter and replace the map overlay. Picking a radius reruns the search only after a
 * position and city are known, because mLatlng, mCity and mAdapter are first set by the reverse
 * geocode.
 */
package com.qc31.maplibrary.navigation

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.databinding.IncludeToolbarBinding
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.R
import com.qc31.maplibrary.base.BaseMapLocationActivity
import com.qc31.maplibrary.databinding.ActivityNavigationPoiBinding

class NavigationPoiActivity: BaseMapLocationActivity<ActivityNavigationPoiBinding>(ActivityNavigationPoiBinding::inflate) {

    /**
     * Search radius passed to doSearchPoi; 3000 matches the last radio button, and each button
     * handled in setListener sets the value its label in initRadioGroup shows.
     */
    private var mRadius:Int = 3000
    private lateinit var mViewModel: NavigationViewModel
    private lateinit var mAdapter: PoiAdapter
    private lateinit var mKeyWord:String
    private lateinit var mLatlng:LatLng
    private lateinit var mCity:String
    /**
     * Kept so the previous result markers can be destroyed before the next set is drawn.
     */
    private var mPoiOverlay:PoiOverlay?=null
    override fun initView() {
        val toolbarBinding = IncludeToolbarBinding.bind(binding.root)
        ImmersionBar.with(this).run {
            titleBar(toolbarBinding.mToolbar)
            init()
        }
        // A missing keyWord extra becomes an empty string, which is also used as the toolbar
        // title.
        mKeyWord = intent.getStringExtra("keyWord")?:""
        ToolbarHelper.setToolbar(this, mKeyWord)

        mViewModel = ViewModelProvider(this).get(NavigationViewModel::class.java)
        setListener()

        initRadioGroup()
        initRecycler()
    }

    private fun initRadioGroup(){
        getString(R.string.unit_rice).also {
            binding.run {
                // These label numbers must stay in step with the radii assigned in setListener.
                poiRdgOne.text = "500$it"
                poiRdgTwo.text = "1000$it"
                poiRdgThree.text = "1500$it"
                poiRdgFour.text = "2000$it"
                poiRdgFive.text = "2500$it"
                poiRdgSix.text = "3000$it"
            }
        }
    }

    private fun initRecycler(){
        binding.recyclerPoi.layoutManager = LinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads mAMap and mViewModel, so both must already be set when super.onCreate returns,
        // otherwise the lateinit access throws.
        MapUtil.initMapSetting(mAMap, true)
        mViewModel.poiItemSub
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { items ->
                mPoiOverlay?.run {
                    // Removing the old overlay first stops markers from an earlier search staying
                    // on the map.
                    destroy()
                    mPoiOverlay = null
                }
                // mAdapter is set by now, because searches are only started after the reverse
                // geocode has created it.
                mAdapter.setList(items)
                mPoiOverlay = PoiOverlay(mAMap, items).apply {
                    addToMap()
                    zoomToSpan()
                }
            }

        mViewModel.run {
            // Messages the view model raises are shown by this activity's toastObserver until the
            // scope ends.
            toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(::toastObserver)
        }

    }

    override fun setListener() {
        // Any check change sets the radius and reruns the search; an id outside the six buttons
        // keeps the previous radius.
        binding.poiRdg.setOnCheckedChangeListener { _, id ->
            when(id){
                R.id.poiRdgOne ->{
                    mRadius = 500
                }
                R.id.poiRdgTwo ->{
                    mRadius = 1000
                }
                R.id.poiRdgThree ->{
                    mRadius = 1500
                }
                R.id.poiRdgFour ->{
                    mRadius = 2000
                }
                R.id.poiRdgFive ->{
                    mRadius = 2500
                }
                R.id.poiRdgSix ->{
                    mRadius = 3000
                }
            }
            // Location and city are not known yet; the search runs once they arrive
            if (!::mLatlng.isInitialized || !::mCity.isInitialized) return@setOnCheckedChangeListener
            mViewModel.doSearchPoi(this, mKeyWord, mLatlng, mRadius, mCity)
        }
    }

    /**
     * Runs on each location update: the position is stored at once, then reverse geocoded, with a
     * new GeocodeSearch and, on success, a new adapter and marker per update.
     */
    override fun onMyLocationChange(location:Location) {
        mLatlng = LatLng(location.latitude, location.longitude)
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object :
            GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                // Only a non-null result continues; the code argument is not checked, so a lookup
                // with no result leaves the city and adapter as they were.
                result?.let {
                    mCity = result.regeocodeAddress.city
                    // Built here because it needs both the position and the city, which only exist
                    // from this point.
                    mAdapter = PoiAdapter(mLatlng,mCity)
                    binding.recyclerPoi.adapter = mAdapter
                    MapUtil.addMarker(
                        mAMap,
                        mLatlng,
                        R.mipmap.ic_location
                    )
                    MapUtil.showMapLatLng(mAMap,mLatlng)
                    mViewModel.doSearchPoi(
                        this@NavigationPoiActivity,
                        mKeyWord, mLatlng, mRadius, mCity
                    )
                }
            }

            override fun onGeocodeSearched(
                geocodeResult: GeocodeResult?,
                code: Int
            ) {

            }
        })

        // Reverse geocode within 200 metres of the fix, using AMap's coordinate system.
        val query = RegeocodeQuery(
            LatLonPoint(location.latitude, location.longitude),
            200F, GeocodeSearch.AMAP
        )

        geocodeSearch.getFromLocationAsyn(query)
    }

    override fun initMap() {
        // Map setup here only asks for permissions through getPermissions.
        getPermissions()
    }

}
