/*
 * Handles clicks in the navigation screen, acting on the car plate and destination coordinates
 * held by NaviActivity. Case 0 builds a driving route page in the built-in navigation component,
 * while cases 1 and 2 hand the point to AppHolder.startNavigation behind a throttle check. Every
 * case other than 1 finishes the activity, though case 2 only does so when the click was not
 * throttled.
 */
package app.monitor

import android.view.View
import app.core2.TaggedHolder
import app.listener2.AppContextHolder
import app.holder.AppHolder
import app.AppContext
import app.util2.AppUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.qc31.amap.NaviActivity
import com.qc31.amap.maplib.MapUtil

/**
 * actionType picks the action: 0 opens the route page, 1 and 2 start navigation in the map app,
 * and any other value only finishes the activity.
 */
class NaviClickListener(
    private val activity: NaviActivity,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val Poi = Poi(
                    activity.plate, LatLng(
                        activity.endLat.toDouble(),
                        activity.endLng.toDouble()
                    ), ""
                )
                val params =
                    AmapNaviParams(null, null, Poi, AmapNaviType.DRIVER, AmapPageType.ROUTE)
                params.isUseInnerVoice = true
                // The drive manager instance is destroyed when navigation exits.
                params.isNeedDestroyDriveManagerInstanceWhenNaviExit = true
                // Throws before finish if appContext has not been set, leaving the activity open.
                AmapNaviPage.getInstance().showRouteActivity(
                    AppContextHolder.appContext
                        ?: throw Exception("appContext  not initialized"), params, MapUtil.naviCallbacks
                )
                activity.finish()
                return
            }

            1 -> {
                // A throttled click is ignored and the activity stays open.
                if (!AppUtils.isThrottled()) {
                    // The car's point opens in the device's map app, as in case 2.
                    AppHolder.startNavigation(activity, activity.plate, activity.endLat, activity.endLng)
                }
                return
            }

            2 -> {
                // Unlike case 1, the activity closes after navigation is handed off; a throttled
                // click leaves it open.
                if (!AppUtils.isThrottled()) {
                    AppHolder.startNavigation(
                        activity, activity.plate, activity.endLat, activity.endLng
                    )
                    activity.finish()
                }
                return
            }

            else -> {
                activity.finish()
                return
            }
        }
    }
}
