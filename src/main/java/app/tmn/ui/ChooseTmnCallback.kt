/*
 * Handles two events of the choose-terminal screen, selected by the mode given at construction.
 * Mode 0 receives the loaded terminal list and shows it, or shows the lazily built empty view when
 * the list is null or empty. Any other mode handles a confirm click: it returns the selected
 * terminal to the caller as JSON and closes the screen.
 */
package app.tmn.ui

import android.content.Intent
import android.view.View
import app.locale.JsonUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityChooseTmnBinding
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnActivity

class ChooseTmnCallback(private val activity: ChooseTmnActivity, private val mode: Int) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val p1 = p1 as ArrayList<TmnManager>?
                val binding = activity.binding as ActivityChooseTmnBinding
                val adapter = activity.tmnAdapter

                // Visibility 0 is VISIBLE and 8 is GONE. The adapter receives the list in both
                // branches, even when it is null.
                if (!p1.isNullOrEmpty()) {
                    binding.frameContent.setVisibility(0)
                } else {
                    adapter.setEmptyView(activity.lazyHolder.value as View)
                    binding.frameContent.setVisibility(8)
                }
                adapter.setList(p1)
                return Unit
            }

            else -> {
                val view = p1 as View
                val adapter = activity.tmnAdapter
                // A selectedPosition of -1 means nothing is chosen, so the user is asked to pick
                // one and the screen stays open.
                if (adapter.selectedPosition == 0xFFFFFFFF.toInt()) {
                    com.bumptech.glide.AppSession.showToast(R.string.tip_choose_one, activity)
                    return Unit
                }

                val manager = adapter.data[adapter.selectedPosition]
                // Result code -1 is RESULT_OK, and the caller reads the terminal from the "data"
                // extra as a JSON string.
                activity.setResult(
                    -1,
                    Intent().putExtra(
                        "data",
                        JsonUtils.toJson(manager)
                    )
                )
                activity.finish()
                return Unit
            }
        }
    }
}
