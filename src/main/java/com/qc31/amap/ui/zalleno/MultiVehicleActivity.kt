/*
 * Shows many vehicles on one map and chooses in onMapReady between three entry modes: a group
 * filter passed in the intent, a team id passed in the intent, or the whole fleet (or a team
 * picker when the fleet is too large). initViews binds the panels, fills the list adapters and
 * subscribes to the view model's LiveData, its toast stream and the talk state streams, all ended
 * with the activity's lifecycle. initData and onMapReady attach click handlers, whose behaviour
 * sits in helper objects chosen by an index. The view model's timer drives refreshes; it is
 * cancelled in onPause and restarted in onResume only under the flags checked there. Each location
 * fix places or moves a position marker, and while settingsPrompted is false it also zooms to
 * frame firstLatLng together with the device.
 */
package com.qc31.amap.ui.zalleno

import app.di.ViewUtils
import app.dispatch.StringUtils
import app.choose.LambdaObserver
import car.ClusterIconProvider
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import app.zalleno.map.BitmapLruCache
import app.zalleno.map.ClusterClickListener
import app.zalleno.map.DistanceViewHolder
import app.zalleno.map.GpsViewModel
import app.zalleno.map.MultiFlagResetListener
import app.zalleno.map.MultiVehicleActionHandler
import app.zalleno.map.MultiVehicleCallback
import app.zalleno.map.MultiVehicleClickListener
import app.zalleno.map.MultiVehicleEventConsumer
import app.zalleno.map.MultiVehicleInfoWindowAdapter
import app.zalleno.map.MultiVehicleTask
import app.zalleno.map.MultiVehicleViewFactory
import app.zalleno.map.NaviInfoWindowListener
import app.zalleno.map.ShowPopupTask
import app.config.AppSettings
import app.dialog.ApiService
import app.realvideo.TalkManager
import app.util2.AppFlags
import app.util2.AppUtils
import app.locale.ResultCallbackAdapter
import cache.MemoryCache
import app.util3.logMessage
import app.util3.playAnimation
import app.util2.CarReportUploader
import app.core.VideoHostPool
import app.binding3.MultiStateBinding
import databinding.CarsMonitorBinding
import app.binding4.ScrollListBinding
import app.map2.LocationMapActivity
import app.map.cluster.ClusterManager
import app.storage.MmkvHolder
import autodispose2.autoDispose
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup3
import com.qc31.gd_gps.ui.popup.MapMorePopup
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.activity.result.contract.ActivityResultContracts
class MultiVehicleActivity : LocationMapActivity<CarsMonitorBinding>(CarsMonitorBinding::inflate) {

    /**
     * getMapBinding returns apiService, so calling it creates the intercom service on first use.
     */
    companion object {
        /** The first index of the screen's lists (its helpers' marker constant). */
        const val DEFAULT_INDEX = 0

        /** The intercom dialog, for the talk handlers. */
        @JvmStatic
        fun getMapBinding(activity: MultiVehicleActivity): ApiService = activity.apiService
    }

    /**
     * Both bindings are bound in initViews over the same root view; reading either one before
     * initViews throws UninitializedPropertyAccessException.
     */
    lateinit var mOperaVB: MultiStateBinding
    lateinit var mInfoVB: ScrollListBinding
    var placeholderView: View? = null
    var loadingView: View? = null
    /**
     * After a fix in the framing branch of onMyLocationChange, refreshDistance is called on this
     * holder; when it is null nothing is refreshed.
     */
    var pendingCallback: DistanceViewHolder? = null
    var bitmapCache: BitmapLruCache? = null
    /**
     * onPause sets paused; onResume clears it and restarts the timer only when pendingRefresh is
     * also true. This pendingRefresh is separate from the view model's pendingRefresh, which
     * updateTreeViews reads.
     */
    var paused = false
    var pendingRefresh = false
    var locationFixed = false
    /**
     * Force-unwrapped in onMyLocationChange whenever settingsPrompted is false, so it must be set
     * before a fix arrives in that state.
     */
    var firstLatLng: LatLng? = null
    var currentLatLng: LatLng? = null
    var locationMarker: Marker? = null
    var followCar = true
    /**
     * Starts from AppSettings.mapCarOpen. onMapReady reads it to decide whether listView1 is shown
     * and filled, and to set icon6's selected state.
     */
    var infoExpanded = AppSettings.mapCarOpen
    /**
     * Set to true whenever a group or a team is put on screen.
     */
    var cameraLocked = true

    /**
     * Each of these holders is built by MultiVehicleViewFactory with an index that picks what it
     * creates. The typed getters below cast their values, so a value of a different type throws
     * ClassCastException on first access.
     */
    val firstLazy: Lazy<Any> = lazy(MultiVehicleViewFactory(this, 0))
    val mapMorePopup by lazy { MapMorePopup(this@MultiVehicleActivity) }
    val multiMonitorPopup by lazy { MultiMonitorPopup(this@MultiVehicleActivity) }
    val secondLazy: Lazy<Any> = lazy(MultiVehicleViewFactory(this, 7))
    val thirdLazy: Lazy<Any> = lazy(MultiVehicleViewFactory(this, 8))
    /**
     * The cluster manager is created on first use, which happens in onMapReady. onDestroy calls
     * its onDestroy.
     */
    val mapOverlay: ClusterManager by lazy(MultiVehicleViewFactory(this, 9))
    val vehicleViewModel: GpsViewModel by viewModels()
    val carInfoAdapter by lazy { CarInfoAdapter() }
    val fourthLazy: Lazy<Any> = lazy(MultiVehicleViewFactory(this, 1))
    val fifthLazy: Lazy<Any> = lazy(MultiVehicleViewFactory(this, 2))
    val sixthLazy: Lazy<Any> = lazy(MultiVehicleViewFactory(this, 3))
    /**
     * viewModels() returns a Lazy here, so the view model is not created until value is read.
     */
    val teamViewModelProvider = viewModels<CarReportUploader>()
    val carAdapter = CarAdapter()
    val infoWindowAdapter = MultiVehicleInfoWindowAdapter(this)
    val allAdapter = AllAdapter()

    /**
     * Registered while the activity is being constructed, before it is started, as the result API
     * requires. Results go through ResultCallbackAdapter to MultiVehicleActionHandler with index
     * 0.
     */
    val teamPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(MultiVehicleActionHandler(this, 0), 1))
    val moreMenuListener = MultiVehicleClickListener(this, 7)
    /**
     * Divides the heap limit by 10240. For a 256 MB heap, 268435456 / 10240 gives 26214;
     * onMapReady uses this value to size bitmapCache.
     */
    val cacheSize = (Runtime.getRuntime().maxMemory() / 10240).toInt()

    /**
     * Runs each time an instance is constructed and replaces the shared MemoryCache.lruCache;
     * onDestroy evicts that cache. For a 256 MB heap the size is 262144 / 8 = 32768.
     */
    init {
        // Shared cache sized to an eighth of the maximum heap, in KB
        val cacheMax = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
        MemoryCache.lruCache = BitmapLruCache(cacheMax, 7)
    }

    val apiService: ApiService by lazy(MultiVehicleViewFactory(this, 4))
    /**
     * lazyOf wraps a value that already exists, so reading talkDialog creates apiService at once.
     */
    val talkDialog: Lazy<ApiService> get() = lazyOf(apiService)
    val operInfoAdapter by lazy { OperInfoAdapter(ViewMode.CAS) }

    /**
     * The two bindings are bound first because the later steps use mInfoVB. LiveData observers
     * follow this activity's lifecycle, and the Rx streams are ended through autoDispose with
     * scopeProvider.
     */
    override fun initViews() {
        mOperaVB = MultiStateBinding.bind(binding.root)
        mInfoVB = ScrollListBinding.bind(binding.root)
        ImmersionBar.with(this, false).titleBar(binding.toolbarView).init()
        VideoHostPool.releaseClients()
        // The bottom bar stays hidden until one of the modes in onMapReady shows it.
        binding.bottomBar.visibility = View.GONE
        // The stored map type defaults to 1. With type 1 the label is set to map_satellite, and
        // with any other value to map_normal.
        if (MmkvHolder.defaultMMKV.decodeInt("mapType", 1) == 1) {
            binding.mapTypeText.setText(R.string.map_satellite)
        } else {
            binding.mapTypeText.setText(R.string.map_normal)
        }
        // The traffic label text depends on showPlate, which is the flag the car list rows also
        // read.
        if (vehicleViewModel.showPlate) {
            binding.trafficText.setText(R.string.map_pull)
        } else {
            binding.trafficText.setText(R.string.map_describe)
        }
        mapMorePopup.clickListener = moreMenuListener
        binding.carRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.carRecyclerView.adapter = allAdapter
        allAdapter.setOnItemClickListener(MultiVehicleActionHandler(this, 2))
        // Toasts are moved to the main thread before MultiVehicleEventConsumer with index 4
        // handles them.
        vehicleViewModel.observeToast().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(MultiVehicleEventConsumer(this, 4))
        // Six LiveData streams are observed, each through MultiVehicleCallback with indices 7 to
        // 12. They follow this activity's lifecycle, so they need no manual removal.
        vehicleViewModel.carListData.observe(this, LambdaObserver(MultiVehicleCallback(this, 7), 1))
        vehicleViewModel.trackLiveView.observe(this, LambdaObserver(MultiVehicleCallback(this, 8), 1))
        vehicleViewModel.gpsDetailLive.observe(this, LambdaObserver(MultiVehicleCallback(this, 9), 1))
        vehicleViewModel.legendData.observe(this, LambdaObserver(MultiVehicleCallback(this, 10), 1))
        vehicleViewModel.countdownView.observe(this, LambdaObserver(MultiVehicleCallback(this, 11), 1))
        vehicleViewModel.loadingStateView.observe(this, LambdaObserver(MultiVehicleCallback(this, 12), 1))
        mInfoVB.listView1.layoutManager = LinearLayoutManager(this)
        mInfoVB.listView1.adapter = carInfoAdapter
        mInfoVB.icon4.visibility = View.GONE
        // Six columns per row for the function icons.
        mInfoVB.listView2.layoutManager = GridLayoutManager(this, 6)
        mInfoVB.listView2.adapter = operInfoAdapter
        // The list is filled from the same registry again on every onResume.
        operInfoAdapter.setList(FunInfoRegistry.itemsFor(ViewMode.CAS))
        operInfoAdapter.setOnItemClickListener(MultiVehicleActionHandler(this, 3))
        // The first three talk streams have no observeOn, so their consumers run on the thread
        // that emits. Only clientCheckObserver is moved to the main thread.
        TalkManager.primaryStateObserver.autoDispose(scopeProvider).subscribe(MultiVehicleEventConsumer(this, 0))
        TalkManager.secondaryStateObserver.autoDispose(scopeProvider).subscribe(MultiVehicleEventConsumer(this, 1))
        TalkManager.clientStateObserver.autoDispose(scopeProvider).subscribe(MultiVehicleEventConsumer(this, 2))
        TalkManager.clientCheckObserver.observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(MultiVehicleEventConsumer(this, 3))
    }

    override fun initData() {
        // Each view gets MultiVehicleClickListener with its own index: 6 and 8 to 18 here, and 0
        // to 5 in onMapReady.
        binding.zoomInButton.setOnClickListener(MultiVehicleClickListener(this, 6))
        binding.tipView.setOnClickListener(MultiVehicleClickListener(this, 10))
        binding.zoomOutButton.setOnClickListener(MultiVehicleClickListener(this, 11))
        binding.moreButton.setOnClickListener(MultiVehicleClickListener(this, 12))
        binding.bottomBar.setOnClickListener(MultiVehicleClickListener(this, 13))
        binding.trafficButton.setOnClickListener(MultiVehicleClickListener(this, 14))
        binding.mapTypeText.setOnClickListener(MultiVehicleClickListener(this, 15))
        binding.trafficText.setOnClickListener(MultiVehicleClickListener(this, 16))
        binding.infoPanelToggle.setOnClickListener(MultiVehicleClickListener(this, 17))
        binding.titleView.setOnClickListener(MultiVehicleClickListener(this, 18))
        binding.label1.setOnClickListener(MultiVehicleClickListener(this, 8))
        binding.searchButton.setOnClickListener(MultiVehicleClickListener(this, 9))
        ViewUtils.onClick(binding.teamButton, MultiVehicleCallback(this, 5))
    }

    /**
     * Applies stored settings to the map and wires the cluster overlay first. It then picks the
     * entry mode from the intent, applies tree mode on top, and attaches the panel handlers last.
     */
    override fun onMapReady() {
        MapUtil.setMapControls(map2, false)
        mapMorePopup.setRecordingState(vehicleViewModel.showSpeed)
        mapMorePopup.setSatelliteSelected(vehicleViewModel.autoShowPopup)
        map2.setInfoWindowAdapter(infoWindowAdapter)
        // Both the button state and the map read the same isTraffic value, which defaults to true,
        // so they start in agreement.
        binding.trafficButton.isSelected = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
        map2.isTrafficEnabled = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
        map2.mapType = MmkvHolder.defaultMMKV.decodeInt("mapType", 1)
        val carIconDrawable = ContextCompat.getDrawable(this, R.drawable.img_carlink)
        // A new bitmap cache sized by cacheSize is built each time the map becomes ready.
        bitmapCache = BitmapLruCache(cacheSize, 0)
        mapOverlay.setShowSpeed(vehicleViewModel.showSpeed)
        mapOverlay.iconProvider = ClusterIconProvider(carIconDrawable, this, 2)
        mapOverlay.clusterClickListener = ClusterClickListener(this)
        map2.setOnInfoWindowClickListener(NaviInfoWindowListener(this, 0))
        // A non-empty group_monitor takes precedence over teamId. An empty extra is treated the
        // same as a missing one.
        val parentId = intent.getStringExtra("teamId")
        val groupMonitor = intent.getStringExtra("group_monitor")
        // Group mode does what showTeamInfo does, but it puts the filter in categoryFilter and
        // leaves searchText empty. For group "North" and carNum "12" the title reads "North
        // (12)".
        if (groupMonitor != null && groupMonitor.length != 0) {
            val carNum = intent.getStringExtra("carNum") ?: ""
            vehicleViewModel.selectedCarId = ""
            mapOverlay.clusterId = ""
            vehicleViewModel.pendingReset = false
            vehicleViewModel.searchText = ""
            vehicleViewModel.categoryFilter = groupMonitor
            vehicleViewModel.startTimer()
            binding.label1.visibility = View.GONE
            val title = StringUtils.joinParts(groupMonitor, "  (", carNum, ")")
            binding.titleText.text = title
            binding.titleView.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
            mOperaVB.operaPanel.visibility = View.GONE
            mInfoVB.panel.visibility = View.GONE
            binding.loadingPanel.visibility = View.VISIBLE
            val identifier = binding.locationButton
            logMessage("***************   ", "    ************", AppUtils.busy)
            // AppUtils.busy stops the location button animation from being started twice;
            // onDestroy sets it back to false.
            if (!AppUtils.busy) {
                identifier.playAnimation(R.anim.navi_map_com5, false)
                AppUtils.busy = true
            }
            cameraLocked = true
            binding.tipView.visibility = View.INVISIBLE
            binding.panel.visibility = View.GONE
            binding.infoPanelToggle.visibility = View.GONE
        } else if (parentId != null && parentId.length != 0) {
            val teamName = intent.getStringExtra("teamName") ?: ""
            val parentName = intent.getStringExtra("carNum") ?: ""
            showTeamInfo(parentId, teamName, parentName)
            binding.tipView.visibility = View.INVISIBLE
            binding.panel.visibility = View.GONE
            binding.infoPanelToggle.visibility = View.GONE
        } else {
            // Fleet mode depends on the online count. With 0 it only shows a toast. With 1 to 300
            // it reloads every car. With more than 300 (for example 301) it opens the team picker.
            val onlineCount = AppSession.carCount
            if (onlineCount == 0) {
                AppSession.showToast(this, R.string.share_str_z46)
            } else if (onlineCount <= 300) {
                vehicleViewModel.resetAndReload()
                binding.titleView.visibility = View.VISIBLE
                binding.bottomBar.visibility = View.VISIBLE
                val suffix = getString(R.string.all_openlock)
                // For a count of 42 the title is the all_openlock string followed by "  (42)".
                val title = "" + suffix + "  (" + AppSession.carCount + ")"
                binding.titleText.text = title
                binding.loadingPanel.visibility = View.VISIBLE
                val identifier = binding.locationButton
                logMessage("***************   ", "    ************", AppUtils.busy)
                if (!AppUtils.busy) {
                    identifier.playAnimation(R.anim.navi_map_com5, false)
                    AppUtils.busy = true
                }
                if (vehicleViewModel.autoShowPopup) {
                    // The popup is posted 400 ms later, which gives the toggle view time to be
                    // laid out.
                    binding.infoPanelToggle.postDelayed(ShowPopupTask(this, 0), 400L)
                }
            } else {
                launchTeamPicker()
                if (vehicleViewModel.autoShowPopup) {
                    binding.infoPanelToggle.postDelayed(ShowPopupTask(this, 1), 400L)
                }
            }
        }
        // Tree mode runs after the mode choice and overrides it: it hides the bottom bar, shows
        // the team button and sets the view model flag that updateTreeViews reads.
        if (AppSettings.isTreeOpen) {
            vehicleViewModel.pendingRefresh = true
            vehicleViewModel.loadCarList()
            binding.bottomBar.visibility = View.GONE
            binding.teamButton.visibility = View.VISIBLE
        }
        // Set on every path, so fixes that arrive after the map is ready only place or move the
        // marker.
        settingsPrompted = true
        binding.root.postDelayed(MultiVehicleTask(this, 0), 200L)
        mOperaVB.operaImage.setOnClickListener(MultiVehicleClickListener(this, 0))
        ViewUtils.onClick(mOperaVB.operaText, MultiVehicleCallback(this, 0))
        ViewUtils.onClick(mOperaVB.operaIcon, MultiVehicleCallback(this, 1))
        ViewUtils.onClick(mOperaVB.operaView, MultiVehicleCallback(this, 2))
        mOperaVB.operaButton.setOnClickListener(MultiVehicleClickListener(this, 1))
        // MultiFlagResetListener with index 0 runs when the multi-monitor popup is dismissed.
        multiMonitorPopup.setOnDismissListener(MultiFlagResetListener(0))
        // icon5 is hidden for one particular server host and shown for all others.
        if (AppSession.host.equals("203.0.113.10")) {
            mInfoVB.icon5.visibility = View.GONE
        } else {
            mInfoVB.icon5.visibility = View.VISIBLE
        }
        mInfoVB.icon6.isSelected = infoExpanded
        // When the panel starts expanded, its list is filled right away from the current detail.
        if (infoExpanded) {
            refreshCarList()
            mInfoVB.listView1.visibility = View.VISIBLE
        } else {
            mInfoVB.listView1.visibility = View.GONE
        }
        mInfoVB.icon6.setOnClickListener(MultiVehicleClickListener(this, 2))
        ViewUtils.onClick(mInfoVB.icon3, MultiVehicleCallback(this, 3))
        ViewUtils.onClick(mInfoVB.icon2, MultiVehicleCallback(this, 4))
        mInfoVB.icon4.setOnClickListener(MultiVehicleClickListener(this, 3))
        mInfoVB.icon5.setOnClickListener(MultiVehicleClickListener(this, 4))
        mInfoVB.icon1.setOnClickListener(MultiVehicleClickListener(this, 5))
    }

    /**
     * Talk is stopped and the overlay destroyed before super.onDestroy. After it, the shared cache
     * is emptied and busy is reset, so the next instance can play the animation again.
     */
    override fun onDestroy() {
        TalkManager.stopTalk()
        mapOverlay.onDestroy()
        super.onDestroy()
        MemoryCache.lruCache?.evictAll()
        val identifier = binding.locationButton
        AppUtils.busy = false
        identifier.clearAnimation()
        if (multiMonitorPopup.isShowing) {
            multiMonitorPopup.dismiss()
        }
    }

    /**
     * Uses the errorCode from the fix's extras. A missing code means the fix is ignored, a
     * non-zero code shows a toast, and 0 updates the position.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location == null || location.extras == null) {
            return
        }
        val errorCode = location.extras!!["errorCode"]
        if (errorCode == null) {
            return
        }
        if (errorCode != 0) {
            AppSession.showToastOf(this, errorCode)
            return
        }
        currentLatLng = LatLng(location.latitude, location.longitude)
        // When settingsPrompted is true the marker is only placed or moved. Otherwise the code
        // also shows the info panel, zooms with padding 300 to the bounds of firstLatLng and the
        // device, opens the marker's info window and refreshes the distance.
        if (settingsPrompted) {
            if (locationMarker == null) {
                locationMarker =
                    MapUtil.addMarkerWithIcon(map2, currentLatLng!!, R.drawable.my_position_02)
            } else {
                locationMarker!!.setPosition(currentLatLng)
            }
        } else {
            locationFixed = false
            binding.infoPanel.visibility = View.VISIBLE
            mInfoVB.panel.visibility = View.GONE
            MapUtil.zoomToBounds(map2, vehicleViewModel.boundsOf(firstLatLng!!, currentLatLng!!), 300)
            if (locationMarker == null) {
                locationMarker =
                    MapUtil.addMarkerWithIcon(map2, currentLatLng!!, R.drawable.my_position_02)
            } else {
                locationMarker!!.setPosition(currentLatLng)
            }
            // The info window is drawn by infoWindowAdapter, which onMapReady sets on the map.
            locationMarker!!.showInfoWindow()
            pendingCallback?.refreshDistance()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling the timer stops periodic refreshes while the screen is not visible.
        vehicleViewModel.cancelTimer()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused && pendingRefresh) {
            paused = false
            vehicleViewModel.startTimer()
        }
        // Rebuilt on every resume, so changes made on other screens show up here.
        operInfoAdapter.setList(FunInfoRegistry.itemsFor(ViewMode.CAS))
    }

    /**
     * AppFlags.useTeamCars picks which picker to open. Both get isMap = true, and both results
     * come back through teamPickerLauncher.
     */
    fun launchTeamPicker() {
        if (AppFlags.useTeamCars) {
            val intent = Intent(this, TeamsActivity::class.java)
            intent.putExtra("isMap", true)
            teamPickerLauncher.launch(intent)
        } else {
            val intent = Intent(this, ChooseTeamActivity::class.java)
            intent.putExtra("isMap", true)
            teamPickerLauncher.launch(intent)
        }
    }

    fun refreshCarList() {
        // Rebuilds the status rows from the view model's currentDetail and replaces the whole
        // list.
        carInfoAdapter.setList(GpsColumnConfig.buildLocationStatuses(vehicleViewModel.currentDetail))
    }

    /**
     * Clears the selected car, the cluster id and pendingReset, puts the team id in searchText and
     * starts the timer. It then shows the title and bottom bar, hides the panels and shows the
     * loading panel.
     */
    fun showTeamInfo(teamId: String, teamName: String, carNum: String) {
        vehicleViewModel.selectedCarId = ""
        mapOverlay.clusterId = ""
        vehicleViewModel.pendingReset = false
        vehicleViewModel.searchText = teamId
        vehicleViewModel.startTimer()
        binding.label1.visibility = View.GONE
        val title = StringUtils.joinParts(teamName, "  (", carNum, ")")
        binding.titleText.text = title
        binding.titleView.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        mOperaVB.operaPanel.visibility = View.GONE
        mInfoVB.panel.visibility = View.GONE
        binding.loadingPanel.visibility = View.VISIBLE
        val identifier = binding.locationButton
        logMessage("***************   ", "    ************", AppUtils.busy)
        if (!AppUtils.busy) {
            identifier.playAnimation(R.anim.navi_map_com5, false)
            AppUtils.busy = true
        }
        cameraLocked = true
    }

    fun updateOperaVisibility() = updateTreeViews()

    /** The refresh that MultiVehicleTask posts after the map is ready. */
    fun update() = updateTreeViews()

    /** The speed and start-mileage titles of the detail panel (fifthLazy, sixthLazy). */
    val speedLabel: Lazy<Any> get() = fifthLazy
    val preMileLabel: Lazy<Any> get() = sixthLazy

    /** The cars-by-state popup (thirdLazy) and the legend popup (firstLazy). */
    val vehiclesPopup: CarsPopup get() = thirdLazy.value as CarsPopup
    val legendPopup: LegendPopup3 get() = firstLazy.value as LegendPopup3

    /** The drivers chooser (secondLazy). */
    @Suppress("UNCHECKED_CAST")
    val driversPopup: Lazy<DriversPopup>
        get() = secondLazy as Lazy<DriversPopup>

    /**
     * The bottom bar and the team button are always shown in turn, never together: tree mode
     * (pendingRefresh) shows only the team button.
     */
    fun updateTreeViews() {
        binding.bottomBar.visibility = if (!vehicleViewModel.pendingRefresh) View.VISIBLE else View.GONE
        binding.teamButton.visibility = if (vehicleViewModel.pendingRefresh) View.VISIBLE else View.GONE
    }

    /**
     * Declared inner so that rows can read vehicleViewModel.showPlate.
     */
    inner class AllAdapter : BaseQuickAdapter<GpsDetail, BaseViewHolder>(R.layout.fragment_multi_vehicle) {

        override fun convert(holder: BaseViewHolder, item: GpsDetail) {
            // showPlate is read only when a row is bound, so after it changes the rows show the
            // new choice only once they are bound again.
            holder.setText(R.id.fragment_multi_vehicle_text_view, if (vehicleViewModel.showPlate) item.carPlate else item.carName)
            val view = holder.getView<ImageView>(R.id.iconImage)
            ViewUtils.loadUrl(context, item.iconLink, view)
            // The row's second plate line is RegionMapActivity's; this list shows one.
            holder.setGone(com.qc31.gd_gps.R.id.carplate, true)
        }
    }
}
