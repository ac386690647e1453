/*
 * Dispatches the car selection screen's callbacks by the index fixed at construction. Index 0
 * closes the screen, 1 reacts to query text, 2 runs a search and 3 checks limits and returns the
 * selection. Index 4 and any other value refresh the two adapters from a list of CarDetail. Search
 * results go to the view model's pendingResult, the limits are checked against selectedGroups, and
 * the returned ids come from joinSelectedIds.
 */
package app.log

import android.content.Intent
import android.view.View
import app.locale.Logger.d as logD
import app.util2.DictionaryCache
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CarDetail
import com.qc31.gd_gps.ui.main.monitor.teammanager.SelectCarsActivity
import org.json.JSONObject

class SelectCarsClickHandler(activity: SelectCarsActivity, type: Int) : Function1<Any, Unit> {
    private val activity: SelectCarsActivity = activity
    private val index: Int = type
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val v = p1 as View
                with(activity) {
                    finish()
                }
            }

            1 -> {
                val query = p1 as String
                with(activity) {

                    // Only an empty query acts, restoring the full list. Other text changes
                    // nothing until the search button is used.
                    if (query.isEmpty()) {
                        with(viewModel) {
                            pendingResult.value = allCarIds
                        }
                    }
                }
            }

            2 -> {
                val v = p1 as View
                with(activity) {
                    if (0 < binding.searchInput.text.toString().length) {
                        with(viewModel) {
                            val key = binding.searchInput.text.toString()
                            // Case-sensitive substring match on name. An empty key is rejected
                            // with a toast rather than listing everything.
                            pendingResult.value = allCarIds.filter { it.name.contains(key) }.toMutableList()
                        }
                    } else {
                        AppSession.showToast(R.string.enter_search_key, this)
                    }
                }
            }

            3 -> {
                val v = p1 as View
                with(activity) {
                    with(viewModel) {
                        // With the flag set the total of video channels is limited, otherwise the number of cars.
                        if (DictionaryCache.loaded) {
                            // Counts the comma-separated entries in the vs field of each item's
                            // videos JSON; null or empty videos count 0. Example: vs values
                            // "1,2,3" and "4" give 3 + 1 = 4. A vs with no comma still counts 1.
                            val ctn = selectedGroups.sumOf {
                                logD("=============$it")
                                val videos = it.videos
                                if (videos.isNullOrEmpty()) 0 else {
                                    val data =
                                        JSONObject(videos).get("vs").toString()
                                            .split(",").apply {
                                                logD("************P===${this}   ${this.size}")
                                            }
                                    data.size
                                }
                            }
                            // More than 100 channels, or more than 200 selected cars when the flag
                            // is clear, shows a toast and keeps the screen open.
                            if (ctn > 100) {
                                showToastRes(R.string.max_channels)
                                return
                            }
                        } else if (selectedGroups.size > 200) {
                            showToastRes(R.string.max_groups)
                            return
                        }

                        val intent = Intent()
                        // The carId extra is left out when nothing is selected. The result code -1
                        // equals Activity.RESULT_OK.
                        if (0 < joinSelectedIds().length) {
                            intent.putExtra("carId", joinSelectedIds())
                        }
                        activity.setResult(-1, intent)
                        finish()
                    }
                    return
                }
            }

            // Index 4 replaces the selected list and redraws the full list. The else branch
            // replaces the full list and redraws the selected one.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<CarDetail>
                with(activity) {
                    selectedCarsAdapter.value.setList(it)
                    carsAdapter.value.notifyDataSetChanged()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<CarDetail>
                with(activity) {
                    carsAdapter.value.setList(it)
                    selectedCarsAdapter.value.notifyDataSetChanged()
                }
            }
        }
    }
}
