/*
 * Handles the history car screen's actions by type: 0 is the confirm button, 1 returns the
 * finished HistoryCar to the calling activity, and any other type shows the history list.
 * Confirming reads the flags and selection from HistoryCarViewModel. It either saves the car at
 * once or first asks the server. ViewModelCallback answers end in addToHistory, which posts
 * carResult, and the fragment routes that back here as type 1.
 */
package app.car.picker

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.api.ApiSchedulers
import app.api.EntityMapper
import app.gps.detail.ActionConsumer
import app.di.ViewUtils
import autodispose2.AutoDispose
import com.bumptech.glide.AppSession
import com.bumptech.glide.AppHelpers
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryCar
import com.qc31.gd_gps.entity.HistoryCars

class ChooseCarActions(val fragment: HistoryCarFragment, val type: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Without a selected car no request is made; the user only gets the no_select_car
                // toast.
                if (fragment.viewModel.selectedCar == null) {
                    val context = fragment.requireContext()
                    AppSession.showToast(context, R.string.no_select_car)
                } else {
                    val viewModel = fragment.viewModel
                    // The canChangeTeam path is taken only when neither videoOnly nor selectMode
                    // is set; either flag sends the car through getCarInfo instead.
                    if (!viewModel.videoOnly && !viewModel.selectMode) {
                        if (viewModel.allowEmpty) {
                            // selectedCar was checked above; the !! throws only if carId itself is
                            // null.
                            val carId = viewModel.selectedCar?.carId!!
                            // Success goes to ViewModelCallback 0, which saves with noAuth from
                            // the negated moditeam; an error goes to callback 1, which still saves
                            // the car with noAuth null.
                            ViewUtils.apiRepository().api.canChangeTeam(carId)
                                .compose(ApiSchedulers.ioToMain())
                                .map(EntityMapper(5))
                                .to(AutoDispose.autoDisposable(viewModel))
                                .subscribe(ViewModelCallback(viewModel, 0), ViewModelCallback(viewModel, 1))
                        } else {
                            // With a null argument noAuth becomes the text "null", since
                            // carResult.toString() on a null Boolean gives that.
                            viewModel.addToHistory(null)
                        }
                    } else {
                        val carId = viewModel.selectedCar?.carId!!
                        // An error here reaches ViewModelCallback 2, which still saves the car
                        // with noAuth null.
                        ViewUtils.apiRepository().api.getCarInfo(carId)
                            .compose(ApiSchedulers.ioToMain())
                            .map(EntityMapper.carInfo)
                            .to(AutoDispose.autoDisposable(viewModel))
                            .subscribe(ActionConsumer(8, viewModel, carId), ViewModelCallback(viewModel, 2))
                    }
                }
            }
            1 -> {
                (value as HistoryCar).also {
                    val activity = fragment.activity as Activity
                    val intent = Intent().apply {
                        putExtra("carId", it.carId)
                        putExtra("carName", AppHelpers.plateOrEmpty(it.carPlate))
                        putExtra("teamName", it.teamName)
                        putExtra("no_auth", it.noAuth)
                        // The videos key is present only for cars that have videos, so the
                        // receiver must handle its absence.
                        if (it.videos != null)
                            putExtra("videos", it.videos)
                    }
                    // The result is set before finish so it goes back with the closing activity.
                    activity.setResult(Activity.RESULT_OK, intent)
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                // The cast allows null; null and an empty list both take the empty branch. The
                // confirm button is visible only while there are rows to pick from.
                val list = value as List<HistoryCars.ListBean>?
                if (!list.isNullOrEmpty()) {
                    (fragment.mSureVB.contentView as TextView).visibility = View.VISIBLE
                    fragment.adapter.setList(list)
                } else {
                    // Rows of an earlier list are dropped, or the empty view never shows.
                    fragment.adapter.setList(null)
                    fragment.adapter.setEmptyView(fragment.emptyView)
                    (fragment.mSureVB.contentView as TextView).visibility = View.GONE
                }
            }
        }
    }
}
