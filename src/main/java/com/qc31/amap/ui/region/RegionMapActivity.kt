/*
 * Shows a region on the AMap map together with a vehicle list, a car information panel, an
 * operations grid and intercom state. initViews binds the sub-layouts and sets the toolbar title
 * from the intent. It then connects GpsViewModel LiveData, the toast stream and the TalkManager
 * streams to numbered RegionMapHandler and RegionMapConsumer instances, and starts the view-model
 * timer. initData and onMapReady wire the map buttons and apply stored map preferences. onMapReady
 * then either draws a circle from the "data" extra or fetches the region named by "other" into the
 * view model. The lifecycle callbacks stop and restart the timer and release the cluster overlay,
 * the intercom, the shared image cache and the shared AppUtils.busy flag.
 */
package com.qc31.amap.ui.region

import android.graphics.Color
import android.location.Location
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ResponseMapper
import app.api.ApiSchedulers
import app.map.cluster.ClusterManager as ClusterOverlay
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAdapter
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.PoiStati
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup
import car.ClusterIconProvider as ClusterStyleFactory
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import com.qc31.amap.databinding.ActivityMapRegion2Binding as RegionMapBinding
import app.region.map.RegionMapBindingInflater
import app.binding4.ScrollListBinding
import app.di.ViewUtils
import app.util3.CommonUtils as HelperUtils
import app.locale.JsonUtils
import app.binding3.MultiStateBinding
import app.map2.LocationMapActivity
import app.zalleno.map.BitmapLruCache
import app.zalleno.map.MultiFlagResetListener
import app.zalleno.map.NaviInfoWindowListener
import app.choose.LambdaObserver
import app.rx.ScopedObservable as ObservableSubscriber
import app.region.map.ClusterClickListener
import app.region.map.GpsDataConsumer
import app.region.map.GpsViewModel
import app.region.map.RegionInfoWindowAdapter
import regionmap.RegionLazyFactory
import app.region.map.RegionMapClickListener
import app.region.map.RegionMapClickListener2
import app.region.map.RegionMapConsumer
import regionmap.RegionMapDelayedRunnable
import app.region.map.RegionMapHandler
import app.config.AppSettings
import app.storage.MmkvHolder
import app.realvideo.TalkManager
import app.binding.MultiViewBinding
import app.util2.AppUtils
import app.util2.CarReportUploader
import app.dialog.ApiService
import app.region.map.MarkerInfoHolder
import app.dialog.DriverListPopup
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup3

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableSource
import androidx.core.content.ContextCompat
/**
 * binding, map2 and settingsPrompted are used here without being declared, as members supplied
 * through LocationMapActivity and the RegionMapBindingInflater it receives.
 */
class RegionMapActivity : LocationMapActivity<RegionMapBinding>(RegionMapBindingInflater) {
    /**
     * getPanelBinding reads markerLazy.value, so its first call builds the ApiService through
     * RegionLazyFactory index 3, and later calls return that same instance.
     */
    companion object {
        /** The first index of the screen's lists (its helpers' marker constant). */
        const val DEFAULT_INDEX = 0

        /** The talk dialog (markerLazy). */
        @JvmStatic
        fun getPanelBinding(activity: RegionMapActivity): ApiService = activity.markerLazy.value
    }

    /**
     * These three bindings are bound onto binding.rootView in initViews; being lateinit, any
     * access before initViews throws.
     */
    lateinit var mOperaVB: MultiStateBinding
    lateinit var mInfoVB: ScrollListBinding
    lateinit var mBarVB: MultiViewBinding
    var mapPanel: View? = null
    var locationCallback: MarkerInfoHolder? = null
    var bottomPanel: View? = null
    /**
     * Assigned only in onMapReady, so it is unset until the map is ready.
     */
    lateinit var drawableCache: BitmapLruCache
    /**
     * Set by onPause; onResume restarts the timer only when this and pendingRefresh are both true,
     * and then clears it.
     */
    var paused = false
    var pendingRefresh = false
    /**
     * Cleared in onMyLocationChange when it takes the bounds-fitting branch.
     */
    var pendingFit = false
    /**
     * The bounds-fitting branch of onMyLocationChange dereferences this with !!, so it has to be
     * set before a location arrives while settingsPrompted is false.
     */
    var startPoint: LatLng? = null
    var currentLocation: LatLng? = null
    var locationMarker: Marker? = null

    var firstLoad = true
    /**
     * Starts from AppSettings.mapCarOpen and decides in initViews whether icon6 is selected and
     * listView1 is shown and filled.
     */
    var showCarInfo = AppSettings.mapCarOpen
    var autoRefresh = true

    /**
     * Each Lazy wraps a RegionLazyFactory for this activity with its own index from 0 to 8, so its
     * object is created on the first .value and reused after that.
     */
    val mapControlsLazy: Lazy<LegendPopup3> = lazy(RegionLazyFactory(this, 0))
    val popupLazy: Lazy<MultiMonitorPopup> = lazy(RegionLazyFactory(this, 2))
    val markerLazy: Lazy<ApiService> = lazy(RegionLazyFactory(this, 3))
    val carMarkerLazy: Lazy<DriversPopup> = lazy(RegionLazyFactory(this, 4))
    val trafficLazy: Lazy<DriverListPopup> = lazy(RegionLazyFactory(this, 5))
    val clusterOverlayLazy: Lazy<ClusterOverlay> = lazy(RegionLazyFactory(this, 6))

    /**
     * Activity-scoped GpsViewModel; the observers in initViews and the AllAdapter rows all read
     * this one instance.
     */
    val viewModel: GpsViewModel by viewModels()
    val carInfoAdapter by lazy { CarInfoAdapter() }
    val popupHelperLazy: Lazy<String> = lazy(RegionLazyFactory(this, 7))
    val mapHelperLazy: Lazy<String> = lazy(RegionLazyFactory(this, 8))
    /**
     * This holds the Lazy delegate itself, not the CarReportUploader, so callers must read .value.
     */
    val vehicleViewModel = viewModels<CarReportUploader>()

    val carAdapter = CarAdapter()

    /**
     * Installed on map2 in onMapReady, so marker info windows use it from then on.
     */
    val infoWindowAdapter = RegionInfoWindowAdapter(this)
    val allAdapter = AllAdapter()

    /**
     * A tenth of maxMemory expressed in KiB; with a 256 MiB heap this is 268435456 / 10240 =
     * 26214, later passed to the BitmapLruCache created in onMapReady.
     */
    val drawableCacheSize = (Runtime.getRuntime().maxMemory() / 10240).toInt()

    /**
     * Runs at every construction and replaces the shared AppUtils.imageCache with one sized at an
     * eighth of maxMemory in KiB, for example 262144 / 8 = 32768 for a 256 MiB heap; onDestroy
     * evicts it.
     */
    init {
        val maxMem = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMem / 8
        AppUtils.imageCache = BitmapLruCache(cacheSize, 7)
    }

    val locationLazy: Lazy<CarsPopup> = lazy(RegionLazyFactory(this, 1))
    val operInfoAdapter by lazy { OperInfoAdapter(ViewMode.CAS) }

    /**
     * Reading this forces popupLazy, so onDestroy's isShowing check creates the popup if it was
     * never opened.
     */
    val multiMonitorPopup: MultiMonitorPopup
        get() = popupLazy.value

    /**
     * The first read builds the overlay; onMapReady sets its style and click listener, and
     * onDestroy shuts it down.
     */
    val clusterOverlay: ClusterOverlay
        get() = clusterOverlayLazy.value

    override fun initViews() {
        mOperaVB = MultiStateBinding.bind(binding.rootView)
        mInfoVB = ScrollListBinding.bind(binding.rootView)
        mBarVB = MultiViewBinding.bindToolbar(binding.rootView)

        // titleBar makes ImmersionBar offset the toolbar content so it does not sit under the
        // status bar; init applies this.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mBarVB.contentView)
        immersionBar.init()

        val intent = getIntent()
        // A missing "title" extra falls back to an empty title rather than null.
        var stringExtra = intent.getStringExtra("title")
        if (stringExtra == null) {
            stringExtra = ""
        }
        val findViewById = findViewById<MToolbar>(R.id.title_toolbar)
        findViewById.setTitle(stringExtra)
        // The exit button is hidden here, shown again near the end of initViews, and hidden once
        // more when the tree setting is open.
        binding.exitButton.setVisibility(View.GONE)
        val defaultMMKV = MmkvHolder.defaultMMKV
        // A stored map type of 1, which is also the default, gives the satellite label; any other
        // value gives the normal label.
        if (defaultMMKV.decodeInt("mapType", 1) == 1) {
            binding.mapTypeLabel.setText(R.string.map_satellite)
        } else {
            binding.mapTypeLabel.setText(R.string.map_normal)
        }
        if (viewModel.showPlate) {
            binding.plateLabel.setText(R.string.show_plate_number)
        } else {
            binding.plateLabel.setText(R.string.show_car_name)
        }
        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        binding.recyclerView.setAdapter(allAdapter)
        // Row clicks on the full vehicle list go to RegionMapClickListener2 index 2; the
        // operations grid uses index 0 of the same class.
        allAdapter.setOnItemClickListener(RegionMapClickListener2(this, 2))

        // Each view-model LiveData gets a LambdaObserver around a RegionMapHandler with its own
        // index, bound to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.regionStateDataAlias.observe(this, LambdaObserver(RegionMapHandler(this, 2), 16))

        // Toasts are moved to the main thread before reaching RegionMapConsumer 4, and the
        // subscription is scoped through scopeProvider.
        val transform = viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
        val consumer = RegionMapConsumer(this, 4)
        val wrapper = AppUtils.wrapProvider(scopeProvider)
        ObservableSubscriber(transform, wrapper.target, 1).subscribe(consumer)
        viewModel.carListData.observe(this, LambdaObserver(RegionMapHandler(this, 3), 16))

        viewModel.gpsData.observe(this, LambdaObserver(RegionMapHandler(this, 4), 16))

        viewModel.stateData.observe(this, LambdaObserver(RegionMapHandler(this, 5), 16))

        viewModel.legendData.observe(this, LambdaObserver(RegionMapHandler(this, 6), 16))

        viewModel.countdownDataAlias.observe(this, LambdaObserver(RegionMapHandler(this, 7), 16))

        viewModel.loadedDataAlias.observe(this, LambdaObserver(RegionMapHandler(this, 8), 16))

        val linearLayoutManager2 = LinearLayoutManager(this)
        mInfoVB.listView1.setLayoutManager(linearLayoutManager2)
        mInfoVB.listView1.setAdapter(carInfoAdapter)
        mInfoVB.icon4.setVisibility(View.GONE)
        val gridLayoutManager = GridLayoutManager(this, 6)
        mInfoVB.listView2.setLayoutManager(gridLayoutManager)
        mInfoVB.listView2.setAdapter(operInfoAdapter)
        // The grid is built from FunInfoRegistry for ViewMode.CAS and rebuilt in onResume, so
        // changes made while the screen was away show on return.
        operInfoAdapter.setList(FunInfoRegistry.applyCheckable(ViewMode.CAS))
        operInfoAdapter.setOnItemClickListener(RegionMapClickListener2(this, 0))

        // Three intercom state streams are subscribed without observeOn, so consumers 0 to 2 run
        // on whatever thread emits them; only the client check stream below is moved to the main
        // thread.
        val transform2 = TalkManager.primaryStateObserver
        val consumer2 = RegionMapConsumer(this, 0)
        val wrapper2 = AppUtils.wrapProvider(scopeProvider)
        ObservableSubscriber(transform2, wrapper2.target, 1).subscribe(
            consumer2
        )
        val transform3 = TalkManager.secondaryStateObserver
        val consumer3 = RegionMapConsumer(this, 1)
        val wrapper3 = AppUtils.wrapProvider(scopeProvider)
        ObservableSubscriber(transform3, wrapper3.target, 1).subscribe(
            consumer3
        )
        val transform4 = TalkManager.clientStateObserver
        val consumer4 = RegionMapConsumer(this, 2)
        val wrapper4 = AppUtils.wrapProvider(scopeProvider)
        ObservableSubscriber(transform4, wrapper4.target, 1).subscribe(
            consumer4
        )
        val transform5 = TalkManager.clientCheckObserver.observeOn(AndroidSchedulers.mainThread())
        val consumer5 = RegionMapConsumer(this, 3)
        val wrapper5 = AppUtils.wrapProvider(scopeProvider)
        ObservableSubscriber(transform5, wrapper5.target, 1).subscribe(
            consumer5
        )

        // icon5 is hidden only when the session host equals this fixed address.
        mInfoVB.icon5.setVisibility(
            if (com.bumptech.glide.AppSession.host.equals("203.0.113.10")) View.GONE else View.VISIBLE
        )
        mInfoVB.icon6.setSelected(showCarInfo)
        // When car info starts open, the list is filled at once from viewModel.currentDetail
        // before being made visible.
        if (showCarInfo) {
            refreshCarList()
            mInfoVB.listView1.setVisibility(View.VISIBLE)
        } else {
            mInfoVB.listView1.setVisibility(View.GONE)
        }
        mInfoVB.icon6.setOnClickListener(RegionMapClickListener(this, 0))
        ViewUtils.onClick(mInfoVB.icon3, RegionMapHandler(this, 0))
        ViewUtils.onClick(mInfoVB.icon2, RegionMapHandler(this, 1))
        mInfoVB.icon4.setOnClickListener(RegionMapClickListener(this, 1))
        mInfoVB.icon5.setOnClickListener(RegionMapClickListener(this, 2))
        mInfoVB.icon1.setOnClickListener(RegionMapClickListener(this, 3))
        // The "id" extra becomes plateFilter before restartTimer runs, so the first timer cycle
        // already uses it; a missing extra gives an empty filter.
        val queryString = getIntent().getStringExtra("id")
        viewModel.plateFilter = queryString ?: ""
        viewModel.restartTimer()
        binding.exitButton.setVisibility(View.VISIBLE)
        binding.infoPanel.setVisibility(View.VISIBLE)
        val rotateIcon = binding.rotateIcon
        // Logs the shared busy flag before it is tested.
        HelperUtils.logMessage("***************   ", "    ************", AppUtils.busy)
        // AppUtils.busy is shared. The rotate animation starts only when no one has marked it
        // busy, and onDestroy resets it so the next screen can start its own.
        if (!AppUtils.busy) {
            HelperUtils.playAnimation(rotateIcon, R.anim.anim_rotate_round, false)
            AppUtils.busy = true
        }
        // With the tree setting open, follow mode is forced on, so the inner check always passes
        // and the cached carDetails are re-posted. postValue delivers them on the main thread
        // later, to the carListData observer.
        if (AppSettings.isTreeOpen) {
            viewModel.followMode = true
            if (viewModel.followMode) {
                viewModel.carListData.postValue(viewModel.carDetails)
            }
            binding.exitButton.setVisibility(View.GONE)
            binding.followButton.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only wires click listeners; each button maps to a RegionMapClickListener index from 4 to 12,
     * and the follow button to RegionMapHandler 9.
     */
    override fun initData() {
        binding.zoomInButton.setOnClickListener(RegionMapClickListener(this, 5))
        binding.zoomOutButton.setOnClickListener(RegionMapClickListener(this, 4))
        binding.exitButton.setOnClickListener(RegionMapClickListener(this, 6))
        binding.trafficButton.setOnClickListener(RegionMapClickListener(this, 7))
        binding.mapTypeLabel.setOnClickListener(RegionMapClickListener(this, 8))
        binding.plateLabel.setOnClickListener(RegionMapClickListener(this, 9))
        binding.settingsButton.setOnClickListener(RegionMapClickListener(this, 10))
        binding.locateButton.setOnClickListener(RegionMapClickListener(this, 11))
        binding.mapTypeButton.setOnClickListener(RegionMapClickListener(this, 12))
        ViewUtils.onClick(binding.followButton, RegionMapHandler(this, 9))
    }

    override fun onMapReady() {
        MapUtil.setMapControls(map2, false)
        map2.setInfoWindowAdapter(infoWindowAdapter)
        val switchCompat = binding.trafficButton
        // Traffic defaults to on when no preference is stored; the same key is read again to
        // enable traffic on the map.
        val isTraffic = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
        switchCompat.setSelected(isTraffic)
        // Map type defaults to 1 when unset, the same default initViews uses for the label.
        map2.setMapType(MmkvHolder.defaultMMKV.decodeInt("mapType", 1))
        map2.setTrafficEnabled(MmkvHolder.defaultMMKV.decodeBool("isTraffic", true))
        // From here on, onMyLocationChange only places or moves the location marker and skips the
        // bounds fit.
        settingsPrompted = true
        val rootView = binding.rootView
        val runnable = RegionMapDelayedRunnable(this, 0)
        // RegionMapDelayedRunnable index 0 runs 200 ms after the map is ready.
        rootView.postDelayed(runnable, 200L)
        mOperaVB.operaImage.setOnClickListener(RegionMapClickListener(this, 13))
        ViewUtils.onClick(mOperaVB.titleText, RegionMapHandler(this, 10))
        ViewUtils.onClick(mOperaVB.operaIcon, RegionMapHandler(this, 11))
        val operaView = mOperaVB.operaView
        ViewUtils.onClick(operaView, RegionMapHandler(this, 12))
        mOperaVB.operaButton.setOnClickListener(RegionMapClickListener(this, 14))
        // Reading multiMonitorPopup here builds the popup so its dismiss listener can be attached.
        multiMonitorPopup.setOnDismissListener(
            MultiFlagResetListener(3)
        )
        val markerIcon = ContextCompat.getDrawable(this, R.drawable.ic_multi_car_marker)
        // The drawable cache is created only now, sized from drawableCacheSize.
        drawableCache = BitmapLruCache(drawableCacheSize, 5)
        clusterOverlay.style = ClusterStyleFactory(markerIcon, this, 15)
        clusterOverlay.clickListener = ClusterClickListener(this)
        map2.setOnInfoWindowClickListener(NaviInfoWindowListener(this, 4))
        // A non-empty "data" extra is parsed as PoiStati and drawn as a circle of its radius in
        // metres around (glat, glng). The fill uses the stroke colour at alpha 0x55, about 33%
        // opacity.
        val data = getIntent().getStringExtra("data")
        if (data != null && data.length != 0) {
            val stati = JsonUtils.gson.fromJson(data, PoiStati::class.java)
            val lng = LatLng(stati.glat, stati.glng)
            val radius = stati.radius.toDouble()
            map2.addCircle(
                CircleOptions()
                    .center(lng)
                    .radius(radius)
                    .strokeWidth(6.0f)
                    .strokeColor(Color.parseColor("#2461f7"))
                    .fillColor(Color.parseColor("#552461f7"))
            )
        } else {
            // Without "data", the region is fetched by the "other" id, or an empty id when absent.
            // The response is mapped through ResponseMapper.regionState into GpsDataConsumer 3,
            // and failures go to the view model's error consumer. The subscription is scoped to
            // the view model, not the activity.
            val other = getIntent().getStringExtra("other") ?: ""
            val apiClient = ViewUtils.apiClient()
            val request = apiClient.api.getRegionById(other)
            val mapped = ApiSchedulers.applySchedulers(request, request).map(ResponseMapper.regionState)
            val wrapper = AppUtils.wrapProvider(viewModel)
            val consumer = GpsDataConsumer(viewModel, 3)
            val onError = viewModel.errorConsumer()
            ObservableSubscriber(mapped, wrapper.target, 5).subscribe(consumer, onError)
        }
    }

    override fun onDestroy() {
        // The intercom and cluster overlay are stopped before super.onDestroy; the shared cache
        // and busy flag are reset after it.
        TalkManager.stopTalk()
        clusterOverlay.onDestroy()
        super.onDestroy()
        AppUtils.imageCache?.evictAll()
        val rotateIcon = binding.rotateIcon
        // Resetting the shared flag lets the next screen start its rotate animation.
        AppUtils.busy = false
        rotateIcon.clearAnimation()
        if (multiMonitorPopup.isShowing()) {
            multiMonitorPopup.dismiss()
        }
    }

    /**
     * Acts only when the location carries an errorCode extra; a nonzero code shows a toast and
     * stops. Code 0 stores the position and then either moves the marker or, before
     * settingsPrompted is set, fits the map to the start point and the current position.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location?.extras != null) {
            val extras = location.extras!!
            val errorCode = extras.get("errorCode")
            if (errorCode != null) {
                if (errorCode != 0) {
                    com.bumptech.glide.AppSession.showToastOf(this, errorCode)
                    return
                }
                currentLocation = LatLng(location.latitude, location.longitude)
                if (settingsPrompted) {
                    if (locationMarker == null) {
                        locationMarker = MapUtil.addMarkerWithIcon(map2, currentLocation!!, R.mipmap.ic_car_marker)
                    } else {
                        locationMarker!!.setPosition(currentLocation)
                    }
                } else {
                    pendingFit = false
                    binding.loadingView.setVisibility(View.VISIBLE)
                    mInfoVB.panel.setVisibility(View.GONE)
                    viewModel
                    // The bounds cover both points, so a start at (30.0, 120.0) and a location at
                    // (30.1, 120.2) give bounds spanning both, shown with 300 padding.
                    val points = listOf(startPoint!!, currentLocation!!)
                    val boundsBuilder = LatLngBounds.builder()
                    for (point in points) {
                        boundsBuilder.include(point)
                    }
                    val bounds = boundsBuilder.build()
                    MapUtil.zoomToBounds(map2, bounds, 300)
                    if (locationMarker == null) {
                        locationMarker = MapUtil.addMarkerWithIcon(map2, currentLocation!!, R.mipmap.ic_car_marker)
                    } else {
                        locationMarker!!.setPosition(currentLocation)
                    }
                    // The marker always exists at this point, because the branch above creates it
                    // if needed.
                    locationMarker!!.showInfoWindow()
                    locationCallback?.updateDistanceText()
                }
            }
        }
    }

    /**
     * 切到后台时停止定时刷新
     */
    override fun onPause() {
        super.onPause()
        // The timer subscription is disposed only if still live, then always cleared, so
        // onResume's restartTimer starts from null.
        val disposable = viewModel.timerSubscription
        if (disposable != null && !disposable.isDisposed) {
            viewModel.timerSubscription?.dispose()
        }
        viewModel.timerSubscription = null
        paused = true
    }

    /**
     * 返回页面时，如有待刷新则重新开始定时刷新
     */
    override fun onResume() {
        super.onResume()
        // Returning from the background restarts the timer only if a refresh was marked pending;
        // otherwise it stays stopped.
        if (paused && pendingRefresh) {
            paused = false
            viewModel.restartTimer()
        }
        operInfoAdapter.setList(FunInfoRegistry.applyCheckable(ViewMode.CAS))
    }

    fun refreshCarList() {
        // Rebuilds the car info rows from the view model's current detail each time it is called.
        carInfoAdapter.setList(GpsColumnConfig.buildLocationStatuses(viewModel.currentDetail))
    }

    /**
     * 根据跟随模式切换按钮可见性
     */
    fun updateModeViews() {
        // The exit and follow buttons are always in opposite states, chosen by
        // viewModel.followMode.
        binding.exitButton.setVisibility(if (viewModel.followMode) View.GONE else View.VISIBLE)
        binding.followButton.setVisibility(if (viewModel.followMode) View.VISIBLE else View.GONE)
    }

    /**
     * Inner class so each row can read viewModel.showPlate; it starts with no data.
     */
    inner class AllAdapter : BaseQuickAdapter<GpsDetail, BaseViewHolder>(
        R.layout.fragment_multi_vehicle,
        null
    ) {
        override fun convert(holder: BaseViewHolder, item: GpsDetail) {
            // Rows show the plate or the car name by the same flag that sets plateLabel in
            // initViews.
            holder.setText(R.id.carplate, if (viewModel.showPlate) item.carPlate else item.carName)
            val imageView = holder.getView<ImageView>(R.id.op_icon)
            ViewUtils.loadUrl(
                context,
                item.iconLink,
                imageView
            )
        }
    }

}
