/*
 * Shows the user's position and the vehicles around a chosen center on an AMap map, with the same
 * vehicles listed below it. Location fixes update currentLatLng. The first fix also sets the view
 * model's latitude and longitude and moves the camera. After that, every finished camera move
 * writes the new center into the view model. The radio group sets the search distance. Each list
 * emitted by aroundCars() replaces both the adapter rows and the map markers. Each marker stores
 * its CarAround, so tapping a plate or driver row can find that car's marker. The subscriptions
 * are made in onMapReady, so no cars appear before the map is ready.
 */
package com.qc31.amap.ui.around

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import around.AroundCarsViewModel
import autodispose2.AutoDispose
import app.zalleno.map.BitmapLruCache as ImageLruCache
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.R
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.gd_gps.entity.CarAround
import app.di.ViewUtils
import databinding.ActivityAroundCarsBinding
import app.util2.UnitStrings
import app.map2.BaseMapActivity
import app.util2.AppUtils

class AroundCarsActivity : BaseMapActivity<ActivityAroundCarsBinding>(ActivityAroundCarsBinding::inflate),
    AMap.OnMyLocationChangeListener {
    companion object {
        const val initIndex = 0
    }

    /**
     * The single search-result marker. It is created on the first searchLocation value and moved
     * on each later value.
     */
    var marker: Marker? = null
    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit
     * getViewModel() method below.
     */
    @get:JvmName("getViewModelProperty") private val viewModel: AroundCarsViewModel by viewModels()
    /**
     * Stays at (0,0) until the first onMyLocationChange, so the location button moves there if
     * pressed before any fix.
     */
    var currentLatLng: LatLng = LatLng(0.0, 0.0) // 初始化避免空指针
    /**
     * Flips to true once and is never reset, which limits the automatic recenter to the first fix.
     */
    private var hasFirstFix = false

    // 车辆列表适配器
    class CarAroundAdapter : BaseQuickAdapter<CarAround, BaseViewHolder>(R.layout.item_around_car) {
        /**
         * Binds one row. Speed is shown with the unit suffix, so speed 42 becomes "42" followed by
         * UnitStrings.speedUnit. The status is shown in the color from AppUtils.stateColor, then a
         * grey "| ACC" segment with accTime.
         */
        override fun convert(holder: BaseViewHolder, item: CarAround) {
            item.apply {
                holder.setText(R.id.tvCarLicense, carPlate)
                    .setText(R.id.tvLocalName, speed.toString() + UnitStrings.speedUnit)
                    .setText(R.id.tvTimes, runStopTime)
                    .setText(R.id.tvLocalAddress, addr)
                val tv = holder.getView<TextView>(R.id.tvOnline)
                val color = AppUtils.stateColor(state)
                tv.text = Html.fromHtml(
                    "<font color=$color >$stateCn</font><font color='#666666'> | ACC$accTime</font>"
                )
                // 加载图标
                val iconImageView = holder.getView<ImageView>(R.id.imageCar)
                ViewUtils.loadUrl(context, iconLink, iconImageView)

                // 隐藏/显示司机信息
                val isHideDriver = driverName.isNullOrEmpty()
                // A null or empty driverName hides the driver block. Because llName is also a
                // click target, such rows can be located on the map only through the plate.
                holder.setGone(R.id.llName, isHideDriver)
            }
        }
    }

    val carAdapter by ViewUtils.createUnsafeLazy { CarAroundAdapter() }
    /**
     * Holds one marker per car in the latest emitted list. The whole list is rebuilt on every
     * emission.
     */
    val markerList: ArrayList<Marker> = ArrayList()

    // 地图辅助类
    val mapHelper by ViewUtils.createUnsafeLazy { MapHelper(this@AroundCarsActivity) }
    val mapProvider by ViewUtils.createUnsafeLazy { MapHelper(this@AroundCarsActivity) }
    private val cameraHelper by ViewUtils.createUnsafeLazy { MyLocationHelper(this@AroundCarsActivity) }

    override fun initViews() {
        // 状态栏设置
        ImmersionBar.with(this, false)
            .apply {
                titleBar(binding.navigateTop)
            }.init()
        // 适当位置获取内存容量将缓存大小的限设置为可用内存的八分之一
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
        AppUtils.imageCache = ImageLruCache(cacheSize, 7)
        // 设置车辆列表
        binding.rvCars.apply {
            layoutManager = LinearLayoutManager(this@AroundCarsActivity)
            adapter = carAdapter
        }

        // 提取距离文本资源
        val mK = getString(R.string.m)
        // 设置距离文本
        binding.tvApart.run {
            // The labels go up in steps of 500 and match the values that rb_1 to rb_6 assign in
            // initData.
            text = "500$mK"
        }
        binding.tvApart2.text = "1000$mK"
        binding.tvApart3.text = "1500$mK"
        binding.tvApart4.text = "2000$mK"
        binding.tvApart5.text = "2500$mK"
        binding.tvApart6.text = "3000$mK"

        // 设置移动定位按钮点击事件
        ViewUtils.setOnClick(binding.imageLocation) {
            // Uses the latest fix stored by onMyLocationChange.
            mapProvider.moveTo(this, currentLatLng, 300f)
        }
    }

    override fun initData() {
        binding.cbMonitor.setOnClickListener {
            startActivity(Intent(this, CarMonitorActivity::class.java))
        }

        binding.cbPhoto.setOnClickListener {
            // Switches between satellite and normal tiles, depending on the checkbox state after
            // the click.
            map2.mapType = if (binding.cbPhoto.isChecked) AMap.MAP_TYPE_SATELLITE else AMap.MAP_TYPE_NORMAL
        }
        // 设置定位按钮点击事件
        ViewUtils.setOnClick(binding.imageSelfCar) {
            cameraHelper.centerOnCurrentLocation(this, map2)
        }

        // RadioGroup监听
        binding.rbSearchRange.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_1 -> { getViewModel().distance = 500 }
                R.id.rb_2 -> { getViewModel().distance = 1000 }
                R.id.rb_3 -> { getViewModel().distance = 1500 }
                R.id.rb_4 -> { getViewModel().distance = 2000 }
                R.id.rb_5 -> { getViewModel().distance = 2500 }
                R.id.rb_6 -> { getViewModel().distance = 3000 }
            }
        }

        // Adapter点击监听
        carAdapter.addChildClickViewIds(R.id.tvCarLicense, R.id.llName)
        // Finds the marker whose stored object equals the tapped row, opens its info window and
        // animates to zoom 18 over 500 ms. If no marker matches, nothing happens.
        carAdapter.setOnItemChildClickListener { _, view, index ->
            val carAround = carAdapter.getItem(index)
            carAround.let {
                when (view.id) {
                    R.id.tvCarLicense, R.id.llName -> {
                        markerList.find { it1 -> it1.getObject() == it }?.run {
                            showInfoWindow()
                            val builder = CameraPosition.Builder().target(position).zoom(18F).build()
                            mapHelper.animateCamera(
                                this@AroundCarsActivity,
                                CameraUpdateFactory.newCameraPosition(builder), 500, true
                            )
                        }
                    }
                    R.id.imageSearch -> {
                        startActivity(
                            Intent(this, CarMonitorActivity::class.java)
                                .putExtra("carId", it.carId.toString())
                                .putExtra("plate", it.carPlate)
                        )
                    }
                }
            }
        }
    }

    /**
     * A plain accessor that returns the same view-model instance used throughout the activity.
     */
    fun getViewModel(): AroundCarsViewModel {
        return viewModel
    }

    /**
     * The location style and the location listener are installed only once the map has loaded, so
     * no fixes arrive before then.
     */
    override fun onMapReady() {
        showMapControls()
        // 地图加载完成之后执行的操作
        map2.setOnMapLoadedListener {
            // 开启定位
            val myLocationStyle = MyLocationStyle().apply {
                interval(2000) // 连续定位间隔（毫秒）
                // This type does not make the camera follow the user, so the first-fix move in
                // onMyLocationChange is the only automatic recenter.
                myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                showMyLocation(true)  // 显示我的位置 true显示 false不显示（连续定位会自动刷新）
                strokeColor(Color.TRANSPARENT)
                strokeWidth(0f)
                radiusFillColor(Color.TRANSPARENT)
            }
            map2.addOnMyLocationChangeListener(this@AroundCarsActivity) // 设置位置改变监听
            map2.myLocationStyle = myLocationStyle

        }
        // 地图控件设置
        map2.uiSettings?.run {
            isZoomControlsEnabled = false  // 是否显示缩放按钮true显示 false不显示
            isRotateGesturesEnabled = false     //禁止旋转手势
            isTiltGesturesEnabled = false       //禁止倾斜手势
            isMyLocationButtonEnabled = false   // 是否显示定位按钮true显示 false不显示
            isScaleControlsEnabled = true       //比例尺控件，定位且地图显示之后才会出现比例尺控件的
        }
        map2.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {// 在移动过程中执行的操作
            }

            // Stores the resting camera center as strings in the view model, so the search center
            // follows the user's panning and zooming.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {// 移动结束后执行的操作
                cameraPosition?.run {
                    val center = this.target
                    getViewModel().latitude = center.latitude.toString()
                    getViewModel().longitude = center.longitude.toString()
                }
            }

        })

        // Sets the largest range, 3000, before subscribing, so the first query uses it whichever
        // radio button is shown.
        getViewModel().distance = 3000

        // 获取附近车辆数据
        getViewModel().aroundCars()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The subscription is disposed through scopeProvider, so no emissions reach the
                // adapter or map after that scope ends.
                carAdapter.setList(it)
                // Each car gets a marker holding its row, which the plate and driver taps look up.
                markerList.forEach { old -> old.remove() }
                // Old markers are removed from the map before the list is cleared. Clearing the
                // list alone would leave them drawn.
                markerList.clear()
                it.forEach { car ->
                    val options = MarkerOptions().position(LatLng(car.glat.toDouble(), car.glng.toDouble())).title(car.carPlate)
                    // setObject links the marker to its row. The child-click listener relies on
                    // this in its find.
                    markerList.add(map2.addMarker(options).apply { setObject(car) })
                }
            }

        // Moves the search center to the chosen point, reuses or creates the single search marker,
        // and animates to zoom 18 over 500 ms.
        getViewModel().searchLocation.observe(this, Observer { latLng ->
            getViewModel().latitude = latLng.latitude.toString()
            getViewModel().longitude = latLng.longitude.toString()
            val builder = CameraPosition.Builder().target(latLng).zoom(18F).build()
            marker?.run {
                this.position = latLng
                showInfoWindow()
            }
            if (marker == null) {
                // 添加标记点
                marker = map2.addMarker(MarkerOptions().position(latLng))
                // 显示标记点的详细信息
                marker?.showInfoWindow()
            }
            map2.animateCamera(
                CameraUpdateFactory.newCameraPosition(builder),
                500,
                null
            )
        })
    }

    /**
     * Clears whatever cache AppUtils.imageCache holds at that moment, which may have been replaced
     * by another screen such as CarMonitorActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.imageCache?.evictAll()
    }

    /**
     * A null location is ignored. Every non-null fix refreshes currentLatLng for the location
     * button, even after the first-fix work is done.
     */
    override fun onMyLocationChange(location: Location?) {
        if (location == null) return
        val currentLatLng = LatLng(location.latitude, location.longitude)
        this.currentLatLng = currentLatLng
        if (hasFirstFix) return
        hasFirstFix = true
        getViewModel().latitude = location.latitude.toString()
        getViewModel().longitude = location.longitude.toString()
        // Runs on the first fix only, without animation. The camera move also triggers
        // onCameraChangeFinish with the same center.
        map2.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng))
    }
}
