/*
 * Runs keyword POI searches around a point with the AMap search service and publishes each result
 * list on poiItemSub for the activity to show. doSearchPoi builds the query and circular bound,
 * and the shared poiSearchListener turns each reply into either a list emission or a toast.
 */
package com.qc31.maplibrary.navigation

import android.content.Context
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.maplibrary.MapToast
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.R
import io.reactivex.rxjava3.subjects.PublishSubject

class NavigationViewModel : AutoDisposeViewModel() {

    private var latLng = MapUtil.getLatLng()
    /**
     * One point reused as every search centre; doSearchPoi overwrites its coordinates, so the
     * start value from MapUtil.getLatLng only lasts until the first call.
     */
    private val latlngPoint = LatLonPoint(latLng.latitude, latLng.longitude)

    /**
     * A PublishSubject keeps no past value, so a subscriber only sees lists emitted after it
     * subscribes.
     */
    val poiItemSub by lazy { PublishSubject.create<List<PoiItem>>() }

    fun doSearchPoi(context: Context, keyWorld:String, latLng: LatLng, radius:Int, city:String){
        latlngPoint.latitude = latLng.latitude
        latlngPoint.longitude = latLng.longitude
        // Only the first page, up to ten items, is requested, within the given city.
        val query = PoiSearch.Query(keyWorld,"",city).apply {
            pageSize = 10
            pageNum = 1
        }
        PoiSearch(context, query).apply {
            setOnPoiSearchListener(poiSearchListener)
            bound = PoiSearch.SearchBound(latlngPoint, radius)
            searchPOIAsyn()
        }
    }

    private val poiSearchListener = object : PoiSearch.OnPoiSearchListener{
        override fun onPoiSearched(poiResult: PoiResult, code: Int) {
            if (code == AMapException.CODE_AMAP_SUCCESS) {
                if (poiResult.query != null) {
                    val poiItems: List<PoiItem> = poiResult.pois
                    if (poiItems.isEmpty()) {
                        toast(R.string.toast_navi_no_data)
                    }
                    // An empty list is still emitted after the toast, so the adapter and overlay
                    // are cleared instead of keeping old results.
                    poiItemSub.onNext(poiItems)
                    return
                }
                // A successful reply without a query gives the no-data toast and emits nothing.
                toast(R.string.toast_navi_no_data)
                return
            }
            // Any other code becomes a message via MapToast.showerror, and nothing is emitted.
            toast(MapToast.showerror(code))
        }

        override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {

        }

    }

}
