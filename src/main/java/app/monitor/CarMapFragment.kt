/*
 * Shows one car on the map with an info panel of its GPS details and a grid of operations.
 * bindViews builds the panel, its two lists and the map settings, then calls initView to subscribe
 * to the view model's toast, countdown and timer streams. Polling of the current car starts in
 * refreshList, on resume or when the fragment is shown, and stops in refresh, on pause or when it
 * is hidden. bindGpsDetail copies carViewModel.gpsDetail into the panel labels. The shared
 * AppUtils.busy flag keeps the loading animation from restarting while it already runs.
 */
package app.monitor

import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FunctionObserver
import app.callbacks.FunInfoRegistry
import app.callbacks.GpsColumnConfig
import app.callbacks.ViewMode
import app.zalleno.map.BitmapLruCache
import app.util3.CommonUtils
import app.config.AppSettings
import com.qc31.gd_gps.R
import ext.onClick
import app.listener.CarFunClickListener
import app.map2.MapLifecycleFragment
import app.popup.CarStatusPoller
import app.rx.ScopedObservable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.singlemap.MarkerClickListener
import app.storage.MmkvHolder
import app.util2.AppUtils
import app.util2.CarReportUploader
import app.util2.PlateColors
import app.util2.UnitStrings
import app.util3.concatFive
import app.util3.concatThree
import app.util3.createMapper
import app.util3.logMessage
import app.util3.playAnimation
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.ui.adapter.CarInfoAdapter
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import app.binding4.NaviFragmentBinding
import app.binding4.ScrollListBinding

class CarMapFragment : MapLifecycleFragment<NaviFragmentBinding>(MapLocationBindingInflater) {

    var lastLatLng: LatLng? = null
    var marker: Marker? = null
    /**
     * Starts true and is set false only at the end of bindViews.
     */
    var isLoading = true
    lateinit var mInfoVB: ScrollListBinding
    var isPaused = true
    val carViewModel by viewModels<CarStatusPoller>()
    val naviViewModel = viewModels<CarReportUploader>()
    val mapSetting by lazy(CarInfoFactory(this, 0))
    /**
     * Same value as the 220 dp literal that bindViews applies to binding.panel.
     */
    var panelHeight = 220
    val chooseDialog = lazy(CarInfoFactory(this, 1))

    private val carInfoAdapter by lazy { CarInfoAdapter() }

    val operInfoAdapter by lazy { OperInfoAdapter(ViewMode.CAR_MAP) }

    private val speedUnit by lazy(CarInfoFactory(this, 2))

    private val mileUnit by lazy(CarInfoFactory(this, 3))
    var isCarListShown = false
    var mapEnabled = false

    /**
     * Runs at construction, before any view exists, so bindViews can read the saved
     * AppSettings.mapCarOpen choice from isCarListShown.
     */
    init {
        mapEnabled = true
        isCarListShown = AppSettings.mapCarOpen
    }

    override fun initView() {
        // All three streams are tied to scopeProvider's scope, so they stop with it. The first and
        // third are delivered on the main thread.
        ScopedObservable(
            carViewModel.observeToast().observeOn(AndroidSchedulers.mainThread()),
            CommonUtils.scopeOf(scopeProvider).scope,
            1
        ).subscribe(MonitorUpdateConsumer(this, 0))
        val countdown = carViewModel.countdown
        ScopedObservable(createMapper(countdown, countdown), CommonUtils.scopeOf(scopeProvider).scope, 1)
            .subscribe(MonitorUpdateConsumer(this, 1))
        val timer = carViewModel.timer.value
        ScopedObservable(
            createMapper(timer, timer).observeOn(AndroidSchedulers.mainThread()),
            CommonUtils.scopeOf(scopeProvider).scope,
            1
        ).subscribe(MonitorUpdateConsumer(this, 2))
    }

    override fun loadData() {
        // InfoPanelClickListener indexes 0 to 2 serve the expand, refresh and close buttons here;
        // indexes 3 to 8 serve the panel icons in bindViews.
        binding!!.titleView.onClick(CarInfoCallback(this, 2))
        binding!!.expandButton.setOnClickListener(InfoPanelClickListener(this, 0))
        binding!!.refreshButton.setOnClickListener(InfoPanelClickListener(this, 1))
        binding!!.closeButton.setOnClickListener(InfoPanelClickListener(this, 2))
    }

    override fun bindViews(view: View) {
        // An eighth of the maximum heap, in KB, goes to the image cache
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
        // For a 256 MB heap: 268435456 / 1024 = 262144 KB, then / 8 = 32768 KB for the cache.
        AppUtils.imageCache = BitmapLruCache(cacheSize, 7)
        mInfoVB = ScrollListBinding.bind(binding!!.infoLayout)
        mInfoVB.listView1.layoutManager = LinearLayoutManager(requireContext())
        mInfoVB.listView1.adapter = carInfoAdapter
        mInfoVB.icon4.visibility = View.GONE
        // The operation grid is shown only for the "user" login type; for any other type it stays
        // gone.
        mInfoVB.listView2.visibility = if (AppSession.loginType == "user") View.VISIBLE else View.GONE
        // Six columns, so operations wrap every six items.
        mInfoVB.listView2.layoutManager = GridLayoutManager(requireContext(), 6)
        mInfoVB.listView2.setAdapter(operInfoAdapter)
        // Filled with the items registered for ViewMode.POPUP; refreshList reloads the same list
        // each time polling restarts.
        operInfoAdapter.setList(
            FunInfoRegistry.itemsFor(ViewMode.POPUP)
        )
        operInfoAdapter.setCheckable(false)
        operInfoAdapter.setOnItemClickListener(CarFunClickListener(this))
        // Subscriptions start only now, after mInfoVB and both adapters are set up.
        initView()
        // Each "upInfoState" event is passed to CarInfoCallback index 1; it!! throws if an event
        // carries a null payload.
        CommonUtils.liveDataBus().with("upInfoState", Any::class.java)
            .observe(this, FunctionObserver({ CarInfoCallback(this, 1)(it!!) }, 29))
        mInfoVB.icon6.isSelected = isCarListShown
        // The car info list is filled and shown only when the saved toggle is on, and icon6's
        // selected state mirrors that toggle.
        if (isCarListShown) {
            refreshCarInfoList()
            mInfoVB.listView1.visibility = View.VISIBLE
        } else {
            mInfoVB.listView1.visibility = View.GONE
        }
        // icon5 is hidden only when the session host equals one fixed value.
        mInfoVB.icon5.visibility =
            if (AppSession.host != "203.0.113.1") View.VISIBLE else View.GONE
        mInfoVB.icon6.setOnClickListener(InfoPanelClickListener(this, 3))
        mInfoVB.icon3.setOnClickListener(InfoPanelClickListener(this, 4))
        mInfoVB.icon1.setOnClickListener(InfoPanelClickListener(this, 5))
        mInfoVB.icon2.setOnClickListener(InfoPanelClickListener(this, 6))
        mInfoVB.icon4.setOnClickListener(InfoPanelClickListener(this, 7))
        mInfoVB.icon5.setOnClickListener(InfoPanelClickListener(this, 8))
        // The local copy lets the null checks smart-cast the map.
        val map = map
        if (map !== null) {
            val uiSettings = map.uiSettings
            if (uiSettings !== null) {
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isRotateGesturesEnabled = false
                uiSettings.isTiltGesturesEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isScaleControlsEnabled = true
            }
        }
        map?.setOnMarkerClickListener(MarkerClickListener(this, 1))
        // Map type comes from the "mapType" MMKV key, defaulting to 1 when nothing is stored.
        map?.setMapType(MmkvHolder.defaultMMKV.decodeInt("mapType", 1))
        val loadingIcon = binding!!.loadingIcon
        logMessage("***************   ", "    ************", AppUtils.busy)
        // The animation starts only if no other caller has set busy; refresh clears the flag
        // again.
        if (!AppUtils.busy) {
            loadingIcon.playAnimation(com.qc31.gd_gps.R.anim.anim_rotate_round, false)
            AppUtils.busy = true
        }
        val params = binding!!.panel.layoutParams
        val metrics = requireContext().resources.displayMetrics
        // dp become pixels by screen density, so a density of 2.0 gives 220 × 2.0 = 440 px.
        params.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            220f,
            metrics
        )
            .toInt()
        binding!!.panel.layoutParams = params
        isLoading = false
        mInfoVB.panel.visibility = View.GONE
    }

    override fun refresh() {
        // refresh can run from onPause or onHiddenChanged after the view is gone, so it does
        // nothing without a binding.
        if (binding == null) {
            return
        }
        carViewModel.stopPolling()
        binding!!.loadingIcon.clearAnimation()
        AppUtils.busy = false
        binding!!.loadingOverlay.visibility = View.GONE
        // Stays true until refreshList clears it when polling resumes.
        carViewModel.refreshing = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops polling and the loading state; showing again restarts polling for the
        // current car.
        if (hidden) {
            refresh()
        } else {
            refreshList()
        }
    }

    override fun onPause() {
        super.onPause()
        refresh()
    }

    override fun onResume() {
        super.onResume()
        refreshList()
    }

    fun bindGpsDetail() {
        // With no gpsDetail the labels keep their old text, but the car list below is still
        // rebuilt if shown.
        carViewModel.gpsDetail?.also { detail ->
            mInfoVB.label2.text = concatFive(detail.speed, " ", UnitStrings.speedSuffix, "\n", speedUnit as String)
            mInfoVB.scrollText1.text = detail.runStopTime
            mInfoVB.label1.text = concatFive(detail.preMile, " ", UnitStrings.mileSuffix, "\n", mileUnit as String)
            mInfoVB.scrollText2.text = concatThree(detail.mile, " ", UnitStrings.mileSuffix)
            mInfoVB.label3.text = concatThree(getString(R.string.gps_time), ":", (detail.time))
            // Only the part before the first dash is shown, so "12-3" displays as "12"; a value
            // without a dash shows whole.
            mInfoVB.label7.text = (getString(R.string.satellites_label) + detail.satl.split("-")[0])
            mInfoVB.label8.text = (getString(R.string.signal_label) + detail.sgn.split("-")[0])
            PlateColors.setStateText(mInfoVB.label4, detail.state)
            val  carTxt =
                 if (carViewModel.showPlate) detail.carPlate  else detail.carName
            PlateColors.setPlateStyle(
                mInfoVB.label5,
                mInfoVB.label6,
                detail.plateColor,
                detail.plateColorCode,
                carTxt
            )
        }
        // Rebuilt only when the list is visible, since hidden rows need no update.
        if (isCarListShown) {
            refreshCarInfoList()
        }
    }

    fun refreshList() {
        carViewModel.refreshing = false
        val carId = carViewModel.currentCarId
        // Without a selected car no polling starts and the loading overlay stays hidden, though
        // the operation list is still reloaded.
        if (carId != null) {
            carViewModel.startPolling(carId)
            val loadingIcon = binding!!.loadingIcon
            logMessage("***************   ", "    ************", AppUtils.busy)
            if (!AppUtils.busy) {
                loadingIcon.playAnimation(com.qc31.gd_gps.R.anim.anim_rotate_round, false)
                AppUtils.busy = true
            }
            binding!!.loadingOverlay.visibility = View.VISIBLE
        }
        operInfoAdapter.setList(
            FunInfoRegistry.itemsFor(ViewMode.POPUP)
        )
    }

    fun refreshCarInfoList() {
        carInfoAdapter.setList(GpsColumnConfig.buildLocationStatuses(carViewModel.gpsDetail))
    }


}
