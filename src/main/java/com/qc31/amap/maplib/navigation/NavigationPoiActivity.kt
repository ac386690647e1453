/*
 * Searches points of interest by keyword around the user's position and lists them on a map
 * screen. initViews reads the "keyWord" extra, creates the PoiSearcher view model, labels the six
 * radius buttons and wires the radio group. onMapReady asks for location permission. Each location
 * update stores mLatlng and starts an asynchronous reverse-geocode, whose result goes to
 * RegeocodeListener. Search results and toast messages from the view model reach PoiResultConsumer
 * instances, which onCreate subscribes for the page's lifetime.
 */
package com.qc31.amap.maplib.navigation

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.PoiRadiusCheckListener
import app.map2.LocationMapActivity
import app.navigation.PoiResultConsumer
import app.navigation.PoiSearcher
import app.navigation.RegeocodeListener
import autodispose2.autoDispose
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.maplib.R
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.maplibrary.databinding.ActivityNavigationPoiBinding
import com.qc31.maplibrary.navigation.PoiOverlay

@Suppress("DEPRECATION")
class NavigationPoiActivity : LocationMapActivity<ActivityNavigationPoiBinding>(ActivityNavigationPoiBinding::inflate) {

    lateinit var mViewModel: PoiSearcher
    lateinit var mAdapter: PoiAdapter
    lateinit var mKeyWord: String
    /**
     * Default radius; it matches the 3000 of the largest button label.
     */
    var mRadius = 3000
    lateinit var mCity: String
    lateinit var mLatlng: LatLng
    /** The markers of the results shown; each new result replaces them. */
    var radiusOption: PoiOverlay? = null

    override fun initViews() {

        // Consent is recorded before any GeocodeSearch is built, since AMap's search services need
        // it before they run.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        val toolbar = findViewById<MToolbar>(R.id.mToolbar)
        ImmersionBar.with(this, false)
            .titleBar(toolbar)
            .init()
         // A missing extra becomes an empty keyword, which then also serves as the toolbar title.
         mKeyWord   = intent.getStringExtra("keyWord") ?:""

        toolbar.setTitle(mKeyWord)
        mViewModel =  ViewModelProvider(this).get(PoiSearcher::class.java)
        binding.recyclerPoi.setLayoutManager(LinearLayoutManager(this))
        this.initData()
        val dl = this.getString(R.string.dl)
        // Labels run from 500 to 3000 in steps of 500, each followed by the dl string.
        binding.poiRdgOne.text =  "500" + dl
        binding.poiRdgTwo.text = "1000" + dl
        binding.poiRdgThree.text = "1500" + dl
        binding.poiRdgFour.text = "2000" + dl
        binding.poiRdgFive.text = "2500" + dl
        binding.poiRdgSix.text = "3000" + dl
    }

    override fun onMapReady() {
        requestLocationPermission()

    }

    override fun initData() {

        binding.poiRdg. setOnCheckedChangeListener(PoiRadiusCheckListener(this))


    }

    /** Whether the first location and its city are known. */
    fun hasPlace() = ::mLatlng.isInitialized && ::mCity.isInitialized


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModel is lateinit, so initViews must already have run inside super.onCreate;
        // otherwise the observers below throw UninitializedPropertyAccessException.
        MapUtil.setMapControls(map2, true)

        // 订阅随页面生命周期自动解除
        mViewModel.poiResult.observe(this) { PoiResultConsumer(this, 0).accept(it) }
        mViewModel.observeToast().autoDispose(scopeProvider).subscribe(PoiResultConsumer(this, 1))
    }

    @Throws(AMapException::class)
   override fun onMyLocationChange( location:Location?) {
        // A null fix is ignored, so the last known mLatlng is kept.
        location ?: return
        mLatlng = LatLng(location.latitude, location.longitude)

        // 逆地址编码
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(RegeocodeListener(this))
        // 200 is the search radius in metres around the point; GeocodeSearch.AMAP states that the
        // point is already in the map's own coordinate system.
        val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 200f, GeocodeSearch.AMAP)
        // The address arrives later through RegeocodeListener, so anything needing the city must
        // wait for that callback; hasPlace reports whether mLatlng and mCity are both set.
        geocodeSearch.getFromLocationAsyn(query)



    }
}
