/*
 * Shows one monitored vehicle on an AMap map inside a fragment. When the parent activity's
 * CarMonitorViewModel publishes a car id, the fragment clears the map and marker and hands the id
 * to CarMapViewModel. Each item from locationSub then creates or moves a single marker and, while
 * isShowPopup is set, opens the info window that windowAdapter builds. The info window is one
 * inflated view, reused through a ViewHolder kept in its tag and refilled from
 * mViewModel.locaEntity on each call. Panel buttons store map type, traffic and label choices in
 * the view model, and isLocation decides what the next phone-location callback does.
 */
package com.qc31.amap.fragment

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import autodispose2.AutoDispose
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.qc31.amap.R
import com.qc31.amap.singlemap.SingleMapActivity
import com.qc31.baselibrary.rx.LiveDataBus
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.baselibrary.utils.sub
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.toastLong
import com.qc31.gd_gps.databinding.IncludeMapPlateTrafficBinding
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import com.qc31.gd_gps.ui.main.report.photo.PhotosActivity
import com.qc31.gd_gps.ui.popup.LegendPopup
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.amap.databinding.FragmentMapCarBinding
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.MarkerUtil
import com.qc31.maplibrary.base.BaseMapLocationFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 车辆地图fragment
 */
class CarMapFragment:BaseMapLocationFragment<FragmentMapCarBinding>(
        FragmentMapCarBinding::inflate) {

    /** 监听车辆标记对象 */
    private var mMarker:Marker? = null

    /** 手机当前定位的位置 */
    private var mLocationLatLng:LatLng? = null

    /** 车辆定位的位置 */
    private var mLatLng:LatLng? = null

    /** 是否在重新定位 */
    private var isLocation:Boolean = false

    /** 交通态势，地图类型view */
    private lateinit var mTrafficVB:IncludeMapPlateTrafficBinding

    /** view:marker */
    private var popupView:View? = null

    /**
     * Whether the info window should be open. The hide buttons and a phone-location recentre clear
     * it, while marker taps, a car change and the show button set it. Every location update reads
     * it, so a refresh does not reopen a window the user closed.
     */
    private var isShowPopup:Boolean = true

    /**
     * Lazy, so it is created on first use, after the fragment is attached; requireContext would
     * throw before that.
     */
    private val popupLegend by lazy { LegendPopup(requireContext()) }

    /** 当前页面vm */
    private val mViewModel:CarMapViewModel by viewModels {
        // The factory receives the repository from ServiceHelper, and viewModels scopes the
        // instance to this fragment.
        CarMapVModelFactory.getInstance(ServiceHelper.instance.repository)
    }

    /** 父Activity中的vm */
    private val mActivityVM by activityViewModels<CarMonitorViewModel>()

    /**
     * Binds the included traffic panel from the same root view and configures the map. It then
     * copies the state held in mViewModel into the panel, so a recreated view shows the earlier
     * map type, traffic and label choices.
     */
    override fun initView(view:View) {
        mTrafficVB = IncludeMapPlateTrafficBinding.bind(binding.root)
        mMap?.let{
            MapUtil.initMapSetting(it)
            it.setInfoWindowAdapter(windowAdapter)

            // Returning true consumes every marker click. Only a click on the car marker removes
            // the other on-screen markers, reopens its window and centres the map on it.
            it.setOnMarkerClickListener { marker ->
                if (marker == mMarker) {
                    mMap?.let { aMap ->
                        aMap.mapScreenMarkers?.let { markers ->
                            for (m in markers){
                                // The car marker is kept so its window can open afterwards.
                                if(m != mMarker)
                                    m.remove()
                            }
                        }
                    }

                    isShowPopup = true
                    mTrafficVB.tvCarCarShow.setText(R.string.desc_com_hide)
                    marker.showInfoWindow()
                    MapUtil.showMapPopupLatLng(it,marker.position)
                }

                true
            }

            // Restores the stored map type, which this code treats as 1 for normal and 2 for
            // satellite, along with the traffic layer.
            it.mapType = mViewModel.mMapType //地图模式
            it.isTrafficEnabled = mViewModel.isCarTraffic   //实时路况
        }
        mTrafficVB.ivCarTraffic.isSelected = mViewModel.isCarTraffic
        if(mViewModel.mMapType == 1) //地图类型
            mTrafficVB.tvCarMapState.setText(R.string.desc_com_map_state_normal)
        else
            mTrafficVB.tvCarMapState.setText(R.string.desc_com_map_state_satellite)

        if(mViewModel.isCarName)    //车牌显示车名或车牌
            mTrafficVB.tvCarCarState.setText(R.string.desc_car_name)
        else
            mTrafficVB.tvCarCarState.setText(R.string.desc_car_plate)
    }

    /**
     * Each new car id removes the old marker before clearing the map. The next location update
     * then finds mMarker null and adds a fresh marker, and the reset isShowPopup makes that update
     * open the window.
     */
    override fun initData() {
        mActivityVM.carId.observe(this){
            mMarker?.let {
                it.hideInfoWindow()
                it.remove()
                mMarker = null
            }
            mMap?.clear()
            // onHiddenChanged, onActivityResult and the legend button later read this id.
            mViewModel.carId = it    //刷新车辆id
            isShowPopup = true
            mTrafficVB.tvCarCarShow.setText(R.string.desc_com_hide)
        }

        mViewModel.toastObserver()
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(::toastObserver)

        // An item with an empty glat or glng is skipped, so the marker stays where it was.
        // Example: glat "30.5" and glng "114.3" become LatLng(30.5, 114.3); the first such item
        // adds the marker, and later items move it and swap its icon.
        mViewModel.locationSub.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {     //订阅
                if(it.glat.isNotEmpty() && it.glng.isNotEmpty()){
                    mLatLng = LatLng(it.glat.toDouble(),it.glng.toDouble())
                    val bitmapDes = MarkerUtil.getBitmapDes(requireContext(),it.carId,it.state,it.drct,it.carName,
                        it.carPlate,it.iconLink,mViewModel.isCarName,it.speed)

                    if (mMarker == null)
                        // mMap is forced non-null here. The marker is created only once per car id
                        // because initData nulls it on every id change.
                        mMarker = MapUtil.addAndGetMarker(mMap!!,mLatLng!!,bitmapDes)
                    else {
                        mMarker!!.position = mLatLng
                        mMarker!!.setIcon(bitmapDes)
                    }
                    // The extra 0.002 argument is passed only on this path; the two-argument calls
                    // elsewhere omit it.
                    if(isShowPopup) {
                        MapUtil.showMapPopupLatLng(mMap!!,mLatLng!!,0.002)
                        mMarker?.showInfoWindow()
                    }
                }
            }

        // A legend result opens popupLegend anchored to the legend button. An error shows its
        // message, or a fixed string when the message is null.
        mViewModel.legendSub.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(
                {   //success
                    popupLegend.showAtLocation(binding.ivCarCarLegend, it)
                },
                {   //fail
                    showToast(it.message?: getString(R.string.toast_no_back_error_info))
                }
            )
    }

    /**
     * Pauses the view model's timer while the fragment is hidden and restarts it for the current
     * car when it is shown again. With no car id, nothing restarts.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden) {
            mViewModel.stopTime()    //进入后台关闭刷新
            mViewModel.isHidden = true
        }else{
            mViewModel.isHidden = false
            mViewModel.carId?.let { mViewModel.startTime(it) }
        }
    }

    /**
     * Every panel and button stream below is bound with AutoDispose to scopeProvider, so each
     * subscription ends with that scope.
     */
    override fun initEvent() {
        mTrafficVB.run {
        //常规，卫星 切换
        tvCarMapState.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Toggles between 1 and 2. Any other stored value takes the else branch and
                // becomes 1.
                if(mViewModel.mMapType == 1) {
                    mViewModel.mMapType = 2
                    mMap?.mapType = 2
                    tvCarMapState.setText(R.string.desc_com_map_state_satellite)
                }else{
                    mViewModel.mMapType = 1
                    mMap?.mapType = 1
                    tvCarMapState.setText(R.string.desc_com_map_state_normal)
                }
            }

        //车名，车牌切换
        tvCarCarState.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Only the label flag changes here. The marker icon uses it the next time
                // locationSub emits, because getBitmapDes receives isCarName.
                mViewModel.isCarName = !mViewModel.isCarName
                if(mViewModel.isCarName)
                    tvCarCarState.setText(R.string.desc_car_name)
                else
                    tvCarCarState.setText(R.string.desc_car_plate)

                mViewModel.refresh()
            }

        //交通路段状态
        ivCarTraffic.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe{
                mViewModel.isCarTraffic = !mViewModel.isCarTraffic
                ivCarTraffic.setSelected(mViewModel.isCarTraffic)
                mMap?.isTrafficEnabled = mViewModel.isCarTraffic
            }

        //当前位置
        binding.ivCarLocation.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Set before getPermissions so that the next onMyLocationChange frames the phone
                // and the car instead of starting navigation.
                isLocation = true
                getPermissions(true)
            }

        //车辆位置
        binding.ivCarCarLocation.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // mLatLng stays null until a location with coordinates arrives, so the user is
                // first asked to choose a car.
                if(mLatLng == null)
                    showToast(R.string.hint_toast_choose_car)
                else{
                    isShowPopup = true
                    mMarker?.showInfoWindow()
                    MapUtil.showMapPopupLatLng(mMap!!,mLatLng!!)
                }
            }

        //色彩分析
        binding.ivCarCarLegend.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The result arrives through the legendSub subscription set up in initData.
                mViewModel.getLegend(mViewModel.carId)
            }

        tvCarCarShow.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Keeps isShowPopup and the button text in step: desc_com_hide while the window
                // shows and desc_com_display while it is hidden, the same pairing used everywhere
                // else.
                if(isShowPopup) {
                    isShowPopup = false
                    tvCarCarShow.setText(R.string.desc_com_display)
                    mMarker?.hideInfoWindow()
                }else{
                    isShowPopup = true
                    tvCarCarShow.setText(R.string.desc_com_hide)
                    mMarker?.showInfoWindow()
                }
            }
        }
    }

    /**
     * Drops the cached window view and detaches the adapter before the base teardown, since
     * windowAdapter reaches into this fragment.
     */
    override fun onDestroy() {
        popupView = null
        mMap?.setInfoWindowAdapter(null)
        MarkerUtil.recycleLruCache()
        super.onDestroy()
    }

    /**
     * getInfoWindow returns the whole custom view and getInfoContents returns null, so the custom
     * view replaces the default window frame.
     */
    private val windowAdapter = object :AMap.InfoWindowAdapter{
        override fun getInfoWindow(marker: Marker): View {
            return getInfoView(marker)
        }

        override fun getInfoContents(marker: Marker): View? { return null }
    }

    /**
     * Inflates the window layout once and stores its ViewHolder in the view's tag, so later calls
     * only refill the texts. The marker argument is not read; the content always comes from
     * mViewModel.locaEntity.
     */
    private fun getInfoView(marker: Marker):View{
        mViewModel.locaEntity?.let { entity->
            val holder:ViewHolder = if(popupView == null) {
                popupView = layoutInflater.inflate(R.layout.car_map_marker_view,null)
                ViewHolder(popupView!!).also { popupView!!.tag = it }
            }else {
                popupView!!.tag as ViewHolder
            }

            // Example: plate and name both "A1" give "A1", while plate "A1" and name "Truck" give
            // "A1(Truck)"; either string then goes through sub(10).
            if(entity.carName == entity.carPlate)
                holder.markerPlate.text = entity.carPlate.sub(10)
            else
                holder.markerPlate.text = (entity.carPlate + "(" + entity.carName + ")").sub(10)
            holder.markerACC.text = entity.accTime
            holder.markerTime.text = entity.time
            holder.markerAddress.text = entity.addr
            holder.markerMile.text = entity.preMile + " km | " + entity.mile +" km"
            holder.markerState.text = entity.speed +"  km/h | " + entity.drctCn+" | " + entity.runStopTime
            //欠费状态
            if(entity.expState.isEmpty() || entity.expState == "0")
                // The arrears icon is hidden when expState is empty or "0" and shown for any other
                // value.
                holder.markerArr.visibility = View.GONE
            else
                holder.markerArr.visibility = View.VISIBLE
            //车辆联系人
            when{
                // With a driver name the line reads name(phone); for example, name N and phone P
                // give "N(P)", and an empty phone still gives "N()".
                entity.drvName.isEmpty()->ToolsUtil.isVisible(holder.markerDriver,false)
                else-> {
                    ToolsUtil.isVisible(holder.markerDriver,true)
                    holder.markerDriver.text = entity.drvName + "(" + entity.drvPhone + ")"
                }
            }
            //车辆类型
            if(entity.carType.isEmpty())
                // An empty carType leaves only the plate colour; otherwise the colour and type are
                // joined by a bullet.
                holder.markerCarType.text = entity.plateColor
            else
                holder.markerCarType.text = entity.plateColor + " • " + entity.carType
            holder.markerCarPic.loadStringDImgError(requireActivity(), entity.bigIconLink)

            // The five analog rows are filled independently, and each hides itself when its list
            // is null or empty.
            showMoni(entity.st1,holder.markerAnalog1,holder.markerAnalogLL1)
            showMoni(entity.st2,holder.markerAnalog2,holder.markerAnalogLL2)
            showMoni(entity.st3,holder.markerAnalog3,holder.markerAnalogLL3)
            showMoni(entity.st4,holder.markerAnalog4,holder.markerAnalogLL4)
            showMoni(entity.st5,holder.markerAnalog5,holder.markerAnalogLL5)
        }

        return popupView!!
    }

    /**
     * Builds a name:value list by prefixing every item with a comma and then dropping the first
     * character. Example: items (T, 20) and (H, 55) build ",T:20,H:55", shown as "T:20,H:55".
     */
    private fun showMoni(moni:List<LocationEntity.ListBean.St1>?, textView: TextView, linearLayout: LinearLayout){
        if(moni.isNullOrEmpty())
            linearLayout.visibility = View.GONE
        else{
            linearLayout.visibility = View.VISIBLE
            var s = ""
            for(st in moni)
                s = "$s,${st.name}:${st.value}"
            textView.text = s.substring(1)
        }
    }

    /**
     * Puts the carId, plate and carName extras on the intent; a null entity gives null extras.
     */
    private fun startActivity(zClass:Class<*>,entity:LocationEntity.ListBean?){
        startActivity(Intent(requireContext(),zClass)
            .putExtra("carId",entity?.carId)
            .putExtra("plate",entity?.carPlate)
            .putExtra("carName",entity?.carName)
        )
    }

    /**
     * 12000 matches the request code used by the info button, and this undoes the pause that
     * button set.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode,resultCode,data)
        if(requestCode == 12000){
            mViewModel.isHidden = false //恢复刷新
            mViewModel.carId?.let { mViewModel.startTime(it) }
        }
    }

    /**
     * Inner, so its click handlers can reach the fragment's view model, marker and flags. One
     * holder exists per inflated window view, so these listeners are attached only once.
     */
    private inner class ViewHolder(view: View){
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
        val markerAnalog4: TextView = view.findViewById(R.id.tv_marker_analog_four)
        val markerAnalogLL3: LinearLayout = view.findViewById(R.id.ll_marker_analog_three)
        val markerAnalogLL4: LinearLayout = view.findViewById(R.id.ll_marker_analog_four)
        val markerAnalog5: TextView = view.findViewById(R.id.tv_marker_analog_five)
        val markerAnalogLL5: LinearLayout = view.findViewById(R.id.ll_marker_analog_five)

        init {
            markerRefresh.queryThrottle()
                .to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe { mViewModel.refresh() }   //刷新
            markerLine.setOnClickListener {
                startActivity(HistoryLineActivity::class.java, mViewModel.locaEntity)}
            markerDismiss.setOnClickListener {      //隐藏marker
                isShowPopup = false
                mTrafficVB.tvCarCarShow.setText(R.string.desc_com_display)
                mMarker?.hideInfoWindow()
            }
            markerPhoto.setOnClickListener {
                startActivity(PhotosActivity::class.java, mViewModel.locaEntity)}
            markerSinger.setOnClickListener {
                startActivity(SingleMapActivity::class.java, mViewModel.locaEntity)}
            // Pauses refresh the same way hiding the fragment does. It then starts the info screen
            // and posts the current entity on the "carInfo" LiveDataBus channel.
            markerInfo.setOnClickListener {
                mViewModel.stopTime()    //进入后台关闭刷新
                mViewModel.isHidden = true
                val context = requireContext()
                if(context is FragmentActivity) {
                    val intent = Intent(context,CarInfoActivity::class.java)
                    context.startActivityForResult(intent,12000)
                    LiveDataBus.get().with("carInfo")
                        .postValue(mViewModel.locaEntity)
                }else
                    throw Exception("此Activity非FragmentActivity或其子类")
            }
            // isLocation false makes the next location callback start navigation from the phone
            // position to mLatLng.
            markerNavi.setOnClickListener {
                //车辆导航的目的
                isLocation = false
                getPermissions(false)
            }
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            markerPhone.setOnClickListener {
                if(mViewModel.locaEntity?.drvPhone.isNullOrEmpty())
                    toast(R.string.desc_no_phone,requireContext())
                else
                    startActivity(Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:${mViewModel.locaEntity?.drvPhone}")))
            }
        }
    }

    /**
     * A fix is accepted only when the extras report errorCode 0; otherwise the errorInfo extra, if
     * present, is shown as a long toast.
     */
    override fun onMyLocationChange(location: Location) {
        if(location.extras.get("errorCode") == 0){
            mLocationLatLng = LatLng(location.latitude,location.longitude)
            if(isLocation) {
                isShowPopup = false
                mMarker?.hideInfoWindow()
                mTrafficVB.tvCarCarShow.setText(R.string.desc_com_display)
                // With no car chosen, only the phone position is centred. With a car, the bounds
                // from setBounds cover both points, and 300 is passed to showMapBounds.
                if(mLatLng == null){    //没选择车辆
                    MapUtil.showMapLatLng(mMap!!,mLocationLatLng!!)
                }else{    //选择了车辆
                    MapUtil.showMapBounds(mMap!!,mViewModel.setBounds(mLatLng!!,mLocationLatLng!!),300)
                }
            }
            else{   //地图导航
                // Shows loading, then passes the car name (empty when unknown), the phone position
                // as start and the car position as destination to MapUtil.startNavigation.
                isShowLoading(true)
                MapUtil.startNavigation(mViewModel.locaEntity?.carName ?: "",mLocationLatLng!!,mLatLng!!,
                    requireContext())
            }
        }else
            location.extras.get("errorInfo")?.let { toastLong(it, requireContext()) }
    }
}
