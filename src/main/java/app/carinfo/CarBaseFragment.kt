package app.carinfo

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.base.BaseBindingFragment
import app.binding3.CarBaseBinding
import app.callbacks2.ResultDispatcher
import app.carinfo.model.CarInfoConsumer
import app.carinfo.model.CarInfoViewModel
import app.choose.LambdaObserver
import app.config.PopupDefaults
import app.di.ViewUtils
import app.gps.detail.ValueSupplier
import app.gps.detail.StoreSupplier
import app.util2.AppUtils
import app.rx.ObservableStage
import app.rx.StreamStage
import app.storage.MmkvHolder
import app.util.ViewBindings
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarBasePopup
import com.qc31.gd_gps.ui.main.other.carinfo.CarInfoAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.LocationCarAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.OwnerAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.TmnInfoAdapter

/**
 * Shows car info, location, owners and terminal details for the car id held by the activity-scoped
 * shared view model.
 */
class CarBaseFragment : BaseBindingFragment<CarBaseBinding>(
    CarBaseBindingInflater::inflate
) {
    var carBasePopup: CarBasePopup? = null

    val carInfoAdapter: CarInfoAdapter by ViewUtils.createUnsafeLazy {
        CarInfoAdapter()
    }
    val locationCarAdapter: LocationCarAdapter by ViewUtils.createUnsafeLazy {
        LocationCarAdapter()
    }

    /**
     * Resolved at most once and shared by all three producers of carViewModel.
     */
    private val sharedOwner = ViewUtils.createLazy(
        LazyThreadSafetyMode.NONE,
        ValueSupplier(RequireActivityOwner(this, 3), 4)
    )

    val carViewModel: CarInfoViewModel by ViewBindings.createViewModelLazy(
        this,
        CarInfoViewModel::class,
        StoreSupplier(sharedOwner, 8),
        StoreSupplier(sharedOwner, 9),
        StoreFactory(this, sharedOwner, 0)
    )
    /**
     * Scoped to the activity's store, so other fragments of the same activity get the same
     * instance.
     */
    val carSharedViewModel: CarSharedViewModel by ViewBindings.createViewModelLazy(
        this,
        CarSharedViewModel::class,
        RequireActivityOwner(this, 0),
        RequireActivityOwner(this, 1),
        RequireActivityOwner(this, 2)
    )

    val driversPopup by ViewUtils.createUnsafeLazy(CarInfoFactory(this, 3))
    val tmnInfoAdapter: TmnInfoAdapter by ViewUtils.createUnsafeLazy {
        TmnInfoAdapter()
    }
    val ownerAdapter by ViewUtils.createUnsafeLazy(CarInfoFactory(this, 0))

    override fun initView() {
        // The update stream goes to dispatcher kind 3. The three live data feed handlers 0, 1 and
        // 2: full info, the location list and the owner list.
        val updates = carViewModel.updates()
        val hooks = AppUtils.loadingHooks(hostViewModel())
        val dispatcher = ResultDispatcher(this, 3)
        StreamStage(updates, hooks.onFinish, 1).subscribe(dispatcher)

        carViewModel.infoLiveAlias.observe(
            this,
            LambdaObserver(CarInfoUpdateHandler(this, 0), 10)
        )

        carViewModel.gpsLiveAlias.observe(
            this,
            LambdaObserver(CarInfoUpdateHandler(this, 1), 10)
        )

        carViewModel.ownerLiveAlias.observe(
            this,
            LambdaObserver(CarInfoUpdateHandler(this, 2), 10)
        )
    }

    /**
     * Each terminal button reloads the list from its own terminal through handlers 3, 4 and 5.
     */
    override fun loadData() {
        ViewUtils.onClick(
            binding.rbMain,
            CarInfoUpdateHandler(this, 3)
        )
        ViewUtils.onClick(
            binding.rbVideo,
            CarInfoUpdateHandler(this, 4)
        )
        ViewUtils.onClick(
            binding.rbAdas,
            CarInfoUpdateHandler(this, 5)
        )
    }

    override fun bindViews(view: View) {
        // The car id must be copied in before the request below reads it back as emptyText.
        carViewModel.emptyText = carSharedViewModel.carId

        val viewModel = carViewModel
        val apiConfig = ApiConfig.instance
        // Results land in CarInfoConsumer kind 1 and errors in the view model's error consumer.
        val request = ViewUtils.apiService().queryCarInfo("", viewModel.emptyText, false, false)
        val hooks = AppUtils.loadingHooks(viewModel)
        val consumer = CarInfoConsumer(viewModel, 1)
        val onError = viewModel.errorConsumer()
        ObservableStage(request, hooks.onFinish, 5).subscribe(consumer, onError)
        carViewModel.loadOwnerInfo()

        binding.rvCarInfo.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = carInfoAdapter
        }
        binding.rvLocation.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = locationCarAdapter
        }
        binding.rvOwner.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ownerAdapter as OwnerAdapter
        }
        binding.rvTmn.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tmnInfoAdapter
        }

        val configValue = PopupDefaults.value
        // The intro popup shows only while isShowCarBase is true (default true). The flag is then
        // stored false, so the popup appears once.
        if (MmkvHolder.saveMMKV.decodeBool("isShowCarBase", true)) {
            carBasePopup = CarBasePopup(requireContext()).also {
                it.showAtLocation(binding.rootView, Gravity.NO_GRAVITY, 0, 0)
            }
            MmkvHolder.putValue(false, "isShowCarBase")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed with the view so the popup does not outlive its window; the reference is
        // cleared only if the popup was still showing.
        carBasePopup?.let {
            if (it.isShowing) {
                it.dismiss()
                carBasePopup = null
            }
        }
    }
}
