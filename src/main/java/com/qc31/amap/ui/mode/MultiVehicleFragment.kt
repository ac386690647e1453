/*
 * Runs a multi-vehicle map screen: loadData binds the view sections, subscribes to the
 * GpsViewModel's LiveData and the TalkManager streams, and decides from the car count whether to
 * toast, open team selection or reload the cars. initView then prepares the map, traffic layer,
 * info windows and cluster manager. Clicks and data updates go to VehicleActionListener,
 * VehicleClickAction, VehicleFragmentHandler and FragmentEventConsumer, each picked by an integer
 * kind; those handlers read and change this fragment's public fields and accessor properties. A
 * refresh timer in the ViewModel is cancelled on pause or hide and restarted through
 * refreshOperList, gated by isHiddenPaused and isResumeReady.
 */
package com.qc31.amap.ui.mode

import app.util3.playAnimation
import android.content.Intent
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.map2.LocationMapFragment
import car.ClusterIconProvider
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import app.zalleno.map.BitmapLruCache
import app.zalleno.map.GpsViewModel
import app.zalleno.map.MultiFlagResetListener
import app.zalleno.map.NaviInfoWindowListener
import app.map.cluster.ClusterManager
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.zalleno.CarAdapter
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.popup.MapMorePopup
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup
import app.di.ViewUtils
import app.config.AppSettings
import app.util2.AppUtils
import com.qc31.amap.databinding.FragmentVehicleMultiBinding
import app.binding4.ScrollListBinding
import app.media.MediaFiles
import app.choose.LambdaObserver
import app.rx.ScopedObservable
import app.realvideo.TalkManager
import app.locale.ResultCallbackAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import app.scope.ScopeSource
import app.util2.AppFlags
import app.util2.CarReportUploader
import app.storage.MmkvHolder
import app.vehicle.DistanceTextUpdater
import app.vehicle.FragmentEventConsumer
import app.vehicle.VehiclePopupFactory
import com.qc31.gd_gps.ui.popup.CarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup3
import app.vehicle.MultiVehicleBindingInflater
import app.vehicle.VehicleActionListener
import app.vehicle.VehicleClickAction
import app.vehicle.VehicleClusterListener
import app.vehicle.VehicleFragmentHandler
import app.vehicle.VehicleInfoWindowAdapter
import app.binding3.MultiStateBinding
import java.util.Locale

import androidx.activity.result.contract.ActivityResultContracts
/**
 * 多车监控页面 Fragment
 */
class MultiVehicleFragment : LocationMapFragment<FragmentVehicleMultiBinding>(MultiVehicleBindingInflater) {

    //地图
    lateinit var mAMap: AMap
    /**
     * Bound over binding.root at the start of loadData, so any access before loadData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOperaVB: MultiStateBinding

    /**
     * A second binding over the same root, holding the car info list, the operation grid and the
     * list's navigation, hide, extra and close icons.
     */
    lateinit var mInfoVB: ScrollListBinding

    var mLoadingView: View? = null
    var mEmptyView: View? = null

    /**
     * Called only from onMyLocationChange, after the location marker's info window is shown; while
     * it is null the distance is not refreshed.
     */
    var mRefreshCallback: DistanceTextUpdater? = null // 信息窗口刷新回调接口

    /**
     * Assigned in initView with a cache sized by mMaxCacheSize and a second argument of 4.
     */
    var mImageCache: BitmapLruCache? = null // 图片缓存

    /**
     * Set when hiding or pausing cancels the timer; refreshOperList clears it when it restarts the
     * timer.
     */
    private var isHiddenPaused = false
    /**
     * The second gate in refreshOperList: the timer restarts only when this and isHiddenPaused are
     * both true.
     */
    var isResumeReady = false
    /**
     * Cleared in onMyLocationChange once the camera is fitted to the start point and the fix;
     * listeners reach it as isFollowEnabled.
     */
    var isFollowingLocation = false
    /**
     * Must be set, also through trackStartPoint, before a fix arrives with needsResume false,
     * because onMyLocationChange dereferences it with !!.
     */
    var mStartPoint: LatLng? = null
    var mCurrentLatLng: LatLng? = null
    /**
     * Created on the first usable fix and only moved afterwards, so the map carries one location
     * marker.
     */
    var mLocationMarker: Marker? = null

    var mAutoRefresh = true //是否自动刷新

    // 是否为列表展示
    var mIsListMode = AppSettings.mapCarOpen

    // 是否显示全部车辆
    var mShowAll = true

    // The first car list fits the camera to all cars (VehicleClickAction kind 11).
    var isFirstLoad = true

    // The first detail after a selection change moves the camera to the car.
    var shouldScrollToCar = true

    /**
     * Each holder builds its object lazily through VehiclePopupFactory, chosen by the integer. The
     * type is Any?, so the accessors below cast the value, for example legendPopup to
     * LegendPopup3. A mismatched key fails with ClassCastException on first use.
     */
    val mMapLegendPopupHolder: Lazy<Any?> = lazy(VehiclePopupFactory(this, 0))
    val mMapMorePopup: Lazy<Any?> = lazy(VehiclePopupFactory(this, 2))
    val mMultiMonitorPopup: Lazy<Any?> = lazy(VehiclePopupFactory(this, 3))
    val mTeamSelectorHolder: Lazy<Any?> = lazy(VehiclePopupFactory(this, 4))
    val mMarkerPopupHolder: Lazy<Any?> = lazy(VehiclePopupFactory(this, 5))
    val mFilterHolder: Lazy<Any?> = lazy(VehiclePopupFactory(this, 6))
    /**
     * getClusterManager casts this holder's value to ClusterManager. onDestroy checks
     * isInitialized here, so a manager that was never built is not created just to be destroyed.
     */
    val mTrafficLayer: Lazy<Any?> = lazy(VehiclePopupFactory(this, 7))

    // ViewModel
    private val mViewModel: GpsViewModel by viewModels()

    private val mCarInfoAdapter by lazy { CarInfoAdapter() }

    /**
     * stopDurationText and speedText cast these two values to String.
     */
    val mApiServiceHolder: Lazy<Any?> = lazy(VehiclePopupFactory(this, 8))
    val mDialogHolder: Lazy<Any?> = lazy(VehiclePopupFactory(this, 9))

    /**
     * Listeners reach it through groupViewModel.
     */
    private val mGroupViewModel: CarReportUploader by viewModels()

    val mCarAdapter = CarAdapter()
    /**
     * Set as the map's info window adapter in initView, so marker info windows render through it.
     */
    private val mInfoWindowAdapter = VehicleInfoWindowAdapter(this)

    /**
     * 列表数据
     */
    val mAllAdapter = AllAdapter()

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, so it is a field
     * initializer. Results go to VehicleFragmentHandler kind 0.
     */
    private val mTeamLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultCallbackAdapter(VehicleFragmentHandler(this, 0), 0)
        )

    // 更多弹窗的点击事件
    private val mRefreshListener: VehicleActionListener = VehicleActionListener(this, 12)

    /**
     * Assigned once in init and used only as the size of mImageCache in initView.
     */
    private val mMaxCacheSize: Int

    init {
        // With a maxMemory of 256 MiB this is 268435456 / 10240 = 26214.
        mMaxCacheSize = (Runtime.getRuntime().maxMemory() / 10240).toInt()
        // 缓存大小为最大运行内存（KB）的1/8
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
        // With 256 MiB, cacheSize is 268435456 / 1024 / 8 = 32768. The cache is static on
        // AppUtils, so each new instance replaces the previous one, and onDestroy evicts it.
        AppUtils.imageCache = BitmapLruCache(cacheSize, 7)
    }

    /**
     * Listeners receive this holder unevaluated through requestDialog, so they decide when its
     * object is built.
     */
    val mMonitorHelper: Lazy<Any?> = lazy(VehiclePopupFactory(this, 1))

    private val mOperInfoAdapter by lazy { OperInfoAdapter(ViewMode.CAS) }

    /**
     * Runs in order: bind the sections, wire the popup and adapters, subscribe to data and talk
     * streams, branch on the car count, then attach click listeners. The sections must be bound
     * first because every later step uses them.
     */
    override fun loadData() {

        mOperaVB = MultiStateBinding.bind(binding.root)
        // 列表
        mInfoVB = ScrollListBinding.bind(binding.root)

        // ImmersionBar adjusts binding.titleBar for the status bar.
        ImmersionBar.with(this, false)
            .titleBar(binding.titleBar).init()


        // 默认隐藏
        binding.showAllButton.visibility = View.GONE
        // 界面设置
        val hybridSelected = MmkvHolder.defaultMMKV.decodeInt("mapType", 1) == 1

        // mapType is read from MMKV with a default of 1, so a missing key shows the satellite
        // label.
        binding.mapTypeText.setText(
            if (hybridSelected) R.string.map_satellite else R.string.map_normal
        )
        binding.nameTypeText.setText(
            if (mViewModel.showPlate) R.string.show_plate_number else R.string.show_car_name
        )


        // Reading getMapMorePopup here builds the lazy popup (factory key 2) and routes its clicks
        // to mRefreshListener.
        getMapMorePopup().clickListener = mRefreshListener

        binding.allRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.allRecycler.adapter = mAllAdapter
        mAllAdapter.setOnItemClickListener(VehicleFragmentHandler(this, 1))


        // The subscription is bound to the scope from getLifecycleScope. observeOn moves toast
        // events to the main thread before FragmentEventConsumer kind 6 receives them.
        ScopedObservable(
            mViewModel.observeToast().observeOn(MainSchedulers.mainThread()),
            AppUtils.wrapProvider(getLifecycleScope()).target as ScopeSource,
            1
        ).subscribe(FragmentEventConsumer(this, 6))

        // The fragment is the LifecycleOwner, so these observers are removed on destruction. The
        // VehicleClickAction kind picks the handler, for example kind 10 for carListData.
        mViewModel.carListData.observe(this, LambdaObserver(VehicleClickAction(this, 10), 8))
        mViewModel.trackLiveView.observe(this, LambdaObserver(VehicleClickAction(this, 11), 8))
        mViewModel.gpsDetailLive.observe(this, LambdaObserver(VehicleClickAction(this, 12), 8))
        mViewModel.legendData.observe(this, LambdaObserver(VehicleClickAction(this, 14), 8))
        mViewModel.countdownView.observe(this, LambdaObserver(VehicleClickAction(this, 15), 8))
        mViewModel.loadingStateView.observe(this, LambdaObserver(VehicleClickAction(this, 16), 8))
        // 车辆列表
        mInfoVB.carInfoList.layoutManager = LinearLayoutManager(requireContext())
        mInfoVB.carInfoList.adapter = mCarInfoAdapter
        mInfoVB.hideIcon.visibility = View.GONE

        // The operation grid lays out six items per row.
        mInfoVB.operInfoList.layoutManager = GridLayoutManager(requireContext(), 6)
        mInfoVB.operInfoList.adapter = getOperInfoAdapter()
        // Entries come from FunInfoRegistry for ViewMode.CAS, and refreshOperList rebuilds them
        // the same way on each resume and unhide.
        getOperInfoAdapter().setList(FunInfoRegistry.applyCheckable(ViewMode.CAS))
        getOperInfoAdapter().setOnItemClickListener(VehicleFragmentHandler(this, 2))

        // Unlike the client check stream below, these three talk streams are not moved to the main
        // thread before their consumers run.
        ScopedObservable(
            TalkManager.primaryStateObserver,
            AppUtils.wrapProvider(getLifecycleScope()).target as ScopeSource,
            1
        ).subscribe(FragmentEventConsumer(this, 0))
        ScopedObservable(
            TalkManager.secondaryStateObserver,
            AppUtils.wrapProvider(getLifecycleScope()).target as ScopeSource,
            1
        ).subscribe(FragmentEventConsumer(this, 1))
        ScopedObservable(
            TalkManager.clientStateObserver,
            AppUtils.wrapProvider(getLifecycleScope()).target as ScopeSource,
            1
        ).subscribe(FragmentEventConsumer(this, 2))
        ScopedObservable(
            TalkManager.clientCheckObserver.observeOn(MainSchedulers.mainThread()),
            AppUtils.wrapProvider(getLifecycleScope()).target as ScopeSource,
            1
        ).subscribe(FragmentEventConsumer(this, 3))

        // 判断团队数量
        if (com.bumptech.glide.AppSession.carCount == 0) {
            // With zero cars only a toast appears: no reload starts and the team layout stays
            // hidden as inflated.
            com.bumptech.glide.AppSession.showToast(R.string.no_team_found, requireContext())
        } else if (com.bumptech.glide.AppSession.carCount > 300) {
            // With more than 300 cars nothing loads until a team is chosen through
            // navigateToTeamList. Exactly 300 still loads here.
            navigateToTeamList()
        } else {
            // 刷新加载
            mViewModel.resetAndReload()
            binding.teamLayout.visibility = View.VISIBLE
            binding.showAllButton.visibility = View.VISIBLE
            val string = getString(R.string.team_label)
            // The label is followed by two spaces and the count in parentheses, for example 42
            // cars gives "…  (42)".
            binding.teamText.text = "$string  (${com.bumptech.glide.AppSession.carCount})"
            binding.listPanel.visibility = View.VISIBLE
            val loadingImage = binding.loadingImage
            println("***************   " + AppUtils.busy + "    ************")
            // 加载动画只启动一次
            if (!AppUtils.busy) {
                // AppUtils.busy is static state, so the animation starts once across
                // fragment instances until onDestroy resets the flag.
                val animation = AnimationUtils.loadAnimation(loadingImage.context, com.qc31.gd_gps.R.anim.anim_rotate_round)
                // With fillAfter false the image returns to its original transform when the
                // animation ends.
                animation.fillAfter = false
                loadingImage.startAnimation(animation)
                AppUtils.busy = true
            }

        }

        if (mViewModel.showPopup) {
            binding.popupButton.postDelayed({
                // The more-options dropdown opens once the map shows, unless the fragment has left.
                if (isAdded) getMapMorePopup().showAsDropDown(binding.moreButton)
            }, 300)
        }
        // With the tree setting on, all cars are posted at once and only the hide-all button stays
        // visible, matching what updateMapButtons shows when showAll is true.
        if (AppSettings.isTreeOpen) {
            mViewModel.showAll = true
            mViewModel.postCarList()
            binding.showAllButton.visibility = View.GONE
            binding.hideAllButton.visibility = View.VISIBLE
        }


        // While this is true, onMyLocationChange only places or moves the location marker and
        // skips the camera fit.
        needsResume = true
        // The permission request runs 200 ms later, queued on the root view.
        binding.root.postDelayed({ requestLocationPermission() }, 200)


        mOperaVB.closeImage.setOnClickListener(VehicleActionListener(this, 9))
        ViewUtils.onClick(mOperaVB.titleText, VehicleClickAction(this, 17))
        ViewUtils.onClick(mOperaVB.naviImage, VehicleClickAction(this, 18))
        ViewUtils.onClick(mOperaVB.detailView, VehicleClickAction(this, 19))
        mOperaVB.moreImage.setOnClickListener(VehicleActionListener(this, 10))

        (mMultiMonitorPopup.value as MultiMonitorPopup).setOnDismissListener(MultiFlagResetListener(2))
        // ----------- 列表 -------------
        mInfoVB.extraIcon.visibility = if (com.bumptech.glide.AppSession.host == "203.0.113.10") {
            View.GONE
        } else {
            View.VISIBLE
        }

        // 列表模式标识
        mInfoVB.listModeButton.isSelected = mIsListMode
        // The initial mode comes from AppSettings.mapCarOpen. In list mode the car info rows are
        // built from the current detail before the list is shown.
        if (mIsListMode) {
            refreshCarInfoList()
            mInfoVB.carInfoList.visibility = View.VISIBLE
        } else {
            mInfoVB.carInfoList.visibility = View.GONE
        }
        mInfoVB.listModeButton.setOnClickListener(VehicleActionListener(this, 3))
        ViewUtils.onClick(mInfoVB.nextIcon, VehicleClickAction(this, 0))
        ViewUtils.onClick(mInfoVB.prevIcon, VehicleClickAction(this, 1))
        mInfoVB.hideIcon.setOnClickListener(VehicleActionListener(this, 4))
        mInfoVB.extraIcon.setOnClickListener(VehicleActionListener(this, 5))
        mInfoVB.closeIcon.setOnClickListener(VehicleActionListener(this, 6))

        // vivo 做特殊处理
        if (com.bumptech.glide.AppSession.host == "203.0.113.20" && com.bumptech.glide.AppSession.account != "demo_account") {
            if (Build.BRAND.uppercase(Locale.getDefault()) == "VIVO") {
                com.bumptech.glide.AppSession.account == "demo_manager"
            }
        }
        binding.menuIcon.visibility = View.GONE
        binding.userNameText.text = com.bumptech.glide.AppSession.account
        // The red packet icon is hidden only for that host and account pair.
        if (com.bumptech.glide.AppSession.host == "203.0.113.20" && com.bumptech.glide.AppSession.account == "intl_manager") {
            binding.redPacketIcon.visibility = View.GONE
        }
        // The logo file is decoded only when a company id is set. BitmapFactory.decodeFile returns
        // null for a missing or unreadable file, and the existing logo then stays.
        if (com.bumptech.glide.AppSession.companyId.isNotEmpty()) {
            val bitmap = BitmapFactory.decodeFile(MediaFiles.bgLoginLogoPath)
            if (bitmap != null) {
                binding.logoImage.setImageBitmap(bitmap)
            }
        }
        binding.userLayout.setOnClickListener(VehicleActionListener(this, 7))
        ViewUtils.onClick(binding.searchIcon, VehicleClickAction(this, 2))
        ViewUtils.onClick(binding.messageIcon, VehicleClickAction(this, 3))
        ViewUtils.onClick(binding.menuIcon, VehicleClickAction(this, 4))
        ViewUtils.onClick(binding.switchIcon, VehicleClickAction(this, 5))
        ViewUtils.onClick(binding.redPacketIcon, VehicleClickAction(this, 6))
        ViewUtils.onClick(binding.alarmIcon, VehicleClickAction(this, 7))
        ViewUtils.onClick(binding.moreIcon, VehicleClickAction(this, 8))
        ViewUtils.onClick(binding.refreshView, VehicleClickAction(this, 9))


    }

    /**
     * Together with loadData and the mRefreshListener field (kind 12), every VehicleActionListener
     * kind from 0 to 18 is assigned once.
     */
    override fun setListeners() {
        binding.searchBar.setOnClickListener(VehicleActionListener(this, 0))
        binding.autoRefreshButton.setOnClickListener(VehicleActionListener(this, 11))
        binding.locationButton.setOnClickListener(VehicleActionListener(this, 13))
        binding.showAllButton.setOnClickListener(VehicleActionListener(this, 14))
        binding.trafficButton.setOnClickListener(VehicleActionListener(this, 15))
        binding.mapTypeText.setOnClickListener(VehicleActionListener(this, 16))
        binding.nameTypeText.setOnClickListener(VehicleActionListener(this, 17))
        binding.popupButton.setOnClickListener(VehicleActionListener(this, 18))
        binding.teamLayout.setOnClickListener(VehicleActionListener(this, 1))
        binding.legendButton.setOnClickListener(VehicleActionListener(this, 2))
        binding.clearButton.setOnClickListener(VehicleActionListener(this, 8))
        ViewUtils.onClick(binding.hideAllButton, VehicleClickAction(this, 13))
    }

    /**
     * map!! throws when the base map is null. mAMap must be set here before the cluster manager
     * and onMyLocationChange use it.
     */
    override fun initView(view: View) {
        mAMap = map!!

        MapUtil.setMapControls(mAMap, false)

        // Seeds the more-popup's checks from the ViewModel. showPopup drives both the satellite
        // check and the delayed dropdown in loadData.
        getMapMorePopup().setClusterState(mViewModel.clusterEnabled)
        getMapMorePopup().setSatelliteSelected(mViewModel.showPopup)
        mAMap.setInfoWindowAdapter(mInfoWindowAdapter)

        // 显示路况
        val isTraffic = MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)
        // The traffic key defaults to true, so with no stored value traffic is on. The button and
        // the map layer read the same key.
        binding.trafficButton.isSelected = isTraffic
        mAMap.isTrafficEnabled =
            MmkvHolder.defaultMMKV.decodeBool("isTraffic", true)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_multi_car_marker)

        // This marker icon cache belongs to this fragment and is separate from the static
        // AppUtils.imageCache.
        mImageCache = BitmapLruCache(mMaxCacheSize, 4)

        // This first call to getClusterManager builds the manager unless an earlier call already
        // did.
        getClusterManager().setClusterEnabled(mViewModel.clusterEnabled)
        // 设置聚合点自定义绘制
        getClusterManager().style = ClusterIconProvider(drawable, this, 13)
        // 设置聚合点击监听器
        getClusterManager().clickListener = VehicleClusterListener(this)
        mAMap.setOnInfoWindowClickListener(NaviInfoWindowListener(this, 3))

    }

    /**
     * Stops talk, tears down the cluster manager only if it was built, evicts the static image
     * cache and resets the static busy flag so the next instance can start the loading animation.
     * It also dismisses the monitor popup, which loadData always built.
     */
    override fun onDestroy() {


        TalkManager.stopTalk()
        if (mTrafficLayer.isInitialized()) getClusterManager().onDestroy()
        AppUtils.imageCache?.evictAll()
        val loadingImage = binding.loadingImage
        AppUtils.busy = false
        loadingImage.clearAnimation()

        // 关闭弹窗
        if ((mMultiMonitorPopup.value as MultiMonitorPopup).isShowing) {
            (mMultiMonitorPopup.value as MultiMonitorPopup).dismiss()
        }
        super.onDestroy()
    }

    /**
     * Hiding cancels the refresh timer and flags the pause. Showing again goes through
     * refreshOperList, which restarts the timer only when isResumeReady is true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) { // 结束定时器
            mViewModel.cancelTimer()
            isHiddenPaused = true
        } else {
            // 刷新列表
            refreshOperList()
        }
    }

    /**
     * A fix is used only when its extras carry an errorCode. A non-zero code shows a toast and
     * stops; zero updates mCurrentLatLng. A fix with no extras or no errorCode is ignored.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location?.extras != null) {
            val bundle = location.extras
            val errorCode = bundle!!.get("errorCode")
            if (errorCode != null) {
                if (errorCode != 0) {
                    com.bumptech.glide.AppSession.showToastOf(requireContext(), errorCode)
                    return
                }
                val latLng = LatLng(location.latitude, location.longitude)
                mCurrentLatLng = latLng
                // While needsResume is true, the fix only creates or moves the location marker,
                // with no camera change.
                if (needsResume) {
                    if (mLocationMarker == null) {
                        mLocationMarker =
                            MapUtil.addMarkerWithIcon(
                                mAMap,
                                latLng,
                                R.mipmap.ic_car_marker
                            )
                        return
                    }
                    //不为空，实时更新位置
                    mLocationMarker!!.position = latLng
                    return
                }
                // 以起点和当前位置画框，放到最合适的位置
                val bounds = mViewModel.boundsOf(mStartPoint!!, mCurrentLatLng!!)
                // Fits the camera around mStartPoint and the fix, passing 300 as the last
                // argument.
                MapUtil.zoomToBounds(
                    mAMap, bounds, 300
                )
                isFollowingLocation = false // 停止跟随
                binding.naviLayout.visibility = View.VISIBLE
                mInfoVB.tipView.visibility = View.GONE
                if (mLocationMarker == null) {
                    mLocationMarker =
                        MapUtil.addMarkerWithIcon(
                            mAMap,
                            mCurrentLatLng!!,
                            R.mipmap.ic_car_marker
                        )
                } else //不为空，实时更新位置
                {
                    mLocationMarker!!.position = mCurrentLatLng
                }
                // The info window is reopened on every fix, then the distance callback refreshes
                // its text.
                mLocationMarker!!.showInfoWindow()
                // 更新导航距离
                mRefreshCallback?.updateDistance()
            }
        }
    }

    /**
     * Pausing mirrors hiding: the timer stops, and onResume restarts it through refreshOperList.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.cancelTimer()
        isHiddenPaused = true
    }

    override fun onResume() {
        super.onResume()
        refreshOperList()
    }

    /**
     * 跳转团队选择页面（根据 AppFlags.teamMode 选择页面）
     */
    fun navigateToTeamList() {
        // Both branches pass isMap=true and return through mTeamLauncher to VehicleFragmentHandler
        // kind 0. AppFlags.teamMode only picks the activity.
        if (AppFlags.teamMode) {
            mTeamLauncher.launch(Intent(requireContext(), TeamsActivity::class.java).apply {
                putExtra("isMap", true)
            })
        } else {
            mTeamLauncher.launch(Intent(requireContext(), ChooseTeamActivity::class.java).apply {
                putExtra("isMap", true)
            })
        }
    }

    /**
     * Each call casts the lazy value, building the object on first access.
     */
    fun getMapMorePopup() = mMapMorePopup.value as MapMorePopup
    fun getClusterManager() = mTrafficLayer.value as ClusterManager

    // 获取 ViewModel
    val viewModel: GpsViewModel get() = mViewModel
    // The names the fragment's listeners (app.vehicle) read its state by.
    var isListMode: Boolean get() = mIsListMode; set(value) { mIsListMode = value }
    var isShowAll: Boolean get() = mShowAll; set(value) { mShowAll = value }
    var trackStartPoint: LatLng? get() = mStartPoint; set(value) { mStartPoint = value }
    var isFollowEnabled: Boolean get() = isFollowingLocation; set(value) { isFollowingLocation = value }
    val groupViewModel: CarReportUploader get() = mGroupViewModel
    val allCarAdapter: AllAdapter get() = mAllAdapter
    /**
     * All three names return the same ClusterManager instance from mTrafficLayer.
     */
    val markerMgr: ClusterManager get() = getClusterManager()
    val monitorManager: ClusterManager get() = getClusterManager()
    val markerOverlay: ClusterManager get() = getClusterManager()
    val requestDialog: Lazy<Any?> get() = mMonitorHelper
    val legendPopup: LegendPopup3 get() = mMapLegendPopupHolder.value as LegendPopup3
    val carsPopup: CarsPopup get() = mFilterHolder.value as CarsPopup
    val stopDurationText: String get() = mApiServiceHolder.value as String
    val speedText: String get() = mDialogHolder.value as String

    fun getOperInfoAdapter() = mOperInfoAdapter

    /**
     * 刷新车辆信息列表
     */
    fun refreshCarInfoList() {
        // setList replaces the whole list with rows built from mViewModel.currentDetail by
        // GpsColumnConfig.
        mCarInfoAdapter.setList(
            GpsColumnConfig.buildLocationStatuses(mViewModel.currentDetail)
        )
    }

    /** 刷新操作列表 */
    fun refreshOperList() {
        // Clearing isHiddenPaused before startTimer means a second resume without a pause in
        // between does not start another timer.
        if (isHiddenPaused && isResumeReady) { // 开启定时器
            isHiddenPaused = false
            mViewModel.startTimer()
        }
        getOperInfoAdapter().setList(FunInfoRegistry.applyCheckable(ViewMode.CAS))
    }

    fun updateMapButtons() {
        // The two buttons always show opposite states: showAll true leaves only hide-all visible,
        // and false leaves only show-all visible.
        binding.showAllButton.visibility = if (mViewModel.showAll) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.hideAllButton.visibility = if (!mViewModel.showAll) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * 设置进度条可见性
     */
    fun setProgressVisible(visible: Boolean) {
        // The refresh icon spins while loading and stops otherwise, in step with the progress
        // bar's visibility.
        if (visible) binding.refreshView.playAnimation(com.qc31.gd_gps.R.anim.anim_rotate_round, false) else binding.refreshView.clearAnimation()
        binding.progressBar.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 列表数据
     */
    inner class AllAdapter : BaseQuickAdapter<GpsDetail, BaseViewHolder>(
        R.layout.fragment_multi_vehicle
    ) {
        /**
         * showPlate is read when a row is bound, so rows already on screen keep their label until
         * they are rebound.
         */
        override fun convert(holder: BaseViewHolder, item: GpsDetail) {
            holder.setText(
                R.id.fragment_multi_vehicle_text_view,
                if (viewModel.showPlate) {
                    item.carPlate
                } else {
                    item.carName
                }
            )

            val iconImage =
                holder.getView<ImageView>(R.id.iconImage)
            ViewUtils.loadUrl(context, item.iconLink, iconImage)
            // The row's second plate line is RegionMapActivity's; this list shows one.
            holder.setGone(com.qc31.gd_gps.R.id.carplate, true)
        }


    }

    /** Shows the message dot while unread system messages are waiting. */
    fun setHasMessage(hasMessage: Boolean) {
        binding.messageIcon.visibility = if (hasMessage) View.VISIBLE else View.GONE
    }
}
