/*
 * Drives a vehicle-monitoring map screen. It binds the operation bar and info list views, wires
 * buttons to numbered listener objects, and subscribes to GpsViewModel LiveData, the
 * unread-message stream and intercom state streams. Those listener and callback classes read the
 * activity's public fields, aliases and lazy popups. A lifecycle observer pairs with onPause to
 * stop and restart the view model's timer and to post delayed tasks. The car count decides whether
 * every car loads at once or a team must be picked first.
 */
package com.qc31.amap.ui.mode

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.playAnimation
import app.map2.LocationMapActivity
import car.ClusterIconProvider
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import app.map.cluster.ClusterManager
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAdapter
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.popup.MapMorePopup
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup
import com.qc31.gd_gps.ui.popup.CarsPopup
import app.callbacks.CarPickCallback
import com.qc31.gd_gps.ui.popup.LegendPopup3
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import app.zalleno.map.PopupDismissHandler
import app.util2.AppFlags
import app.util2.AppUtils
import app.util2.CarReportUploader
import app.util2.MenuManager
import compat.ColorCompat
import app.config.AppSettings
import app.binding4.CarsBinding
import app.binding4.ScrollListBinding
import app.dispatch2.NotifyPermissionTask
import app.di.ViewUtils.createUnsafeLazy
import ext.loadUrl
import ext.onClick
import app.locale.Logger
import app.media.MediaFiles
import app.massage.SystemMessageCache
import app.zalleno.map.BitmapLruCache
import app.zalleno.map.GpsViewModel
import app.zalleno.map.MultiFlagResetListener
import app.zalleno.map.NaviInfoWindowListener
import app.binding3.MultiStateBinding
import app.util.ViewBindings.permissionRequest
import app.dialog.ApiService
import app.ui.factory.ModeAdapterSupplier
import com.qc31.gd_gps.ui.popup.UpdatePopup
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import app.dialog.MessagePopup2
import app.dialog.DriverListPopup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import autodispose2.AutoDispose.autoDisposable
import app.util2.AppUtils.imageCache
import app.storage.MmkvHolder
import app.realvideo.TalkManager
import app.vehicle.ActivityCarsModeInflater
import app.vehicle.CarsInfoWindowAdapter
import app.vehicle.CarsInfoWindowHolder
import app.vehicle.CarsModeAction as CarsModeCallback
import app.vehicle.CarsModeClickListener
import app.vehicle.CarsModeEventConsumer
import app.vehicle.CarsModeListener
import app.vehicle.ClusterMarkerListener
import app.vehicle.CarsModeTaskRunnable
import app.core.VideoHostPool
import java.util.Locale

import androidx.activity.result.contract.ActivityResultContracts
/**
 * Extends LocationMapActivity with the CarsBinding inflater. map2, binding, autoDisposeScope,
 * settingsPrompted and onMyLocationChange are not declared here and are used as inherited members.
 */
class CarsModeActivity : LocationMapActivity<CarsBinding>(ActivityCarsModeInflater) {

    /**
     * Bound only in initViews, so reading mOperaVB or mInfoVB before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOperaVB: MultiStateBinding
    lateinit var mInfoVB: ScrollListBinding
    var bannerView: View? = null
    var panelView: View? = null
    /**
     * onMyLocationChange calls bindDistance on this holder after showing the marker's info window;
     * while it is null that step is skipped.
     */
    var locationCallback: CarsInfoWindowHolder? = null
    /**
     * Ensures the guide task (CarsModeTaskRunnable 3) is posted at most once per activity
     * instance.
     */
    var guideShown = false
    var iconCache: BitmapLruCache? = null
    var arrearsNotice: ArrearsNotice? = null
    /**
     * Set by onPause. The resume observer restarts the timer only when this and resumedOnce are
     * both true, so the very first resume never restarts it.
     */
    var wasPaused = false
    var resumedOnce = false
    /**
     * The setter is renamed because the following alias's setter would otherwise get the same JVM
     * name, setFollowing.
     */
    @set:JvmName("setFollowingProperty") var isFollowing = false
    /**
     * Dereferenced with !! in onMyLocationChange while settingsPrompted is false, so it must be
     * set before a fix arrives in that state.
     */
    var startLatLng: LatLng? = null
    var currentLatLng: LatLng? = null
    /**
     * Created on the first successful fix and only moved afterwards, so at most one own-location
     * marker exists.
     */
    var locationMarker: Marker? = null
    /**
     * Setter renamed for the same clash reason as isFollowing, here against firstLoad.
     */
    @set:JvmName("setFirstLoadProperty") var isFirstLoad = true
    // 信息列表是否展开
    var listExpanded: Boolean = AppSettings.mapCarOpen
    var mapVisible = true
    // The names the activity's listeners (app.vehicle) read its state by.
    val infoBinding: ScrollListBinding get() = mInfoVB
    val operaBinding: MultiStateBinding get() = mOperaVB
    /**
     * Both aliases read and write the same backing flags as isFirstLoad and isFollowing. Their
     * setters carry their own JVM names, so neither pair of properties collides.
     */
    var firstLoad: Boolean get() = isFirstLoad; @JvmName("setFirstLoadAlias") set(value) { isFirstLoad = value }
    var following: Boolean get() = isFollowing; @JvmName("setFollowingAlias") set(value) { isFollowing = value }
    /**
     * Popups below are built on first access, not during construction, so a session that never
     * opens one never creates it.
     */
    val cameraHelper: Lazy<Any?> = createUnsafeLazy { LegendPopup3(this) }
    /**
     * The getter is renamed so it does not collide with the explicit getMapMorePopup() accessor
     * further down. The same pattern is used for overlayController, carsViewModel, mapControls and
     * operInfoAdapter.
     */
    @get:JvmName("getMapMorePopupProperty") val mapMorePopup by createUnsafeLazy { MapMorePopup(this) }
    val multiMonitorPopup by createUnsafeLazy { MultiMonitorPopup(this) }
    val vehicleListLazy: Lazy<Any?> = createUnsafeLazy { DriversPopup(this) }
    val routeHelper = createUnsafeLazy { DriverListPopup(this, CarsModeCallback(this, 6)) }
    val alarmHelper: Lazy<Any?> = createUnsafeLazy {
        // The dismiss handler and pick callback are attached when the popup is built, so every
        // later use already has them.
        CarsPopup(this).also { it.setOnDismissListener(PopupDismissHandler(this, 1)); it.callback = CarPickCallback(this, it, 12) }
    }
    /**
     * Wraps map2 with clustering off. onMapReady then applies the view model's clusterEnabled
     * flag, so the first access belongs after the map exists.
     */
    @get:JvmName("getOverlayControllerProperty") val overlayController by createUnsafeLazy {
        ClusterManager(this, map2).apply {
            setClusterEnabled(false)
        }
    }
    // ViewModel
    @get:JvmName("getCarsViewModelProperty") val carsViewModel: GpsViewModel by viewModels()
    /**
     * Fed only by refreshCarInfo, from the view model's current detail.
     */
    private val carInfoAdapter by createUnsafeLazy { CarInfoAdapter() }

    init {
        // Registered during construction, so the observer is in place before the first onResume.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                readyToShow = true
                // 从后台返回时重新开始计时
                if (wasPaused && resumedOnce) {
                    wasPaused = false
                    getCarsViewModel().startTimer()
                }
                // The operation grid is rebuilt on every resume, so the checkable items from
                // FunInfoRegistry reflect any changes made while the screen was away.
                getOperInfoAdapter().setList(FunInfoRegistry.applyCheckable(ViewMode.CAS))
                binding.root.postDelayed(CarsModeTaskRunnable(this@CarsModeActivity, 1), 400)

                if (!resumedOnce) {
                    // 首次进入：延迟加载
                    resumedOnce = true
                    // Runs once per instance, 700 ms after the first resume. On that same resume
                    // the guide task fires sooner, at 500 ms, and only if the app reports first
                    // run and a loaded map.
                    binding.root.postDelayed(CarsModeTaskRunnable(this@CarsModeActivity, 2), 700)
                    if (!guideShown && AppSettings.isFirstRun && AppSettings.isMapLoaded) {
                        guideShown = true
                        binding.root.postDelayed(CarsModeTaskRunnable(this@CarsModeActivity, 3), 500)
                    }
                }
            }
        })
    }

    /**
     * Label strings are resolved on first use rather than at construction.
     */
    val nearbyHelper: Lazy<Any?> = createUnsafeLazy { getString(R.string.speed_label_speed) }
    val notifyHelper: Lazy<Any?> = createUnsafeLazy { getString(R.string.speed_label_pre_mile) }
    val teamViewModel: CarReportUploader by viewModels()
    val carAdapter = CarAdapter()
    private val infoWindowAdapter = CarsInfoWindowAdapter(this)
    /**
     * An inner class, so its rows read the activity's view model to choose between plate and name.
     */
    val allAdapter = AllAdapter()
    /**
     * Registered in a property initializer because Activity Result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val teamPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CarsModeListener(this, 1))

    private val morePopupListener = CarsModeClickListener(this, 5)
    /**
     * The heap limit in bytes divided by 10240; for example, a 268435456-byte heap gives 26214.
     * onMapReady uses it as the capacity of iconCache.
     */
    private val memorySize = (Runtime.getRuntime().maxMemory() / 10240).toInt()

    // 计算内存缓存为可用堆内存的1/8
    init {
        // The heap limit in KiB; for example, a 256 MiB heap gives 262144, and an eighth of that
        // is 32768.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 8
        // Stored in the shared AppUtils.imageCache, so each new instance replaces the previous
        // cache; onDestroy evicts it.
        imageCache = BitmapLruCache(cacheSize, 7)
    }

    // The intercom status dialog; cancelling it closes the talk session (ModeAdapterSupplier 27).
    @get:JvmName("getMapControlsProperty") val mapControls by createUnsafeLazy { ApiService(this, ModeAdapterSupplier(this)) }

    /**
     * Drives the six-column grid in listView2; the resume observer refreshes its list.
     */
    @get:JvmName("getOperInfoAdapterProperty") val operInfoAdapter by createUnsafeLazy { OperInfoAdapter(ViewMode.CAS) }

    // Loading框
    val noticePopup by createUnsafeLazy {
        // The arrears notice popup; CarsModeEventConsumer fills and shows it.
        MessagePopup2(this)
    }

    /**
     * Set back to true on every resume by the lifecycle observer.
     */
    var readyToShow = true

    // The unread system messages panel (CarsModeEventConsumer 7).
    val detailPanelLazy = createUnsafeLazy { MessagePopup(this) }

    val notifyDialogLazy = createUnsafeLazy { UpdatePopup(this) }

    /**
     * Binds views, restores persisted toggles, starts the permission and stream flow when tracking
     * is on, subscribes to view-model and intercom streams, and chooses the loading path from the
     * car count.
     */
    override fun initViews() {

        // 绑定操作栏与信息栏
        binding.let {
            // Both helper bindings bind to the same root, so their views are looked up inside the
            // main layout's hierarchy.
            mOperaVB = MultiStateBinding.bind(it.root)
            mInfoVB = ScrollListBinding.bind(it.root)
        }

        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBarView)
        }.init()


        // 一些状态的初始化
        binding.overlay.visibility = View.GONE

        // A stored mapType of 1, which is also the default when the key is absent, selects the
        // satellite label; any other value selects standard. onMapReady reads the same key with
        // the same default.
        if (MmkvHolder.defaultMMKV.decodeInt(
                "mapType",
                1
            ) == 1
        ) binding.mapTypeText.setText(R.string.label_map_type_satellite)
        else binding.mapTypeText.setText(R.string.label_map_type_standard)

        if (getCarsViewModel().showPlate) binding.modeText.setText(R.string.label_compact)
        else binding.modeText.setText(R.string.label_concise)

        Logger.log("++++++++++++++++++++++++++++initView    ${AppSettings.isTrackingOn}")

        // The first call creates the MapMorePopup lazily and hands it the shared click listener.
        getMapMorePopup().clickListener = morePopupListener
        // With tracking on, one specific account and host pair runs NotifyPermissionTask.
        // Otherwise the stream starts directly, or only after the notification permission check
        // when AppHelpers says it is needed.
        if (AppSettings.isTrackingOn) {
            if (AppSession.account == "sample_manager" && AppSession.host == "203.0.113.10"
            ) {
                NotifyPermissionTask(this).run()
            } else {
                Logger.log("+++++++++++++++++++++" + AppHelpers.needsNotificationPermission())
                if (AppHelpers.needsNotificationPermission()) {
                    requestNotificationPermission()
                } else MenuManager.runNumberStream()
            }
        }

        /**初始化列表**/
        //主列表数据
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = allAdapter
        // 设置监听
        allAdapter.setOnItemClickListener(CarsModeListener(this, 3))
        // The second consumer is RxJava's error handler. autoDisposable ends the subscription with
        // the activity's scope.
        SystemMessageCache.getUnreadFlow()
            .to(autoDisposable(autoDisposeScope))
            .subscribe(
                CarsModeEventConsumer(this, 7),
                CarsModeEventConsumer(this, 8)
            )

        // Moved to the main thread before the consumer runs, since it shows toast content.
        getCarsViewModel().observeToast()
            .observeOn(UiSchedulers.mainThread())
            .to(autoDisposable(autoDisposeScope)).subscribe(
                CarsModeEventConsumer(this, 9)
            )

        // Registered with the activity as LifecycleOwner, so updates arrive only while it is at
        // least STARTED and stop at destroy.
        getCarsViewModel().carListData.observe(this, CarsModeCallback(this, 0))
        getCarsViewModel().trackLiveView.observe(this, CarsModeCallback(this, 1))
        getCarsViewModel().gpsDetailLive.observe(this, CarsModeCallback(this, 2))
        getCarsViewModel().legendData.observe(this, CarsModeCallback(this, 3))
        getCarsViewModel().countdownView.observe(this, CarsModeCallback(this, 4))
        getCarsViewModel().loadingStateView.observe(this, CarsModeCallback(this, 5))

        /** 初始化列表 */
        mInfoVB.listView1.layoutManager = LinearLayoutManager(this)
        mInfoVB.listView1.adapter = this.carInfoAdapter
        mInfoVB.icon4.visibility = View.GONE

        // The operation icons are laid out six per row.
        mInfoVB.listView2.layoutManager = GridLayoutManager(this, 6)
        mInfoVB.listView2.adapter = this.getOperInfoAdapter()
        getOperInfoAdapter().apply {
            setList(FunInfoRegistry.applyCheckable(ViewMode.CAS))
        }.setOnItemClickListener(CarsModeListener(this, 0))

        // Three intercom streams are consumed on whichever thread emits them; only
        // clientCheckObserver below is moved to the main thread first.
        TalkManager.primaryStateObserver.to(autoDisposable(autoDisposeScope))
            .subscribe(CarsModeEventConsumer(this, 1))
        TalkManager.secondaryStateObserver.to(autoDisposable(autoDisposeScope))
            .subscribe(CarsModeEventConsumer(this, 2))
        TalkManager.clientStateObserver.to(autoDisposable(autoDisposeScope))
            .subscribe(CarsModeEventConsumer(this, 3))
        TalkManager.clientCheckObserver
            .observeOn(UiSchedulers.mainThread())
            .to(autoDisposable(autoDisposeScope))
            .subscribe(CarsModeEventConsumer(this, 4))

        // With 0 cars only a toast shows and nothing loads. With 1 to 300, for example 300, every
        // car reloads and the list controls appear. From 301 up the team picker opens instead.
        if (AppSession.carCount == 0) {
            AppSession.showToast(this, R.string.car_empty_msg)
        } else if (AppSession.carCount <= 300) {
            // 如果车辆数不超过300,则展示所有数据
            binding.let {
                getCarsViewModel().resetAndReload()
                it.listToggleButton.visibility = View.VISIBLE
                it.overlay.visibility = View.VISIBLE
                val title = getString(R.string.monitor_task_count)
                it.countText.text = "$title  (${AppSession.carCount})"


                val notice = binding.notice
                val logoImage = binding.logoImage

                notice.visibility = View.VISIBLE
                // AppUtils.busy is shared. The logo animation plays only when it is false, it is
                // set true here, and onDestroy resets it, so a second screen opened meanwhile
                // skips the animation.
                val currentBusy = AppUtils.busy
                Logger.log("***************   ${currentBusy}    ************")
                if (!currentBusy) {
                    logoImage.playAnimation(R.anim.out_in, false)
                    AppUtils.busy = true
                }
            }
        } else {// 如果车辆大于300，需要选择部门
            launchTeamPicker()
        }

        // Runs CarsModeTaskRunnable 6 after 400 ms when the view model's showPopup flag is set.
        if (getCarsViewModel().showPopup) binding.zoomButton.postDelayed(
            CarsModeTaskRunnable(this, 6), 400
        )

        // Enters show-all mode at startup. This leaves the same overlay and mapMoreLayout
        // visibility that refreshVisibility sets when showAll is true.
        if (AppSettings.isTreeOpen) {
            getCarsViewModel().showAll = true
            getCarsViewModel().postCarList()
            binding.overlay.visibility = View.GONE
            binding.mapMoreLayout.visibility = View.VISIBLE
        }

        // Hidden for one particular host and shown for every other.
        mInfoVB.icon5.visibility = if (AppSession.host == "203.0.113.20") View.GONE else View.VISIBLE
        // 顶部信息按钮（按持久化状态恢复）
        mInfoVB.icon6.isSelected = listExpanded
        if (listExpanded) {
            // The list is filled before it becomes visible, so it never flashes with stale rows.
            refreshCarInfo()
            mInfoVB.listView1.visibility = View.VISIBLE
        } else {
            mInfoVB.listView1.visibility = View.GONE
        }
        mInfoVB.icon6.setOnClickListener(CarsModeClickListener(this, 13))
        mInfoVB.icon3.onClick(CarsModeCallback(this, 16))
        mInfoVB.icon2.onClick(CarsModeCallback(this, 17))
        mInfoVB.icon4.setOnClickListener(CarsModeClickListener(this, 14))
        mInfoVB.icon5.setOnClickListener(CarsModeClickListener(this, 15))
        mInfoVB.icon1.setOnClickListener(CarsModeClickListener(this, 16))

        if (AppSession.host == "203.0.113.10" && AppSession.account != "sample_guest") {
            if (Build.BRAND.uppercase(Locale.getDefault()) == "VIVO") {
                AppSession.account == "sample_manager"
            }
        }
        binding.shortcutPanel.visibility = View.GONE
        // The title shows the signed-in account name.
        binding.titleView.text = AppSession.account
        // The account entry is hidden only for one specific host and account pair.
        if (AppSession.host == "203.0.113.10" && AppSession.account == "client_operator") {
            binding.accountEntry.visibility = View.GONE
        }

        //标题栏
        if (AppSession.companyId.isNotEmpty()) {
            // decodeFile returns null when the file is missing or unreadable; the existing avatar
            // then stays unchanged.
            val bitmap: Bitmap? = BitmapFactory.decodeFile(MediaFiles.bgLoginLogoPath)
            if (bitmap != null) {
                binding.avatarImage.setImageBitmap(bitmap)
            }
        }

        binding.moreButton.setOnClickListener(CarsModeClickListener(this, 0))
        binding.locateButton.onClick(CarsModeCallback(this, 7))
        binding.layerButton.onClick(CarsModeCallback(this, 8))
        binding.shortcutPanel.onClick(CarsModeCallback(this, 9))
        binding.searchBox.onClick(CarsModeCallback(this, 10))
        binding.accountEntry.onClick(CarsModeCallback(this, 11))
        binding.backToMyLocation.onClick(CarsModeCallback(this, 12))
        binding.centerButton.onClick(CarsModeCallback(this, 13))
        binding.fabButton.onClick(CarsModeCallback(this, 14))

    }

    /**
     * Attaches click listeners to the main page buttons. Each CarsModeClickListener index ties a
     * button to its own listener instance.
     */
    override fun initData() {
        // 主页面按钮的点击
        binding.searchButton.setOnClickListener(CarsModeClickListener(this, 1))
        binding.teamButton.setOnClickListener(CarsModeClickListener(this, 3))
        binding.cameraButton.setOnClickListener(CarsModeClickListener(this, 4))
        binding.overlay.setOnClickListener(CarsModeClickListener(this, 6))
        binding.trafficButton.setOnClickListener(CarsModeClickListener(this, 7))
        binding.mapTypeText.setOnClickListener(CarsModeClickListener(this, 8))
        binding.modeText.setOnClickListener(CarsModeClickListener(this, 9))
        binding.zoomButton.setOnClickListener(CarsModeClickListener(this, 10))
        binding.listToggleButton.setOnClickListener(CarsModeClickListener(this, 11))

        binding.settingsButton.setOnClickListener(CarsModeClickListener(this, 12))
        binding.backButton.setOnClickListener(CarsModeClickListener(this, 2))
        binding.mapMoreLayout.onClick(CarsModeCallback(this, 15))
    }

    /**
     * Configures the map once it is ready: controls, popup state, traffic and map type from MMKV,
     * the cluster manager's style and clicks, and the operation bar listeners.
     */
    override fun onMapReady() {
        MapUtil.setMapControls(map2, false)
        VideoHostPool.releaseClients()
        // Pushes the view model's cluster and popup flags into the more-popup, so its toggles
        // match the current map state.
        getMapMorePopup().setClusterState(getCarsViewModel().clusterEnabled)
        getMapMorePopup().setSatelliteSelected(getCarsViewModel().showPopup)
        map2.setInfoWindowAdapter(infoWindowAdapter)

        // 地图相关设置
        binding.trafficButton.isSelected = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
        // Traffic defaults to on when nothing is stored. The button's selected state and the map
        // read the same key, so they agree.
        map2.isTrafficEnabled = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
        map2.mapType = MmkvHolder.defaultMMKV.decodeInt(
            "mapType",
            1
        )

        val myCurrentLocation = ColorCompat.getDrawable(this, R.drawable.v_invest)
        // Sized from memorySize, which is computed once when the activity is constructed.
        iconCache = BitmapLruCache(memorySize, 3)

        // Replaces the disabled state the lazy ClusterManager was created with by the view model's
        // current setting.
        getOverlayController().setClusterEnabled(getCarsViewModel().clusterEnabled)
        getOverlayController().style = ClusterIconProvider(myCurrentLocation, this, 11)
        getOverlayController().clickListener = ClusterMarkerListener(this)

        // From here on, location fixes only place or move the own-location marker and skip the
        // zoom-to-bounds branch.
        settingsPrompted = true

        // Runs CarsModeTaskRunnable 0 on the root view 200 ms after the map is ready.
        binding.root.postDelayed(CarsModeTaskRunnable(this, 0), 200)

        mOperaVB.leftIcon.setOnClickListener(CarsModeClickListener(this, 18))
        mOperaVB.titleText.onClick(CarsModeCallback(this, 18))
        mOperaVB.actionIcon.onClick(CarsModeCallback(this, 19))
        mOperaVB.actionPanel.onClick(CarsModeCallback(this, 20))
        mOperaVB.rightIcon.setOnClickListener(CarsModeClickListener(this, 19))
        multiMonitorPopup.setOnDismissListener(MultiFlagResetListener(1))

        // Taps on a marker's info window go to NaviInfoWindowListener 2.
        map2.setOnInfoWindowClickListener(NaviInfoWindowListener(this, 2))
    }

    /**
     * Stops the intercom session and the cluster manager before super.onDestroy. Afterwards it
     * clears the shared image cache and busy flag and dismisses any popup still showing.
     */
    override fun onDestroy() {
        TalkManager.stopTalk()
        getOverlayController().onDestroy()
        super.onDestroy()
        imageCache?.evictAll()
        binding.logoImage.clearAnimation()
        AppUtils.busy = false
        // dialog dismiss
        if (multiMonitorPopup.isShowing) {
            multiMonitorPopup.dismiss()
        }
        if (noticePopup.isShowing) {
            noticePopup.dismiss()
        }
    }

    /**
     * Ignores fixes without extras or without an errorCode, and toasts a non-zero code. When
     * settingsPrompted is set, it only places or moves the marker. Otherwise it zooms to cover
     * startLatLng and the fix, shows the bottom panel, and shows the marker's info window.
     */
    override fun onMyLocationChange(location: Location?) {
        if (null == location || null == location.extras) return

        //解析定位结果
        val errCode = location.extras!!["errorCode"] ?: return

        // For example, a fix whose errorCode is 12 shows that code's toast and never updates
        // currentLatLng.
        if (errCode != 0) {
            AppSession.showToastOf(this, errCode)
            return
        }
        val latLng = LatLng(location.latitude, location.longitude)
        currentLatLng = latLng
        if (settingsPrompted) {
            val marker = locationMarker
            if (marker == null) {
                locationMarker =
                    MapUtil.addMarkerWithIcon(map2, currentLatLng!!, R.mipmap.ic_myl)
                return
            }
            marker.position = latLng
            return
        }
        // Fits the camera to bounds spanning the start point and the fix with 300 padding; a null
        // startLatLng throws here.
        MapUtil.zoomToBounds(
            map2,
            getCarsViewModel().boundsOf(
                startLatLng!!, currentLatLng!!
            ), 300
        )

        // Zooming to bounds ends follow mode, so later camera logic does not recenter on the car.
        isFollowing = false
        binding.bottomPanel.visibility = View.VISIBLE
        mInfoVB.infoPanel.visibility = View.GONE
        // 第一次加载时添加标记，之后只更新位置
        val marker = locationMarker
        if (marker == null) {
            locationMarker =
                MapUtil.addMarkerWithIcon(map2, currentLatLng!!, R.mipmap.ic_myl)
        } else {
            marker.position = currentLatLng
        }
        // 显示 infoWindow
        locationMarker!!.showInfoWindow()

        locationCallback?.bindDistance()
    }

    /**
     * Cancels the view model's timer while in the background; the resume observer restarts it
     * after wasPaused is set.
     */
    override fun onPause() {
        super.onPause()
        getCarsViewModel().cancelTimer()
        // 标记需要在回到前台时恢复
        wasPaused = true
    }

    /** 拉起部门选择 */
    fun launchTeamPicker() {
        // AppFlags picks which team screen opens. Both pass isMap=true, and the result returns
        // through the same launcher to CarsModeListener 1.
        if (AppFlags.useTeamsActivity) {
            val intent = Intent(this, TeamsActivity::class.java).apply {
                putExtra("isMap", true)
            }
            teamPickerLauncher.launch(intent)
        } else {
            val intent = Intent(this, ChooseTeamActivity::class.java).apply {
                putExtra("isMap", true)
            }
            teamPickerLauncher.launch(intent)
        }
    }

    // ---------- Lazy accessors ----------

    fun getMapMorePopup(): MapMorePopup {
        // Returns the lazy popup, creating it on first call, for the listener classes outside this
        // activity.
        return mapMorePopup
    }

    /**
     * Returns the lazy intercom status dialog, building it on first call.
     */
    private fun getMapControls(): ApiService {
        return mapControls
    }

    fun getOverlayController(): ClusterManager {
        return overlayController
    }

    fun getCarsViewModel(): GpsViewModel {
        return carsViewModel
    }

    fun getOperInfoAdapter(): OperInfoAdapter {
        return operInfoAdapter
    }

    // ---------- Helpers ----------
    fun requestNotificationPermission() {
        // If notifications are already enabled, the stream starts immediately. Otherwise
        // POST_NOTIFICATIONS is requested and CarsModeListener 4 handles the result.
        if (getSystemService(
                NotificationManager::class.java
            ).areNotificationsEnabled()
        ) {
            MenuManager.runNumberStream()
        } else permissionRequest(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
            .request(CarsModeListener(this, 4))
    }

    // 刷新顶部信息列表数据
    fun refreshCarInfo() {
        // Rebuilds the top info rows from the view model's currentDetail each time it is called;
        // callers run it before showing listView1.
        carInfoAdapter.setList(
            GpsColumnConfig.buildLocationStatuses(
                getCarsViewModel().currentDetail
            )
        )
    }

    /**
     * Keeps overlay and mapMoreLayout mutually exclusive: show-all shows mapMoreLayout, and
     * otherwise the overlay.
     */
    fun refreshVisibility() {
        val showAll = getCarsViewModel().showAll
        binding.overlay.setVisibility(if (!showAll) View.VISIBLE else View.GONE)
        binding.mapMoreLayout.setVisibility(if (showAll) View.VISIBLE else View.GONE)
    }

    /**
     * Companion storage is shared by every instance in the process, so a value set by one screen
     * is still there for the next.
     */
    companion object {
        // Read by the screen's lazy suppliers (ModeAdapterSupplier, PopupDismissHandler).
        var initialIndex = 0
    }

    /**
     * Binds each row of the main list: the title is the plate or the name depending on showPlate,
     * and the image loads from the detail's iconLink.
     */
    inner class AllAdapter : BaseQuickAdapter<GpsDetail, BaseViewHolder>(R.layout.item_all) {
        override fun convert(holder: BaseViewHolder, detail: GpsDetail) {
            holder.setText(
                R.id.title, if (getCarsViewModel().showPlate) detail.carPlate else detail.carName
            )
            loadUrl(
                context,
                detail.iconLink,
                holder.getView(R.id.image)
            )
        }
    }
}
