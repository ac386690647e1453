/*
 * Shows a car's base details in four lists: car info, location, owners and terminal key-values.
 * Radio buttons switch the terminal list between the main, video and adas terminals. bindViews
 * copies the car id from the activity-scoped carSharedViewModel into carViewModel.emptyText,
 * starts the requests and attaches the adapters. initView routes the view model's toasts to a
 * ResultDispatcher and its three live data streams to CarInfoUpdateHandler. loadData wires the
 * radio buttons to the same handler. The adapters and popups are lazy, so each is built on first
 * use.
 */
package app.carinfo

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiConfig
import app.base.BaseBindingFragment
import app.binding3.CarBaseBinding
import app.callbacks2.ResultDispatcher
import androidx.fragment.app.activityViewModels
import app.carinfo.ui.CarInfoLoadHandler
import app.carinfo.ui.CarInfoViewModel
import app.choose.LambdaObserver
import autodispose2.AutoDispose
import io.reactivex.rxjava3.core.Observable
import app.di.ViewUtils
import app.gps.detail.ValueSupplier
import app.gps.detail.StoreSupplier
import app.util2.AppUtils
import app.storage.MmkvHolder
import app.util.ViewBindings
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarBasePopup
import com.qc31.gd_gps.ui.main.other.carinfo.CarInfoAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.LocationCarAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.OwnerAdapter
import com.qc31.gd_gps.ui.main.other.carinfo.TmnInfoAdapter

class CarBaseFragment : BaseBindingFragment<CarBaseBinding>(
    CarBaseBindingInflater::inflate
) {
    /**
     * Kept so onDestroyView can dismiss the one-time guide popup if it is still showing.
     */
    var carBasePopup: CarBasePopup? = null

    val carInfoAdapter: CarInfoAdapter by ViewUtils.createUnsafeLazy {
        CarInfoAdapter()
    }
    val locationCarAdapter: LocationCarAdapter by ViewUtils.createUnsafeLazy {
        LocationCarAdapter()
    }

    /**
     * RequireActivityOwner with kind 3 returns this fragment itself. The LazyThreadSafetyMode.NONE
     * lazy must therefore be read from a single thread only.
     */
    private val sharedOwner = ViewUtils.createLazy(
        LazyThreadSafetyMode.NONE,
        ValueSupplier(RequireActivityOwner(this, 3), 4)
    )

    /**
     * This view model is a different class from carSharedViewModel below. Its store and factory
     * are taken through sharedOwner, while carSharedViewModel is scoped to the host activity.
     */
    internal val carViewModel: CarInfoViewModel by ViewBindings.createViewModelLazy(
        this,
        CarInfoViewModel::class,
        StoreSupplier(sharedOwner, 8),
        StoreSupplier(sharedOwner, 9),
        StoreFactory(this, sharedOwner, 0)
    )
    val carSharedViewModel: app.carinfo.CarInfoViewModel by activityViewModels()

    /**
     * CarInfoFactory kind 3 builds a DriversPopup from requireContext(), so the first access must
     * happen while the fragment is attached.
     */
    val driversPopup by ViewUtils.createUnsafeLazy(CarInfoFactory(this, 3))
    val tmnInfoAdapter: TmnInfoAdapter by ViewUtils.createUnsafeLazy {
        TmnInfoAdapter()
    }
    /**
     * CarInfoFactory kind 0 builds an OwnerAdapter whose callbacks show the drivers popup and dial
     * the driver's phone. The lazy is typed Any, so uses cast it to OwnerAdapter.
     */
    val ownerAdapter by ViewUtils.createUnsafeLazy(CarInfoFactory(this, 0))

    override fun initView() {
        // The toasts and loading states go to dispatcher kind 3. The three live data feed handlers
        // 0, 1 and 2: full info, the location list and the owner list.
        val updates = carViewModel.observeToast()
        val dispatcher = ResultDispatcher(this, 3)
        // The subscription is tied to scopeProvider through AutoDispose, so it is disposed with
        // that scope.
        updates.to(AutoDispose.autoDisposable(scopeProvider)).subscribe(dispatcher)

        carViewModel.infoLive.observe(
            this,
            LambdaObserver(CarInfoUpdateHandler(this, 0), 10)
        )

        carViewModel.gpsLive.observe(
            this,
            LambdaObserver(CarInfoUpdateHandler(this, 1), 10)
        )

        carViewModel.ownerLive.observe(
            this,
            LambdaObserver(CarInfoUpdateHandler(this, 2), 10)
        )
    }

    override fun loadData() {
        // Handler kinds 3, 4 and 5 refill the terminal list with the main, video and adas terminal
        // key-values.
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
        // emptyText carries the car id. The query below sends it as its second argument.
        carViewModel.emptyText = carSharedViewModel.carId

        val viewModel = carViewModel
        // The car's latest position lands in CarInfoLoadHandler kind 1 and errors in the view
        // model's error handler; refresh loads its info, owners and terminals.
        @Suppress("UNCHECKED_CAST")
        val request = ApiConfig.service.queryTeamCarsList("", viewModel.emptyText, false, false) as Observable<Any>
        // This subscription is disposed with the view model rather than with the fragment's view.
        request.to(AutoDispose.autoDisposable(viewModel))
            .subscribe(CarInfoLoadHandler(viewModel, 1), viewModel.getErrorHandler())
        carViewModel.refresh()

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
            // The cast is needed because ownerAdapter's lazy is typed Any.
            adapter = ownerAdapter as OwnerAdapter
        }
        binding.rvTmn.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tmnInfoAdapter
        }

        // The popup appears only while the stored flag is true, which is the default. Writing
        // false under the same key means later views skip it.
        if (MmkvHolder.saveMMKV.decodeBool("isShowCarBase", true)) {
            carBasePopup = CarBasePopup(requireContext()).also {
                it.showAtLocation(binding.rootView, Gravity.NO_GRAVITY, 0, 0)
            }
            MmkvHolder.putValue(false, "isShowCarBase")
        }
    }

    /**
     * A popup still showing would outlive the destroyed view, so it is dismissed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        carBasePopup?.let {
            if (it.isShowing) {
                it.dismiss()
                carBasePopup = null
            }
        }
    }
}
