package app.navigation

import com.amap.api.services.core.PoiItem
import com.qc31.amap.maplib.navigation.NavigationPoiActivity
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.maplibrary.navigation.PoiOverlay
import io.reactivex.rxjava3.functions.Consumer

class PoiResultConsumer(val activity: NavigationPoiActivity, val variant: Int) :
    Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(param: Any) {
        // Variant 0 receives the POI list; every other variant receives a toast.
        when (variant) {
            0 -> {
                val res = param as MutableList<PoiItem>
                // Markers from the previous overlay are taken off the map before it is dropped, so
                // they do not stay visible next to the new results.
                activity.radiusOption?.let {
                    it.destroy()
                    activity.radiusOption = null
                }

                // The list is filled before the overlay is built, and both use the same res.
                activity.mAdapter.setList(res)
                // Each marker carries its PoiItem; on an empty result the camera stays where it
                // was, otherwise every result is fitted in view with 300 pixels of padding.
                activity.radiusOption = PoiOverlay(activity.map2, res).apply {
                    addToMap()
                    zoomToSpan()
                }
            }

            else -> {
                activity.showToast(param as ToastEntity)
            }
        }
    }
}
