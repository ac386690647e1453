/*
 * Tracks one vehicle live on an AMap map. A car id arrives through the launching intent or from
 * the car picker, and Start calls mViewModel.startTime(). Each location emitted on
 * mViewModel.locationSub then moves one car marker, extends a green polyline and, while
 * isShowPopup is set, recenters the map and opens the info window. End drops the moving marker and
 * the line points, puts an end marker at the last fix and fits the camera to the session's points.
 * The flags isStart, isShow and isShowPopup, shared by the click handlers and the location
 * subscriber, keep the buttons and the popup in step. The info window view is inflated once and
 * refilled from mViewModel.locaEntity each time the map requests it.
 */
package com.qc31.amap.singlemap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.PolylineOptions
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivitySingleMapBinding
import com.qc31.baselibrary.databinding.IncludeToolbarBinding
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.baselibrary.utils.sub
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.IncludeMapPlateTrafficBinding
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.MarkerUtil
import com.qc31.maplibrary.base.BaseMapActivity

/**
 * 单车监控
 */
class SingleMapActivity : BaseMapActivity<ActivitySingleMapBinding>(ActivitySingleMapBinding::inflate) {
    private lateinit var mMapStateVB: IncludeMapPlateTrafficBinding
    private lateinit var mBarVB: IncludeToolbarBinding

    /**
     * Set when Start is accepted. Cleared by End, by opening the car picker and by any startLive
     * emission. While it is true, Start only shows a toast.
     */
    private var isStart: Boolean = false
    /**
     * False until the first usable fix of a session arrives; that fix flips the buttons and shows
     * the start toast once. End, the picker and a picker result reset it.
     */
    private var isShow: Boolean = false
    /**
     * Decides whether each new fix recenters the map and reopens the info window. The show/hide
     * text, the popup's dismiss icon and a tap on the car marker all change it.
     */
    private var isShowPopup: Boolean = true
    /**
     * Holds every point received since the last Start and is read only for the bounds in
     * stopMonitor. clearPointsAndMarker leaves it untouched, so End can still zoom to the finished
     * track.
     */
    private val lines = ArrayList<LatLng>() //线
    /**
     * One options object is reused for the whole session. addLineOption adds each point to it and
     * then adds a fresh polyline covering all points so far, so earlier polylines stay on the map
     * until getMAMap().clear().
     */
    private val mOption: PolylineOptions by lazy { PolylineOptions() } //线段，覆盖物
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var lastLatLng: LatLng? = null //最后一个点
    private var mMarker: Marker? = null
    private var popupView: View? = null
    /**
     * The view model is built by a factory that receives the service repository, so mapType,
     * isCarTraffic and isCarName live in the view model rather than in this activity.
     */
    private val mViewModel: SingleMapViewModel by viewModels {
        SingMApVMFactory.getInstance(ServiceHelper.instance.getRepository())
    }

    override fun initMap() {
        initMapSetting()
    }

    override fun initView() {
        // Both include bindings are bound to the activity's root view, because the included
        // layouts are part of this screen's layout.
        mMapStateVB = IncludeMapPlateTrafficBinding.bind(binding.root)
        mBarVB = IncludeToolbarBinding.bind(binding.root)
        ToolbarHelper.setToolbar(this, R.string.title_monitor_single)
        val bar = ImmersionBar.with(this)
        bar.titleBar(mBarVB.mToolbar)
        bar.init()
        mMapStateVB.tvCarCarState.visibility = View.GONE
        // End stays disabled until the first valid location arrives in the locationSub handler.
        binding.btnSingleEnd.isEnabled = false
        initViewModel()
        initIntent()
    }

    /**
     * 读取页面传入的车辆信息
     */
    private fun initIntent() {
        // Without a carId extra the screen waits for the picker. With one, the car is fixed: the
        // picker row is disabled and Start is preselected, which the Start handler requires.
        val carId = intent.getStringExtra("carId") ?: return
        val plate = intent.getStringExtra("plate") ?: ""
        mViewModel.carId = carId
        binding.lrvChooseCar.setRightText(plate)
        binding.btnSingleStart.isSelected = true
        binding.lrvChooseCar.setEnabled(false)
    }

    /**
     * 初始化地图配置
     */
    private fun initMapSetting() {
        //初始化设置
        val aMap = getMAMap()
        MapUtil.initMapSetting(aMap)
        aMap.setInfoWindowAdapter(windowAdapter)
        // The start and end markers are tagged with the object "marker" and ignored. Any other
        // marker, in practice the car marker, re-arms the popup and opens its window. Returning
        // true consumes the tap.
        aMap.setOnMarkerClickListener { marker ->
            if (marker.`object` == "marker") return@setOnMarkerClickListener true
            isShowPopup = true
            mMapStateVB.tvCarCarShow.setText(R.string.desc_com_hide)
            mMarker?.showInfoWindow()
            return@setOnMarkerClickListener true
        }
        // Map type and traffic are restored from the view model, so a recreated activity keeps the
        // user's choices.
        aMap.mapType = mViewModel.mMapType
        aMap.isTrafficEnabled = mViewModel.isCarTraffic
    }

    /**
     * 初始化ViewModel数据
     */
    private fun initViewModel() {
        if (mViewModel.isCarName)
            mMapStateVB.tvCarCarState.setText(R.string.desc_car_name)
        else
            mMapStateVB.tvCarCarState.setText(R.string.desc_car_plate)
        //Toast 监听回调
        mViewModel.toastObserver().to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe(::toastObserver)
        // hide() exposes locationSub only as an Observable. AutoDispose ends the subscription with
        // the activity's scope.
        mViewModel.locationSub.hide()
            .to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe({
                it?.let { bean ->
                    if (bean.glat.isNotEmpty() && bean.glng.isNotEmpty()) {
                        if (!isShow) {
                            toast(R.string.toast_single_start)
                            binding.btnSingleEnd.isSelected = true
                            binding.btnSingleStart.isSelected = false
                            binding.btnSingleStart.isEnabled = false
                            binding.btnSingleEnd.isEnabled = true
                            isShow = true
                        }
                        val latLng = LatLng(bean.glat.toDouble(), bean.glng.toDouble())
                        lastLatLng = latLng
                        addLineOption(latLng)
                        val des = MarkerUtil.getBitmapDes(
                            this, bean.carId, bean.state, bean.drct, bean.carName,
                            bean.carPlate, bean.iconLink, mViewModel.isCarName, bean.speed
                        )
                        // The first fix creates the car marker and a start marker tagged "marker"
                        // at the same point. Later fixes move the car marker and rebuild its icon,
                        // because state, direction, speed and the name/plate choice feed the icon.
                        mMarker.let { marker ->
                            if (marker == null) {
                                mMarker = MapUtil.addAndGetMarker(getMAMap(), latLng, des)
                                val aMapd = MapUtil.addAndGetMarker(getMAMap(), latLng, R.mipmap.ic_marker_start)
                                aMapd.`object` = "marker"
                                startLatLng = latLng
                            } else {
                                marker.position = latLng
                                mMarker?.setIcon(des)
                            }
                            if (isShowPopup) {
                                // Only while the popup is wanted does each fix pan the map and
                                // reopen the window, so hiding the popup also stops the map from
                                // following the car.
                                MapUtil.showMapPopupLatLng(getMAMap(), latLng, 0.002) //地图移动到新的位置
                                mMarker?.showInfoWindow()
                            }
                        }
                    }
                }
            }, { e ->
                //出错提示
                toast(e.message ?: getString(R.string.toast_no_back_error_info))
            })
        // Any emission of startLive clears isStart regardless of its value, so Start can be
        // pressed again.
        mViewModel.startLive.observe(this) {
            isStart = false
        }
    }

    override fun setListener() {
        mMapStateVB.tvCarMapState.queryThrottle()
            .to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
                // mapType alternates between 1 and 2; any value other than 1 switches to 1. For
                // example, a stored 2 becomes 1 and the normal label is shown.
                if (mViewModel.mMapType == 1) {
                    mViewModel.mMapType = 2
                    getMAMap().mapType = 2
                    mMapStateVB.tvCarMapState.setText(R.string.desc_com_map_state_satellite)
                } else {
                    mViewModel.mMapType = 1
                    getMAMap().mapType = 1
                    mMapStateVB.tvCarMapState.setText(R.string.desc_com_map_state_normal)
                }
            }

        mMapStateVB.tvCarCarState.queryThrottle()
            .to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
                // refresh() is called so the next location rebuilds the marker icon with the new
                // isCarName setting.
                mViewModel.isCarName = !mViewModel.isCarName
                if (mViewModel.isCarName) {
                    mMapStateVB.tvCarCarState.setText(R.string.desc_car_name)
                } else {
                    mMapStateVB.tvCarCarState.setText(R.string.desc_car_plate)
                }
                mViewModel.refresh()
            }

        mMapStateVB.ivCarTraffic.queryThrottle()
            .to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
                mViewModel.isCarTraffic = !mViewModel.isCarTraffic
                mMapStateVB.ivCarTraffic.isSelected = mViewModel.isCarTraffic
                getMAMap().isTrafficEnabled = mViewModel.isCarTraffic
            }

        // Opening the picker first stops the session: it clears the line and marker, stops the
        // timer, resets the flags and wipes every overlay. Start stays selected only if a car was
        // already chosen. Request code 1001 is matched in onActivityResult.
        binding.lrvChooseCar.queryThrottle()
            .to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
                clearPointsAndMarker()
                mViewModel.stopTime()
                isStart = false
                isShow = false
                binding.btnSingleStart.isEnabled = true
                binding.btnSingleEnd.isEnabled = false
                getMAMap().clear()
                if (!mViewModel.carId.isNullOrEmpty()) {
                    binding.btnSingleStart.isSelected = true
                }
                binding.btnSingleEnd.isSelected = false
                val context: Context = this@SingleMapActivity
                if (context !is FragmentActivity) {
                    throw Exception("此Activity非FragmentActivity或其子类")
                }
                context.startActivityForResult(Intent(context, ChooseCarActivity::class.java), 1001)
            }

        binding.btnSingleStart.queryThrottle()
            .to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
                // The checks run in this order: no car, already running, Start not selected, then
                // start. Starting clears the map and lines, so the previous track and its start
                // and end markers disappear.
                if (mViewModel.carId.isNullOrEmpty()) {
                    toast(R.string.hint_toast_choose_car)
                } else if (isStart) {
                    toast(R.string.toast_single_has_start)
                } else if (!binding.btnSingleStart.isSelected) {
                    R.string.toast_no_location_other.toast(this)
                } else {
                    getMAMap().clear()
                    lines.clear()
                    isStart = true
                    mViewModel.startTime()
                }
            }

        binding.btnSingleEnd.queryThrottle().to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
            if (!isStart) {
                toast(R.string.toast_single_not_start)
            } else {
                // The flags and buttons are reset before stopMonitor runs. stopMonitor still reads
                // lastLatLng and lines, which End does not clear.
                isStart = false
                isShow = false
                binding.btnSingleStart.isSelected = true
                binding.btnSingleEnd.isSelected = false
                binding.btnSingleStart.isEnabled = true
                binding.btnSingleEnd.isEnabled = false
                toast(R.string.toast_single_stop)
                stopMonitor()
                mViewModel.stopTime()
            }
        }

        // Toggles only the current car marker's window. isShowPopup also controls whether later
        // fixes reopen it.
        mMapStateVB.tvCarCarShow.queryThrottle().to(AutoDispose.autoDisposable(this.getScopeProvider())).subscribe {
            if (isShowPopup) {
                isShowPopup = false
                mMapStateVB.tvCarCarShow.setText(R.string.desc_com_display)
                mMarker?.hideInfoWindow()
            } else {
                isShowPopup = true
                mMapStateVB.tvCarCarShow.setText(R.string.desc_com_hide)
                mMarker?.showInfoWindow()
            }
        }
    }

    /**
     * The line is green and 15 pixels wide. The point is kept in lines for the end bounds and
     * added to mOption for drawing.
     */
    private fun addLineOption(latLng: LatLng) {
        lines.add(latLng)
        mOption.color(Color.GREEN).width(15f).add(latLng)
        getMAMap().addPolyline(mOption)
    }

    /**
     * Removes the moving car marker and clears the polyline's points; polylines already drawn stay
     * visible. The end marker is tagged "marker" so tapping it is ignored.
     */
    private fun stopMonitor() {
        clearPointsAndMarker()
        lastLatLng?.let {
            MapUtil.addAndGetMarker(getMAMap(), it, R.mipmap.ic_marker_end).`object` = "marker"
        }
        endLatLng = lastLatLng
        // lines is cleared when monitoring starts, so these bounds cover the points of the current
        // session. Nothing is zoomed when no point arrived.
        if (lines.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            for (line in lines) {
                builder.include(line)
            }
            MapUtil.showMapBounds(getMAMap(), builder.build())
        }
    }

    /**
     * Removes the car marker and line points, recycles MarkerUtil's cache, drops the track and
     * stops the view model's timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearPointsAndMarker()
        MarkerUtil.recycleLruCache()
        lastLatLng = null
        lines.clear()
        mViewModel.stopTime()
        popupView = null
    }

    /**
     * Clearing mOption.points makes the next session's line start empty. mMarker is set to null so
     * the next fix creates a new car marker and start marker.
     */
    private fun clearPointsAndMarker() {
        mOption.points.clear() //清除线段
        if (mMarker != null) {
            mMarker?.remove()
            mMarker = null
        }
    }


    /**
     * Only an OK result carrying data is applied; otherwise the state left by the picker click
     * remains. carId may be null when the extra is missing, and Start then shows the choose-car
     * toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val carId = data.getStringExtra("carId")
                val carName = data.getStringExtra("carName") ?: ""
                binding.lrvChooseCar.setRightText(carName)
                mViewModel.carId = carId
                binding.btnSingleStart.isSelected = true
                binding.btnSingleStart.isEnabled = true
                binding.btnSingleEnd.isEnabled = false
                //弹出触发
                isShowPopup = true
                isShow = false
                mMapStateVB.tvCarCarShow.setText(R.string.desc_com_hide)
            }
        }
    }

    /*
     * 自定义信息窗口
     */
    private val windowAdapter = object : AMap.InfoWindowAdapter {
        // A non-null view from getInfoWindow is used as the whole window, so getInfoContents
        // returning null has no effect here.
        override fun getInfoWindow(marker: Marker): View? {
            return getInfoView(marker)
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /*
     * 自定义Marker覆盖物显示信息框
     */
    private fun getInfoView(marker: Marker): View {
        // Each request refills the cached view from the latest locaEntity, so the popup shows the
        // view model's current data and not the marker's own fields.
        val loca = mViewModel.locaEntity
        if (loca != null) {
            val holder: ViewHolder
            // The view is inflated once and its ViewHolder is kept in the view's tag, so the init
            // listeners of ViewHolder are attached only once.
            if (popupView == null) {
                popupView = LayoutInflater.from(this).inflate(R.layout.car_single_marker_view, null)
                holder = ViewHolder(popupView!!)
                popupView!!.tag = holder
            } else {
                holder = popupView?.tag as ViewHolder
            }
            // When name and plate are equal, only one is shown; otherwise the text is plate(name),
            // for example "A1(Van)". Either result is passed to sub with 10.
            if (loca.carName == loca.carPlate) {
                holder.markerPlate.text = sub(loca.carName, 10)
            } else {
                holder.markerPlate.text = sub(loca.carPlate + "(" + loca.carName + ")", 10)
            }
            holder.markerACC.text = loca.accTime
            holder.markerTime.text = loca.time
            holder.markerAddress.text = loca.addr
            holder.markerMile.text = loca.preMile + " km | " + loca.mile + " km"
            holder.markerState.text = loca.speed + "  km/h | " + loca.drctCn + " | " + loca.runStopTime
            // The markerArr icon shows only when expState is neither empty nor "0".
            if (loca.expState.isNotEmpty() && loca.expState != "0") {
                holder.markerArr.visibility = View.VISIBLE
            } else {
                holder.markerArr.visibility = View.GONE
            }
            // The driver line is hidden when no driver name is present; otherwise it reads
            // name(phone).
            if (loca.drvName.isEmpty()) {
                ToolsUtil.isVisible(holder.markerDriver, false)
            } else {
                ToolsUtil.isVisible(holder.markerDriver, true)
                val s = loca.drvName + "(" + loca.drvPhone + ")"
                holder.markerDriver.text = s
            }
            // The car type is appended after the plate colour with a bullet only when it is
            // non-empty.
            if (loca.carType.isEmpty()) {
                holder.markerCarType.text = loca.plateColor
            } else {
                holder.markerCarType.text = loca.plateColor + " • " + loca.carType
            }

            loadStringDImgError(holder.markerCarPic, this, loca.bigIconLink)

            //Analog
            showMoni(loca.st1, holder.markerAnalog1, holder.markerAnalogLL1)
            showMoni(loca.st2, holder.markerAnalog2, holder.markerAnalogLL2)
            showMoni(loca.st3, holder.markerAnalog3, holder.markerAnalogLL3)
            showMoni(loca.st4, holder.markerAnalog4, holder.markerAnalogLL4)
            showMoni(loca.st5, holder.markerAnalog5, holder.markerAnalogLL5)
        }
        return popupView!!
    }

    /**
     * A null or empty list hides the row. Otherwise the name:value pairs are joined with commas
     * and the leading comma is dropped: [T=5, H=40] builds ",T:5,H:40" and shows "T:5,H:40".
     */
    private fun showMoni(moni: List<LocationEntity.ListBean.St1>?, textView: TextView, linearLayout: LinearLayout) {
        if (moni == null || moni.size == 0) {
            linearLayout.visibility = View.GONE
        } else {
            linearLayout.visibility = View.VISIBLE
            var text = ""
            for (st in moni) {
                text += "," + st.name + ":" + st.value
            }
            textView.text = text.substring(1)
        }
    }

    /**
     * The views are looked up once per inflated popup. Its listeners reach the activity's state
     * because this class is an inner class.
     */
    private inner class ViewHolder(view: View) {
        val markerPlate: TextView = view.findViewById(R.id.tv_marker_title)
        val markerTime: TextView = view.findViewById(R.id.tv_marker_time)
        val markerState: TextView = view.findViewById(R.id.tv_marker_car_state)
        val markerMile: TextView = view.findViewById(R.id.tv_marker_car_mile)
        val markerAddress: TextView = view.findViewById(R.id.tv_marker_address)
        val markerRefresh: ImageView = view.findViewById(R.id.iv_marker_refresh)
        val markerCarPic: ImageView = view.findViewById(R.id.iv_mark_car)
        val markerArr: ImageView = view.findViewById(R.id.iv_mark_arrears)
        val markerCarType: TextView = view.findViewById(R.id.tv_mark_car_type)
        val markerDriver: TextView = view.findViewById(R.id.tv_mark_driver)
        val markerACC: TextView = view.findViewById(R.id.tv_marker_acc_state)
        val markerDismiss: ImageView = view.findViewById(R.id.iv_marker_cancel)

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
            // The refresh icon asks the view model to refresh; what it reloads is decided there.
            markerRefresh.queryThrottle().to(AutoDispose.autoDisposable(getScopeProvider())).subscribe {
                mViewModel.refresh()
            }
            // The dismiss icon also clears isShowPopup, so later fixes neither reopen the window
            // nor recenter the map until it is shown again.
            markerDismiss.setOnClickListener {
                isShowPopup = false
                mMarker?.hideInfoWindow()
                mMapStateVB.tvCarCarShow.setText(R.string.desc_com_display)
            }
        }
    }

}
