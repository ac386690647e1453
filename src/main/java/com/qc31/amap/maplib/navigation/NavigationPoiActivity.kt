package com.qc31.amap.maplib.navigation

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MultiViewBinding
import app.map2.LocationMapActivity
import app.navigation.MonitorSettings
import app.navigation.NavigationPoiBindingInflater
import app.navigation.PoiResultConsumer
import app.navigation.PoiSearcher
import app.navigation.RegeocodeListener
import app.dalnobex.ObservableSubscriber
import app.dispatch.RadioCheckListener
import app.util2.AppUtils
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
import databinding.NavigationPoiBinding

@Suppress("DEPRECATION")
 class NavigationPoiActivity : LocationMapActivity(NavigationPoiBindingInflater) {

    lateinit var mViewModel: PoiSearcher
    lateinit var poiAdapter: PoiAdapter
    lateinit var keyWord: String
    /**
     * The default of 3000 matches the largest radius option labelled below.
     */
    var searchRadius = 3000
    var searchCity: String? = null
    var currentLocation: LatLng? = null
    var radiusOption: MonitorSettings? = null

    override fun initViews() {

        // Privacy consent must be set before any search service call, or the services refuse
        // requests.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        val multiViewBinding = MultiViewBinding.bindToolbar(binding<NavigationPoiBinding>().toolbarRoot)
        ImmersionBar.with(this, false)
            .titleBar(multiViewBinding.contentView as MToolbar)
            .init()
         // A missing extra becomes an empty string, which is also used as the toolbar title.
         keyWord   = intent.getStringExtra("keyWord") ?:""

        findViewById<MToolbar>(R.id.toolbar).apply {setTitle(keyWord) }
        mViewModel =  ViewModelProvider(this).get(PoiSearcher::class.java)
        binding<NavigationPoiBinding>().recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Called here so the radius listener is registered when the views are built.
        this.initData()
        val dl = this.getString(R.string.dl)
        binding<NavigationPoiBinding>().radius500.text =  "500" + dl
        binding<NavigationPoiBinding>().radius1000.text = "1000" + dl
        binding<NavigationPoiBinding>().radius1500.text = "1500" + dl
        binding<NavigationPoiBinding>().radius2000.text = "2000" + dl
        binding<NavigationPoiBinding>().radius2500.text = "2500" + dl
        binding<NavigationPoiBinding>().radius3000.text = "3000" + dl
    }

    /**
     * Location, and therefore reverse geocoding, only starts once the map is ready and permission
     * is requested.
     */
    override fun onMapReady() {
        requestLocationPermission()

    }

    override fun initData() {

        binding<NavigationPoiBinding>().radioGroup. setOnCheckedChangeListener(RadioCheckListener(this, 7))


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapUtil.setMapControls(map2, true)

        // 订阅随页面生命周期自动解除
        val loader = mViewModel.lazyLoader.value
        // Each stream gets its own converter so both subscriptions end with scopeProvider.
        val loaderConverter = AppUtils.autoDisposable(scopeProvider)
        ObservableSubscriber(loader, loaderConverter.scope, 1).subscribe(PoiResultConsumer(this, 0))
        val toast = mViewModel.observeToast()
        val toastConverter = AppUtils.autoDisposable(scopeProvider)
        ObservableSubscriber(toast, toastConverter.scope, 1).subscribe(PoiResultConsumer(this, 1))
    }

    @Throws(AMapException::class)
   override fun onMyLocationChange( location:Location) {
        // Stored before the lookup so later searches can use the newest position.
        currentLocation = LatLng(location.latitude, location.longitude)

        // 逆地址编码
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(RegeocodeListener(this))
        // Searches within 200 m; GeocodeSearch.AMAP declares the point to be in map coordinates.
        // Every location change starts a new async lookup, and results go to RegeocodeListener.
        val query = RegeocodeQuery(LatLonPoint(location.latitude, location.longitude), 200f, GeocodeSearch.AMAP)
        geocodeSearch.getFromLocationAsyn(query)



    }
}
