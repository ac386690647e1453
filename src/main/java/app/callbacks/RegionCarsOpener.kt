package app.callbacks

import android.content.Intent
import app.core.ActivityRegistry
import app.locale.JsonUtils
import com.qc31.gd_gps.entity.PoiStati
import com.qc31.gd_gps.entity.RegionStats
import com.qc31.gd_gps.ui.main.monitor.region.PoiCarsFragment
import com.qc31.gd_gps.ui.main.monitor.region.RegionCarsFragment

/**
 * Opens RegionMapActivity with the cars of a POI (kind 21, from PoiCarsFragment) or of a region
 * (other kinds, from RegionCarsFragment); CallbackDispatcher kinds 21 and 22.
 */
class RegionCarsOpener(private val fragment: Any, private val stats: Any, private val kind: Int) {
    fun dispatch() {
        // Every id gets a leading comma: ids [7, 9] give ",7,9".
        var ids = ""
        val activityClass = ActivityRegistry.getInstance().getActivityClass("RegionMapActivity")
        when (kind) {
            21 -> {
                val context = (fragment as PoiCarsFragment).requireContext()
                val intent = Intent(context, activityClass)
                val stats = stats as PoiStati
                // The title is the name, "--", then the number of cars.
                intent.putExtra("title", stats.poiName + "--" + stats.carIds.size)
                for (carId in stats.carIds) {
                    ids = "$ids,$carId"
                }
                intent.putExtra("id", ids)
                intent.putExtra("data", JsonUtils.toJsonString(stats))
                context.startActivity(intent)
            }
            else -> {
                val context = (fragment as RegionCarsFragment).requireContext()
                val intent = Intent(context, activityClass)
                val stats = stats as RegionStats
                intent.putExtra("title", stats.regionName + "--" + stats.carList.size)
                for (carId in stats.carList) {
                    ids = "$ids,$carId"
                }
                intent.putExtra("id", ids)
                intent.putExtra("other", stats.regionId)
                context.startActivity(intent)
            }
        }
    }
}
