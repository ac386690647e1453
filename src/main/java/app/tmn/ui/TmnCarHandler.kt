/*
 * Handles the callbacks of a car-selection screen, with one branch per caseIndex fixed at
 * construction. Branch 0 sends the chosen car id and the activity's other value to the bindTmn
 * API. Branch 1 shows a list of CarTmn results, and any other value takes the boolean bind result.
 * The API call marks the view model as loading, passes through ApiSchedulers.ioToMain, is scoped
 * to the view model and reports to two TmnViewModelConsumer instances.
 */
package app.tmn.ui

import android.view.View
import app.api.ApiSchedulers
import app.di.ViewUtils
import app.util2.AppUtils
import app.rx.ScopedObservable
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarTmn
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity

class TmnCarHandler(
    private val activity: TmnCarActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        when (caseIndex) {
            0 -> {
                target as View
                val sentinel = TmnCarActivity.DEFAULT_CODE
                // Without a chosen car only a toast is shown and no request is made.
                if (activity.selectedCar == null) {
                    AppSession.showToast(R.string.car_choose, activity)
                    return
                }
                val selectedCar = activity.selectedCar!!
                val carId = selectedCar.carId
                val viewModel = activity.viewModel
                val tmnId = activity.other
                viewModel.setLoading(true)
                val service = ViewUtils.getApiHolder()
                val source = service.timedApi.bindTmn(tmnId, carId)
                val schedulerLazy = ApiSchedulers.scheduler
                ScopedObservable(ApiSchedulers.ioToMain(source, source), AppUtils.wrapProvider(viewModel).target, 5)
                    .subscribe(
                        TmnViewModelConsumer(viewModel, 0),
                        TmnViewModelConsumer(viewModel, 1)
                    )
            }

            1 -> {
                val combinedState = target as List<CarTmn>?
                val sentinel = TmnCarActivity.DEFAULT_CODE
                // A null or empty list installs the pageHelper view as the adapter's empty view
                // and hides emptyLayout; a non-empty list shows it. setList receives the list
                // either way, null included.
                if (combinedState == null || combinedState.isEmpty()) {
                    activity.adapter.setEmptyView(activity.pageHelper.value as View)
                    activity.binding.emptyLayout.visibility = View.GONE
                } else {
                    activity.binding.emptyLayout.visibility = View.VISIBLE
                }
                activity.adapter.setList(combinedState)
            }

            else -> {
                val success = target as Boolean
                val sentinel = TmnCarActivity.DEFAULT_CODE
                // Only a true result sets the OK result and closes the screen.
                if (!success) {
                    return
                }
                AppSession.setResultOk(activity)
                activity.finish()
            }
        }
    }
}
