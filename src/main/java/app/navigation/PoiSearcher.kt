/*
 * Runs a keyword search for points of interest within a radius around a position, limited to one
 * city. It passes results to a listener that is built with this view model.
 */
package app.navigation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiSearch

class PoiSearcher : ToastViewModel() {

    val poiResult by lazy { MutableLiveData<List<PoiItem>>() }

    private val listener = PoiSearchListener(this)

    fun searchPois(context: Context, keyWorld: String, latLng: LatLng, radius: Int, city: String) {
        // The empty second argument is the POI type, so the search filters on keyword and city
        // only.
        val query = PoiSearch.Query(keyWorld, "", city)
        // Only the first page of at most 10 results is ever requested.
        query.pageSize = 10    // 每页查询10个POI数据
        query.pageNum = 1     // 查询POI第1页数据
        try {
            val poiSearch = PoiSearch(context, query)
            poiSearch.setOnPoiSearchListener(listener)
            // The radius is in the unit the search bound expects, measured from the given point.
            val bound = PoiSearch.SearchBound(LatLonPoint(latLng.latitude, latLng.longitude), radius)
            poiSearch.bound = bound
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
        }
    }
}
