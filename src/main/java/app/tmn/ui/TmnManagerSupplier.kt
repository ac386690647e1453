/*
 * Supplies an action or a view for the terminal-manager screen by kind. Kind 0 sends the unbind
 * request for the chosen terminal's car, kind 1 inflates the add-device footer, and any other kind
 * builds a type-choice popup.
 */
package app.tmn.ui

import android.view.View
import android.widget.ImageView
import app.di.ViewUtils
import app.util2.AppUtils
import app.car.picker.TypeChoosePopup
import app.rx.RxChain
import app.rx.RxScheduler
import app.util3.combineSources
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivity

class TmnManagerSupplier(
    val activity: TmnManagerActivity,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        val host = activity
        when (kind) {
            0 -> {
                val viewModel = host.getViewModel()
                // Both !! operators need setTmnManager to have been called with a car-bound
                // terminal, as the child-click handler does. A null throws before loading starts.
                val carId = host.getTmnManager()!!.getCarId()!!
                viewModel.setLoading(true)

                val request = ViewUtils.apiRepository().service.unbindTmn(carId)
                val combined = combineSources(request, request)

                val provider = AppUtils.wrapProvider(viewModel)

                // Success goes to consumer kind 6 and errors to kind 7, and both clear the loading
                // state.
                val disposable = RxChain(combined, provider.getTarget() as RxScheduler, 5).subscribe(
                    TmnViewModelConsumer(viewModel, 6),
                    TmnViewModelConsumer(viewModel, 7)
                )
                return Unit
            }
            1 -> {
                val inflater = host.getLayoutInflater()
                val binding = host.getFooterBinding()
                // The footer container is passed for its layout params but the view is not
                // attached; the caller adds the returned view.
                val inflate = inflater.inflate(
                    R.layout.item_add_tmn_footer,
                    binding.container,
                    false
                )
                val ivAddDevice = inflate.findViewById<View>(R.id.iv_add_device) as ImageView
                ViewUtils.loadResourceImage(ivAddDevice, host, R.drawable.ic_add_tmn)
                return inflate
            }
            else -> {
                return TypeChoosePopup(host, RealVideoViewData(host, 5))
            }
        }
    }
}
