/*
 * Handles clicks and callbacks on the car search page; the action is fixed by `index` when the
 * listener is built. Index 0 clears the saved search words, 1 runs a plate search, 2 confirms the
 * chosen car and 3 acts on an authorization status value. Any other index reads the argument as a
 * type position. In case 2, when allowEmpty is set, the canChangeTeam request is fired and
 * TeamSwitchConsumer writes its outcome into viewModel.status (1, 0 or -1).
 */
package app.car.picker

import android.app.Activity
import android.content.Intent
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.EntityMapper
import app.storage.MmkvHolder
import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.SearchFragment

/**选择车辆页面*/
class SearchClickListener(private val fragment: SearchFragment, private val index: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                (viewModel.keyWords.words as MutableList<String>).apply {
                    // Returns early on an empty list, so nothing is emitted or saved.
                    if (this.isNullOrEmpty()) return
                    clear()
                    // Emits the same list object, now empty, so the tag row is cleared; the
                    // emptied KeyWords is then saved under "search_word", the key SearchViewModel
                    // reads when it is created.
                    viewModel.messageSubject.onNext(viewModel.keyWords.words)
                    MmkvHolder.defaultMMKV.encode("search_word", viewModel.keyWords)
                }
            }

            1 -> {
                fragment.firstLoad3 = true
                // searchPlate shows a toast and stops when the input text is empty.
                fragment.viewModel.searchPlate(
                    fragment.binding.inputField.text.toString(), fragment.singleChoice
                )
            }

            2 -> {//没有选择车辆时不允许点击确定按钮
                // Shows a toast and does nothing else while no car is selected.
                if (fragment.selectedCar == null) {
                    fragment.context?.let { com.bumptech.glide.AppSession.showToast(it, R.string.no_car) }
                } else if (fragment.allowEmpty) {
                    // 查询授权状态，结果写入 status
                    val viewModel = fragment.viewModel
                    // selectedCar was checked for null in the branch above.
                    val carId = fragment.selectedCar!!.carId
                    // On success TeamSwitchConsumer index 0 posts 1 or 0 to status; on error index
                    // 1 posts -1.
                    ApiConfig.instance.api.canChangeTeam(carId)
                        .compose(ApiSchedulers.ioToMain())
                        .map(EntityMapper(5))
                        .to(AutoDispose.autoDisposable(viewModel))
                        .subscribe(TeamSwitchConsumer(viewModel, 0), TeamSwitchConsumer(viewModel, 1))
                } else {
                    fragment.submitSelection()
                }
            }

            3 -> {
                // A null status or any value other than -1 returns the car to the caller; -1
                // (error) falls back to submitSelection.
                val status = value as Int?
                if (status == null || status != -1) {
                    // Only 0 gives true; for example, status 1 or null puts "false" in the no_auth
                    // extra, which is passed as a string.
                    val noAuth = status != null && status == 0
                    val car = fragment.selectedCar
                    if (car != null) {
                        // The fragment must be attached to an Activity here, or this cast throws.
                        val activity = fragment.activity as Activity
                        val intent = Intent()
                        intent.putExtra("carId", car.carId)
                        intent.putExtra("carName", com.bumptech.glide.AppHelpers.plateOrEmpty(car.carPlate))
                        intent.putExtra("teamName", car.teamName)
                        intent.putExtra("no_auth", noAuth.toString())
                        if (car.videos != null) {
                            intent.putExtra("videos", car.videos)
                        }
                        activity.setResult(Activity.RESULT_OK, intent)
                        // The last argument is true only when the car has a non-empty videos
                        // value.
                        HistoryCarStore.saveHistoryCar(
                            car.carId,
                            car.carName,
                            car.carPlate,
                            car.iconLink,
                            car.videos,
                            !car.videos.isNullOrEmpty()
                        )
                    }
                    // Runs even when no car is selected, and then the activity finishes with no
                    // result set.
                    fragment.activity?.finish()
                } else {
                    fragment.submitSelection()
                }
            }

            else -> {
                // The value must be a non-null Int that is valid in both typeNames and carNames.
                val position = value as Int
                // searchPlate sends this index one-based, as selectedIndex + 1.
                fragment.viewModel.selectedIndex = position
                fragment.binding.labelText.text = fragment.typeNames[position]
                fragment.binding.inputField.setHint(fragment.carNames[position])
            }
        }
    }
}
