/*
 * Shows a car's base information in the CarBaseBinding layout, backed by a CarInfoViewModel taken
 * from the host activity's view model store. initView requests queryTeamCarsList for
 * viewModel.carId, sends results to ResultDispatcher and errors to viewModel.errorConsumer, and
 * observes carInfoBase. loadData attaches click and long-click listeners to binding views.
 * bindViews may show a CarBasePopup, and onDestroyView dismisses it if it is still showing.
 */
package app.carinfo

import android.view.Gravity
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.api.ApiConfig
import app.base.BaseBindingFragment
import app.binding3.CarBaseBinding
import app.callbacks2.ResultDispatcher
import app.choose.CallbackHandler
import app.choose.DriversPopupSupplier
import app.dispatch.FunctionObserver
import app.util2.AppUtils
import app.storage.MmkvHolder
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarBasePopup

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
class CarBaseFragment2 : BaseBindingFragment<CarBaseBinding>(CarBaseBindingInflater2.BINDING_INFLATER) {
    var carNumber: String = ""
    var carName: String = ""

    /**
     * Resolved lazily through requireActivity on first access, so reading viewModel before the
     * fragment is attached throws IllegalStateException. Provider indexes 0, 1 and 2 supply the
     * store, creation extras and factory.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: CarInfoViewModel by createViewModelLazy(
        CarInfoViewModel::class,
        RequireActivityProvider(this, 0) as () -> ViewModelStore,
        RequireActivityProvider(this, 1) as () -> CreationExtras,
        RequireActivityProvider(this, 2) as () -> ViewModelProvider.Factory
    )
    var popup: CarBasePopup? = null
    val suppliedValue by lazy(DriversPopupSupplier(this))

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        val request = ApiConfig.service.queryTeamCarsList("", viewModel.carId, false, false) as io.reactivex.rxjava3.core.Observable<Any>
        val holder = AppUtils.scopeOf(viewModel)
        val dispatcher = ResultDispatcher(viewModel, 4)
        val onError = viewModel.errorConsumer
        // AutoDispose ends the subscription when holder.scope ends, so a response that arrives
        // afterwards does not reach the dispatcher.
        request.to(AutoDispose.autoDisposable<Any>(holder.scope)).subscribe(dispatcher, onError)
        viewModel.carInfoBase.observe(this, FunctionObserver(CallbackHandler(this, 8), 13))
    }

    override fun loadData() {
        binding.ftvZz.setOnClickListener(CarInfoClickListener(this, 0))
        binding.ftvZk.setOnClickListener(CarInfoClickListener(this, 1))
        binding.tvKey1.setOnLongClickListener(CopyTextLongClickListener(this))
        binding.ftvZj.setOnClickListener(CarInfoClickListener(this, 2))
    }

    override fun bindViews(view: View) {
        // The popup is shown only until it has been seen once
        if (MmkvHolder.saveMMKV.decodeBool("isShowCarBase", true)) {
            popup = CarBasePopup(requireContext())
            popup!!.showAtLocation(binding.rootView, Gravity.NO_GRAVITY, 0, 0)
            MmkvHolder.save(false, "isShowCarBase")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (popup != null && popup!!.isShowing) {
            popup!!.dismiss()
            popup = null
        }
    }
}
