/*
 * Handles LabelActivity search events. Mode 0 sends the typed keyword to the view model's search,
 * and any other mode pushes a result list into the LocationPoiAdapter; both return Unit.
 */
package app.popup

import com.qc31.amap.ui.LabelActivity
import com.qc31.gd_gps.entity.LocationPoi
import android.view.View

class LabelSearchHandler(
    val activity: LabelActivity,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val keyword = p1 as String
                val DEFAULT_CODE_CACHE = LabelActivity.DEFAULT_CODE_CACHE
                // Both branches pass the same text, so an empty keyword still runs a search, with
                // the empty string.
                if (keyword.length == 0) {
                    activity.viewModel.search("")
                } else {
                    activity.viewModel.search(keyword)
                }
                Unit
            }

            else -> {
                val locations = p1 as ArrayList<LocationPoi>?
                val DEFAULT_CODE_CACHE = LabelActivity.DEFAULT_CODE_CACHE
                // A null or empty result installs the empty view before setList, so the adapter
                // already has it when there are no rows. A null list is still passed on to
                // setList.
                if (locations == null || locations.isEmpty()) {
                    (activity.adapter.value as LocationPoiAdapter).setEmptyView(
                        activity.emptyView.value as View
                    )
                }
                (activity.adapter.value as LocationPoiAdapter).setList(locations)
                Unit
            }
        }
    }
}
