/*
 * Shows a group of vehicles on an AMap map, either as clustered markers in an overview or as one
 * focused car with a reused custom info window. Data comes from RegionMapViewModel streams
 * subscribed in initViewModel: boundsSub and clusterSub drive the overview, and locationSub drives
 * the single-car marker. Toolbar and panel buttons toggle traffic, map type and name-or-plate
 * labels, step between cars, or return to the overview. The flags isShowPopup and isPhoneLocation
 * are shared by these handlers and the location callback to decide what the next update does.
 * onPause stops the view model timer, and onResume restarts it once cars have loaded.
 */
package com.qc31.amap.region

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
import autodispose2.AutoDispose.autoDisposable
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityMapRegionBinding
import com.qc31.amap.singlemap.SingleMapActivity
import com.qc31.baselibrary.databinding.IncludeToolbarBinding
import app.bus.LiveDataBus
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.baselibrary.utils.sub
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.toastLong
import com.qc31.gd_gps.databinding.IncludeCarOperaBinding
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.popup.LegendPopup
import com.qc31.gd_gps.ui.popup.RegionCarsPopup
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.MarkerUtil
import com.qc31.maplibrary.base.BaseMapLocationActivity
import com.qc31.maplibrary.cluster.ClusterClickListener
import com.qc31.maplibrary.cluster.ClusterItem
import com.qc31.maplibrary.cluster.ClusterItemClickListener
import com.qc31.maplibrary.cluster.ClusterOverlay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RegionMapActivity : BaseMapLocationActivity<ActivityMapRegionBinding>(ActivityMapRegionBinding::inflate) {

    private lateinit var mBarVB: IncludeToolbarBinding
    private lateinit var mCarOperaVB: IncludeCarOperaBinding
    /**
     * Set true when the first cluster items arrive; onResume restarts the view model timer only
     * after this, so resuming before data loads starts nothing.
     */
    private var isLoaded = false
    /**
     * Set by onPause; together with isLoaded it decides whether onResume restarts the timer.
     */
    private var isPause = false
    /**
     * The info-window view is inflated once in getInfoView and then reused, with its ViewHolder
     * kept in the tag; it is dropped in onDestroy.
     */
    private var popupView: View? = null
    /**
     * Position of the car last emitted by locationSub; it is used to recentre the popup, to frame
     * car and phone together, and as the navigation destination.
     */
    private var locationCar: LatLng? = null
    /**
     * Chooses what onMyLocationChange does: true frames the car and phone together, false starts
     * navigation to the car. The phone button sets it true and the info window's navigation button
     * sets it false.
     */
    private var isPhoneLocation = true
    private val popupLegend: LegendPopup by lazy { LegendPopup(this) }
    /**
     * Whether a locationSub update reopens the info window and recentres the map. Every
     * car-selecting action sets it; "display all", the dismiss button and phone framing clear it.
     */
    private var isShowPopup = true
    private val mAllCarsPopup: RegionCarsPopup by lazy { RegionCarsPopup(this) }
    /**
     * Created lazily on first use, which happens in initOverlay inside initMap, after mAMap is
     * available.
     */
    private val mOverlay: ClusterOverlay by lazy { ClusterOverlay(mAMap, 100, this) }
    /**
     * The single marker of the focused car. The first locationSub emission creates it, later ones
     * move it and swap its icon, and clearMarker removes it.
     */
    private var mCarMarker: Marker? = null
    private val mViewModel: RegionMapViewModel by viewModels {
        RegionMapVModelFactory.getInstance(ServiceHelper.instance.repository)
    }

    /**
     * Both helper bindings are bound onto the same root view. The toolbar title comes from the
     * "title" extra and is empty when that extra is missing.
     */
    override fun initView() {
        mBarVB = IncludeToolbarBinding.bind(binding.root)
        ImmersionBar.with(this).apply {
            titleBar(mBarVB.mToolbar)
            init()
        }
        mCarOperaVB = IncludeCarOperaBinding.bind(binding.root)
        initUi()
        ToolbarHelper.setToolbar(this, intent.getStringExtra("title") ?: "")
    }

    /**
     * The saved map type and traffic flag are applied before any data is requested, so the first
     * render honours them. initOverlay runs before initViewModel, so the overlay's name mode and
     * click listeners exist before cluster items arrive.
     */
    override fun initMap() {
        mAMap.apply {
            MapUtil.initMapSetting(this)
            setInfoWindowAdapter(windowAdapter)
            mapType = mViewModel.mMapType
            isTrafficEnabled = mViewModel.isCarTraffic
        }
        initOverlay()
        initViewModel()
        initUI()
    }

    /**
     * Reads carIds from the "id" extra (empty when absent), asks for all cars, then subscribes to
     * each stream; every subscription is disposed through scopeProvider with the activity's
     * lifecycle.
     */
    private fun initViewModel() {
        mViewModel.apply {
            carIds = intent.getStringExtra("id") ?: ""
            getAllCars()
            toastObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(scopeProvider))
                .subscribe(this@RegionMapActivity::toastObserver)
            // Each bounds emission fits the camera to it with padding 240 and switches the screen
            // to overview mode: isOneCar false, the single-car panel and car name hidden, and the
            // all-online bar shown.
            boundsSub.hide()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    MapUtil.showMapBounds(mAMap, it, 240)
                    isOneCar = false
                    mCarOperaVB.rlCarsOperate.visibility = View.GONE
                    binding.llAllOnline.visibility = View.VISIBLE
                    binding.tvCarsCarName.visibility = View.GONE
                }
            // Receiving cluster items marks the data as loaded, which lets onResume restart the
            // timer, and hands the items to the overlay for clustering.
            clusterSub.hide()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    isLoaded = true
                    mOverlay.addClusterItems(it)
                }

            teamCarsSub.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // The name-or-plate mode is set before the list so the rows render with the
                    // current choice.
                    mAllCarsPopup.mAdapter.apply {
                        setCarName(mViewModel.isCarName)
                        setList(it)
                    }
                }
            legendSub.hide()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // The legend popup is anchored at the legend button and filled with the
                    // emitted data.
                    popupLegend.showAtLocation(mCarOperaVB.ivCarsLegend, it)
                }
            locationSub.hide()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    it?.run {
                        locationCar = LatLng(glat.toDouble(), glng.toDouble())
                        val bitmap = MarkerUtil.getBitmapDes(
                            this@RegionMapActivity, carId, state, drct, carName, carPlate,
                            iconLink, mViewModel.isCarName, speed
                        )
                        if (mCarMarker == null) {
                            mCarMarker = MapUtil.addAndGetMarker(mAMap, locationCar!!, bitmap)
                        } else {
                            mCarMarker?.position = locationCar
                            mCarMarker?.setIcon(bitmap)
                        }
                        // Only while isShowPopup is set. After "display all" or a dismiss,
                        // periodic updates still move the marker but neither reopen the window nor
                        // move the camera.
                        if (isShowPopup) {
                            mCarMarker?.showInfoWindow()
                            locationCar?.run { MapUtil.showMapPopupLatLng(mAMap, this) }
                        }
                        binding.tvCarsCarName.text =
                            if (mViewModel.isCarName) carName else carPlate
                        mCarOperaVB.rlCarsOperate.visibility = View.VISIBLE
                    }
                }
            // The emitted list's entries 0 to 3 follow the total carNum, in the order of the
            // online, run, alarm and arrears string resources, each wrapped in its own colored
            // font span.
            carNumObserver()
                .observeOn(AndroidSchedulers.mainThread())
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    val mString = "<font color='#111111' >${getString(R.string.desc_list_monitor_all)}:" +
                            "${mViewModel.carNum}</font>" + "<font color='#1BB81E'> &emsp " +
                            "${getString(R.string.desc_list_monitor_online)}: ${it[0]}</font>" +
                            "<font color='#3791E9'> &emsp ${getString(R.string.desc_list_monitor_run)}: " +
                            "${it[1]}</font>" + "<font color='#e51c23'> &emsp ${getString(R.string.desc_list_monitor_alarm)}: " +
                            "${it[2]}</font>" + "<font color='#ffa400'> &emsp ${getString(R.string.desc_list_monitor_arrears)}: " +
                            "${it[3]}</font>"

                    // Html.fromHtml(String, int) exists from API 24; older devices use the
                    // single-argument form. Flag 0 is the legacy mode.
                    binding.tvCarsType.text =
                        if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(mString, 0) else Html.fromHtml(mString)
                }
        }
    }

    private fun initOverlay() {
        mOverlay.apply {
            setCarName(mViewModel.isCarName)
            setOnClusterClickListener(object : ClusterClickListener {
                override fun onClick(marker: Marker, clusterItems: List<ClusterItem>) {
                    // A cluster with more than one car zooms the camera to bounds built from each
                    // item's position (component1()). A single-car cluster clears every map
                    // overlay and the overlay's own markers, then asks the view model to focus
                    // that car with the popup enabled.
                    if (clusterItems.size > 1) {
                        val builder = LatLngBounds.Builder()
                        clusterItems.forEach { builder.include(it.component1()) }
                        MapUtil.showMapBounds(mAMap, builder.build())
                    } else {
                        mAMap.clear()
                        clearMap()
                        val item = clusterItems[0]
                        isShowPopup = true
                        mViewModel.nowCar(item.carId)
                    }
                }
            })

            // A click on a single item opens that marker's window, hides the map-state label and
            // shows the operation panel. The camera then recentres on locationCar, which is the
            // car last emitted by locationSub.
            setOnClusterItemClickListener(object : ClusterItemClickListener {
                override fun onClick(marker: Marker) {
                    isShowPopup = true
                    marker.showInfoWindow()
                    ToolsUtil.isVisible(binding.tvCarsMapState, false)
                    mCarOperaVB.rlCarsOperate.visibility = View.VISIBLE
                    locationCar?.run { MapUtil.showMapPopupLatLng(mAMap, this) }
                }
            })
        }
    }

    /**
     * Brings the traffic button and the map-type and name/plate labels into line with the values
     * stored in the view model.
     */
    private fun initUi() {
        binding.apply {
            ivCarsTraffic.isSelected = mViewModel.isCarTraffic
            if (mViewModel.mMapType == AMap.MAP_TYPE_NORMAL) {
                tvCarsMapState.setText(R.string.desc_com_map_state_normal)
            } else {
                tvCarsMapState.setText(R.string.desc_com_map_state_satellite)
            }
            if (mViewModel.isCarName) {
                tvCarsState.setText(R.string.desc_car_name)
            } else {
                tvCarsState.setText(R.string.desc_car_plate)
            }
        }
    }

    /**
     * Every button is throttled and its subscription is bound to the activity's lifecycle through
     * scopeProvider.
     */
    override fun setListener() {
        binding.apply {
            ivCarsTraffic.clickThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // The traffic flag is flipped in the view model as well as on the map, so a
                    // later initMap restores it.
                    val isOpenTraffic = !mViewModel.isCarTraffic
                    ivCarsTraffic.isSelected = isOpenTraffic
                    mViewModel.isCarTraffic = isOpenTraffic
                    mAMap.isTrafficEnabled = isOpenTraffic
                }

            tvCarsMapState.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // Toggles between normal and satellite maps. Any stored type other than normal
                    // counts as satellite, so the next press switches to normal.
                    if (mViewModel.mMapType == AMap.MAP_TYPE_NORMAL) {
                        mAMap.mapType = AMap.MAP_TYPE_SATELLITE
                        mViewModel.mMapType = AMap.MAP_TYPE_SATELLITE
                        tvCarsMapState.setText(R.string.desc_com_map_state_satellite)
                    } else {
                        mAMap.mapType = AMap.MAP_TYPE_NORMAL
                        mViewModel.mMapType = AMap.MAP_TYPE_NORMAL
                        tvCarsMapState.setText(R.string.desc_com_map_state_normal)
                    }
                }

            tvCarsState.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // In one-car mode a refresh makes locationSub redraw the marker with the new
                    // label. In overview mode the view model switches labels, the map is cleared,
                    // and the overlay is told the new mode so it redraws its clusters.
                    val isName = !mViewModel.isCarName
                    if (isName) {
                        tvCarsState.setText(R.string.desc_car_name)
                    } else {
                        tvCarsState.setText(R.string.desc_car_plate)
                    }
                    mViewModel.isCarName = isName
                    if (mViewModel.isOneCar) {
                        mViewModel.refresh()
                    } else {
                        mViewModel.changeNamePlate()
                        mAMap.clear()
                        mOverlay.setCarName(isName)
                    }
                }

            // Previous, next and now each clear the cluster markers and enable the popup, then ask
            // the view model to move the focus. The chosen car comes back through locationSub.
            mCarOperaVB.ivCarsPrevious.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    mOverlay.clearMap()
                    isShowPopup = true
                    mViewModel.previous()
                }

            mCarOperaVB.ivCarsPhone.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // With isPhoneLocation true, the next location fix frames the car and the
                    // phone together instead of starting navigation.
                    isPhoneLocation = true
                    getPermissions(true)
                }

            mCarOperaVB.ivCarsNext.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    mOverlay.clearMap()
                    isShowPopup = true
                    mViewModel.next()
                }

            mCarOperaVB.ivCarsNow.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    isShowPopup = true
                    mOverlay.clearMap()
                    mViewModel.nowCar()
                }

            mCarOperaVB.ivCarsLegend.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    mViewModel.getLegend()
                }

            ivCarsAll.queryThrottle()
                .to(autoDisposable(scopeProvider))
                .subscribe {
                    // The "all" button is hidden while the list popup is open; the dismiss
                    // listener below shows it again.
                    ivCarsAll.visibility = View.GONE
                    mAllCarsPopup.showAsDropDown(llAllOnline)
                }
        }
        mAllCarsPopup.apply {
            // Picking a row focuses that car, closes the popup and marks the view model as showing
            // one car.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                val entity = adapter.data[position] as LocationEntity.ListBean
                mOverlay.clearMap()
                mViewModel.nowCar(entity.carId)
                dismiss()
                isShowPopup = true
                mViewModel.isOneCar = true
            }
            setOnDismissListener { binding.ivCarsAll.visibility = View.VISIBLE }
        }
        binding.tvDisplayAll.clickThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Removes the cluster markers and the single car marker, hides the per-car views
                // and disables the popup, then asks for all cars. Their bounds and clusters come
                // back through boundsSub and clusterSub.
                mOverlay.clearMap()
                clearMarker()
                mCarOperaVB.rlCarsOperate.visibility = View.GONE
                binding.tvCarsCarName.visibility = View.GONE
                isShowPopup = false
                mViewModel.showAllCars()
            }
        binding.ivMapZoomIn.clickThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Both zoom buttons animate the camera by one zoom step over 600 ms.
                mAMap.animateCamera(CameraUpdateFactory.zoomIn(), 600, null)
            }
        binding.ivMapZoomOut.clickThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mAMap.animateCamera(CameraUpdateFactory.zoomOut(), 600, null)
            }
    }

    /**
     * Hides the window before removing the marker, then nulls the field so the next locationSub
     * emission creates a fresh marker. Does nothing when there is no marker.
     */
    private fun clearMarker() {
        mCarMarker?.let {
            it.hideInfoWindow()
            it.remove()
            mCarMarker = null
        }
    }

    /**
     * Sets the map-type label, the name/plate label and the traffic button from the view model's
     * current values.
     */
    private fun initUI() {
        if (mViewModel.mMapType == AMap.MAP_TYPE_NORMAL) {
            binding.tvCarsMapState.setText(R.string.desc_com_map_state_normal)
        } else {
            binding.tvCarsMapState.setText(R.string.desc_com_map_state_satellite)
        }

        if (mViewModel.isCarName) {
            binding.tvCarsState.setText(R.string.desc_car_name)
        } else {
            binding.tvCarsState.setText(R.string.desc_car_plate)
        }
        binding.ivCarsTraffic.isSelected = mViewModel.isCarTraffic
    }

    /**
     * getInfoWindow supplies the whole custom frame, so getInfoContents returns null.
     */
    private val windowAdapter = object : AMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View = getInfoView()
        override fun getInfoContents(marker: Marker): View? = null
    }

    /**
     * Fills the shared popup view from the view model's locationEntity. When that entity is null,
     * no field is updated and popupView is returned as it stands.
     */
    private fun getInfoView(): View {
        mViewModel.locationEntity?.let { entity ->
            val holder: ViewHolder
            if (popupView == null) {
                popupView = layoutInflater.inflate(R.layout.car_map_marker_view, null)
                holder = ViewHolder(popupView!!)
                popupView?.tag = holder
            } else {
                holder = popupView?.tag as ViewHolder
            }

            // The title is the plate alone when the name equals the plate, otherwise
            // "plate(name)"; either form is passed through sub(10).
            if (entity.carName == entity.carPlate) {
                holder.markerPlate.text = entity.carPlate.sub(10)
            } else {
                holder.markerPlate.text = (entity.carPlate + "(" + entity.carName + ")").sub(10)
            }

            holder.markerACC.text = entity.accTime
            holder.markerTime.text = entity.time
            holder.markerAddress.text = entity.addr
            holder.markerMile.text = "${entity.preMile} km | ${entity.mile} km"
            holder.markerState.text =
                "${entity.speed}  km/h | ${entity.drctCn} | ${entity.runStopTime}"
            // The arrears icon shows only when expState is non-empty and not "0": "" and "0" hide
            // it, "1" shows it.
            if (entity.expState.isNotEmpty() && entity.expState != "0") {
                holder.markerArr.visibility = View.VISIBLE
            } else {
                holder.markerArr.visibility = View.GONE
            }

            //驾驶员
            if (entity.drvName.isEmpty()) {
                ToolsUtil.isVisible(holder.markerDriver, false)
            } else {
                ToolsUtil.isVisible(holder.markerDriver, true)
                holder.markerDriver.text = "${entity.drvName}(${entity.drvPhone})"
            }

            //车辆类型
            if (entity.carType.isEmpty()) {
                // The plate color is shown alone when carType is empty, otherwise as "color •
                // type".
                holder.markerCarType.text = entity.plateColor
            } else {
                holder.markerCarType.text = "${entity.plateColor} • ${entity.carType}"
            }

            holder.markerCarPic.loadStringDImgError(this, entity.bigIconLink)

            //模拟量
            showMoni(entity.st1, holder.markerAnalog1, holder.markerAnalogLL1)
            showMoni(entity.st2, holder.markerAnalog2, holder.markerAnalogLL2)
            showMoni(entity.st3, holder.markerAnalog3, holder.markerAnalogLL3)
            showMoni(entity.st4, holder.markerAnalog4, holder.markerAnalogLL4)
            showMoni(entity.st5, holder.markerAnalog5, holder.markerAnalogLL5)
        }
        return popupView!!
    }

    /**
     * Hides the row when the list is null or empty. Otherwise it joins the entries as name:value
     * pairs, each prefixed by a comma, then drops the leading comma: [a=1, b=2] builds ",a:1,b:2"
     * and shows "a:1,b:2".
     */
    private fun showMoni(moni: List<LocationEntity.ListBean.St1>?, textView: TextView,
                         linearLayout: LinearLayout) {
        if (moni.isNullOrEmpty()) {
            linearLayout.visibility = View.GONE
        } else {
            linearLayout.visibility = View.VISIBLE
            var mValue = ""
            moni.forEach {
                mValue = "$mValue,${it.name}:${it.value}"
            }
            textView.text = mValue.substring(1)
        }
    }

    /**
     * A non-zero "errorCode" in the fix's extras shows "errorInfo" as a long toast when present,
     * and the fix is otherwise ignored.
     */
    override fun onMyLocationChange(location: Location) {
        if (location.extras.get("errorCode") != 0) {
            location.extras.get("errorInfo")?.run { toastLong(this@RegionMapActivity) }
            return
        }

        // Phone framing shows the car name label and closes the popup, with auto-reopen off. It
        // then fits the camera, with padding 300, to bounds the view model builds from the car and
        // the phone.
        if (isPhoneLocation) {
            binding.tvCarsCarName.visibility = View.VISIBLE
            isShowPopup = false
            mCarMarker?.hideInfoWindow()

            MapUtil.showMapBounds(mAMap, mViewModel.setBounds(arrayOf(
                locationCar!!,
                LatLng(location.latitude, location.longitude))), 300)
        } else {
            // With isPhoneLocation false, a loading indicator is shown and navigation starts from
            // the phone's position to locationCar, labelled with the car name.
            isShowLoading(true)
            val lng = LatLng(location.latitude, location.longitude)
            MapUtil.startNavigation(mViewModel.locationEntity?.carName ?: "", lng, locationCar!!, this)

        }
    }

    /**
     * Inner class so its click handlers can reach the activity's state. It is built once per
     * popupView, so each listener is attached only once. The handlers read locationEntity when
     * clicked, so they act on the car shown at that moment.
     */
    private inner class ViewHolder(mHolder: View) {
        val markerPlate: TextView = mHolder.findViewById(R.id.tv_marker_title)

        val markerTime: TextView = mHolder.findViewById(R.id.tv_marker_time)
        val markerState: TextView = mHolder.findViewById(R.id.tv_marker_car_state)
        val markerMile: TextView = mHolder.findViewById(R.id.tv_marker_car_mile)
        val markerAddress: TextView = mHolder.findViewById(R.id.tv_marker_address)
        /**
         * The refresh button goes through the throttled, lifecycle-bound stream, while the other
         * buttons use plain click listeners.
         */
        val markerRefresh: ImageView = mHolder.findViewById<ImageView>(R.id.iv_marker_refresh).apply {
            queryThrottle().to(autoDisposable(scopeProvider)).subscribe { mViewModel.refresh() }
        }
        /**
         * Closing the window also clears isShowPopup, so later locationSub updates no longer
         * reopen it, and shows the car name label in its place.
         */
        val markerDismiss: ImageView = mHolder.findViewById<ImageView>(R.id.iv_marker_cancel).apply {
            setOnClickListener {
                binding.tvCarsCarName.visibility = View.VISIBLE
                isShowPopup = false
                mCarMarker?.hideInfoWindow()
            }
        }

        val markerCarPic: ImageView = mHolder.findViewById(R.id.iv_mark_car)
        val markerArr: ImageView = mHolder.findViewById(R.id.iv_mark_arrears)
        val markerCarType: TextView = mHolder.findViewById(R.id.tv_mark_car_type)
        val markerDriver: TextView = mHolder.findViewById(R.id.tv_mark_driver)
        val markerPhoto: TextView = mHolder.findViewById<TextView>(R.id.tv_marker_photo).apply {
            setOnClickListener {
                startActivity(PhotosActivity::class.java, mViewModel.locationEntity!!)
            }
        }
        val markerSinger: TextView = mHolder.findViewById<TextView>(R.id.tv_marker_singer).apply {
            setOnClickListener {
                startActivity(SingleMapActivity::class.java, mViewModel.locationEntity!!)
            }
        }
        /**
         * The entity reaches CarInfoActivity through the "carInfo" LiveDataBus channel, posted
         * after the start call, not through intent extras.
         */
        val markerInfo: TextView = mHolder.findViewById<TextView>(R.id.tv_marker_info).apply {
            setOnClickListener {
                startActivity(Intent(this@RegionMapActivity, CarInfoActivity::class.java))
                LiveDataBus.get().with("carInfo").postValue(mViewModel.locationEntity!!)
            }
        }
        val markerNavi: TextView = mHolder.findViewById<TextView>(R.id.tv_marker_navi).apply {
            setOnClickListener {
                // With isPhoneLocation false, the next location fix starts navigation to the car.
                isPhoneLocation = false
                getPermissions()
            }
        }

        val markerPhone: TextView = mHolder.findViewById<TextView>(R.id.tv_marker_phone).apply {
            setOnClickListener {
                // Opens the dialer with a tel: URI of the driver's phone; when the phone is empty,
                // a toast is shown instead.
                mViewModel.locationEntity!!.run {
                    if (this.drvPhone.isNotEmpty()) {
                        startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:${drvPhone}")))
                    } else {
                        R.string.desc_no_phone.toast(this@RegionMapActivity)
                    }
                }
            }
        }

        val markerLine: TextView = mHolder.findViewById<TextView>(R.id.tv_marker_line).apply {
            setOnClickListener {
                startActivity(HistoryLineActivity::class.java, mViewModel.locationEntity!!)
            }
        }
        val markerACC: TextView = mHolder.findViewById(R.id.tv_marker_acc_state)

        val markerAnalog1: TextView = mHolder.findViewById(R.id.tv_marker_analog_one)
        val markerAnalog2: TextView = mHolder.findViewById(R.id.tv_marker_analog_two)

        val markerAnalogLL1: LinearLayout = mHolder.findViewById(R.id.ll_marker_analog_one)
        val markerAnalogLL2: LinearLayout = mHolder.findViewById(R.id.ll_marker_analog_two)

        val markerAnalog3: TextView = mHolder.findViewById(R.id.tv_marker_analog_three)
        val markerAnalog4: TextView = mHolder.findViewById(R.id.tv_marker_analog_four)

        val markerAnalogLL3: LinearLayout = mHolder.findViewById(R.id.ll_marker_analog_three)
        val markerAnalogLL4: LinearLayout = mHolder.findViewById(R.id.ll_marker_analog_four)

        val markerAnalog5: TextView = mHolder.findViewById(R.id.tv_marker_analog_five)
        val markerAnalogLL5: LinearLayout = mHolder.findViewById(R.id.ll_marker_analog_five)
    }

    /**
     * Starts the given activity with the carId, plate and carName extras taken from the entity.
     */
    private fun startActivity(zClass: Class<*>, entity: LocationEntity.ListBean) {
        startActivity(Intent(this, zClass)
            .putExtra("carId", entity.carId)
            .putExtra("plate", entity.carPlate)
            .putExtra("carName", entity.carName)
        )
    }

    /**
     * Stops the view model's timer and records the pause for onResume.
     */
    override fun onPause() {
        super.onPause()
        mViewModel.stopTime()
        isPause = true
    }

    /**
     * The first resume after creation does nothing because isPause is still false. The timer
     * restarts only after a real pause and once clusters have loaded.
     */
    override fun onResume() {
        super.onResume()
        if (isPause && isLoaded) {
            isPause = false
            mViewModel.startTime()
        }
    }

    /**
     * The map is cleared before super.onDestroy. Afterwards the marker bitmap cache is recycled,
     * the overlay is cleared and destroyed, and the popup view is dropped.
     */
    override fun onDestroy() {
        mAMap.clear()
        super.onDestroy()
        MarkerUtil.recycleLruCache()
        mOverlay.clearMap()
        mOverlay.onDestroy()
        popupView = null
    }
}
