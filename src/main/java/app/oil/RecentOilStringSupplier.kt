/*
 * Returns one of three localized strings from the adapter's context according to kind: 0 gives the
 * select-car prompt, 1 the select-record prompt, and any other kind the no-match text.
 */
package app.oil

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilInfoAdapter

class RecentOilStringSupplier(private val adapter: RecentOilInfoAdapter, private val kind: Int) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> {
                val i = RecentOilInfoAdapter.ITEM_TYPE
                adapter.context.getString(R.string.select_car)
            }
            1 -> {
                val i = RecentOilInfoAdapter.ITEM_TYPE
                adapter.context.getString(R.string.select_record)
            }
            else -> {
                val i = RecentOilInfoAdapter.ITEM_TYPE
                adapter.context.getString(R.string.no_match)
            }
        }
    }
}
