/*
 * Handles a reverse-geocode answer for NavigationPoiActivity: it stores the returned city,
 * rebuilds the POI list adapter, marks and centres the map on the activity's location, then starts
 * the POI search for that city.
 */
package app.navigation

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.maplib.navigation.NavigationPoiActivity
import com.qc31.amap.maplib.navigation.PoiAdapter
import com.qc31.gd_gps.R

class RegeocodeListener(val activity: NavigationPoiActivity) :
    GeocodeSearch.OnGeocodeSearchListener {
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A null result does nothing at all, whatever rCode is, so no search starts.
        if (result != null) {
            val itemCity = result.regeocodeAddress.city
            // The city is stored first because both the new adapter and the search read
            // activity.mCity.
            activity.mCity = itemCity
            val local = activity.mLatlng
            activity.mAdapter = PoiAdapter(activity, local, activity.mCity)
            activity.binding.recyclerPoi.adapter =
                activity.mAdapter
            MapUtil.addIconMarker(activity.map2, local, R.mipmap.ic_poi_center_marker)
            MapUtil.moveCameraAdjusted(activity.map2, local)
            activity.mViewModel.searchPois(
                activity,
                activity.mKeyWord,
                local,
                activity.mRadius,
                activity.mCity
            )
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }
}
