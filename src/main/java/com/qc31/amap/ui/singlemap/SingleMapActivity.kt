/*
 * Shows one vehicle on an AMap map. The car id and plate come from the launching intent, and the
 * view model streams GPS fixes and car info. Each fix redraws a single marker and zooms to fit the
 * first fix and the newest one. A bottom panel holds a location status list and a six-column grid
 * of operations; the talk item depends on the car's video channels and on the microphone
 * permission. Map type and traffic choices are kept in MMKV and read back in initViews and
 * onMapReady. onDestroy releases the talk session, the caches and the refresh animation flag.
 */
package com.qc31.amap.ui.singlemap

import com.qc31.amap.R

import account.AccountUtil
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ApiService
import app.util2.AppUtils
import app.util2.CarReportUploader
import autodispose2.autoDispose
import app.map2.BaseMapActivity
import app.bus.LiveDataBus
import app.zalleno.map.BitmapLruCache
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.AppSession
import com.gyf.immersionbar.ImmersionBar
import com.qc31.amap.maplib.MapUtil
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import common.bitmapCache
import app.config.AppSettings
import databinding.ActivitySingleMapBinding
import app.binding4.ScrollListBinding
import ext.onClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import app.map.MarkerStyles
import monitor.MonitorViewModel
import app.storage.MmkvHolder.defaultMMKV
import app.realvideo.TalkManager
import app.permission.PermissionCallback
import app.util3.logMessage
import app.util3.playAnimation
import app.binding.MultiViewBinding
import app.binding.ScreenBinding

import androidx.activity.result.contract.ActivityResultContracts
class SingleMapActivity : BaseMapActivity<ActivitySingleMapBinding>(ActivitySingleMapBinding::inflate) {
    lateinit var mMapStateVB: ScreenBinding
    lateinit var mBarVB: MultiViewBinding
    lateinit var mInfoVB: ScrollListBinding
    private var marker: Marker? = null
    private var currentLatLng: LatLng? = null
    /**
     * Set by the first GPS fix only and never reset, so the camera bounds always stretch from that
     * fix to the newest one.
     */
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var hasCarId: Boolean = false
    private var isFlagSet: Boolean = false
    var isCameraFollowing: Boolean = true
    private val markers = ArrayList<Marker>()
    private val polylineOptions by lazy { PolylineOptions() }
    private val viewModel: MonitorViewModel by viewModels()
    /**
     * Car info is reloaded when any activity started through this launcher returns, but only if a
     * car id came in the intent.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (hasCarId) viewModel.loadCarInfo()
    }
    private val carInfoAdapter by lazy { CarInfoAdapter() }
    /**
     * Starts from the stored AppSettings.mapCarOpen value; the panel toggle changes only this
     * field and does not write it back.
     */
    private var isShowInfo: Boolean = AppSettings.mapCarOpen
    private val carReportUploader: CarReportUploader by viewModels()
    private val apiService by lazy { ApiService(this) }
    private val operInfoAdapter by lazy { OperInfoAdapter(ViewMode.SINGLE) }

    override fun initViews() {
        mMapStateVB = ScreenBinding.bind(binding.mapLayout)
        mBarVB = MultiViewBinding.bindToolbar(binding.mapLayout)
        mInfoVB = ScrollListBinding.bind(binding.mapLayout)
        val title = getString(R.string.fragment_monitor)
        findViewById<MToolbar>(R.id.mToolbar).setCenterTitle(title)
        ImmersionBar.with(this, false)
            .titleBar(mBarVB.contentView)
            .init()

        // 根据是否为定制客户端设置文本
        if (viewModel.isCustomerClient) {
            mMapStateVB.tvClient.setText(R.string.map_state_item_customer_client_select)
        } else {
            mMapStateVB.tvClient.setText(R.string.map_state_item_customer_client_unselect)
        }

        // 根据地图类型设置地图类型文本
        if (defaultMMKV.decodeInt("mapType", 1) == 1) {
            mMapStateVB.tvMapType.setText(R.string.map_view_type_car)
        } else {
            mMapStateVB.tvMapType.setText(R.string.map_view_type_neutral)
        }

        // Each fix becomes currentLatLng, and only the first one is kept as startLatLng. Every fix
        // redraws the marker and the camera bounds.
        viewModel.gpsObservable()
            .autoDispose(scopeProvider)
            .subscribe {
                currentLatLng = it
                if (startLatLng == null) startLatLng = it
                updateMarkerAndBounds()
            }
        viewModel.carInfoFlowable
            .autoDispose(scopeProvider)
            .subscribe({
                // Talk needs the car's video channels (FunTalk checks the flag).
                if (viewModel.talkChannel.isNotEmpty() != operInfoAdapter.videoEnabled) {
                    // setVideoEnabled is called only when the emptiness of the channel list
                    // differs from the adapter's flag, so repeated car info with unchanged
                    // channels leaves the grid alone.
                    operInfoAdapter.setVideoEnabled(viewModel.talkChannel.isNotEmpty())
                }
                // The status list is rebuilt on each car info update, but only while the panel is
                // shown.
                if (isShowInfo) showInfo()
            }, {
                it.printStackTrace()
            })

        viewModel.plateLiveData.observe(this) {
            binding.plateBar.setRightText(it)
        }

        // Messages are moved to the main thread before the toast is shown.
        viewModel.toastSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show()
            }

        // 设置车牌号和状态
        val carId = intent.getStringExtra("carId")
        val plateNumber = intent.getStringExtra("plate").orEmpty()

        // The subscriptions above are in place before this first loadCarInfo, so they receive its
        // results. Without a car id nothing loads and the plate bar stays enabled.
        carId?.let {
            viewModel.carId = it
            binding.plateBar.setRightText(plateNumber)
            hasCarId = true
            viewModel.loadCarInfo()
            binding.plateBar.isEnabled = false
        }

        // 配置 RecyclerView
        mInfoVB.rvCarInfo.apply {
            layoutManager = LinearLayoutManager(this@SingleMapActivity)
            adapter = carInfoAdapter
        }
        mInfoVB.tvVideo.isVisible = false
        // This screen fills none of the panel's text lines, so they stay hidden.
        with(mInfoVB) {
            listOf(text1, text2, scrollLabel1, text3, scrollLabel2, text4, text5, text6, text7, text8)
                .forEach { it.isVisible = false }
        }
        // The operation grid is visible only for the "user" login type.
        mInfoVB.rvOperInfo.isVisible = AppSession.loginType == "user"

        mInfoVB.rvOperInfo.apply {
            // Six operation cells per row.
            layoutManager = GridLayoutManager(this@SingleMapActivity, 6)
            adapter = operInfoAdapter
        }
        operInfoAdapter.setList(FunInfoRegistry.applyCheckable(ViewMode.SINGLE))
        operInfoAdapter.setOnItemClickListener { _, _, position ->
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.map_check_carid), Toast.LENGTH_SHORT)
                    .show()
                return@setOnItemClickListener
            }
            // The tapped item is redrawn before the checks below, whether or not they let the
            // function run.
            operInfoAdapter.notifyItemChanged(position)
            val funInfo = operInfoAdapter.data[position] as com.qc31.gd_gps.entity.FunInfo
            if (!funInfo.isCheckable) {
                AppSession.showToast(R.string.function_unavailable, this)
                return@setOnItemClickListener
            }
            // Talk needs the car's video channels; without them the function is unavailable.
            if (funInfo.key == "FunTalk" && !operInfoAdapter.talkEnabled) {
                AppSession.showToast(R.string.talk_disabled, this)
                return@setOnItemClickListener
            }
            // The talk starts once the microphone is granted; a refusal names the microphone.
            if (funInfo.key == "FunTalk") {
                AppUtils.permissions(this).permission(android.Manifest.permission.RECORD_AUDIO).request(object : PermissionCallback {
                    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
                        if (allGranted) TalkManager.startTalk(this@SingleMapActivity, viewModel.carId, viewModel.talkChannel, false)
                        else AppSession.showToast(getString(R.string.permission_denied_format, getString(R.string.permission_microphone_name)), this@SingleMapActivity)
                    }
                })
                return@setOnItemClickListener
            }
            // A function that passes every check is started by its key, with the current car info.
            FunInfoRegistry.start(this, funInfo.key, viewModel.carInfo)
        }

        // 处理对讲状态数据流
        TalkManager.primaryStateObserver
            .autoDispose(scopeProvider)
            .subscribe { operInfoAdapter.notifyDataSetChanged() }
        TalkManager.secondaryStateObserver
            .autoDispose(scopeProvider)
            .subscribe { operInfoAdapter.notifyDataSetChanged() }
        TalkManager.clientStateObserver
            .autoDispose(scopeProvider)
            .subscribe { operInfoAdapter.notifyDataSetChanged() }
        // Only the client check stream is moved to the main thread here. Each of these four
        // streams redraws the whole grid on any emission.
        TalkManager.clientCheckObserver.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { operInfoAdapter.notifyDataSetChanged() }

        // A bus event named upInfoState rebuilds the status list while the panel is shown.
        LiveDataBus.get().with("upInfoState", Any::class.java).observe(this) {
            if (isShowInfo) showInfo()
        }

        mInfoVB.tvInfoToggle.isSelected = isShowInfo

        if (isShowInfo) {
            showInfo()
            mInfoVB.rvCarInfo.visibility = View.VISIBLE
        } else {
            mInfoVB.rvCarInfo.visibility = View.GONE
        }

        // The history entry is hidden for one fixed session host.
        mInfoVB.tvHistory.isVisible = AppSession.host != "203.0.113.10"
        mInfoVB.tvInfoToggle.setOnClickListener {
            // Flips the panel state, mirrors it in the toggle's selection and shows or hides the
            // status list. Showing the list also rebuilds it first.
            isShowInfo = !isShowInfo
            mInfoVB.tvInfoToggle.isSelected = isShowInfo
            if (isShowInfo) {
                showInfo()
                mInfoVB.rvCarInfo.visibility = View.VISIBLE
            } else {
                mInfoVB.rvCarInfo.visibility = View.GONE
            }
        }
        mInfoVB.tvRecord.setOnClickListener {
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.map_check_carid), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        mInfoVB.tvAlarm.setOnClickListener {
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.map_check_carid), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        mInfoVB.tvTrack.setOnClickListener {
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.map_check_carid), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        mInfoVB.tvVideo.setOnClickListener {
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.map_check_carid), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        mInfoVB.tvHistory.setOnClickListener {
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.map_check_carid), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // 图片缓存大小为最大内存的 1/8（KB）
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // For example, with a 256 MB heap limit, maxMemory is 262144 KB and the cache gets 32768
        // KB.
        val cacheSize = maxMemory / 8
        // bitmapCache is a shared top-level value; it is replaced on each create and evicted in
        // onDestroy.
        bitmapCache = BitmapLruCache(cacheSize, 7)
    }

    override fun initData() {
        mMapStateVB.tvMapType.onClick {
            // Toggles between normal and satellite; any other current type becomes normal.
            val type = if (map2.mapType == AMap.MAP_TYPE_NORMAL) AMap.MAP_TYPE_SATELLITE else AMap.MAP_TYPE_NORMAL
            map2.mapType = type
            // Saved under the same key that initViews and onMapReady read, with 1 as their
            // default; 1 is also the value the label check below compares against.
            defaultMMKV.encode("mapType", type)
            if (type == 1) {
                mMapStateVB.tvMapType.setText(R.string.map_view_type_car)
            } else {
                mMapStateVB.tvMapType.setText(R.string.map_view_type_neutral)
            }
        }
        mMapStateVB.tvClient.onClick {
            viewModel.isCustomerClient = !viewModel.isCustomerClient
            if (viewModel.isCustomerClient) {
                mMapStateVB.tvClient.setText(R.string.map_state_item_customer_client_select)
            } else {
                mMapStateVB.tvClient.setText(R.string.map_state_item_customer_client_unselect)
            }
        }
        mMapStateVB.ivTraffic.onClick {
            // Traffic is saved under isTraffic and mirrored in the icon's selection, which matches
            // what onMapReady restores.
            val enabled = !map2.isTrafficEnabled
            map2.isTrafficEnabled = enabled
            defaultMMKV.encode("isTraffic", enabled)
            mMapStateVB.ivTraffic.isSelected = enabled
        }
        binding.plateBar.onClick {
            if (!hasCarId) {
                Toast.makeText(this, getString(R.string.nodata), Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnZoomIn.onClick {
            map2.animateCamera(CameraUpdateFactory.zoomIn())
        }
        binding.btnZoomOut.onClick {
            map2.animateCamera(CameraUpdateFactory.zoomOut())
        }
        mMapStateVB.tvMore.onClick {
            isFlagSet = !isFlagSet
            mMapStateVB.tvMore.isSelected = isFlagSet
        }
        binding.btnCarLocation.setOnClickListener {
            // Does nothing until the first GPS fix has set currentLatLng.
            currentLatLng?.let { map2.animateCamera(CameraUpdateFactory.newLatLng(it)) }
        }
        binding.btnReload.setOnClickListener {
            viewModel.loadCarInfo()
        }
    }

    /**
     * Applies the control settings, then restores map type and traffic from MMKV, defaulting to
     * type 1 with traffic on.
     */
    override fun onMapReady() {
        val map = map2
        MapUtil.setMapControls(map, false)
        // Returns true only for the car marker tagged in updateMarkerAndBounds, which consumes its
        // click. Other markers return false and keep the map's default click handling.
        map.setOnMarkerClickListener { marker ->
            marker.`object` == "marker"
        }
        map.mapType = defaultMMKV.decodeInt("mapType", 1)
        map.isTrafficEnabled = defaultMMKV.decodeBool("isTraffic", true)
        mMapStateVB.ivTraffic.isSelected = defaultMMKV.decodeBool("isTraffic", true)
    }

    /**
     * Releases the talk session before the base class teardown. It then clears the route and
     * marker, empties the marker and bitmap caches and disposes the view model's disposable.
     */
    override fun onDestroy() {
        TalkManager.release()
        super.onDestroy()
        clearRoute()
        // markerCache is shared state in MarkerStyles; it is emptied and then set to null.
        MarkerStyles.markerCache?.let {
            it.evictAll()
            MarkerStyles.markerCache = null
        }
        currentLatLng = null
        markers.clear()
        viewModel.disposable?.dispose()
        val refresh = binding.ivRefresh
        // The refresh flag is global, so it is reset here to let a later onResume start the
        // animation again.
        AppUtils.isRefreshAnimating = false
        refresh.clearAnimation()
        bitmapCache?.evictAll()
    }

    override fun onResume() {
        super.onResume()
        // Car info is reloaded on every resume when a car id is set. The refresh animation starts
        // only when the global flag says it is not running, and the flag is then set.
        if (hasCarId) {
            viewModel.loadCarInfo()
            binding.layoutCarState.visibility = View.VISIBLE
            val refresh = binding.ivRefresh
            logMessage("***************   ", "    ************", AppUtils.isRefreshAnimating)
            if (!AppUtils.isRefreshAnimating) {
                playAnimation(refresh, R.anim.anim_unrotate, false)
                AppUtils.isRefreshAnimating = true
            }
        }
        // The grid list is rebuilt from FunInfoRegistry on each resume so that the checkable
        // states are current.
        operInfoAdapter.setList(FunInfoRegistry.applyCheckable(ViewMode.SINGLE))
    }

    /**
     * Empties the polyline points, hides the route layout and removes the single car marker. It
     * runs before each redraw and in onDestroy.
     */
    private fun clearRoute() {
        polylineOptions.points.clear()
        mInfoVB.layoutRoute.visibility = View.GONE
        marker?.remove()
        marker = null
    }

    // 更新标记和边界
    private fun updateMarkerAndBounds() {
        // Clearing first keeps at most one car marker on the map.
        clearRoute()
        currentLatLng?.let {
            marker = MapUtil.addMarkerWithIcon(
                map2,
                it,
                if (AccountUtil.isDealer()) R.mipmap.ic_dealer_car else R.mipmap.ic_user_car2
            )
                .apply {
                    `object` = "marker"
                }
        }
        endLatLng = currentLatLng
        // Example: a first fix A gives start A and end A, so the bounds shrink to one point. A
        // later fix B gives bounds spanning A and B, zoomed with a padding of 200.
        startLatLng ?: return
        val latLngBounds = LatLngBounds.Builder().apply {
            include(startLatLng)
            include(endLatLng)
        }.build()
        MapUtil.zoomToBounds(map2, latLngBounds, 200)
    }

    private fun showInfo() {
        // Rebuilds the status list from the view model's latest car info through GpsColumnConfig.
        carInfoAdapter.setList(GpsColumnConfig.buildLocationStatuses(viewModel.carInfo))
    }
}
