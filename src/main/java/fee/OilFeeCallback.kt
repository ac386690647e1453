/*
 * Holds the activity-side callbacks of the oil-fee screen in one function type, with the branch
 * fixed by the kind given at construction. Kind 0 toggles the loading view, 1 feeds the photo
 * adapter, 2 either clears all photos or resubmits, 3 opens a car chooser, 4 checks and packages
 * the form before submitting, and any other kind opens the date picker. Every branch reads or
 * writes the shared OilFeeViewModel through activity.viewModel, so its feePics, picKeys and
 * picNames must stay index-aligned.
 */
package fee

import picker.AnalysisAdapter2
import android.content.Intent
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.main.other.cost.OilFeeActivity
import app.locale.JsonUtils
import okhttp3.MultipartBody
import app.util2.AppFlags
import app.util2.AppUtils
import app.util3.concatThree

class OilFeeCallback(
    private val activity: OilFeeActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val loading = p1 as Boolean
                activity.showLoading(loading)
            }

            // The unchecked cast lets a null list through to setList unchanged.
            1 -> activity.photoAdapter.setList(p1 as MutableList<String>?)

            2 -> {
                val isDelete = p1 as Boolean
                if (isDelete) {
                    val viewModel = activity.viewModel
                    val list = viewModel.feePics
                    for (index in list.indices) {
                        // Slots are blanked in place rather than removed, so feePics keeps one
                        // entry per picKeys index.
                        list[index] = ""
                    }
                    // A new ArrayList is posted, so observers get an instance distinct from
                    // feePics.
                    viewModel.picsData.postValue(ArrayList(list))
                } else {
                    activity.viewModel.submit()
                }
            }

            3 -> {
                val view = p1 as View
                // Team accounts pick from the team car list. Both screens return through
                // chooseCarLauncher.
                if (AppFlags.isTeam) {
                    activity.chooseCarLauncher.launch(
                        Intent(activity, TeamsCarsActivity::class.java)
                    )
                } else {
                    activity.chooseCarLauncher.launch(
                        Intent(activity, ChooseCarActivity::class.java)
                    )
                }
            }

            4 -> {
                val view = p1 as View
                val viewModel = activity.viewModel
                // An empty carId stops the flow before any photo work, and only a toast is shown.
                if (viewModel.carId.isEmpty()) {
                    viewModel.showToastRes(R.string.choose_car)
                } else {
                    // picNames is rebuilt on every attempt, so keys don't pile up across repeated
                    // taps.
                    viewModel.picNames.clear()
                    var parts: ArrayList<MultipartBody.Part>? = null
                    if (viewModel.feePics.isNotEmpty()) {
                        parts = ArrayList()
                        for (index in viewModel.feePics.indices) {
                            val data = viewModel.feePics[index]
                            // Only filled slots count. With feePics ["a", "", "c"], picNames
                            // becomes the imgOilBefore and imgTicket keys and parts are named
                            // fee_pic_0 and fee_pic_2. A part is added only when buildFilePart
                            // returns non-null, but its key is recorded first.
                            if (data.isNotEmpty()) {
                                val key = viewModel.picKeys[index]
                                viewModel.picNames.add(key)
                                AppUtils.buildFilePart("files", "fee_pic_$index", data)?.let { parts.add(it) }
                            }
                        }
                    }
                    viewModel.picFiles = parts
                    // If no slot holds a photo, the add_pic toast is shown and nothing is sent.
                    if (viewModel.picNames.isEmpty()) {
                        viewModel.showToastRes(R.string.add_pic)
                    } else {
                        // The duplicate guard joins car, date and the JSON of all three slots.
                        // Resubmitting identical data shows fee_repeat. lastHash is stored before
                        // submit runs, whatever the request's outcome.
                        val hash = concatThree(
                            viewModel.carId,
                            viewModel.date,
                            JsonUtils.toJson(viewModel.feePics)
                        )
                        if (hash == viewModel.lastHash) {
                            viewModel.showToastRes(R.string.fee_repeat)
                        } else {
                            viewModel.lastHash = hash
                            viewModel.submit()
                        }
                    }
                }
            }

            else -> {
                val view = p1 as View
                // The lazy holder's value is cast to AnalysisAdapter2 and opened on the current
                // date.
                val photoAdapter = activity.lazyPickerHolder.value as AnalysisAdapter2
                photoAdapter.show(activity.viewModel.date)
            }
        }
    }
}
