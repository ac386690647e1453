/*
 * Shows live vehicle positions on an AMap map, either as clustered markers for a team of cars or
 * as one tracked car with a custom info window. initViewModel subscribes to ZalleNoViewModel
 * streams for single-car locations, clusters, bounds, car lists and status counts, and each
 * emission updates the map or the toolbar views. User actions call the view model, which drives
 * those streams: choosing a team through request 1001, tapping clusters, picking from the all-cars
 * popup, or pressing previous and next. The flags isShowPopup, isPhoneLocation, isLoaded and
 * isPause carry state between click handlers, stream callbacks and the lifecycle methods, which
 * stop the refresh timer on pause and restart it on resume.
 */
package com.qc31.amap.zalleno

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import autodispose2.autoDispose
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityMonitorCarsBinding
import com.qc31.amap.singlemap.SingleMapActivity
import app.bus.LiveDataBus
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.baselibrary.utils.sub
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.toastLong
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.databinding.IncludeCarOperaBinding
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.entity.monitor.TeamCarsEntity
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.popup.AllCarsPopup
import com.qc31.gd_gps.ui.popup.LegendPopup
import com.qc31.gd_gps.ui.popup.MapMorePopup
import com.qc31.gd_gps.ui.popup.MapTimePopup
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.MarkerUtil
import com.qc31.maplibrary.base.BaseMapLocationActivity
import com.qc31.maplibrary.cluster.ClusterClickListener
import com.qc31.maplibrary.cluster.ClusterItem
import com.qc31.maplibrary.cluster.ClusterItemClickListener
import com.qc31.maplibrary.cluster.ClusterOverlay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * @Describe : 实时监控
 */
class ZalleNoActivity : BaseMapLocationActivity<ActivityMonitorCarsBinding>(ActivityMonitorCarsBinding::inflate) {
    /**
     * Holds the map settings, current team, current car and refresh timer; its streams feed every
     * map change on this screen, and its settings survive activity recreation.
     */
    private val mViewModel: ZalleNoViewModel by viewModels()
    // 聚合
    private val mOverlay: ClusterOverlay by lazy { ClusterOverlay(mAMap, if (mViewModel.isCluster || Constants.carNum > 300) 100 else 0, this) }
    // 图例
    private val popupLegend: LegendPopup by lazy { LegendPopup(this) }
    // 全部车辆弹窗
    private val mAllCarsPopup: AllCarsPopup by lazy { AllCarsPopup(this) }
    /**
     * Inflated once by getInfoView and reused for every info window; set back to null in
     * onDestroy.
     */
    private var popupView: View? = null
    // 更多操作弹窗
    private val mMorePopup: MapMorePopup by lazy {
        // Each menu item toggles one view-model setting or runs one action. The lambda can refer
        // to mMorePopup itself because it only runs on a tap, after the lazy value has been
        // assigned.
        val popup = MapMorePopup(this) {
            when (it.id) {
                R.id.tv_popup_refresh -> {
                    mTimePopup.showPopup(window.decorView)
                }
                R.id.tv_popup_cluster -> {
                    // Flips the cluster flag and pushes the new value to both the menu label and
                    // the overlay, so the two never disagree.
                    mViewModel.isCluster = !mViewModel.isCluster
                    mMorePopup.setCluster(mViewModel.isCluster)
                    mOverlay.updateCluster(mViewModel.isCluster)
                }
                R.id.tv_show_popup -> {
                    mViewModel.isShowPopup = !mViewModel.isShowPopup
                    mMorePopup.setPopupShow(mViewModel.isShowPopup)
                }
                R.id.tv_popup_all_cars -> {
                    // Re-enables data and requests every car; isAllCar makes the next carsObserver
                    // emission rewrite the title with the all-cars count.
                    mViewModel.setClear(false)
                    mViewModel.getAllCars()
                    isAllCar = true
                }
                R.id.tv_popup_clear_all -> {
                    // Resets to an empty map and, unlike clearMap, also forgets the team and
                    // restores the default title. isLoaded set to false keeps onResume from
                    // restarting the timer on a blank screen.
                    isLoaded = false
                    mViewModel.stopTime()
                    mAMap.clear()
                    binding.tvCarsCarName.isVisible = false
                    mOverlay.clearMap()
                    mNowMarker = null
                    mViewModel.teamId = ""
                    mViewModel.setClear(true)
                    binding.ivCarsAll.isVisible = false
                    mOperaVB.rlCarsOperate.isVisible = false
                    binding.tvCarsCarName.isVisible = false
                    binding.tvCarsTitle.setText(R.string.title_monitor_cars)
                    binding.llAllOnline.isVisible = false
                    binding.tvCarsType.text = ""
                }
                else -> {}
            }
            // Runs after every item, including unknown ids, so any tap closes the menu.
            mMorePopup.dismiss()
        }
        // The initial states mirror the view model, so the menu shows settings changed before it
        // was first built.
        popup.setCluster(mViewModel.isCluster)
        popup.setPopupShow(mViewModel.isShowPopup)
        popup
    }
    // 刷新定时弹窗
    private val mTimePopup: MapTimePopup by lazy { MapTimePopup(this, MapTimeCallBack(this)) }
    // 坐标点信息
    private val mMarkerAdapter by lazy {
        // All markers share one window, built from the view model's current location rather than
        // from the tapped marker. getInfoContents may return null because getInfoWindow already
        // supplies the whole view.
        object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker?): View = getInfoView()

            override fun getInfoContents(marker: Marker?): View? = null
        }
    }
    /**
     * Bound in initView on the same root as the main binding; touching it before initView runs
     * throws because it is lateinit.
     */
    private lateinit var mOperaVB: IncludeCarOperaBinding
    /**
     * Set only by the all-cars menu item and consumed by the next car-list emission.
     */
    private var isAllCar = false
    /**
     * Set in onPause, so onResume can tell a return from the background apart from the first
     * start.
     */
    private var isPause = false
    /**
     * Becomes true once location or cluster data arrives; clearing the map or switching teams
     * resets it, and onResume restarts the timer only while it is true.
     */
    internal var isLoaded = false

    /**
     * 显示自身位置
     */
    private var isPhoneLocation = true

    /**
     * 轨迹线、定位车辆的位置
     */
    private var carLatLng = LatLng(0.0, 0.0)
    /**
     * The single marker of the tracked car; while it is null, the next location emission creates a
     * new marker instead of moving this one.
     */
    private var mNowMarker: Marker? = null
    /**
     * Tells the next location emission whether to open the info window and centre on the car.
     * Car-navigation actions set it, while hide and show-all actions clear it.
     */
    private var isShowPopup = false

    /**
     * Stored map type and traffic setting are applied before the overlay is created. The marker
     * click listener returns true, which consumes the click, so AMap skips its default marker
     * handling.
     */
    override fun initMap() {
        mAMap.setMapType(mViewModel.mapType)
        mAMap.setTrafficEnabled(mViewModel.isTraffic)
        MapUtil.initMapSetting(mAMap)
        mAMap.setInfoWindowAdapter(mMarkerAdapter)
        mAMap.setOnMarkerClickListener { true }
        // First access to the lazy mOverlay, so the overlay is built on a map that is already
        // configured.
        initOverlay()
    }

    override fun initView() {
        // Stream subscriptions come before any request, so no emission is missed. Constants.carNum
        // then picks the start mode: 0 only shows a toast, up to 300 loads all cars directly, and
        // more than 300 makes the user choose a team first.
        mOperaVB = IncludeCarOperaBinding.bind(binding.root)
        ImmersionBar.with(this).apply {
            titleBar(binding.llToolbarCars)
            init()
        }
        initUi()
        initViewModel()
        // With carNum 120, for example, the title becomes the all-cars label followed by "  (120)"
        // and every car is loaded; with 450, data is blocked and team selection opens instead.
        when {
            Constants.carNum == 0 -> toast(this, R.string.desc_car_no_location_car)
            Constants.carNum <= 300 -> {
                mViewModel.carNum = Constants.carNum.toString()
                mViewModel.titleTeam = getString(R.string.desc_map_all_car) + "  (" + mViewModel.carNum + ")"
                mViewModel.getTeamCars()
                binding.tvCarsTitle.text = mViewModel.titleTeam
            }
            else -> {
                // Data stays blocked until onActivityResult receives a team, so nothing is drawn
                // before the choice.
                mViewModel.setClear(true)
                val context: Context = this
                if (context !is FragmentActivity) {
                    throw Exception("\u6b64Activity\u975eFragmentActivity\u6216\u5176\u5b50\u7c7b")
                }
                // Request code 1001 is matched in onActivityResult, and the isMap extra is passed
                // on to ChooseTeamActivity.
                val intent = Intent(context, ChooseTeamActivity::class.java)
                intent.putExtra("isMap", true)
                context.startActivityForResult(intent, 1001)
            }
        }
        if (mViewModel.isShowPopup) {
            // When the popup setting is on, the more menu opens by itself 500 ms after start; the
            // call is posted on the anchor view's queue.
            binding.tvCarsMore.postDelayed({
                mMorePopup.showAsDropDown(binding.tvCarsMore)
            }, 500)
        }
    }

    override fun setListener() {
        // finish sits outside the if, so it runs whether or not the home screen was started first.
        binding.ivToolbarStart.setOnClickListener { if (isHome()) startHomeActivity(); finish() }
        // Same team selection as in initView, opened from the team label.
        binding.tvCarsTeam.clickThrottle().autoDispose(scopeProvider).subscribe {
            val context: Context = this
            if (context !is FragmentActivity) {
                throw Exception("\u6b64Activity\u975eFragmentActivity\u6216\u5176\u5b50\u7c7b")
            }
            val intent = Intent(context, ChooseTeamActivity::class.java)
            intent.putExtra("isMap", true)
            context.startActivityForResult(intent, 1001)
        }
        binding.ivCarsTraffic.clickThrottle().autoDispose(scopeProvider).subscribe {
            // Keeps the button state, the stored setting and the map's traffic layer in step.
            val b = !mViewModel.isTraffic
            binding.ivCarsTraffic.isSelected = b
            mViewModel.isTraffic = b
            mAMap.isTrafficEnabled = b
        }
        binding.tvCarsMapState.clickThrottle().autoDispose(scopeProvider).subscribe {
            // In the view model, mapType 1 is the normal map and 2 the satellite map; each tap
            // swaps between them and updates the label to match.
            if (mViewModel.mapType == 1) {
                mAMap.mapType = AMap.MAP_TYPE_SATELLITE
                mViewModel.mapType = 2
                binding.tvCarsMapState.setText(R.string.desc_com_map_state_satellite)
            } else {
                mAMap.mapType = AMap.MAP_TYPE_NORMAL
                mViewModel.mapType = 1
                binding.tvCarsMapState.setText(R.string.desc_com_map_state_normal)
            }
        }
        binding.tvCarsState.clickThrottle().autoDispose(scopeProvider).subscribe {
            // Toggles between car names and plates. A single tracked car is refetched because its
            // marker icon is built with the label, while the overlay only relabels its items.
            val b = !mViewModel.isCarName
            if (b) {
                binding.tvCarsState.setText(R.string.desc_car_name)
            } else {
                binding.tvCarsState.setText(R.string.desc_car_plate)
            }
            mViewModel.isCarName = b
            if (mViewModel.isOneCar) {
                mViewModel.getLocationByCarId()
            } else {
                mOverlay.setCarName(b)
            }
        }
        binding.tvCarsMore.clickThrottle().autoDispose(scopeProvider).subscribe {
            mMorePopup.showAsDropDown(binding.tvCarsMore)
        }
        binding.tvDisplayAll.clickThrottle().autoDispose(scopeProvider).subscribe {
            // Leaves single-car mode: drops the overlay and the tracked marker, hides the car
            // views and clears isShowPopup before asking the view model to show all cars.
            mOverlay.clearMap()
            clearMarker()
            mOperaVB.rlCarsOperate.isVisible = false
            binding.tvCarsCarName.isVisible = false
            isShowPopup = false
            mViewModel.showAllCars()
        }
        binding.ivMapZoomIn.clickThrottle().autoDispose(scopeProvider).subscribe {
            mAMap.animateCamera(CameraUpdateFactory.zoomIn(), 600, null)
        }
        binding.ivMapZoomOut.clickThrottle().autoDispose(scopeProvider).subscribe {
            mAMap.animateCamera(CameraUpdateFactory.zoomOut(), 600, null)
        }
        binding.ivCarsAll.clickThrottle().autoDispose(scopeProvider).subscribe {
            // The button hides while the list popup is open, and the dismiss listener below shows
            // it again. The adapter is refreshed with the current label mode, then a new car list
            // is requested.
            binding.ivCarsAll.isVisible = false
            mAllCarsPopup.mAdapter.setCarName(mViewModel.isCarName)
            mAllCarsPopup.mAdapter.notifyDataSetChanged()
            mAllCarsPopup.showAsDropDown(binding.llAllOnline)
            mViewModel.getCarsByTeamId()
        }
        mOperaVB.ivCarsPhone.clickThrottle().autoDispose(scopeProvider).subscribe {
            // With isPhoneLocation true, onMyLocationChange frames the car and the phone together
            // instead of starting navigation.
            isPhoneLocation = true
            getPermissions(true)
        }
        mOperaVB.ivCarsNow.clickThrottle().autoDispose(scopeProvider).subscribe {
            // Clears the overlay and recentres on the current car, with its info window opening on
            // the next location.
            isShowPopup = true
            mOverlay.clearMap()
            mViewModel.nowCar()
        }
        mOperaVB.ivCarsLegend.clickThrottle().autoDispose(scopeProvider).subscribe {
            mViewModel.getLegendByCarId()
        }
        mOperaVB.ivCarsPrevious.clickThrottle().autoDispose(scopeProvider).subscribe {
            // Previous and next both clear the overlay and set isShowPopup, so the location
            // emission for the new car opens its info window.
            mOverlay.clearMap()
            isShowPopup = true
            mViewModel.previous()
        }
        mOperaVB.ivCarsNext.clickThrottle().autoDispose(scopeProvider).subscribe {
            isShowPopup = true
            mOverlay.clearMap()
            mViewModel.next()
        }
        mAllCarsPopup.mAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as TeamCarsEntity.CarInfoEntity
            // Cars whose state counts as having no location are refused with a toast; any other
            // car switches the screen to single-car mode on that car.
            if (ToolsUtil.isNoLocation(entity.state)) {
                toast(this, R.string.toast_no_location_msg)
                return@setOnItemClickListener
            }
            mOverlay.clearMap()
            mViewModel.nowCar(entity.carId)
            mAllCarsPopup.dismiss()
            isShowPopup = true
            mViewModel.isOneCar = true
        }
        mAllCarsPopup.setOnDismissListener {
            binding.ivCarsAll.isVisible = true
        }
    }

    private fun clearMarker() {
        // The info window is hidden before the marker is removed. Setting the field to null makes
        // the next location emission create a fresh marker.
        mNowMarker?.hideInfoWindow()
        mNowMarker?.remove()
        mNowMarker = null
    }

    /**
     * Receives the phone location fix requested through getPermissions. errorCode 0 in the extras
     * counts as success; any other value shows errorInfo when present. Phone mode frames carLatLng
     * and the phone position together, while navigation mode starts a route from the phone to
     * carLatLng, titled with the shown car label.
     */
    override fun onMyLocationChange(location: Location) {
        if (location.extras?.get("errorCode") == 0) {
            if (isPhoneLocation) {
                binding.tvCarsCarName.isVisible = true
                isShowPopup = false
                mNowMarker?.hideInfoWindow()
                MapUtil.showMapBounds(mAMap, mViewModel.setBounds(carLatLng, LatLng(location.latitude, location.longitude)), 300)
            } else {
                // A loading indicator shows while MapUtil starts navigation.
                isShowLoading(true)
                val lng = LatLng(location.latitude, location.longitude)
                MapUtil.startNavigation(binding.tvCarsCarName.text.toString(), lng, carLatLng, this)
            }
        } else {
            location.extras?.get("errorInfo")?.let {
                toastLong(it, this)
            }
        }
    }

    /**
     * Labels and traffic button follow the stored settings, so a recreated activity matches the
     * view model.
     */
    private fun initUi() {
        binding.ivCarsTraffic.isSelected = mViewModel.isTraffic
        if (mViewModel.mapType == 1) {
            binding.tvCarsMapState.setText(R.string.desc_com_map_state_normal)
        } else {
            binding.tvCarsMapState.setText(R.string.desc_com_map_state_satellite)
        }
        if (mViewModel.isCarName) {
            binding.tvCarsState.setText(R.string.desc_car_name)
        } else {
            binding.tvCarsState.setText(R.string.desc_car_plate)
        }
    }

    private fun initViewModel() {
        mViewModel.toastObserver().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe(::toastObserver)
        mViewModel.locationObserver().autoDispose(scopeProvider).subscribe { entity ->
            isLoaded = true
            // glat and glng arrive as strings and are parsed here; this position is also what
            // navigation and phone framing use later.
            carLatLng = LatLng(entity.glat.toDouble(), entity.glng.toDouble())
            val bitmapDes = MarkerUtil.getBitmapDes(this, entity.carId, entity.state, entity.drct, entity.carName, entity.carPlate, entity.iconLink, mViewModel.isCarName, entity.speed)
            if (mNowMarker == null) {
                mNowMarker = MapUtil.addAndGetMarker(mAMap, carLatLng, bitmapDes)
            } else {
                mNowMarker?.position = carLatLng
                mNowMarker?.setIcon(bitmapDes)
            }
            if (isShowPopup) {
                mNowMarker?.showInfoWindow()
                MapUtil.showMapPopupLatLng(mAMap, carLatLng)
                binding.tvCarsCarName.isVisible = false
            }
            binding.tvCarsCarName.text = if (mViewModel.isCarName) entity.carName else entity.carPlate
            mOperaVB.rlCarsOperate.isVisible = true
        }
        mViewModel.legendObserver().autoDispose(scopeProvider).subscribe { mList ->
            popupLegend.showAtLocation(mOperaVB.ivCarsLegend, mList)
        }
        mViewModel.boundsObserver().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { bounds ->
            MapUtil.showMapBounds(mAMap, bounds, 240)
            mViewModel.isOneCar = false
            mOperaVB.rlCarsOperate.isVisible = false
            binding.llAllOnline.isVisible = true
            binding.tvCarsCarName.isVisible = false
        }
        mViewModel.clusterObserver().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { mList ->
            isLoaded = true
            clearMarker()
            mOverlay.addClusterItems(mList)
        }
        mViewModel.carsObserver().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { mList ->
            binding.llAllOnline.isVisible = true
            if (!mAllCarsPopup.isShowing()) {
                binding.ivCarsAll.isVisible = true
            }
            mAllCarsPopup.mAdapter.setCarName(mViewModel.isCarName)
            mViewModel.carNum = mList.size.toString()
            mAllCarsPopup.mAdapter.setList(mList)
            binding.tvCarsType.isSelected = true
            if (isAllCar) {
                isAllCar = false
                mViewModel.titleTeam = getString(R.string.desc_map_all_car) + "  (" + mViewModel.carNum + ")"
                binding.tvCarsTitle.text = mViewModel.titleTeam
            }
        }
        mViewModel.carNumObserver().observeOn(AndroidSchedulers.mainThread()).autoDispose(scopeProvider).subscribe { mList ->
            val sText = (("<font color='#111111' >" + getString(R.string.desc_list_monitor_all) + ":" + mViewModel.carNum
                    + "</font><font color='#1BB81E'> &emsp " + getString(R.string.desc_list_monitor_online) + ": " + mList[0]
                    + "</font><font color='#3791E9'> &emsp " + getString(R.string.desc_list_monitor_run) + ": " + mList[1]
                    + "</font><font color='#e51c23'> &emsp " + getString(R.string.desc_list_monitor_alarm) + ": " + mList[2]
                    + "</font><font color='#ffa400'> &emsp " + getString(R.string.desc_list_monitor_arrears) + ": " + mList[3] + "</font>"))
            // mList holds the online, running, alarm and arrears counts at indices 0 to 3, shown
            // after the total carNum as coloured HTML. The flag overload exists from API 24, so
            // older devices use the one-argument fromHtml.
            binding.tvCarsType.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(sText, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(sText)
            }
        }
    }


    /**
     * 添加overlay
     */
    private fun initOverlay() {
        mOverlay.setCarName(mViewModel.isCarName)
        // A cluster of several items zooms to the bounds of its members; a single item clears the
        // map and switches to single-car mode on that car.
        mOverlay.setOnClusterClickListener(object : ClusterClickListener {
            override fun onClick(marker: Marker, clusterItems: List<ClusterItem>) {
                if (clusterItems.size > 1) {
                    val builder = LatLngBounds.builder()
                    for (clusterItem in clusterItems) {
                        // Destructuring takes the item's first component, a LatLng, to widen the
                        // bounds.
                        val (latLng) = clusterItem
                        builder.include(latLng)
                    }
                    val latLngBounds = builder.build()
                    MapUtil.showMapBounds(mAMap, latLngBounds)
                } else {
                    mAMap.clear()
                    mOverlay.clearMap()
                    isShowPopup = true
                    val item = clusterItems[0]
                    mViewModel.nowCar(item.carId)
                    binding.tvCarsCarName.isVisible = false
                }
            }
        })
        mOverlay.setOnClusterItemClickListener(object : ClusterItemClickListener {
            // Opens the tapped marker's window but recentres on carLatLng, the last tracked car
            // position.
            override fun onClick(marker: Marker) {
                marker.showInfoWindow()
                mOperaVB.rlCarsOperate.isVisible = true
                isShowPopup = true
                MapUtil.showMapPopupLatLng(mAMap, carLatLng)
                binding.tvCarsCarName.isVisible = false
            }
        })
    }

    /**
     * 自定义的信息窗口Marker View
     */
    fun getInfoView(): View {
        // Window content always comes from the view model's current location; when there is none,
        // the view built last time is returned unchanged.
        val entity = mViewModel.location ?: return popupView!!
        //         获取自定义的信息窗口Marker View控件实例
        val holder: ViewHolder
        // View and holder are built once; the holder is kept in the view's tag, so later calls
        // only refresh the texts.
        if (popupView == null) {
            popupView = layoutInflater.inflate(R.layout.car_map_marker_view, null)
            holder = ViewHolder(popupView!!)
            popupView!!.tag = holder
        } else {
            holder = popupView!!.tag as ViewHolder
        }
        //         设置车辆名称
        if (entity.carName == entity.carPlate) {
            // When name and plate match, only the plate is shown; otherwise "plate(name)" is used.
            // Either text goes through sub with 10 as the limit.
            holder.markerPlate.text = sub(entity.carPlate, 10)
        } else {
            holder.markerPlate.text = sub("${entity.carPlate}(${entity.carName})", 10)
        }
        //         设置ACC状态
        holder.markerACC.text = entity.accTime
        //         设置时间
        holder.markerTime.text = entity.time
        //         设置地址
        holder.markerAddress.text = entity.addr
        //         设置车辆行驶里程与总里程
        holder.markerMile.text = entity.preMile + " km" + " | " + entity.mile + " km"
        //         设置车辆速度与行驶方向
        holder.markerState.text = entity.speed + "  km/h | " + entity.drctCn + " | " + entity.runStopTime
        //         是否欠费
        if (entity.expState.isNotEmpty() && entity.expState != "0") {
            // The arrears icon shows for any non-empty expState other than "0".
            holder.markerArr.isVisible = true
        } else {
            holder.markerArr.isVisible = false
        }

        //         显示车辆司机
        if (entity.drvName.isEmpty()) {
            // The driver row is hidden when there is no driver name; otherwise it shows the name
            // with the phone in brackets.
            ToolsUtil.isVisible(holder.markerDriver, false)
        } else {
            ToolsUtil.isVisible(holder.markerDriver, true)
            holder.markerDriver.text = entity.drvName + "(${entity.drvPhone})"
        }
        //         车牌号颜色
        if (entity.carType.isEmpty()) {
            // Shows the plate colour alone, or followed by a bullet and the car type when a type
            // is set.
            holder.markerCarType.text = entity.plateColor
        } else {
            holder.markerCarType.text = entity.plateColor + " • " + entity.carType
        }
        //         车辆类型
        loadStringDImgError(holder.markerCarPic, this, entity.bigIconLink)
        //         模拟量1
        showMoni(entity.st1, holder.markerAnalog1, holder.markerAnalogLL1)
        //         模拟量2
        showMoni(entity.st2, holder.markerAnalog2, holder.markerAnalogLL2)
        //         模拟量3
        showMoni(entity.st3, holder.markerAnalog3, holder.markerAnalogLL3)
        //         模拟量4
        showMoni(entity.st4, holder.markerAnalog4, holder.markerAnalogLL4)
        //         模拟量5
        showMoni(entity.st5, holder.markerAnalog5, holder.markerAnalogLL5)
        return popupView!!
    }

    //  显示模拟量
    private fun showMoni(moni: MutableList<LocationEntity.ListBean.St1>?, textView: TextView, linearLayout: LinearLayout) {
        // A null or empty list hides the whole row. Otherwise each entry adds ",name:value" and
        // substring(1) drops the leading comma; for example, entries a=1 and b=2 build ",a:1,b:2",
        // which becomes "a:1,b:2".
        if (moni.isNullOrEmpty()) {
            linearLayout.isVisible = false
        } else {
            linearLayout.isVisible = true
            var s = ""
            for (st in moni) {
                s += ",${st.name}:${st.value}"
            }
            s = s.substring(1)
            textView.text = s
        }
    }

    /**
     * Holds the info-window child views. As an inner class, its init block wires buttons to the
     * activity's view model and current location, and it is created only once, together with
     * popupView.
     */
    private inner class ViewHolder(view: View) {
        val markerLine: TextView = view.findViewById(R.id.tv_marker_line)
        val markerPlate: TextView = view.findViewById(R.id.tv_marker_title)
        val markerTime: TextView = view.findViewById(R.id.tv_marker_time)
        val markerState: TextView = view.findViewById(R.id.tv_marker_car_state)
        val markerMile: TextView = view.findViewById(R.id.tv_marker_car_mile)
        val markerAddress: TextView = view.findViewById(R.id.tv_marker_address)
        val markerRefresh: ImageView = view.findViewById(R.id.iv_marker_refresh)
        val markerDismiss: ImageView = view.findViewById(R.id.iv_marker_cancel)
        val markerCarPic: ImageView = view.findViewById(R.id.iv_mark_car)
        val markerArr: ImageView = view.findViewById(R.id.iv_mark_arrears)
        val markerCarType: TextView = view.findViewById(R.id.tv_mark_car_type)
        val markerDriver: TextView = view.findViewById(R.id.tv_mark_driver)
        val markerPhoto: TextView = view.findViewById(R.id.tv_marker_photo)
        val markerSinger: TextView = view.findViewById(R.id.tv_marker_singer)
        val markerInfo: TextView = view.findViewById(R.id.tv_marker_info)
        val markerNavi: TextView = view.findViewById(R.id.tv_marker_navi)
        val markerPhone: TextView = view.findViewById(R.id.tv_marker_phone)
        val markerACC: TextView = view.findViewById(R.id.tv_marker_acc_state)
        val markerAnalog1: TextView = view.findViewById(R.id.tv_marker_analog_one)
        val markerAnalog2: TextView = view.findViewById(R.id.tv_marker_analog_two)
        val markerAnalogLL1: LinearLayout = view.findViewById(R.id.ll_marker_analog_one)
        val markerAnalogLL2: LinearLayout = view.findViewById(R.id.ll_marker_analog_two)
        val markerAnalog3: TextView = view.findViewById(R.id.tv_marker_analog_three)
        val markerAnalogLL3: LinearLayout = view.findViewById(R.id.ll_marker_analog_three)
        val markerAnalogLL4: LinearLayout = view.findViewById(R.id.ll_marker_analog_four)
        val markerAnalog4: TextView = view.findViewById(R.id.tv_marker_analog_four)
        val markerAnalog5: TextView = view.findViewById(R.id.tv_marker_analog_five)
        val markerAnalogLL5: LinearLayout = view.findViewById(R.id.ll_marker_analog_five)

        init {
            // Asks the view model to refresh the current car.
            markerRefresh.queryThrottle().autoDispose(scopeProvider).subscribe {
                mViewModel.refresh()
            }
            // Closes the window and shows the floating name again; clearing isShowPopup keeps
            // later location updates from reopening the window.
            markerDismiss.setOnClickListener {
                isShowPopup = false
                binding.tvCarsCarName.isVisible = true
                mNowMarker?.hideInfoWindow()
            }
            markerLine.setOnClickListener {
                // History, photos and single-map screens all get the car id, plate and name
                // through the helper below.
                startActivity(HistoryLineActivity::class.java, mViewModel.location!!)
            }
            markerPhoto.setOnClickListener {
                startActivity(PhotosActivity::class.java, mViewModel.location!!)
            }
            markerSinger.setOnClickListener {
                startActivity(SingleMapActivity::class.java, mViewModel.location!!)
            }
            markerInfo.setOnClickListener {
                // CarInfoActivity receives the full location through LiveDataBus under the key
                // "carInfo" rather than through intent extras.
                startActivity(Intent(this@ZalleNoActivity, CarInfoActivity::class.java))
                LiveDataBus.get().with("carInfo").postValue(mViewModel.location!!)
            }
            markerNavi.setOnClickListener {
                // isPhoneLocation set to false makes the next location fix start navigation to the
                // car.
                isPhoneLocation = false
                getPermissions()
            }
            markerPhone.setOnClickListener {
                // ACTION_DIAL opens the dialer with the driver's number filled in and places no
                // call; without a number, a toast is shown.
                if (mViewModel.location!!.drvPhone.isNotEmpty()) {
                    val data = Uri.parse("tel:" + mViewModel.location!!.drvPhone)
                    val intent = Intent(Intent.ACTION_DIAL, data)
                    startActivity(intent)
                } else {
                    toast(R.string.desc_no_phone, this@ZalleNoActivity)
                }
            }
        }
    }


    /**
     * Starts the given screen with the car's id, plate and name as the extras carId, plate and
     * carName.
     */
    private fun startActivity(zClass: Class<*>, entity: LocationEntity.ListBean) {
        startActivity(
            Intent(this, zClass).putExtra("carId", entity.carId)
                .putExtra("plate", entity.carPlate)
                .putExtra("carName", entity.carName)
        )
    }

    override fun onPause() {
        // The timer stops whenever the screen leaves the foreground; isPause marks this for
        // onResume.
        super.onPause()
        mViewModel.stopTime()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        // The timer restarts only after a pause and once data has loaded, so a cleared screen
        // stays idle.
        if (isPause && isLoaded) {
            isPause = false
            mViewModel.startTime()
        }
    }

    override fun onDestroy() {
        // Map markers are cleared before super.onDestroy. The marker cache, overlay and time popup
        // are released afterwards, and the reused window view is dropped.
        mAMap.clear()
        super.onDestroy()
        MarkerUtil.recycleLruCache()
        mOverlay.clearMap()
        mOverlay.onDestroy()
        mTimePopup.destroy()
        popupView = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                // Handles only a successful team choice with data. Missing extras become empty
                // strings, and the title reads, for example, "Fleet  (25)" for teamName "Fleet"
                // and carNum "25".
                if (resultCode == RESULT_OK && null != data) {
                    isLoaded = false
                    val teamId = data.getStringExtra("teamId") ?: ""
                    val teamName = data.getStringExtra("teamName") ?: ""
                    mViewModel.carNum = data.getStringExtra("carNum") ?: ""
                    // Wipes the map and the cached cluster items before the new team's cars are
                    // requested, so items from the old team do not mix in.
                    clearMap()
                    mViewModel.mClusterItems.clear()
                    mViewModel.teamId = teamId
                    mViewModel.getCarsByTeamId()
                    // The timer is stopped and then started again for the new team.
                    mViewModel.stopTime()
                    mViewModel.startTime()
                    // Re-enables data after clearMap blocked it, and sets bounds mode on for the
                    // new team.
                    mViewModel.setClear(false)
                    mViewModel.setBounds(true)
                    mViewModel.titleTeam = teamName + "  (" + mViewModel.carNum + ")"
                    binding.tvCarsTitle.text = mViewModel.titleTeam
                }
            }
            else -> {}
        }
    }

    /**
     * Reset used when switching teams: stops the timer, removes overlay and plain markers, blocks
     * data with setClear(true) and leaves single-car mode. It keeps teamId and the title, which
     * the caller sets afterwards.
     */
    private fun clearMap() {
        mViewModel.stopTime()
        mOverlay.clearMap()
        mAMap.clear()
        mNowMarker = null
        mViewModel.setClear(true)
        binding.ivCarsAll.isVisible = false
        mOperaVB.rlCarsOperate.isVisible = false
        binding.llAllOnline.isVisible = false
        binding.tvCarsCarName.isVisible = false
        binding.tvCarsType.text = ""
        mViewModel.isOneCar = false
    }
}
