package app.gps.detail

import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ScreenBinding
import app.binding4.ScrollListBinding
import app.callbacks.FunInfoRegistry
import app.callbacks.ViewMode
import app.dialog.ApiService
import app.map2.BaseMapFragment
import app.realvideo.TalkManager
import app.ui.listeners.FeeReportViewModel
import autodispose2.AutoDispose
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.qc31.amap.databinding.FragmentMapCar2Binding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.OperInfoAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.popup.LegendPopup2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The "current state" tab of one car (CarMonitorActivity, CarUserActivity, SimpleModeActivity):
 * polls the car's detail while the tab is shown, draws the car on the map with its info panel and
 * runs its function grid through CarMenuHandler. The car comes from the host's FeeReportViewModel
 * (carId), else from the host's "carId" extra. isCar is true for a car-account login.
 */
class MapFragment @JvmOverloads constructor(val isCar: Boolean = false) :
    BaseMapFragment<FragmentMapCar2Binding>(MapCarBindingInflater) {

    /** Set by the host: polling runs only while this tab is the one shown. */
    var isCurrentTab = false

    @get:JvmName("getMapViewModelProperty") private val mapViewModel: GpsDetailViewModel by viewModels()
    private val hostViewModel: FeeReportViewModel by activityViewModels()

    fun getMapViewModel(): GpsDetailViewModel = mapViewModel

    lateinit var infoBinding: ScrollListBinding
    lateinit var mTrafficVB: ScreenBinding
    val operAdapter by lazy { OperInfoAdapter(ViewMode.CAR_MAP) }
    val api by lazy { ApiService(requireContext()) { TalkManager.sendClose() } }
    val legendDialog = lazy { LegendPopup2(requireContext()) }
    val driversPopupLazy = lazy { DriversPopup(requireContext()) }
    val speedTitle by lazy { getString(R.string.speed_label_speed) }
    val preMileTitle by lazy { getString(R.string.speed_label_pre_mile) }
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CarMenuHandler(this),
    )

    var startLatLng: LatLng? = null
    var currentLatLng: LatLng? = null
    var startMarker: Marker? = null
    var carMarker: Marker? = null
    var canUpdate = true
    var showInfoOnLocate = true
    /** MarkerClickHandler's name for showInfoOnLocate: a tap on the start marker shows the panel on later fixes again. */
    var firstLocate by this::showInfoOnLocate
    var needsRefresh = true
    var rootView: View? = null
    var infoHandler: DistanceInfo? = null

    override fun initView(view: View) {
        infoBinding = ScrollListBinding.bind(binding.root)
        mTrafficVB = ScreenBinding.bind(binding.root)
        infoBinding.listView2.layoutManager = GridLayoutManager(requireContext(), 6)
        infoBinding.listView2.adapter = operAdapter
        // The panel's picture row serves 101's car list, info settings and tyres (InfoPanelClickListener, on
        // CarMapFragment alone); this tab gives it no action, so it stays out of sight.
        (infoBinding.icon1.parent as View).visibility = View.GONE
        operAdapter.setOnItemClickListener(CarMenuHandler(this))
        map?.setOnMarkerClickListener(MarkerClickHandler(this, map!!))
        map?.setOnMapClickListener(MapClickHandler(this))
        map?.setInfoWindowAdapter(CarInfoWindowAdapter(this))
        hostViewModel.carId.observe(viewLifecycleOwner) {
            if (it.isNotEmpty() && it != mapViewModel.carId) {
                startMarker?.remove()
                startMarker = null
                canUpdate = true
                if (isCurrentTab) mapViewModel.startPolling(it)
            }
        }
    }

    override fun setListeners() {
        binding.ivAdd.setOnClickListener { map?.animateCamera(CameraUpdateFactory.zoomIn()) }
        binding.ivLess.setOnClickListener { map?.animateCamera(CameraUpdateFactory.zoomOut()) }
        binding.ivLocate.setOnClickListener {
            startLatLng?.let { map?.animateCamera(CameraUpdateFactory.newLatLng(it)) }
        }
        binding.ivUp.setOnClickListener { startPolling() }
        mTrafficVB.secondaryView.setOnClickListener { showPanel(infoBinding.panel.visibility != View.VISIBLE) }
    }

    /** Shows or hides the info panel under the line that toggles it; a hidden panel stays hidden on later fixes. */
    private fun showPanel(show: Boolean) {
        showInfoOnLocate = show
        infoBinding.panel.visibility = if (show) View.VISIBLE else View.GONE
        (mTrafficVB.secondaryView as TextView).setText(if (show) R.string.state_detail else R.string.show_water_state)
    }

    override fun loadData() {
        val scope = AutoDispose.autoDisposable<Any>(getLifecycleScope())
        mapViewModel.detailLiveData.observeOn(AndroidSchedulers.mainThread()).to(scope)
            .subscribe(MapFragmentObserver(this, 5))
        mapViewModel.retryCountLiveData.value.observeOn(AndroidSchedulers.mainThread()).to(scope)
            .subscribe(MapFragmentObserver(this, 8))
        mapViewModel.legendsLiveData.observeOn(AndroidSchedulers.mainThread()).to(scope)
            .subscribe(MapFragmentObserver(this, 6))
        mapViewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(getLifecycleScope()))
            .subscribe(MapFragmentObserver(this, 4))
        TalkManager.primaryStateObserver.to(AutoDispose.autoDisposable(getLifecycleScope())).subscribe(MapFragmentObserver(this, 0))
        TalkManager.secondaryStateObserver.to(AutoDispose.autoDisposable(getLifecycleScope())).subscribe(MapFragmentObserver(this, 1))
        TalkManager.clientStateObserver.to(AutoDispose.autoDisposable(getLifecycleScope())).subscribe(MapFragmentObserver(this, 2))
        TalkManager.clientCheckObserver.observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(getLifecycleScope())).subscribe(MapFragmentObserver(this, 3))
        refreshOperState()
    }

    /** Follows the host's car: the chosen one, else the one the screen was opened with. */
    fun startPolling() {
        val carId = hostViewModel.carId.value
            ?: requireActivity().intent.getStringExtra("carId").orEmpty()
        if (carId.isNotEmpty()) mapViewModel.startPolling(carId)
    }

    fun refreshOperState() {
        needsRefresh = false
        operAdapter.setList(FunInfoRegistry.itemsFor(ViewMode.CAR_MAP))
    }

    override fun onResume() {
        super.onResume()
        if (isCurrentTab && !isHidden && !mapViewModel.inCarInfo) startPolling()
    }

    override fun onPause() {
        super.onPause()
        mapViewModel.cancelPolling()
    }

    /** Leaving the car's screen ends a running talk. */
    override fun onDestroy() {
        TalkManager.stopTalk()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) mapViewModel.cancelPolling() else startPolling()
    }
}
